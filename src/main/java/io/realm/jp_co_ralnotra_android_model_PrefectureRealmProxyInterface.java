/*
 * Declares accessors for four prefecture properties: its cities as a RealmList of City, an int
 * code, and name and tag strings.
 */
package io.realm;

import jp.co.ralnotra.android.model.City;

public interface jp_co_ralnotra_android_model_PrefectureRealmProxyInterface {
    RealmList<City> realmGet$cities();

    int realmGet$code();

    String realmGet$name();

    String realmGet$tag();

    void realmSet$cities(RealmList<City> realmList);

    void realmSet$code(int i);

    void realmSet$name(String str);

    void realmSet$tag(String str);
}
