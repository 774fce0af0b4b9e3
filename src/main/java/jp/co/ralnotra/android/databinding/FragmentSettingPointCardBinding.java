/*
 * Gives typed access to a ScrollView-rooted layout holding one SwitchCompat and two LinearLayouts.
 * inflate creates the tree and hands it straight to bind. bind looks up the three ids in order and
 * either builds the binding or throws naming the first id it could not find. The fields are final
 * and set once by the private constructor.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentSettingPointCardBinding implements ViewBinding {
    /**
     * The layout root, returned by getRoot as a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final SwitchCompat settingPointCardDisplaySwitch;

    @NonNull
    public final LinearLayout settingPointCardDpointLogout;

    @NonNull
    public final LinearLayout settingPointCardRpointLogout;

    /**
     * Only bind calls this, so none of the four references can be null.
     */
    private FragmentSettingPointCardBinding(@NonNull ScrollView rootView,
            @NonNull SwitchCompat settingPointCardDisplaySwitch,
            @NonNull LinearLayout settingPointCardDpointLogout,
            @NonNull LinearLayout settingPointCardRpointLogout) {
        this.rootView = rootView;
        this.settingPointCardDisplaySwitch = settingPointCardDisplaySwitch;
        this.settingPointCardDpointLogout = settingPointCardDpointLogout;
        this.settingPointCardRpointLogout = settingPointCardRpointLogout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingPointCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params from a container are not applied until the
        // caller attaches the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingPointCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given for layout params only. Passing false makes inflate return this
        // layout's root, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_setting_point_card, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingPointCardBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips the return and leaves id set to the failed lookup.
        missingId: {
            id = R.id.setting_point_card_display_switch;
            // A view found under this id that is not a SwitchCompat fails the cast on assignment
            // with ClassCastException.
            SwitchCompat settingPointCardDisplaySwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingPointCardDisplaySwitch == null) {
                break missingId;
            }

            id = R.id.setting_point_card_dpoint_logout;
            LinearLayout settingPointCardDpointLogout = ViewBindings.findChildViewById(rootView, id);
            if (settingPointCardDpointLogout == null) {
                break missingId;
            }

            id = R.id.setting_point_card_rpoint_logout;
            LinearLayout settingPointCardRpointLogout = ViewBindings.findChildViewById(rootView, id);
            if (settingPointCardRpointLogout == null) {
                break missingId;
            }

            // The root must be a ScrollView, or this cast throws ClassCastException.
            return new FragmentSettingPointCardBinding((ScrollView) rootView,
                    settingPointCardDisplaySwitch, settingPointCardDpointLogout,
                    settingPointCardRpointLogout);
        }
        // If only setting_point_card_rpoint_logout is missing, the first two lookups succeed, id
        // equals R.id.setting_point_card_rpoint_logout, and the message ends with that resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
