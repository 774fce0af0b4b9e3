/*
 * Lists the states of a product details button. Each state holds the visibility of the added and
 * cart icons, a label, a background drawable and a white-text flag. Labels and drawables are
 * fetched through Utils once, when the enum is first initialised, so Utils must work by then and
 * the values never refresh afterwards.
 */
package jp.co.ralnotra.android.view.mop.commons

import android.graphics.drawable.Drawable
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.utils.Utils

/**
 * TEMPORARY_ADDED is the only state that shows the added icon, and ADD_TO_ORDER is the only one
 * that shows the cart icon.
 */
enum class ProductDetailsButtonStatus(val isAddedIcVisible: Boolean, val isCartIcVisible: Boolean, val buttonText: String, val buttonBG: Drawable, val isTextColorWhite: Boolean) {
    DISABLED(false, false, Utils.getString(R.string.please_select), Utils.getDrawable(R.drawable.dialog_rounded_button_grey), true),
    ADD_TO_ORDER(false, true, Utils.getString(R.string.product_add_to_cart_back), Utils.getDrawable(R.drawable.dialog_rounded_button_yellow), false),
    TEMPORARY_ADDED(true, false, Utils.getString(R.string.product_added), Utils.getDrawable(R.drawable.dialog_rounded_button_dark_grey), true),
    CHECK_OUT(false, false, Utils.getString(R.string.check_out_text), Utils.getDrawable(R.drawable.dialog_rounded_button_yellow), true),
    UPDATE_QUANTITY(false, false, Utils.getString(R.string.update_quantity), Utils.getDrawable(R.drawable.dialog_rounded_button_yellow), false),
    UPDATE_CONTENT(false,false, Utils.getString(R.string.update_contents), Utils.getDrawable(R.drawable.dialog_rounded_button_yellow), false);
}
