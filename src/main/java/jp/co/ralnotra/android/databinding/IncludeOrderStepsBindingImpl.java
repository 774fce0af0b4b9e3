/*
 * Highlights one of three step images according to an int step. setStep stores the value, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears those bits under a lock and compares step with 1, 2 and 3. For each image it
 * picks a white or black title drawable and either a highlight background or none, then applies
 * all of them in one block.
 */
package jp.co.ralnotra.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import jp.co.ralnotra.android.R;

public class IncludeOrderStepsBindingImpl extends IncludeOrderStepsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public IncludeOrderStepsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views are collected: index 0 is the LinearLayout root, 1 is stageOneImage,
        // and 2 and 3 are the images for steps two and three.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeOrderStepsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.mainRelativeLayout.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.stageOneImage.setTag(null);
        setRootTag(root);
        // Bit 0x2 forces a first pass even if setStep is never called. With mStep still 0, all
        // three images show black titles with no backgrounds.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (5 == variableId) {
            // The unboxing cast needs an Integer: a null value throws NullPointerException and any
            // other type throws ClassCastException. Ids other than 5 return false.
            setStep((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(int Step) {
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 5, the same id that setVariable accepts for the step.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setStep and invalidateAll lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared under the lock, a setStep that arrives after
            // this snapshot stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int step = mStep;
        Drawable stageOneImageSrc = null;
        Drawable stageOneImageBackground = null;
        Drawable mboundView3Src = null;
        Drawable mboundView3Background = null;
        Drawable mboundView2Src = null;
        Drawable mboundView2Background = null;

        // Each image is compared with its own step number, so at most one image matches. A step
        // outside 1 to 3, such as 0 or 4, leaves all three black with no background.
        if ((dirtyFlags & 0x3L) != 0) {


                // read step == 1
                boolean stepIsOne = (step) == (1);
                // read step == 3
                boolean stepIsThree = (step) == (3);
                // read step == 2
                boolean stepIsTwo = (step) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(stepIsOne) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stepIsThree) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stepIsTwo) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x100L;
                }
            }

            // the current step gets the white title on a highlighted background, the others the black title on none
            stageOneImageSrc = AppCompatResources.getDrawable(stageOneImage.getContext(), (stepIsOne) ? (R.drawable.processing_bar_step1_title_white) : (R.drawable.processing_bar_step1_title_black));
            // When setBackground applies a null background, it removes any highlight that an
            // earlier pass left on the image.
            stageOneImageBackground = (stepIsOne) ? (AppCompatResources.getDrawable(stageOneImage.getContext(), R.drawable.rectangle_category)) : (null);
            mboundView3Src = AppCompatResources.getDrawable(mboundView3.getContext(), (stepIsThree) ? (R.drawable.processing_bar_step3_title_white) : (R.drawable.processing_bar_step3_title_black));
            mboundView3Background = (stepIsThree) ? (AppCompatResources.getDrawable(mboundView3.getContext(), R.drawable.rectangle_category)) : (null);
            // Example: step 2 gives mboundView2 the step-two white title on rectangle_category.
            // stageOneImage and mboundView3 get their black titles and null backgrounds.
            mboundView2Src = AppCompatResources.getDrawable(mboundView2.getContext(), (stepIsTwo) ? (R.drawable.processing_bar_step2_title_white) : (R.drawable.processing_bar_step2_title_black));
            mboundView2Background = (stepIsTwo) ? (AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.rectangle_category)) : (null);
        }
        // This uses the same 0x3 mask as the block above, so views are written only in a pass
        // where the drawables were resolved; otherwise the views would be given nulls.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, mboundView2Background);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Src);

            ViewBindingAdapter.setBackground(this.mboundView3, mboundView3Background);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, mboundView3Src);

            ViewBindingAdapter.setBackground(this.stageOneImage, stageOneImageBackground);
            ImageViewBindingAdapter.setImageDrawable(this.stageOneImage, stageOneImageSrc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): null
    flag mapping end*/
}
