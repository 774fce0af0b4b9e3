/*
 * Asks the user to enable location, using layout_store_open_gps_dialog at 75% of the screen width.
 * show() puts isAutoRequest into the arguments Bundle and makes the fragment non-cancelable before
 * showing it, and onCreateDialog reads the flag back. Accepting posts a RequestPermissionEvent
 * carrying that flag on the default EventBus for whichever subscriber handles it, then dismisses
 * and records the accept. Cancelling dismisses and records the decline.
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
import jp.co.ralnotra.android.util.TrackUtil
import org.greenrobot.eventbus.EventBus

class GpsRequestPermissionDialogFragment : DialogFragment() {

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		activity?.let {
			// Falls back to false when no arguments were set, as with a fragment from
			// newInstance().
			val isAutoRequestPermission: Boolean = arguments?.getBoolean(PARAM_IS_AUTO_REQUEST_PERMISSION) ?: false
			val builder = AlertDialog.Builder(it)
			val inflater = requireActivity().layoutInflater
			val view = inflater.inflate(R.layout.layout_store_open_gps_dialog, null)
			builder.setView(view)

			view.findViewById<TextView>(R.id.btCancel).setOnClickListener {
				dismiss()
				TrackUtil.mapEnableGpsDecline()
			}
			view.findViewById<TextView>(R.id.btRequestPermission).setOnClickListener {
				// The event is posted before dismiss, with the same flag the caller passed to
				// show().
				EventBus.getDefault().post(RequestPermissionEvent(isAutoRequestPermission))
				dismiss()
				TrackUtil.mapEnableGpsAccept()
			}
			return builder.create()
		} ?: throw Throwable("Activity cannot be null")
	}

	override fun onStart() {
		super.onStart()
		dialog?.let { dialog ->
			val dm = DisplayMetrics()
			activity?.windowManager?.let { windowManager ->
				windowManager?.defaultDisplay?.getMetrics(dm)
			}
			// For example, a 1080 px wide display gives (1080 * 0.75).toInt() = 810 px. A zero
			// width from missing metrics gives 0.
			val width = (dm.widthPixels * 0.75).toInt()
			val wm: Window? = dialog.window
			wm?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
			wm?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
	}

	companion object {
		private const val TAG = "GpsRequestPermissionDialogFragment"
		/**
		 * The Bundle key written by show() and read in onCreateDialog. Both must use the same
		 * constant.
		 */
		private const val PARAM_IS_AUTO_REQUEST_PERMISSION = "isAutoRequestPermission"

		fun newInstance(): GpsRequestPermissionDialogFragment {
			return GpsRequestPermissionDialogFragment()
		}

		fun show(fragmentManager: FragmentManager, isAutoRequest: Boolean = false) {
			val dialog = GpsRequestPermissionDialogFragment()
			// Set before showing, so back presses and outside touches are ignored and only the two
			// buttons close the dialog.
			dialog.isCancelable = false
			val args = Bundle()
			args.putBoolean(PARAM_IS_AUTO_REQUEST_PERMISSION, isAutoRequest)
			dialog.arguments = args
			dialog.show(fragmentManager, TAG)
		}
	}
}
