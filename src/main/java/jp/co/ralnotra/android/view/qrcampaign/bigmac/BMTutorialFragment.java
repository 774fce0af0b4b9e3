/*
 * Shows the tutorial pager for the campaign. Once the view exists, it shows loading and asks
 * BigMacJob for the tutorial contents. The BigMacTutorialEvent, delivered on the main thread, then
 * either fills the ViewPager and its indicator or offers a retry. ButterKnife binding in
 * onViewCreated must come before that request, because the success path uses viewPager and
 * layoutPagerIndicator. The pager holds four image pages and one terms page built by
 * BMTutorialFragmentPagerAdapter, and the bound views are released again in onDestroyView.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.job.StoreJob;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacClickEvent;
import jp.co.ralnotra.android.view.qrcampaign.event.BigMacTutorialEvent;
import jp.co.ralnotra.android.view.qrcampaign.job.BigMacJob;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BMTutorialFragment extends BMBaseFragment {



    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.layout_pager_indicator)
    LinearLayout layoutPagerIndicator;

    private Unbinder unbinder;

    /**
     * A new indicator is created on each successful load, sized to the adapter's count of five
     * pages, and registered as the pager's page-change listener.
     */
    private BMTutorialFragmentPagerIndicator viewPagerIndicator;

    //region ========== Constructor ==========
    public BMTutorialFragment() {
    }

    /**
     * The arguments are an empty Bundle, and nothing in this fragment reads them.
     */
    public static BMTutorialFragment newInstance() {
        Bundle bundle = new Bundle();

        BMTutorialFragment fragment = new BMTutorialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    // endregion

    //region ========== Event ==========

    //event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBigMacTutorialEvent(BigMacTutorialEvent event) {

        // Handles the result of BigMacJob.getTutorialContents(), and loading is hidden first in
        // both the success and the failure path.
        showLoading(false);


        // エラーチェック
        if (event.getException() == null) {
            List<Bitmap> images = event.getImages();
            String message = event.getMessage();

            FragmentManager fragmentManager = getChildFragmentManager();

            // The child fragment manager is used, so the page fragments belong to this fragment
            // rather than to the activity.
            BMTutorialFragmentPagerAdapter fragmentPagerAdapter =
                    new BMTutorialFragmentPagerAdapter(fragmentManager, message, images);


            // UI生成
            viewPagerIndicator = new BMTutorialFragmentPagerIndicator(getContext(), layoutPagerIndicator, fragmentPagerAdapter.getCount());
            viewPager.setAdapter(fragmentPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerIndicator);

            // After a successful load, the stored BigMac user info is cleared by passing null.
            ContentsManager.Preference.setBigMacUserInfo(null);

            // Starts a store request tagged with this class's simple name.
            StoreJob.getStore(BMTutorialFragment.class.getSimpleName());
        }else {

            // On failure, the first listener shows loading again and repeats the same request, so
            // its result arrives here again as a new BigMacTutorialEvent. The second listener
            // posts goClose instead.
            showBigMacRetryDialog(R.string.dialog_bm_failure_get_data,
                    R.string.common_ok,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoading(true);
                            // コンテーツ取得
                            BigMacJob.getTutorialContents();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // クローズ
                            EventBus.getDefault().post(new BigMacClickEvent(BigMacClickEvent.EventId.goClose));
                        }
                    });
        }
    }

    //endregion

    //region ========== Basic Implementation ==========

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Logs the tutorial display event each time a view is created for this fragment.
        ContentsManager.logEvent("BIGMac50th-tutorial-Display",null);

        final View v = inflater.inflate(R.layout.fragment_bm_tutorial, container, false);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws IllegalStateException when the bindings were already cleared, and the
        // catch absorbs that so a repeated teardown does not crash.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        }catch (IllegalStateException e){

        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ButterKnife.bind finds BMTutorialFragment_ViewBinding, which assigns viewPager and
        // layoutPagerIndicator; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        // Loading stays shown until onBigMacTutorialEvent hides it.
        showLoading(true);

        // コンテンツ取得
        BigMacJob.getTutorialContents();
    }
    // endregion

}
