/*
 * Links InformationFragment's five TextView fields to views found by id in the given source view.
 * unbind sets the fields back to null and then hands over to BaseFragment_ViewBinding. Each
 * instance can unbind once only, because a second call throws.
 */
package jp.co.ralnotra.android.view.information;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

@SuppressWarnings("ALL")
public class InformationFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * This holds the fragment from construction until unbind; null means the bindings are already
     * released.
     */
    private InformationFragment target;

    @UiThread
    public InformationFragment_ViewBinding(InformationFragment target, View source) {
        // Base-class bindings are made before this class's own fields are assigned.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when a view with this id is missing or is not a TextView,
        // and the message names the field.
        target.memberId = Utils.findRequiredViewAsType(source, R.id.information_member_id, "field 'memberId'", TextView.class);
        target.versionName = Utils.findRequiredViewAsType(source, R.id.information_version_name, "field 'versionName'", TextView.class);
        target.openSourceLicense = Utils.findRequiredViewAsType(source, R.id.information_open_source_license, "field 'openSourceLicense'", TextView.class);
        target.terms = Utils.findRequiredViewAsType(source, R.id.information_terms, "field 'terms'", TextView.class);
        target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.information_privacy_policy, "field 'privacyPolicy'", TextView.class);
    }

    @Override
    public void unbind() {
        InformationFragment target = this.target;
        // This second-call exception is what InformationFragment.onDestroyView catches.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.memberId = null;
        target.versionName = null;
        target.openSourceLicense = null;
        target.terms = null;
        target.privacyPolicy = null;

        // The parent's bindings are released only after this class's own fields are cleared.
        super.unbind();
    }
}
