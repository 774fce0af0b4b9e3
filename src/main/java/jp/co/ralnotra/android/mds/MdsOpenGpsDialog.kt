/*
 * Shows a dialog asking the user to allow location access, in one of three text variants: default,
 * map (show with mdsMapShow) or precise location (showPreciseLocationAlert). The factory methods
 * write the flags and the click callback straight onto the new instance before showing it, not
 * into its arguments, so these values exist only on that instance. onCreateDialog reads the flags
 * to set the texts. It then wires Cancel to dismiss, and the request button to dismiss and then
 * invoke the callback. onStart sets the window to 75% of the screen width with a transparent
 * background and blocks closing by outside touch.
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R

class MdsOpenGpsDialog : DialogFragment() {
    /**
     * Runs after the request button dismisses the dialog; when it is null, the button only closes
     * the dialog.
     */
    private var onReqPermissionClickListener: (() -> Unit)? = null
    private var isMdsMapShow = false
    private var isMdsPreciseLocation = false
        companion object {
        private const val TAG = "MdsOpenGpsDialog"
        
        /**
         * When mdsMapShow is true the map texts are used; otherwise the layout's default texts
         * remain.
         */
        fun show(fragmentManager: FragmentManager, mdsMapShow: Boolean = false, onClick: () -> Unit) {
            val dialog = MdsOpenGpsDialog()
            dialog.onReqPermissionClickListener = onClick
            dialog.isMdsMapShow = mdsMapShow
            dialog.show(fragmentManager, TAG)
        }
        /**
         * Returns a dialog with no flags and no callback, so its request button only dismisses.
         */
        fun newInstance(): MdsOpenGpsDialog {
            return MdsOpenGpsDialog()
        }
            fun showPreciseLocationAlert(fragmentManager: FragmentManager, onClick: () -> Unit) {
                val dialog = MdsOpenGpsDialog()
                dialog.onReqPermissionClickListener = onClick
                // isMdsMapShow stays false, so only the precise branch in onCreateDialog changes
                // the texts.
                dialog.isMdsPreciseLocation = true
                dialog.show(fragmentManager, TAG)
            }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var dialog : Dialog? = null
        this.activity?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            val inflater: LayoutInflater = requireActivity().layoutInflater
            val dialogParent: ViewGroup? = null
            val dialogView: View = inflater.inflate(R.layout.dialog_mds_open_gps, dialogParent, false)
            dialogBuilder.setView(dialogView)

            val tvOpenGpsHint = dialogView.findViewById<View>(R.id.tvOpenGpsHint)
            // The hint is forced visible first, so the default and map variants show it; only the
            // precise branch hides it again.
            tvOpenGpsHint.visibility = View.VISIBLE

            if (isMdsMapShow) {
                dialogView.findViewById<TextView>(R.id.tvOpenGpsTitle).text = getString(R.string.mds_useof_location_information_more_convenient)
                dialogView.findViewById<TextView>(R.id.tvOpenGpsHint).text = getString(R.string.mds_map_request_location_hint)
                dialogView.findViewById<TextView>(R.id.btRequestPermission).text = getString(R.string.mds_map_enable_location)
            }

            // This branch runs after the map branch, so its title and button texts would win if
            // both flags were set; the factories never set both.
            if (isMdsPreciseLocation) {
                val tvOpen= dialogView.findViewById<View>(R.id.tvOpenGpsHint)
                tvOpen.visibility = View.GONE // hide the hint text
                dialogView.findViewById<TextView>(R.id.tvOpenGpsTitle).text = getString(R.string.mds_add_address_precise_title)
                dialogView.findViewById<TextView>(R.id.btRequestPermission).text = getString(R.string.mds_add_address_precise_ok)
            }

            dialogView.findViewById<TextView>(R.id.btCancel).setOnClickListener{
                dismiss()
            }

            dialogView.findViewById<TextView>(R.id.btRequestPermission).setOnClickListener{
                // Dismisses first and then runs the callback; with no callback, the button behaves
                // like Cancel.
                dismiss()
                onReqPermissionClickListener?.invoke()
            }
            dialog = dialogBuilder.create()
        }
        // When the fragment has no activity, dialog stays null and a Throwable is thrown.
        return dialog ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Outside touches do not close the dialog; Cancel or the request button must be used.
            it.setCanceledOnTouchOutside(false)
            val window = it.window ?: return
            val params = window.attributes
            // For example, a 1080-pixel-wide display gives (1080 * 0.75).toInt() = 810 px.
            params.width = (metrics.widthPixels * 0.75).toInt()
            window.setLayout(params.width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

}
