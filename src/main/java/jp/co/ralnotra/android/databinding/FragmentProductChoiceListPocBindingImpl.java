/*
 * Shows or hides the label of the poc product choice layout according to isMul() of the overflow
 * package's ProductChoiceListViewModel. mapBindings fills a four-slot array that the constructor
 * splits among the parent's view fields and the root LinearLayout, and invalidateAll then queues a
 * first pass. Setting the vm ORs a bit into mDirtyFlags and invalidating assigns one, and both
 * request a rebind. executeBindings snapshots and zeroes the flags under the lock before touching
 * views, so a setVm that races with it sets fresh bits for the next pass instead of having them
 * cleared.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;

public class FragmentProductChoiceListPocBindingImpl extends FragmentProductChoiceListPocBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The close button and the list are only looked up by id, at array slots 2 and 3; they receive
    // no bound values.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.product_choice_close, 2);
    sViewsWithIds.put(R.id.product_choice_list_rv, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  public FragmentProductChoiceListPocBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentProductChoiceListPocBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[1]
    );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.productChoiceTvLabel.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x2 so the first executeBindings applies the label visibility even if
    // no vm is ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (8 == variableId) {
      setVm((jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVm(
      @Nullable jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListViewModel Vm) {
    this.mVm = Vm;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    // Notifies listeners on this binding of property id 8 before scheduling the rebind that will
    // read the new vm.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    jp.co.ralnotra.android.overflow.view.product.choice.ProductChoiceListViewModel vm = mVm;
    int vmIsMulViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // read vm.isMul()
      boolean vmIsMul = false;
      if (vm != null) {
        // read vm.isMul()
        vmIsMul = vm.isMul();
      }
      // Repeats the outer test and records the chosen branch in the local copy, as bit 0x8 for
      // true or 0x4 for false, per the flag mapping below.
      if ((dirtyFlags & 0x3L) != 0) {
        if (vmIsMul) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // read vm.isMul() ? View.VISIBLE : View.GONE
      vmIsMulViewGONEViewVISIBLE = ((vmIsMul) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.productChoiceTvLabel.setVisibility(vmIsMulViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): vm
      flag 1 (0x2L): null
      flag 2 (0x4L): vm.isMul() ? View.VISIBLE : View.GONE
      flag 3 (0x8L): vm.isMul() ? View.VISIBLE : View.GONE
  flag mapping end*/
}
