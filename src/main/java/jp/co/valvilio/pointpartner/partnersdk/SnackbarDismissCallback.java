package jp.co.valvilio.pointpartner.partnersdk;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Hides the layout that holds the cash information snackbar once the snackbar is dismissed.
 */
class SnackbarDismissCallback extends Snackbar.Callback {

    private final FrameLayout layout;

    SnackbarDismissCallback(FrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        layout.setVisibility(View.GONE);
    }
}
