/*
 * Shows a non-cancellable dialog asking the user to accept updated rewards terms, and reports the
 * outcome through a callback held in the companion. Callers go through show, which stores the
 * callback before the framework builds the dialog. Agreeing calls the consent manager in a
 * coroutine while a spinner replaces the button label. The terms link opens a web screen whose
 * result can also settle the outcome. Either path reports true or false and then dismisses the
 * dialog.
 */
package jp.co.ralnotra.android.overflow.view.product

import android.app.Activity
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
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.overflow.model.Endpoint
import jp.co.ralnotra.android.util.LanguageManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.mmr.ConsentTag
import jp.co.ralnotra.android.view.mmr.MMRConsentManager
import jp.co.ralnotra.android.view.mmr.MMRConsentTermUpdateWebActivity
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class RewardsTermsUpdateDialogFragment : DialogFragment() {

    /**
     * Registered in onCreate because result launchers must be set up before the fragment starts;
     * it is used only by the terms link.
     */
    private lateinit var consentTermLauncher: ActivityResultLauncher<Intent>
    private var tvTermsLink: TextView? = null
    private var btnAgreeJoin: TextView? = null
    private var btnAgreeJoinLoading: ProgressBar? = null
    /**
     * Keeps a second tap from starting another agreement request while one is running, and is
     * cleared on both the success and error paths.
     */
    private var isProcessing: Boolean = false

    companion object {
        private const val TAG = "RewardsTermsUpdateDialogFragment"

        /**
         * Held here, not on the instance, so that the fragment which the framework recreates after
         * a rotation still reports to the caller.
         */
        private var confirmClick: (Boolean) -> Unit = {}

        fun show(
            fragmentManager: FragmentManager,
            confirmClick: (Boolean) -> Unit = { _ -> }
        ) {
            val dialogFragment = RewardsTermsUpdateDialogFragment()
            // Overwrites any callback left by an earlier call, so only the latest caller hears the
            // result.
            RewardsTermsUpdateDialogFragment.confirmClick = confirmClick
            dialogFragment.show(fragmentManager, TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        consentTermLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing intent or extra counts as false, and a result other than RESULT_OK is
                // ignored, so the dialog stays open.
                val isOptInSuccess = result.data?.getBooleanExtra("extra_opt_in_success", false)

                if (isOptInSuccess == true) {
                    confirmClick(true)
                    dismiss()
                } else {
                    confirmClick(false)
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(it)
            val inflater = requireActivity().layoutInflater
            val dialogView = inflater.inflate(
                if (LanguageManager.isJp()) R.layout.layout_mmr_consent_dialog
                else R.layout.layout_mmr_consent_dialog_en, null, false
            )
            builder.setView(dialogView)
            builder.setCancelable(false)
            // The shared consent layout carries a cancel button, and hiding it leaves agreeing or
            // the terms link as the only ways to close the dialog.
            dialogView.findViewById<TextView>(R.id.btnCancel)?.visibility = View.GONE

            btnAgreeJoin = dialogView.findViewById(R.id.btnAgreeJoin)
            btnAgreeJoinLoading = dialogView.findViewById(R.id.btnAgreeJoinLoading)

            btnAgreeJoin?.setOnClickListener {
                if (!isProcessing) {
                    isProcessing = true
                    showLoading(true)
                    handleTermsUpdate()
                }
            }

            tvTermsLink = dialogView.findViewById(R.id.tvTermsLink)
            tvTermsLink?.setOnClickListener {
                val intent = MMRConsentTermUpdateWebActivity.getIntent(
                    requireContext(),
                    getString(R.string.rewards_consent_terms_link),
                    Endpoint.mmrTerms
                )
                consentTermLauncher.launch(intent)
            }

            return builder.create() ?: throw Throwable("Activity cannot be null")
        } ?: run {
            throw Throwable("Activity cannot be null")
        }
    }

    /**
     * Runs on lifecycleScope, so if the fragment goes away mid-request the coroutine is cancelled
     * and no result is reported.
     */
    private fun handleTermsUpdate() {
        // Use lifecycleScope to tie the coroutine to the UI lifecycle
        lifecycleScope.launch {
            try {
                // Agree to the updated rewards terms via MMRConsentManager
                val result = MMRConsentManager.agree(listOf(ConsentTag.mmrTermsAndServices))

                // Success carries whether the agreement was accepted; Failure counts as not accepted
                val isSuccess = when (result) {
                    is Results.Success -> result.data
                    is Results.Failure -> false
                }

                isProcessing = false
                showLoading(false)

                // Pass the success/failure back to the caller
                confirmClick(isSuccess)
                dismiss()

            } catch (e: Exception) {
                // Cancellation is rethrown so the coroutine ends as cancelled, rather than
                // reporting false and dismissing a fragment that is already going away.
                if (e is CancellationException) throw e
                Logger.error(TAG, "handleTermsUpdate error: ${e.message}")
                isProcessing = false
                showLoading(false)
                confirmClick(false)
                dismiss()
            }
        }
    }

    /**
     * Toggles the busy look: true shows the spinner, blanks the button text, and disables and
     * half-fades the terms link; false restores the label from resources and re-enables the link.
     */
    private fun showLoading(show: Boolean) {
        if (show) {
            btnAgreeJoinLoading?.visibility = View.VISIBLE
            btnAgreeJoin?.text = ""
            tvTermsLink?.isEnabled = false
            tvTermsLink?.alpha = 0.5f
        } else {
            btnAgreeJoinLoading?.visibility = View.GONE
            btnAgreeJoin?.text = getString(R.string.rewards_consent_agree_update_button)
            tvTermsLink?.isEnabled = true
            tvTermsLink?.alpha = 1.0f
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    /**
     * Each time the fragment starts, sizes the dialog window to a fraction of the screen width and
     * clears the window background.
     */
    override fun onStart() {
        super.onStart()
        dialog?.let {
            // For example, a 1080 px wide display gives (1080 × 0.765).toInt() = 826 px.
            val metrics = DisplayMetrics()
            activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

            // Set the width of the dialog proportional to 76.5% of the screen width
            it.window?.setLayout((metrics.widthPixels * 0.765).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Repeats the builder's non-cancellable setting on the dialog itself and also blocks
            // outside taps, so back presses and taps around the dialog leave it open.
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }
}
