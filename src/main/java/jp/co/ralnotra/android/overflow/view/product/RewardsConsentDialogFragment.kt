/*
 * Shows a rewards opt-in consent dialog and reports the outcome through callbacks that show()
 * stores on a new instance before displaying it. Tapping agree records an Adjust event chosen by
 * entry point, sets a processing flag, shows a spinner and asks the view model to opt in. The view
 * model answers through vmDidOptIn, which clears the flag and restores the buttons. On success it
 * passes the result to confirmClick and dismisses; on failure it shows an error dialog and leaves
 * this one open. Cancel and the terms link each dismiss the dialog and call their own callback.
 */
package jp.co.ralnotra.android.overflow.view.product

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.util.AdjustTracker
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mmr.MMROptInViewModel
import jp.co.ralnotra.android.view.mmr.MMROptInViewModelDelegate
import jp.co.ralnotra.android.view.webview.WebViewActivity

class RewardsConsentDialogFragment : DialogFragment(), MMROptInViewModelDelegate {

    private lateinit var viewModel: MMROptInViewModel
    /**
     * Defaults to a no-op, so vmDidOptIn can invoke it even when show() was given no confirm
     * callback.
     */
    private var confirmClick: (Boolean, OptInStatus?) -> Unit = { _, _ -> }

    var cancelClick: (() -> Unit)? = null
    var onTermsLinkClicked: (() -> Unit)? = null
    private var entryPoint: TrackUtil.EntryPoint? = null
    /**
     * Set when agree is tapped and cleared only in vmDidOptIn, so a second tap while a request is
     * pending sends nothing.
     */
    private var isProcessing: Boolean = false
    /**
     * These views stay null until onCreateDialog finds them, so the null-checked calls in
     * showLoading do nothing before then.
     */
    private var btnCancel: TextView? = null
    private var btnAgreeJoin: TextView? = null
    private var btnAgreeJoinLoading: ProgressBar? = null
    private var tvTermsLink: TextView? = null

    /**
     * The agree button is not disabled here; only its text is blanked while the spinner shows, and
     * isProcessing blocks repeat taps. Cancel and the terms link are disabled and dimmed to half
     * opacity. Passing false brings the label back from the string resource.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            btnAgreeJoinLoading?.visibility = View.VISIBLE
            btnAgreeJoin?.text = ""  // Hide text
            // Disable all buttons
            btnCancel?.isEnabled = false
            tvTermsLink?.isEnabled = false
            // Make buttons look disabled
            btnCancel?.alpha = 0.5f
            tvTermsLink?.alpha = 0.5f
        } else {
            btnAgreeJoinLoading?.visibility = View.GONE
            btnAgreeJoin?.text = getString(R.string.rewards_consent_agree_join_button)  // Restore text
            // Re-enable all buttons
            btnCancel?.isEnabled = true
            tvTermsLink?.isEnabled = true
            // Restore appearance
            btnCancel?.alpha = 1.0f
            tvTermsLink?.alpha = 1.0f
        }
    }

    companion object {
        private const val TAG = "RewardsConsentDialogFragment"
        
        fun newInstance(): RewardsConsentDialogFragment {
            return RewardsConsentDialogFragment()
        }

        /**
         * The entry point and callbacks are assigned before show(), so they are already set when
         * onCreateDialog attaches the click listeners.
         */
        fun show(
            fragmentManager: FragmentManager,
            entryPoint: TrackUtil.EntryPoint? = null,
            confirmClick: (Boolean, OptInStatus?) -> Unit = { _, _ -> },
            cancelClick: (() -> Unit)? = null,
            onTermsLinkClicked: (() -> Unit)? = null
        ) {
            val dialog = newInstance()
            dialog.entryPoint = entryPoint
            dialog.confirmClick = confirmClick
            dialog.cancelClick = cancelClick
            dialog.onTermsLinkClicked = onTermsLinkClicked
            
            dialog.show(fragmentManager, TAG)
        }
    }

    private fun toWebView(title: String, url: String, targetActivity: Class<*> = WebViewActivity::class.java) {
        val intent = Intent(activity, targetActivity)
        intent.putExtra("WEB_APP_TITLE", title)
        intent.putExtra("webAppUrl", url)
        startActivity(intent)
    }

    /**
     * Maps each supported entry point to one Adjust event; a null or unlisted entry point records
     * nothing.
     */
    private fun trackAdjustOptInClick() {
        when (entryPoint) {
            TrackUtil.EntryPoint.MOP_START -> {
                AdjustTracker.trackMmrOptInMopCard()
            }
            TrackUtil.EntryPoint.MDS_START -> {
                AdjustTracker.trackMmrOptInMdsCard()
            }
            TrackUtil.EntryPoint.MMR_TAB -> {
                AdjustTracker.trackMmrOptInHomeBanner()
            }
            TrackUtil.EntryPoint.MOP_CHECKOUT -> {
                AdjustTracker.trackMmrOptInMopOrderConfirmation()
            }
            TrackUtil.EntryPoint.MDS_CHECKOUT -> {
                AdjustTracker.trackMmrOptInMdsOrderConfirmation()
            }
            TrackUtil.EntryPoint.REGISTER -> {
                AdjustTracker.trackMmrOptInAccountRegistration()
            }
            else -> {
                // No tracking for other entry points
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Initialize ViewModel
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory {
                MMROptInViewModel(this@RewardsConsentDialogFragment)
            }
        )[MMROptInViewModel::class.java].also { it.delegate = this }
    }

    /**
     * The layout is picked by LanguageManager.isJp(); both layouts need the same view ids, or the
     * lookups below return null and those controls get no listeners. With no attached activity
     * this throws.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val mView = inflater.inflate(
                if (LanguageManager.isJp()) R.layout.layout_rewards_consent_dialog 
                else R.layout.layout_rewards_consent_dialog_en,
                null,
                false
            )
            builder.setView(mView)

            btnCancel = mView.findViewById(R.id.btnCancel)
            // Cancel dismisses first and then runs its callback.
            btnCancel?.setOnClickListener {
                dismiss()
                cancelClick?.invoke()
            }

            btnAgreeJoin = mView.findViewById(R.id.btnAgreeJoin)
            btnAgreeJoinLoading = mView.findViewById(R.id.btnAgreeJoinLoading)
            btnAgreeJoin?.setOnClickListener {
                if (!isProcessing) {
                    // Prevent multiple clicks
                    isProcessing = true
                    
                    trackAdjustOptInClick()
                    
                    // Show loading state
                    showLoading(true)
                    
                    // Call opt-in API
                    viewModel.optIn(true)
                }
            }

            tvTermsLink = mView.findViewById(R.id.tvTermsLink)
            // Unlike cancel, the terms link runs its callback before dismissing.
            tvTermsLink?.setOnClickListener {
                onTermsLinkClicked?.invoke()
                dismiss()
            }

            return builder.create()
        } ?: throw Throwable("Activity cannot be null")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * The window width is set to 76.5% of the display width; for example, 1080 px × 0.765 = 826.2,
     * which becomes 826 px. The height wraps the content.
     */
    override fun onStart() {
        super.onStart() // call super method
        val dialog = dialog
        if (dialog != null) {
            val displayMetrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            dialog.window?.run {
                setLayout(
                    (displayMetrics.widthPixels * 0.765).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // A transparent window background leaves only the inflated layout's own background
                // visible.
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            
            // Disable outside touch
            dialog.setCanceledOnTouchOutside(false)
        }
    }
    
    // MMROptInViewModelDelegate implementation
    override fun vmDidOptIn(success: Boolean, optInStatus: OptInStatus?) {
        // The flag is cleared and the buttons are restored before branching, so after a failure
        // the user can tap agree again.
        isProcessing = false
        showLoading(false)
        
        if (success) {
            // success is always true on this branch, so confirmClick receives true along with the
            // status.
            confirmClick.invoke(success, optInStatus)
            dismiss()
        } else {
            // Show error dialog and allow retry
            context?.let { ctx ->
                DialogUtils.showConsentError(ctx)
            }
        }
    }
}
