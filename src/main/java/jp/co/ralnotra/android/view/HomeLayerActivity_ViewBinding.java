/*
 * Binds HomeLayerActivity's time and weather layer ImageViews after the parent ToolBarActivity
 * binding has bound its own views. It looks them up in the given view or, by default, in the
 * window's decor view. Both lookups are required, so a missing id fails at bind time. unbind
 * clears this class's fields first, then delegates to the parent, and throws if called twice.
 */
package jp.co.ralnotra.android.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import jp.co.ralnotra.android.R;

public class HomeLayerActivity_ViewBinding extends ToolBarActivity_ViewBinding {
  private HomeLayerActivity target;

  @UiThread
  public HomeLayerActivity_ViewBinding(HomeLayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeLayerActivity_ViewBinding(HomeLayerActivity target, View source) {
    super(target, source);

    this.target = target;

    target.layerTime = Utils.findRequiredViewAsType(source, R.id.home_layer_time, "field 'layerTime'", ImageView.class);
    target.layerWeather = Utils.findRequiredViewAsType(source, R.id.home_layer_weather, "field 'layerWeather'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeLayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layerTime = null;
    target.layerWeather = null;

    super.unbind();
  }
}
