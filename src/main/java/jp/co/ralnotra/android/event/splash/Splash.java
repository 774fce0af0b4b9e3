/*
 * Data holder for one splash entry, extending BaseEvent, with image, link, cache value, display
 * window and impression-tracking fields. Every field is public, yet getters and setters exist only
 * for cache, end, image, index, start and url. The remaining fields are read and written directly.
 */
package jp.co.ralnotra.android.event.splash;

import java.util.Date;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.util.MenuTypeTime;

public class Splash extends BaseEvent {

    public String cache;
    public String creative_name;
    public int display_limit;
    public Date end;
    public String image;
    /**
     * An int left unset reads as 0, as do display_limit, limit and impressions.
     */
    public int index;
    /**
     * Starts false until assigned; lastImpressionDate and newImpressionDate likewise stay null
     * until code writes them.
     */
    public boolean isImpression;
    public Date lastImpressionDate;
    public int limit;
    public MenuTypeTime menuTypeTime;
    public Date newImpressionDate;
    public int impressions; // インプレッション
    public String promotion_id;
    public String promotion_name;
    public Date start;
    public String url;

    public String getCache() {
        return cache;
    }

    public Date getEnd() {
        return end;
    }

    public String getImage() {
        return image;
    }

    public int getIndex() {
        return index;
    }

    public Date getStart() {
        return start;
    }

    public String getUrl() {
        return url;
    }

    public void setCache(String cache) {
        this.cache = cache;
    }

    public void setEnd(Date end) {
        this.end = end;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
