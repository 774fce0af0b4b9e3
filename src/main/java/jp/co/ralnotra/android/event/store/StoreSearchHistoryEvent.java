package jp.co.ralnotra.android.event.store;

import jp.co.ralnotra.android.event.BaseEvent;

/** A past search text was chosen from the history; the search view takes it over. */
public class StoreSearchHistoryEvent extends BaseEvent {

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
