/*
 * Offers to update location settings, using layout_location_setting at 80% of the screen width.
 * show() stores the caller's lambda in confirmClick. The update view runs it and then dismisses,
 * while the not-now view only dismisses. No cancelable flag is changed, so the DialogFragment
 * default applies and a back press can close it without running the callback.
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

class LocationSettingPermissionDialogFragment : DialogFragment() {
	/**
	 * Defaults to a no-op, so the update tap is harmless when show() supplied no lambda.
	 */
	var confirmClick: (() -> Unit) = {}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		activity?.let {
			val builder = AlertDialog.Builder(it)
			val inflater = requireActivity().layoutInflater
			val view = inflater.inflate(R.layout.layout_location_setting, null)
			builder.setView(view)

			view.findViewById<TextView>(R.id.tvNotNow).setOnClickListener {
				this.dismiss()
			}
			view.findViewById<TextView>(R.id.tvUpdateSetting).setOnClickListener {
				// The callback runs before dismiss. It is the only path that triggers the caller's
				// action.
				confirmClick.invoke()
				this.dismiss()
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
			// For example, a 1080 px wide display gives 864 px. Missing metrics leave the width at
			// 0.
			val width = (dm.widthPixels * 0.8).toInt()
			val wm: Window? = dialog.window
			wm?.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
			wm?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
	}

	companion object {
		private const val TAG = "LocationSettingPermissionDialogFragment"

		fun newInstance(): LocationSettingPermissionDialogFragment {
			return LocationSettingPermissionDialogFragment()
		}

		fun show(fragmentManager: FragmentManager, confirmClick: () -> Unit = {}) {
			val dialog = LocationSettingPermissionDialogFragment()
			dialog.confirmClick = confirmClick
			dialog.show(fragmentManager, TAG)
		}
	}
}
