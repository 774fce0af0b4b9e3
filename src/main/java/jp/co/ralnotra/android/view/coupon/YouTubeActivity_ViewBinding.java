/*
 * Connects the close button and the top-level container of a YouTubeActivity to its onClickOverlay
 * handler, and removes that connection on unbind. Views are looked up under a root view, which by
 * default is the activity window's decor view. Unbind may run only once; after it, the target and
 * both view references are cleared.
 */
package jp.co.ralnotra.android.view.coupon;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

/**
 * Binding class for YouTubeActivity
 */
public class YouTubeActivity_ViewBinding implements Unbinder {
    private YouTubeActivity target;

    private View closeView;
    private View topLevelContainerView;

    @UiThread
    public YouTubeActivity_ViewBinding(YouTubeActivity target) {
        // Uses the decor view as the root, so both ids must be in the activity's own content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YouTubeActivity_ViewBinding(final YouTubeActivity target, View source) {
        this.target = target;

        // findRequiredView throws if the id is missing, and the text names the method that needed
        // it.
        closeView = Utils.findRequiredView(source, R.id.close, "method 'onClickOverlay'");
        // The debouncing listener ignores rapid repeated clicks, so the activity is not finished
        // twice.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOverlay(v);
            }
        });

        topLevelContainerView = Utils.findRequiredView(source, R.id.top_level_container, "method 'onClickOverlay'");
        topLevelContainerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOverlay(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws here; YouTubeActivity.onDestroy catches this
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        closeView.setOnClickListener(null);
        closeView = null;

        topLevelContainerView.setOnClickListener(null);
        topLevelContainerView = null;
    }
}
