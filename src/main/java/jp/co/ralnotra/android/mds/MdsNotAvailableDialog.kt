/*
 * Shows a dialog telling the user that MDS delivery is unavailable, either for every area or only
 * for the chosen address. The companion show puts the allArea flag into the arguments bundle, and
 * onCreateDialog reads it back to choose the title and whether the apology message appears.
 * onStart then sizes the window to 74% of the screen width on a transparent background.
 */
package jp.co.ralnotra.android.mds

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

class MdsNotAvailableDialog : BaseDialogFragment() {
    
    companion object {
        
        /**
         * Passing allArea through arguments rather than a field keeps the flag when the
         * FragmentManager recreates the fragment.
         */
        fun show(fragmentManager: FragmentManager, allArea: Boolean = false) {
            val dialog = MdsNotAvailableDialog()
            val bundle = Bundle()
            bundle.putBoolean("allArea", allArea)
            dialog.arguments = bundle
            dialog.show(fragmentManager)
        }
    }
    
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog : Dialog? = null
        this.activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            val inflater: LayoutInflater = requireActivity().layoutInflater
            val dialogParent : ViewGroup? = null
            val dialogView :View = inflater.inflate(R.layout.layout_mop_without_item_dialog, dialogParent, false)
            dialogBuilder.setView(dialogView)
    
            // If the arguments or the key are missing, the value falls back to false, so the
            // dialog shows the single-address title with the message hidden.
            val allArea = arguments?.getBoolean("allArea", false) ?: false
            val mdsTitle = if (allArea) getString(R.string.mds_is_not_available_for_all_area) else getString(R.string.mds_address_is_not_in_delivery_area)
            dialogView.findViewById<TextView>(R.id.dialogTitle).text = mdsTitle
            val dialogMessage = dialogView.findViewById<TextView>(R.id.dialogMessage)
            // The apology text is shown only in the all-area case. GONE is used rather than
            // INVISIBLE so that the hidden message takes up no space.
            if (allArea) {
                dialogMessage.visibility = View.VISIBLE
            } else {
                dialogMessage.visibility = View.GONE
            }
            dialogMessage.text = getString(R.string.mds_sorry_try_again_late)
    
            dialogView.findViewById<TextView>(R.id.tvContinueOrder).text = getString(R.string.mds_dialog_ok_button)
            // The only button just dismisses; no result or callback is sent back to the caller.
            dialogView.findViewById<TextView>(R.id.tvContinueOrder).setOnClickListener{
                dismiss()
            }
    
            dialog = dialogBuilder.create()
        }
        // When the fragment has no activity, the let block is skipped and dialog stays null, so a
        // Throwable is thrown instead of a dialog being returned.
        return dialog ?: throw Throwable("Activity cannot be null")
    }
    
    override fun onStart() {
        super.onStart()
        dialog?.let {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Only outside touches are blocked here; the button closes the dialog.
            it.setCanceledOnTouchOutside(false)
            val window = it.window ?: return
            val params = window.attributes
            // For example, a 1080-pixel-wide display gives (1080 * 0.74).toInt() = 799 px, while
            // the height wraps the content.
            params.width = (metrics.widthPixels * 0.74).toInt()
            window.setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With a transparent window background, only the inflated layout's own drawing is
            // visible.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
