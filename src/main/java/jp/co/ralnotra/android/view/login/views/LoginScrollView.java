/*
 * A ScrollView that, on each touch it handles, clears focus from its focused child and hides the
 * soft keyboard for that child's window before normal scrolling goes on.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

public class LoginScrollView extends ScrollView {

    protected InputMethodManager inputMethodManager;

    public LoginScrollView(Context context) {
        this(context, null, 0);
    }

    public LoginScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // In the layout editor the input method service is not fetched, so inputMethodManager
        // stays null there.
        if (isInEditMode()) {
            return;
        }

        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getFocusedChild returns the direct child that has or contains focus; null means nothing
        // inside is focused and the keyboard is left alone.
        View current = getFocusedChild();
        if (current != null) {
            current.clearFocus();
            inputMethodManager.hideSoftInputFromWindow(current.getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }

}
