/*
 * Shows the join terms in the shared web view screen and opts the user in through
 * MMROptInViewModel, which reports back through the vmDidOptIn delegate callback. Tapping agree
 * sets isProcessing, shows a spinner, disables the cancel button and calls optIn(true). On success
 * the activity returns RESULT_OK with the success flag and the status ordinal. On failure it shows
 * a consent error dialog and stays open so the user can retry. Cancel returns RESULT_CANCELED,
 * while the close button finishes without setting a result.
 */
package jp.co.ralnotra.android.view.mmr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.kotlinx.ViewModelFactory
import jp.co.ralnotra.android.model.mmr.OptInStatus
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.webview.WebViewActivity

class MMRConsentTermWebActivity : WebViewActivity(), MMROptInViewModelDelegate {

    companion object {
        const val REQUEST_CODE_OPT_IN = 1001
        const val EXTRA_OPT_IN_SUCCESS = "extra_opt_in_success"
        const val EXTRA_OPT_IN_STATUS = "extra_opt_in_status"

        fun getIntent(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, MMRConsentTermWebActivity::class.java)
            intent.putExtra("WEB_APP_TITLE", title)
            intent.putExtra("webAppUrl", url)
            intent.putExtra("acceptWebStorage", true)
            return intent
        }
    }

    private lateinit var viewModel: MMROptInViewModel
    private var optInStatus: OptInStatus? = null
    private var isProcessing = false
    private var btnAgreeJoin: TextView? = null
    private var btnAgreeJoinLoading: ProgressBar? = null
    private var btnCancel: TextView? = null

    override fun layoutId(): Int {
        return R.layout.activity_mmr_consent_term
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        // The factory builds the view model with this activity. The delegate is assigned on every
        // init, so a view model kept by the provider still calls back into the current activity
        // instance.
        viewModel = ViewModelProvider(this, ViewModelFactory { MMROptInViewModel(this) })
            .get(MMROptInViewModel::class.java).also { it.delegate = this }

        btnAgreeJoin = findViewById(R.id.btnAgreeJoin)
        btnAgreeJoinLoading = findViewById(R.id.btnAgreeJoinLoading)
        btnCancel = findViewById(R.id.btnCancel)

        findViewById<View>(R.id.closeButton).setOnClickListener {
            finish()
        }

        btnAgreeJoin?.setOnClickListener {
            if (!isProcessing) {
                isProcessing = true
                showLoading(true)
                viewModel.optIn(true)
            }
        }

        btnCancel?.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            btnAgreeJoinLoading?.visibility = View.VISIBLE
            btnAgreeJoin?.text = ""
            // Cancel is disabled and dimmed while the request runs, so it cannot finish the
            // activity with RESULT_CANCELED in the middle of an opt-in.
            btnCancel?.isEnabled = false
            btnCancel?.alpha = 0.5f
        } else {
            btnAgreeJoinLoading?.visibility = View.GONE
            btnAgreeJoin?.text = getString(R.string.rewards_consent_agree_join_button)
            btnCancel?.isEnabled = true
            btnCancel?.alpha = 1.0f
        }
    }

    /**
     * Both branches reset the loading state first, so after a failure the agree button can be
     * tapped again to retry.
     */
    override fun vmDidOptIn(success: Boolean, optInStatus: OptInStatus?) {
        isProcessing = false
        showLoading(false)

        if (success) {
            this.optInStatus = optInStatus
            val resultIntent = Intent().apply {
                putExtra(EXTRA_OPT_IN_SUCCESS, true)
                // The status is sent as its enum ordinal, so the receiver must map it back using
                // the same OptInStatus order. Reordering the constants changes what callers read.
                putExtra(EXTRA_OPT_IN_STATUS, optInStatus?.ordinal)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        } else {
            DialogUtils.showConsentError(this)
        }
    }
}
