/*
 * Runs a Twitter sign-in or sign-up inside a WebView and returns the outcome to the caller as an
 * activity result. init reads the register flag and installs the WebView client. It then asks
 * TwitterLoginManager for an authorization URL and loads it. When the WebView is about to navigate
 * to the manager's callback URL, the client passes that URL to handleTwitterCallback instead of
 * loading it. Success ends with RESULT_OK and the authorization info; failure ends with
 * RESULT_CANCELED and an exception under loginFailed.
 */
package jp.co.ralnotra.android.view.login

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.Locale
import jp.co.ralnotra.android.databinding.ActivityTwitterLoginBinding
import jp.co.ralnotra.android.util.TwitterAuthorizationInfo
import jp.co.ralnotra.android.util.TwitterLoginManager
import jp.co.ralnotra.android.view.KBaseV1Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TwitterLoginActivity: KBaseV1Activity<ActivityTwitterLoginBinding>(ActivityTwitterLoginBinding::inflate) {
    /**
     * Taken from the isTwitterRegister extra. It picks the default failure message and is sent
     * back on success.
     */
    private var isRegister: Boolean = false
    var twitterLoginManager: TwitterLoginManager = TwitterLoginManager()

    /*
        WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {

        // JavaScript is turned on for the pages loaded into this WebView.
        binding.wvLogin.settings.javaScriptEnabled = true

        binding.wvLogin.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                view: WebView?,
                url: String?,
                favicon: Bitmap?
            ) {
                super.onPageStarted(view, url, favicon)
                binding.progressBar.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.progressBar.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request yields the text "null" here, which is then checked like any other
                // URL.
                var url = request?.url.toString()
                // Both sides are lowercased with the ROOT locale, so a URL that differs from the
                // callback URL only in letter case still matches.
                if (url.lowercase(Locale.ROOT).startsWith(twitterLoginManager.callbackUrl.lowercase(
                        Locale.ROOT))) {
                    twitterLoginManager.handleTwitterCallback(url, { authInfo ->
                        onTwitterLoginCompleted(authInfo)
                    }, { error ->
                        if (isRegister) {
                            onTwitterLoginFailed(error ?: Exception("Register failed"))
                        } else {
                            onTwitterLoginFailed(error ?: Exception("Login failed"))
                        }
                    })
                    // Returning true stops the WebView from loading the callback URL; any other
                    // URL returns false and loads normally.
                    return true
                }
                return false
            }
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        isRegister = intent.getBooleanExtra(isTwitterRegister, false)
        // The client must be installed before the authorization URL is loaded, or the callback
        // would not be intercepted.
        setupWebView()
        twitterLoginManager.startTwitterLogin({ authUrl ->
            MainScope().launch(Dispatchers.Main) {
                binding.wvLogin.loadUrl(authUrl)
            }
        }, { error ->
            if (isRegister) {
                onTwitterLoginFailed(error ?: Exception("Register failed"))
            } else {
                onTwitterLoginFailed(error ?: Exception("Login failed"))
            }
        })
    }

    fun onTwitterLoginCompleted(twitterAuthorizationInfo: TwitterAuthorizationInfo) {
        // Reuses the intent that started this activity, so its extras are returned along with the
        // ones added here.
        val intent = intent
        intent.putExtra(authorizationInfo, twitterAuthorizationInfo)
        intent.putExtra(isTwitterRegister, isRegister)
        setResult(RESULT_OK, intent)
        finish()
    }

    fun onTwitterLoginFailed(error: Exception) {
        val intent = intent
        // The error is never null here, since both callers substitute a "Login failed" or
        // "Register failed" exception.
        intent.putExtra(loginFailed, error)
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    companion object {
        const val authorizationInfo = "authorizationInfo"
        const val isTwitterRegister = "isTwitterRegister"
        const val loginFailed = "loginFailed"
    }
}
