/*
 * Looks up three TextViews (push, loyaltyCards, pointCard) in the source view and stores them in
 * SettingFragment fields. unbind nulls the same three fields and then lets the base class clear
 * its own.
 */
package jp.co.ralnotra.android.view.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class SettingFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SettingFragment target;

    @UiThread
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        // The base binding runs first, so fields owned by the base class are bound before these
        // three.
        super(target, source);

        this.target = target;

        target.push = Utils.findRequiredViewAsType(source, R.id.setting_push, "field 'push'", TextView.class);
        target.loyaltyCards = Utils.findRequiredViewAsType(source, R.id.setting_loyalty_cards, "field 'loyaltyCards'", TextView.class);
        target.pointCard = Utils.findRequiredViewAsType(source, R.id.setting_point_card, "field 'pointCard'", TextView.class);
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.push = null;
        target.loyaltyCards = null;
        target.pointCard = null;

        // The base unbind runs last, after this target's fields are cleared.
        super.unbind();
    }
}
