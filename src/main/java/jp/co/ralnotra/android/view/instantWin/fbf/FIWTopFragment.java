/*
 * Runs the instant-win top screen, which shows the terms text, an agree button, two share buttons,
 * tutorial images and a campaign-end image. Agreement is stored in ContentsManager preferences
 * under the event's preference key, prefix and consumer id. newInstance snapshots that agreement
 * into the arguments, and updateViews sets view visibility and button states from it. updateViews
 * also starts a tutorial fetch through InstantWinJob, whose TutorialEvent loads the images and
 * reveals the footer once every load has ended, or offers retry or exit on failure. Both share
 * buttons post the event with the loyalty-card action type.
 */
package jp.co.ralnotra.android.view.instantWin.fbf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.io.File;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.network.common.ApiSuccessResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.ImageUtil;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FIWTopFragment extends FIWBaseFragment {

    /**
     * Key shared by the arguments written in newInstance and the saved state in
     * storeLocalValues/restoreLocalValues, so the agreement flag travels under one name in both.
     */
    class BundleKeys {
        static final String termsShown = "FIWTopFragment.termsShown";
    }

    /**
     * Reads the stored agreement for the event's preference key, prefix and consumer id once, at
     * creation, and adds it to what createBundle put in the arguments. A later agreement does not
     * change this snapshot, which is why updateViews reads the preference again.
     */
    public static FIWTopFragment newInstance(InstantWinEvent event, @LayoutRes int layoutId) {
        FIWTopFragment fragment = new FIWTopFragment();
        Bundle args = fragment.createBundle(new Bundle(), event, layoutId);
        String id = event.getPreferencesKey();
        String prefix = event.getPrefix();
        String fbfId = event.getConsumerId();
        boolean termsShown = ContentsManager.Preference.getInstantWinTermsShown(id, prefix, fbfId);
        args.putBoolean(BundleKeys.termsShown, termsShown);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.termsText) TextView termsText;
    @BindView(R.id.agreeButton) ImageButton agreeButton;
    @BindView(R.id.shareButton) ImageButton shareButton;
    @BindView(R.id.shareButtonAgreed) ImageButton shareButtonAgreed;
    @BindView(R.id.footerTutorial) View footerTutorial;
    @BindView(R.id.rootScrollView) ScrollView parentScrollView;
    @BindView(R.id.scrollView) ScrollView childScrollView;

    @BindView(R.id.agreedView) View agreedView;
    @BindView(R.id.preAgreedView) View preAgreedView;

    /**
     * Tutorial slots in layout order. onTutorialEvent fills slot i from image path i and leaves
     * any extra slots untouched when fewer paths arrive.
     */
    @BindViews({R.id.imageTutorial1, R.id.imageTutorial2, R.id.imageTutorial3}) List<ImageView> imageTutorials;
    @BindView(R.id.imageCampaignEnd) ImageView imageCampaignEnd;

    /**
     * Agreement snapshot from newInstance, carried through saved state. It is boxed, so it must be
     * set before updateViews or storeLocalValues unbox it.
     */
    Boolean termsShown;

    @BindView(R.id.termsAttentionTop)
    View termsAttentionTop;

    /**
     * Hides the footer and shows loading before the request. Both are undone only on the success
     * path of onTutorialEvent, after every image load has ended.
     */
    private void getTutorialContents() {
        showLoading(true);
        footerTutorial.setVisibility(View.INVISIBLE);
        InstantWinJob.getTutorialContents(event);
    }

    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        List<Class<? extends BaseEvent>> classes = super.initSubscribers();
        classes.addAll(Collections.singletonList(TutorialEvent.class));
        return classes;
    }

    @OnClick(R.id.agreeButton)
    void onClickAgreeButton(View button) {
        logEvent("terms-OK", null);
        agreeButton.setEnabled(false);
        shareButton.setEnabled(true);
        String id = event.getPreferencesKey();
        String prefix = event.getPrefix();
        String fbfId = event.getConsumerId();
        ContentsManager.Preference.setInstantWinTermsShown(id, prefix, fbfId);
    }

    @OnClick({R.id.shareButton, R.id.shareButtonAgreed})
    void onClickShareButton(View button) {
        logEvent("send-Introductory-Message", null);
        EventBus.getDefault().post(this.event.updateActionType(InstantWinEvent.ActionType.getLoyaltyCards));
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);
        // Defaults to false when the saved state has no entry for the key.
        termsShown = savedInstanceState.getBoolean(BundleKeys.termsShown, false);
    }

    @Override
    protected void storeLocalValues(Bundle outState) {
        super.storeLocalValues(outState);
        outState.putBoolean(BundleKeys.termsShown, termsShown);
    }

    @Override
    protected void sendEvent() {
    }

    @Override
    protected void updateViews() {
        super.updateViews();
        // 画面表示時にチュートリアルの取得を開始する
        getTutorialContents();
        // Already agreed at creation: agreedView is INVISIBLE rather than GONE, so it keeps its
        // layout space. onTutorialEvent later switches it to VISIBLE once the images have loaded.
        if (termsShown) {
            agreedView.setVisibility(View.INVISIBLE);
            preAgreedView.setVisibility(View.GONE);

            agreeButton.setEnabled(false);
            shareButton.setEnabled(true);
            shareButtonAgreed.setEnabled(true);
        } else {
            agreedView.setVisibility(View.GONE);
            preAgreedView.setVisibility(View.VISIBLE);

            // 保存済みの同意状態でボタンの有効状態を切り替える
            String id = event.getPreferencesKey();
            String prefix = event.getPrefix();
            String fbfId = event.getConsumerId();
            // Re-reading the preference here, rather than trusting termsShown, picks up an
            // agreement stored after newInstance took its snapshot.
            boolean agreed = ContentsManager.Preference.getInstantWinTermsShown(id, prefix, fbfId);
            if (!agreed) {
                agreeButton.setEnabled(true);
                shareButton.setEnabled(false);
                shareButtonAgreed.setEnabled(false);
            } else {
                agreeButton.setEnabled(false);
                shareButton.setEnabled(true);
                shareButtonAgreed.setEnabled(true);
            }
        }

        // キャンペーン終了判定
        Date today = new Date();
        // Runs after the agreement branch, so an ended campaign disables the share buttons
        // whatever was enabled above. agreedView and preAgreedView keep the visibility set
        // earlier.
        if (InstantWinJob.isCampaignEnd(this.event, today)) {
            this.imageCampaignEnd.setVisibility(View.VISIBLE);
            this.termsAttentionTop.setVisibility(View.INVISIBLE);
            this.agreeButton.setVisibility(View.INVISIBLE);
            shareButton.setEnabled(false);
            shareButtonAgreed.setEnabled(false);
        }

        // スクロールの競合回避
        this.parentScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (childScrollView != null && childScrollView.getParent() != null) {
                    childScrollView.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
        // Touching the inner scroll view stops its parent from intercepting the gesture, so the
        // inner view scrolls by itself instead of moving the outer page.
        this.childScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v != null && v.getParent() != null) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialEvent(TutorialEvent tutorialEvent) {
        if (tutorialEvent.getException() == null) {
            final List<String> imagePaths = tutorialEvent.getImagePaths();

            // 利用規約の表示
            String text = event.getConfig().termsOfServiceText;
            termsText.setText(text);

            // 表示できるチュートリアル画像の数
            final int length = Math.min(imageTutorials.size(), imagePaths.size());
            // キャンペーン終了画像がある場合はその読み込みも待つ
            String campaignEndImage = this.event.getConfig().campaign.endMessage;
            // One count per tutorial image, plus one if there is a campaign-end image. A failed
            // load also calls onSuccess (with null), so the latch opens once every load has ended.
            CountDownLatch countDownLatch = new CountDownLatch(length + ((campaignEndImage != null) ? 1 : 0));
            // Example: with 3 slots, 2 paths and an end message the latch starts at 3. With no
            // paths and no end message it starts at 0, and await returns at once.
            if (campaignEndImage != null) {
                ImageUtil.noCacheLoadWithResize(InstantWinJob.getImagePath(this.event, campaignEndImage),
                        this.imageCampaignEnd, new ApiSuccessResultCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap result) {
                        countDownLatch.countDown();
                    }
                });
            }
            for (int i = 0; i < length; i++) {
                // Each entry is a local file path, wrapped as a file Uri for the loader.
                Uri uri = Uri.fromFile(new File(imagePaths.get(i)));

                ImageView targetImageView = imageTutorials.get(i);

                ImageUtil.noCacheLoadWithResize(uri, targetImageView, new ApiSuccessResultCallback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap result) {
                        countDownLatch.countDown();
                    }
                });
            }
            // Waits on a separate thread so the main thread is not blocked. An interrupt ends the
            // wait early, and the footer is revealed anyway.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        countDownLatch.await();
                    } catch (InterruptedException e) {
                        // do nothing
                    }
                    // The fragment may have been detached while waiting. Without an activity there
                    // is no UI thread to post to.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The view may have been destroyed between posting and running. The
                            // bound fields are null after unbind, so touching them then would
                            // fail.
                            if (getView() == null) {
                                return;
                            }
                            footerTutorial.setVisibility(View.VISIBLE);

                            // Only the INVISIBLE state set for an already-agreed user is promoted;
                            // a GONE agreedView stays hidden.
                            if (agreedView.getVisibility() == View.INVISIBLE) {
                                agreedView.setVisibility(View.VISIBLE);
                            }
                            showLoading(false);
                        }
                    });
                }
            }).start();
        } else {
            // On failure, retry re-runs getTutorialContents and waits for the next TutorialEvent,
            // while the other button finishes the activity.
            final MaterialDialog materialDialog = createErrorDialog();
            materialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                    getTutorialContents();
                }
            }));
            materialDialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    materialDialog.dismiss();
                    getActivity().finish();
                }
            }));
            materialDialog.show();
        }
    }

    /**
     * Builds a dialog that back and outside touches cannot dismiss, so the user must pick one of
     * its two buttons. The caller attaches the button actions.
     */
    public MaterialDialog createErrorDialog() {
        ContextThemeWrapper dialogContext = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
        String retry = getResources().getString(R.string.dialog_iw_button_retry);
        String cancel = getResources().getString(R.string.common_ok);
        MaterialDialog materialDialog = new MaterialDialog.Builder(dialogContext)
                .title(getResources().getString(R.string.dialog_iw_empty)
                ).content(getResources().getString(R.string.dialog_iw_failure_connection))
                .positiveText(retry)
                .negativeText(cancel)
                .canceledOnTouchOutside(false).build();
        materialDialog.setCanceledOnTouchOutside(false);
        materialDialog.setCancelable(false);
        return materialDialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only a hint after the view is released; the runtime may ignore it.
        System.gc();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies McdClickGuard to the three action buttons after the base view setup has run.
        McdClickGuard.guard(shareButton, agreeButton, shareButtonAgreed);
    }
}
