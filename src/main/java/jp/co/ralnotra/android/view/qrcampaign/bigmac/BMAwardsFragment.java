/*
 * Shows the signed-in user's campaign award result: their nickname, store, title image and
 * national, prefecture and store ranks, each rank row able to expand a prize detail panel. Each
 * resume starts a chain: fetch user info through BigMacJob, receive it as a BigMacUserEvent on the
 * main thread, save it, fetch a title bitmap from the old and new point totals, then fetch winning
 * data and fill the rows in dataSet. The isRequest flag is shared by both event handlers and lets
 * them act only while this fragment has a request outstanding. Failures open a retry dialog that
 * either repeats a step or posts a close event. The receive button posts the entry info built from
 * the winning result.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMEntryInfo;
import jp.co.ralnotra.android.model.bigmac.BMRanking;
import jp.co.ralnotra.android.model.bigmac.BMUser;
import jp.co.ralnotra.android.model.bigmac.BMUserResult;
import jp.co.ralnotra.android.model.bigmac.BMWinning;
import jp.co.ralnotra.android.model.bigmac.BMWinningItemlist;
import jp.co.ralnotra.android.model.bigmac.BMWinningResult;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacUserEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacWinningEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMAwardsFragment extends BMBaseFragment {

    @BindView(R.id.image_star)
    ImageView imageStar;
    @BindView(R.id.label_nickname)
    TextView labelNickName;
    @BindView(R.id.label_place)
    TextView labelPlace;
    @BindView(R.id.image_title)
    ImageView imageTitle;
    @BindView(R.id.label_sub_copy)
    TextView labelSubCopy;
    @BindView(R.id.layout_ranking_1)
    LinearLayout layoutNationalRanking;
    @BindView(R.id.label_national_ranking)
    TextView labelNationalRanking;
    @BindView(R.id.value_national_ranking)
    TextView valueNationalRanking;
    @BindView(R.id.layout_national_detail)
    PercentRelativeLayout layoutNationalDetail;
    @BindView(R.id.label_national_title)
    TextView labelNationalTitle;
    @BindView(R.id.label_national_detail)
    TextView labelNationalDetail;
    @BindView(R.id.layout_ranking_2)
    LinearLayout layoutPrefectureRanking;
    @BindView(R.id.label_prefecture_ranking)
    TextView labelPrefectureRanking;
    @BindView(R.id.value_prefecture_ranking)
    TextView valuePrefectureRanking;
    @BindView(R.id.layout_prefecture_detail)
    PercentRelativeLayout layoutPrefectureDetail;
    @BindView(R.id.label_prefecture_title)
    TextView labelPrefectureTitle;
    @BindView(R.id.label_prefecture_detail)
    TextView labelPrefectureDetail;
    @BindView(R.id.layout_ranking_3)
    LinearLayout layoutStoreRanking;
    @BindView(R.id.label_store_ranking)
    TextView labelStoreRanking;
    @BindView(R.id.value_store_ranking)
    TextView valueStoreRanking;
    @BindView(R.id.layout_store_detail)
    PercentRelativeLayout layoutStoreDetail;
    @BindView(R.id.label_store_title)
    TextView labelStoreTitle;
    @BindView(R.id.label_store_detail)
    TextView labelStoreDetail;
    @BindView(R.id.btn_info)
    ImageButton btnInfo;
    @BindView(R.id.btn_receive)
    ImageButton btnReceive;

    boolean isRequest;

    private Unbinder unbinder;
    /**
     * Built in dataSet from the winning result and posted by the receive button; until dataSet
     * runs it is still null and is posted as null.
     */
    private BMEntryInfo entryInfo;
    /**
     * Filled by the title callback before the winning request starts and shown by dataSet; null
     * until that callback succeeds.
     */
    private Bitmap bitmapTitle = null;

    /**
     * newInstance
     *
     * @return BMAwardsFragment
     */
    public static BMAwardsFragment newInstance() {
        // Arguments are an empty Bundle; the fragment reads nothing from them.
        BMAwardsFragment fragment = new BMAwardsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_bm_awards, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Unbinder is kept so onDestroyView can clear these bindings.
        this.unbinder = ButterKnife.bind(this, view);

        McdClickGuard.guard(this.btnInfo, this.btnReceive);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume logs the display event and restarts the whole load chain from the user
        // request, so returning to this screen reloads all data.
        ContentsManager.logEvent("BIGMac50th-commendation-Display", null);

        getUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The binding's unbind throws IllegalStateException when its bindings were already
        // cleared; catching it makes a repeated unbind do nothing.
        try {
            if (this.unbinder != null) {
                this.unbinder.unbind();
            }
        } catch (java.lang.IllegalStateException e) {
            // 何もしない
        }
    }

    @OnClick(R.id.btn_info)
    void onClickInfoButton() {
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goInfo));
    }

    @OnClick(R.id.btn_receive)
    void onClickReceiveButton() {
        ContentsManager.logEvent("BIGMac50th-commendation-Next", null);
        // Carries the entry info set by dataSet, so the receiving side gets the hash and the three
        // ranks of the last shown result.
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goEntry, entryInfo));
    }

    /**
     * 会員情報取得
     */
    private void getUser() {
        // The flag must be set before the job starts, or onBigMacUserEvent would drop the response
        // at its first check.
        showLoading(true);
        isRequest = true;
        BigMacJob.getUser();
    }

    /**
     * 当選内容取得
     */
    private void getWinning() {
        // Runs after the title step succeeds and also from the retry dialogs; isRequest is set
        // again so onBigMacWinningEvent accepts the reply.
        showLoading(true);
        isRequest = true;
        BigMacJob.getWinning();
    }

    /**
     *当選内容結果
     * @param result result
     */
    private void dataSet(BMWinningResult result) {
        // All three detail panels start collapsed on every load; a panel opens only when its row
        // is tapped and that row has a prize.
        this.layoutNationalDetail.setVisibility(View.GONE);
        this.layoutPrefectureDetail.setVisibility(View.GONE);
        this.layoutStoreDetail.setVisibility(View.GONE);

        // Keeps the hash and the three rank strings for onClickReceiveButton.
        this.entryInfo = new BMEntryInfo(result.consumeridhash, result.nationalrank, result.prefecturerank, result.storerank);

        this.labelNickName.setText(ContentsManager.Preference.getBigMacNickname());
        // Example: a prefecture name "A" and store name "B" give the text "(A・B)".
        this.labelPlace.setText("(" + ContentsManager.Preference.getBigMacState().getName() + "・" + ContentsManager.Preference.getBigMacStoreName() + ")");
        this.imageTitle.setImageBitmap(this.bitmapTitle);
        this.labelSubCopy.setText(ContentsManager.Preference.getBigMacTitleSubCopy());
        this.imageStar.setImageResource(this.getStarResourceId());

        // Row headers come from fixed text and preferences, while the values are the rank strings
        // from the result exactly as received.
        this.labelNationalRanking.setText("全国");
        this.valueNationalRanking.setText(result.nationalrank);
        this.labelPrefectureRanking.setText(ContentsManager.Preference.getBigMacState().getName());
        this.valuePrefectureRanking.setText(result.prefecturerank);
        this.labelStoreRanking.setText(ContentsManager.Preference.getBigMacStoreName());
        this.valueStoreRanking.setText(result.storerank);

        // A null item list leaves only the headers and values filled, and detail labels and row
        // listeners keep whatever an earlier load set. Each item's rankingkbn picks the row it
        // fills; a null or other type is skipped, and a second item of the same type overwrites
        // the first one's text and listener.
        BMWinningItemlist[] itemlist = result.itemlist;
        if (itemlist != null) {
            for (BMWinningItemlist item : itemlist) {

                BMRanking.RankingType type = item.rankingkbn;
                if (type != null) {
                    if (type == BMRanking.RankingType.NationalRanking) {
                        // Example: a nationalrank of "3" gives the title "全国ランキング3位！". The
                        // prefecture and store branches below follow the same pattern.
                        this.labelNationalTitle.setText("全国ランキング" + result.nationalrank + "位！");
                        // With a non-empty prize name the detail text is set and the row toggles
                        // its panel on tap; otherwise the text is cleared and the listener
                        // removed, so the row cannot expand.
                        if (item.itemname != null && !item.itemname.isEmpty()) {
                            this.labelNationalDetail.setText("賞品として、" + item.itemname + "を進呈します。下記の「受け取る！」ボタンをタップし、フォームをご入力下さい。");
                            this.layoutNationalRanking.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Visibility is the toggle state: VISIBLE collapses the panel,
                                    // GONE expands it.
                                    if (layoutNationalDetail.getVisibility() == View.VISIBLE) {
                                        hideDetailAnimation(layoutNationalDetail);
                                    } else {
                                        showDetailAnimation(layoutNationalDetail);
                                    }
                                }
                            });
                        } else {
                            this.labelNationalDetail.setText("");
                            this.layoutNationalRanking.setOnClickListener(null);
                        }
                    } else if (type == BMRanking.RankingType.PrefectualRanking) {
                        this.labelPrefectureTitle.setText("都道府県ランキング" + result.prefecturerank + "位！");
                        // Same rule as the national row: no prize name means no detail text and no
                        // tap handler.
                        if (item.itemname != null && !item.itemname.isEmpty()) {
                            this.labelPrefectureDetail.setText("賞品として、" + item.itemname + "を進呈します。下記の「受け取る！」ボタンをタップし、フォームをご入力下さい。");
                            this.layoutPrefectureRanking.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (layoutPrefectureDetail.getVisibility() == View.VISIBLE) {
                                        hideDetailAnimation(layoutPrefectureDetail);
                                    } else {
                                        showDetailAnimation(layoutPrefectureDetail);
                                    }
                                }
                            });
                        } else {
                            this.labelPrefectureDetail.setText("");
                            this.layoutPrefectureRanking.setOnClickListener(null);
                        }
                    } else if (type == BMRanking.RankingType.StoreRanking) {
                        this.labelStoreTitle.setText("店舗ランキング" + result.storerank + "位！");
                        // Same rule as the other rows, applied to the store row.
                        if (item.itemname != null && !item.itemname.isEmpty()) {
                            this.labelStoreDetail.setText("賞品として、" + item.itemname + "を進呈します。下記の「受け取る！」ボタンをタップし、フォームをご入力下さい。");
                            this.layoutStoreRanking.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (layoutStoreDetail.getVisibility() == View.VISIBLE) {
                                        hideDetailAnimation(layoutStoreDetail);
                                    } else {
                                        showDetailAnimation(layoutStoreDetail);
                                    }
                                }
                            });
                        } else {
                            this.labelStoreDetail.setText("");
                            this.layoutStoreRanking.setOnClickListener(null);
                        }
                    }
                }
            }
        }
    }

    /**
     * Show Detail Animation
     *
     * @param layout PercentRelativeLayout
     * @return ViewAnimator
     */
    private ViewAnimator showDetailAnimation(final PercentRelativeLayout layout) {
        // The panel is made visible before animating so it can be seen while it fades from 0 to 1
        // alpha and grows from 0 to full height over 300 ms; pivotY 0 makes it grow down from its
        // top edge.
        layout.setVisibility(View.VISIBLE);
        return ViewAnimator.animate(layout).alpha(0.0f, 1.0f).scaleY(0, 1).pivotY(0).duration(300).start();
    }

    /**
     * Hide Detail Animation
     *
     * @param layout PercentRelativeLayout
     * @return ViewAnimator
     */
    private ViewAnimator hideDetailAnimation(final PercentRelativeLayout layout) {
        // The reverse of showDetailAnimation. Visibility turns to GONE only in onStop, so the
        // panel keeps its space until the 300 ms shrink ends.
        return ViewAnimator.animate(layout).alpha(1.0f, 0.0f).scaleY(1, 0).pivotY(0).duration(300).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                layout.setVisibility(View.GONE);
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacUserEvent(BigMacUserEvent event) {
        // Drops user events that arrive when this fragment has no request outstanding.
        if (!this.isRequest) {
            return;
        }

        BigMacEvent.EventId id = event.getEventId();
        // A BigMacUserEvent can carry other ids; only the get-user reply is handled here.
        if (id != BigMacEvent.EventId.bmGetUser) {
            return;
        }

        Exception exception = event.getException();
        BMUser user = event.getResponse();
        // A usable reply needs no exception, a non-null response that reports success, and a first
        // result; anything else clears the flag and opens the retry dialog.
        if (exception == null && user != null && user.isSuccess() && user.first() != null) {
            BMUserResult result = user.first();
            BMUserResult.StatusType status = result.status;
            // Any status other than OK ends the request and posts a move to the tutorial instead
            // of loading awards.
            if (status == BMUserResult.StatusType.OK) {

                String oldPointString = ContentsManager.Preference.getBigMacTotalPoint();
                // The old total is read before the user info is saved below, so it holds the
                // stored value from before this response. An empty string counts as 0, and a
                // missing or empty new total also gives 0. Example: stored "120" and a reply of
                // "150" call the title job with 150 and 120.
                int oldPoint = oldPointString.isEmpty()? 0 : Integer.parseInt(oldPointString);
                int newPoint = 0;
                if (result.totalpoint != null && !result.totalpoint.isEmpty()) {
                    newPoint = Integer.parseInt(result.totalpoint);
                }

                // 会員情報保存
                ContentsManager.Preference.setBigMacUserInfo(result);

                // ポイントからタイトル取得
                BigMacJob.getTopNewsAndPostTitle(newPoint, oldPoint, new BigMacJob.NewsAndPostTitleResultCallback() {
                    @Override
                    public void onSuccess(String textTitle, Bitmap bitmapTitle, boolean isLastDay) {
                        // isRequest stays true during the title job, and getWinning sets it again
                        // before the winning request.
                        BMAwardsFragment.this.bitmapTitle = bitmapTitle;
                        getWinning();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed title step ends the request, and its retry restarts from the
                        // user fetch, not from the title step.
                        isRequest = false;
                        showLoading(false);
                        showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.common_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // リトライ
                                getUser();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 閉じる
                                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goClose));

                            }
                        });
                    }
                });

            } else {
                // The user-info success path leaves isRequest true for the next step; this branch
                // and the failure branches clear it.
                isRequest = false;
                showLoading(false);

                // チュートリアル画面へ
                EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goTutorial));
            }
        } else {
            // リトライ処理
            isRequest = false;
            // The first listener retries the user fetch and the second posts a close event.
            showLoading(false);
            showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.common_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // リトライ
                    getUser();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 閉じる
                    EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goClose));

                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacWinningEvent(BigMacWinningEvent event) {
        // Same gate as the user handler.
        if (!this.isRequest) {
            return;
        }

        BigMacEvent.EventId id = event.getEventId();
        // A BigMacWinningEvent can carry other ids; only the get-winning reply is handled here.
        if (id != BigMacEvent.EventId.bmGetWinning) {
            return;
        }

        // The spinner and the flag are cleared before the reply is checked, so every outcome below
        // ends the request.
        showLoading(false);
        this.isRequest = false;

        Exception exception = event.getException();
        BMWinning winning = event.getResponse();
        if (exception == null && winning != null && winning.isSuccess() && winning.first() != null) {
            BMWinningResult result = winning.first();
            // Both OK and Result0 are shown; any other status opens a retry dialog whose retry
            // repeats only the winning fetch, because the user data is already saved.
            if (result.status == BMWinningResult.StatusType.OK || result.status == BMWinningResult.StatusType.Result0) {
                dataSet(result);
            } else {
                // 再リクエスト
                showBigMacRetryDialog(R.string.dialog_bm_failure_connection, R.string.common_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // リトライ
                        getWinning();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 閉じる
                        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goClose));
                    }
                });
            }
        } else {
            // リトライ処理
            showBigMacRetryDialog(R.string.dialog_bm_failure_connection, R.string.common_ok, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // リトライ
                    getWinning();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 閉じる
                    EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goClose));
                }
            });
        }
    }
}
