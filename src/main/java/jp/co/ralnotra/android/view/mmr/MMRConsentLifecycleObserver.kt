/*
 * Runs the consent check and shows the consent dialogs for the whole app by watching activity
 * lifecycle callbacks and login events. A check starts when the app comes to the foreground while
 * logged in, or shortly after an AuthSuccessEvent; checkAndPostEvent asks MMRConsentManager for
 * tags and posts them as a sticky MMRConsentCheckEvent on the default EventBus.
 * checkAndShowConsentDialog then reads that sticky event on the resumed activity and shows the
 * first-layer terms/privacy dialog, then the second-layer RewardsTermsUpdateDialogFragment. The
 * sticky event's consumed flags record progress between steps, and the showing/processing fields
 * stop a dialog from opening twice. For onLoggedIn to fire, the instance must be registered with
 * EventBus as well as for activity callbacks.
 */
package jp.co.ralnotra.android.view.mmr

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.event.login.AuthSuccessEvent
import jp.co.ralnotra.android.event.mmr.MMRConsentCheckEvent
import jp.co.ralnotra.android.main.MyApplication
import jp.co.ralnotra.android.model.mmr.MMRState
import jp.co.ralnotra.android.overflow.network.repositorys.MMRRepository
import jp.co.ralnotra.android.overflow.utils.WebPageManager
import jp.co.ralnotra.android.overflow.view.product.RewardsTermsUpdateDialogFragment
import jp.co.ralnotra.android.util.Logger
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.login.LoginActivity
import jp.co.ralnotra.android.view.mop.auth.AuthenticationManager
import jp.co.ralnotra.android.wmop.network.Results
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mcdonalds.basic.McdonaldsJapanHomeActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MMRConsentLifecycleObserver - MMR 同意ダイアログ表示用のライフサイクルオブザーバ
 *
 * 機能：
 * 1. ログインイベント時、ヒットしたら急速に出せる事
 * 2. アプリ起動直後、権限判定をしている時に、ヒットしたら急速に出せる事
 * 3. フォアグラウンド復帰時に、ヒットしたら急速に出せる事
 *
 * 動作：
 * - チェック完了後、条件に合致するデータがあれば MMRConsentCheckEvent を sticky イベントとして送信
 * - 現在 Activity が存在し、対象外（LoginActivity/McdonaldsJapanHomeActivity 以外）かつ FragmentActivity なら少し遅らせて処理実行
 * - それ以外（Activity が無い／ライフサイクル途中 等）は次回 Activity 再開時に処理される sticky イベントに委ねる
 */
class MMRConsentLifecycleObserver : Application.ActivityLifecycleCallbacks {

    /**
     * All guard flags live on this single instance, so the whole app shares one set of them. The
     * lint suppression covers the Activity references held in currentActivity and
     * firstLayerActivity, which are cleared on pause and destroy.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        val instance: MMRConsentLifecycleObserver = MMRConsentLifecycleObserver()
    }

    // 処理中フラグ（二重実行防止）
    private var isFirstLayerProcessing = false
    /**
     * Set as soon as showSecondLayerDialog starts and cleared only in the fragment's result
     * callback, so a resume in the meantime cannot open a second copy.
     */
    private var isSecondLayerProcessing = false

    // ダイアログ表示中フラグ（ガード）
    private var isFirstLayerShowing = false
    /**
     * Unlike the first-layer flag, this one is not reset in onActivityDestroyed; only the
     * fragment's result callback clears it.
     */
    private var isSecondLayerShowing = false

    // 最新の Activity
    private var currentActivity: Activity? = null

    // 1st layer ダイアログを表示している Activity（破棄時に表示中フラグを戻すため）
    private var firstLayerActivity: Activity? = null

    /**
     * Runs on the main dispatcher, so coroutine work, posted handlers and lifecycle callbacks all
     * touch the flag fields on the same thread.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityDestroyed(activity: Activity) {
        // The first-layer dialog goes away with its activity, so the next resume may show it again.
        if (firstLayerActivity == activity) {
            firstLayerActivity = null
            isFirstLayerShowing = false
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    /**
     * currentActivity holds only a resumed activity. Between a pause and the next resume it is
     * null, and checkAndPostEvent then leaves the sticky event for this method to show later.
     */
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // Activity 再表示時にもダイアログ表示を試みる
        if (!(activity is McdonaldsJapanHomeActivity || activity is LoginActivity)) {
            if (activity is FragmentActivity) {
                checkAndShowConsentDialog(activity)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        if (currentActivity == activity) currentActivity = null
    }

    /**
     * Counts started activities minus stopped ones. A move from 0 to 1 means the app has just come
     * to the foreground.
     */
    private var runningActivityCount = 0
    private var hasCheckedOnForeground = false

    override fun onActivityStarted(activity: Activity) {
        // Example: returning from the background moves the count from 0 to 1 with prevCount 0, so
        // the check runs if the user is logged in; a second activity moving it from 1 to 2 does
        // nothing. If the user is not logged in, the flag stays false, and the later login check
        // comes through onLoggedIn.
        val prevCount = runningActivityCount
        runningActivityCount++

        // アプリ起動中のフラグ（hasCheckedOnForeground）によって、重複呼び出しを抑止する。
        if (prevCount == 0 && !hasCheckedOnForeground) {
            if (AuthenticationManager.isLoggedIn()) {
                hasCheckedOnForeground = true
                // 起動時もフォアグラウンド復帰時も、MMRConsent を取りに行く。
                coroutineScope.launch {
                    try {
                        checkAndPostEvent(activity.applicationContext)
                    } catch (e: Exception) {
                        Logger.error("MMRConsent", "Foreground check failed", e)
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        // Clamping at 0 keeps the count from going negative if a stop arrives without a counted
        // start, so the next 0-to-1 start is still detected.
        runningActivityCount--
        if (runningActivityCount <= 0) {
            runningActivityCount = 0
            // 最後の Activity が停止したタイミングでフラグを戻す（次回起動時に再チェック可能にする）
            hasCheckedOnForeground = false
        }
    }

    // ログイン直後の確認
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    fun onLoggedIn(@Suppress("UNUSED_PARAMETER") event: AuthSuccessEvent) {
        // The 500 ms delay lets the login flow move on before the check runs; the work itself then
        // runs in the main-thread scope.
        Handler(Looper.getMainLooper()).postDelayed({
            coroutineScope.launch {
                try {
                    // If getContext returns null, the !! below throws, and the outer catch logs
                    // and records it.
                    val context = MyApplication.getContext()

                    // MMRState が未取得であれば先に取得する
                    if (MMRState.getCached() == null && AuthenticationManager.isLoggedIn()) {
                        try {
                            when (val result = MMRRepository.fetchMMRState()) {
                                is Results.Success -> {
                                    MMRState.updateCache(result.data, false)
                                }
                                is Results.Failure -> {
                                    Logger.error("MMRConsent", "Failed to fetch MMRState after login: ${result.error.message}")
                                }
                            }
                        } catch (e: Exception) {
                            Logger.error("MMRConsent", "Exception fetching MMRState after login", e)
                        }
                    }

                    checkAndPostEvent(context!!)
                } catch (e: Exception) {
                    Logger.error("MMRConsent", "Login consent check failed", e)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }, 500)
    }

    /**
     * MMRイベントをチェックして EventBus に送信
     */
    suspend fun checkAndPostEvent(context: Context) {
        // Early debounce for the consent check itself.
        // すでに処理中（未消化の sticky イベント）がある場合は新規チェックをスキップする。
        val pending = EventBus.getDefault().getStickyEvent(MMRConsentCheckEvent::class.java)
        // A pending sticky event that is not fully consumed means dialogs from an earlier check
        // are still outstanding. Returning keeps its consumed flags instead of replacing it with a
        // fresh event whose flags are both false.
        if (pending != null && !pending.isFullyConsumed()) {
            return
        }

        val tagsList = MMRConsentManager.check()

        // An empty list means nothing needs consent, so any leftover sticky event is removed and
        // checkAndShowConsentDialog will find nothing to show.
        if (tagsList.isEmpty()) {
            // 該当無し -> sticky イベントは不要（既存があれば削除）
            EventBus.getDefault().removeStickyEvent(MMRConsentCheckEvent::class.java)
            return
        }

        // LocalDate.toString gives the ISO yyyy-MM-dd form, taken in the Asia/Tokyo zone rather
        // than the device's zone.
        val dateStr = getTodayDateJST()
        // The event starts with both layers unconsumed. postSticky replaces any earlier sticky
        // event of the same class.
        val event = MMRConsentCheckEvent(tagsList, dateStr, false, false)
        EventBus.getDefault().postSticky(event)

        // ★ UI Thread (Main Thread) に切り替えてダイアログ表示へ
        withContext(Dispatchers.Main) {
            // With no resumed activity, the posted sticky event waits, and the next
            // onActivityResumed shows it.
            val activeActivity = currentActivity ?: return@withContext

            if (activeActivity !is McdonaldsJapanHomeActivity &&
                activeActivity !is LoginActivity &&
                activeActivity is FragmentActivity
            ) {
                // After 400 ms the dialog is shown only if the same activity is still the resumed
                // one. If the user has moved on, the new activity's onActivityResumed has already
                // made its own attempt.
                Handler(Looper.getMainLooper()).postDelayed({
                    // 自身が最前面にいる場合のみ実行 (Activity遷移中に実行しないようにするため)
                    val top = currentActivity
                    if (top == activeActivity && top is FragmentActivity) {
                        checkAndShowConsentDialog(top)
                    }
                }, 400)
            }
        }
    }

    /**
     * Sticky イベントを確認し、条件を満たせば対応するダイアログを表示する
     */
    private fun checkAndShowConsentDialog(activity: FragmentActivity) {
        // A finishing or destroyed activity cannot host a dialog. After state is saved, a fragment
        // transaction would throw, so both cases wait for a later resume.
        if (activity.isFinishing || activity.isDestroyed) return
        if (activity.supportFragmentManager.isStateSaved) return

        val sticky = EventBus.getDefault().getStickyEvent(MMRConsentCheckEvent::class.java) ?: return

        // 両層とも同意済みならスティッキーを除去して終了
        if (sticky.isFullyConsumed()) {
            EventBus.getDefault().removeStickyEvent(sticky)
            return
        }

        // 1回目層（ConsentTag 用）
        val (dialogType, needMmr) = MMRConsentManager.dialogType(sticky.tags)
        if (dialogType != ConsentDialogType.none) {
            // 既に表示中でなく、かつ 1st layer 未同意のときのみ
            if (!sticky.firstLayerConsumed && !isFirstLayerShowing && !isFirstLayerProcessing) {
                isFirstLayerShowing = true
                firstLayerActivity = activity
                showFirstLayerDialog(activity, sticky, dialogType, needMmr)
                // Returning here means the two layers never show at once; after agreement, the
                // second layer is reached by calling this method again.
                return
            }
        }

        // 2回目層（MMRステート用）
        val needSecondLayerOnly = sticky.tags.any {
            it == ConsentTag.termsAndServices || it == ConsentTag.privacyPolicy
        }.not()
        if (
            needMmr &&
            (sticky.firstLayerConsumed || needSecondLayerOnly) && // 1stが不要か既に完了
            !sticky.secondLayerConsumed &&
            !isSecondLayerShowing &&
            !isSecondLayerProcessing
        ) {
            isSecondLayerShowing = true
            showSecondLayerDialog(activity, sticky)
        }
    }


    /**
     * ConsentDialogTypeに応じたタイトルとメッセージを取得
     */
    private fun getTitleAndMessageForDialogType(context: Context, dialogType: ConsentDialogType): Pair<String, String> {
        // none, or any other type, yields empty title and message.
        return when (dialogType) {
            ConsentDialogType.termsConditionsAndPrivacyPolicy -> {
                Pair(
                    context.getString(R.string.mmr_consent_terms_privacy_title),
                    context.getString(R.string.mmr_consent_terms_privacy_message)
                )
            }
            ConsentDialogType.termsAndConditions -> {
                Pair(
                    context.getString(R.string.mmr_consent_terms_only_title),
                    context.getString(R.string.mmr_consent_terms_only_message)
                )
            }
            ConsentDialogType.privacyPolicy -> {
                Pair(
                    context.getString(R.string.mmr_consent_privacy_only_title),
                    context.getString(R.string.mmr_consent_privacy_only_message)
                )
            }
            else -> Pair("", "")
        }
    }

    /**
     * 本日の日付を JST で取得
     */
    private fun getTodayDateJST(): String {
        return java.time.LocalDate.now(java.time.ZoneId.of("Asia/Tokyo")).toString()
    }

    private fun showFirstLayerDialog(
        activity: FragmentActivity,
        sticky: MMRConsentCheckEvent,
        dialogType: ConsentDialogType,
        needMmr: Boolean
    ) {
        // Only terms and privacy tags go to agree; any other tags are left for the second layer.
        val tags = sticky.tags.filter {
            it == ConsentTag.termsAndServices || it == ConsentTag.privacyPolicy
        }
        val (title, message) = getTitleAndMessageForDialogType(activity, dialogType)
        // Each entry pairs a keyword resource string with an action that opens the matching page
        // in a web view; none adds no entries.
        val linkMap = mutableMapOf<String, Runnable>()
        when (dialogType) {
            ConsentDialogType.termsConditionsAndPrivacyPolicy -> {
                linkMap[activity.getString(R.string.mmr_consent_terms_keywords)] = Runnable {
                    WebPageManager.openTermsWebView(activity)
                }
                linkMap[activity.getString(R.string.mmr_consent_privacy_keywords)] = Runnable {
                    WebPageManager.openPrivacyWebView(activity)
                }
            }
            ConsentDialogType.termsAndConditions -> {
                linkMap[activity.getString(R.string.mmr_consent_terms_keywords)] = Runnable {
                    WebPageManager.openTermsWebView(activity)
                }
            }
            ConsentDialogType.privacyPolicy -> {
                linkMap[activity.getString(R.string.mmr_consent_privacy_keywords)] = Runnable {
                    WebPageManager.openPrivacyWebView(activity)
                }
            }
            ConsentDialogType.none -> {}
        }

        // Declared before assignment so the button action can dismiss its own dialog. The dialog
        // cannot be closed without pressing the button.
        var firstLayerDialog: AlertDialog? = null
        firstLayerDialog = DialogUtils.showOneButtonAlertDialogWithLinks(
            activity,
            titleText = title,
            messageText = message,
            buttonText = activity.getString(R.string.rewards_consent_agree_update_button),
            isCanBeClosed = false,
            links = linkMap,
            buttonClickAction = {
                if (!isFirstLayerProcessing) {
                    isFirstLayerProcessing = true

                    coroutineScope.launch {
                        val agreeResult = MMRConsentManager.agree(tags)
                        when (agreeResult) {
                            is Results.Success -> {
                                // Whatever the result, the dialog is dismissed, the first layer is
                                // marked consumed, and both flags are reset. The branches differ
                                // only in logging and in whether the sticky event is removed
                                // explicitly.
                                val shouldMarkConsumed = agreeResult.data

                                if (shouldMarkConsumed) {
                                    firstLayerDialog?.dismiss()

                                    val updated = sticky.markFirstLayerConsumed()
                                    EventBus.getDefault().postSticky(updated)
                                    isFirstLayerShowing = false
                                    isFirstLayerProcessing = false

                                    // The 300 ms repost runs checkAndShowConsentDialog again with
                                    // the updated sticky event, which now passes the
                                    // firstLayerConsumed test for the second layer. Without a
                                    // second layer, markTodayCompleted removes the sticky event
                                    // that was just posted.
                                    if (needMmr) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            checkAndShowConsentDialog(activity)
                                        }, 300)
                                    } else {
                                        markTodayCompleted(activity)
                                    }
                                } else {
                                    // Consents are empty or config is missing.
                                    Logger.error("MMRConsent", "First layer agree returned false (empty tags or config), but user clicked agree button")
                                    
                                    // Close the dialog and remove sticky event if no MMR is needed
                                    firstLayerDialog?.dismiss()
                                    val updated = sticky.markFirstLayerConsumed()
                                    EventBus.getDefault().postSticky(updated)
                                    isFirstLayerShowing = false
                                    isFirstLayerProcessing = false

                                    if (needMmr) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            checkAndShowConsentDialog(activity)
                                        }, 300)
                                    } else {
                                        EventBus.getDefault().removeStickyEvent(MMRConsentCheckEvent::class.java)
                                        markTodayCompleted(activity)
                                    }
                                    FirebaseCrashlytics.getInstance()
                                        .recordException(Throwable("MMRConsent first layer agree returned false: tags=$tags"))
                                }
                            }
                            is Results.Failure -> {
                                firstLayerDialog?.dismiss()

                                // API 呼び出し自体が失敗した場合でも、ユーザーは「同意」のアクションを行っているため消化済みとする
                                val updated = sticky.markFirstLayerConsumed()
                                EventBus.getDefault().postSticky(updated)
                                isFirstLayerShowing = false
                                isFirstLayerProcessing = false

                                if (needMmr) {
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        checkAndShowConsentDialog(activity)
                                    }, 300)
                                } else {
                                    // MMR が不要であれば、API 通信の失敗に関係なく、ここで処理を完了させる
                                    EventBus.getDefault().removeStickyEvent(MMRConsentCheckEvent::class.java)
                                    markTodayCompleted(activity)
                                }

                                Logger.error("MMRConsent", "First layer agree failed: ${agreeResult.error.message}")
                                FirebaseCrashlytics.getInstance().recordException(
                                    Throwable("MMRConsent first layer agree failed: ${agreeResult.error.message}")
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The processing flag is set before the fragment shows, and both second-layer flags are
     * cleared in its callback whatever the outcome.
     */
    private fun showSecondLayerDialog(
        activity: FragmentActivity,
        sticky: MMRConsentCheckEvent
    ) {
        isSecondLayerProcessing = true

        val fragmentManager = activity.supportFragmentManager

        RewardsTermsUpdateDialogFragment.show(fragmentManager) { wasUpdated ->
            if (wasUpdated) {
                // The consumed event is posted, but markTodayCompleted then removes every sticky
                // event of this class, so the next check starts fresh.
                val updated = sticky.markSecondLayerConsumed()
                EventBus.getDefault().postSticky(updated)
                markTodayCompleted(activity)
            } else {
                Logger.error("MMRConsent", "Second layer agree failed")
                // 既存の sticky を削除
                EventBus.getDefault()
                    .removeStickyEvent(MMRConsentCheckEvent::class.java)

                FirebaseCrashlytics.getInstance().recordException(
                    Throwable("MMRConsent second layer agree failed")
                )
            }

            isSecondLayerShowing = false
            isSecondLayerProcessing = false
        }
    }

    /**
     * 全処理終了処理：データをクリアして次回のチェックをリフレッシュさせる
     */
    fun markTodayCompleted(context: Context) {
        // すべての sticky イベントを削除
        EventBus.getDefault().removeStickyEvent(MMRConsentCheckEvent::class.java)
    }
}
