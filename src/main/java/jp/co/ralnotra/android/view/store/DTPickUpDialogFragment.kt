/*
 * Shows a non-cancelable dialog built from dialog_dt_pickup and sized to 80% of the screen width.
 * The companion show() creates the fragment, stores the caller's callback in onClick and shows it.
 * onCreateDialog inflates the content and wires the two taps, then onStart adjusts the window.
 */
package jp.co.ralnotra.android.view.store

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.webview.TutorialWebActivity

class DTPickUpDialogFragment : DialogFragment() {
    /**
     * Run by the OK view just before the dialog dismisses. It defaults to a no-op, so a fragment
     * made with newInstance() still handles the tap.
     */
    var onClick: (() -> Unit) = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no attached activity the let block is skipped and the elvis branch throws, so a
        // dialog is never built without a host.
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val view = inflater.inflate(R.layout.dialog_dt_pickup, null)
            builder.setView(view)

            view.findViewById<TextView>(R.id.tvDtOk).setOnClickListener {
                onClick.invoke()
                this.dismiss()
            }
            view.findViewById<TextView>(R.id.tvDtLink).setOnClickListener {
                // The dialog is not dismissed here, so it stays in the fragment manager while the
                // tutorial screen opens.
                TutorialWebActivity.start(requireContext())
            }
            return builder.create()
        } ?: throw Throwable("Activity cannot be null")
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dia ->
            val dm = DisplayMetrics()
            // If the window manager or display is null, dm keeps its zero width and the computed
            // width below becomes 0.
            activity?.windowManager?.let { windowManager ->
                windowManager.defaultDisplay?.getMetrics(dm)
            }
            // For example, a 1080 px wide display gives (1080 * 0.8).toInt() = 864 px.
            val width = (dm.widthPixels * 0.8).toInt()
            val wm: Window? = dia.window
            wm?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
            wm?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Set on every start, so back presses and outside touches never close it; only the OK
            // view does.
            dia.setCancelable(false)
        }
    }

    companion object {
        private const val TAG = "LocationSettingPermissionDialogFragment"

        fun newInstance(): DTPickUpDialogFragment {
            return DTPickUpDialogFragment()
        }

        /**
         * The lambda is assigned before show() so it is in place when the OK view can first be
         * tapped.
         */
        fun show(fragmentManager: FragmentManager, clickOk: () -> Unit = {}) {
            DTPickUpDialogFragment().apply {
                onClick = clickOk
                show(fragmentManager, TAG)
            }
        }
    }
}
