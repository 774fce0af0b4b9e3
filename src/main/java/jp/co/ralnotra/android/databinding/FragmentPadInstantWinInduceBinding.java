/*
 * Binds the induce screen layout, whose RelativeLayout root holds two ConstraintLayout containers,
 * a main image, and login and register buttons. Both inflate overloads inflate the layout and pass
 * its root to bind. bind finds the five children by id and builds the instance only when all of
 * them are present; otherwise it throws, so a binding never holds a null view.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

// ViewBinding-generated binding class.
public final class FragmentPadInstantWinInduceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout bottomContainer;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageButton loginButton;

    @NonNull
    public final ImageView mainImage;

    @NonNull
    public final ImageButton registerButton;

    private FragmentPadInstantWinInduceBinding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout bottomContainer, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageButton loginButton, @NonNull ImageView mainImage,
            @NonNull ImageButton registerButton) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.constraintLayout = constraintLayout;
        this.loginButton = loginButton;
        this.mainImage = mainImage;
        this.registerButton = registerButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPadInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unapplied as LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPadInstantWinInduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent, and
        // the root is then added by hand. This requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fragment_pad_instant_win_induce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPadInstantWinInduceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always names the view being searched, so a failed lookup breaks out with the error
        // naming the first missing view, in the order bottomContainer, constraintLayout,
        // loginButton, mainImage, registerButton.
        missingId: {
            id = R.id.bottomContainer;
            ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.loginButton;
            ImageButton loginButton = ViewBindings.findChildViewById(rootView, id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.mainImage;
            ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
            if (mainImage == null) {
                break missingId;
            }

            id = R.id.registerButton;
            ImageButton registerButton = ViewBindings.findChildViewById(rootView, id);
            if (registerButton == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other root type fails with ClassCastException
            // even though every child was found.
            return new FragmentPadInstantWinInduceBinding((RelativeLayout) rootView, bottomContainer,
                    constraintLayout, loginButton, mainImage, registerButton);
        }
        // Reached only by a break; getResourceName converts the id so the message shows a view
        // name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
