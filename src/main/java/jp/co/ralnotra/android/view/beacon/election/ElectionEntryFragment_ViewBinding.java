/*
 * Connects ElectionEntryFragment's check-in button to its field and click handler. The constructor
 * finds the required view and casts it to Button, then routes clicks through a debouncing listener
 * to onClickCheckInAutoButton. unbind clears the field and the listener and allows only one call.
 */
package jp.co.ralnotra.android.view.beacon.election;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class ElectionEntryFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ElectionEntryFragment target;

    private View checkInAutoView;

    @UiThread
    public ElectionEntryFragment_ViewBinding(final ElectionEntryFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The message names both the field and the method, so a missing view points to both.
        view = Utils.findRequiredView(source, R.id.check_in_auto, "field 'checkInAuto' and method 'onClickCheckInAutoButton'");
        target.checkInAuto = Utils.castView(view, R.id.check_in_auto, "field 'checkInAuto'", Button.class);
        checkInAutoView = view;
        // The DebouncingOnClickListener drops rapid repeat clicks, so one tap posts one goQrCode
        // event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheckInAutoButton();
            }
        });
    }

    @Override
    public void unbind() {
        ElectionEntryFragment target = this.target;
        // A second call throws; ElectionEntryFragment.onDestroyView catches that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkInAuto = null;

        // The listener is cleared so the view no longer refers to the fragment after its view is
        // destroyed.
        checkInAutoView.setOnClickListener(null);
        checkInAutoView = null;

        super.unbind();
    }
}
