/*
 * Passes a switch's checked change to onClick only when a touch came before it. Changes with no
 * touch before them, such as setChecked calls, are ignored. Register it as both the touch and
 * checked-change listener.
 */
package jp.co.ralnotra.android.view.common;

import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;

public class SwitchCompatOnClickListener implements CompoundButton.OnCheckedChangeListener, View.OnTouchListener {
    private Boolean isTouched = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        isTouched = true;
        // Returning false leaves the touch unconsumed, so the switch still toggles.
        return false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isTouched) {
            isTouched = false;
            onClick(buttonView, isChecked);
        }
    }

    public void onClick(CompoundButton v, boolean isChecked) {
    }
}
