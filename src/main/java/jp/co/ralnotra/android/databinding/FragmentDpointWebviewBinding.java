/*
 * Wraps the fragment_dpoint_webview layout in typed fields: a close image, a loading container
 * holding an animated image, a progress bar, a title and a web view. inflate creates the view tree
 * and calls bind. bind looks up all six children by ID in a fixed order and then either returns a
 * fully filled binding or throws, naming the first view it could not find. The fields are final
 * and public, so callers use them directly once the binding exists.
 */
package jp.co.ralnotra.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.common.AnimatingLayout;
import jp.co.ralnotra.android.view.framesurfaceview.FrameSurfaceView;

public final class FragmentDpointWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeBtn;

    /**
     * findChildViewById returns whatever type the assignment asks for. If the layout declares
     * something other than AnimatingLayout (or a subclass) under loading_container, bind fails
     * here with ClassCastException.
     */
    @NonNull
    public final AnimatingLayout loadingContainer;

    /**
     * Same type rule as loadingContainer: the view under loading_image must be a FrameSurfaceView.
     */
    @NonNull
    public final FrameSurfaceView loadingImage;

    @NonNull
    public final ProgressBar progressbar;

    @NonNull
    public final TextView title;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind, after every argument has been found and checked
     * against null.
     */
    private FragmentDpointWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
            @NonNull AnimatingLayout loadingContainer, @NonNull FrameSurfaceView loadingImage,
            @NonNull ProgressBar progressbar, @NonNull TextView title, @NonNull WebView webView) {
        this.rootView = rootView;
        this.closeBtn = closeBtn;
        this.loadingContainer = loadingContainer;
        this.loadingImage = loadingImage;
        this.progressbar = progressbar;
        this.title = title;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDpointWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDpointWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and passes the parent only so the root gets suitable layout
        // parameters. The method then attaches the root itself, so the value handed to bind is
        // always the layout's top view.
        View root = inflater.inflate(R.layout.fragment_dpoint_webview, parent, false);
        // A null parent combined with attachToParent true fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDpointWebviewBinding bind(@NonNull View rootView) {
        int id;
        // Each step writes the ID it is about to search for into id. A failed lookup breaks out of
        // this block with id naming the missing view, and the error below is built from that ID.
        missingId: {
            id = R.id.closeBtn;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.loading_container;
            AnimatingLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
            if (loadingContainer == null) {
                break missingId;
            }

            id = R.id.loading_image;
            FrameSurfaceView loadingImage = ViewBindings.findChildViewById(rootView, id);
            if (loadingImage == null) {
                break missingId;
            }

            id = R.id.progressbar;
            ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
            if (progressbar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is the last lookup, so webView is reported missing only when all five earlier
            // views were found.
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout. A layout whose top view has another type throws
            // ClassCastException here.
            return new FragmentDpointWebviewBinding((RelativeLayout) rootView, closeBtn, loadingContainer,
                    loadingImage, progressbar, title, webView);
        }
        // The exception message carries the full resource name of the absent ID, such as one
        // ending in id/webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
