/*
 * Binds GIWInfoFragment's views: agreeButton cast to ImageButton, footerTutorial, scrollView and
 * the two tutorial images. Clicks on the agree and terms buttons go through debouncing listeners
 * to the fragment's handlers. unbind nulls each bound field and detaches both click listeners,
 * then lets BaseFragment_ViewBinding release its own bindings. Each lookup throws when its ID is
 * missing from the layout.
 */
package jp.co.ralnotra.android.view.instantWin.gotouchi;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class GIWInfoFragment_ViewBinding extends BaseFragment_ViewBinding {

    private GIWInfoFragment target;
    /**
     * Views with click listeners are kept apart from the fields so unbind can detach them after
     * the fields are nulled. termsButton has a listener but no field on the fragment.
     */
    private View agreeButtonView;
    private View termsButtonView;

    @UiThread
    public GIWInfoFragment_ViewBinding(final GIWInfoFragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // castView throws if the found view isn't an ImageButton, naming agreeButton in the
        // message.
        target.agreeButton = Utils.castView(view = Utils.findRequiredView(source, R.id.agreeButton, "field 'agreeButton' and method 'onClickAgreeButton'"), R.id.agreeButton, "field 'agreeButton'", ImageButton.class);
        agreeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickAgreeButton(clicked);
            }
        });
        target.footerTutorial = Utils.findRequiredView(source, R.id.footerTutorial, "field 'footerTutorial'");
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.termsButton, "method 'onClickTermsButton'");
        termsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickTermsButton(clicked);
            }
        });
        // Both lookups throw on a missing view, so the list holds two images in the order
        // imageTutorial1, imageTutorial2, which is the order onTutorialEvent indexes.
        target.imageTutorials = Utils.listFilteringNull(Utils.<ImageView>findRequiredViewAsType(source, R.id.imageTutorial1, "field 'imageTutorials'", ImageView.class), Utils.<ImageView>findRequiredViewAsType(source, R.id.imageTutorial2, "field 'imageTutorials'", ImageView.class));
    }

    @Override
    public void unbind() {
        final GIWInfoFragment target = this.target;
        // Calling unbind a second time fails fast here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agreeButton = null;
        target.footerTutorial = null;
        target.scrollView = null;
        target.imageTutorials = null;

        agreeButtonView.setOnClickListener(null);
        agreeButtonView = null;
        termsButtonView.setOnClickListener(null);
        termsButtonView = null;

        super.unbind();
    }
}
