/*
 * Shows the campaign tutorial as a two-page ViewPager of image pages and a closing terms page.
 * updateViews starts loading the contents through InstantWinJob; the result arrives as a
 * TutorialEvent on the main thread, which builds the adapter and the page indicator, restores the
 * saved page and attaches the page listeners. A failure shows a non-cancelable dialog offering a
 * retry or leaving the activity. The selected page is saved and restored in the fragment's state,
 * and sendEvent logs either the tutorial or the terms display depending on that page.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Arrays;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.job.InitJob;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.instantWin.common.IWTutorialFragmentPagerIndicator;
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialPagerEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SIWTutorialFragment extends SIWBaseFragment {

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.layout_pager_indicator)
    LinearLayout layoutPagerIndicator;
    /**
     * Null until the first successful TutorialEvent and again after doRecycle; sendEvent checks
     * for null before using it.
     */
    SIWTutorialFragmentPagerAdapter pagerAdapter;
    /**
     * Index of the selected page; it is restored before the contents load so onTutorialEvent can
     * return the user to the same page.
     */
    int pageIndex;
    private IWTutorialFragmentPagerIndicator viewPagerIndicator;

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // InitJob.init(false) runs only on a real page change; the direct call from
            // onTutorialEvent passes the stored index, so it does not trigger it.
            if (pageIndex != position) {
                InitJob.init(false);
            }
            pageIndex = position;

            // the last page is the terms page
            if ((pagerAdapter.getCount() - 1) == pageIndex) {
                // With two pages the last index is 1: selecting page 1 stores pageIndex 1, so
                // sendEvent logs "terms-Display".
                sendEvent();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public static SIWTutorialFragment newInstance(InstantWinEvent event, @LayoutRes int layoutID) {
        SIWTutorialFragment fragment = new SIWTutorialFragment();
        Bundle args = fragment.createBundle(new Bundle(), event, layoutID);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isVisibleToolbar() {
        return true;
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        // Every view update refetches the tutorial contents, so the pager is rebuilt from a fresh
        // TutorialEvent.
        getTutorialContents();
    }

    private void getTutorialContents() {
        // The loading indicator stays up until onTutorialEvent succeeds; on failure the dialog's
        // retry shows it again through this method.
        showLoading(true);
        InstantWinJob.getTutorialContents(event);
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);
        // Defaults to the first page when no index was saved.
        pageIndex = savedInstanceState.getInt(BundleKeys.pageIndex, 0);
    }

    @Override
    public void storeLocalValues(Bundle outState) {
        super.storeLocalValues(outState);
        outState.putInt(BundleKeys.pageIndex, pageIndex);
    }

    @Override
    protected void doRecycle() {
        super.doRecycle();
        // The view fields are touched only while unbinder is set, so a fragment whose views were
        // never bound skips this cleanup.
        if (unbinder != null) {
            if (pagerAdapter != null) {
                pagerAdapter = null;
            }
            // Detaching the adapter and both listeners stops the pager from calling back into this
            // fragment after its views are recycled.
            viewPager.setAdapter(null);
            viewPager.removeOnPageChangeListener(viewPagerIndicator);
            viewPager.removeOnPageChangeListener(onPageChangeListener);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests a garbage collection right after the view and its pager are torn down.
        System.gc();
    }

    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        // Adds the tutorial result and pager-navigation events to the base list, so
        // onTutorialEvent and onTutorialPagerEvent receive them.
        List<Class<? extends BaseEvent>> list = super.initSubscribers();

        list.addAll(Arrays.asList(
                TutorialEvent.class,
                TutorialPagerEvent.class
        ));

        return list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialEvent(TutorialEvent event) {

        if (null == event.getException()) {
            List<String> imagePaths = event.getImagePaths();
            // The terms page text comes from the campaign config on the fragment's own event, not
            // from the TutorialEvent.
            String terms = this.event.getConfig().termsOfServiceText;
            FragmentManager fragmentManager = getChildFragmentManager();
            pagerAdapter = new SIWTutorialFragmentPagerAdapter(fragmentManager, this.event, terms, imagePaths);
            // Clears any dots from a previous load before the indicator builds one per page.
            layoutPagerIndicator.removeAllViews();
            viewPagerIndicator = new IWTutorialFragmentPagerIndicator(
                    getContext(),
                    layoutPagerIndicator,
                    pagerAdapter.getCount(),
                    R.drawable.sqexdq_instant_win_tutorial_indicator_normal,
                    R.drawable.sqexdq_instant_win_tutorial_indicator_selected
            );
            viewPager.setAdapter(pagerAdapter);
            // Both listeners are synced by direct calls with the restored index and attached only
            // after setCurrentItem, so the jump to the saved page does not notify them a second
            // time.
            viewPagerIndicator.onPageSelected(pageIndex);
            onPageChangeListener.onPageSelected(pageIndex);
            viewPager.setCurrentItem(pageIndex);
            viewPager.addOnPageChangeListener(viewPagerIndicator);
            viewPager.addOnPageChangeListener(onPageChangeListener);
            showLoading(false);
        } else {
            final MaterialDialog tutorialDialog = createErrorDialog();
            // The dialog is dismissed explicitly because this listener replaces the button's own
            // click handling; retry then starts a new load.
            tutorialDialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tutorialDialog.dismiss();
                    getTutorialContents();
                }
            }));
            tutorialDialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tutorialDialog.dismiss();
                    // Choosing OK after a failure closes the whole activity rather than leaving an
                    // empty tutorial.
                    getActivity().finish();
                }
            }));
            tutorialDialog.show();
        }
    }

    public MaterialDialog createErrorDialog() {
        ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
        String retryStr = getResources().getString(R.string.dialog_iw_button_retry);
        String common_ok = getResources().getString(R.string.common_ok);
        MaterialDialog dialog = new MaterialDialog.Builder(ctw)
                .title(getResources().getString(R.string.dialog_iw_empty))
                .content(getResources().getString(R.string.dialog_iw_failure_connection))
                .positiveText(retryStr)
                .negativeText(common_ok)
                .canceledOnTouchOutside(false)
                .build();
        // Combined with setCancelable(false), neither an outside tap nor the back key can close
        // the dialog, so the user must pick retry or OK.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialPagerEvent(TutorialPagerEvent event) {
        // Moving the pager fires onPageChangeListener when the index changes, which updates
        // pageIndex and may log the terms display.
        viewPager.setCurrentItem(event.getIndex());
    }

    @Override
    protected void sendEvent() {
        // With two pages, pageIndex 1 logs "terms-Display" and pageIndex 0 logs
        // "tutorial-Display"; before any adapter exists it always logs "tutorial-Display".
        logEvent(pagerAdapter != null && pagerAdapter.getCount() - 1 == pageIndex
                ? "terms-Display"
                : "tutorial-Display", null);
    }

    class BundleKeys {
        /**
         * Bundle key under which pageIndex is saved and read back.
         */
        final static String pageIndex = "RIWTutorialFragment.pageIndex";
    }
}
