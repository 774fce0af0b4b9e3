/*
 * Binds the tutorial layout to an AppTutorialViewModel. The button text follows the model's
 * tutorialBtnText LiveData in both directions, and the pager takes the model's TutorialAdapter.
 * setViewModel and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings
 * then swaps the flags to zero under the lock and updates only the views whose bits are set. Edits
 * to the button text flow back through btnGetStartedandroidTextAttrChanged into the same LiveData.
 */
package jp.co.ralnotra.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.ralnotra.android.R;

public class ActivityTutorialBindingImpl extends ActivityTutorialBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The button (slot 2), the pager (slot 1) and the root (slot 0) are not listed here but
        // are still read from those slots below, so six slots cover indices 0 to 5.
        sViewsWithIds.put(R.id.tvSkip, 3);
        sViewsWithIds.put(R.id.blurView, 4);
        sViewsWithIds.put(R.id.magicIndicator, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener btnGetStartedandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies the button's current text into viewModel.tutorialBtnText. If the model or its
        // LiveData is null, the text is dropped.
        @Override
        public void onChange() {
            // Inverse of viewModel.tutorialBtnText.getValue()
            //         is viewModel.tutorialBtnText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(btnGetStarted);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            jp.co.ralnotra.android.view.tutorial.AppTutorialViewModel viewModel = mViewModel;
            // viewModel.tutorialBtnText != null
            boolean viewModelTutorialBtnTextJavaLangObjectNull = false;
            // viewModel.tutorialBtnText
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTutorialBtnText = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelTutorialBtnText = viewModel.getTutorialBtnText();

                viewModelTutorialBtnTextJavaLangObjectNull = (viewModelTutorialBtnText) != (null);
                if (viewModelTutorialBtnTextJavaLangObjectNull) {

                    viewModelTutorialBtnText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tutorialBtnText
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public ActivityTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observed slot, slot 0, which tracks tutorialBtnText.
        // The button, root and pager tags are cleared once the views are held.
        super(bindingComponent, root, 1
            , (eightbitlab.com.blurview.BlurView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.btnGetStarted.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes every mask tested in executeBindings, so a full refresh sets the
                // text, the adapter and the text watcher.
                mDirtyFlags = 0x4L;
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
        // Variable id 7 is the only id accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (7 == variableId) {
            setViewModel((jp.co.ralnotra.android.view.tutorial.AppTutorialViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable jp.co.ralnotra.android.view.tutorial.AppTutorialViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 refreshes the text and the adapter but not the watcher. notifyPropertyChanged(7)
            // then reports the change to listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTutorialBtnText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTutorialBtnText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTutorialBtnText, int fieldId) {
        // A LiveData emission arrives with fieldId 0. The 0x1 bit it sets refreshes only the
        // button text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a change that arrives during the
            // pass sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTutorialBtnText = null;
        java.lang.String viewModelTutorialBtnTextGetValue = null;
        jp.co.ralnotra.android.view.tutorial.AppTutorialViewModel viewModel = mViewModel;
        jp.co.ralnotra.android.view.tutorial.TutorialAdapter viewModelTutorialAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.tutorialBtnText
                    viewModelTutorialBtnText = viewModel.getTutorialBtnText();
                }
                // This runs even when the LiveData is null, so switching models drops the observer
                // on the old LiveData from slot 0.
                updateLiveDataRegistration(0, viewModelTutorialBtnText);

                if (viewModelTutorialBtnText != null) {
                    // read viewModel.tutorialBtnText.getValue()
                    viewModelTutorialBtnTextGetValue = viewModelTutorialBtnText.getValue();
                }
            // Example: after setViewModel only 0x2 is set, so both 0x2 & 0x7 and 0x2 & 0x6 are
            // nonzero and the text and adapter are reread. After a text emission only 0x1 is set,
            // so 0x1 & 0x6 is zero and the pager keeps its adapter.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.tutorialAdapter
                        viewModelTutorialAdapter = viewModel.getTutorialAdapter();
                    }
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnGetStarted, viewModelTutorialBtnTextGetValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The watcher is installed only on a full refresh (0x4), so it is added once instead
            // of on every text change. It forwards edits to the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.btnGetStarted, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, btnGetStartedandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null model leaves viewModelTutorialAdapter null, so the pager is given no adapter.
            this.viewPager.setAdapter(viewModelTutorialAdapter);
        }
    }
}
