/*
 * Stores one boolean isShow flag per int id in Realm, with NotificationId naming the ids 0 to 3.
 * Public getters and setters forward to the realmGet$/realmSet$ pair.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_NotificationRealmProxyInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Notification extends RealmObject implements jp_co_ralnotra_android_model_NotificationRealmProxyInterface {

    /**
     * Source-retention constants, gone after compilation: HOME 0, COUPON 1, MENU 2, STORE 3.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationId {
        int HOME = 0;
        int COUPON = 1;
        int MENU = 2;
        int STORE = 3;
    }

    /**
     * As the primary key, each id has at most one stored row, so each NotificationId value maps to
     * a single flag.
     */
    @PrimaryKey
    private int id;
    /**
     * Defaults to false until set.
     */
    private boolean isShow;

    public Notification() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * The annotation carries no check, so any int, such as 7, is stored as given.
     */
    public void setId(@NotificationId int id) {
        realmSet$id(id);
    }

    public boolean isShow() {
        return realmGet$isShow();
    }

    public void setShow(boolean show) {
        realmSet$isShow(show);
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public boolean realmGet$isShow() {
        return this.isShow;
    }

    @Override
    public void realmSet$isShow(boolean isShow) {
        this.isShow = isShow;
    }
}
