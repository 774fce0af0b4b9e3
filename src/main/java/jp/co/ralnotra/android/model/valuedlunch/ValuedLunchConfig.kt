/*
 * Holds the valued-lunch configuration that Gson reads from the JSON keys in SerializedName, and
 * makes it Parcelable. Nested Images, Auth, Main, Term and Tutorial objects carry sub-sections.
 * Every field is nullable and defaults to null. productList turns the products id list into
 * ProductMenu rows from DatabaseManager, then drops menus whose limited-offer period excludes now.
 * It has no backing field, so each read queries the database and the clock again.
 */
package jp.co.ralnotra.android.model.valuedlunch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norvenor.common.utils.DateHelper
import java.util.Date
import jp.co.ralnotra.android.database.DatabaseManager
import jp.co.ralnotra.android.model.ProductMenu
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ValuedLunchConfig(
    @SerializedName("lcpf")
    val lcpf: String? = null,
    @SerializedName("faq_url")
    val faqUrl: String? = null,
    @SerializedName("campaign_end")
    val campaignEnd: String? = null,
    @SerializedName("images")
    val images: Images? = null,
    @SerializedName("participant_tag_name")
    val participantTagName: String? = null,
    @SerializedName("term_url")
    val termUrl: String? = null,
    @SerializedName("products")
    val products: List<Int?>? = null,
    @SerializedName("auth")
    val auth: Auth? = null,
    @SerializedName("main")
    val main: Main? = null,
    @SerializedName("term")
    val term: Term? = null,
    @SerializedName("tutorial")
    val tutorial: Tutorial? = null) : Parcelable {


    val productList: List<ProductMenu>?
        get() {
            products?.let {
                val result = mutableListOf<ProductMenu>()
                // One batch lookup for all ids; the loop below puts the results back in the
                // config's id order.
                val list = DatabaseManager.getMenuList(it.toTypedArray())
                // Ids with no menu are skipped and repeated ids repeat: ids [3, 1, 3] with menus 1
                // and 3 found give [menu3, menu1, menu3].
                it.forEach { productId ->
                    list.firstOrNull { productMenu ->
                        productMenu.id == productId
                    }?.let { productMenu ->
                        result.add(productMenu)
                    }
                }

                // Keep only menus whose limited-offer period, if set, contains the current date
                val currentDate = Date()
                val resultFilterDate: List<ProductMenu> = result.filter { productMenu ->
                    if (productMenu.time_limited_offer_started_at.isNullOrBlank() && productMenu.time_limited_offer_ended_at.isNullOrBlank()) {
                        return@filter true
                    } else if (productMenu.time_limited_offer_started_at.isNullOrBlank() && !productMenu.time_limited_offer_ended_at.isNullOrBlank()) {
                        // An end date alone keeps the menu up to and including that moment.
                        return@filter currentDate <= DateHelper.convertToDate(productMenu.time_limited_offer_ended_at)
                    } else if (!productMenu.time_limited_offer_started_at.isNullOrBlank() && productMenu.time_limited_offer_ended_at.isNullOrBlank()) {
                        return@filter currentDate >= DateHelper.convertToDate(productMenu.time_limited_offer_started_at)
                    } else if (!productMenu.time_limited_offer_started_at.isNullOrBlank() && !productMenu.time_limited_offer_ended_at.isNullOrBlank()) {
                        // With both bounds set, the closed range keeps the start and end moments
                        // themselves.
                        return@filter currentDate in DateHelper.convertToDate(productMenu.time_limited_offer_started_at)!!..DateHelper.convertToDate(productMenu.time_limited_offer_ended_at)!!
                    }
                    return@filter true
                }

                return resultFilterDate
            }
            // A missing products key gives null, while an empty products list gives an empty list.
            return null
        }
}
