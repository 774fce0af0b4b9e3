/*
 * Declares the typed view fields and the viewModel variable for the tutorial page layout,
 * R.layout.item_tutorial, built on the data binding ViewDataBinding base. The class is abstract;
 * the views are handed to its constructor, and setViewModel is left to a subclass. Inflation and
 * binding go through ViewDataBinding.inflateInternal and ViewDataBinding.bind with a binding
 * component. The non-deprecated overloads fill that component from
 * DataBindingUtil.getDefaultComponent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.DynamicImageView;
import jp.co.ralnotra.android.view.tutorial.AppTutorialItemViewModel;

public abstract class ItemTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final DynamicImageView imTutorial;

  @NonNull
  public final ImageView ivTutorialLogo;

  @NonNull
  public final Guideline tutorialHintGuideLine;

  @NonNull
  public final Guideline tutorialImageGuideLineEnd;

  @NonNull
  public final Guideline tutorialImageGuideLineStart;

  @NonNull
  public final Guideline tutorialTitleGuideLine;

  @NonNull
  public final TextView tvTutorial;

  @NonNull
  public final TextView tvTutorialContent;

  @NonNull
  public final TextView tvTutorialHint;

  /**
   * Holds the last view model given to setViewModel. It is protected so the implementing subclass
   * can read it during binding; getViewModel returns it, and it may be null.
   */
  @Bindable
  protected AppTutorialItemViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for change
   * listeners. The remaining arguments are stored as-is in the final view fields.
   */
  protected ItemTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, DynamicImageView imTutorial, ImageView ivTutorialLogo,
      Guideline tutorialHintGuideLine, Guideline tutorialImageGuideLineEnd,
      Guideline tutorialImageGuideLineStart, Guideline tutorialTitleGuideLine, TextView tvTutorial,
      TextView tvTutorialContent, TextView tvTutorialHint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imTutorial = imTutorial;
    this.ivTutorialLogo = ivTutorialLogo;
    this.tutorialHintGuideLine = tutorialHintGuideLine;
    this.tutorialImageGuideLineEnd = tutorialImageGuideLineEnd;
    this.tutorialImageGuideLineStart = tutorialImageGuideLineStart;
    this.tutorialTitleGuideLine = tutorialTitleGuideLine;
    this.tvTutorial = tvTutorial;
    this.tvTutorialContent = tvTutorialContent;
    this.tvTutorialHint = tvTutorialHint;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable AppTutorialItemViewModel viewModel);

  @Nullable
  public AppTutorialItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so the binding uses whatever component
    // DataBindingUtil currently has as default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_tutorial and returns its binding typed as ItemTutorialBinding. When
    // attachToRoot is true, root is the container the view is added to.
    return ViewDataBinding.<ItemTutorialBinding>inflateInternal(inflater, R.layout.item_tutorial, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with root null and attachToRoot false.
    return ViewDataBinding.<ItemTutorialBinding>inflateInternal(inflater, R.layout.item_tutorial, null, false, component);
  }

  public static ItemTutorialBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Checks the view against R.layout.item_tutorial through ViewDataBinding.bind, then casts the
    // result.
    return (ItemTutorialBinding)bind(component, view, R.layout.item_tutorial);
  }
}
