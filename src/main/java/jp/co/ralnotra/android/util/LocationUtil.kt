package jp.co.ralnotra.android.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import jp.co.ralnotra.android.R

/**
 * Stateless helpers for location permission checks and for comparing location fixes. They can be
 * called from any screen.
 */
object LocationUtil {

    /**
     * Two minutes in milliseconds (1000 * 60 * 2 = 120000), the same unit as the Location.time
     * difference it is compared against.
     */
    private const val TWO_MINUTES = 1000 * 60 * 2

    @SuppressLint("CheckResult")
    private fun checkLocationPermissionAndroid11(
        rxPermissions: RxPermissions,
        activity: Activity?,
        onGranted: (isGranted: Boolean, isOpenSetting: Boolean) -> Unit
    ) {
        // The combined result is granted only when every listed permission is granted. A user who
        // allows only approximate location therefore lands in one of the later branches.
        rxPermissions.requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        ).subscribe { permission ->
            if (permission.granted) {
                // `permission.name` is granted
                onGranted(true, true)
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
                onGranted(false, true)
            } else {
                // Denied permission with ask never again
                // Need to go to the settings

                val isGranted = checkLocationPermissionIsGranted(activity)
                // Re-checks the current grant state, because on API 31 and above
                // checkLocationPermissionIsGranted accepts coarse alone even though the combined
                // request was not fully granted.
                if (isGranted) {
                    onGranted(true, true)
                } else {
                    // The second flag is false only here, when nothing counts as granted and no
                    // rationale is due, so the system prompt will not appear again.
                    onGranted(false, false)
                }

            }
        }
    }

    @SuppressLint("CheckResult")
    private fun checkLocationPermissionBeforeAndroid11(
        rxPermissions: RxPermissions,
        activity: Activity?,
        onGranted: (isGranted: Boolean, isOpenSetting: Boolean) -> Unit
    ) {
        // Same callback contract as the API 30+ path: (true, true) granted, (false, true)
        // rationale due, (false, false) denied with no prompt left.
        rxPermissions.requestEachCombined(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ).subscribe { permission ->
            if (permission.granted) {
                // `permission.name` is granted
                onGranted(true, true)
            } else if (permission.shouldShowRequestPermissionRationale) {
                // Denied permission without ask never again
                onGranted(false, true)
            } else {
                // Denied permission with ask never again
                // Need to go to the settings

                val isGranted = checkLocationPermissionIsGranted(activity)
                if (isGranted) {
                    onGranted(true, true)
                } else {
                    onGranted(false, false)
                }

            }
        }
    }

    /**
     * Check If New Location is Better Than Current Location
     * Determines whether one Location reading is better than the current Location fix
     *
     * @param location              the new Location that you want to evaluate
     * @param currentBestLocation   the current Location fix, to which you want to compare the new one
     * @return true indicates location is better than currentBestLocation, or currentBestLocation is null
     *              false indicates otherwise
     *
     */
    fun isBetterLocation(
        location: Location,
        currentBestLocation: Location?
    ): Boolean {
        // Any fix beats having none, so a null current fix always yields true.
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - currentBestLocation.time
        // Example: 150000 ms newer exceeds 120000 and wins outright. A gap of exactly 120000 is
        // not significant and falls through to the accuracy checks.
        val isSignificantlyNewer = timeDelta > TWO_MINUTES
        val isSignificantlyOlder = timeDelta < -TWO_MINUTES
        val isNewer = timeDelta > 0

        // If it's been more than two minutes since the current location, use the new location
        // because the user has likely moved
        if (isSignificantlyNewer) {
            return true
            // If the new location is more than two minutes older, it must be worse
        } else if (isSignificantlyOlder) {
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        // Accuracy is a radius in metres, so larger is worse. The delta is truncated by toInt, so
        // 10.7 vs 10.2 gives 0 and counts as neither more nor less accurate.
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        // Being more than 200 m worse blocks acceptance, even from the same provider.
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider =
            isSameProvider(location.provider, currentBestLocation.provider)

        // Determine location quality using a combination of timeliness and accuracy
        return when {
            // Checked first, so a more accurate fix wins even if it is up to two minutes older.
            // Example: 30 s older but 20 m vs 50 m returns true.
            isMoreAccurate -> true
            isNewer && !isLessAccurate -> true
            // Newer, worse by at most 200 m, and from the same provider is still accepted.
            isNewer && !isSignificantlyLessAccurate && isFromSameProvider -> true
            else -> false
        }
    }

    /** Checks whether two providers are the same */
    private fun isSameProvider(
        provider1: String?,
        provider2: String?
    ): Boolean {
        // Two null providers count as the same. A null and a non-null provider do not.
        return if (provider1 == null) {
            provider2 == null
        } else provider1 == provider2
    }

    /**
     * openSettings(true) runs only on the positive button, before the settings screen opens.
     * Cancel, back and outside taps call nothing.
     */
    fun showToSettingDialog(
        context: Context,
        openSettings: (isGranted: Boolean) -> Unit = {},
    ) {
        val dialog = MaterialDialog.Builder(context).cancelable(true)
            .content(R.string.common_allow_user_location)
            .positiveText(R.string.common_open_setting)
            .negativeText(R.string.common_cancel)
            .show()
        // Setting a click listener on the button after show() replaces the dialog's own handling,
        // so each listener dismisses the dialog explicitly.
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener {
            dialog.dismiss()
            openSettings(true)
            LocationUtil.gotoSysLocationSettingsPage(context)
        }

        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener { dialog.dismiss() }
    }

    fun checkLocationPermission(
        rxPermissions: RxPermissions,
        activity: Activity?,
        callback: (isGranted: Boolean, isOpenSetting: Boolean) -> Unit
    ) {
        // API 29 and lower take one path and API 30 and higher the other. The grant checks below
        // split at 30/31 instead.
        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.Q) {
            checkLocationPermissionBeforeAndroid11(rxPermissions, activity, callback)
        } else {
            checkLocationPermissionAndroid11(rxPermissions, activity, callback)
        }
    }

    /**
     * Returns false for a null activity. Up to API 30 only fine location decides the result. From
     * API 31 either fine or coarse is enough.
     */
    fun checkLocationPermissionIsGranted(activity: Activity?): Boolean {
        var isGranted = false

        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.R) {
            if (activity != null &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isGranted = true
            }
        } else {
            if (activity != null) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    ||
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    isGranted = true
                }

            }
        }
        return isGranted
    }

    /**
     * Returns false for a null activity. Up to API 30 only fine location is checked. From API 31
     * fine and coarse must both be granted.
     */
    fun checkLocationPermissionIsGrantedBoth(activity: Activity?): Boolean {
        var isBothGranted = false

        if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.R) {
            if (activity != null &&
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                isBothGranted = true
            }
        } else {
            if (activity != null) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                    &&
                    ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    isBothGranted = true
                }

            }
        }
        return isBothGranted
    }

    /**
     * Opens this app's details screen in system settings. FLAG_ACTIVITY_NEW_TASK lets
     * startActivity work when the context is not an Activity.
     */
    fun gotoSysLocationSettingsPage(context: Context) {
        val mIntent = Intent()
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mIntent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        var uri: Uri
        // 跳到应用界面
        uri = Uri.fromParts("package", context.packageName, null)
        // The package: URI with this app's package name selects which app's details are shown.
        mIntent.data = uri
        context.startActivity(mIntent)
    }
}
