/*
 * Shows a share screen: it first fetches the user's data behind a loading indicator, saves it,
 * then loads a title image and fills the labels. When startAnimation is called, it switches to the
 * animated share layout. onViewCreated hides the share-only views and calls getUser. The result
 * arrives later as a BigMacUserEvent on the main thread, and the isRequest flag ties that event to
 * this fragment's own request. On success the job callback passes the title bitmap to dataSet. Any
 * failure shows a retry dialog that either calls getUser again or goes back. A non-OK user status
 * posts goTutorial instead, and going back stops the animation and posts goBackTop.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMUser;
import jp.co.ralnotra.android.model.bigmac.BMUserResult;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacUserEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMShareFragment extends BMAnimationBaseFragment {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.image_bg)
    ImageView imageBg;

    /**
     * True from getUser until the fetch ends in a dialog, a tutorial redirect or a title callback;
     * while it is false, user events are ignored.
     */
    boolean isRequest;

    /**
     * シェア画像表示切替
     */
    private void changeVisible(boolean isShare) {
        // Share mode hides the static background and shows the rotating background, point image,
        // rank-up title, rank-up image and white overlay; the other mode inverts each of those six
        // views.
        if (isShare) {
            imageBg.setVisibility(View.INVISIBLE);
            imageBgRotate.setVisibility(View.VISIBLE);
            imageGetPoint.setVisibility(View.VISIBLE);
            labelRankupTitle.setVisibility(View.VISIBLE);
            imageRankup.setVisibility(View.VISIBLE);
            viewWhite.setVisibility(View.VISIBLE);
        } else {
            imageBg.setVisibility(View.VISIBLE);
            imageBgRotate.setVisibility(View.INVISIBLE);
            imageGetPoint.setVisibility(View.INVISIBLE);
            labelRankupTitle.setVisibility(View.INVISIBLE);
            imageRankup.setVisibility(View.INVISIBLE);
            viewWhite.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * ユーザー情報取得API
     */
    private void getUser() {
        // Loading is shown before the job starts and is hidden once the matching event arrives.
        showLoading(true);
        // Set before the job call so that the isRequest check does not discard the event for this
        // request.
        isRequest = true;
        BigMacJob.getUser();
    }

    /**
     * 画面データセット
     */
    private void dataSet(Bitmap bitmap) {

        // Returns without touching any view when imageTitle is null, which also skips the
        // preference reads.
        if (imageTitle == null)
            return;

        imageTitle.setImageBitmap(bitmap);
        // Text comes from the stored preferences, so it reflects whatever setBigMacUserInfo last
        // saved.
        labelSubCopy.setText(ContentsManager.Preference.getBigMacTitleSubCopy());
        labelPoint.setText(ContentsManager.Preference.getBigMacTotalPoint());
        imageStar.setImageResource(getStarResourceId());
    }

    /**
     * コンストラクタ
     */
    public static BMShareFragment newInstance() {
        BMShareFragment fragment = new BMShareFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bm_share, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        McdClickGuard.guard(btnBack);
        // Starts in non-share mode; startAnimation switches it later.
        changeVisible(false);
        getUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * バーコード、ランクアップ画像アニメーション開始
     */
    @Override
    public void startAnimation(boolean isRankUpAnimation, boolean isBarcodeAnimation, Bitmap bitmap) {

        // Visibility is switched and data is filled before the base animation starts, so the
        // animation runs on views that are already showing.
        changeVisible(true);
        dataSet(bitmap);
        super.startAnimation(isRankUpAnimation, isBarcodeAnimation, bitmap);
    }

    /**
     * Back
     */
    @OnClick(R.id.btn_back)
    void onClickBackButton() {
        // The animation is stopped before the navigation event is posted.
        stopAnimation();
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
    }

    /**
     * Back
     */
    @Override
    public boolean onBackKey() {
        onClickBackButton();
        // Returning true reports the back key as handled here.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacUserEvent(BigMacUserEvent event) {

        // Ignores user events while this fragment has no request pending.
        if (!isRequest)
            return;

        // ユーザー取得イベント
        if (event.getEventId() != BigMacEvent.EventId.bmGetUser)
            return;

        showLoading(false);

        Exception exception = event.getException();
        BMUser user = event.getResponse();

        // An exception, a null or unsuccessful response, or a null first result counts as failure.
        // isRequest is cleared so a late duplicate event is ignored, and the retry button sets it
        // again through getUser.
        if (exception != null || user == null || user.isSuccess() == false || user.first() == null) {
            isRequest = false;
            showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.dialog_bm_button_back, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getUser();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickBackButton();
                }
            });
        }
        else {

            BMUserResult result = user.first();
            if (result.status == BMUserResult.StatusType.OK) {

                // Read before setBigMacUserInfo stores the new result, so it holds the total saved
                // by an earlier fetch.
                String beforePointStr = ContentsManager.Preference.getBigMacTotalPoint();
                // An empty string counts as 0; otherwise parseInt is used, so "120" gives 120 and
                // a non-numeric string throws NumberFormatException.
                final int beforePoint = (beforePointStr.isEmpty() ? 0 : Integer.parseInt(beforePointStr));
                // The fetched total follows the same rule, with null also giving 0.
                final int point = (result.totalpoint == null || result.totalpoint.isEmpty() ? 0 : Integer.parseInt(result.totalpoint));

                //ユーザー情報登録
                ContentsManager.Preference.setBigMacUserInfo(result);

                // Both the new and the earlier totals are passed; of the callback's values, only
                // titleImage is used here, while topMessage and isPointUp are ignored.
                BigMacJob.getTopNewsAndPostTitle(point, beforePoint, new BigMacJob.NewsAndPostTitleResultCallback() {

                    @Override
                    public void onSuccess(String topMessage, Bitmap titleImage, boolean isPointUp) {
                        isRequest = false;

                        dataSet(titleImage);
                    }

                    @Override
                    public void onFailure(Exception ex) {
                        // Clears the pending flag before showing the same retry dialog as a failed
                        // user fetch.
                        isRequest = false;
                        showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.dialog_bm_button_back, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getUser();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickBackButton();
                            }
                        });
                    }
                });
            } else {
                // A response whose status is not OK ends the request and sends the user to the
                // tutorial.
                isRequest = false;
                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goTutorial));
            }
        }
    }
}
