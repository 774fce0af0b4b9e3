/*
 * Declares the binding for the include_order_steps layout. It holds public references to the root
 * LinearLayout and stageOneImage, plus an int step that a subclass turns into view state through
 * setStep. The static inflate and bind methods are the entry points. The overloads without a
 * component forward DataBindingUtil's default component to the deprecated ones, which do the work
 * for R.layout.include_order_steps.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public abstract class IncludeOrderStepsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainRelativeLayout;

  @NonNull
  public final ImageView stageOneImage;

  @Bindable
  protected int mStep;

  protected IncludeOrderStepsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainRelativeLayout, ImageView stageOneImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRelativeLayout = mainRelativeLayout;
    this.stageOneImage = stageOneImage;
  }

  public abstract void setStep(int step);

  public int getStep() {
    return mStep;
  }

  @NonNull
  public static IncludeOrderStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeOrderStepsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeOrderStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBindingComponent) {
    return ViewDataBinding.<IncludeOrderStepsBinding>inflateInternal(inflater, R.layout.include_order_steps, root, attachToRoot, dataBindingComponent);
  }

  @Deprecated
  @NonNull
  public static IncludeOrderStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object dataBindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<IncludeOrderStepsBinding>inflateInternal(inflater, R.layout.include_order_steps, null, false, dataBindingComponent);
  }

  public static IncludeOrderStepsBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from include_order_steps instead of inflating
    // a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOrderStepsBinding bind(@NonNull View view,
      @Nullable Object dataBindingComponent) {
    return (IncludeOrderStepsBinding)bind(dataBindingComponent, view, R.layout.include_order_steps);
  }
}
