/*
 * Fills and refreshes the tutorial item views from an AppTutorialItemViewModel. Changes are
 * tracked with two dirty bits in mDirtyFlags: one set by setViewModel or by any property change on
 * the observed model, the other set by invalidateAll. Each change calls requestRebind, and
 * executeBindings later snapshots and clears the bits. If either bit was set, it copies the
 * model's title, logo id and icon value into three views. All reads and writes of mDirtyFlags
 * happen under the instance lock.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public class ItemTutorialBindingImpl extends ItemTutorialBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tutorialTitleGuideLine, 4);
    sViewsWithIds.put(R.id.tv_tutorial_content, 5);
    sViewsWithIds.put(R.id.tutorialHintGuideLine, 6);
    sViewsWithIds.put(R.id.tv_tutorial_hint, 7);
    sViewsWithIds.put(R.id.tutorialImageGuideLineStart, 8);
    sViewsWithIds.put(R.id.tutorialImageGuideLineEnd, 9);
  }

  public ItemTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills a 10-slot array, which must be large enough
    // for the highest slot index, 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ItemTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable slot, slot 0, for the view model. The array indices do not
    // follow the parameter order; for example, the image view is at index 3 while the logo is at
    // index 1.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (jp.co.ralnotra.android.view.common.DynamicImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (androidx.constraintlayout.widget.Guideline) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[8]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        );
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    // Clears the binding tags set on the mapped views once their slots have been resolved.
    this.imTutorial.setTag(null);
    this.ivTutorialLogo.setTag(null);
    this.tvTutorial.setTag(null);
    setRootTag(root);
    // Marks the initial state dirty so the first executeBindings pass fills every view even before
    // a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Any pending bit 0x1 is folded into 0x2, which still passes the
        // 0x3 mask in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 7 is the viewModel variable id
    if (7 == variableId) {
      setViewModel((jp.co.ralnotra.android.view.tutorial.AppTutorialItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable jp.co.ralnotra.android.view.tutorial.AppTutorialItemViewModel ViewModel) {
    // Registers the model in observable slot 0 so that its property changes reach onFieldChange.
    // Passing a different model replaces the previous registration.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners on this binding that variable 7 changed, then schedules executeBindings.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so any other localFieldId is ignored and reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((jp.co.ralnotra.android.view.tutorial.AppTutorialItemViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(jp.co.ralnotra.android.view.tutorial.AppTutorialItemViewModel ViewModel, int fieldId) {
    // 0 means any property of the view model changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // A change to a single named property, not fieldId 0, is not treated as dirty, because none of
    // the views here depend on a specific property id.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying the flags and zeroing them under the lock means any change that arrives while
      // views are being updated sets fresh bits and triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelLogoId = 0;
    java.lang.String viewModelTutorialTitle = null;
    // Reads the field once so that every value in this pass comes from the same model.
    jp.co.ralnotra.android.view.tutorial.AppTutorialItemViewModel viewModel = mViewModel;
    int viewModelIconUrl = 0;

    // 0x3 covers both flags. For example, after invalidateAll the flags are 0x2 and 0x2 & 0x3 = 2,
    // so the getters run; after setViewModel they include 0x1.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model the defaults stay: 0 for both image ids and null for the title, and
        // these are then pushed into the views.
        if (viewModel != null) {
          // read viewModel.tutorialTitle
          viewModelTutorialTitle = viewModel.getTutorialTitle();
          // read viewModel.logoId
          viewModelLogoId = viewModel.getLogoId();
          // read viewModel.iconUrl
          viewModelIconUrl = viewModel.getIconUrl();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The value from getIconUrl is an int and is used directly as a drawable resource id.
      this.imTutorial.setImageResource(viewModelIconUrl);
      this.ivTutorialLogo.setImageResource(viewModelLogoId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTutorial, viewModelTutorialTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
