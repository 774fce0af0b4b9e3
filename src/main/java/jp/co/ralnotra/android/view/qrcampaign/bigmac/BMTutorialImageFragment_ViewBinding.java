/*
 * Binds BMTutorialImageFragment's imageTutorial to the image_tutorial view in the constructor,
 * failing if that view is absent or not an ImageView. unbind clears the field and the
 * back-reference.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMTutorialImageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private BMTutorialImageFragment target;


    @UiThread
    public BMTutorialImageFragment_ViewBinding(BMTutorialImageFragment target, View source) {
        super(target, source);
        this.target = target;

        // UI
        target.imageTutorial = Utils.findRequiredViewAsType(source, R.id.image_tutorial, "field 'imageTutorial'", ImageView.class);
    }

    @Override
    public void unbind() {
        BMTutorialImageFragment target = this.target;
        // Guards against a second unbind, and the fragment's onDestroyView catches the exception
        // it throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageTutorial = null;

        super.unbind();
    }
}
