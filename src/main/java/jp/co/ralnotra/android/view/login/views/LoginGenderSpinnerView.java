/*
 * A spinner whose first entry stands for no choice and whose taps move focus to the login layout
 * through a guarded listener. getEditValue maps position 0 to null and returns any other position
 * unchanged; for example, position 2 gives 2.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import clickguard.ClickGuard;

import jp.co.ralnotra.android.util.McdClickGuard;

public class LoginGenderSpinnerView extends LoginSpinnerView {

    public LoginGenderSpinnerView(Context context) {
        this(context, null, 0);
    }

    public LoginGenderSpinnerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Integer getEditValue() {
        return getSelectedItemPosition() == 0 ? null : getSelectedItemPosition();
    }

    public LoginGenderSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The returned listener reads guardedOnClickListener at click time instead of capturing it, so
     * it still reaches the guard even if it was created before this class's field initializers
     * ran.
     */
    protected OnClickListener getOnClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                guardedOnClickListener.onClick(v);
            }
        };
    }

    //==============================================================================================
    // ClickGuard thing
    //==============================================================================================

    protected ClickGuard.GuardedOnClickListener guardedOnClickListener = McdClickGuard.wrap(new OnClickListener() {
        @Override
        public void onClick(View v) {
            loginLayout.requestFocus();
        }
    });

}
