/*
 * Gives typed access to the nutrition parent layout, a NestedScrollView root holding a
 * HorizontalScrollView and two LinearLayouts. Both inflate overloads inflate
 * R.layout.fragment_menu_nutrition_parent and pass the root to bind. bind looks up menu_layout,
 * menu_size and nutrition_container in that order and builds the object only if all three exist.
 * Otherwise it throws a NullPointerException naming the first ID that failed.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;

public final class FragmentMenuNutritionParentBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the supplied root to that class.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Found by R.id.menu_layout; it is a horizontal scroller, not a plain layout.
     */
    @NonNull
    public final HorizontalScrollView menuLayout;

    @NonNull
    public final LinearLayout menuSize;

    @NonNull
    public final LinearLayout nutritionContainer;

    private FragmentMenuNutritionParentBinding(@NonNull NestedScrollView rootView,
            @NonNull HorizontalScrollView menuLayout, @NonNull LinearLayout menuSize,
            @NonNull LinearLayout nutritionContainer) {
        this.rootView = rootView;
        this.menuLayout = menuLayout;
        this.menuSize = menuSize;
        this.nutritionContainer = nutritionContainer;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuNutritionParentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuNutritionParentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only so the root gets fitting LayoutParams; attaching is done by the
        // addView below when requested.
        View root = inflater.inflate(R.layout.fragment_menu_nutrition_parent, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuNutritionParentBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block and is reported by its ID.
        int id;
        // id is set before each lookup, so after a break it names the one that failed. For
        // example, if only nutrition_container is missing, the first two lookups pass and the
        // message names nutrition_container.
        missingId: {
            id = R.id.menu_layout;
            HorizontalScrollView menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.menu_size;
            LinearLayout menuSize = ViewBindings.findChildViewById(rootView, id);
            if (menuSize == null) {
                break missingId;
            }

            id = R.id.nutrition_container;
            LinearLayout nutritionContainer = ViewBindings.findChildViewById(rootView, id);
            if (nutritionContainer == null) {
                break missingId;
            }

            // Reached only with all three views found; the root must be a NestedScrollView or the
            // cast throws ClassCastException.
            return new FragmentMenuNutritionParentBinding((NestedScrollView) rootView, menuLayout,
                    menuSize, nutritionContainer);
        }
        // Converts the failed numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
