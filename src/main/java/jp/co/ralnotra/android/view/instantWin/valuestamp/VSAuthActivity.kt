/*
 * Shows the entry screen for a value stamp campaign. It reads a ValuedLunchConfig from the
 * launching intent and fills the toolbar, note and button labels from its auth texts, picking the
 * login or enter-campaign wording by the current login state. The register and login buttons open
 * LoginActivity under REQ_CODE_LOGIN. A successful return while logged in leads to nextPage, and
 * so does the enter button. nextPage forwards the same config to the main or tutorial screen,
 * based on cached participation, then closes this screen.
 */
package jp.co.ralnotra.android.view.instantWin.valuestamp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.squareup.picasso.Picasso

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityVsAuthBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.model.valuedlunch.ValuedLunchConfig
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager

class VSAuthActivity : KBaseV1Activity<ActivityVsAuthBinding>(ActivityVsAuthBinding::inflate) {
    companion object {
        const val VS_CONFIG = "vsConfig"
        /**
         * Request code that links both LoginActivity launches to the check in onActivityResult.
         */
        const val REQ_CODE_LOGIN = 18

        fun start(context: Context){
            val intent = Intent(context, VSAuthActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the intent carries no VS_CONFIG extra. Every later use goes through safe calls, so
     * the labels, the background image and the tracking calls then receive nulls.
     */
    private var vsConfig: ValuedLunchConfig? = null

    override fun init(savedInstanceState: Bundle?) {

        vsConfig = intent.getParcelableExtra(VS_CONFIG)

        binding.apply {

            // Buttons are enabled and labelled only when a config arrived.
            vsConfig?.let { config ->
                btnRegister.isEnabled = true
                btnLogin.isEnabled = true
                btnToTutorial.isEnabled = true

                btnRegister.text = config.auth?.buttonRegister
                btnLogin.text = config.auth?.buttonLogin
                btnToTutorial.text = config.auth?.buttonEnterCampaign
                // Login state is read once, at init. The enter button is visible only to a
                // logged-in user, so a logged-out user reaches nextPage only through the login
                // result.
                AuthenticationManager.isLoggedIn().let { isLogin ->
                    when(isLogin) {
                        true -> {
                            mcdToolBar.setTitle(config.auth?.titleEnterCampaign.orEmpty())
                            tvAuthNote.text = config.auth?.tipsEnterCampaign
                            btnToTutorial.visibility = View.VISIBLE
                        }
                        false -> {
                            mcdToolBar.setTitle(config.auth?.titleLogin.orEmpty())
                            tvAuthNote.text = config.auth?.tipsLogin
                            btnToTutorial.visibility = View.GONE
                        }
                    }
                }
            }

            mcdToolBar.hideIvLeftImage().setIvRightImageCallBack(R.drawable.ic_close) {
                finish()
            }

            val bgVsAuth = vsConfig?.images?.bgVsAuth
            // Skips the Picasso request when the URL is null or blank, which leaves authImage as
            // the layout defines it.
            if (!bgVsAuth.isNullOrBlank()) {
                Picasso.get()
                    .load(bgVsAuth)
                    .fit().centerCrop()
                    .into(authImage)
            }

            btnRegister.setOnClickListener {
                val intent = Intent(this@VSAuthActivity, LoginActivity::class.java)
                val bundle = LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail)
                intent.putExtras(bundle)
                intent.putExtra("isFromCS", true)
                startActivityForResult(intent, REQ_CODE_LOGIN)
                TrackUtil.tapVSRegister(vsConfig)
            }

            btnLogin.setOnClickListener {
                val intent = Intent(this@VSAuthActivity, LoginActivity::class.java)
                intent.putExtra("isFromCS", true)
                intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
                startActivityForResult(intent, REQ_CODE_LOGIN)
                TrackUtil.tapVSLogin(vsConfig)
            }

            btnToTutorial.setOnClickListener {
                nextPage()
                TrackUtil.tapVSEnter(vsConfig)
            }
        }
    }

    private fun nextPage() {
        // A missing config or tag name becomes an empty code, and that empty code is still passed
        // to hasParticipated.
        val code = vsConfig?.participantTagName.orEmpty()
        val intent = when (ValueStampCache.hasParticipated(code)) {
            // if the user has participated on this campaign, go to main
            true -> Intent(this, VSMainActivity::class.java).apply {
                putExtra(VS_CONFIG, vsConfig)
            }
            // the user has never participated on this campaign, go to tutorial
            false -> Intent(this, VSTutorialActivity::class.java).apply {
                putExtra(VS_CONFIG, vsConfig)
            }
        }

        // A negative request code means no result comes back, so this behaves like startActivity.
        // Calling finish then drops this screen from the back stack.
        startActivityForResult(intent, -1)
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQ_CODE_LOGIN -> {
                // Requires both RESULT_OK and a fresh login check. A cancelled or failed login
                // leaves the user on this screen, with the logged-out texts still shown.
                if (resultCode == Activity.RESULT_OK && AuthenticationManager.isLoggedIn()) {
                    nextPage()
                }
            }
        }
    }

}
