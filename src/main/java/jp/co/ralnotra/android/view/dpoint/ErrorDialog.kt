package jp.co.ralnotra.android.view.dpoint

import android.view.View

import com.afollestad.materialdialogs.MaterialDialog

class ErrorDialog(builder: MaterialDialog.Builder?): MaterialDialog(builder) {
    fun hideTitleFrame(hide: Boolean) {
        // The library keeps its title frame field to itself; the view is found by its id.
        findViewById(com.afollestad.materialdialogs.R.id.md_titleFrame)?.visibility = if (hide) View.GONE else View.VISIBLE
    }
}
