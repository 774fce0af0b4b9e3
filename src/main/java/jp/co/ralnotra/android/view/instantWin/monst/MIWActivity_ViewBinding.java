/*
 * Binds MIWActivity's three footer buttons and their click handlers on top of the base activity
 * binding. The constructor finds each required view, casts it into the matching field, keeps the
 * view and attaches a DebouncingOnClickListener that forwards to the activity's handler. unbind
 * reverses this and calls the base unbind last; a second call throws because target is already
 * null.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.instantWin.common.IWAbstractBaseActivity_ViewBinding;

public class MIWActivity_ViewBinding extends IWAbstractBaseActivity_ViewBinding {
    private MIWActivity target;

    /**
     * Kept apart from the target fields so that unbind can still remove their listeners after
     * those fields are nulled.
     */
    private View footerTopButtonView;
    private View footerRewordButtonView;
    private View footerInfoButtonView;

    @UiThread
    public MIWActivity_ViewBinding(MIWActivity target) {
        // Uses the window's decor view as the root for every view lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MIWActivity_ViewBinding(final MIWActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with this description when the id is not found in the source
        // view.
        view = Utils.findRequiredView(source, R.id.footerTopButton, "field 'footerTopButton' and method 'onClickFooterTopButton'");
        target.footerTopButton = Utils.castView(view, R.id.footerTopButton, "field 'footerTopButton'", ImageButton.class);
        footerTopButtonView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding them to the activity
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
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

        MIWActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.footerTopButton = null;
        target.footerRewordButton = null;
        target.footerInfoButton = null;

        footerTopButtonView.setOnClickListener(null);
        footerTopButtonView = null;
        footerRewordButtonView.setOnClickListener(null);
        footerRewordButtonView = null;
        footerInfoButtonView.setOnClickListener(null);
        footerInfoButtonView = null;

        super.unbind();
    }
}
