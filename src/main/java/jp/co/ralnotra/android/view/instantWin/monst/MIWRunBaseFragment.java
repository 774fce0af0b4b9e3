/*
 * Runs a draw page in a web view and tracks its progress in loadingState. updateViews starts a
 * load when nothing is shown. loadStart builds the start address from the event's first reward
 * coupon and hands it to the subclass's loadUrl. The page reports back by navigating to
 * callBackUri, whose rc parameter selects success, finish or error. A main-frame load error
 * instead loads about:blank and shows a retry dialog once that blank page finishes. Finishing
 * posts a control event asking for the coupon result screen.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.annotation.IntDef;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URLEncoder;
import java.util.HashMap;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.RIWControlEvent;
import jp.co.ralnotra.android.view.instantWin.model.RewordCoupon;
import jp.co.ralnotra.android.view.instantWin.model.RewordInfo;
import jp.co.ralnotra.android.view.instantWin.model.Rewords;

import org.greenrobot.eventbus.EventBus;

public abstract class MIWRunBaseFragment extends MIWBaseFragment {
    static final Uri callBackUri = Uri.parse("app://callback/mcd_cpn_monst/");

    class BundleKeys {
        static final String loadingState = "MIWRunBaseFragment.loadingState";
    }

    @IntDef(value = {LoadingState.Empty, LoadingState.Loading, LoadingState.Success, LoadingState.Error, LoadingState.Redirect_Blank, LoadingState.Finished})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadingState {
        int Empty = 0;
        int Loading = 1;
        int Success = 2;
        int Error = 3;
        int Redirect_Blank = 4;
        int Finished = 5;
    }

    /**
     * Holds one of the LoadingState values. It is written to the instance state and read back by
     * restoreLocalValues, with Empty as the default when the key is missing.
     */
    int loadingState;

    @Override
    public boolean isVisibleToolbar() {
        return false;
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState){
        super.restoreLocalValues(savedInstanceState);

        this.loadingState = savedInstanceState.getInt(BundleKeys.loadingState, LoadingState.Empty);
    }

    @Override
    protected void storeLocalValues(Bundle savedInstanceState){
        super.storeLocalValues(savedInstanceState);

        savedInstanceState.putInt(BundleKeys.loadingState, this.loadingState);
    }

    @Override
    protected void sendEvent() {
        logEvent("campaignGacha-Display", null);
    }

    abstract String getUrl();

    abstract void loadUrl(String url);

    abstract void reload();

    /**
     * Shows the progress indicator and marks Loading, then either reloads the current page or
     * requests the start address. Only a retry after an rc=1 callback passes true. A retry after a
     * load error passes false, so the start address is fetched again instead of reloading
     * about:blank.
     */
    void loadStart(boolean reload) {
        showLoading( true );

        loadingState = LoadingState.Loading;

        if (reload) {
            reload();
        }
        else {
            String url = "";

            //クーポンID取得
            Rewords rewordsList = event.getRewords();
            // Only the first coupon ID entry is used. With no rewords or an empty list the query
            // stays empty and the bare API address is loaded.
            RewordInfo rewordInfo = (rewordsList != null && !rewordsList.getRewordCouponIds().isEmpty()) ? rewordsList.getRewordCouponIds().get(0) : null;
            if (rewordInfo != null) {
                RewordCoupon rewordCoupon = rewordsList.getRewordCoupons().get(rewordInfo.getCouponId());
                if ((rewordCoupon.getOfferId() != null) && (!rewordCoupon.getOfferId().isEmpty())) {
                    try {
                        // The offer ID is form-encoded, so "a b&c" becomes ?wid=a+b%26c. A null or
                        // empty offer ID adds no query at all.
                        url = "?wid=" + URLEncoder.encode(rewordCoupon.getOfferId(), "UTF-8");
                    }
                    catch (UnsupportedEncodingException exc) { }
                }
            }

            loadUrl(getResources().getString(R.string.miw_api_url) + url);
        }
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        Logger.error("~!MCD(CPN_MONST)", "updateViews ->> " + getUrl());
        Logger.error("~!MCD(CPN_MONST)", "updateViews ->> " + loadingState);

        // A null URL means nothing has been loaded into the view, so any stored state is discarded
        // and a load begins. When a page is present and the state is not Empty, nothing is
        // started.
        if (getUrl() == null) {
            loadingState = LoadingState.Empty;
        }

        if (loadingState == LoadingState.Empty) {
            loadStart(false);
        }
    }

    protected void onLoadingSuccess() {
        Logger.error("~!MCD(CPN_MONST)", "onLoadingSuccess.loadingState -> " + loadingState);

        loadingState = LoadingState.Success;
        showLoading( false );

        Logger.error("~!MCD(CPN_MONST)", "onLoadingSuccess.loadingState <- " + loadingState);
    }

    /**
     * Reached on rc=0 or on any unrecognised rc value. It posts goResultCoupon with the current
     * event on the default EventBus for whatever handles screen changes.
     */
    protected void onFinished() {
        loadingState = LoadingState.Finished;

        logEvent("campaignGacha-Next", null);

        EventBus.getDefault().post(new RIWControlEvent(RIWControlEvent.EventId.goResultCoupon, event));
    }

    void onReceivedErrorMain(int errCode, String description, Uri failingUri) {
        Logger.error("~!MCD(CPN_MONST)", "onReceivedError(" + errCode + " : " + description + ") ->> " + failingUri);

        // Loading about:blank replaces the failed page. The dialog waits until onLoadFinishedMain
        // sees that blank page finish while this state is still set.
        loadingState = LoadingState.Redirect_Blank;

        loadUrl("about:blank");
    }

    @SuppressLint("SwitchIntDef")
    void onLoadFinishedMain(String url) {
        Logger.error("~!MCD(CPN_MONST)", "onPageFinished -> " + url);
        Logger.error("~!MCD(CPN_MONST)", "onPageFinished.loadingState -> " + loadingState);

        // Only about:blank finishing in the Redirect_Blank state opens the dialog. Every other
        // finished page, and about:blank in any other state, is only logged.
        if (loadingState == LoadingState.Redirect_Blank) {
            if ("about:blank".equals(url)) {
                //リダイレクト後の空白ページ取得完了時
                showErrorDialog(false);
            }
        }

        Logger.error("~!MCD(CPN_MONST)", "onPageFinished.loadingState <- " + loadingState);
    }

    boolean shouldOverrideUrlLoadingMain(Uri uri) {
        Logger.error("~!MCD(CPN_MONST)", "shouldOverrideUrlLoading ->> " + uri);

        if ((callBackUri.getScheme().equals(uri.getScheme()))
                && (callBackUri.getHost().equals(uri.getHost()))
                && (callBackUri.getPath().equals(uri.getPath()))) {

            HashMap<String, String> parameters = new HashMap<String, String>() {{
                for (String name : uri.getQueryParameterNames()) {
                    put(name, uri.getQueryParameter(name));
                }
            }};

            // A matching callback without rc changes no state but still returns true, so the
            // callback address is never loaded as a page.
            if (parameters.containsKey("rc")) {
                String rc = parameters.get("rc");

                switch (rc) {
                    case "0":
                        onFinished();

                        break;

                    case "1":
                        //Marsエラー
                        showErrorDialog(true);

                        break;

                    case "2":
                        onLoadingSuccess();

                        break;

                    default:
                        onFinished();

                        break;
                }
            }

            return true;
        }

        return false;
    }

    void showErrorDialog(boolean isReload) {
        loadingState = LoadingState.Error;
        showLoading(false);

        final MaterialDialog dialog = createErrorDialog();
        dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DISMISS
                dialog.dismiss();

                loadStart(isReload);
            }
        }));
        dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DISMISS
                dialog.dismiss();

                //ここで閉じる
                getActivity().finish();
            }
        }));

        dialog.show();
    }

    /**
     * The dialog cannot be cancelled by the back key or by an outside touch, so it closes only
     * through the two buttons wired in showErrorDialog.
     */
    public MaterialDialog createErrorDialog() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
        Resources res = getResources();

        MaterialDialog dialog = (new MaterialDialog.Builder(ctw))
                .title(res.getString(R.string.dialog_iw_empty))
                .content(res.getString(R.string.dialog_iw_failure_connection))
                .positiveText(res.getString(R.string.dialog_iw_button_retry))
                .negativeText(res.getString(R.string.common_ok))
                .canceledOnTouchOutside(false)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

}
