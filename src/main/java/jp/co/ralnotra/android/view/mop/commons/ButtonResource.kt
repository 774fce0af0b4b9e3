package jp.co.ralnotra.android.view.mop.commons

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import jp.co.ralnotra.android.R

/** The looks of a dialog button: its rounded background and its text colour. */
enum class ButtonResource(@DrawableRes val backgroundRes: Int, @ColorRes val textColorRes: Int) {
    YELLOW_BUTTON(R.drawable.dialog_rounded_button_yellow, android.R.color.black),
    DARK_GREY_BUTTON(R.drawable.dialog_rounded_button_dark_grey, android.R.color.white)
}
