package jp.co.ralnotra.android.model;

import io.realm.RealmObject;

/**
 * Wraps a String as its own Realm object, so a RealmList can hold text (coupon tags and product
 * codes, store features).
 */
public class RealmString extends RealmObject {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
