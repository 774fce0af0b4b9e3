/*
 * Gates an action behind login. The check functions return true at once when AuthenticationManager
 * reports a logged-in user. Otherwise they show NotLoginDialogFragment and return false. The
 * dialog's register and re-login buttons build a LoginActivity intent carrying an event id, let
 * the caller adjust it through intentConfig, and start it with a launcher from
 * createLoginLauncher, whose callback receives true only for RESULT_OK. Create that launcher
 * during setup, because registerForActivityResult must be called before the fragment or activity
 * is started.
 */
package jp.co.ralnotra.android.util

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.dialog.NotLoginDialogFragment

object LoginChecker {

    /**
     * 创建并返回 ActivityResultLauncher，用于处理登录 结果。
     *
     * @param onLoginResult 当登录结果返回时调用的回调函数，参数为一个布尔值，表示登录是否成功。
     * @return 一个 ActivityResultLauncher 实例，用于启动登录 Activity。
     */
    fun createLoginLauncher(
        fragment: Fragment, onLoginResult: (Boolean) -> Unit
    ): ActivityResultLauncher<Intent> {
        // Any result code other than RESULT_OK, including RESULT_CANCELED when the user backs out
        // of LoginActivity, is reported to onLoginResult as false.
        return fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val isLoginSuccessful = result.resultCode == android.app.Activity.RESULT_OK
            onLoginResult(isLoginSuccessful)
        }
    }

    /**
     * 创建并返回 ActivityResultLauncher，用于处理登录结果。
     *
     * @param onLoginResult 当登录结果返回时调用的回调函数，参数为一个布尔值，表示登录是否成功。
     * @return 一个 ActivityResultLauncher 实例，用于启动登录 Activity。
     */
    fun createLoginLauncher(
        activity: AppCompatActivity,
        onLoginResult: (Boolean) -> Unit,
    ): ActivityResultLauncher<Intent> {
        // This maps results the same way as the Fragment overload, but the registration is tied to
        // the activity's lifecycle instead.
        return activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val isLoginSuccessful = result.resultCode == android.app.Activity.RESULT_OK
            onLoginResult(isLoginSuccessful)
        }
    }

    /**
     * 检查 Activity 中的登录状态。
     * 未登录会根据传入的 loginLauncher 处理相关登录流程
     *
     * @param activity 当前的 Activity。
     * @param loginLauncher 用于启动登录 Activity 的 launcher。
     * @param onClose 登录对话框被关闭时调用。
     * @param intentConfig 使用 intentConfig 对 intent 进行额外配置。
     * @return 如果已登录，返回 true；如果未登录，显示登录对话框并返回 false。
     */
    fun checkInActivity(
        activity: AppCompatActivity,
        loginLauncher: ActivityResultLauncher<Intent>,
        onClose: () -> Unit = {},
        intentConfig: (Intent) -> Unit = {},
    ): Boolean {
        // The support fragment manager attaches the not-logged-in dialog to the activity itself.
        val fm = activity.supportFragmentManager
        return checkLoginStatus(activity, fm, loginLauncher, onClose, intentConfig)
    }

    /**
     * 检查 Fragment 中的登录状态。
     * 未登录会根据传入的 loginLauncher 处理相关登录流程
     *
     * @param fragment 当前的 Fragment。
     * @param loginLauncher 用于启动登录 Activity 的 launcher。
     * @param onClose 登录对话框被关闭时调用。
     * @param intentConfig 使用 intentConfig 对 intent 进行额外配置。
     * @return 如果已登录，返回 true；如果未登录，显示登录对话框并返回 false。
     */
    fun checkInFragment(
        fragment: Fragment,
        loginLauncher: ActivityResultLauncher<Intent>,
        onClose: () -> Unit = {},
        intentConfig: (Intent) -> Unit = {},
    ): Boolean {
        // requireContext throws if the fragment is not attached, so checkInFragment may only be
        // called while the fragment is attached.
        val context = fragment.requireContext()
        // The child fragment manager makes the dialog belong to this fragment rather than to its
        // host activity.
        val fm = fragment.childFragmentManager
        return checkLoginStatus(context, fm, loginLauncher, onClose, intentConfig)
    }

    /**
     * 检查登录状态，如果已登录则返回 true，
     * 否则调起登录流程，并通过传入的 loginLauncher 处理登录结果。
     */
    private fun checkLoginStatus(
        context: Context,
        fragmentManager: FragmentManager,
        loginLauncher: ActivityResultLauncher<Intent>,
        onClose: () -> Unit,
        intentConfig: (Intent) -> Unit,
    ): Boolean {
        if (AuthenticationManager.isLoggedIn()) {
            return true
        }

        showLoginDialog(context, fragmentManager, loginLauncher, onClose, intentConfig)
        // A false return only means the dialog was shown. Whether login succeeded arrives later
        // through the launcher's callback, not through this return value.
        return false
    }

    private fun showLoginDialog(
        context: Context,
        fragmentManager: FragmentManager,
        loginLauncher: ActivityResultLauncher<Intent>,
        onClose: () -> Unit,
        intentConfig: (Intent) -> Unit,
    ) {
        NotLoginDialogFragment.show(
            fragmentManager,
            object : NotLoginDialogFragment.OnButtonClickListener {
                // Only the close button invokes onClose. Choosing register or re-login starts
                // LoginActivity and does not call onClose.
                override fun onClickClose() {
                    onClose()
                }

                override fun onClickRegister() {
                    launchLoginActivity(
                        context,
                        AuthEvent.EventId.goRegisterMail,
                        loginLauncher,
                        intentConfig,
                    )
                }

                // This differs from the register handler only in the event id passed, which
                // selects the re-login flow instead of registration.
                override fun onClickReLogin() {
                    launchLoginActivity(
                        context,
                        AuthEvent.EventId.goReLoginMail,
                        loginLauncher,
                        intentConfig,
                    )
                }
            },
        )
    }

    private fun launchLoginActivity(
        context: Context,
        eventId: AuthEvent.EventId,
        loginLauncher: ActivityResultLauncher<Intent>,
        intentConfig: (Intent) -> Unit,
    ) {
        val intent = Intent(context, LoginActivity::class.java).apply {
            putExtras(LoginActivity.newStartActivityBundleFromCheckout(eventId))
        }
        // intentConfig runs after the extras are added, so the caller can add more extras or
        // overwrite these before the launch.
        intentConfig(intent)
        loginLauncher.launch(intent)
    }
}
