/*
 * Gson maps one home banner onto this class: display fields, include and exclude tags, start and
 * end time strings, and time-dependent weightings. defaultWeight stays a string that checkRank may
 * overwrite and toNews parses to an Int.
 */
package jp.co.ralnotra.android.model

import com.google.gson.annotations.SerializedName

/**
 * toNews and checkRank do not read the tag lists or startTime and endTime.
 */
data class JMAHomeBanner(
    @SerializedName("category")
    var category: String? = null,
    @SerializedName("default_weight")
    var defaultWeight: String = "0",
    @SerializedName("end_time")
    var endTime: String? = null,
    @SerializedName("exclude_tags")
    var excludeTags: List<String>? = null,
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("image_url")
    var imageUrl: String? = null,
    @SerializedName("include_tags")
    var includeTags: List<String>? = null,
    @SerializedName("link_url")
    var linkUrl: String? = null,
    @SerializedName("time_dependent_weightings")
    var timeDependentWeightings: List<TimeDependentWeightings>? = null,
    @SerializedName("start_time")
    var startTime: String? = null,
    @SerializedName("sub_category")
    var subCategory: String? = null,
    @SerializedName("title")
    var title: String? = null
)
