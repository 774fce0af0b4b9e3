/*
 * Realm model for one city, pairing a unique integer code with a required name, so Realm refuses a
 * null name and keeps at most one city per code.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;

/**
 *
 * 都市名を管理するモデルクラス.
 *
 */
@RealmClass
public class City extends RealmObject {

    @PrimaryKey
    private int code;

    @Required
    private String name;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
