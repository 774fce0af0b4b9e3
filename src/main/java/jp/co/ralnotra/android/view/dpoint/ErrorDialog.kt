package jp.co.ralnotra.android.view.dpoint

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

class ErrorDialog(builder: MaterialDialog.Builder?): MaterialDialog(builder) {
    fun hideTitleFrame(hide: Boolean) {
        titleFrame.visibility = if (hide) View.GONE else View.VISIBLE
    }
}
