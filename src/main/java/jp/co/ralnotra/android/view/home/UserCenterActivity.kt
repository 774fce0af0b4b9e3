/*
 * Runs the account and settings screen. On each resume it rebuilds which sections are visible from
 * the stored login type and asks SettingJob to sync the user config. The notification switch is
 * then redrawn whenever EventBus delivers PushMessageUpdateEvent or SettingUpdateEvent. Taps open
 * login, web, card and order screens, and the card and order screens first go through
 * ProductManager's maintenance check. Turning notifications on is gated on the system permission:
 * a runtime request on API 33+, otherwise a dialog that sends the user to app settings and sets
 * isRequestPermission, so the next onResume can spot the grant and push it.
 */
package jp.co.ralnotra.android.view.home

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AdapterView
import android.widget.CompoundButton
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

import com.flipboard.bottomsheet.commons.IntentPickerSheetView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.tbruyelle.rxpermissions2.RxPermissions

import eightbitlab.com.blurview.BlurView

import io.reactivex.disposables.CompositeDisposable

import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.databinding.ActivityUserCenterBinding
import jp.co.ralnotra.android.event.login.AuthEvent
import jp.co.ralnotra.android.event.setting.PushMessageUpdateEvent
import jp.co.ralnotra.android.event.setting.SettingUpdateEvent
import jp.co.ralnotra.android.job.SettingJob
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.network.common.ContentsManager
import jp.co.ralnotra.android.network.common.model.FirebaseEvent
import jp.co.ralnotra.android.overflow.OverflowConfig
import jp.co.ralnotra.android.overflow.view.settings.OrdersActivity
import jp.co.ralnotra.android.test.TestServer
import jp.co.ralnotra.android.test.TestSettingsManager
import jp.co.ralnotra.android.util.FirebaseManager
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.MMRDataSourceManager
import jp.co.ralnotra.android.util.ScreenTransitionUtil
import jp.co.ralnotra.android.util.TakeoverDatabase.ViewUtil
import jp.co.ralnotra.android.util.TrackUtil
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.KBaseV1Activity
import jp.co.ralnotra.android.view.information.OpenSourceLicenseActivity
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.ProductManager
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.view.mop.cardAdd.CardManageActivity
import jp.co.ralnotra.android.view.mop.order.OrderListActivity
import jp.co.ralnotra.android.view.common.SwitchCompatOnClickListener
import jp.co.ralnotra.android.cache.StoreCache
import jp.co.ralnotra.android.util.SpUtil
import jp.co.ralnotra.android.view.webview.KodoWebActivity
import jp.co.ralnotra.android.view.webview.WebViewActivity
import jp.co.ralnotra.android.view.webview.WebViewFaqActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Built on KBaseV1Activity with a binding inflated from ActivityUserCenterBinding; init and
 * setupMenu are overrides of that base class, and the rest of the flow hangs off the Android
 * lifecycle callbacks below.
 */
class UserCenterActivity :
    KBaseV1Activity<ActivityUserCenterBinding>(ActivityUserCenterBinding::inflate)
{
    /**
     * Holds the subscription of the latest notification-permission request;
     * requestNotificationPermission assigns a fresh container on each call, and onDestroy disposes
     * whichever one is current at that time.
     */
    var compositeDisposable: CompositeDisposable? = null
    /**
     * doChange treats a non-null handler as a pending change of the deprecated push switch: it
     * cancels the handler's queued work and sends the switch value immediately instead.
     */
    internal var _handler: Handler? = null
    /**
     * Created in init; until then requestNotificationPermission skips the runtime request without
     * showing anything.
     */
    private var rxPermissions: RxPermissions? = null
    /**
     * Lock object that makes the read-and-clear of _handler in doChange a single step.
     */
    internal val _handlerLock = Any()

    /**
     * Set when the Kodo row is tapped; onActivityResult reopens the Kodo page only while this is
     * true and clears it, so one tap leads to at most one reopen after a login result.
     */
    private var clickedToKodo = false

    /**
     * Raised by the logout refresh (setupMenu calling initMenu(isLogout = true)); both EventBus
     * handlers return early while it is set, and initMenu clears it once the login type is
     * LoggedIn again.
     */
    private var isLogout = false;

    /**
     * Set when the settings dialog sends the user to the system app-details page;
     * checkRequestPermissionResult reads it on the next onResume and clears it.
     */
    private var isRequestPermission = false

    /**
     * 当系统权限打开，自动同步数据到服务端 turn on 会员通知
     */
    private fun checkRequestPermissionResult() {
        // Only acts after a trip to system settings; without this guard every return to the screen
        // with notifications allowed would re-enable both push settings.
        if (isRequestPermission) {
            if (checkSystemNotificationPermission()) {
                TrackUtil.notification(true)
                FirebaseManager.saveNotificationPermission()
                SettingJob.changeKetchupPushMessageAndPushMessage(TAG, true)
            }
            // Cleared whether or not the permission was granted, so a denial is not re-examined on
            // later resumes.
            isRequestPermission = false
        }
    }

    private fun checkSystemNotificationPermission(): Boolean {
        // Reads the system-level per-app notification setting, so it is false whenever the user
        // has blocked notifications for the app, regardless of the in-app push settings.
        return NotificationManagerCompat.from(this).areNotificationsEnabled()
    }

    private fun doChange() {
        // The handler is taken and nulled under the lock so that only one caller sees it as
        // pending and the change is sent once.
        val needUpdate = synchronized(_handlerLock) {
            if (_handler != null) {
                // Drops the queued callbacks so the deferred update cannot run in addition to the
                // immediate one below.
                _handler!!.removeCallbacksAndMessages(null)
                _handler = null
                true
            } else {
                false
            }
        }
        if (needUpdate) {
            // The switch is read at pause time, so the last position the user left it in is what
            // SettingJob.changePushMessage sends.
            val newValue = binding.settingPushMessageDeprecatedSwitch.isChecked
            SettingJob.changePushMessage(TAG, newValue)
        }
    }

    /**
     * 更新用户menu显示
     */
    private fun initMenu(isLogout: Boolean = false) {
        // The subtitle is set only when a member id exists; for id "123" it becomes the member-id
        // label followed by "123 (PW)" when overflow config is in use, or "123 (PM)" otherwise.
        val memberId = ContentsManager.getMemberId()
        if (memberId != null) {
            val subTitle = "${getString(R.string.setting_member_id)}${memberId}" + if (OverflowConfig.usingOverflow()) " (PW)" else " (PM)"
            binding.mcdToolBar.setSubTitle(subTitle)
        }

        val userConfig = ContentsManager.Preference.getUserConfig()
        if (userConfig != null) {
            userConfig.nickName
        }

        // Logout path: turns off both push settings through SettingJob and unchecks the deprecated
        // switch before the section visibility below is recomputed, then raises the logout guard.
        if (isLogout) {
            SettingJob.changePushMessage(TAG, false)
            SettingJob.changeKetchupPushMessage(TAG, false)
            binding.settingPushMessageDeprecatedSwitch.isChecked = false
            this.isLogout = true
        }

        // ユーザーログイン状態の取得
        when (ContentsManager.Preference.getLoginType(userConfig)) {
            // Logged-in users see account, settings, logout and notification sections; the
            // register/re-login section is hidden.
            ContentsManager.Preference.LoginType.LoggedIn -> {
                ViewUtil.goneViews(binding.ucLlAuth)
                ViewUtil.visibleViews(
                    binding.ucLlAccount,
                    binding.ucLlSetting,
                    binding.ucLlLogout,
                    binding.notificationLayout
                )
                // Clears the logout guard so the EventBus handlers update the switch again.
                this.isLogout = false
            }
            // Skipped users get the register/re-login entry points and settings, but no account,
            // logout or notification rows.
            ContentsManager.Preference.LoginType.SkipUser -> {
                ViewUtil.goneViews(
                    binding.ucLlAccount,
                    binding.ucLlLogout,
                    binding.notificationLayout
                )
                ViewUtil.visibleViews(
                    binding.ucLlAuth,
                    binding.ucLlSetting
                )
            }
            // Unregistered users have every section listed here hidden.
            ContentsManager.Preference.LoginType.NotRegistered -> {
                ViewUtil.goneViews(
                    binding.ucLlAccount, binding.ucLlAuth,
                    binding.ucLlSetting,
                    binding.ucLlLogout,
                    binding.notificationLayout
                )
            }
        }
    }

    /**
     * 各種ボタン処理
     */
    private fun initListener() {
        // run on the binding lets the views be named directly; this@UserCenterActivity is written
        // out wherever the Activity itself is needed as a context.
        binding.run {
            // 会員情報編集[メール、パスワード]
            ucTvMemberEdit.setOnClickListener {
                // The three account rows all open LoginActivity and differ only in the
                // AuthEvent.EventId bundled with it, which picks the flow shown there.
                val intent = Intent(this@UserCenterActivity, LoginActivity::class.java).apply {
                    putExtras(LoginActivity.newStartActivityBundle(AuthEvent.EventId.goAccountEdit))
                }
                startActivity(intent)
            }

            // 会員情報登録
            ucTvReg.setOnClickListener {
                val intent = Intent(this@UserCenterActivity, LoginActivity::class.java).apply {
                    putExtras(LoginActivity.newStartActivityBundle(AuthEvent.EventId.goRegisterMail))
                }
                startActivity(intent)
            }

            // login again
            ucTvRelogin.setOnClickListener {
                val intent = Intent(this@UserCenterActivity, LoginActivity::class.java).apply {
                    putExtras(LoginActivity.newStartActivityBundle(AuthEvent.EventId.goReLoginMail))
                }
                startActivity(intent)
            }

            // ログアウト
            ucTvLogout.setOnClickListener {
                val eventId = AuthEvent.EventId.goLogout
                // Logout starts no screen here; it posts an AuthEvent on the default EventBus
                // carrying the same bundle LoginActivity would receive.
                EventBus.getDefault().post(AuthEvent(
                    eventId, AuthEvent.EventType.none, LoginActivity.newStartActivityBundle(eventId), null
                ))
            }

            // 新推送消息
            enableNotificationSwitch.setOnCheckedChangeListener { _, isChecked ->
                SettingJob.changeKetchupPushMessageAndPushMessage(TAG, isChecked)
            }
            // The touch listener runs before the check change: if notifications are blocked at
            // system level, returning true on ACTION_DOWN consumes the touch so the switch does
            // not flip, and the permission flow starts instead. Returning false lets the normal
            // toggle happen, and its checked listener sends both push settings together through
            // SettingJob.
            enableNotificationSwitch.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (!checkSystemNotificationPermission()) {
                        requestNotificationPermission()
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }

            // 入店200円未満を有効化する
            enableEnterStoreLessThan200Switch.setOnCheckedChangeListener(object : SwitchCompatOnClickListener() {
                // Each change is written to StoreCache right away; unlike the deprecated push
                // switch there is no deferred save on pause.
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    super.onCheckedChanged(buttonView, isChecked)
                    StoreCache.cacheIsEnableEnterStoreLessThan200(isChecked)
                }
            })

            // reset用户usabilia数据
            enableResetLorroviaDataSwitch.setOnCheckedChangeListener(object : SwitchCompatOnClickListener() {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    super.onCheckedChanged(buttonView, isChecked)
                    // Written to SpUtil under the "always_reset_data" key on every toggle, true or
                    // false.
                    SpUtil.cache {
                        putBoolean("always_reset_data", isChecked)
                    }
                }
            })

            // 使用 MMR 测试数据
            testEnableMMRTestDataSwitch.setOnCheckedChangeListener(object: SwitchCompatOnClickListener() {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    super.onCheckedChanged(buttonView, isChecked)
                    // Turning MMR test data on also reveals the dataset spinner and the
                    // server-token rows; turning it off hides both, leaving the stored dataset and
                    // token as they were.
                    MMRDataSourceManager.setUseTestData(isChecked)
                    testEnableMMRTestDataSpinnerLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
                    testServerTokenLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
                }
            })

            // 帮助支持
            // FAQ
            tvSupportQa.setOnClickListener {
                // The FAQ page opens in WebViewFaqActivity with web storage and cookies allowed;
                // the terms, privacy and law pages below use WebViewActivity without those two
                // extras.
                val intent = Intent(this@UserCenterActivity, WebViewFaqActivity::class.java).apply {
                    putExtra("WEB_APP_FROM", FirebaseEvent.ContentType.screen_faq.value)
                    putExtra("WEB_APP_TITLE", getString(R.string.setting_support_faq))
                    putExtra("acceptWebStorage", true)
                    putExtra("acceptCookie", true)
                    putExtra("webAppUrl", getString(R.string.setting_url_f_and_q))
                }
                startActivity(intent)
            }
            // 问询
            tvSupportChat.setOnClickListener {
                // Chat support is not opened in a web screen of its own here; the URL is handed to
                // ScreenTransitionUtil.
                ScreenTransitionUtil.onClickThroughUrl(getString(R.string.setting_url_chat_support), false)
            }
            // 会費参照
            tvSupportKodo.setOnClickListener {
                // The flag is set even when checkIsLogin fails, so that onActivityResult can open
                // the Kodo page once after a later successful login result with request code 17.
                clickedToKodo = true

                if (checkIsLogin()) {
                    startActivityForResult(Intent(this@UserCenterActivity, KodoWebActivity::class.java), -1)
                }
            }
            // 应用 评价调研
            tvSupportRating.setOnClickListener {
                supportRating()
            }
            // 分享
            tvSupportShare.setOnClickListener {
                share()
            }
            // 开源库 协议
            tvInformationOpenSourceLicense.setOnClickListener {
                val intent = Intent(this@UserCenterActivity, OpenSourceLicenseActivity::class.java)
                startActivity(intent)
            }
            // 利用规约
            tvInformationTerms.setOnClickListener {
                val intent = Intent(this@UserCenterActivity, WebViewActivity::class.java).apply {
                    putExtra("WEB_APP_FROM", FirebaseEvent.ContentType.screen_terms_and_condition.value)
                    putExtra("WEB_APP_TITLE", getString(R.string.setting_information_terms))
                    putExtra("webAppUrl", getString(R.string.setting_url_terms_and_condition))
                }
                startActivity(intent)
            }
            // 隐私
            tvInformationPrivacyPolicy.setOnClickListener {
                val intent = Intent(this@UserCenterActivity, WebViewActivity::class.java).apply {
                    putExtra("WEB_APP_FROM", FirebaseEvent.ContentType.screen_privacy_policy.value)
                    putExtra("WEB_APP_TITLE", getString(R.string.setting_information_privacy_policy))
                    putExtra("webAppUrl", getString(R.string.setting_url_privacy_policy))
                }
                startActivity(intent)
            }
            tvLaw.setOnClickListener {
                val intent = Intent(this@UserCenterActivity, WebViewActivity::class.java).apply {
                    putExtra("WEB_APP_FROM", FirebaseEvent.ContentType.screen_privacy_policy.value)
                    putExtra("WEB_APP_TITLE", getString(R.string.setting_information_law))
                    putExtra("webAppUrl", getString(R.string.setting_url_law))
                }
                startActivity(intent)
            }
            // 已保存的card
            ucCreditCardEdit.setOnClickListener {
                // Card management needs a login: logged-out users go to the re-login flow and skip
                // the maintenance check.
                if (AuthenticationManager.isLoggedIn()) {
                    checkMopMaintenance(true)
                } else {
                    val intent = Intent(this@UserCenterActivity, LoginActivity::class.java).apply {
                        putExtras(LoginActivity.newStartActivityBundle(AuthEvent.EventId.goReLoginMail))
                    }
                    startActivity(intent)
                }
            }
            // 订单查询
            orderLayout.setOnClickListener {
                // The orders row goes straight to the maintenance check, with no login test in
                // this listener.
                checkMopMaintenance(false)
            }
        }
    }

    /**
     * Shows a bottom sheet with two choices, rating on Google Play or opening the contact sheet;
     * the sheet closes when hidden or when released after being dragged down past the threshold
     * below.
     */
    private fun supportRating() {
        // 自定义 BottomSheetDialog 布局
        val dialogView = View.inflate(this, R.layout.dialog_support_rating, null)

        // 配置 BottomSheetDialog
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setOnShowListener { }
        bottomSheetDialog.setContentView(dialogView)

        dialogView.findViewById<View>(R.id.support_rating_google_play).setOnClickListener {
            try {
                val appPackageName: String? = MyApplication.getContext().applicationInfo.packageName
                try {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        // The market: link is tried first to open the store app; if no activity
                        // handles it, the https store page is tried next, and any failure is only
                        // logged.
                        data = Uri.parse("market://details?id=$appPackageName")
                        addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                    }
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger.error("", "", e)
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${appPackageName}")))
                    } catch (e1: ActivityNotFoundException) {
                        Logger.error("", "", e)
                    }
                }
            } catch (e: Exception) {
                Logger.error("", "", e)
            }
        }
        // The contact sheet is opened before this sheet is dismissed, so the rating sheet closes
        // only after the contact sheet has been set up.
        dialogView.findViewById<View>(R.id.support_rating_inquiries).setOnClickListener {
            showContact()
            bottomSheetDialog.dismiss()
        }

        // 获取 BottomSheetBehavior 并设置回调
        val behavior = BottomSheetBehavior.from(dialogView.parent as View)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            // Latest slideOffset from onSlide; BottomSheetBehavior reports negative values while
            // the sheet is between its peek height and hidden.
            private var lastSlideOffset = 0f
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // 当 BottomSheetDialog 隐藏或向下滑动时，关闭对话框
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        bottomSheetDialog.dismiss()
                    }
                    // A sheet settling after a downward drag is dismissed: released at offset -0.3
                    // it is below -0.1 and closes, while at -0.05 it settles back and stays open.
                    BottomSheetBehavior.STATE_SETTLING ->
                        if (lastSlideOffset < -0.1f) {
                            bottomSheetDialog.dismiss()
                        }
                    else -> {} // 可根据需要处理其他状态
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                lastSlideOffset = slideOffset
            }
        })

        // bottom sheet 弹出高度
        behavior.peekHeight = MyApplication.getContext().dpToPx(487f).toInt()
        // Asks for a layout pass so the new peek height is in effect before the dialog is shown.
        dialogView.requestLayout()

        // 显示 BottomSheetDialog
        bottomSheetDialog.show()
    }

    /**
     * Builds a mailto intent carrying the subject and share text, and lists the apps that handle
     * it in an IntentPickerSheetView shown inside the layout's bottomSheet rather than the system
     * chooser.
     */
    private fun share() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // The recipient is left empty, so the user fills it in inside the chosen mail app.
            data = Uri.fromParts("mailto", "", null)
            // 文章标题
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.setting_openurl_subject));
            // 文章主体
            putExtra(Intent.EXTRA_TEXT, getString(R.string.setting_openurl_sharetext) + "\n" + getString(R.string.setting_openurl_sharewebsite));
        }

        // When an app is picked, the sheet closes first and then that app's concrete intent is
        // started; failures to start are logged, not shown.
        val intentPicker = IntentPickerSheetView(this, intent, "") { activityInfo ->
            binding.bottomSheet.dismissSheet()

            try {
                startActivity(activityInfo.getConcreteIntent(intent))
            }
            catch (e: ActivityNotFoundException) {
                Logger.error("", "", e)
            }
            catch (e: Exception) {
                Logger.error("", "", e)
            }
        }
        // Set the sort method for all the elements in the bottom sheet
        intentPicker.setSortMethod { lhs, rhs -> rhs.label.compareTo(lhs.label) }

        binding.bottomSheet.showWithSheetView(intentPicker)
    }

    /**
     * Opens a [BottomSheetDialog] with the support contact options.
     */
    private fun showContact() {
        // 自定义 BottomSheetDialog 布局
        val dialogView = View.inflate(this, R.layout.dialog_support_contact, null)

        // 配置 BottomSheetDialog
        val bottomSheetDialog = BottomSheetDialog(this)
        bottomSheetDialog.setOnShowListener { }
        bottomSheetDialog.setContentView(dialogView)

        // The page URL is built inside ContentsManager.getLocalUserConfig's callback because it
        // needs the member id from that config.
        dialogView.findViewById<View>(R.id.support_contact_apps).setOnClickListener {
            ContentsManager.getLocalUserConfig {
                try {
                    val intent =
                        Intent(this@UserCenterActivity, WebViewActivity::class.java).apply {
                            putExtra("WEB_APP_TITLE", getString(R.string.setting_evaluate_appbutton02))
                            putExtra("acceptCookie", true)
                            putExtra("acceptWebStorage", true)
                            // buildUpon keeps whatever the base contact URL already has and
                            // appends these query parameters in the order written.
                            putExtra("webAppUrl", Uri.parse(getString(R.string.support_contact_url)).buildUpon().apply {
                                appendQueryParameter("channelId", "NGLP")
                                appendQueryParameter("00N2800000D1CQt", it.memberId)
                                // OS
                                appendQueryParameter("00N2800000D1COs", "Android")
                                // system version
                                appendQueryParameter("00N2800000D1CPC", Build.VERSION.RELEASE)
                                // APP version
                                appendQueryParameter("00N2800000D1CQA", MyApplication.getContext().appVersion)
                                appendQueryParameter("m", "1")
                            }.build().toString())
                        }
                    startActivity(intent)

                    // The sheet is dismissed only after startActivity returns; if building the URL
                    // or starting the screen throws, the error is logged and the sheet stays open.
                    bottomSheetDialog.dismiss();
                } catch (e: Exception) {
                    Logger.error("", "", e)
                }
            }
        }

        // 获取 BottomSheetBehavior 并设置回调
        val behavior = BottomSheetBehavior.from(dialogView.parent as View)
        behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            private var lastSlideOffset = 0f
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // 当 BottomSheetDialog 隐藏或向下滑动时，关闭对话框
                    BottomSheetBehavior.STATE_HIDDEN -> {
                        bottomSheetDialog.dismiss()
                    }
                    // Same rule as the rating sheet: released after dragging below offset -0.1,
                    // the sheet is dismissed.
                    BottomSheetBehavior.STATE_SETTLING ->
                        if (lastSlideOffset < -0.1f) {
                            bottomSheetDialog.dismiss()
                        }
                    else -> {} // 可根据需要处理其他状态
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                lastSlideOffset = slideOffset
            }
        })

            // bottom sheet 弹出高度
        behavior.peekHeight = MyApplication.getContext().dpToPx(487f).toInt()
        dialogView.requestLayout()

        // 显示 BottomSheetDialog
        bottomSheetDialog.show()
    }

    /**
     * Wires the listeners, sets the toolbar title and its finish target, then creates
     * RxPermissions; until this runs, requestNotificationPermission skips the runtime request.
     */
    override fun init(savedInstanceState: Bundle?) {
        initListener()
        binding.run {
            tvInformationVersion.text = "5.5.70(1389)"
            //タイトル表示
            mcdToolBar
                .setTitle(R.string.setting_title)
                .setFinishActivity(this@UserCenterActivity)
        }
        rxPermissions = RxPermissions(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All four conditions are needed: request code 17 with RESULT_OK, a user who is now logged
        // in, and a prior tap on the Kodo row. The flag is cleared first so a repeated result
        // cannot reopen the page.
        if (requestCode == 17 && resultCode == RESULT_OK && AuthenticationManager.isLoggedIn() && clickedToKodo) {
            clickedToKodo = false

            startActivityForResult(Intent(this@UserCenterActivity, KodoWebActivity::class.java), -1)
        }
    }

    /**
     * Disposing ends a pending permission subscription so its callback cannot run after the
     * activity is gone.
     */
    override fun onDestroy() {
        if (compositeDisposable != null) {
            compositeDisposable!!.dispose()
        }
        super.onDestroy()
    }

    /**
     * Sends any pending change of the deprecated push switch when the screen goes to the
     * background; see doChange.
     */
    override fun onPause() {
        super.onPause()
        doChange()
    }

    /**
     * Runs on the main thread because it sets the switch. The switch is on only if system
     * notifications are allowed and both receiveKetchupPushNotifications and deprecatedPushMessage
     * are true: allowed, true, false gives off. Changing isChecked here also fires the switch's
     * checked listener, which sends that value through SettingJob.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushMessageUpdateEvent(event: PushMessageUpdateEvent) {
        // Ignored after logout so a late config update cannot turn the switch back on.
        if (isLogout) return
        val userConfig = event.userConfig;
        // ここにきた場合、プッシュ通知リストは既に更新しています。
        // UIをアップデートだけ
        binding.enableNotificationSwitch.isChecked = checkSystemNotificationPermission() && userConfig.receiveKetchupPushNotifications && userConfig.deprecatedPushMessage
    }

    override fun onResume() {
        super.onResume()

        // Visibility is rebuilt before the sync is requested, so the sections match the stored
        // login type right away.
        initMenu()

        // A sync is requested on every resume; in this class the switch is changed only by the two
        // EventBus handlers, not by this call.
        SettingJob.syncUserConfig(TAG)

        // トラッキングメッセージの送信
        TrackUtil.trackAccountSetting(activity = this)

        // 检查权限状况
        checkRequestPermissionResult()
    }

    /**
     * Same rule as onPushMessageUpdateEvent: system permission plus both push flags must be true,
     * and nothing changes while isLogout is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSettingUpdateEvent(event: SettingUpdateEvent) {
        if (isLogout) return
        val userConfig = event.userConfig;

        // ここにきた場合、プッシュ通知リストは既に更新しています。
        // UIをアップデートだけ
        binding.enableNotificationSwitch.isChecked = checkSystemNotificationPermission() && userConfig.receiveKetchupPushNotifications && userConfig.deprecatedPushMessage
    }

    override fun setupMenu() {
        // initMenu turns off both push settings and raises isLogout before the base class's
        // setupMenu runs.
        initMenu(isLogout = true)
        super.setupMenu()
    }

    fun showMopMaintenance() {
        // Shows the maintenance dialog through DialogUtils with this activity as its host.
        DialogUtils.showMopMaintenanceDialog(this)
    }

    /**
     * Shows the loading overlay, then asks ProductManager for the maintenance state; every
     * listener outcome hides the overlay again. isToCard chooses between card management and the
     * order list.
     */
    private fun checkMopMaintenance(isToCard: Boolean) {
        // 显示 mop 维护 loading
        binding.loadingContainer.show(300)

        ProductManager.checkMaintenance(object: ProductManager.MopStateListener{
            override fun offLine() {
                // mop off
                showMopMaintenance()
                // Offline shows the maintenance dialog and hides the limitation overlay, and no
                // screen is opened.
                showMopLimitionLayout(false)
                binding.loadingContainer.hide()
            }

            // Limited mode shows the blur overlay instead of opening a screen.
            override fun limition(isShowDialog: Boolean) {
                // mop limition
                showMopLimitionLayout(true)
                binding.loadingContainer.hide()
            }

            override fun onLine() {
                // mop online
                binding.loadingContainer.hide()
                // The card row opens CardManageActivity; the orders row opens OrdersActivity when
                // overflow config is in use, otherwise OrderListActivity.
                if (isToCard) {
                    startActivityForResult(Intent(this@UserCenterActivity, CardManageActivity::class.java), -1)
                }
                else if (OverflowConfig.usingOverflow()) {
                    startActivityForResult(Intent(this@UserCenterActivity, OrdersActivity::class.java), -1)
                }
                else {
                    startActivityForResult(Intent(this@UserCenterActivity, OrderListActivity::class.java), -1)
                }
            }

            // A failed check shows the request-error dialog and opens no screen.
            override fun requestError() {
                // mop 网络错误处理
                binding.loadingContainer.hide()
                DialogUtils.showRequestErrorDialog(this@UserCenterActivity)
            }
        })
    }

    /**
     * ProductManager gets the root layout plus the blur view and close button found by id under
     * the binding root, and shows or hides the overlay from those.
     */
    private fun showMopLimitionLayout(isShow: Boolean) {
        ProductManager.showMopLimitionLayout(
            isShow,
            this@UserCenterActivity,
            binding.rootLayout,
            binding.root.findViewById<BlurView>(R.id.mopBlurView),
            binding.root.findViewById<View>(R.id.ivMopLimitionClose)
        )
    }

    /**
     * 没有通知权限 引导用户到系统设置权限的悬浮窗 开启通知权限
     */
    private fun showRequestPermissionDialog() {
        // Only the OK button has an action: it marks the request and opens this app's system
        // details page; cancel only closes the dialog.
        DialogUtils.showTwoButtonsAlertDialog(
            context = this@UserCenterActivity,
            titleText = getString(R.string.account_notification_permission_title),
            messageText = getString(R.string.account_notification_permission_message),
            okButtonText = getString(R.string.account_notification_permission_positive),
            okButtonClickAction = {
                // 事件: 许可に対する変更ページに遷移
                // 记录任务状态 检查权限状况
                isRequestPermission = true
                try {
                    // The flag is set before the try, so it stays set even if the settings page
                    // cannot be opened, and the next onResume still checks and clears it.
                    val intent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", packageName, null)
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    Logger.error("", "", e)
                }
            },
            cancelButtonText = getString(R.string.account_notification_permission_negative)
        )
    }

    /**
     * 通过 RxPermission 在 Android 13 请求通知权限
     * 1. 若权限通过 开启推送通知
     * 2. 若被拒绝 引导用户到系统设置
     */
    @RequiresApi(33)
    private fun requestNotificationPermission() {
        // The runtime check matches the annotation: below API 33 there is no runtime notification
        // permission to request, so only the settings dialog is offered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // A new container is made on each call and replaces the field, so onDestroy disposes
            // only the latest request.
            compositeDisposable = CompositeDisposable()
            rxPermissions?.also {
                // A grant takes the same steps as checkRequestPermissionResult (tracking, saving
                // to Firebase, enabling both push settings); a denial shows the settings dialog
                // whether or not a rationale would be shown.
                compositeDisposable?.add(
                    it.requestEachCombined(Manifest.permission.POST_NOTIFICATIONS).subscribe { permission ->
                        if (permission.granted) {
                            // turn on push notification
                            TrackUtil.notification(permission.granted)
                            FirebaseManager.saveNotificationPermission()
                            SettingJob.changeKetchupPushMessageAndPushMessage(TAG, true)
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            showRequestPermissionDialog()
                        } else {
                            showRequestPermissionDialog()
                        }
                    }
                )
            }
        } else {
            showRequestPermissionDialog()
        }
    }

    /**
     * Fills the test dataset spinner with the enum names in declaration order, so a spinner
     * position is also an index into datasets, which is how a selection maps back.
     */
    private fun setupDatasetSpinner() {
        val datasets = TestServer.Dataset.values()
        val datasetDisplayNames = datasets.map { it.name }.toTypedArray()

        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_spinner_item,
            datasetDisplayNames
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.testMmrTestDatasetSpinner.adapter = adapter

        // Set current selection
        val currentIndex = datasets.indexOf(MMRDataSourceManager.getCurrentDataset())
        // indexOf returns -1 when the current dataset is not in the array; the spinner then keeps
        // its default first item.
        if (currentIndex >= 0) {
            binding.testMmrTestDatasetSpinner.setSelection(currentIndex)
        }

        // Handle selection changes
        binding.testMmrTestDatasetSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedDataset = datasets[position]
                // setSelection and the first layout both trigger onItemSelected, and this check
                // keeps them from switching to the dataset that is already current.
                if (selectedDataset != MMRDataSourceManager.getCurrentDataset()) {
                    MMRDataSourceManager.switchDataset(selectedDataset)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * Shows the stored token; the button saves the trimmed text, which may be empty, shows a toast
     * and restarts the app through its launch intent.
     */
    private fun setupTestServerToken() {
        val token = TestSettingsManager.getServerToken()
        binding.testServerTokenEditText.setText(token)

        binding.testServerTokenButton.setOnClickListener {
            val newToken = binding.testServerTokenEditText.text.toString().trim()
            TestSettingsManager.setServerToken(newToken)
            Toast.makeText(this, "TestServer token updated", Toast.LENGTH_SHORT).show()

            // Restart the app
            val intent = packageManager.getLaunchIntentForPackage(packageName)
            // CLEAR_TOP with NEW_TASK starts the launch activity in a task with the activities
            // above it cleared.
            intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // This screen finishes before the launch activity starts, so it is not left behind on
            // the stack.
            finish()
            startActivity(intent)
        }
    }
}
