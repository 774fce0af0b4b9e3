package jp.co.ralnotra.android.view;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import jp.co.ralnotra.android.util.TimeUtil;

/**
 * The fragment form of HomeLayerActivity's header: the layer images are optional here, since not
 * every home layout has them.
 */
public abstract class HomeLayerFragment extends BaseFragment {

    @Nullable
    ImageView layerTime;
    @Nullable
    ImageView layerWeather;

    /**
     * The part of the day of the mobile-order home images, from the MOP home banner's menu time: 0 morning, 1
     * afternoon (lunch and regular), 2 evening, 3 night.
     */
    protected int getCurrMopTimeType() {
        switch (TimeUtil.INSTANCE.getMopHomeBannerTime()) {
            case BREAKFAST:
                return 0;
            case LUNCH:
            case REGULAR:
                return 1;
            case DINNER:
                return 2;
            default:
                return 3;
        }
    }
}
