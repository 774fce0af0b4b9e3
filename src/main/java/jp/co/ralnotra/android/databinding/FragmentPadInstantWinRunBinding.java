/*
 * Binds a layout whose RelativeLayout root contains one required ExoPlayer PlayerView, exposed as
 * the backgroundImage field. Both inflate overloads inflate the layout and hand its root to bind.
 * bind builds the binding only if that child is found and throws otherwise.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.ralnotra.android.R;

// ViewBinding-generated binding class.
public final class FragmentPadInstantWinRunBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PlayerView backgroundImage;

    private FragmentPadInstantWinRunBinding(@NonNull RelativeLayout rootView,
            @NonNull PlayerView backgroundImage) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPadInstantWinRunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPadInstantWinRunBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root; attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pad_instant_win_run, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPadInstantWinRunBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A null lookup breaks out with id set to backgroundImage. A view with that id that is not
        // a PlayerView throws ClassCastException on assignment.
        missingId: {
            id = R.id.backgroundImage;
            PlayerView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentPadInstantWinRunBinding((RelativeLayout) rootView, backgroundImage);
        }
        // Reached only when backgroundImage is missing; the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
