/*
 * Runs the two-page tutorial pager: each updateViews shows loading and asks InstantWinJob for
 * tutorial contents, and a TutorialEvent reply either builds the pager or shows a retry dialog. On
 * success the adapter gets the reply's image paths and the event's terms text, and the pager
 * reopens at the saved pageIndex. Page changes update pageIndex, call InitJob.init(false) when the
 * page really moves, and log a display event on reaching the last page. A TutorialPagerEvent,
 * posted by the images page's next button, moves the pager from outside. pageIndex is written to
 * and read from the fragment bundle so the current page survives recreation.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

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

/**
 * The Monst instant win tutorial fragment.
 */
public class MIWTutorialFragment extends MIWBaseFragment {

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.layout_pager_indicator)
    LinearLayout layoutPagerIndicator;

    /**
     * Current pager position; it decides which action sendEvent logs and where the pager reopens
     * after contents reload.
     */
    int pageIndex;

    MIWTutorialFragmentPagerAdapter pagerAdapter;

    class BundleKeys {
        static final String pageIndex = "MIWTutorialFragment.pageIndex";
    }

    @Override
    protected void restoreLocalValues(final Bundle bundle) {
        super.restoreLocalValues(bundle);

        // Falls back to 0, the first page, when the bundle holds no saved index.
        pageIndex = bundle.getInt(BundleKeys.pageIndex, 0);
    }

    @Override
    public void storeLocalValues(final Bundle bundle) {
        super.storeLocalValues(bundle);

        bundle.putInt(BundleKeys.pageIndex, pageIndex);
    }

    @Override
    protected void sendEvent() {
        // Logs "terms-Display" only when an adapter exists and pageIndex is its last position,
        // otherwise "tutorial-Display"; with the adapter's count of 2, pageIndex 1 gives terms and
        // pageIndex 0 gives tutorial.
        String action = "tutorial-Display";

        if (pagerAdapter != null && pagerAdapter.getCount() - 1 == pageIndex) {
            action = "terms-Display";
        }

        logEvent(action, null);
    }

    public static MIWTutorialFragment newInstance(final InstantWinEvent event, @LayoutRes final int layoutId) {
        MIWTutorialFragment f = new MIWTutorialFragment();
        f.setArguments(f.createBundle(new Bundle(), event, layoutId));
        return f;
    }

    private void getTutorialContents() {
        // Loading stays visible until onTutorialEvent handles a successful TutorialEvent; the
        // error branch there never hides it.
        showLoading(true);
        InstantWinJob.getTutorialContents(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialEvent(final TutorialEvent ev) {
        if (ev.getException() == null) {
            List<String> paths = ev.getImagePaths();
            String text = event.getConfig().termsOfServiceText;

            FragmentManager fm = getChildFragmentManager();
            pagerAdapter = new MIWTutorialFragmentPagerAdapter(fm, event, text, paths);

            // Clears any indicator views left from an earlier load before the new adapter is
            // attached.
            layoutPagerIndicator.removeAllViews();

            viewPager.setAdapter(pagerAdapter);
            // Called by hand because setCurrentItem below runs before the listener is attached;
            // since position equals pageIndex, InitJob.init is skipped, but a restored last page
            // still logs "terms-Display".
            onPageChangeListener.onPageSelected(pageIndex);
            viewPager.setCurrentItem(pageIndex);
            viewPager.addOnPageChangeListener(onPageChangeListener);
            showLoading(false);
        } else {
            // Error path: retry dismisses and requests the contents again, while the negative
            // button finishes the whole activity.
            final MaterialDialog dialog = this.createErrorDialog();
            dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener(
                    McdClickGuard.wrap(new View.OnClickListener() {
                        public void onClick(final View v) {
                            dialog.dismiss();
                            getTutorialContents();
                        }
                    }));
            dialog.getActionButton(DialogAction.NEGATIVE).setOnClickListener(
                    McdClickGuard.wrap(new View.OnClickListener() {
                        public void onClick(final View v) {
                            dialog.dismiss();
                            getActivity().finish();
                        }
                    }));
            dialog.show();
        }
    }

    public MaterialDialog createErrorDialog() {
        // Builds a dialog that closes only through its buttons: positive is retry, negative is OK.
        ContextThemeWrapper context = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
        String retry = getResources().getString(R.string.dialog_iw_button_retry);
        String ok = getResources().getString(R.string.common_ok);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(getResources().getString(R.string.dialog_iw_empty))
                .content(getResources().getString(R.string.dialog_iw_failure_connection))
                .positiveText(retry)
                .negativeText(ok)
                .canceledOnTouchOutside(false)
                .build();
        dialog.setCanceledOnTouchOutside(false);
        // Along with canceledOnTouchOutside(false), this stops the back key and outside taps from
        // closing the dialog, so onTutorialEvent's handlers stay the only ways out.
        dialog.setCancelable(false);
        return dialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTutorialPagerEvent(final TutorialPagerEvent ev) {
        // Selecting a new index makes the attached listener run onPageSelected, which updates
        // pageIndex and logging.
        viewPager.setCurrentItem(ev.getIndex());
    }

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            // Compares with the stored index before it is overwritten, so the manual call in
            // onTutorialEvent with an unchanged index does not trigger InitJob.init.
            if (pageIndex != position) {
                InitJob.init(false);
            }
            pageIndex = position;

            // pagerAdapter is set in onTutorialEvent before this listener is attached or called by
            // hand.
            int lastIndex = pagerAdapter.getCount() - 1;
            if (lastIndex == pageIndex) {
                sendEvent();
            }
        }

        @Override
        public void onPageScrollStateChanged(final int state) {
        }
    };

    protected void updateViews() {
        super.updateViews();
        // Every view update fetches the contents again and rebuilds the adapter.
        getTutorialContents();
    }

    protected void doRecycle() {
        super.doRecycle();
        // Touches viewPager only while views are bound; detaching the adapter and listener lets a
        // later onTutorialEvent attach them from scratch.
        if (unbinder != null) {
            if (pagerAdapter != null) {
                pagerAdapter = null;
            }
            viewPager.setAdapter(null);
            viewPager.removeOnPageChangeListener(onPageChangeListener);
        }
    }

    protected List<Class<? extends BaseEvent>> initSubscribers() {
        List<Class<? extends BaseEvent>> list =  super.initSubscribers();
        // Adds both tutorial event types to the base list so onTutorialEvent and
        // onTutorialPagerEvent receive their events.
        list.addAll(Arrays.asList(TutorialEvent.class, TutorialPagerEvent.class));
        return list;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.gc();
    }

    @Override
    public boolean isVisibleToolbar() {
        return true;
    }
}
