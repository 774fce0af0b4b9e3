/*
 * Keeps the generic dialog's title, big title, message and a row of icon views in step with
 * LiveData on a DialogViewModel. Each of the seven LiveData fields has an observer slot and a
 * dirty bit, from 0x1 to 0x40. A new view model sets 0x80 and invalidateAll sets 0x100. Observer
 * callbacks and setters only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings then takes and clears the bits, reads and re-registers only the fields whose
 * masks match, and pushes text and visibility to only the views those bits concern.
 */
package jp.co.ralnotra.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.mop.dialog.DialogViewModel;

public class DialogGenericLayoutBindingImpl extends DialogGenericLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings has no nested bindings to create.
    sIncludes = null;
    // The views reached by id go into the last two slots (5 and 6) of the seven-element bindings
    // array. Slots 0 to 4 are the root and the tagged views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivClose, 5);
    sViewsWithIds.put(R.id.button_list_rv, 6);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts at all bits set; the constructor's invalidateAll call then replaces it with 0x100.
   */
  private long mDirtyFlags = -1L;

  public DialogGenericLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7 is the size of the bindings array that mapBindings fills, so it must match the highest
    // slot index, 6, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private DialogGenericLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 7 passed to the library here is the number of LiveData observer slots, 0 to 6, that
    // onFieldChange and updateLiveDataRegistration use. It is a separate count from the array size
    // above.
    super(bindingComponent, root, 7
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    // Clears the tags that mapBindings used to find these views, so they no longer carry binding
    // markers.
    this.dialogBigTitle.setTag(null);
    this.dialogMessage.setTag(null);
    this.dialogTitle.setTag(null);
    this.googlePayIconText.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so the library can find it again from the view.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every view, even before any model
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x100 is in every mask used in executeBindings, so one pass
        // refreshes all views regardless of other bits.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any bit left over, including one set while a rebind was running, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Variable id 7 is the only one this layout accepts. Any other id is ignored and reported with
    // false so the caller can tell the variable was not set.
    if (7 == variableId) {
      setViewModel((DialogViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DialogViewModel ViewModel) {
    // The field is written outside the lock, and only the dirty bit is set under it.
    // executeBindings reads mViewModel after taking the bits.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    // Uses the same id 7 that setVariable accepts, so listeners on that property are told of the
    // change.
    notifyPropertyChanged(7);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so each
    // case casts to the LiveData type registered in that slot. An unknown slot returns false and
    // no rebind follows.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelDialogTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelIsShowTitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeViewModelIsShowMessage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelDialogBigTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeViewModelDialogMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelIsShowBigTitle((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelIsShowGooglePayViews((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelDialogTitle(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDialogTitle, int fieldId) {
    // Only fieldId 0 marks the field dirty. Returning true tells the library that a rebind is
    // needed.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowTitle(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowMessage(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDialogBigTitle(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDialogBigTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelDialogMessage(
      androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDialogMessage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowBigTitle(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowBigTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowGooglePayViews(
      androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowGooglePayViews,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  /**
   * For example, if isShowMessage changes, slot 2 sets 0x4. Here 0x4 matches the 0x184 mask, so
   * the value is read and only dialogMessage's visibility is reset, because 0x4 is not in 0x190.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the bits in one locked step. A change that arrives during this pass sets
    // fresh bits and gets its own later pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsShowBigTitleViewVISIBLEViewGONE = 0;
    java.lang.String viewModelDialogTitleGetValue = null;
    int viewModelIsShowGooglePayViewsViewVISIBLEViewGONE = 0;
    int viewModelIsShowTitleViewVISIBLEViewGONE = 0;
    int viewModelIsShowMessageViewVISIBLEViewGONE = 0;
    DialogViewModel viewModel = mViewModel;
    java.lang.String viewModelDialogBigTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowTitle = null;
    java.lang.String viewModelDialogMessageGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDialogTitle = null;
    java.lang.Boolean viewModelIsShowTitleGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDialogBigTitle = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowGooglePayViews = null;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDialogMessage = null;
    java.lang.Boolean viewModelIsShowGooglePayViewsGetValue = null;
    java.lang.Boolean viewModelIsShowMessageGetValue = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowMessage = null;
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowBigTitle = null;
    java.lang.Boolean viewModelIsShowBigTitleGetValue = null;

    // The mask 0x1ff covers all seven field bits plus the model and invalidate bits; with none of
    // them set no view is touched.
    if ((dirtyFlags & 0x1ffL) != 0) {


      // Each mask joins one field bit with 0x80 and 0x100, so a new model or a full invalidate
      // also re-reads that field. Here 0x181 is 0x100, 0x80 and 0x1 for dialogTitle.
      if ((dirtyFlags & 0x181L) != 0) {

        if (viewModel != null) {
          // read viewModel.dialogTitle
          viewModelDialogTitle = viewModel.getDialogTitle();
        }
        // Registering again on every pass moves the observer to the new model's LiveData. With a
        // null model it is given null.
        updateLiveDataRegistration(0, viewModelDialogTitle);


        if (viewModelDialogTitle != null) {
          // read viewModel.dialogTitle.getValue()
          viewModelDialogTitleGetValue = viewModelDialogTitle.getValue();
        }
      }
      if ((dirtyFlags & 0x182L) != 0) {

        if (viewModel != null) {
          // read viewModel.isShowTitle
          viewModelIsShowTitle = viewModel.isShowTitle();
        }
        updateLiveDataRegistration(1, viewModelIsShowTitle);


        if (viewModelIsShowTitle != null) {
          // read viewModel.isShowTitle.getValue()
          viewModelIsShowTitleGetValue = viewModelIsShowTitle.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTitle.getValue())
        viewModelIsShowTitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowTitleGetValue);

        // Records in the local copy which branch was taken. These higher bits are not in any mask
        // tested below.
        if((dirtyFlags & 0x182L) != 0) {
          if(viewModelIsShowTitleGetValue) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowTitle.getValue()) ? View.VISIBLE : View.GONE
        viewModelIsShowTitleViewVISIBLEViewGONE = ((viewModelIsShowTitleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x184L) != 0) {

        if (viewModel != null) {
          // read viewModel.isShowMessage
          viewModelIsShowMessage = viewModel.isShowMessage();
        }
        updateLiveDataRegistration(2, viewModelIsShowMessage);


        if (viewModelIsShowMessage != null) {
          // read viewModel.isShowMessage.getValue()
          viewModelIsShowMessageGetValue = viewModelIsShowMessage.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowMessage.getValue())
        viewModelIsShowMessageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowMessageGetValue);

        if((dirtyFlags & 0x184L) != 0) {
          if(viewModelIsShowMessageGetValue) {
                dirtyFlags |= 0x10000L;
          }
          else {
                dirtyFlags |= 0x8000L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowMessage.getValue()) ? View.VISIBLE : View.GONE
        viewModelIsShowMessageViewVISIBLEViewGONE = ((viewModelIsShowMessageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x188L) != 0) {

        if (viewModel != null) {
          // read viewModel.dialogBigTitle
          viewModelDialogBigTitle = viewModel.getDialogBigTitle();
        }
        updateLiveDataRegistration(3, viewModelDialogBigTitle);


        if (viewModelDialogBigTitle != null) {
          // read viewModel.dialogBigTitle.getValue()
          viewModelDialogBigTitleGetValue = viewModelDialogBigTitle.getValue();
        }
      }
      if ((dirtyFlags & 0x190L) != 0) {

        if (viewModel != null) {
          // read viewModel.dialogMessage
          viewModelDialogMessage = viewModel.getDialogMessage();
        }
        updateLiveDataRegistration(4, viewModelDialogMessage);


        if (viewModelDialogMessage != null) {
          // read viewModel.dialogMessage.getValue()
          viewModelDialogMessageGetValue = viewModelDialogMessage.getValue();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {

        if (viewModel != null) {
          // read viewModel.isShowBigTitle
          viewModelIsShowBigTitle = viewModel.isShowBigTitle();
        }
        updateLiveDataRegistration(5, viewModelIsShowBigTitle);


        if (viewModelIsShowBigTitle != null) {
          // read viewModel.isShowBigTitle.getValue()
          viewModelIsShowBigTitleGetValue = viewModelIsShowBigTitle.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBigTitle.getValue())
        viewModelIsShowBigTitleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowBigTitleGetValue);

        if((dirtyFlags & 0x1a0L) != 0) {
          if(viewModelIsShowBigTitleGetValue) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowBigTitle.getValue()) ? View.VISIBLE : View.GONE
        viewModelIsShowBigTitleViewVISIBLEViewGONE = ((viewModelIsShowBigTitleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x1c0L) != 0) {

        if (viewModel != null) {
          // read viewModel.isShowGooglePayViews
          viewModelIsShowGooglePayViews = viewModel.isShowGooglePayViews();
        }
        updateLiveDataRegistration(6, viewModelIsShowGooglePayViews);


        if (viewModelIsShowGooglePayViews != null) {
          // read viewModel.isShowGooglePayViews.getValue()
          viewModelIsShowGooglePayViewsGetValue = viewModelIsShowGooglePayViews.getValue();
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowGooglePayViews.getValue())
        viewModelIsShowGooglePayViewsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowGooglePayViewsGetValue);

        if((dirtyFlags & 0x1c0L) != 0) {
          if(viewModelIsShowGooglePayViewsGetValue) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }


        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowGooglePayViews.getValue()) ? View.VISIBLE : View.GONE
        viewModelIsShowGooglePayViewsViewVISIBLEViewGONE = ((viewModelIsShowGooglePayViewsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }

    // The apply stage repeats each read mask, so a view is written only when the value computed
    // above was refreshed in this pass. A null string clears the text.
    if ((dirtyFlags & 0x188L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogBigTitle, viewModelDialogBigTitleGetValue);
    }
    if ((dirtyFlags & 0x1a0L) != 0) {

      this.dialogBigTitle.setVisibility(viewModelIsShowBigTitleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x184L) != 0) {

      this.dialogMessage.setVisibility(viewModelIsShowMessageViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogMessage, viewModelDialogMessageGetValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dialogTitle, viewModelDialogTitleGetValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      this.dialogTitle.setVisibility(viewModelIsShowTitleViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

      // Only the googlePayIconText container's visibility is bound, not its children.
      this.googlePayIconText.setVisibility(viewModelIsShowGooglePayViewsViewVISIBLEViewGONE);
    }
  }
}
