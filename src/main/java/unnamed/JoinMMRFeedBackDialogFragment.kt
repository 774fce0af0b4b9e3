/*
 * Shows a one-off confirmation dialog that hosts an OptinSuccessView sized to part of the screen
 * width. The companion show() builds the fragment, sets its dismiss callback and cancelable flag,
 * then hands it to the FragmentManager. onCreateView creates the view, onStart sizes and styles
 * the dialog window, and onViewCreated wires the continue button to run the callback and close the
 * dialog.
 */
package unnamed

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.view.mmr.widget.OptinSuccessView
import jp.co.ralnotra.android.view.mop.dialog.BaseDialogFragment

class JoinMMRFeedBackDialogFragment : BaseDialogFragment() {
    /**
     * Assigned in onCreateView and first read in onViewCreated, which the fragment lifecycle
     * always calls afterwards.
     */
    private lateinit var optinSuccessView: OptinSuccessView
    /**
     * Runs only when the continue button is tapped, before dismiss(); back-press or outside-tap
     * cancellation does not call it. It is a plain property, so an instance recreated by the
     * framework starts with it null.
     */
    var onDismissListener: (() -> Unit)? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        optinSuccessView = OptinSuccessView(requireContext())
        return optinSuccessView
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dialog ->
            val metrics = DisplayMetrics()
            // If activity is null, metrics keeps its zero width and the dialog is laid out with
            // width 0.
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            // Takes 76.5% of the display width; for a 1080-pixel screen, (1080 * 0.765).toInt() =
            // 826.
            val width = (metrics.widthPixels * 0.765).toInt()
            dialog.window?.apply {
                setDimAmount(0.2f)
                setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
                // ColorDrawable(0) is fully transparent, so only the hosted view's own drawing
                // shows.
                setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        optinSuccessView.onContinueButtonTapped = {
            onDismissListener?.invoke()
            dismiss()
        }

        optinSuccessView.setShowMyMUI(true)
        optinSuccessView.showAnimation()
    }

    companion object {
        fun newInstance(): JoinMMRFeedBackDialogFragment {
            return JoinMMRFeedBackDialogFragment()
        }

        /**
         * show dialog fragment
         * @param fragmentManager fragment manager
         * @param cancelable [Boolean] set this value to false if you want to disable cancel
         */
        fun show(
            fragmentManager: FragmentManager,
            cancelable: Boolean = true,
            onDismiss: (() -> Unit)? = null
        ) {
            newInstance().run {
                // The callback and cancelable flag must be set before show() commits the fragment.
                onDismissListener = onDismiss
                isCancelable = cancelable
                show(fragmentManager, "JoinMMRFeedBackDialogFragment")
            }
        }
    }
}
