package jp.co.ralnotra.android.view;

import android.text.TextUtils;
import android.widget.ImageView;

import java.util.Calendar;

import jp.co.ralnotra.android.event.news.HomeLayerEvent;
import jp.co.ralnotra.android.job.NewsJob;
import jp.co.ralnotra.android.util.ImageUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A top-level screen whose header shows the home layer: the weather image that the CMS places for
 * the user's area (when isDrawWeather says so). It also tells the time of day that decides the
 * breakfast menus and coupons.
 */
public abstract class HomeLayerActivity extends ToolBarActivity {

    private static final String TAG = HomeLayerActivity.class.getSimpleName();

    ImageView layerTime;
    ImageView layerWeather;

    /** Parts of the day, as minutes after midnight; a part may run past midnight. */
    public enum HomeLayerTime {
        /** The breakfast hours. */
        MORNING(5 * 60, 10 * 60 + 30);

        private final int startMinute;
        private final int endMinute;

        HomeLayerTime(int startMinute, int endMinute) {
            this.startMinute = startMinute;
            this.endMinute = endMinute;
        }

        /** Whether the time of day of calendar falls in this part (start included, end excluded). */
        public boolean contains(Calendar calendar) {
            int minute = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
            if (startMinute <= endMinute) {
                return minute >= startMinute && minute < endMinute;
            }
            return minute >= startMinute || minute < endMinute;
        }
    }

    protected boolean isDrawWeather() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isDrawWeather()) {
            NewsJob.getHomeLayer(TAG);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeLayerEvent(HomeLayerEvent event) {
        if (!TextUtils.equals(event.getTag(), TAG) || layerWeather == null) {
            return;
        }
        if (event.getWeather() != null) {
            ImageUtil.load(event.getWeather().getImageUrl(null, null, false), layerWeather);
        } else {
            layerWeather.setImageDrawable(null);
        }
    }
}
