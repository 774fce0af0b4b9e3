/*
 * Decides whether to show an app-upgrade dialog by comparing this build's version code with the
 * remote force-update config, and by matching the config's module to the calling screen type.
 * check applies those filters and the once-shown flag, then hands off to showDialog. showDialog
 * builds a one-button dialog when the update is forced and a two-button, dismissable dialog
 * otherwise; the update button opens config.url. The dialog is kept in a shared field so
 * upgradeDialogShowing can report whether it is still up.
 */
package jp.co.ralnotra.android.util

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import jp.co.ralnotra.android.BuildConfig
import jp.co.ralnotra.android.R
import jp.co.ralnotra.android.mds.MdsMainActivity
import jp.co.ralnotra.android.overflow.view.store.StoreFinderActivity
import jp.co.ralnotra.android.util.dialog.DialogUtils
import jp.co.ralnotra.android.view.home.MainActivity

object ForceUpgradeManager {

    /**
     * Set to true only by showDialog when it is called with a MainActivity; once true, check shows
     * no more dialogs.
     */
    public var isHasBeenDisplayUpgradeDialog = false

    enum class ForceUpgradePageType {
        Main, Stores, DeliveryEntry
    }

    fun check(activity: Activity?, forceUpgradePageType:ForceUpgradePageType) {
        val config = RemoteConfigManager.forceUpdate()
        if (config != null && BuildConfig.VERSION_CODE < config.version) {
            // While an upgrade dialog is up, the store finder returns the user to MainActivity
            // instead of showing another dialog.
            if (activity is StoreFinderActivity && upgradeDialogShowing()) {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                return
            }

            if (!isHasBeenDisplayUpgradeDialog) {
                when (forceUpgradePageType) {
                    ForceUpgradePageType.Main -> {
                        // Example: module Mop shows the dialog on Stores but not on Main or
                        // DeliveryEntry, while All shows it on every page type.
                        if (config.module == UpgradeModule.All) {
                            showDialog(activity, config)
                        }
                    }
                    ForceUpgradePageType.Stores -> {
                        if (config.module == UpgradeModule.All || config.module == UpgradeModule.Mop) {
                            showDialog(activity, config)
                        }
                    }
                    ForceUpgradePageType.DeliveryEntry -> {
                        if (config.module == UpgradeModule.All || config.module == UpgradeModule.Delivery) {
                            showDialog(activity, config)
                        }
                    }
                }
            }
        }
    }

    private var dialog: Dialog? = null

    private fun showDialog(activity: Activity?, config: ForceUpgradeConfig) {
        val runnable = Runnable {
            try {
                activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(config.url)))
            } catch (e: ActivityNotFoundException) {
                Logger.error("", "", e)
            }
        }

        if (activity == null) {
            return
        }

        if (config.isForce) {
            dialog = DialogUtils.showOneButtonAlertDialog(activity, config.title, config.message, activity.getString(R.string.app_update_button_title), runnable, false)
        } else {
            dialog = DialogUtils.showTwoButtonsAlertDialog(
                    activity, config.title, config.message,
                    activity.getString(R.string.app_update_button_title),
                    runnable,
                    activity.getString(R.string.forceupgrade_close),
                    null, true
            )
        }
        TrackUtil.forceUpgrade()

        if (activity is MainActivity) {
            isHasBeenDisplayUpgradeDialog = true
        }

        // MainActivity is started from the latest activity unless the dialog belongs to
        // MdsMainActivity for the Delivery module or MainActivity is already on top.
        if ((activity is MdsMainActivity && config.module == UpgradeModule.Delivery) || DumbActivityLifecycleCallbacks.getInstance().latestActivity() is MainActivity) {
            // show dialog above main.
        } else {
            DumbActivityLifecycleCallbacks.getInstance().latestActivity()?.startActivity(Intent(activity, MainActivity::class.java))
        }
    }

    fun upgradeDialogShowing(): Boolean = (dialog != null && dialog!!.isShowing)
}
