/*
 * Wires an EntryErrorFragment to its layout by storing the error message TextView and the overlay
 * view in the fragment. Clicks on each are routed to the fragment's onClickMessage and
 * onClickOverlay. The binding keeps its own references to both clicked views so unbind can detach
 * their listeners, which hold the fragment. unbind may be called only once.
 */
package jp.co.ralnotra.android.view.beacon.loyaltyCards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class EntryErrorFragment_ViewBinding implements Unbinder {

    private EntryErrorFragment target;

    private View entryErrorMessageView;

    private View overlayView;

    @UiThread
    public EntryErrorFragment_ViewBinding(EntryErrorFragment target, View source) {
        this.target = target;

        // The message view is looked up once and used both as the click source and, after a
        // TextView cast, as the bound field.
        View entryErrorMessageClickView = Utils.findRequiredView(source, R.id.check_in_error_message, "field 'checkInErrorMessage' and method 'onClickMessage'");
        target.checkInErrorMessage = Utils.castView(entryErrorMessageClickView, R.id.check_in_error_message, "field 'checkInErrorMessage'", TextView.class);
        entryErrorMessageView = entryErrorMessageClickView;
        // DebouncingOnClickListener drops a click that follows another one too quickly, so a
        // double tap calls the handler once.
        entryErrorMessageClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickMessage();
            }
        });

        View overlayClickView = Utils.findRequiredView(source, R.id.overlay, "field 'overlay' and method 'onClickOverlay'");
        target.overlay = overlayClickView;
        overlayView = overlayClickView;
        overlayClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOverlay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EntryErrorFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any second unbind call throw instead of clearing twice.
        this.target = null;

        target.checkInErrorMessage = null;
        target.overlay = null;
        entryErrorMessageView.setOnClickListener(null);
        entryErrorMessageView = null;

        overlayView.setOnClickListener(null);
        overlayView = null;
    }
}
