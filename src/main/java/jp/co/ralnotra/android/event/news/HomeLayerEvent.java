/*
 * Event object bundling two News items, time and weather. Both start null and are filled
 * independently through their setters, so a receiver may see either one missing.
 */
package jp.co.ralnotra.android.event.news;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.model.News;

public class HomeLayerEvent extends BaseEvent {

    private News time;
    private News weather;

    public News getTime() {
        return time;
    }

    public News getWeather() {
        return weather;
    }

    public void setTime(News time) {
        this.time = time;
    }

    public void setWeather(News weather) {
        this.weather = weather;
    }
}
