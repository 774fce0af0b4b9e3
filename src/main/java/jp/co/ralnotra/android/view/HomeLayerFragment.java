package jp.co.ralnotra.android.view;

import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * The fragment form of HomeLayerActivity's header: the layer images are optional here, since not
 * every home layout has them.
 */
public abstract class HomeLayerFragment extends BaseFragment {

    @Nullable
    ImageView layerTime;
    @Nullable
    ImageView layerWeather;
}
