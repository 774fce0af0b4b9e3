/*
 * Binds a layout whose RelativeLayout root contains one required SurfaceView, exposed as the
 * backgroundImage field. Both inflate overloads inflate the layout and hand its root to bind. bind
 * returns a binding only if that child exists and throws otherwise.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

// ViewBinding-generated binding class.
public final class FragmentPadInstantWinRun4icsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SurfaceView backgroundImage;

    private FragmentPadInstantWinRun4icsBinding(@NonNull RelativeLayout rootView,
            @NonNull SurfaceView backgroundImage) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPadInstantWinRun4icsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPadInstantWinRun4icsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root; attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pad_instant_win_run4ics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPadInstantWinRun4icsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A null lookup breaks out with id set to backgroundImage. A view with that id that is not
        // a SurfaceView throws ClassCastException on assignment.
        missingId: {
            id = R.id.backgroundImage;
            SurfaceView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout, or this cast throws ClassCastException.
            return new FragmentPadInstantWinRun4icsBinding((RelativeLayout) rootView, backgroundImage);
        }
        // Reached only when backgroundImage is missing; the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
