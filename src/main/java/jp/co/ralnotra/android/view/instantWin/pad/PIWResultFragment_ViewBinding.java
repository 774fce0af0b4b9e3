/*
 * Connects PIWResultFragment to its inflated layout by finding each view by id and storing it in
 * the fragment's fields. Clicks on the share and coupon buttons go through
 * DebouncingOnClickListener to the fragment's @OnClick methods. unbind reverses this: it clears
 * the fields, removes the listeners, and then lets the base class clean up.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class PIWResultFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PIWResultFragment target;

    /**
     * The clicked views are kept here so that unbind can detach their listeners after the
     * fragment's fields are cleared.
     */
    private View facebookButtonView;
    private View twitterButtonView;
    private View goCouponButtonView;

    @UiThread
    public PIWResultFragment_ViewBinding(final PIWResultFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the layout lacks the id, so every layout given to
        // newInstance must contain all seven ids.
        target.baseContainer = Utils.findRequiredView(source, R.id.baseContainer, "field 'baseContainer'");
        target.couponImage = Utils.findRequiredViewAsType(source, R.id.couponImage, "field 'couponImage'", ImageView.class);

        view = Utils.findRequiredView(source, R.id.facebookButton, "field 'facebookButton' and method 'onClickFacebookButton'");
        target.facebookButton = Utils.castView(view, R.id.facebookButton, "field 'facebookButton'", ImageButton.class);
        facebookButtonView = view;
        // The debouncing listener passes the clicked view straight through to the fragment method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFacebookButton(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.twitterButton, "field 'twitterButton' and method 'onClickTwitterButton'");
        target.twitterButton = Utils.castView(view, R.id.twitterButton, "field 'twitterButton'", ImageButton.class);
        twitterButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTwitterButton(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.goCouponButton, "field 'goCouponButton' and method 'onClickGoCouponButton'");
        target.goCouponButton = Utils.castView(view, R.id.goCouponButton, "field 'goCouponButton'", ImageButton.class);
        goCouponButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGoCouponButton(p0);
            }
        });

        // The banner button is only bound here, because the fragment sets its listener itself in
        // updateViews.
        target.bannerButton = Utils.findRequiredViewAsType(source, R.id.bannerButton, "field 'bannerButton'", ImageButton.class);
        target.bannerContainer = Utils.findRequiredView(source, R.id.bannerContainer, "field 'bannerContainer'");
    }

    @Override
    public void unbind() {
        PIWResultFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind throw the exception above instead of running
        // again.
        this.target = null;

        target.baseContainer = null;
        target.couponImage = null;
        target.facebookButton = null;
        target.twitterButton = null;
        target.goCouponButton = null;
        target.bannerButton = null;
        target.bannerContainer = null;

        // Setting the listener to null here also removes any listener the fragment put on the
        // button later.
        facebookButtonView.setOnClickListener(null);
        facebookButtonView = null;
        twitterButtonView.setOnClickListener(null);
        twitterButtonView = null;
        goCouponButtonView.setOnClickListener(null);
        goCouponButtonView = null;

        // The base class's bindings are released after this class's own.
        super.unbind();
    }
}
