/*
 * Runs the home screen. On creation it puts a new HomeFragment into home_container and sets the
 * loading lock when the home coach-mark check returns a result. The coach-mark list received in
 * onCoachMarkListEvent is posted again as a HomeCoachMarkEvent, together with this screen's TAG
 * and the toolbar's navigation button view. A separate receiver object is put on the default
 * EventBus once the location permission result arrives and taken off in onPause. Requests to open
 * the login screen are stopped while restricted mode is on. The FBF dialog path reads a stored
 * status, may check a campaign config, shows an image dialog and then resets the status to None.
 */
package jp.co.ralnotra.android.view.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.ScreenEvent;
import jp.co.ralnotra.android.event.coachmark.CoachMarkListEvent;
import jp.co.ralnotra.android.event.coachmark.HomeCoachMarkEvent;
import jp.co.ralnotra.android.job.CoachMarkJob;
import jp.co.ralnotra.android.job.NewsJob;
import jp.co.ralnotra.android.job.PointCardJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.CoachMark;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;
import jp.co.ralnotra.android.util.CoachMarkUtil;
import jp.co.ralnotra.android.util.DumbActivityLifecycleCallbacks;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.HomeLayerActivity;
import jp.co.ralnotra.android.view.ToolBarActivity;
import jp.co.ralnotra.android.view.beacon.util.ShowInfoEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;
import jp.co.ralnotra.android.view.instantWin.model.InstantWinConfig;
import jp.co.ralnotra.android.view.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends HomeLayerActivity {
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Kept as its own object so that its EventBus registration can be switched on and off apart
     * from this activity's own subscriptions; priority 290 means its handler is called before
     * lower-priority subscribers of the same event.
     */
    private Object loyaltyCardsEventReceiver = new Object() {
        @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
        public void onShowInfoEvent(ShowInfoEvent event) {
        }
    };
    /**
     * When a result comes back with this code, onActivityResult only clears the point-processing
     * flag and does not pass the result to super.
     */
    protected static final int REQUEST_RPOINT_SDK_BARCODE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        getToolbar().setLogo(R.drawable.ic_mcdonalds_logo);

        getNavigationView().setCheckedItem(R.id.nav_home);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Using replace means that a fragment already in home_container, such as one restored
        // after recreation, gives way to the fresh instance.
        ft.replace(R.id.home_container, HomeFragment.newInstance());
        ft.commit();

        // infoの表示チェック
        List<CoachMark> coachMarkList = CoachMarkJob.getCoachMark();
        // The cached list is checked against the coach_home_01 and coach_home_04 arrays; any
        // non-null result sets the loading lock, and a null result leaves the lock as it is.
        if (CoachMarkUtil.hasShots(MyApplication.getContext(), coachMarkList, Arrays.asList(
                R.array.coachmark_home_01,
                R.array.coachmark_home_04
        )) != null) {
            setLoadingLock(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean ret = super.onCreateOptionsMenu(menu);
        // The coach-mark list is requested under this screen's TAG each time the menu is built;
        // the result of the parent call is still returned unchanged.
        CoachMarkJob.getCoachMark(TAG);
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onLocationGranted(boolean granted) {
        // EventBus throws EventBusException when a subscriber that is already registered registers
        // again, so the check and the catch keep repeated permission callbacks harmless;
        // registration comes before super so the receiver is listening before the parent reacts.
        if (!EventBus.getDefault().isRegistered(loyaltyCardsEventReceiver)) {
            try {
                EventBus.getDefault().register(loyaltyCardsEventReceiver);
            } catch (EventBusException ignoreE) {
            }
        }
        super.onLocationGranted(granted);
    }

    @Override
    protected void onPause() {
        // This mirrors the registration; after a pause, the receiver is registered again only on
        // the next onLocationGranted, not in onResume.
        if (EventBus.getDefault().isRegistered(loyaltyCardsEventReceiver)) {
            try {
                EventBus.getDefault().unregister(loyaltyCardsEventReceiver);
            } catch (EventBusException ignoreE2) {
            }
        }
        super.onPause();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScreenEvent(ScreenEvent event) {
        Class<?> eventActivityClass = event.getActivityClass();
        // Only login-screen requests made while restricted mode is on are stopped; every other
        // event goes to super.
        if (ContentsManager.Preference.isRestrictedModeOn() &&
                eventActivityClass == LoginActivity.class) {
            // If this activity is not on top, the event is dropped with no dialog and no log.
            if (DumbActivityLifecycleCallbacks.getInstance().isTopActivity(this)) {
                Logger.error(this.getClass().getSimpleName(), "onScreenEvent(bundle) "
                        + ": RestrictedModeOn -> "+event.getBundleData());
                showRestrictedModeDialog();
            }
        } else {
            super.onScreenEvent(event);
        }
    }

    @Override
    protected boolean isDrawWeather() {
        return true;
    }

    @Override
    protected boolean isWait4DoLogout() {
        return true;
    }

    @Override
    protected void onSuccess4DoLogout() {
        NewsJob.getNews(null);
    }

    @Override
    protected boolean shouldFinish() {
        return false;
    }

    @Override
    protected void sendEvent() {
        // GA
        Bundle params = null;
        ContentsManager.logEvent("Home - Home screen loaded", params);
        ContentsManager.logPageImpression("home", null, null, null, null);

        // Firebase Analytics
        FirebaseEvent.setCurrentScreen(this, FirebaseEvent.ContentType.screen_home, null);
    }

    private void showFbfDialog(ContentsManager.Preference.FbfDialogStatus status){
        Logger.error("~!MCD(SPLASH)","showFbfDialog!!");
        MaterialDialog dialog = createFbfDialog(status);
        dialog.show();
        // The status goes back to None right after the dialog is shown, so one stored status
        // brings up the dialog only once.
        ContentsManager.Preference.setFbfDialogStatus(ContentsManager.Preference.FbfDialogStatus.None);
    }

    private MaterialDialog createFbfDialog(ContentsManager.Preference.FbfDialogStatus status){
        // The dialog cannot be closed by touching outside it or by pressing back, so the close
        // button is the only way to dismiss it.
        final MaterialDialog materialDialog = new MaterialDialog.Builder(contextThemeWrapper)
                .customView(R.layout.dialog_fbf_instant_win_result_completion, false)
                .canceledOnTouchOutside(false) // 領域外タッチNG
                .cancelable(false) // 戻るボタンNG
                .build();

        Window window = materialDialog.getWindow();
        // Both the window background and the md_root view are made transparent, so only the custom
        // layout shows and not the dialog's default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View winView = ((ViewGroup)window.getDecorView()).getChildAt(0);
        View actionView = winView.findViewById(R.id.md_root);
        if (actionView != null){
            actionView.setBackgroundColor(Color.TRANSPARENT);
        }

        // 閉じるボタン設定
        ImageView cancelButton = (ImageView)materialDialog.findViewById(R.id.cancel_btn);
        final MaterialDialog finalMaterialDialog = materialDialog;
        // The dismiss handler is passed through the click-guard wrapper before it is set on the
        // close button.
        cancelButton.setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalMaterialDialog.dismiss();
            }
        }));

        ImageView mainImageView = (ImageView) materialDialog.findViewById(R.id.mainImage);

        String fileName ;
        // Registered picks "entitled_img.png"; every other status, including None, picks
        // "unentitled_img.png".
        if (status==ContentsManager.Preference.FbfDialogStatus.Registered){
            fileName = "entitled_img.png";
        }else{
            fileName = "unentitled_img.png";
        }

        // The image URL is the fiw_storage_url string with the file name appended; the image is
        // loaded through the no-cache, resize path into mainImage.
        String uri = getResources().getString(R.string.fiw_storage_url) + fileName;
        ImageUtil.noCacheLoadWithResize(Uri.parse(uri), mainImageView, null);

        return materialDialog;
    }

    private void showFbfDialog(){
        Logger.error("~!MCD(SPLASH)","showFbfDialog...");
        ContentsManager.Preference.FbfDialogStatus status = ContentsManager.Preference.getFbfDialogStatus();
        // None means there is nothing to show. A null config path shows the dialog at once, with
        // no campaign-end check.
        if (status != ContentsManager.Preference.FbfDialogStatus.None){
            String configJsonURL = ContentsManager.Preference.getFbfStartupParamConfig();
            if (configJsonURL==null){
                showFbfDialog(status);
            }else{
                // コンフィグファイルを取ってくる
                final ContentsManager.Preference.FbfDialogStatus finalStatus = status;
                // The config is fetched from the same storage base plus the stored path. On
                // success the dialog shows only if the campaign has not ended at the current time,
                // otherwise the status is cleared to None; on failure the dialog is still shown.
                InstantWinJob.getConfig(
                        getResources().getString(R.string.fiw_storage_url),
                        configJsonURL,
                        InstantWinConfig.class,
                        new ApiResultCallback<InstantWinConfig>() {
                            @Override
                            public void onSuccess(InstantWinConfig data) {
                                if (!InstantWinJob.isCampaignEnd(data, new Date())){
                                    showFbfDialog(finalStatus);
                                }else{
                                    ContentsManager.Preference.setFbfDialogStatus(ContentsManager.Preference.FbfDialogStatus.None);
                                }

                            }

                            @Override
                            public void onFailure(Exception e) {
                                showFbfDialog(finalStatus);
                            }
                        });
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For this request code, resultCode and data are not read and super never sees the result.
        if (requestCode == REQUEST_RPOINT_SDK_BARCODE) {
            PointCardJob.setIsProcessingRPoint(false);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCoachMarkListEvent(CoachMarkListEvent event) {
        // The list is passed on as a HomeCoachMarkEvent, so subscribers get the list, this
        // screen's TAG and the toolbar navigation button view in one event on the default bus.
        List<CoachMark> coachMarkList = event.getCoachMarkList();

        HomeCoachMarkEvent homeCoachMarkEvent = new HomeCoachMarkEvent();
        homeCoachMarkEvent.setTag(HomeActivity.TAG);
        homeCoachMarkEvent.setCoachMarkList(coachMarkList);
        homeCoachMarkEvent.setmNavButtonView(ToolBarActivity.getNavButtonView(getToolbar()));
        EventBus.getDefault().post(homeCoachMarkEvent);
    }
}
