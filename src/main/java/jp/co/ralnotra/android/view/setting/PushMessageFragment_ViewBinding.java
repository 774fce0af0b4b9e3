/*
 * Binds the deprecatedSwitch field of a PushMessageFragment to the SwitchCompat with id
 * setting_push_message_deprecated_switch, after the base binding runs, and clears it again in
 * unbind. Utils.findRequiredViewAsType throws if the view is missing or has another type.
 */
package jp.co.ralnotra.android.view.setting;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class PushMessageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PushMessageFragment target;

    @UiThread
    public PushMessageFragment_ViewBinding(PushMessageFragment target, View source) {
        super(target, source);

        this.target = target;

        target.deprecatedSwitch = Utils.findRequiredViewAsType(source, R.id.setting_push_message_deprecated_switch, "field 'deprecatedSwitch'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        PushMessageFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deprecatedSwitch = null;

        super.unbind();
    }
}
