/*
 * Models the reservation screen layout as a binding with nine final view references and one
 * bindable view model, which the concrete subclass sets through setViewModel. The static inflate
 * and bind overloads all reach ViewDataBinding.inflateInternal or the base bind with
 * R.layout.activity_mds_reservation, using DataBindingUtil.getDefaultComponent() when no component
 * is passed.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norvenor.common.widget.NoSwipeViewPager;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.mds.MdsReservationViewModel;
import jp.co.ralnotra.android.view.common.McdToolBar;
import jp.co.ralnotra.android.view.widget.LoadingView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMdsReservationBinding extends ViewDataBinding {
  @NonNull
  public final TextView btSubmit;

  @NonNull
  public final TextView lateNightScheduleNote;

  @NonNull
  public final Guideline line30percent;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final McdToolBar mcdToolBar;

  @NonNull
  public final LinearLayout submitLayout;

  @NonNull
  public final AppCompatTextView tvSelectedTime;

  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * Written only by the subclass setter; getViewModel reads it directly and so returns null until
   * a model is set.
   */
  @Bindable
  protected MdsReservationViewModel mViewModel;

  /**
   * Stores each view argument unchanged in the same-named field, so argument order must match this
   * parameter list; _localFieldCount goes to the base constructor.
   */
  protected ActivityMdsReservationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btSubmit, TextView lateNightScheduleNote,
      Guideline line30percent, LoadingView loadingView, MagicIndicator magicIndicator,
      McdToolBar mcdToolBar, LinearLayout submitLayout, AppCompatTextView tvSelectedTime,
      NoSwipeViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.lateNightScheduleNote = lateNightScheduleNote;
    this.line30percent = line30percent;
    this.loadingView = loadingView;
    this.magicIndicator = magicIndicator;
    this.mcdToolBar = mcdToolBar;
    this.submitLayout = submitLayout;
    this.tvSelectedTime = tvSelectedTime;
    this.viewPager = viewPager;
  }

  /**
   * Abstract so the subclass decides how a new model marks views for rebinding.
   */
  public abstract void setViewModel(@Nullable MdsReservationViewModel viewModel);

  @Nullable
  public MdsReservationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default binding component; root and attachToRoot keep their LayoutInflater
   * meaning.
   */
  @NonNull
  public static ActivityMdsReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMdsReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the two-argument deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects view to be the root of an already inflated activity_mds_reservation layout.
   */
  public static ActivityMdsReservationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mds_reservation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdsReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type.
    return ViewDataBinding.<ActivityMdsReservationBinding>inflateInternal(inflater, R.layout.activity_mds_reservation, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_mds_reservation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityMdsReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false mean the new root view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMdsReservationBinding>inflateInternal(inflater, R.layout.activity_mds_reservation, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityMdsReservationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the layout id picks the
    // binding to build.
    return (ActivityMdsReservationBinding)bind(component, view, R.layout.activity_mds_reservation);
  }
}
