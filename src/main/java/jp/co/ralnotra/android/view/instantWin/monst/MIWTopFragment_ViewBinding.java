/*
 * Finds the run button in the source view, stores it on the fragment, and routes its clicks to
 * onClickRunInstantWinButton through a debouncing listener. unbind undoes both steps and throws if
 * called twice.
 */
package jp.co.ralnotra.android.view.instantWin.monst;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class MIWTopFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MIWTopFragment target;

    /**
     * The button is kept separately from the target's field so unbind can still remove its
     * listener after the target reference is dropped.
     */
    private View runInstantWinButtonView;

    @UiThread
    public MIWTopFragment_ViewBinding(final MIWTopFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.runInstantWinButton, "field 'runInstantWinButton' and method 'onClickRunInstantWinButton'");
        target.runInstantWinButton = view;
        runInstantWinButtonView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so
        // a fast double tap posts the event only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickRunInstantWinButton(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MIWTopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.runInstantWinButton = null;

        runInstantWinButtonView.setOnClickListener(null);
        runInstantWinButtonView = null;

        super.unbind();
    }
}
