package jp.co.ralnotra.android.mds

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A bottom sheet that opens fully expanded: as tall as the screen allows, or as its content when
 * isHeightWrapContent says so.
 */
open class BottomDialog : BottomSheetDialogFragment() {

    open fun isHeightWrapContent(): Boolean = false

    override fun onStart() {
        super.onStart()
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(MaterialR.id.design_bottom_sheet) ?: return
        if (!isHeightWrapContent()) {
            sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        }
        BottomSheetBehavior.from(sheet).apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /** Shows the sheet, allowing state loss so that a late call does not throw. */
    fun show(fragmentManager: FragmentManager) {
        fragmentManager.beginTransaction().add(this, javaClass.simpleName).commitAllowingStateLoss()
    }
}
