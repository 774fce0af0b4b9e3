/*
 * Declares the typed handle for the store finder layout, holding its container frame and toolbar
 * as final fields set once through the constructor. It has no model variable. The static inflate
 * and bind factories differ only in whether they attach to a parent and which component they pass;
 * the short forms use DataBindingUtil.getDefaultComponent().
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.McdToolBar;

public abstract class ActivityStoreFinderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final McdToolBar mcdToolBar;
    /**
     * Called by a concrete subclass after it maps the layout; the superclass receives the
     * component, root and field count before the two views are stored.
     */
    protected ActivityStoreFinderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContainer
        , jp.co.ralnotra.android.view.common.McdToolBar mcdToolBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.mcdToolBar = mcdToolBar;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root; with false, root is used only
     * for layout parameters.
     */
    @NonNull
    public static ActivityStoreFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityStoreFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStoreFinderBinding>inflateInternal(inflater, R.layout.activity_store_finder, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStoreFinderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityStoreFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the caller has to add the resulting root to a container or
        // set it as content.
        return ViewDataBinding.<ActivityStoreFinderBinding>inflateInternal(inflater, R.layout.activity_store_finder, null, false, component);
    }
    public static ActivityStoreFinderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityStoreFinderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityStoreFinderBinding)bind(component, view, R.layout.activity_store_finder);
    }
}
