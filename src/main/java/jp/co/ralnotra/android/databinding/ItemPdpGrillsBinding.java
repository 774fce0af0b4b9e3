/*
 * Binds the single TextView tvGrillName of the item_pdp_grills layout, whose root is a
 * LinearLayout. inflate delegates to bind, which throws a NullPointerException naming the id when
 * that view is absent.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class ItemPdpGrillsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvGrillName;

    @NonNull
    public static ItemPdpGrillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPdpGrillsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pdp_grills, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemPdpGrillsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGrillName) {
        this.rootView = rootView;
        this.tvGrillName = tvGrillName;
    }

    @NonNull
    public static ItemPdpGrillsBinding bind(@NonNull View rootView) {
        // With only one view there is no labeled block. The lookup and the throw sit together, and
        // a missing tvGrillName is reported by its resource name.
        int id = R.id.tvGrillName;
        TextView tvGrillName = ViewBindings.findChildViewById(rootView, id);
        if (tvGrillName == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a LinearLayout. Any other root type fails here
        // with ClassCastException.
        return new ItemPdpGrillsBinding((LinearLayout) rootView, tvGrillName);
    }
}
