/*
 * Holds a tag with an optional time window and product code list, and decides whether an order's
 * products earn that tag.
 */
package jp.co.ralnotra.android.util

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class TagUsers(
    // start / end format: yyyy-MM-dd HH:mm:ss
    var start:String? = "",
    var end:String? = "",
    var tag:String? = "",
    var product_codes:String? = "") {

    /**
     * Splits on commas, trims, and drops blanks, so "A, ,B" gives [A, B].
     */
    fun productCodes(): List<String> =
        if(product_codes.isNullOrEmpty()) listOf() else product_codes?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }.orEmpty()

    /**
     * Null outside the start–end window or when a date fails to parse. With no product codes every
     * order gets the tag; otherwise only an order sharing at least one code gets it.
     */
    fun tagForProducts(orderProductCodes: List<String>): String? = try {
        val start = start.orEmpty()
        val end = end.orEmpty()

        if((start.isNotEmpty() && DateTime.parse(start, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).isAfterNow)
            || (end.isNotEmpty() && DateTime.parse(end,DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).isBeforeNow)){
            null
        }else{
            val pc = productCodes()
            if (pc.isEmpty()) tag
            else {
                if (orderProductCodes.intersect(pc).isNotEmpty()) {
                    tag
                } else null
            }
        }
    } catch (e:Exception) {
        null
    }
}
