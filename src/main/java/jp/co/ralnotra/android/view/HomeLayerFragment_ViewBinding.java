/*
 * Binds HomeLayerFragment's time and weather layer images on top of the toolbar fields that the
 * BaseFragment binding fills in its constructor first. Unlike the activity binding, these lookups
 * are optional, so either field may stay null. unbind clears these two fields, then the base ones,
 * and throws if called a second time.
 */
package jp.co.ralnotra.android.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class HomeLayerFragment_ViewBinding extends BaseFragment_ViewBinding {
    private HomeLayerFragment target;

    @UiThread
    public HomeLayerFragment_ViewBinding(HomeLayerFragment target, View source) {
        super(target, source);

        this.target = target;

        target.layerTime = Utils.findOptionalViewAsType(source, R.id.home_layer_time, "field 'layerTime'", ImageView.class);
        target.layerWeather = Utils.findOptionalViewAsType(source, R.id.home_layer_weather, "field 'layerWeather'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeLayerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layerTime = null;
        target.layerWeather = null;

        super.unbind();
    }
}
