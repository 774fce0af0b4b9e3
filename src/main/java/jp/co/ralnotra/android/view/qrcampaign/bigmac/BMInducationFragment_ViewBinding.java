/*
 * Connects a BMInducationFragment to its inflated layout: the constructor looks up the login
 * button, stores it in the fragment's btnLogin field and routes its clicks to onClickLoginButton.
 * unbind undoes both before handing over to the BaseFragment_ViewBinding parent.
 */
package jp.co.ralnotra.android.view.qrcampaign.bigmac;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class BMInducationFragment_ViewBinding extends BaseFragment_ViewBinding {

    private BMInducationFragment target;

    private View btnLoginView;

    @UiThread
    public BMInducationFragment_ViewBinding(final BMInducationFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws with the quoted description if the layout has no btn_login, so
        // the layout and the fragment must be changed together.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClickLoginButton'");
        target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", ImageButton.class);
        btnLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickLoginButton();
            }
        });
    }

    @Override
    public void unbind() {
        BMInducationFragment target = this.target;
        // Target is cleared on the first unbind, so a second call throws here instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnLogin = null;

        btnLoginView.setOnClickListener(null);
        btnLoginView = null;

        super.unbind();
    }
}
