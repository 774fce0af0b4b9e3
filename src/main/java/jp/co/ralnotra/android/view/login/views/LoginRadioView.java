/*
 * A single-choice group built from the check boxes found in its layout, which stores the chosen
 * index in checkId, with -1 meaning nothing is chosen. setUpViews collects the boxes depth first,
 * reverses the list so index 0 is the last box in layout order, and applies an initial choice from
 * XML. Every path, whether check, a tap on a box or a tap on its parent, ends in onClickCheckBox,
 * which unchecks the other boxes, records the index and runs validation again. getEditValue and
 * putEditValue translate -1 to and from null.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import clickguard.ClickGuard;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.util.McdClickGuard;

public class LoginRadioView extends LoginCommonView<Integer> {

    /**
     * The list is filled once in setUpViews, and its order defines the index used by check and
     * checkId.
     */
    protected List<AppCompatCheckBox> checkBoxs = new ArrayList<>();

    /**
     * Holds the index into checkBoxs of the chosen box, or -1 when nothing is chosen.
     */
    protected int checkId;
    private Unbinder unbinder;

    public LoginRadioView(Context context) {
        this(context, null, 0);
    }

    public LoginRadioView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Integer getEditValue() {
        // No choice (-1) is reported as null; otherwise the index is returned.
        return getCheckedRadioButtonId() == -1 ? null : getCheckedRadioButtonId();
    }

    @Override
    public void putEditValue(Integer text) {
        check(text == null ? -1 : text);
    }

    public LoginRadioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Setup runs from this constructor body, after this class's field initializers, so the
        // listener fields it attaches are already non-null. It is skipped when createView returns
        // null.
        if (createView(context, getLayoutRes(), this) != null) {
            setUpViews(context, attrs, defStyleAttr);
        }
    }

    private void findAppCompatCheckBox(View view) {
        // Each box gets the box listener, and its parent is tagged with the box and gets the
        // parent listener, so tapping the row also toggles it. When two boxes share a parent, the
        // box found later owns the tag.
        if (view instanceof AppCompatCheckBox) {
            checkBoxs.add((AppCompatCheckBox) view);
            view.setOnClickListener(onClickCheckBoxListener);
            View parent = (View) view.getParent();
            parent.setTag(view);
            parent.setOnClickListener(onClickCheckBoxParentListener);
        }
        // Children are searched depth first in layout order.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                findAppCompatCheckBox(viewGroup.getChildAt(i));
            }
        }
    }

    /**
     * An id outside 0..size-1 (such as -1) unchecks every box and clears the selection through
     * onClickCheckBox(null).
     */
    public void check(int id) {
        this.checkId = id;
        AppCompatCheckBox checkBox = null;
        // A valid index checks that box; onClickCheckBox then unchecks the others and sets checkId
        // back to the same index.
        if (checkId >= 0 && checkId < checkBoxs.size()) {
            checkBox = checkBoxs.get(checkId);
            checkBox.setChecked(true);
        } else {
            for (AppCompatCheckBox box : checkBoxs) {
                box.setChecked(false);
            }
        }
        onClickCheckBox(checkBox);
    }

    public void clearCheck() {
        check(-1);
    }

    public int getCheckedRadioButtonId() {
        return checkId;
    }

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.view_login_radio;
    }

    protected void onClickCheckBox(View v) {
        // A null or unchecked box clears the choice, so tapping the chosen box again leaves
        // nothing chosen. Otherwise the index is found by identity: with the list [C, B, A] and B
        // tapped, C and A are unchecked and checkId becomes 1.
        if (v == null || !((AppCompatCheckBox) v).isChecked()) {
            checkId = -1;
        } else {
            int i = 0;
            for (AppCompatCheckBox checkBox : checkBoxs) {
                if (checkBox != v) {
                    checkBox.setChecked(false);
                } else {
                    checkId = i;
                }
                i++;
            }
        }
        // Validation runs again on every change, including when the choice is cleared.
        onValidate(hasFocus(), checkId);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The unbinder is not nulled here, so a later detach unbinds again, and the catch absorbs
        // the IllegalStateException an already-cleared binding throws.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException ex) {
            // ignore
        }
    }

    @Override
    protected void setUpViews(Context context, AttributeSet attrs, int defStyleAttr) {
        super.setUpViews(context, attrs, defStyleAttr);
        unbinder = ButterKnife.bind(this);
        findAppCompatCheckBox(LoginRadioView.this);
        // Reversing makes index 0 the last box in layout order: boxes A, B and C, found in that
        // order, are stored as [C, B, A], so check(0) selects C.
        Collections.reverse(checkBoxs);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.LoginEditView,
                    defStyleAttr, 0);
            // The initial choice comes from styleable index 2 and defaults to -1, which leaves
            // every box unchecked.
            check(typedArray.getInt(2, -1));
            typedArray.recycle();
        }
        // Taps on the group outside any box go through the guarded listener and only move focus to
        // the login layout.
        setOnClickListener(onClickListener);
    }

    //==============================================================================================
    // Click event
    //==============================================================================================

    private ClickGuard.GuardedOnClickListener guardedLoginLayoutFocusListener = McdClickGuard.wrap(new OnClickListener() {
        @Override
        public void onClick(View v) {
            loginLayout.requestFocus();
        }
    });

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            guardedLoginLayoutFocusListener.onClick(v);
        }
    };

    private final View.OnClickListener onClickCheckBoxListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Focus moves to the login layout before the choice is recorded.
            loginLayout.requestFocus();
            onClickCheckBox(v);
        }
    };

    private final View.OnClickListener onClickCheckBoxParentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Parents without a box tag are ignored. Otherwise the parent toggles its box, because
            // the tap did not reach the box, and then follows the same path as a direct tap.
            if (v.getTag() instanceof AppCompatCheckBox) {
                AppCompatCheckBox checkBox = (AppCompatCheckBox) v.getTag();
                checkBox.setChecked(!checkBox.isChecked());
                onClickCheckBoxListener.onClick(checkBox);
            }
        }
    };

}
