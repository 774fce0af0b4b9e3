/*
 * Binds CIWInduceCardFragment's views and click handlers to a view tree and releases them again.
 * The constructor looks up each required id, stores the view in the fragment's field and, for the
 * two buttons, attaches a debouncing click listener that calls the fragment's handler. unbind
 * reverses this and may run only once per binding.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class CIWInduceCardFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private CIWInduceCardFragment target;

    /**
     * Kept so unbind can detach the click listener even after the fragment's own field has been
     * nulled.
     */
    private View loginDButtonListenerView;
    private View loginRButtonListenerView;

    @UiThread
    public CIWInduceCardFragment_ViewBinding(CIWInduceCardFragment target, View source) {
        // The superclass binds the parent fragment's views first.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
        // quoted text names the field in that error.
        target.mainImage = Utils.findRequiredViewAsType(source, R.id.mainImage, "field 'mainImage'", ImageView.class);
        target.mainImageBottom = Utils.findRequiredView(source, R.id.mainImageBottom, "field 'mainImageBottom'");

        View view;
        // A single lookup serves both the field and the click handler, as the message text shows.
        view = Utils.findRequiredView(source, R.id.loginDButton, "field 'loginDButton' and method 'onClickLoginDButton'");
        target.loginDButton = view;
        loginDButtonListenerView = view;
        // DebouncingOnClickListener drops further clicks that arrive before the previous one has
        // been handled, so one tap posts one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLoginDButton(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.loginRButton, "field 'loginRButton' and method 'onClickLoginRButton'");
        target.loginRButton = view;
        loginRButtonListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickLoginRButton(view);
            }
        });
    }

    @Override
    public void unbind() {
        CIWInduceCardFragment target = this.target;
        // A second unbind call fails here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainImage = null;
        target.mainImageBottom = null;
        target.loginDButton = null;
        target.loginRButton = null;

        // Removing the listeners drops their references to the fragment, which the views could
        // otherwise keep alive.
        loginDButtonListenerView.setOnClickListener(null);
        loginDButtonListenerView = null;
        loginRButtonListenerView.setOnClickListener(null);
        loginRButtonListenerView = null;

        // The superclass is unbound last, after this class's own fields are cleared.
        super.unbind();
    }
}
