/*
 * Hosts a web page in a WebView and turns certain navigations into activity results or hand-offs
 * to other apps. initViews wires the toolbar, the WebView client and the view model, and passes
 * the "url" extra to the view model's bind. shouldOverrideUrlLoading routes links by substring.
 * Phone links go through showCallDialog, callMcDonald and the permission callback. Custom-scheme
 * success and error links finish with a "result" extra of "pay" or "cancel", and intent links go
 * through checkForLinePayApp. Back presses and the toolbar's left icon share
 * showOrderCancelDialog, which also reports "cancel".
 */
package jp.co.ralnotra.android.view.mop.inappBrowser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders

import com.talraVel.ui.inappBrowser.InAppBrowserViewModel

import java.net.URISyntaxException

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.FragmentInappBrowserBinding
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.mop.base.BaseAppCompatActivity

class InAppBrowserActivity : BaseAppCompatActivity() {

    /**
     * onRequestPermissionsResult matches this code, so only the CALL_PHONE request made here
     * resumes the call.
     */
    private val makeCallPermissionRequestCode = 1

    private lateinit var viewModel: InAppBrowserViewModel

    /**
     * The check uses <=, so an installed versionCode equal to this value is accepted. For example,
     * 230 launches the intent, while 229 shows the install dialog.
     */
    var linePaySupportedVersion = 230

    /**
     * Dials at once when CALL_PHONE is granted. Otherwise it only requests the permission, and
     * onRequestPermissionsResult retries with the same string resource.
     */
    private fun callMcDonald(phoneNo: String) {

        if (checkPermission(android.Manifest.permission.CALL_PHONE)) {

            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:$phoneNo")))
        } else {

            ActivityCompat.requestPermissions(
                this, arrayOf(android.Manifest.permission.CALL_PHONE), makeCallPermissionRequestCode
            )
        }

    }

    /**
     * A missing package throws NameNotFoundException and leads to the install prompt, the same as
     * an older version does. If packageManager or the package info is null, versionCode is null
     * and the let block is skipped, so nothing is shown or launched.
     */
    fun checkForLinePayApp(paymentUrl: String) {

        try {

            val pInfo = packageManager?.getPackageInfo("jp.naver.line.android", 0)

            val versionCode = pInfo?.versionCode

            versionCode?.let {

                if (linePaySupportedVersion <= versionCode) {
                    launchapp(paymentUrl)
                } else {
                    confirmLineInstall()
                }

            }
        } catch (e: PackageManager.NameNotFoundException) {
            confirmLineInstall()
        }

    }

    private fun checkPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * The dialog can't be dismissed by tapping outside it, so the user must choose a button. The
     * positive button opens the store page through launchUri, and the negative button only closes
     * the dialog.
     */
    private fun confirmLineInstall() {

        AlertDialog.Builder(this).apply {

            setTitle(getString(R.string.checkout_payment_linepay))

            setMessage("Supported by Android/iPhone LINE versions 4.8.0 or higher")

            setCancelable(false)

            setPositiveButton("Get it now") { _, _ ->

                launchUri("market://details?id=jp.naver.line.android")
            }

            setNegativeButton("Cancel") { _, _ ->

            }

        }.show()

    }

    /**
     * Used both for the store link and for android-app redirect links rewritten to https.
     */
    fun launchUri(uriString: String) {
        val shareIntent = Intent(Intent.ACTION_VIEW)
        val uri = Uri.parse(uriString)
        shareIntent.data = uri
        // When no app handles the URI, nothing is opened.
        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /**
     * Reached only from checkForLinePayApp, once the installed version passes the check.
     */
    private fun launchapp(uriString: String) {

        val uri = Uri.parse(uriString)

        // The page-supplied intent URI may name a component or selector; clearing both and
        // requiring BROWSABLE means only activities that accept links opened from a browser can
        // receive it.
        // A malformed URI, or one that no app handles, opens nothing.
        val shareIntent = try {
            Intent.parseUri(uriString, Intent.URI_INTENT_SCHEME)
        } catch (e: URISyntaxException) {
            return
        }
        shareIntent.addCategory(Intent.CATEGORY_BROWSABLE)
        shareIntent.component = null
        shareIntent.selector = null
        // ANDing with the inverted mask removes only the four URI-grant flags and keeps every
        // other flag the page set, so the target gets no URI permissions through this intent.
        shareIntent.flags = shareIntent.flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()

        try {
            startActivity(shareIntent)
        } catch (e: ActivityNotFoundException) {
        }

    }

    /**
     * Yes sets RESULT_OK with result "cancel" and finishes the activity. No leaves the page open.
     */
    private fun showOrderCancelDialog() {
        DialogUtils.showTwoButtonsAlertDialog(this,
            R.string.checkin_cancel_current_order_title,
            R.string.checkin_cancel_current_order_message,
            R.string.common_yes,
            okButtonClickAction = {

                val returnIntent = Intent()
                returnIntent.putExtra("result", "cancel")
                setResult(Activity.RESULT_OK, returnIntent)
                finish()

            },
            R.string.common_no)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_inapp_browser
    }

    /**
     * JavaScript must be on for the javascript: URL injected in onPageFinished to run.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews(binding: ViewDataBinding) {
        val inAppBrowserBinding = binding as FragmentInappBrowserBinding
        inAppBrowserBinding.mcdToolBar.setIvLeftImageCallBack {
            showOrderCancelDialog()
        }
        viewModel = ViewModelProviders.of(this).get(InAppBrowserViewModel::class.java)
        inAppBrowserBinding.viewModel = viewModel
        inAppBrowserBinding.webView.getSettings().setJavaScriptEnabled(true)

        inAppBrowserBinding.webView.setWebViewClient(object : WebViewClient() {
            // Runs after every page finish, so the header script is re-applied on each page. The
            // progress view is hidden on the first finish and stays hidden.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hide the page's own header
                view?.loadUrl(
                    "javascript:(function() { "
                            + "var head = document.getElementsByClassName('header')[0]"
                            + ".style.display='none'; " + "})()"
                )
                inAppBrowserBinding.progress.visibility = View.GONE
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                url?.let {
                    if (url.contains("tel:")) {
                        //call function to show call option
                        showCallDialog()
                        return true
                    } else if (url.contains("mcd-jp-mobileorder://success")) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("result", "pay")
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                        return true
                    } else if (url.contains("mcd-jp-mobileorder://error")) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("result", "cancel")
                        setResult(Activity.RESULT_OK, returnIntent)
                        finish()
                        return true
                    } else if (url.contains("mcd-jp-mobileorder")) {
                        var strUrl = url?.replace("mcd-jp-mobileorder", "https")
                        inAppBrowserBinding.webView.loadUrl(strUrl)
                        return true
                    } else if (url.contains("android-app") && url.contains("redirectUrl")) {
                        // If the URL doesn't contain this exact prefix, it is passed on unchanged.
                        val strUrl = url?.replace("android-app://jp.naver.line.android/https/", "https://")
                        launchUri(strUrl!!)
                        return true
                    } else if (url.startsWith("intent:")) {
                        checkForLinePayApp(url!!)
                        return true
                    }
                }
                // Null and unmatched URLs fall back to the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url)
            }
        })

        // Without a "url" extra, bind is never called and the view model gets no address.
        intent?.let {
            val url = it.getStringExtra("url")
            url?.let {
                viewModel.bind(it)
            }
        }
    }

    /**
     * Back navigation never leaves directly; the user must confirm through the cancel dialog.
     */
    override fun onBackPressedSupport() {
        showOrderCancelDialog()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is checked, since a single permission was requested. A denial does
        // nothing further.
        if (requestCode == makeCallPermissionRequestCode &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            callMcDonald(getString(R.string.phone_no))
        }
    }

    /**
     * The number shown and the number dialed both come from R.string.phone_no, not from the tel:
     * link that opened the dialog.
     */
    fun showCallDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.phone_no))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.call_txt), DialogInterface.OnClickListener { dialog, id ->
                val callPhoneNo: String = getString(R.string.phone_no)
                callMcDonald(callPhoneNo)
            })
            .setNegativeButton(getString(R.string.cancel_txt), DialogInterface.OnClickListener { dialog, id ->
                dialog.cancel()
            })
        val alert = builder.create()
        alert.setTitle("")
        alert.show()
    }

}
