/*
 * Requests an info page for a URL, with a Firebase content type and an id carried alongside it.
 */
package jp.co.ralnotra.android.view.instantWin.event;

import androidx.annotation.NonNull;

import jp.co.ralnotra.android.event.BaseEvent;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;

public class ShowInfoPageEvent extends BaseEvent {
    private String url;
    private FirebaseEvent.ContentType content_type;
    private String id;

    public FirebaseEvent.ContentType getContent_type() {
        return content_type;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setContent_type(FirebaseEvent.ContentType content_type) {
        this.content_type = content_type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ShowInfoPageEvent(String url, @NonNull FirebaseEvent.ContentType content_type, String id) {
        this.url = url;
        this.content_type = content_type;
        this.id = id;
    }

    public ShowInfoPageEvent() {
    }
}
