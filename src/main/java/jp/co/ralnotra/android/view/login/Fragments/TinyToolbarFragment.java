/*
 * Base fragment whose layout may hold a toolbar with a navigation button that either goes back or
 * closes, chosen from the back-stack depth passed in its arguments. onViewCreated binds the views,
 * reads "BackStackEntryCount" and calls updateToolBar. Navigation clicks only post a
 * BackStackEvent on the default EventBus, so whichever subscriber receives it performs the
 * navigation.
 */
package jp.co.ralnotra.android.view.login.Fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.event.login.BackStackEvent;
import jp.co.ralnotra.android.util.McdClickGuard;
import jp.co.ralnotra.android.view.BaseFragment;
import jp.co.ralnotra.android.view.ToolBarActivity;

import org.greenrobot.eventbus.EventBus;

public class TinyToolbarFragment extends BaseFragment {

  /**
   * Nullable so layouts without this id still bind; the toolbar methods below return early when it
   * is null.
   */
  @BindView(R.id.toolbar)
  @Nullable
  Toolbar toolbar;

  private Unbinder unbinder;

  protected final View.OnClickListener onCloseClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      EventBus.getDefault().post(new BackStackEvent(BackStackEvent.EventId.close));
    }
  };

  protected final View.OnClickListener onBackClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      EventBus.getDefault().post(new BackStackEvent(BackStackEvent.EventId.goBack));
    }
  };

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // unbind throws IllegalStateException when the bindings were already cleared; it is swallowed
    // so a repeated teardown does not crash.
    try {
      if (unbinder != null) {
        unbinder.unbind();
      }
    } catch (IllegalStateException e) {
    }
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);
    // getArguments() must be non-null here; a missing key defaults to 1, which selects the close
    // icon.
    int backStackEntryCount = getArguments().getInt("BackStackEntryCount", 1);
    updateToolBar(backStackEntryCount);
  }

  public void setToolbarTitle(String title) {
    if (toolbar != null) {
      toolbar.setTitle(title);
    }
  }

  protected void updateToolBar(int backStackEntryCount) {
    if (toolbar == null) {
      return;
    }
    // Example: a count of 2 shows the back arrow and posts goBack, while 1 or less shows the close
    // icon and posts close.
    if (backStackEntryCount > 1) {
      toolbar.setNavigationIcon(R.drawable.ic_app_bar_back_selector);
      toolbar.setNavigationOnClickListener(onBackClickListener);
    } else {
      toolbar.setNavigationIcon(R.drawable.ic_app_bar_close_selector);
      toolbar.setNavigationOnClickListener(onCloseClickListener);
    }
    // Applied to the button view fetched from the toolbar each time the icon and listener are
    // replaced.
    McdClickGuard.guard(ToolBarActivity.getNavButtonView(toolbar));
  }
}
