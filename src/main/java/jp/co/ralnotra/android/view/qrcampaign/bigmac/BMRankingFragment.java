/*
 * Shows three ranking pages (national, prefecture, store) in a swipeable pager after fetching them
 * one at a time. onViewCreated starts the chain by requesting the national ranking. Each
 * successful response in onBigMacRankingEvent is stored and triggers the request for the next
 * type, which is tracked in initializeType. Once the store ranking arrives, the pager adapter is
 * built with all three results. A failed step offers a retry of that same type or a back action.
 * The child pages call onNextPage and onPrevPage to move the pager.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.model.bigmac.BMRanking;
import jp.co.ralnotra.android.model.bigmac.BMRankingResult;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacRankingEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMRankingFragment extends BMBaseFragment
        implements BMRankingContentFragment.OnRequestChangePageListener {

    private BMRankingFragmentPagerAdapter pagerAdapter;

    private BMRankingResult nationalRanking;
    private BMRankingResult prefectureRanking;
    private BMRankingResult storeRanking;

    private Unbinder unbinder;

    /**
     * Initial page number read from the arguments in onCreate; 1, 2 and 3 select the national,
     * prefecture and store page.
     */
    private int kind = 0;

    /**
     * Ranking type that the pending request is for; it decides where a response is stored and what
     * the retry button requests again.
     */
    private BMRanking.RankingType initializeType;

    /**
     * The flag is stored under the kind key and read back in onCreate, so it travels with the
     * fragment's arguments bundle.
     */
    public static BMRankingFragment newInstance(int flag) {
        BMRankingFragment fragment = new BMRankingFragment();
        Bundle args = new Bundle();
        args.putInt("kind", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returning true marks the back key as handled; the actual navigation comes from whoever
     * receives the posted click event.
     */
    @Override
    public boolean onBackKey() {
        onClickBackButton();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacRankingEvent(BigMacRankingEvent event) {
        // Events carrying any other id are ignored.
        if (event.getEventId() != BigMacEvent.EventId.bmGetRanking) {
            return;
        }
        showLoading(false);

        Exception ex = event.getException();
        BMRanking res = event.getResponse();
        // A transport error, a missing response or an unsuccessful response all lead to the retry
        // dialog; retry requests initializeType again, which still holds the type that failed.
        if (ex != null || res == null || !res.isSuccess()) {
            showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.dialog_bm_button_back,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoading(true);
                            BigMacJob.getRanking(initializeType);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickBackButton();
                        }
                    });
            return;
        }

        BMRankingResult result = res.first();
        if (result == null) {
            showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.dialog_bm_button_back,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoading(true);
                            BigMacJob.getRanking(initializeType);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickBackButton();
                        }
                    });
            return;
        }

        // Result0 counts as a valid response at this step and is only treated as no data once all
        // three rankings are in.
        if (result.status != BMRankingResult.StatusType.OK
                && result.status != BMRankingResult.StatusType.Result0) {
            showBigMacRetryDialog(R.string.dialog_bm_failure_get_data, R.string.dialog_bm_button_back,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showLoading(true);
                            BigMacJob.getRanking(initializeType);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onClickBackButton();
                        }
                    });
            return;
        }

        // Example: with initializeType National, the result lands in nationalRanking and the
        // prefecture request goes out; the next event then fills prefectureRanking and asks for
        // the store ranking.
        if (initializeType == BMRanking.RankingType.NationalRanking) {
            nationalRanking = result;

            initializeType = BMRanking.RankingType.PrefectualRanking;
            BigMacJob.getRanking(initializeType);
        } else if (initializeType == BMRanking.RankingType.PrefectualRanking) {
            prefectureRanking = result;

            initializeType = BMRanking.RankingType.StoreRanking;
            BigMacJob.getRanking(initializeType);
        } else if (initializeType == BMRanking.RankingType.StoreRanking) {
            storeRanking = result;

            // Reset to the first step once the chain is complete.
            initializeType = BMRanking.RankingType.NationalRanking;

            // If any of the three rankings came back as Result0, a no-data dialog replaces the
            // pager, and its button goes back.
            if (nationalRanking.status == BMRankingResult.StatusType.Result0 ||
                    prefectureRanking.status == BMRankingResult.StatusType.Result0 ||
                    result.status == BMRankingResult.StatusType.Result0) {
                showBigMacDialog("", getString(R.string.dialog_bm_failure_ranking_nodata), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onClickBackButton();
                    }
                });

                return;
            }

            FragmentManager fm = getChildFragmentManager();
            pagerAdapter = new BMRankingFragmentPagerAdapter(
                    fm, nationalRanking, prefectureRanking, storeRanking, this);
            this.viewPager.setAdapter(pagerAdapter);
            // kind values 1 to 3 map to pages 0 to 2.
            this.viewPager.setCurrentItem(this.kind - 1);

            // Setting the pager to item 0 while item 0 is already current does not call
            // onPageSelected, so the national display is logged here directly.
            if (this.viewPager.getCurrentItem() == 0) {
                ContentsManager.logEvent("BIGMac50th-rankingNational-Display", null);
            }
        }
    }

    void onClickBackButton() {
        EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goBackRankingTop));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.kind = getArguments().getInt("kind");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_bm_ranking, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the adapter, which holds all three results and the listener back to this fragment.
        pagerAdapter = null;
        System.gc();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws IllegalStateException when it is already cleared; catching it here
        // makes a repeated unbind do nothing.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            // Do nothing
        }
    }

    @Override
    public void onNextPage() {
        // Positions run from 0 to 2, matching the adapter's three pages; at position 2 a next
        // request is ignored.
        int position = viewPager.getCurrentItem();
        if (position >= 2) return;

        viewPager.setCurrentItem(position + 1, true);
    }

    @Override
    public void onPrevPage() {
        // At position 0 a previous request is ignored; otherwise the pager scrolls back with
        // animation.
        int position = viewPager.getCurrentItem();
        if (position <= 0) return;

        viewPager.setCurrentItem(position - 1, true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        // A limit of 2 keeps both other pages alive around any selected page, so all three content
        // fragments stay created while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Logs one display event per page as the user moves between them.
                switch (position) {
                    case 0:
                        ContentsManager.logEvent("BIGMac50th-rankingNational-Display", null);
                        break;
                    case 1:
                        ContentsManager.logEvent("BIGMac50th-rankingPrefectual-Display", null);
                        break;
                    case 2:
                        ContentsManager.logEvent("BIGMac50th-rankingStore-Display", null);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        showLoading(true);
        initializeType = BMRanking.RankingType.NationalRanking;
        BigMacJob.getRanking(initializeType);
    }

    @BindView(R.id.pagerRanking)
    ViewPager viewPager;
}
