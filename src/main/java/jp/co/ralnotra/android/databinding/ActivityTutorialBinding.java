/*
 * Declares the base binding for the tutorial screen. It holds public references to the blur view,
 * get-started button, page indicator, skip text and pager, plus a bindable AppTutorialViewModel.
 * The static inflate and bind methods go through ViewDataBinding with R.layout.activity_tutorial.
 * The subclass supplies setViewModel, which stores the model in mViewModel and rebinds the views
 * from it.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import eightbitlab.com.blurview.BlurView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.tutorial.AppTutorialViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final Button btnGetStarted;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The view arguments are stored exactly as given. _localFieldCount is the number of observed
   * slots, which the tutorial subclass sets to 1.
   */
  protected ActivityTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurView, Button btnGetStarted, MagicIndicator magicIndicator, TextView tvSkip,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurView = blurView;
    this.btnGetStarted = btnGetStarted;
    this.magicIndicator = magicIndicator;
    this.tvSkip = tvSkip;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; attachToRoot decides whether the new
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ActivityTutorialBinding>inflateInternal(inflater, R.layout.activity_tutorial, null, false, component);
  }

  public static ActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTutorialBinding)bind(component, view, R.layout.activity_tutorial);
  }

  @Nullable
  public AppTutorialViewModel getViewModel() {
    // Returns the model last passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable AppTutorialViewModel viewModel);

  @Bindable
  protected AppTutorialViewModel mViewModel;
}
