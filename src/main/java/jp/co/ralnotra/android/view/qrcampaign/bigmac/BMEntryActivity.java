/*
 * Runs a multi-screen campaign flow inside one activity. User actions and server results arrive as
 * EventBus events, and the activity turns them into handler messages. Each message swaps, shows or
 * hides tagged fragments in R.id.container, then shows or hides the footer bar based on the tag of
 * the topmost fragment. Server work goes through BigMacJob, and its user and point replies come
 * back as BigMacUserEvent and BigMacPointEvent. Those replies are handled only while isRequest or
 * isAnimationRequest is set. A share to Twitter or Facebook first fetches a share URL and hands it
 * to the SDK; a completed share may add share points, which triggers a user refresh and then a
 * start-animation message.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.twitter.sdk.android.tweetcomposer.TweetComposer;

import java.net.URL;
import java.util.List;
import java.util.ListIterator;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.OpenBrowserEvent;
import jp.co.ralnotra.android.event.login.AuthEvent;
import jp.co.ralnotra.android.job.InitJob;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.bigmac.BMEntryInfo;
import jp.co.ralnotra.android.model.bigmac.BMPoint;
import jp.co.ralnotra.android.model.bigmac.BMPointResult;
import jp.co.ralnotra.android.model.bigmac.BMPostInfo;
import jp.co.ralnotra.android.model.bigmac.BMUser;
import jp.co.ralnotra.android.model.bigmac.BMUserResult;
import jp.co.ralnotra.android.model.bigmac.ReqBMPoint;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.util.SystemFeatureUtil;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.ToolBarActivity;
import jp.co.ralnotra.android.view.beacon.loyaltyCards.EntryErrorFragment;
import jp.co.ralnotra.android.view.beacon.util.CheckInEvent;
import jp.co.ralnotra.android.view.common.WrapperDialogFragment;
import jp.co.ralnotra.android.view.login.LoginActivity;
import jp.co.ralnotra.android.view.login.PauseHandler;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacPointEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacUserEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnCreateDialogListener so a WrapperDialogFragment can ask this activity for its
 * dialog, which onCreateDialog always builds as the store-location notice.
 */
public class BMEntryActivity extends ToolBarActivity implements WrapperDialogFragment.OnCreateDialogListener {

    private static final String TAG = BMEntryActivity.class.getSimpleName();

    /**
     * Request codes passed to startActivityForResult by showTwitter; onActivityResult tells them
     * apart because only the app path checks RESULT_OK.
     */
    public static final int TWEET_COMPOSER_APP_REQUEST_CODE = 9999;
    public static final int TWEET_COMPOSER_WEB_REQUEST_CODE = 9998;

    /**
     * Prefix tested with startsWith by isBigMacBarcode.
     */
    public static final String BIGMAC_URL = "mcdonaldsjp://bm2018";

    /**
     * Keys read from getArgs() in onCreate; for Winning only the presence of the key counts, its
     * value is never read.
     */
    class BundleKeys {
        static final String Winning = "winning";
        static final String ConsumerId = "cid";
    }

    /**
     * Animation choice for the handler's fragment helpers; None, or any value not listed, leaves
     * the transaction without custom animations. Forward moves slide in from the right or from
     * above, while backIndexToFragment uses the mirrored slides.
     */
    class AnimType {
        static final int None = 0;
        static final int Horizontal = 1;
        static final int Vertial = 2;
        static final int Alpha = 3;
    }

    /**
     * Tags given to fragments in R.id.container. processMessage switches on the top fragment's tag
     * to decide whether the footer is shown, and fragmentShow and fragmentRemove find fragments by
     * these tags.
     */
    class FragmentTags {
        static final String Inducation = "Inducation";
        static final String Tutorial = "Tutorial";
        static final String Top = "Top";
        static final String Nickname = "Nickname";
        static final String State = "State";
        static final String Store = "Store";
        static final String Confirm = "Confirm";
        static final String RankingTop = "RankingTop";
        static final String Ranking = "Ranking";
        static final String QRCode = "QRCode";
        static final String Awards = "Awards";
        static final String Post = "Post";
        static final String Share = "Share";
        static final String Toast = "Toast";

        static final String Info = "Info";
        static final String News = "News";
    }

    /**
     * Message codes handled by processMessage; any other code returns early without committing.
     * arg1 carries the coach flag for showTop and the string resource for showToast, and obj
     * carries the ranking type or a BMPostInfo.
     */
    private class MessageWhat {
        static final int showInducation = 1;
        static final int showTutorial = 3;
        static final int showTop = 5;
        static final int showAwards = 7;

        static final int showNickname = 16;
        static final int showState = 18;
        static final int showStore = 20;
        static final int showConfirm = 22;

        static final int showRankingTop = 32;
        static final int showRanking = 34;

        static final int showQrCode = 48;
        static final int showPost = 50;
        static final int showShare = 64;

        static final int back = 113;
        static final int backTop = 114;
        static final int backRankingTop = 115;

        // for Toast
        static final int showToast = 128;
        static final int hideToast = 129;

        static final int startAnimation = 144;
        static final int stopAnimation = 145;
    }

    /**
     * Every screen change is queued on this handler, so fragment transactions run from its message
     * queue and follow pause() and resume(), which onPause and onResume call.
     */
    private final PauseHandler handler = new PauseHandler() {

        // Clears the container: every fragment the manager holds is removed, then the new one goes
        // in with replace. Earlier screens are therefore recreated later rather than revealed. The
        // animations are set first because setCustomAnimations only applies to operations added
        // after it.
        private void fragmentReplace(FragmentTransaction transaction, BaseFragment fragment, String tag, int animType) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            switch (animType) {
                case AnimType.Horizontal:
                    transaction.setCustomAnimations(R.anim.bm_slide_in_right, R.anim.bm_slide_out_left);
                    break;
                case AnimType.Vertial:
                    transaction.setCustomAnimations(R.anim.bm_slide_in_down, R.anim.bm_slide_out_up);
                    break;
                case AnimType.Alpha:
                    transaction.setCustomAnimations(R.anim.bm_alpha_in, 0);
                    break;
            }
            for (Fragment item : fragments)
                transaction.remove(item);
            // The remove calls queued above and this replace take effect together in the same
            // commit, leaving the new fragment alone under tag.
            transaction.replace(R.id.container, fragment, tag);
        }

        private void fragmentAdd(FragmentTransaction transaction, BaseFragment fragment, String tag) {
            transaction.add(R.id.container, fragment, tag);
        }

        // Keeps earlier screens alive: the fragment with the matching tag is shown and told
        // onShow, and every other one is hidden and told onHide. The freshly created instance is
        // added only when no fragment carries the tag; otherwise it is never attached. Example:
        // with State on screen, showStore hides State and adds a new Store; a later back with
        // index 1 removes Store and shows the same State instance again.
        private void fragmentShow(FragmentTransaction transaction, BaseFragment fragment, String tag, int animType) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            boolean havsFrag = false;
            switch (animType) {
                case AnimType.Horizontal:
                    transaction.setCustomAnimations(R.anim.bm_slide_in_right, R.anim.bm_slide_out_left);
                    break;
                case AnimType.Vertial:
                    transaction.setCustomAnimations(R.anim.bm_slide_in_down, R.anim.bm_slide_out_up);
                    break;
                case AnimType.Alpha:
                    transaction.setCustomAnimations(R.anim.bm_alpha_in, 0);
                    break;
            }
            // Fragments that are neither BMBaseFragment nor BMQRCodeFragment are only shown or
            // hidden, with no onShow or onHide call.
            for (Fragment item : fragments)
                if (tag.equals(item.getTag())) {
                    if (item instanceof BMBaseFragment) {
                        BMBaseFragment bmFragment = (BMBaseFragment) item;
                        bmFragment.onShow();
                    } else if (item instanceof BMQRCodeFragment) {
                        BMQRCodeFragment bmFragment = (BMQRCodeFragment) item;
                        bmFragment.onShow();
                    }
                    transaction.show(item);
                    havsFrag = true;
                } else {
                    if (item instanceof BMBaseFragment) {
                        BMBaseFragment bmFragment = (BMBaseFragment) item;
                        bmFragment.onHide();
                    } else if (item instanceof BMQRCodeFragment) {
                        BMQRCodeFragment bmFragment = (BMQRCodeFragment) item;
                        bmFragment.onHide();
                    }
                    transaction.hide(item);
                }
            // havsFrag stays false when nothing matched, as on the first visit to a step, and only
            // then is the new fragment added on top of the hidden ones.
            if (!havsFrag) {
                transaction.add(R.id.container, fragment, tag);
            }
        }

        // Removes every fragment whose tag equals tag, so several stacked toast fragments are all
        // cleared by one hideToast.
        private void fragmentRemove(FragmentTransaction transaction, String tag) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment item : fragments) {
                if (item.getTag().equals(tag)) {
                    transaction.remove(item);
                }
            }
        }

        @Override
        protected final void processMessage(Message msg) {
            FragmentManager manager = getSupportFragmentManager();
            // Set only for showTop, from arg1: goFirstTop sends 1, goTop sends 0, and the showTop
            // sent after a user reply leaves arg1 at its default 0.
            boolean showCoach = false;
            FragmentTransaction transaction = manager.beginTransaction();
            switch (msg.what) {
                case MessageWhat.showRanking:
                    // obj is the ranking scope boxed by onBigMacClickEvent: 1, 2 or 3 for
                    // goRankingJapan, goRankingState and goRankingStore.
                    fragmentShow(transaction, BMRankingFragment.newInstance((Integer) msg.obj), FragmentTags.Ranking, AnimType.Vertial);
                    break;

                case MessageWhat.showInducation:
                    fragmentReplace(transaction, BMInducationFragment.newInstance(), FragmentTags.Inducation, AnimType.None);
                    break;
                case MessageWhat.showTutorial:
                    fragmentReplace(transaction, BMTutorialFragment.newInstance(), FragmentTags.Tutorial, AnimType.None);
                    break;
                case MessageWhat.showTop:
                    showCoach = msg.arg1 == 1;
                    // Top is a fresh root: fragmentReplace drops whatever flow was on screen
                    // before it.
                    fragmentReplace(transaction, BMTopFragment.newInstance(), FragmentTags.Top, AnimType.Vertial);
                    break;
                case MessageWhat.showAwards :
                    fragmentReplace(transaction, BMAwardsFragment.newInstance(), FragmentTags.Awards, AnimType.None);
                    break;

                case MessageWhat.showNickname:
                    fragmentReplace(transaction, BMNicknameFragment.newInstance(), FragmentTags.Nickname, AnimType.Horizontal);
                    break;
                case MessageWhat.showState:
                    // State, Store and Confirm stack on top of Nickname with fragmentShow, so
                    // goBack can reveal the previous step as the same instance.
                    fragmentShow(transaction, BMStateFragment.newInstance(), FragmentTags.State, AnimType.Horizontal);
                    break;
                case MessageWhat.showStore:
                    fragmentShow(transaction, BMStoreFragment.newInstance(), FragmentTags.Store, AnimType.Horizontal);
                    break;
                case MessageWhat.showConfirm:
                    fragmentShow(transaction, BMConfirmFragment.newInstance(), FragmentTags.Confirm, AnimType.Horizontal);
                    break;

                case MessageWhat.showRankingTop:
                    fragmentReplace(transaction, BMRankingTopFragment.newInstance(), FragmentTags.RankingTop, AnimType.Alpha);
                    break;

                case MessageWhat.showQrCode:
                    fragmentReplace(transaction, BMQRCodeFragment.newInstance(), FragmentTags.QRCode, AnimType.Alpha);
                    break;
                case MessageWhat.showPost:
                    // Any obj that is not a BMPostInfo, including a null post info from the event,
                    // yields a post screen built with null.
                    if (msg.obj != null && msg.obj instanceof BMPostInfo) {
                        fragmentReplace(transaction, BMPostFragment.newInstance((BMPostInfo) msg.obj), FragmentTags.Post, AnimType.Vertial);
                    } else {
                        fragmentReplace(transaction, BMPostFragment.newInstance(null), FragmentTags.Post, AnimType.Vertial);
                    }
                    break;
                case MessageWhat.showShare:
                    fragmentReplace(transaction, BMShareFragment.newInstance(), FragmentTags.Share, AnimType.Alpha);
                    break;

                case MessageWhat.back:
                    // back and backRankingTop both drop the topmost fragment and reveal the one
                    // beneath, differing only in slide direction; backTop instead rebuilds Top
                    // with a fade.
                    backIndexToFragment(transaction, 1, AnimType.Horizontal);
                    break;
                case MessageWhat.backTop:
                    fragmentReplace(transaction, BMTopFragment.newInstance(), FragmentTags.Top, AnimType.Alpha);
                    break;
                case MessageWhat.backRankingTop:
                    backIndexToFragment(transaction, 1, AnimType.Vertial);
                    break;

                case MessageWhat.showToast:
                    // The toast fragment is added on top without hiding anything; arg1 is the
                    // string resource passed by showSnackBar.
                    fragmentAdd(transaction, EntryErrorFragment.newInstance(msg.arg1), FragmentTags.Toast);
                    break;

                case MessageWhat.hideToast:
                    fragmentRemove(transaction, FragmentTags.Toast);
                    break;

                // When an animation fragment exists, obj supplies the share flag, rank-up flag and
                // title image, and nothing starts if obj is not a BMPostInfo; the transaction then
                // stays empty but is still committed. When none exists, Top is rebuilt instead.
                case MessageWhat.startAnimation:
                    BMAnimationBaseFragment animationFragment = getAnimationFragment();
                    if(animationFragment != null)
                    {
                        if(msg.obj != null && msg.obj instanceof BMPostInfo)
                        {
                            animationFragment.startAnimation(((BMPostInfo)msg.obj).isShare(), ((BMPostInfo)msg.obj).isRankup(), ((BMPostInfo)msg.obj).getTitleImage());
                        }
                    }
                    else
                    {
                        fragmentReplace(transaction, BMTopFragment.newInstance(), FragmentTags.Top, AnimType.Alpha);
                    }
                    break;
                case MessageWhat.stopAnimation:
                    BMAnimationBaseFragment animationFragment2 = getAnimationFragment();
                    if(animationFragment2 != null)
                    {
                        animationFragment2.stopAnimation();
                    }
                    break;

                default:
                    // Unknown codes leave the begun transaction uncommitted and skip the footer
                    // update.
                    return;
            }

            transaction.commitNow();
            // The last entry of getFragments() is treated as the screen on top; a toast fragment
            // added last has a tag matching no case below, so the footer stays as it was.
            List<Fragment> fragments = manager.getFragments();
            if (fragments != null && fragments.size() > 0) {
                Fragment fragment = fragments.get(fragments.size() - 1);
                if (fragment != null)
                    switch (fragment.getTag()) {
                        // Full-screen steps: the footer slides out if it is visible and is then
                        // set GONE. A footer animation that is still running is cancelled and
                        // cleared first, so the old one does not keep playing under the new one.
                        case FragmentTags.Inducation:
                        case FragmentTags.Tutorial:
                        case FragmentTags.Awards:
                        case FragmentTags.Nickname:
                        case FragmentTags.State:
                        case FragmentTags.Store:
                        case FragmentTags.Confirm:
                        case FragmentTags.QRCode:
                            if (layoutFooter.getVisibility() == View.VISIBLE) {
                                if (footerAnimation != null && footerAnimation.hasStarted()) {
                                    footerAnimation.cancel();
                                    layoutFooter.clearAnimation();
                                }
                                footerAnimation = AnimationUtils.loadAnimation(BMEntryActivity.this, R.anim.bm_footer_slide_out);
                                layoutFooter.startAnimation(footerAnimation);
                            }
                            layoutFooter.setVisibility(View.GONE);
                            break;
                        // Top first clears all footer selections and, having no break, continues
                        // into the footer-showing cases below.
                        case FragmentTags.Top:
                            drawFooterButton(false, false, false);
                        case FragmentTags.RankingTop:
                        case FragmentTags.Ranking:
                        case FragmentTags.Share:
                        case FragmentTags.Post:
                        case FragmentTags.Info:
                        case FragmentTags.News:
                            // The slide-in runs only when the footer was hidden; if it was already
                            // visible no animation plays and the coach overlay is not shown, even
                            // when showCoach is true.
                            if (layoutFooter.getVisibility() == View.GONE) {
                                if (footerAnimation != null && footerAnimation.hasStarted()) {
                                    footerAnimation.cancel();
                                    layoutFooter.clearAnimation();
                                }
                                footerAnimation = AnimationUtils.loadAnimation(BMEntryActivity.this, R.anim.bm_footer_slide_in);
                                // Copied into a final local because showCoach is reassigned and
                                // the anonymous listener needs an effectively final value; the
                                // overlay appears when the slide-in ends, not when it starts.
                                final boolean isShowCoach = showCoach;
                                footerAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        if (isShowCoach) {
                                            bmCoachContainer.setVisibility(View.VISIBLE);
                                        }
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {
                                    }
                                });
                                layoutFooter.startAnimation(footerAnimation);
                            }
                            layoutFooter.setVisibility(View.VISIBLE);
                            break;
                    }
            }
        }

        @Override
        protected final boolean storeMessage(Message message) {
            return true;
        }

        // Walks the fragment list from the end, removing fragments until it has passed index of
        // them, then shows and notifies the next one and stops. Example with index 1 and
        // [Nickname, State, Store]: Store at number 0 is removed, State at number 1 is shown and
        // gets onShow. A null entry is skipped but still counts toward number. With fewer than
        // index + 1 fragments, all are removed and none is shown.
        void backIndexToFragment(FragmentTransaction transaction, int index, int animType) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            int number = 0;
            // Mirror of the forward animations: back moves slide in from the left or from below,
            // and Alpha fades the leaving fragment out.
            switch (animType) {
                case AnimType.Horizontal:
                    transaction.setCustomAnimations(R.anim.bm_slide_in_left, R.anim.bm_slide_out_right);
                    break;
                case AnimType.Vertial:
                    transaction.setCustomAnimations(R.anim.bm_slide_in_up, R.anim.bm_slide_out_down);
                    break;
                case AnimType.Alpha:
                    transaction.setCustomAnimations(0, R.anim.bm_alpha_out);
                    break;
            }
            // A ListIterator started at size() walks backwards, so number 0 is the newest
            // fragment.
            for (ListIterator<Fragment> iter = fragments.listIterator(fragments.size()); iter.hasPrevious(); ) {
                Fragment item = iter.previous();
                if (item != null) {
                    if (index <= number) {
                        if (item instanceof BMBaseFragment) {
                            BMBaseFragment bmFragment = (BMBaseFragment) item;
                            bmFragment.onShow();
                        } else if (item instanceof BMQRCodeFragment) {
                            BMQRCodeFragment bmFragment = (BMQRCodeFragment) item;
                            bmFragment.onShow();
                        }
                        transaction.show(item);
                        break;
                    } else
                        transaction.remove(item);
                }
                number++;
            }
        }

    };

    /**
     * Footer tab buttons; their selected state marks the current tab and is read by
     * saveSelectedFooterButton.
     */
    @BindView(R.id.btn_ranking)
    ImageButton btnRanking;
    @BindView(R.id.btn_qrcode)
    ImageButton btnQrCode;
    @BindView(R.id.btn_share)
    ImageButton btnShare;
    /**
     * Its background is cast to an AnimationDrawable and started in onCreate.
     */
    @BindView(R.id.check_in_loading)
    ImageView loading;
    @BindView(R.id.container)
    RelativeLayout container;
    /**
     * Shown or hidden by processMessage depending on the top fragment's tag.
     */
    @BindView(R.id.layout_footer)
    PercentRelativeLayout layoutFooter;
    /**
     * Overlay made visible when the footer slide-in ends after goFirstTop, and hidden again by any
     * tap on it.
     */
    @BindView(R.id.bm_coach_container)
    PercentRelativeLayout bmCoachContainer;

    /**
     * Toggled by showLoading.
     */
    @BindView(R.id.bm_loading_container)
    protected View loadingContainer;

    private Unbinder unbinder;

    /**
     * True from the getUser call in onCreate until a successful BigMacUserEvent clears it.
     */
    private boolean isRequest;

    /**
     * Read from the arguments in onCreate; the activity finishes when it is null or empty, so it
     * is set for every later method.
     */
    private String consumerId;

    /**
     * Kept so processMessage can cancel an unfinished footer slide before starting the next one.
     */
    private Animation footerAnimation;

    /**
     * Footer button that was selected before the last footer tap, restored when opening the QR
     * screen fails; null means none was selected.
     */
    private ImageButton preSelectedFooterButton;

    /**
     * Created in onCreate with a callback registered on the shared callback manager; results reach
     * that callback through onActivityResult.
     */
    ShareDialog shareDialog;
    /**
     * Guards showTwitter and showFacebook against a second request while a share is in progress;
     * the share callbacks and onActivityResult reset it.
     */
    private boolean isRequestSns;

    /**
     * Set by addPoint and kept while waiting for the point result, the following user refresh and
     * the title fetch. It is cleared when a point error is shown, when the user status is not OK,
     * or when the start-animation message is sent.
     */
    private boolean isAnimationRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bm_entry);
        unbinder = ButterKnife.bind(this);
        MyApplication.getContext().pauseSubscriber(BigMacClickEvent.class.getName(), BigMacClickEvent.class);
        MyApplication.getContext().pauseSubscriber(BigMacEvent.class.getName(), BigMacEvent.class);

        //ローディングアニメ
        AnimationDrawable loadingAnimation = (AnimationDrawable) loading.getBackground();
        loadingAnimation.start();

        getToolbar().setLogo(R.drawable.ic_mcdonalds_logo);
        disableToolbarElevation();
        setToolbarNavigationClose();

        boolean isWinning = false;
        Intent intent = getIntent();
        Bundle args = getArgs();
        // getArgs() may be null; consumerId then stays null and the check below finishes the
        // activity.
        if (intent != null && args != null) {
            consumerId = args.getString(BundleKeys.ConsumerId);
            isWinning = args.containsKey(BundleKeys.Winning);
        }
        if (consumerId == null || consumerId.isEmpty()) {
            finish();
            return;
        }

        // Reached only when the activity stays open, so the footer buttons are wrapped by
        // McdClickGuard only for a valid consumer id.
        McdClickGuard.guard(btnRanking, btnQrCode, btnShare);

        getToolbar().setSubtitleTextAppearance(this, R.style.SubTitleTextStyle);

        // Not logged in: the introduction screen is added with a plain commit rather than through
        // the handler.
        if (ContentsManager.Preference.getLoginType() != ContentsManager.Preference.LoginType.LoggedIn) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.container, BMInducationFragment.newInstance(), FragmentTags.Inducation);
            transaction.commit();
        } else {
            if (isWinning) {
                // The consumer id is stored here because the Awards path skips getUser, where it
                // is otherwise saved.
                ContentsManager.Preference.setBigMacConsumerId(consumerId);
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showAwards), 0);
            } else {
                // isRequest lets onBigMacUserEvent accept the reply, and loading stays visible
                // until that reply arrives.
                isRequest = true;
                showLoading(true);
                BigMacJob.getUser(consumerId);
            }
        }

        // The SDK is initialised before the ShareDialog is built.
        FacebookSdk.sdkInitialize(getApplicationContext());
        shareDialog = new ShareDialog(this);
        // Success logs and may add share points through handleCompleteShare; cancel and error log
        // an attempt and show a one-button dialog whose OK returns to Top.
        shareDialog.registerCallback(ContentsManager.getCallbackManager(), new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                isRequestSns = false;
                ContentsManager.logEvent("BIGMac50th-share-FB-Successful", null);
                handleCompleteShare();
            }

            @Override
            public void onCancel() {
                isRequestSns = false;
                ContentsManager.logEvent("BIGMac50th-share-FB-Attempted", null);
                showBigMacDialog(R.string.dialog_bm_failure_share_fb_cancel,
                        R.string.dialog_bm_button_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
                            }
                        });
            }

            @Override
            public void onError(FacebookException error) {
                isRequestSns = false;
                ContentsManager.logEvent("BIGMac50th-share-FB-Attempted", null);
                showBigMacDialog(R.string.dialog_bm_failure_share_fb_error,
                        R.string.dialog_bm_button_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
                            }
                        });
            }
        });
    }

    @Override
    public void finish() {
        if (EventBus.getDefault().isRegistered(this)) {
            try {
                EventBus.getDefault().unregister(this);
            } catch (EventBusException e) {
                Logger.error(TAG, "", e);
            }
        }
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TWEET_COMPOSER_WEB_REQUEST_CODE) {
            isRequestSns = false;
            ContentsManager.logEvent("BIGMac50th-share-twitter-Successful", null);
            handleCompleteShare();
        } else if (requestCode == TWEET_COMPOSER_APP_REQUEST_CODE) {
            isRequestSns = false;
            if (resultCode == RESULT_OK) {
                ContentsManager.logEvent("BIGMac50th-share-twitter-Successful", null);
                handleCompleteShare();
            } else {
                ContentsManager.logEvent("BIGMac50th-share-twitter-Attempted", null);
            }
        } else if (ContentsManager.getCallbackManager() != null) {
            ContentsManager.getCallbackManager().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressedSupport() {
        if (!handleOnBackPressed())
            super.onBackPressedSupport();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacClickEvent(final BigMacClickEvent event) {
        boolean doInit = true;
        switch (event.getEventId()) {
            // Inducation and Tutorial are not opened from here; these ids only avoid the
            // InitJob.init call.
            case goInducation:
                doInit = false;
                break;
            case goTutorial:
                doInit = false;
                break;
            case goInfo:
                showOverView();
                doInit = false;
                break;
            case goNews:
                showNews();
                doInit = false;
                break;
            case goTop:
                // Messages are queued rather than handled inline, so the fragment change happens
                // after this subscriber returns; arg1 0 keeps the coach overlay hidden, unlike
                // goFirstTop.
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showTop, 0, 0), 0);
                doInit = false;
                break;
            case goNickname:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showNickname), 0);
                break;
            case goQrCode:
                // The QR screen is opened from onCameraGranted, not here.
                checkCameraPermission();
                break;
            case goState:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showState), 0);
                break;
            case goStore:
                // Re-arms the one-shot location request so the store screen can ask again.
                disableRequestPermissions = false;
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showStore), 0);
                break;
            case goConfirm:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showConfirm), 0);
                break;
            case goEntry:
                showEntry(event.getEntryInfo());
                doInit = false;
                break;
            case goTwitter:
                showTwitter();
                doInit = false;
                break;
            case goFacebook:
                showFacebook();
                doInit = false;
                break;
            case goShare:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showShare), 0);
                break;
            case goRankingTop:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showRankingTop), 0);
                break;
            case goRankingJapan:
                // 1, 2 and 3 select the ranking scope passed to BMRankingFragment.newInstance.
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showRanking, Integer.valueOf(1)), 0);
                break;
            case goRankingState:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showRanking, Integer.valueOf(2)), 0);
                break;
            case goRankingStore:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showRanking, Integer.valueOf(3)), 0);
                break;
            case goPost:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showPost, event.getPostInfo()), 0);
                break;
            case goFirstTop:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showTop, 1, 0), 0);
                break;
            case goAwards:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showAwards), 0);
                doInit = false;
                break;
            case goBack:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.back), 0);
                break;
            case goBackRankingTop:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.backRankingTop), 0);
                break;
            case goBackTop:
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.backTop), 0);
                break;
            case goClose:
                finish();
                doInit = false;
                break;
            case goLogin:
                // Re-login goes through LoginActivity with the mail re-login event id, and this
                // activity finishes.
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtras(LoginActivity.newStartActivityBundle(AuthEvent.EventId.goReLoginMail));
                startActivity(intent);
                finish();
                doInit = false;
                break;
        }
        if (doInit) {
            InitJob.init(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacPointEvent(final BigMacPointEvent event) {
        // Point events arriving while no share-point request is pending are dropped.
        if (!isAnimationRequest)
            return;

        if (event.getEventId() != BigMacEvent.EventId.bmAddPointShare) {
            return;
        }

        Exception exception = event.getException();
        BMPoint response = event.getResponse();
        if (exception == null
                && response != null
                && response.isSuccess()
                && response.first() != null) {
            BMPointResult result = response.first();
            if (result.status == BMPointResult.StatusType.OK) {
                BigMacJob.getUser();
            } else if (result.status != null) {
                isAnimationRequest = false;
                showLoading(false);
                // The defaults cover ConsumerIdError and any other status; CodeError changes only
                // the text, and OutsidePeriod also relabels the button.
                int titleRes = R.string.dialog_bm_failure_add_point;
                int negativeRes = R.string.dialog_bm_button_ok;
                if (result.status == BMPointResult.StatusType.CodeError) {
                    titleRes = R.string.dialog_bm_failure_add_point_code;
                } else if (result.status == BMPointResult.StatusType.ConsumerIdError) {
                    // 汎用メッセージとOKボタンのまま
                } else if (result.status == BMPointResult.StatusType.OutsidePeriod) {
                    titleRes = R.string.dialog_bm_failure_add_point_outside;
                    negativeRes = R.string.dialog_bm_button_back;
                }
                showBigMacDialog(titleRes, negativeRes, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
                    }
                });
            } else {
                isAnimationRequest = false;
                showLoading(false);
                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
            }
        } else {
            // Cleared here and set again by addPoint if the retry button is pressed.
            isAnimationRequest = false;
            showLoading(false);
            showBigMacErrorDialog(R.string.dialog_bm_failure_connection,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addPoint();
                        }
                    }, R.string.dialog_bm_button_back, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacUserEvent(final BigMacUserEvent event) {
        if (!isRequest && !isAnimationRequest)
            return;

        if (event.getEventId() != BigMacEvent.EventId.bmGetUser) {
            return;
        }

        // Loading is hidden first, even when the title fetch below is still to run.
        showLoading(false);
        Exception exception = event.getException();
        BMUser response = event.getResponse();
        if (exception == null
                && response != null
                && response.isSuccess()
                && response.first() != null) {
            BMUserResult result = response.first();
            ContentsManager.Preference.setBigMacConsumerId(consumerId);
            if (result.status == BMUserResult.StatusType.OK) {
                // Read before setBigMacUserInfo(result), so oldTotalPoint is the value stored
                // before this reply; an empty string counts as 0. Example: stored "120" and a
                // totalpoint of "150" pass 150 and 120 to getTopNewsAndPostTitle, and a null or
                // empty totalpoint gives 0.
                String oldTotalPointText = ContentsManager.Preference.getBigMacTotalPoint();
                int oldTotalPoint = oldTotalPointText.isEmpty() ? 0 : Integer.parseInt(oldTotalPointText);
                int newTotalpoint = result.totalpoint != null && !result.totalpoint.isEmpty() ?
                        Integer.parseInt(result.totalpoint) : 0;
                ContentsManager.Preference.setBigMacUserInfo(result);
                if (isAnimationRequest) {
                    BigMacJob.getTopNewsAndPostTitle(newTotalpoint, oldTotalPoint, new BigMacJob.NewsAndPostTitleResultCallback() {
                        @Override
                        public void onSuccess(String titleText, Bitmap titleImage, boolean rankup) {
                            // Cleared only once the title is ready; the message carries share
                            // true, the rank-up flag and the title image to the animation
                            // fragment.
                            isAnimationRequest = false;
                            handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.startAnimation,
                                    new BMPostInfo(true, rankup, titleImage)), 0);
                        }

                        @Override
                        public void onFailure(Exception error) {
                            // Reuses handleGetUseFailure, whose retry reruns getUser with the
                            // stored consumer id.
                            handleGetUseFailure(error);
                        }
                    });
                } else {
                    handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showTop), 0);
                }
            } else {
                handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showTutorial), 0);
            }
            // Both flags are cleared only on success; while the title fetch is pending,
            // isAnimationRequest is cleared by its success callback. After a failure they stay set, so
            // the response to the retry in handleGetUseFailure still passes the check at the top
            // of this method.
            isRequest = false;
            if (result.status != BMUserResult.StatusType.OK)
                isAnimationRequest = false;
        } else {
            handleGetUseFailure(exception);
        }
    }

    @Override
    protected void onCameraDenied() {
        requestPermissions4Camera();
    }

    /**
     * Marks the share-point flow as pending before the request, so onBigMacPointEvent and then
     * onBigMacUserEvent accept the replies; the request uses the SharePoint type with a null
     * second argument.
     */
    private void addPoint() {
        isAnimationRequest = true;
        BigMacJob.addPoint(ReqBMPoint.PointType.SharePoint, null);
    }

    @Override
    protected void onCameraGranted(boolean permanent) {
        super.onCameraGranted(permanent);
        if (!SystemFeatureUtil.hasCamera(this)) {
            restoreSelectedFooterButton();
            showSnackBar(R.string.beacon_rear_camera_error);
            ContentsManager.logEvent("BIGMac50th-qr-search-Attempted", null);
        } else if (!permanent) {
            restoreSelectedFooterButton();
            showSnackBar(R.string.beacon_camera_not_grant);
            ContentsManager.logEvent("BIGMac50th-qr-search-Attempted", null);
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showQrCode), 0);
        }
    }

    /**
     * One-shot latch for location requests: requestPermissions4Location forwards only while it is
     * false and then sets it true, so the repeat request from onLocationDenied stops after one
     * try; goStore and setDisableRequestPermissions reset it.
     */
    private boolean disableRequestPermissions = false;

    public void setDisableRequestPermissions(boolean disableRequestPermissions) {
        this.disableRequestPermissions = disableRequestPermissions;
    }

    @Override
    protected void requestPermissions4Location() {
        if (!disableRequestPermissions) {
            disableRequestPermissions = true;
            super.requestPermissions4Location();
        }
    }

    @Override
    protected void onLocationDenied() {
        requestPermissions4Location();
    }

    @Override
    protected void onLocationGranted(boolean permanent) {
        super.onLocationGranted(permanent);

        BMBaseFragment bmFragment = getCurrentBMFragment();
        if (bmFragment != null && bmFragment instanceof BMStoreFragment) {
            ((BMStoreFragment) bmFragment).onLocationGranted(permanent);
        }
    }

    @Subscribe(priority = 290, threadMode = ThreadMode.MAIN)
    public void onCheckInEvent(final CheckInEvent event) {
        switch (event.getEventId()) {
            case toastClose:
                hideSnackBar();
                break;
        }
    }

    @OnClick(R.id.bm_coach_container)
    void onClickCoachContainer(View v) {
        bmCoachContainer.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_ranking)
    void onClickRankingButton(View v) {
        if (!v.isSelected()) {
            stopAnimation();
            saveSelectedFooterButton();
            EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goRankingTop));
            drawFooterButton(true, false, false);
        }
    }

    @OnClick(R.id.btn_qrcode)
    void onClickQRCodeButton(View v) {
        stopAnimation();
        saveSelectedFooterButton();
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goQrCode));
        drawFooterButton(false, true, false);
    }

    @OnClick(R.id.btn_share)
    void onClickShareButton(View v) {
        if (!v.isSelected()) {
            stopAnimation();
            saveSelectedFooterButton();
            EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goShare));
            drawFooterButton(false, false, true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // Ignore
        }
        MyApplication.getContext().releaseSubscriber(BigMacClickEvent.class.getName());
        MyApplication.getContext().releaseSubscriber(BigMacEvent.class.getName());
    }

    @Override
    public Dialog onCreateDialog(WrapperDialogFragment fragment, Bundle savedInstanceState) {
        MaterialDialog dialog = new MaterialDialog.Builder(contextThemeWrapper)
                .content(R.string.dialog_store_location_text)
                .negativeText(R.string.dialog_store_location_negative)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).build();
        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        MyApplication.getContext().pauseSubscriber(BigMacClickEvent.class.getName(), BigMacClickEvent.class);
        MyApplication.getContext().pauseSubscriber(BigMacEvent.class.getName(), BigMacEvent.class);
        handler.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        MyApplication.getContext().resumeSubscriber(BigMacClickEvent.class.getName());
        MyApplication.getContext().resumeSubscriber(BigMacEvent.class.getName());
        handler.resume();
    }

    @Override
    public void onSaveInstanceState(Bundle saveInstanceState) {
        super.onSaveInstanceState(saveInstanceState);
        if (getArgs() != null)
            saveInstanceState.putAll(getArgs());
    }

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.getContext().resumeSubscriber(BigMacClickEvent.class.getName());
        MyApplication.getContext().resumeSubscriber(BigMacEvent.class.getName());
    }

    @Override
    protected void requestPermissions4Camera() {
        onResumeLock = true;
        super.requestPermissions4Camera();
    }

    public void checkPermissionSuper() {
    }

    @Override
    public void showLoading(Boolean show) {
        loadingContainer.setVisibility(show != null && show.booleanValue() ? View.VISIBLE : View.GONE);
    }

    /**
     * Sets all three tab states in one call; passing all false clears the selection.
     */
    private void drawFooterButton(boolean rankingSelected, boolean qrcodeSelected
            , boolean shareSelected) {
        btnRanking.setSelected(rankingSelected);
        btnQrCode.setSelected(qrcodeSelected);
        btnShare.setSelected(shareSelected);
    }

    /**
     * Queues showToast with the string resource in arg1; processMessage adds an EntryErrorFragment
     * built from it.
     */
    private void showSnackBar(@StringRes int resId) {
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.showToast, resId, 0), 0);
    }

    private void hideSnackBar() {
        handler.sendMessageDelayed(handler.obtainMessage(MessageWhat.hideToast), 0);
    }


    /**
     * BIGMAC_URLで始まるURLか？
     *
     * @return true:BIGMAC_URLで始まるURL/false:それ以外のURL
     */
    public static boolean isBigMacBarcode(String url) {
        // A null url returns false; otherwise the test is a plain prefix match on BIGMAC_URL.
        return url != null && url.startsWith(BIGMAC_URL);
    }

    /**
     * The last fragment in the manager's list is taken as the current one; the result is null when
     * the list is empty or that fragment is not a BaseFragment.
     */
    private BaseFragment getCurrentFragment() {
        BaseFragment baseFragment = null;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        Fragment fragment = (fragments != null
                && fragments.size() > 0) ? fragments.get(fragments.size() - 1) : null;
        if (fragment != null
                && fragment instanceof BaseFragment) {
            baseFragment = (BaseFragment) fragment;
        }
        return baseFragment;
    }

    private BMBaseFragment getCurrentBMFragment() {
        BMBaseFragment bmFragment = null;
        BaseFragment baseFragment = getCurrentFragment();
        if (baseFragment != null
                && baseFragment instanceof BMBaseFragment) {
            bmFragment = (BMBaseFragment) baseFragment;
        }
        return bmFragment;
    }

    private void stopAnimation() {
        BMAnimationBaseFragment animationFragment = getAnimationFragment();
        if(animationFragment != null)
            animationFragment.stopAnimation();
    }

    /**
     * Searches from the newest fragment backwards and returns the first BMAnimationBaseFragment,
     * so one hidden beneath other fragments is still found; returns null when there is none.
     */
    private BMAnimationBaseFragment getAnimationFragment()
    {
        BMAnimationBaseFragment animationBaseFragment = null;
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for(int i = fragments.size() - 1; i >= 0; i --)
        {
            Fragment fragment = fragments.get(i);
            if(fragment instanceof BMAnimationBaseFragment)
            {
                animationBaseFragment = (BMAnimationBaseFragment) fragment;
                break;
            }
        }
        return animationBaseFragment;
    }

    /**
     * BMQRCodeFragment gets its own branch, as in the handler; any other fragment leaves result
     * false, so the default back handling runs.
     */
    private boolean handleOnBackPressed() {
        boolean result = false;
        BaseFragment baseFragment = getCurrentFragment();
        if (baseFragment != null) {
            if (baseFragment instanceof BMBaseFragment) {
                result = ((BMBaseFragment) baseFragment).onBackKey();
            } else if (baseFragment instanceof BMQRCodeFragment) {
                result = ((BMQRCodeFragment) baseFragment).onBackKey();
            }
        }
        return result;
    }

    /**
     * Records which tab is selected before a footer tap changes it, or null when none is.
     */
    private void saveSelectedFooterButton() {
        if (btnRanking.isSelected()) {
            preSelectedFooterButton = btnRanking;
        } else if (btnQrCode.isSelected()) {
            preSelectedFooterButton = btnQrCode;
        } else if (btnShare.isSelected()) {
            preSelectedFooterButton = btnShare;
        } else {
            preSelectedFooterButton = null;
        }
    }

    /**
     * Each saved selection is restored only once, because the field is cleared afterwards.
     */
    private void restoreSelectedFooterButton() {
        if (preSelectedFooterButton == null) {
            drawFooterButton(false, false, false);
        } else if (preSelectedFooterButton.equals(btnRanking)) {
            drawFooterButton(true, false, false);
        } else if (preSelectedFooterButton.equals(btnQrCode)) {
            drawFooterButton(false, true, false);
        } else if (preSelectedFooterButton.equals(btnShare)) {
            drawFooterButton(false, false, true);
        } else {
            drawFooterButton(false, false, false);
        }
        preSelectedFooterButton = null;
    }

    /**
     * Single-button form: empty title and no negative button.
     */
    private void showBigMacDialog(int contentRes, int positiveRes, View.OnClickListener listener) {
        showBigMacDialog("", getString(contentRes), getString(positiveRes), listener, null, null);
    }

    /**
     * Retry form: the positive button is always labelled retry, and the negative label comes from
     * negativeRes.
     */
    private void showBigMacErrorDialog(int contentRes, View.OnClickListener positiveListener, int negativeRes, View.OnClickListener negativeListener) {
        showBigMacDialog("", getString(contentRes), getString(R.string.dialog_bm_button_retry), positiveListener, getString(negativeRes), negativeListener);
    }

    /**
     * Shows a dialog that only its buttons can close, because cancelable is turned off on the
     * builder and on the dialog, outside touches included. Each button gets its own listener that
     * dismisses first and then runs the caller's listener, which may be null. The title string is
     * passed as given.
     */
    private void showBigMacDialog(String titleRes, String contentRes, String positiveRes
            , final View.OnClickListener positiveListener, String negativeRes
            , final View.OnClickListener negativeListener) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(new ContextThemeWrapper(this, R.style.MaterialDialog_Cust));
        builder.title(titleRes);
        builder.content(contentRes);
        builder.positiveText(positiveRes);
        builder.cancelable(false);
        // The negative button exists only for a non-empty label; the same check guards wiring its
        // listener below.
        if (negativeRes != null && !negativeRes.isEmpty()) {
            builder.negativeText(negativeRes);
        }
        // The button listeners are attached after show(), directly on the action button views.
        final MaterialDialog dialog = builder.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        TextView buttonOk = dialog.getActionButton(DialogAction.POSITIVE);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            }
        });
        // The action buttons are wrapped by McdClickGuard, as the footer buttons are in onCreate.
        McdClickGuard.guard(buttonOk);
        if (negativeRes != null && !negativeRes.isEmpty()) {
            TextView buttonCancel = dialog.getActionButton(DialogAction.NEGATIVE);
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (negativeListener != null) {
                        negativeListener.onClick(v);
                    }
                }
            });
            McdClickGuard.guard(buttonCancel);
        }
    }

    /**
     * Opens the entry page in a browser through OpenBrowserEvent. The query is rank1, rank2 and
     * rank3 followed by csm set to getCid(), each value appended as returned, for example
     * rank1=1&rank2=2&rank3=3.
     */
    private void showEntry(BMEntryInfo entryInfo) {
        String url = getString(R.string.bigmac_entry_url)
                + "?"
                + "rank1="
                + entryInfo.getRank1()
                + "&"
                + "rank2="
                + entryInfo.getRank2()
                + "&"
                + "rank3="
                + entryInfo.getRank3()
                + "&"
                + "csm="
                + entryInfo.getCid();
        OpenBrowserEvent event = new OpenBrowserEvent();
        event.setUrl(url);
        // The event is marked not to finish, matching the other OpenBrowserEvent posts in this
        // activity.
        event.setFinish(false);
        EventBus.getDefault().post(event);
    }

    private void showTwitter() {
        // Ignored while another share is pending. Shows loading, asks getSNS for a URL for the
        // stored total and opens the tweet composer with it, and the result arrives in
        // onActivityResult. A failure at any step clears the flag and shows an error dialog that
        // returns to Top.
        if (isRequestSns)
            return;
        isRequestSns = true;
        showLoading(true);
        // An empty stored total counts as 0, as in onBigMacUserEvent.
        String oldTotalPointText = ContentsManager.Preference.getBigMacTotalPoint();
        int oldTotalPoint = oldTotalPointText.isEmpty() ? 0 : Integer.parseInt(oldTotalPointText);
        BigMacJob.getSNS(oldTotalPoint, new BigMacJob.UrlResultCallback() {
            @Override
            public void onSuccess(final String url) {
                hideLoading();
                try {
                    Intent intent = new TweetComposer.Builder(BMEntryActivity.this)
                            .url(new URL(url))
                            .createIntent();
                    // The request code follows the intent's action: ACTION_SEND is handled as the
                    // app composer and any other action as the web composer, which
                    // onActivityResult treats differently.
                    startActivityForResult(intent, Intent.ACTION_SEND.equals(intent.getAction()) ? TWEET_COMPOSER_APP_REQUEST_CODE : TWEET_COMPOSER_WEB_REQUEST_CODE);
                } catch (Exception e) {
                    handleTwitterFailure(e);
                }
            }

            @Override
            public void onFailure(Exception error) {
                hideLoading();
                handleTwitterFailure(error);
            }

            private void hideLoading() {
                // showLoading is posted to the UI thread whichever thread runs the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                    }
                });
            }

            private void handleTwitterFailure(Exception error) {
                isRequestSns = false;
                ContentsManager.logEvent("BIGMac50th-share-twitter-Attempted", null);
                showBigMacDialog(R.string.dialog_bm_failure_share_tw_error,
                        R.string.dialog_bm_button_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
                            }
                        });
            }
        });
    }

    /**
     * Uses the same guard and URL fetch as showTwitter, then shares the link with a fixed hashtag
     * through shareDialog.
     */
    private void showFacebook() {
        if (isRequestSns)
            return;
        isRequestSns = true;
        showLoading(true);
        String oldTotalPointText = ContentsManager.Preference.getBigMacTotalPoint();
        int oldTotalPoint = oldTotalPointText.isEmpty() ? 0 : Integer.parseInt(oldTotalPointText);
        BigMacJob.getSNS(oldTotalPoint, new BigMacJob.UrlResultCallback() {
            @Override
            public void onSuccess(final String url) {
                hideLoading();
                try {
                    // When the SDK reports it cannot show link content, a new
                    // IllegalStateException is passed so the shared failure path runs.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareHashtag hashtag = new ShareHashtag.Builder()
                                .setHashtag("#ビッグマックチャンピオン決定戦")
                                .build();
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(url))
                                .setShareHashtag(hashtag)
                                .build();
                        // The outcome arrives through onActivityResult and the callback registered
                        // in onCreate.
                        shareDialog.show(linkContent);
                    } else {
                        handleFacebookFailure(new IllegalStateException());
                    }
                } catch (Exception e) {
                    handleFacebookFailure(e);
                }
            }

            @Override
            public void onFailure(Exception error) {
                hideLoading();
                handleFacebookFailure(error);
            }

            private void hideLoading() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading(false);
                    }
                });
            }

            private void handleFacebookFailure(Exception error) {
                isRequestSns = false;
                ContentsManager.logEvent("BIGMac50th-share-FB-Attempted", null);
                showBigMacDialog(R.string.dialog_bm_failure_share_fb_error,
                        R.string.dialog_bm_button_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
                            }
                        });
            }
        });
    }

    /**
     * Fetches the news URL and opens it in a browser; on failure a dialog offers a retry that
     * calls showNews again, and an OK that only closes it.
     */
    private void showNews() {
        BigMacJob.getNewsSite(new BigMacJob.UrlResultCallback() {
            @Override
            public void onSuccess(String url) {
                OpenBrowserEvent event = new OpenBrowserEvent();
                event.setUrl(url);
                event.setFinish(false);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(Exception error) {
                showBigMacErrorDialog(R.string.dialog_bm_failure_get_news,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showNews();
                            }
                        }, R.string.dialog_bm_button_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
            }
        });
    }

    /**
     * Same flow as showNews, for the overview URL.
     */
    private void showOverView() {
        BigMacJob.getOverview(new BigMacJob.UrlResultCallback() {
            @Override
            public void onSuccess(String url) {
                OpenBrowserEvent event = new OpenBrowserEvent();
                event.setUrl(url);
                event.setFinish(false);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFailure(Exception error) {
                showBigMacErrorDialog(R.string.dialog_bm_failure_get_overview,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showOverView();
                            }
                        }, R.string.dialog_bm_button_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
            }
        });
    }

    /**
     * A share earns points only when the stored total is above 0. For example, a stored "40" leads
     * to addPoint, while an empty value counts as 0 and returns to Top.
     */
    private void handleCompleteShare() {
        String oldTotalPointText = ContentsManager.Preference.getBigMacTotalPoint();
        int oldTotalPoint = oldTotalPointText.isEmpty() ? 0 : Integer.parseInt(oldTotalPointText);
        if (oldTotalPoint > 0)
            addPoint();
        else
            EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
    }

    /**
     * The retry reruns getUser for consumerId with loading shown, leaving the request flags as
     * they are; OK closes the activity.
     */
    private void handleGetUseFailure(Exception error) {
        showBigMacErrorDialog(R.string.dialog_bm_failure_get_data,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoading(true);
                        BigMacJob.getUser(consumerId);
                    }
                }, R.string.common_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
    }
}
