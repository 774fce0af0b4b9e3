/*
 * Shows the user's own points and ranks (national, prefecture and store) and offers buttons that
 * open each ranking list. onViewCreated and onShow each request the user's ranking. The answer
 * arrives through onBigMacMyRankingEvent, which either fills the labels through dataSet or shows a
 * dialog. Every button, including back, only posts a click event, so switching screens is left to
 * whoever handles those events.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import java.util.Calendar;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMMyRanking;
import jp.co.ralnotra.android.model.bigmac.BMMyRankingResult;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacMyRankingEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMRankingTopFragment extends BMBaseFragment {

    /**
     * No arguments are needed, but an empty bundle is still attached.
     */
    public static BMRankingTopFragment newInstance() {
        BMRankingTopFragment fragment = new BMRankingTopFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private Unbinder unbinder;

    @Override
    public boolean onBackKey() {
        onClickBackButton();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacMyRankingEvent(BigMacMyRankingEvent event) {
        // Events carrying any other id are ignored.
        if (event.getEventId() != BigMacEvent.EventId.bmGetMyRanking) {
            return;
        }
        showLoading(false);

        Exception ex = event.getException();
        BMMyRanking res = event.getResponse();
        // Errors and unsuccessful responses show a retry dialog: one listener repeats the request
        // and the other posts the back event.
        if (ex != null || res == null || !res.isSuccess()) {
            showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.dialog_bm_button_back,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BigMacJob.getMyRanking();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickBackButton();
                        }
                    });
            return;
        }

        BMMyRankingResult result = res.first();
        if (result == null) {
            showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.dialog_bm_button_back,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BigMacJob.getMyRanking();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickBackButton();
                        }
                    });
            return;
        }

        // Any status other than OK is shown as no data and leads back; the ranking list screen, by
        // contrast, also accepts Result0 at each step.
        if (result.status != BMMyRankingResult.StatusType.OK) {
            showBigMacDialog("", getString(R.string.dialog_bm_failure_ranking_nodata), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickBackButton();
                }
            });
            return;
        }

        dataSet(result);
    }

    /**
     * Also bound to the on-screen back button through the annotation.
     */
    @OnClick(R.id.btn_back)
    void onClickBackButton() {
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackTop));
    }

    /**
     * Each of the three ranking buttons posts a click event with its own id, and the receiver
     * decides which ranking to show.
     */
    @OnClick(R.id.btn_national_ranking)
    void onClickNationalRankingButton() {
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goRankingJapan));
    }

    @OnClick(R.id.btn_prefecture_ranking)
    void onClickPrefectureRankingButton() {
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goRankingState));
    }

    @OnClick(R.id.btn_store_ranking)
    void onClickStoreRankingButton() {
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goRankingStore));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_bm_ranking_top, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // Do nothing
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Logged each time the fragment resumes, whether or not data is reloaded.
        ContentsManager.logEvent("BIGMac50th-rankingTop-Display", null);
    }

    @Override
    public void onShow() {
        // Each call reloads the ranking, so returning to this screen refreshes the figures shown.
        ContentsManager.logEvent("BIGMac50th-rankingTop-Display", null);

        showLoading(true);
        BigMacJob.getMyRanking();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // Guards the four buttons against repeated taps; it needs the bound views, so it must come
        // after bind.
        McdClickGuard.guard(btnBack, btnNationalRanking, btnPrefectureRanking, btnStoreRanking);

        showLoading(true);
        BigMacJob.getMyRanking();
    }

    private void dataSet(BMMyRankingResult result) {
        // labelPoint serves as the check that views are bound; a response that arrives with no
        // bound views is dropped.
        if (labelPoint == null) return;

        // Builds the calculation time from hour and minute in the device's default time zone; for
        // example, 14:05 gives 14時5分 because the minute is not zero-padded. Without a date the
        // label is emptied.
        if (result.calculateddate != null) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(result.calculateddate);
            labelTotalizationDatetime.setText(
                    String.format("%d時%d分時点のランキングです", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE)));
        } else {
            labelTotalizationDatetime.setText("");
        }

        labelPoint.setText(result.totalpoint);

        // The national label is fixed text, while the prefecture and store labels come from the
        // names in the result.
        labelNationalRanking.setText("全国");
        valueNationalRanking.setText(result.nationalrank);

        labelPrefectureRanking.setText(result.prefecturename);
        valuePrefectureRanking.setText(result.prefecturerank);

        labelStoreRanking.setText(result.storename);
        valueStoreRanking.setText(result.storerank);
    }

    /**
     * Bound in onViewCreated; these fields are only valid between bind and unbind.
     */
    @BindView(R.id.btn_back)
    ImageButton btnBack;

    @BindView(R.id.btn_national_ranking)
    ImageButton btnNationalRanking;

    @BindView(R.id.btn_prefecture_ranking)
    ImageButton btnPrefectureRanking;

    @BindView(R.id.btn_store_ranking)
    ImageButton btnStoreRanking;

    @BindView(R.id.label_national_ranking)
    TextView labelNationalRanking;

    @BindView(R.id.label_point)
    TextView labelPoint;

    @BindView(R.id.label_prefecture_ranking)
    TextView labelPrefectureRanking;

    @BindView(R.id.label_store_ranking)
    TextView labelStoreRanking;

    @BindView(R.id.label_totalization_datetime)
    TextView labelTotalizationDatetime;

    @BindView(R.id.value_national_ranking)
    TextView valueNationalRanking;

    @BindView(R.id.value_prefecture_ranking)
    TextView valuePrefectureRanking;

    @BindView(R.id.value_store_ranking)
    TextView valueStoreRanking;
}
