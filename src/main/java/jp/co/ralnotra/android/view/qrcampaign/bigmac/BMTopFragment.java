/*
 * Shows the campaign's top screen: a nickname, a state and store label, a title image, sub copy, a
 * point total, a star image and a news headline. Each onResume shows loading and starts
 * BigMacJob.getUser. The result arrives as a BigMacUserEvent on the main thread, and the isRequest
 * flag lets only a pending request act on it. With status OK, the user info is saved to
 * preferences, the news and title are fetched, and then the labels are filled from preferences.
 * With any other status, a tutorial event is posted. Failures show a retry dialog. Buttons do not
 * navigate directly: they post BigMacClickEvent ids on EventBus for a subscriber to handle.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMUser;
import jp.co.ralnotra.android.model.bigmac.BMUserResult;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacUserEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * BigMac TOP画面
 */
public class BMTopFragment extends BMBaseFragment {

    @BindView(R.id.btn_info)
    ImageButton btnInfo;
    @BindView(R.id.image_star)
    ImageView imageStar;
    @BindView(R.id.label_nickname)
    TextView labelNickname;
    @BindView(R.id.label_store)
    TextView labelStore;
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.label_sub_copy)
    TextView labelSubCopy;
    @BindView(R.id.label_point)
    TextView labelPoint;
    @BindView(R.id.label_news_headline)
    TextView labelNewsHeadline;
    private Unbinder unbinder;

    /**
     * True from getUser until a success, a failure or a non-OK status is handled. Events that
     * arrive while it is false are ignored.
     */
    private boolean isRequest;

    /**
     * The argument bundle is set but left empty.
     */
    public static BMTopFragment newInstance() {
        BMTopFragment fragment = new BMTopFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public BMTopFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_bm_top, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View fields stay null until this binding runs. dataSet relies on that null check.
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // unbind throws IllegalStateException if the bindings are already cleared. That exception
        // is ignored here, so this teardown never fails.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ignored) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the display and asks for the user again on every resume, so the screen reloads each
        // time it comes back.
        ContentsManager.logEvent("BIGMac50th-campaignTop-Display", null);
        getUser();
    }

    private void getUser() {
        showLoading(true);
        // The flag is set before the job starts, so the response event is accepted when it
        // arrives.
        isRequest = true;
        BigMacJob.getUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacUserEvent(BigMacUserEvent event) {
        if (!isRequest) {
            return;
        }
        // This subscriber may receive other BigMacUserEvent ids. Only the bmGetUser response is
        // handled here.
        if (event.getEventId() != BigMacEvent.EventId.bmGetUser) {
            return;
        }
        Exception e = event.getException();
        BMUser response = event.getResponse();
        // A thrown exception, a missing or unsuccessful response, or an empty first result all
        // count as failure.
        if (e != null || response == null || !response.isSuccess() || response.first() == null) {
            handleFailure();
            return;
        }
        BMUserResult bmUserResult = response.first();
        if (bmUserResult.status == BMUserResult.StatusType.OK) {
            int sp = 0;
            // The stored total is read before setBigMacUserInfo runs below, so sp is the value
            // saved before this response. An empty string counts as 0, and a non-numeric string
            // makes parseInt throw.
            String strSp = ContentsManager.Preference.getBigMacTotalPoint();
            if (!strSp.isEmpty()) {
                sp = Integer.parseInt(strSp);
            }
            int ep = 0;
            // A null or empty totalpoint from the server counts as 0. For example, a stored value
            // of "120" and a server value of "150" pass ep=150 and sp=120 to
            // getTopNewsAndPostTitle.
            if (bmUserResult.totalpoint != null && !bmUserResult.totalpoint.isEmpty()) {
                ep = Integer.parseInt(bmUserResult.totalpoint);
            }
            ContentsManager.Preference.setBigMacUserInfo(bmUserResult);
            // isRequest stays true until this callback runs, so the loading indicator remains
            // visible throughout the second fetch.
            BigMacJob.getTopNewsAndPostTitle(ep, sp, new BigMacJob.NewsAndPostTitleResultCallback() {
                @Override
                public void onSuccess(String headline, Bitmap bitmap, boolean gotoComplete) {
                    isRequest = false;
                    showLoading(false);
                    dataSet(headline, bitmap);
                }

                @Override
                public void onFailure(Exception e) {
                    handleFailure();
                }
            });
        } else {
            // Any status other than OK ends the request and posts goTutorial instead of filling
            // the screen.
            isRequest = false;
            showLoading(false);
            EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goTutorial));
        }
    }

    private void handleFailure() {
        isRequest = false;
        showLoading(false);
        // The first click handler retries the whole getUser flow. The second posts goClose.
        showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.common_ok,
                v -> getUser(),
                v -> EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goClose)));
    }

    private void dataSet(@Nullable String headline, Bitmap bitmapData) {
        // The callback can arrive after onDestroyView has nulled the bindings. Returning early
        // avoids touching cleared views.
        if (labelNickname == null) {
            return;
        }
        labelNickname.setText(ContentsManager.Preference.getBigMacNickname());
        // For example, a state named "A" and a store named "B" produce "(A・B)".
        labelStore.setText("(" + ContentsManager.Preference.getBigMacState().getName() + "・" + ContentsManager.Preference.getBigMacStoreName() + ")");
        imageTitle.setImageBitmap(bitmapData);
        labelSubCopy.setText(ContentsManager.Preference.getBigMacTitleSubCopy());
        // The point label shows the total saved in preferences, which setBigMacUserInfo updated
        // before this call.
        labelPoint.setText(ContentsManager.Preference.getBigMacTotalPoint());
        imageStar.setImageResource(getStarResourceId());
        // A null headline falls back to a fixed label.
        if (headline != null) {
            labelNewsHeadline.setText(headline);
        } else {
            labelNewsHeadline.setText("NEWSをみる");
        }
    }

    @OnClick(R.id.btn_info)
    void onClickInfoButton() {
        // Posts goInfo and leaves the screen change to the event's subscriber.
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goInfo));
    }

    @OnClick(R.id.layout_news)
    void onClickNewsButton() {
        // Posts goNews. The news area is a layout with no field of its own, only this click
        // method.
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goNews));
    }

}
