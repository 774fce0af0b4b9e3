/*
 * Binds PIWTopFragment's main image and run button, and routes button clicks through Butter
 * Knife's DebouncingOnClickListener to onClickRunInstantWinButton. The button is also kept in a
 * local field so unbind can detach its listener after the fragment's fields are nulled. unbind
 * works once and throws if called again.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class PIWTopFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PIWTopFragment target;
    private View runInstantWinButtonView;

    @UiThread
    public PIWTopFragment_ViewBinding(PIWTopFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);

        target.runInstantWinButton = Utils.findRequiredView(source, R.id.runInstantWinButton, "field 'runInstantWinButton' and method 'onClickRunInstantWinButton'");
        // A separate reference is kept because target.runInstantWinButton is nulled in unbind
        // before the listener is removed.
        runInstantWinButtonView = target.runInstantWinButton;
        runInstantWinButtonView.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onClickRunInstantWinButton(view);
                    }
                }
        );
    }

    @Override
    public void unbind() {
        PIWTopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainImage = null;
        target.runInstantWinButton = null;

        // The listener is cleared so the view no longer holds a reference to the fragment through
        // the anonymous listener.
        runInstantWinButtonView.setOnClickListener(null);
        runInstantWinButtonView = null;

        super.unbind();
    }
}
