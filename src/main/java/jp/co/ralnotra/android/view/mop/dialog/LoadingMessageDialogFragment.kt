/*
 * Shows a loading-style message dialog that closes itself 1.5 seconds after it is requested. The
 * companion show builds a fresh fragment and puts the status and message into its
 * LoadingDialogViewModel. It also stores the dismiss listener and logo flag, then calls show and
 * starts an RxJava timer. onCreateDialog inflates the data-bound layout and attaches that view
 * model, and onStart sizes the window. Closing the dialog, by the timer or otherwise, reaches the
 * caller through onDismiss.
 */
package jp.co.ralnotra.android.view.mop.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.LayoutLoadingMessageDialogBinding

class LoadingMessageDialogFragment : BaseDialogFragment() {

    /**
     * Holds the status and message from bind until onCreateDialog attaches it to the binding, so
     * values set before the dialog exists still reach the layout.
     */
    private var viewModel = LoadingDialogViewModel()
    /**
     * Assigned only in onCreateDialog; reading it before the dialog is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialogBinding: LayoutLoadingMessageDialogBinding
    /**
     * Set by the companion show; when it is null, onDismiss forwards nothing.
     */
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    /**
     * Read once in onCreateDialog, so changing it after the dialog is built does not change the
     * logo.
     */
    private var agreedMMR = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated instance has no message, listener or flag, and the timer closes only the
        // instance that show made; the listener already heard the close when that instance's view
        // went, so this one is closed instead of staying on the screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = activity
        if (activity != null) {
            val builder = AlertDialog.Builder(activity)
            val inflater = requireActivity().layoutInflater

            // A null parent with attach false leaves placement to AlertDialog.Builder.setView on
            // the next line.
            dialogBinding = DataBindingUtil.inflate<LayoutLoadingMessageDialogBinding>(
                inflater,
                R.layout.layout_loading_message_dialog,
                null,
                false
            )
            builder.setView(dialogBinding.root)
            dialogBinding.viewModel = viewModel
            // When false, the layout's own logo stays.
            if (agreedMMR) {
                dialogBinding.ivLogo.setImageResource(R.drawable.ic_loading_mmr_success)
            }

            return builder.create() ?: throw Throwable("Activity cannot be null")
        } else {
            throw Throwable("Activity cannot be null")
        }
    }

    /**
     * Runs for the timer's dismiss as well as any other close, after the fragment's own handling
     * in super.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * Called by the companion show before the fragment is shown, so the view model is filled
     * before onCreateDialog binds it.
     */
    private fun bind(loadingStatus: Boolean, message: String) {
        viewModel.bind(loadingStatus, message)
    }

    override fun onStart() {
        super.onStart()

        // Without a dialog there is no window to size.
        if (dialog == null) {
            return
        }

        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        val dialogWindow = dialog?.window
        dialogWindow?.apply {
            // Width is 60% of the display, for example 1080 px gives (1080 * 0.6).toInt() = 648;
            // height follows the content.
            setLayout((displayMetrics.widthPixels * 0.6).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        private const val TAG = "WithoutItemDialogFragment"

        fun newInstance(): LoadingMessageDialogFragment {
            return LoadingMessageDialogFragment()
        }

        /**
         * Same as the full overload with agreedMMR false.
         */
        fun show(fragmentManager: FragmentManager, loadingStatus: Boolean, message: String, listener: DialogInterface.OnDismissListener) {
            show(fragmentManager, loadingStatus, message, false, listener)
        }

        /**
         * agreedMMR has a default but sits before listener, so callers that skip it must name
         * listener.
         */
        fun show(
            fragmentManager: FragmentManager,
            loadingStatus: Boolean,
            message: String,
            agreedMMR: Boolean = false,
            listener: DialogInterface.OnDismissListener
        ) {
            // Every field is set before show because onCreateDialog reads viewModel and agreedMMR
            // when it builds the dialog.
            val loadingMessageDialogFragment = newInstance()
            loadingMessageDialogFragment.bind(loadingStatus, message)
            loadingMessageDialogFragment.onDismissListener = listener
            loadingMessageDialogFragment.agreedMMR = agreedMMR

            loadingMessageDialogFragment.show(fragmentManager)

            // Close the dialog automatically after a short delay
            Observable
                .timer(1500, TimeUnit.MILLISECONDS)
                .subscribe {
                    // Dismissing the Dialog runs the fragment's onDismiss and so the caller's
                    // listener; if the fragment has no dialog by then, the call is skipped.
                    loadingMessageDialogFragment.dialog?.dismiss()
                }
        }
    }
}
