/*
 * Shows a paged tutorial that ends in a terms page. updateViews requests the contents through
 * InstantWinJob with loading shown. The reply arrives on the main thread as a TutorialEvent, which
 * either builds the pager adapter and indicator from the image paths and the config's terms text,
 * or shows a retry/close dialog. pageIndex is the shared state: it is restored from and stored
 * into the Bundle, updated by the page-change listener, and used to reopen the pager on the same
 * page. TutorialPagerEvent moves the pager from outside, as when an image page's next button is
 * pressed.
 */
package jp.co.ralnotra.android.view.instantWin.rakuten;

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

public class RIWTutorialFragment extends RIWBaseFragment {
  /**
   * The current pager position; it survives recreation through storeLocalValues and
   * restoreLocalValues under BundleKeys.pageIndex.
   */
  int pageIndex;
  RIWTutorialFragmentPagerAdapter pagerAdapter;
  /**
   * Rebuilt each time tutorial contents arrive and registered as a page-change listener, so its
   * indicator follows the pager.
   */
  private IWTutorialFragmentPagerIndicator viewPagerIndicator;

  class BundleKeys {
    static final String pageIndex = "RIWTutorialFragment.pageIndex";
  }


  // Layout Resources
  @BindView(R.id.pager)ViewPager viewPager;
  @BindView(R.id.layout_pager_indicator)LinearLayout layoutPagerIndicator;

  ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {

    @Override
    public void onPageSelected(int position) {
      // InitJob.init(false) runs only on a real change of position, so the manual call from
      // onTutorialEvent with the unchanged pageIndex skips it.
      if (pageIndex != position) {
        InitJob.init(false);
      }
      pageIndex = position;

      // The last position is the terms page, since the count is image count + 1; with 3 images the
      // count is 4, so reaching index 3 logs "terms-Display".
      if (pagerAdapter.getCount() - 1 == pageIndex) {
        sendEvent();
      }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  };

  // Instant Win

  private void getTutorialContents() {
    // Loading stays visible until the success branch of onTutorialEvent hides it; the error
    // dialog's retry calls back into this method.
    showLoading(true);
    InstantWinJob.getTutorialContents(event);
  }

  public static RIWTutorialFragment newInstance(InstantWinEvent event, @LayoutRes int layoutResourceId) {
    RIWTutorialFragment fragment = new RIWTutorialFragment();
    // RIWBaseFragment's createBundle packs the event and layout id into the fragment arguments.
    fragment.setArguments(fragment.createBundle(new Bundle(), event, layoutResourceId));
    return fragment;
  }

  /**
   * canceledOnTouchOutside(false) plus setCancelable(false) leave only the two buttons to close
   * the dialog, and the caller attaches their handlers.
   */
  public MaterialDialog createErrorDialog() {
    ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(), R.style.MaterialDialog_Cust);
    String positiveButton = getResources().getString(R.string.dialog_iw_button_retry);
    String negativeButton = getResources().getString(R.string.common_ok);
    MaterialDialog materialDialog = new MaterialDialog.Builder(contextThemeWrapper)
        .title(getResources().getString(R.string.dialog_iw_empty))
        .content(getResources().getString(R.string.dialog_iw_failure_connection))
        .positiveText(positiveButton)
        .negativeText(negativeButton)
        .canceledOnTouchOutside(false)
        .build();
    materialDialog.setCanceledOnTouchOutside(false);
    materialDialog.setCancelable(false);
    return materialDialog;
  }

  // BaseFragment

  @Override protected void doRecycle() {
    super.doRecycle();
    // Returns early when unbinder is null, before touching the bound viewPager.
    if (unbinder == null) return;


    if (pagerAdapter != null) {
      pagerAdapter = null;
    }
    // Removing the adapter and both listeners stops the pager from calling back into this fragment
    // after recycling.
    viewPager.setAdapter(null);
    viewPager.removeOnPageChangeListener(viewPagerIndicator);
    viewPager.removeOnPageChangeListener(onPageChangeListener);
  }

  @Override
  protected List<Class<? extends BaseEvent>> initSubscribers() {
    // Extends the base subscription list with the two event types handled below.
    List<Class<? extends BaseEvent>> eventList = super.initSubscribers();
    eventList.addAll(Arrays.asList(
      TutorialEvent.class,
      TutorialPagerEvent.class
    ));
    return eventList;
  }


  @Override public void onDestroyView() {
    super.onDestroyView();

    System.gc();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTutorialEvent(TutorialEvent event) {
    if (event.getException() == null) {
      List<String> listImagePath = event.getImagePaths();
      String terms = this.event.getConfig().termsOfServiceText;
      FragmentManager fragmentManager = getChildFragmentManager();
      pagerAdapter = new RIWTutorialFragmentPagerAdapter(fragmentManager, this.event, terms, listImagePath);
      // Clears indicator views from any earlier load before a new indicator is built on the same
      // layout.
      layoutPagerIndicator.removeAllViews();
      viewPagerIndicator = new IWTutorialFragmentPagerIndicator(
        getContext(),
        layoutPagerIndicator,
        pagerAdapter.getCount(),
        R.drawable.rakuten_instant_win_tutorial_indicator_normal,
        R.drawable.rakuten_instant_win_tutorial_indicator_selected
      );
      viewPager.setAdapter(pagerAdapter);

      // Order matters: the indicator and listener are driven once by hand for the restored
      // pageIndex, then the pager is positioned, and only then are the listeners added, so
      // setCurrentItem does not fire them a second time.
      viewPagerIndicator.onPageSelected(pageIndex);
      onPageChangeListener.onPageSelected(pageIndex);
      viewPager.setCurrentItem(pageIndex);
      viewPager.addOnPageChangeListener(viewPagerIndicator);
      viewPager.addOnPageChangeListener(onPageChangeListener);
      showLoading(false);
    } else {
      // On failure, retry dismisses the dialog and requests the contents again, while OK dismisses
      // it and finishes the hosting activity.
      final MaterialDialog materialDialog = createErrorDialog();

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
  public void onTutorialPagerEvent(TutorialPagerEvent event) {
    // The index comes from RIWTutorialImageFragment as its own index + 1; the page change then
    // reaches onPageChangeListener.
    viewPager.setCurrentItem(event.getIndex());
  }

  // RIWBaseFragment

  @Override protected void restoreLocalValues(Bundle args) {
    super.restoreLocalValues(args);

    // Falls back to the first page when nothing was stored.
    pageIndex = args.getInt(BundleKeys.pageIndex, 0);
  }

  @Override protected void sendEvent() {
    String title;
    // With no adapter yet (contents not loaded), the page is logged as a tutorial page.
    if (pagerAdapter != null && pagerAdapter.getCount() - 1 == pageIndex) {
      title = "terms-Display";
    } else {
      title = "tutorial-Display";
    }
    logEvent(title, null);
  }

  @Override public void storeLocalValues(Bundle outState) {
    super.storeLocalValues(outState);
    outState.putInt(BundleKeys.pageIndex, pageIndex);
  }

  @Override protected void updateViews() {
    super.updateViews();
    // Each view update fetches the contents again, which rebuilds the adapter and indicator in
    // onTutorialEvent.
    getTutorialContents();
  }
}
