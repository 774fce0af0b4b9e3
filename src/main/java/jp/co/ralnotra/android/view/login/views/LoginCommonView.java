/*
 * Base for a login form field: a RelativeLayout that inflates a subclass layout into itself, binds
 * its title, icon and error views, and validates whenever focus moves. Focus events from the bound
 * children call onValidate. It lets a subclass set the error in doValidate, then enables the views
 * and marks them selected from that error, then passes the validate arg to any registered
 * listener. Bindings are made in setUpViews, dropped on detach and made again on reattach. Child
 * view state is saved inside this view's own SavedState, not in the window's shared container.
 */
package jp.co.ralnotra.android.view.login.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;
import butterknife.Optional;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EventListener;
import java.util.List;

import jp.co.ralnotra.android.R;

public abstract class LoginCommonView<T0> extends RelativeLayout {

    @BindView(R.id.loginLayout)
    protected View loginLayout;
    @BindView(R.id.loginEditTextView)
    protected TextView textView;
    @Nullable
    @BindView(R.id.editLayout)
    protected RelativeLayout editLayout;
    @BindView(R.id.loginEditImageView)
    protected ImageView imageView;
    @BindView(R.id.loginEditErrorTextView)
    protected TextView errorTextView;
    @Nullable
    @BindView(R.id.errorMessageLayout)
    protected LinearLayout errorMessageLayout;
    /**
     * Null whenever the bindings are released; attach and detach check it so they do not bind or
     * unbind twice.
     */
    private Unbinder unbinder;
    private OnValueChangeListener<T0> onValueChangeListener;
    /**
     * Value handed to the listener after each validation; subclasses set it before onValidate
     * runs.
     */
    private T0 validateArg;

    public LoginCommonView(Context context) {
        this(context, null);
    }

    public LoginCommonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginCommonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Nullable
    protected View createView(Context context, @LayoutRes int resource, @Nullable ViewGroup root) {
        // Layout editor previews get no inflated children.
        if (isInEditMode()) {
            return null;
        }
        if (resource != 0) {
            setSaveEnabled(true);
            // Inflating with this view as the root attaches the children and returns this view
            // itself; the themed wrapper applies the login field style to them.
            View loginEditView = LayoutInflater.from(new ContextThemeWrapper(context, R.style.LoginView_Cust)).inflate(resource, this);
            return loginEditView;
        }
        return null;
    }

    protected void setUpViews(Context context, AttributeSet attrs, int defStyleAttr) {
        // Binding looks up required child ids, so the layout must already be inflated by
        // createView; otherwise the required lookups throw.
        unbinder = ButterKnife.bind(this);
        if (null != attrs) {
            // The attributes give the title, the icon and the initial error text; the TypedArray
            // is recycled once they have been read.
            TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.LoginEditView, defStyleAttr, 0);
            this.setTitle(attributesArray.getText(13));
            this.setImageDrawable(attributesArray.getDrawable(1));
            this.setError(attributesArray.getText(4));
            attributesArray.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Bindings cleared by a previous detach are restored before the view is used again.
        if (null == unbinder) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (null != unbinder) {
                // Unbinding clears the bound fields and the child focus listeners; the catch
                // covers a binding that was already cleared.
                unbinder.unbind();
                unbinder = null;
            }
        } catch (IllegalStateException e) {
        }
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        // Restores only this view from the window container; its children restore from the private
        // container in onRestoreInstanceState.
        dispatchThawSelfOnly(container);
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Only this view goes into the window's container. Several instances inflate the same
        // layout, so their children share ids and would overwrite each other's state. Child states
        // are stored in SavedState.childrenStates instead.
        dispatchFreezeSelfOnly(container);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the state built by onSaveInstanceState below; any other Parcelable fails the
        // cast.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Subclass fields are restored first, then each child reads its own entry from the private
        // container filled when saving.
        this.restoreCustomState(savedState);
        for (int i = 0; i < getChildCount(); i++) {
            this.getChildAt(i).restoreHierarchyState(savedState.childrenStates);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        this.saveCustomState(savedState);
        savedState.childrenStates = new SparseArray();
        for (int i = 0; i < getChildCount(); i++) {
            this.getChildAt(i).saveHierarchyState(savedState.childrenStates);
        }
        return savedState;
    }

    protected void restoreCustomState(SavedState savedState) {
    }

    protected void saveCustomState(SavedState savedState) {
    }

    @LayoutRes
    protected abstract int getLayoutRes();

    public void setTitle(CharSequence title) {
        textView.setText(title);
    }

    public CharSequence getTitle() {
        return textView.getText();
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    public void setError(CharSequence error) {
        errorTextView.setText(error);
    }

    public CharSequence getError() {
        return errorTextView.getText();
    }

    @OnFocusChange(R.id.loginEditText)
    @Optional
    public void onEditTextFocusChanged(View v, boolean hasFocus) {
        // Only loss of focus validates here, with needUpdate false, so leaving the edit text
        // disables the listed views.
        if (!hasFocus) {
            onValidate(false);
        }
    }

    @OnFocusChange({R.id.loginEditSpinnerText, R.id.loginLayout})
    @Optional
    public void onFocusChanged(View v, boolean hasFocus) {
        // Validates on both gain and loss of focus; the focus flag decides whether the listed
        // views end up enabled.
        onValidate(hasFocus);
    }

    protected void onValidate(boolean needUpdate, T0 arg) {
        setValidateArg(arg);
        onValidate(needUpdate);
    }

    protected void onValidate(boolean needUpdate) {
        // Order matters: doValidate may set the error that updateViews reads next, and the
        // listener is told only after both have run.
        doValidate(needUpdate);
        updateViews(needUpdate);
        if (getOnValueChangeListener() != null) {
            getOnValueChangeListener().onValueChange(this, getValidateArg());
        }
    }

    /**
     * Returns true when an error was found. This base never finds one, so subclasses that call it
     * first go on to their own checks.
     */
    protected boolean doValidate(boolean needUpdate) {
        //do sth in override
        return false;
    }

    /**
     * Builds a new mutable list on each call so overrides can append views; editLayout is included
     * only when the layout has one.
     */
    protected List<View> getUpdateViews() {
        List list;
        if (editLayout != null) {
            list = Arrays.asList(imageView, textView, editLayout, errorTextView);
            return new ArrayList(list);
        } else {
            list = Arrays.asList(imageView, textView, errorTextView);
            return new ArrayList(list);
        }
    }

    protected void updateViews(boolean needUpdate) {
        // Example: after doValidate sets a message, showError is true, so every listed view is
        // selected and both error views show. A null or empty error hides them.
        boolean showError = getError() != null && getError().length() > 0;
        for (View view : getUpdateViews()) {
            view.setEnabled(needUpdate);
            view.setSelected(showError);
        }
        errorTextView.setVisibility(showError ? View.VISIBLE : View.GONE);
        if (errorMessageLayout != null) {
            errorMessageLayout.setVisibility(showError ? View.VISIBLE : View.GONE);
        }
    }

    public OnValueChangeListener<T0> getOnValueChangeListener() {
        return onValueChangeListener;
    }

    public void setOnValueChangeListener(OnValueChangeListener<T0> onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }

    public T0 getValidateArg() {
        return validateArg;
    }

    public void setValidateArg(T0 validateArg) {
        this.validateArg = validateArg;
    }

    public interface OnValueChangeListener<T0> extends EventListener {
        void onValueChange(LoginCommonView view, T0 arg);
    }

    /**
     * The base holds no value; subclasses override both methods.
     */
    public T0 getEditValue() {
        return null;
    }

    public void putEditValue(T0 value) {
    }

    /**
     * Parcel layout is maxLength, minLength, inputType, then the child state array; the loader
     * constructor reads the fields in the same order that writeToParcel writes them.
     */
    public static class SavedState extends View.BaseSavedState {

        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in, ClassLoader loader) {
                // The loader is passed on so the Parcelables in the child state array can be
                // rebuilt; the variant without a loader passes null.
                return new SavedState(in, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                return createFromParcel(source, null);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

        };
        public int inputType;
        public int minLength;
        public int maxLength;
        public SparseArray childrenStates;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
        }

        private SavedState(Parcel in, ClassLoader loader) {
            super(in);
            this.maxLength = in.readInt();
            this.minLength = in.readInt();
            this.inputType = in.readInt();
            this.childrenStates = in.readSparseArray(loader);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(maxLength);
            out.writeInt(minLength);
            out.writeInt(inputType);
            out.writeSparseArray(childrenStates);
        }

    }
}
