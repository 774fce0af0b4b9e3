/*
 * Shows a consent dialog anchored to the bottom of the screen, with a "not now" button and a join
 * button. Callers use show(), which stores four callbacks on a new fragment before displaying it,
 * while newInstance leaves every callback as a no-op. onCreateDialog wires the buttons. "Not now"
 * goes through the asynchronous ConsentManager.rejectOptIn, whereas join only hands control to the
 * caller. onStart then sets the window to full width at the bottom, with a light dim and a
 * transparent background, and blocks closing by an outside tap.
 */
package jp.co.ralnotra.android.overflow.view.product

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.view.mmr.ConsentManager
import jp.co.ralnotra.android.view.mmr.widget.MMRStartCommonView

class MMRStartDialogFragment : DialogFragment() {

    /**
     * These default to no-ops, so a fragment not created through show() still works but reports
     * nothing to its caller.
     */
    private var confirmClick: () -> Unit = {}
    private var cancelClick: () -> Unit = {}
    private var showLoadingContainer: (Boolean) -> Unit = {}
    private var showErrorMessageDialog: () -> Unit = {}


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a host activity this throws instead of building the dialog.
        return activity?.let { activity ->
            val builder = AlertDialog.Builder(activity)
            // Get the layout inflater
            val inflater = requireActivity().layoutInflater

            val convertView =
                inflater.inflate(R.layout.layout_mmr_start_dialog, null, false).apply {

                    findViewById<MMRStartCommonView>(R.id.startCommonView).setTitleText(
                        getString(R.string.mmr_coupon_no_opt_banner_special_str)
                    )

                    // The loading callback is raised before the async call and cleared in its
                    // result handler whatever the outcome. On error the dialog stays open and the
                    // error callback runs. On success cancelClick runs and the dialog is then
                    // dismissed.
                    findViewById<TextView>(R.id.tvNotNow).setOnClickListener {
                        showLoadingContainer(true)
                        ConsentManager.rejectOptIn { error ->
                            showLoadingContainer(false)
                            if (error != null) {
                                showErrorMessageDialog()
                            } else {
                                cancelClick()
                                this@MMRStartDialogFragment.dismiss()
                            }
                        }
                    }

                    // No consent call happens here: confirmClick runs first, then the dialog
                    // closes, and any opt-in is left to the caller.
                    findViewById<TextView>(R.id.btnJoinTap).setOnClickListener {
                        confirmClick()
                        this@MMRStartDialogFragment.dismiss()
                    }

                }

            // Set the inflated layout for the dialog
            builder.setView(convertView)
            builder.create()
        } ?: throw Throwable("Activity cannot be null")
    }



    /**
     * Window settings are applied here because the dialog, and therefore its window, exists only
     * after onCreateDialog.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val displayMetrics = DisplayMetrics()
            activity?.let {
                it.windowManager?.defaultDisplay?.apply {
                    getMetrics(displayMetrics)
                }
            }
            dialog.window?.apply {
                setDimAmount(0.2f)
                val attributes = attributes
                attributes.gravity = Gravity.BOTTOM
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT
                setAttributes(attributes)
                // A ColorDrawable of 0 is fully transparent, so only the inflated layout's own
                // background shows.
                setBackgroundDrawable(ColorDrawable(0))
            }
            // This only stops outside taps from closing the dialog; the back key can still cancel
            // it.
            dialog.setCanceledOnTouchOutside(false)
        }
    }

    companion object {

        private const val TAG = "MMRStartDialogFragment"

        fun newInstance(): MMRStartDialogFragment {

            return MMRStartDialogFragment()
        }


        /**
         * The callbacks are assigned before dialog.show, so they are in place before any button
         * can be clicked.
         */
        fun show(
            fragmentManager: FragmentManager,
            confirmClick: () -> Unit = {},
            cancelClick: () -> Unit = {},
            showLoadingContainer: (Boolean) -> Unit = {},
            showErrorMessageDialog: () -> Unit = {},
        ) {
            val dialog = MMRStartDialogFragment()
            dialog.confirmClick = confirmClick
            dialog.cancelClick = cancelClick
            dialog.showLoadingContainer = showLoadingContainer
            dialog.showErrorMessageDialog = showErrorMessageDialog
            dialog.show(fragmentManager, TAG)
        }
    }
}
