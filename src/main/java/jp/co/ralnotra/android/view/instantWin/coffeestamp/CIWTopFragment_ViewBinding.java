/*
 * Binds CIWTopFragment's images, header text, buttons, point card button and stamp list to a view
 * tree and releases them. The info and coupon buttons get debouncing click listeners that call the
 * fragment's handlers. unbind nulls every field, detaches those listeners and then unbinds the
 * superclass, and it may run only once.
 */
package jp.co.ralnotra.android.view.instantWin.coffeestamp;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;
import jp.co.ralnotra.android.view.common.PointCardButtonRelativeLayout;

public class CIWTopFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CIWTopFragment target;

    /**
     * Kept so the listeners can be removed in unbind after the fragment's fields are nulled.
     */
    private View infoButtonListenerView;
    private View couponButtonListenerView;

    @UiThread
    public CIWTopFragment_ViewBinding(CIWTopFragment target, View source) {
        super(target, source);

        this.target = target;

        target.topImage = Utils.findRequiredViewAsType(source, R.id.topImage, "field 'topImage'", ImageView.class);
        target.topHeaderImage = Utils.findRequiredViewAsType(source, R.id.topHeaderImage, "field 'topHeaderImage'", ImageView.class);
        target.topHeaderText = Utils.findRequiredViewAsType(source, R.id.topHeaderText, "field 'topHeaderText'", TextView.class);
        target.bottomImage = Utils.findRequiredViewAsType(source, R.id.bottomImage, "field 'bottomImage'", ImageView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.infoButton, "field 'infoButton' and method 'onClickInfoButton'");
        // castView checks that the view found is an ImageButton and throws otherwise; the listener
        // is set on the same view.
        target.infoButton = Utils.castView(view, R.id.infoButton, "field 'infoButton'", ImageButton.class);
        infoButtonListenerView = view;
        // Rapid repeat taps are dropped, so one tap posts one showInfo event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickInfoButton(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.couponButton, "field 'couponButton' and method 'onClickCouponButton'");
        target.couponButton = Utils.castView(view, R.id.couponButton, "field 'couponButton'", ImageButton.class);
        couponButtonListenerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickCouponButton(view);
            }
        });

        // Also required, so the fragment's own null check only matters after unbind.
        target.pointCardButton = Utils.findRequiredViewAsType(source, R.id.point_card_button, "field 'pointCardButton'", PointCardButtonRelativeLayout.class);

        // listFilteringNull leaves out null entries, but each lookup here is required and throws
        // when missing, so the list always holds four views in stamp1 to stamp4 order.
        target.stampImages = Utils.listFilteringNull(
                Utils.findRequiredViewAsType(source, R.id.stamp1, "field 'stampImages'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.stamp2, "field 'stampImages'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.stamp3, "field 'stampImages'", ImageView.class),
                Utils.findRequiredViewAsType(source, R.id.stamp4, "field 'stampImages'", ImageView.class)
        );
    }

    @Override
    public void unbind() {
        CIWTopFragment target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topImage = null;
        target.topHeaderImage = null;
        target.topHeaderText = null;
        target.bottomImage = null;

        target.infoButton = null;
        target.couponButton = null;

        target.pointCardButton = null;

        target.stampImages = null;

        // Detaching the listeners removes their references to the fragment.
        infoButtonListenerView.setOnClickListener(null);
        infoButtonListenerView = null;
        couponButtonListenerView.setOnClickListener(null);
        couponButtonListenerView = null;

        super.unbind();
    }
}
