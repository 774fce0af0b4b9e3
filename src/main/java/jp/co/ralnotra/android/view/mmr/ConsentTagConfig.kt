/*
 * Gson-mapped configuration that pairs each consent document's string value with a flag that
 * enables version updates for that document, keyed by the snake_case names in SerializedName;
 * without arguments it holds empty strings and false.
 */
package jp.co.ralnotra.android.view.mmr

import com.google.gson.annotations.SerializedName

class ConsentTagConfig(

    @SerializedName("terms_and_conditions")
    val termsAndServices: String = "",

    @SerializedName("privacy_policy")
    val privacyPolicy: String = "",

    @SerializedName("mmr_terms_and_conditions")
    val mmrTermsAndServices: String = "",

    @SerializedName("enable_terms_and_conditions_version_update")
    val enableTermsAndConditionsVersionUpdate: Boolean = false,

    @SerializedName("enable_privacy_policy_version_update")
    val enablePrivacyPolicyVersionUpdate: Boolean = false,

    @SerializedName("enable_mmr_terms_and_conditions_version_update")
    val enableMmrTermsAndConditionsVersionUpdate: Boolean = false,
)
