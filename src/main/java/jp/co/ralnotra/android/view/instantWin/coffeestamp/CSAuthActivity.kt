/*
 * Gates the coffee stamp feature behind login. The register and login buttons open LoginActivity
 * for a result, and the continue button is shown only when the user is already logged in. After a
 * successful login, or when the screen opens while logged in, CoffeeStampCache's visit flag
 * decides whether the user goes to the main screen or the tutorial. Each of these forward paths
 * finishes this activity.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityCsAuthBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager

class CSAuthActivity :
    KBaseV1Activity<ActivityCsAuthBinding>(ActivityCsAuthBinding::inflate) {

    /**
     * Routes on the visit flag and then always finishes, so pressing back from the next screen
     * does not return here.
     */
    private fun nextPage() {
        if (CoffeeStampCache.hasBeenAccess()) {
            CSMainActivity.start(this)
        } else {
            CSTutorialActivity.startFromAuth(this)
        }
        finish()
    }

    override fun init(savedInstanceState: Bundle?) = with(binding){
        mcdToolBar.setTitle(R.string.cs_auth_title).hideIvLeftImage()
            .setIvRightImageCallBack(R.drawable.ic_close) {
                finish()
            }

        btnRegister.setOnClickListener {
            val intent = Intent(this@CSAuthActivity, LoginActivity::class.java)
            // Differs from the login button only in the event id handed to the bundle builder.
            intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goRegisterMail))
            intent.putExtra("isFromCS", true)
            // The outcome returns to onActivityResult under TAG_CS_TO_LOGIN.
            startActivityForResult(intent, TAG_CS_TO_LOGIN)
        }

        btnLogin.setOnClickListener {
            val intent = Intent(this@CSAuthActivity, LoginActivity::class.java)
            intent.putExtra("isFromCS", true)
            intent.putExtras(LoginActivity.newStartActivityBundleFromCheckout(AuthEvent.EventId.goReLoginMail))
            startActivityForResult(intent, TAG_CS_TO_LOGIN)
        }

        btnToTutorial.setOnClickListener {
            nextPage()
        }

        // A logged-in user on a first visit stays here and reaches the tutorial through
        // btnToTutorial.
        if (AuthenticationManager.isLoggedIn()) {
            tvAuthNote.text = "エントリーしてスタンプをたくさん貯めよう！"
            btnToTutorial.visibility = View.VISIBLE

            // Logged-in users who already visited skip straight to the main screen
            if (CoffeeStampCache.hasBeenAccess()) {
                CSMainActivity.start(this@CSAuthActivity)
                finish()
            }
        } else {
            tvAuthNote.text = getString(R.string.cs_auth_note)
            btnToTutorial.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code must be OK and the login check must also pass, so a cancelled or failed
        // login leaves the user on this screen.
        if (requestCode == TAG_CS_TO_LOGIN && resultCode == Activity.RESULT_OK) {
            if (AuthenticationManager.isLoggedIn()) {
                nextPage()
            }
        }
    }

    companion object {
        const val TAG_CS_TO_LOGIN = 18
        /**
         * Starts with no extras or flags, since this screen reads nothing from its intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, CSAuthActivity::class.java)
            context.startActivity(intent)
        }
    }
}
