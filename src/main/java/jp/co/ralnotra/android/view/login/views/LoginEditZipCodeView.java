/*
 * An edit field whose validation returns true when the base check does or when any value has been
 * entered, and sets the error to null and returns false only when the value is null or empty and
 * the base check also returns false.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.util.AttributeSet;

public class LoginEditZipCodeView extends LoginEditViewNew {

    public LoginEditZipCodeView(Context context) {
        this(context, null, 0);
    }

    public LoginEditZipCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginEditZipCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean doValidate(boolean hasFocus) {
        if (super.doValidate(hasFocus)) {
            return true;
        }
        final CharSequence validateArg = getValidateArg();
        if (validateArg != null && validateArg.length() != 0) {
            return true;
        }
        // The error is set to null before false is returned for an empty or missing value.
        setError(null);
        return false;
    }

}
