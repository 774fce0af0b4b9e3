package jp.co.ralnotra.android.model;

import java.util.Date;

import io.realm.RealmObject;

/**
 * When the store list was last fetched from the server. StoreJob keeps a single row and fetches
 * again once it is a day old.
 */
public class StoreCheckDate extends RealmObject {

    private Date date;

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
