/*
 * Holds a label's enabled flag and type string. Each getter is true only when enabled is exactly
 * true, with null treated as off, and label_type matches its own exact string, so at most one
 * getter is true.
 */
package jp.co.ralnotra.android.util

class ValueLunchLabel(
    var enabled: Boolean? = false,
    var label_type: String? = ""
) {

    val isDiscountBadge: Boolean get() {
        if (this.enabled == true && this.label_type == "discount_badge") {
            return true
        }
        return false
    }

    val isDiscountTag: Boolean get() {
        if (this.enabled == true && this.label_type == "discount_tag") {
            return true
        }
        return false
    }

    val isDiscountTagAndBadge: Boolean get() {
        if (this.enabled == true && this.label_type == "discount_tag_and_badge") {
            return true
        }
        return false
    }

}
