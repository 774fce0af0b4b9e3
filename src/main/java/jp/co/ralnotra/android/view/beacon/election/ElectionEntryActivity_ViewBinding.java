/*
 * Connects ElectionEntryActivity's two view fields to the inflated layout. On top of the
 * superclass bindings, the constructor finds both views under source and writes them into the
 * activity. unbind nulls them and may succeed only once.
 */
package jp.co.ralnotra.android.view.beacon.election;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.ToolBarActivity_ViewBinding;

public class ElectionEntryActivity_ViewBinding extends ToolBarActivity_ViewBinding {
    private ElectionEntryActivity target;

    @UiThread
    public ElectionEntryActivity_ViewBinding(ElectionEntryActivity target) {
        // With no root given, the window's decor view is searched, which covers the whole content
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ElectionEntryActivity_ViewBinding(ElectionEntryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.loadingContainer = Utils.findRequiredView(source, R.id.loyalty_card_loading_container, "field 'loadingContainer'");
        // findRequiredViewAsType also checks that the view is an ImageView, since onCreate reads
        // its background as an AnimationDrawable.
        target.loading = Utils.findRequiredViewAsType(source, R.id.check_in_loading, "field 'loading'", ImageView.class);
    }

    @Override
    public void unbind() {
        ElectionEntryActivity target = this.target;
        // A second unbind call throws; ElectionEntryActivity.onDestroy catches that.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingContainer = null;
        target.loading = null;

        super.unbind();
    }
}
