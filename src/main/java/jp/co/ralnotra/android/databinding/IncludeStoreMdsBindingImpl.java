/*
 * Binds a StoreViewModel to a store card rooted in a RelativeLayout. setStoreViewModel or
 * setVariable stores the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * 0x2. executeBindings snapshots and clears the bits under the instance lock, reads the model's
 * image, name, address, distance and enabled flag, and writes them into the matching views. The
 * operating-state label gets only a text and a color; its visibility is never set here, so it
 * stays as the layout declares it.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.overflow.view.store.StoreViewModel;
import jp.co.ralnotra.android.view.common.BindingAdapterKt;

public class IncludeStoreMdsBindingImpl extends IncludeStoreMdsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // tvStoreDetails carries no bound value and is found by id into slot 6; the root in slot 0 and
    // the views in slots 1 to 5 are the ones this class writes to.
    sViewsWithIds.put(R.id.tvStoreDetails, 6);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * The initial -1 marks every bit dirty until the constructor's invalidateAll replaces it with
   * 0x2. Bit 0x1 means a new view model and bit 0x2 a full refresh.
   */
  private long mDirtyFlags = -1L;

  public IncludeStoreMdsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private IncludeStoreMdsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order is 1 icon, 5 address, 6 details, 3 distance, 4 name and 2 operating state,
    // reordered here to match the super constructor's parameters.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
    // Clears the tags that mapBindings used to find the bound views.
    this.ivStoreIcon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvStoreAddress.setTag(null);
    this.tvStoreDistance.setTag(null);
    this.tvStoreName.setTag(null);
    this.tvStoreOperatingState.setTag(null);
    // Tags the root with this binding, then requests the first full pass so the views are filled
    // even without a view model.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment, not OR, so earlier bits are replaced; a full pass still follows because
      // executeBindings tests 0x3.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only variable id 5 is accepted; other ids return false, and a value for id 5 that is not a
    // StoreViewModel throws ClassCastException at the cast.
    if (5 == variableId) {
      setStoreViewModel((jp.co.ralnotra.android.overflow.view.store.StoreViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStoreViewModel(@Nullable StoreViewModel StoreViewModel) {
    // The reference is stored before the bit is set and the rebind requested, so the pass that
    // follows sees the new model.
    this.mStoreViewModel = StoreViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  @SuppressWarnings("deprecation")
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits together under the lock lets a setter that runs during this
      // pass queue its own pass rather than be swallowed by this one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean storeViewModelIsStoreEnable = false;
    StoreViewModel storeViewModel = mStoreViewModel;
    java.lang.String storeViewModelStoreAddress = null;
    java.lang.String storeViewModelDistanceStr = null;
    int tvStoreOperatingStateAndroidColorGrayTxt = 0;
    java.lang.String tvStoreOperatingStateAndroidStringStoreClosedTvStoreOperatingStateAndroidStringStoreOpening = null;
    java.lang.String storeViewModelStoreName = null;
    java.lang.String storeViewModelStoreImage = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null model leaves every string null and the enabled flag false, so the label shows
      // store_closed in color c_db0007.
      if (storeViewModel != null) {
        // read storeViewModel.storeAddress
        storeViewModelStoreAddress = storeViewModel.getStoreAddress();
        // read storeViewModel.distanceStr
        storeViewModelDistanceStr = storeViewModel.getDistanceStr();
        // read storeViewModel.storeEnabled
        storeViewModelIsStoreEnable = storeViewModel.isStoreEnabled();
        // read storeViewModel.storeName
        storeViewModelStoreName = storeViewModel.getStoreName();
        // read storeViewModel.storeImage
        storeViewModelStoreImage = storeViewModel.getStoreImage();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(storeViewModelIsStoreEnable) {
                dirtyFlags |= 0x28L;
        }
        else {
                dirtyFlags |= 0x14L;
        }
      }


      // read storeViewModelIsStoreEnable ? @color/c_939292 : @color/c_db0007
      tvStoreOperatingStateAndroidColorGrayTxt = storeViewModelIsStoreEnable ? getColorFromResource(tvStoreOperatingState, R.color.c_939292) : getColorFromResource(tvStoreOperatingState, R.color.c_db0007);
      // read storeViewModelIsStoreEnable ? @string/store_opening : @string/store_closed
      tvStoreOperatingStateAndroidStringStoreClosedTvStoreOperatingStateAndroidStringStoreOpening = storeViewModelIsStoreEnable ? tvStoreOperatingState.getResources().getString(R.string.store_opening) : tvStoreOperatingState.getResources().getString(R.string.store_closed);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // For example, storeEnabled true gives the store_opening string and color c_939292, and
      // false gives store_closed and c_db0007, both looked up through tvStoreOperatingState's
      // resources. The fallback drawable ic_store_default is fetched on every pass and handed to
      // loadImg with the image value.
      BindingAdapterKt.loadImg(this.ivStoreIcon, storeViewModelStoreImage, AppCompatResources.getDrawable(this.ivStoreIcon.getContext(), R.drawable.ic_store_default));
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreAddress, storeViewModelStoreAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreDistance, storeViewModelDistanceStr);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreName, storeViewModelStoreName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStoreOperatingState, tvStoreOperatingStateAndroidStringStoreClosedTvStoreOperatingStateAndroidStringStoreOpening);
      this.tvStoreOperatingState.setTextColor(tvStoreOperatingStateAndroidColorGrayTxt);
    }
  }
}
