/*
 * Binds the PlayerView with id backgroundImage into PIWRunFragment and clears it on unbind. unbind
 * works once: a second call throws IllegalStateException, and the base binding is unbound last.
 */
package jp.co.ralnotra.android.view.instantWin.pad;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.view.BaseFragment_ViewBinding;

public class PIWRunFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PIWRunFragment target;

    @UiThread
    public PIWRunFragment_ViewBinding(PIWRunFragment target, View source) {
        super(target, source);

        this.target = target;

        // Butter Knife throws if the id is missing or the view is not a PlayerView.
        target.playerView = Utils.findRequiredViewAsType(source, R.id.backgroundImage, "field 'playerView'", PlayerView.class);
    }

    @Override
    public void unbind() {
        PIWRunFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeated unbind hits the check above.
        this.target = null;

        target.playerView = null;

        super.unbind();
    }
}
