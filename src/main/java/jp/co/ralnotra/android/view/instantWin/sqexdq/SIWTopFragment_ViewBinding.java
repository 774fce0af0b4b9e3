/*
 * Binds SIWTopFragment's run button into its field and routes taps to onClickRunInstantWinButton;
 * unbind clears the field and detaches the listener, and rejects a second call.
 */
package jp.co.ralnotra.android.view.instantWin.sqexdq;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class SIWTopFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SIWTopFragment target;
    private View runInstantWinButtonView;

    @UiThread
    public SIWTopFragment_ViewBinding(final SIWTopFragment target, View source) {
        super(target, source);

        this.target = target;
        // A layout without this id makes the lookup throw IllegalStateException, naming both the
        // field and the handler in its message.
        View view = Utils.findRequiredView(source, R.id.runInstantWinButton, "field 'runInstantWinButton' and method 'onClickRunInstantWinButton'");
        target.runInstantWinButton = view;
        runInstantWinButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRunInstantWinButton(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SIWTopFragment target = this.target;
        // target is null only after a previous unbind, when runInstantWinButtonView is already
        // null too.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.runInstantWinButton = null;
        // The listener captures the fragment, so it is removed before the view reference is
        // dropped.
        runInstantWinButtonView.setOnClickListener(null);
        runInstantWinButtonView = null;

        super.unbind();
    }
}
