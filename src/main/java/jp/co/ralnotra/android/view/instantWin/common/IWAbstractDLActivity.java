/*
 * Adds a wallpaper download flow on top of the SNS sharing activity. An event first asks for
 * write-storage permission; once it is granted, the same event is reposted with its action type
 * changed to downloadFiles. The download step shows a loading dialog, resolves a wallpaper path
 * from the event's reward data and config, and starts a download job under a timestamped file
 * name. On success it opens the saved file in a viewer through a FileProvider URI. The loading
 * dialog is a WrapperDialogFragment tagged "Dialog_Loading", and onCreateDialog recognises it
 * because its arguments hold the loadingContent key.
 */
package jp.co.ralnotra.android.view.instantWin.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.Rewords;

import org.greenrobot.eventbus.EventBus;

public abstract class IWAbstractDLActivity extends IWAbstractSNSActivity {

    /**
     * Bundle keys for dialog arguments, grouped by the dialog that reads them.
     */
    class DialogBundleKeys {

        class LoadingDialog {
            /**
             * The mere presence of this key in a WrapperDialogFragment's arguments makes
             * onCreateDialog build it as the loading dialog.
             */
            static final String loadingContent = "LoadingDialog_loadingContent";
        }
    }

    /**
     * Builds an indeterminate progress dialog whose text comes from the arguments, or "" if the
     * key is missing. cancelable(false) blocks outside taps, and the key listener returns true for
     * BACK and SEARCH to consume them, so the user cannot close the dialog while a download runs;
     * all other keys return false and pass through.
     */
    private Dialog createLoadingDialog(WrapperDialogFragment dialog, Bundle savedInstanceState) {
        Bundle args = dialog.getArguments();

        return new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.MaterialDialog_Cust))
                .content(args.getString(DialogBundleKeys.LoadingDialog.loadingContent, ""))
                .progress(true, 0)
                .cancelable(false)
                .keyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_SEARCH)) {
                            return true;
                        }

                        return false;
                    }
                })
                .build();
    }

    private void dismissLoadingDialog() {
        // The tag must match the one used in showLoadingDialog, or the dialog would never be found
        // and removed.
        dismissWrapperDialog("Dialog_Loading");
    }

    private void showLoadingDialog(final String loadingContent) {
        // Runs on the UI thread, so event handlers on other threads can call this; any earlier
        // loading dialog under the same tag is removed before the new one is shown.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WrapperDialogFragment dialog = WrapperDialogFragment.newInstance(IWAbstractDLActivity.this);

                Bundle args = new Bundle();
                args.putString(DialogBundleKeys.LoadingDialog.loadingContent, loadingContent);
                dialog.setArguments(args);

                // Dismiss old dialog if there is any.
                dismissLoadingDialog();

                // Show new dialog.
                dialog.show(getSupportFragmentManager(), "Dialog_Loading");
            }
        });
    }

    @Override
    public Dialog onCreateDialog(WrapperDialogFragment dialog, Bundle savedInstanceState) {

        // Assumes every WrapperDialogFragment has non-null arguments; dialogs without the loading
        // key are left to the parent class.
        if (dialog.getArguments().containsKey(DialogBundleKeys.LoadingDialog.loadingContent)) {
            return createLoadingDialog(dialog, savedInstanceState);
        }

        return super.onCreateDialog(dialog, savedInstanceState);
    }

    @Override
    protected Dialog onCreateErrorDialog(int actionType, final MaterialDialog errorDialog, InstantWinEvent event) {

        // Rewires the negative button of the write-storage explanation dialog to dismiss it and
        // then call the parent's permission request. It calls super explicitly because this
        // class's own override only reopens this same dialog.
        if (actionType == R.id.instant_win_dialog_id_write_external_storage) {
            errorDialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorDialog.dismiss();

                    IWAbstractDLActivity.super.requestPermissions4WriteExternalStorage();
                }
            }));
        }

        return super.onCreateErrorDialog(actionType, errorDialog, event);
    }

    @Override
    protected boolean onCustomInstantWinEvent(InstantWinEvent retryEvent, ErrorMessage errorMessage) {

        // Returning true marks the event as handled here; every case that ends in break falls
        // through to the parent's handler and its return value.
        switch (retryEvent.getActionType()) {
            case InstantWinEvent.ActionType.requestPermissions4WriteExternalStorage:
                switch (retryEvent.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        // The granted branch of onWriteExternalStorageGranted reposts this event
                        // with type onSuccess, which lands in the case below.
                        checkWriteExternalStoragePermission(retryEvent);

                        return true;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        EventBus.getDefault().post(retryEvent.updateActionType(InstantWinEvent.ActionType.downloadFiles));

                        return true;
                    }
                }
                break;
            case InstantWinEvent.ActionType.downloadFiles:
                switch (retryEvent.getEventType()) {
                    case InstantWinEvent.EventType.none: {
                        // The loading dialog goes up before the wallpaper is resolved, so the
                        // early exit below must dismiss it again.
                        showLoadingDialog(getResources().getString(R.string.dialog_iw_download_loading));

                        RewordCoupon rewordCoupon = null;

                        Rewords rewords = retryEvent.getRewords();
                        if (rewords != null) {
                            // Only the first coupon id counts: it is looked up in the coupon map.
                            // With null rewords or an empty id list, rewordCoupon stays null.
                            if (!rewords.getRewordCouponIds().isEmpty()) {
                                Integer id = rewords.getRewordCouponIds().get(0).getCouponId();
                                rewordCoupon = rewords.getRewordCoupons().get(id);
                            }
                        }

                        String wallpaperUrl = null;

                        // Prefer the wallpaper path of the configured offer.
                        if (rewordCoupon != null && rewordCoupon.getOfferId() != null) {
                            Map<String, InstantWinConfig.Offer> offers = retryEvent.getConfig().offers;

                            if (offers != null) {
                                InstantWinConfig.Offer offer = offers.get(rewordCoupon.getOfferId());

                                if (offer != null) {
                                    wallpaperUrl = offer.wallpaper;
                                }
                            }
                        }

                        // Falls back to the coupon's own wallpaper path. With no coupon at all the
                        // flow stops: the loader is dismissed, the job flag is cleared, and true
                        // is returned so the parent does not handle the event.
                        if (wallpaperUrl == null) {
                            if (rewordCoupon == null) {
                                dismissLoadingDialog();
                                setIsJobRunning(false);

                                return true;
                            }
                            wallpaperUrl = rewordCoupon.getWallpaper();
                        }

                        Logger.error("~!MCD(CPN_COMMON)", "VolleyRequest.Suc " + new Gson().toJson(rewordCoupon));

                        // Builds a name that is unique to the second; for example, a wallpaper
                        // path ending in "wp.png" gives "McD_Wallpaper_" plus 14 digits plus
                        // ".png". It is stored on the event because the onSuccess branch rebuilds
                        // the local path from it.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
                        String formatDate = sdf.format(new Date());
                        String fileExtFromUrl = MimeTypeMap.getFileExtensionFromUrl(wallpaperUrl);

                        retryEvent.setWallpaper("McD_Wallpaper_" + formatDate + "." + fileExtFromUrl);

                        // The wallpaper path is joined with the base URL, and the file is saved
                        // under the name stored on the event.
                        InstantWinJob.downloadFile(
                                retryEvent,
                                InstantWinJob.createAssetsUrl(getBaseUrl(), wallpaperUrl),
                                retryEvent.getWallpaper());

                        return true;
                    }
                    case InstantWinEvent.EventType.onSuccess: {
                        // Resolves the local path from the stored file name and the MIME type from
                        // its extension. The viewer gets a content URI from the FileProvider with
                        // a read grant; the authority string must match the provider declared in
                        // the manifest, or getUriForFile throws.
                        dismissLoadingDialog();

                        String savePath = InstantWinJob.getDownloadPath(retryEvent.getWallpaper());

                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);

                        MimeTypeMap myMime = MimeTypeMap.getSingleton();
                        String newMimeType = myMime.getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(savePath));
                        File file = new File(savePath);

                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setDataAndType(FileProvider.getUriForFile(this, "jp.co.ralnotra.android.fileprovider", file), newMimeType);
                        startActivity(intent);

                        return true;
                    }
                    // Only dismisses the loader; the event then breaks out to the parent handler,
                    // which decides how the failure is reported.
                    case InstantWinEvent.EventType.onFailure: {
                        dismissLoadingDialog();
                    }
                }
                break;
        }


        return super.onCustomInstantWinEvent(retryEvent, errorMessage);
    }

    @Override
    protected void onWriteExternalStorageGranted(boolean granted, InstantWinEvent event) {
        super.onWriteExternalStorageGranted(granted, event);

        // On grant, subscriptions are resumed before the onSuccess repost so the reposted event
        // can be received.
        if (granted) {
            Logger.error("~!MCD(CPN_COMMON)", "onCameraGranted:Granted");
            resumeSubscriber();
            EventBus.getDefault().post(event.updateEventType(InstantWinEvent.EventType.onSuccess));
        } else {
            Logger.error("~!MCD(CPN_COMMON)", "onCameraGranted:not Granted");
        }

    }

    @Override
    protected void requestPermissions4WriteExternalStorage() {
        showErrorDialog(R.id.instant_win_dialog_id_write_external_storage,
                null,
                R.string.dialog_iw_empty,
                getResources().getString(R.string.dialog_iw_write_external_storage_not_grant),
                R.string.dialog_iw_empty,
                R.string.dialog_iw_button_ok);
    }
}
