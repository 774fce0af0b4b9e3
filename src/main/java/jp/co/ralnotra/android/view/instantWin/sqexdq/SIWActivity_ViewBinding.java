/*
 * Binds SIWActivity's first-load image and its three footer buttons from a view tree. Clicks on
 * those buttons reach the activity's click methods through DebouncingOnClickListener. unbind
 * reverses the binding by clearing the fields and listeners, and it may run only once.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity_ViewBinding;

public class SIWActivity_ViewBinding extends IWAbstractBaseActivity_ViewBinding {
    /**
     * Held until unbind. A null value marks the bindings as cleared.
     */
    private SIWActivity target;

    @UiThread
    public SIWActivity_ViewBinding(SIWActivity target) {
        // Without an explicit source view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SIWActivity_ViewBinding(final SIWActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required lookup throws if the id is absent. The description string names the field
        // and the method for that message.
        target.loading1st = Utils.findRequiredViewAsType(source, R.id.check_in_loading_1st, "field 'loading1st'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.footerTopButton, "field 'footerTopButton' and method 'onClickFooterTopButton'");
        target.footerTopButton = Utils.castView(view, R.id.footerTopButton, "field 'footerTopButton'", ImageButton.class);
        // The raw view is kept so unbind can remove its listener.
        footerTopButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The click is forwarded to the activity's handler.
                target.onClickFooterTopButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.footerRewordButton, "field 'footerRewordButton' and method 'onClickFooterRewordButton'");
        target.footerRewordButton = Utils.castView(view, R.id.footerRewordButton, "field 'footerRewordButton'", ImageButton.class);
        footerRewordButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFooterRewordButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.footerInfoButton, "field 'footerInfoButton' and method 'onClickFooterInfoButton'");
        target.footerInfoButton = Utils.castView(view, R.id.footerInfoButton, "field 'footerInfoButton'", ImageButton.class);
        footerInfoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFooterInfoButton(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SIWActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.loading1st = null;
        target.footerTopButton = null;
        target.footerRewordButton = null;
        target.footerInfoButton = null;
        // Removing the listeners drops the views' references to the activity.
        footerTopButtonView.setOnClickListener(null);
        footerTopButtonView = null;
        footerRewordButtonView.setOnClickListener(null);
        footerRewordButtonView = null;
        footerInfoButtonView.setOnClickListener(null);
        footerInfoButtonView = null;

        // The base bindings are cleared last.
        super.unbind();
    }

    private View footerTopButtonView;
    private View footerRewordButtonView;
    private View footerInfoButtonView;
}
