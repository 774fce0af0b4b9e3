/*
 * Shows the tutorial as a ViewPager whose pages come from InstantWinJob.getTutorialContents.
 * updateViews starts the fetch with loading shown, and the answer arrives as a TutorialEvent on
 * the main thread. On success the adapter is built, pageIndex is restored and loading is hidden;
 * on failure a dialog offers retry or leaving the activity. TutorialPagerEvent jumps to a page,
 * and each page change calls InitJob.init(false). pageIndex is kept in saved state so a recreated
 * fragment reopens the same page.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.content.Context;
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
import jp.co.ralnotra.android.view.instantWin.event.InstantWinEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialEvent;
import jp.co.ralnotra.android.view.instantWin.event.TutorialPagerEvent;
import jp.co.ralnotra.android.view.instantWin.job.InstantWinJob;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PIWTutorialFragment extends PIWBaseFragment {
    @BindView(R.id.pager)
    ViewPager viewPager;

    @BindView(R.id.layout_pager_indicator)
    LinearLayout layoutPagerIndicator;

    class BundleKeys {
        static final String pageIndex = "PIWTutorialFragment.pageIndex";
    }

    /**
     * Current page; restored with 0 as default and used as the target page when the adapter is
     * built.
     */
    int pageIndex;

    PIWTutorialFragmentPagerAdapter pagerAdapter;

    /**
     * Shows loading, then requests contents; the result comes back through onTutorialEvent.
     */
    private void getTutorialContents() {
        showLoading(true);
        InstantWinJob.getTutorialContents(event);
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        // Runs for real page changes and once by hand after the adapter is set; the manual call
        // passes the current pageIndex, so InitJob.init is skipped there and only the last-page
        // check runs.
        @Override
        public void onPageSelected(int position) {
            if (pageIndex != position) {
                InitJob.init(false);
            }

            pageIndex = position;

            // With two pages the last index is 1, so selecting page 1 makes sendEvent log
            // terms-Display.
            boolean isTerm = pagerAdapter.getCount() - 1 == pageIndex;

            if (isTerm) {
                sendEvent();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public static PIWTutorialFragment newInstance(InstantWinEvent event,
                                                  @LayoutRes int layoutId) {
        PIWTutorialFragment fragment = new PIWTutorialFragment();
        Bundle bundle = fragment.createBundle(new Bundle(), event, layoutId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the retry/OK dialog for a failed fetch; it cannot be dismissed by an outside tap or
     * back, so one of its two buttons must be chosen, and the caller attaches both handlers.
     */
    public MaterialDialog createErrorDialog() {
        Context context = new ContextThemeWrapper(
                getContext(), R.style.MaterialDialog_Cust);

        String positiveText = getResources().getString(R.string.dialog_iw_button_retry);
        String negativeText = getResources().getString(R.string.common_ok);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(getResources().getString(R.string.dialog_iw_empty))
                .content(getResources().getString(R.string.dialog_iw_failure_connection))
                .positiveText(positiveText)
                .negativeText(negativeText)
                .canceledOnTouchOutside(false)
                .build();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        return dialog;
    }

    /**
     * Detaches the adapter and page listener only when unbinder is non-null.
     */
    @Override
    protected void doRecycle() {
        super.doRecycle();

        if (unbinder != null) {
            if (pagerAdapter != null) {
                pagerAdapter = null;
            }
            viewPager.setAdapter(null);
            viewPager.removeOnPageChangeListener(onPageChangeListener);
        }
    }

    /**
     * Extends the base list with TutorialEvent and TutorialPagerEvent so both handlers below are
     * included.
     */
    @Override
    protected List<Class<? extends BaseEvent>> initSubscribers() {
        List<Class<? extends BaseEvent>> events = super.initSubscribers();

        events.addAll(Arrays.<Class<? extends BaseEvent>>asList(
                TutorialEvent.class,
                TutorialPagerEvent.class
        ));

        return events;
    }

    @Override
    public boolean isVisibleToolbar() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialEvent(final TutorialEvent event) {
        // A null exception means success; image paths from the result and terms text from the
        // campaign config feed a new adapter.
        if (event.getException() == null) {
            List<String> imagePaths = event.getImagePaths();
            String termsString = this.event.getConfig().termsOfServiceText;

            FragmentManager fragmentManager = getChildFragmentManager();

            pagerAdapter = new PIWTutorialFragmentPagerAdapter(fragmentManager, this.event, termsString, imagePaths);

            layoutPagerIndicator.removeAllViews();

            // The adapter is set before setCurrentItem so pages exist. onPageSelected is called by
            // hand because the listener is added only after setCurrentItem, which keeps that jump
            // from firing it a second time.
            viewPager.setAdapter(pagerAdapter);
            onPageChangeListener.onPageSelected(pageIndex);
            viewPager.setCurrentItem(pageIndex);
            viewPager.addOnPageChangeListener(onPageChangeListener);

            showLoading(false);
        } else {
            final MaterialDialog materialDialog = createErrorDialog();

            // Retry dismisses and fetches again; OK dismisses and finishes the host activity; both
            // handlers go through McdClickGuard.wrap.
            materialDialog.getActionButton(DialogAction.POSITIVE)
                    .setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                            getTutorialContents();
                        }
                    }));

            materialDialog.getActionButton(DialogAction.NEGATIVE)
                    .setOnClickListener(McdClickGuard.wrap(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            materialDialog.dismiss();
                            getActivity().finish();
                        }
                    }));

            materialDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialPagerEvent(final TutorialPagerEvent event) {
        // The index is passed on unchecked; ViewPager clamps out-of-range values to its page
        // range.
        viewPager.setCurrentItem(event.getIndex());
    }

    @Override
    protected void restoreLocalValues(Bundle savedInstanceState) {
        super.restoreLocalValues(savedInstanceState);
        pageIndex = savedInstanceState.getInt(BundleKeys.pageIndex, 0);
    }

    @Override
    protected void sendEvent() {
        // pagerAdapter is null until contents arrive, in which case tutorial-Display is logged.
        boolean isTerm = pagerAdapter != null && pagerAdapter.getCount() - 1 == pageIndex;
        logEvent(isTerm ? "terms-Display" : "tutorial-Display", null);
    }

    @Override
    public void storeLocalValues(Bundle outState) {
        super.storeLocalValues(outState);
        outState.putInt(BundleKeys.pageIndex, pageIndex);
    }

    @Override
    protected void updateViews() {
        super.updateViews();

        // Each updateViews call issues a new fetch.
        getTutorialContents();
    }
}
