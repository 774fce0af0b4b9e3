/*
 * Shows a terms-update page in the shared web view screen, with an agree button and a close
 * button, and reports the outcome to the caller through the activity result. Tapping agree sets
 * isProcessing, swaps the button label for a spinner and launches a coroutine that asks
 * MMRConsentManager to agree to only the terms-and-services consent tag. A Success carrying true
 * finishes with RESULT_OK and the success extra set to true. A Success with false, a Failure or
 * any thrown exception goes through showError, which finishes with RESULT_OK and the extra set to
 * false. Close finishes with RESULT_CANCELED, and the back button is swallowed.
 */
package jp.co.ralnotra.android.view.mmr

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.view.webview.WebViewActivity
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.launch

class MMRConsentTermUpdateWebActivity : WebViewActivity() {

    companion object {
        private const val TAG = "MMRConsentTermUpdateWebActivity"
        /**
         * Key of the boolean result extra. The caller must read this value to tell agreement from
         * an error, because both paths finish with RESULT_OK.
         */
        const val EXTRA_OPT_IN_SUCCESS = "extra_opt_in_success"

        fun getIntent(context: Context, title: String, url: String): Intent {
            val intent = Intent(context, MMRConsentTermUpdateWebActivity::class.java)
            intent.putExtra("WEB_APP_TITLE", title)
            intent.putExtra("webAppUrl", url)
            intent.putExtra("acceptWebStorage", true)
            return intent
        }
    }

    /**
     * Blocks a second tap from starting another agree call while one is in flight. It is cleared
     * on the success path and in showError before the activity finishes.
     */
    private var isProcessing = false
    private var btnAgreeJoin: TextView? = null
    private var btnAgreeJoinLoading: ProgressBar? = null

    override fun layoutId(): Int {
        return R.layout.activity_mmr_consent_term_update
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        btnAgreeJoin = findViewById(R.id.btnAgreeJoin)
        btnAgreeJoinLoading = findViewById(R.id.btnAgreeJoinLoading)

        findViewById<View>(R.id.closeButton).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        btnAgreeJoin?.setOnClickListener {
            if (!isProcessing) {
                isProcessing = true
                showLoading(true)
                handleTermsUpdate()
            }
        }
    }

    override fun onBackPressedSupport() {
        // Do nothing
    }

    /**
     * Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed before
     * agree returns.
     */
    private fun handleTermsUpdate() {

        // 該当の規約本体のOpt-inのみ行う

        lifecycleScope.launch {
            try {
                val tags = listOf(ConsentTag.mmrTermsAndServices)

                val result = MMRConsentManager.agree(tags)
                when (result) {
                    is Results.Success -> {
                        if (result.data) {
                            isProcessing = false
                            showLoading(false)
                            val resultIntent = Intent().apply {
                                putExtra(EXTRA_OPT_IN_SUCCESS, true)
                            }
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        } else {
                            showError()
                        }
                    }
                    is Results.Failure -> {
                        showError()
                    }
                }
            } catch (e: Exception) {
                Logger.error(TAG, "handleTermsUpdate error: ${e.message}")
                showError()
            }
        }
    }

    private fun showError() {
        isProcessing = false
        showLoading(false)
        val resultIntent = Intent().apply {
            putExtra(EXTRA_OPT_IN_SUCCESS, false)
        }
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun showLoading(show: Boolean) {
        if (show) {
            btnAgreeJoinLoading?.visibility = View.VISIBLE
            // The label is blanked so only the spinner shows inside the button, and
            // showLoading(false) puts back the update-button string.
            btnAgreeJoin?.text = ""
        } else {
            btnAgreeJoinLoading?.visibility = View.GONE
            btnAgreeJoin?.text = getString(R.string.rewards_consent_agree_update_button)
        }
    }
}
