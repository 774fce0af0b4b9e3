/*
 * Declares fourteen getter and setter pairs for a store: seven Strings, two boxed Doubles, three
 * primitive ints and two RealmLists. features holds RealmString wrapper objects rather than plain
 * Strings, and openHours holds OpenHour records.
 */
package io.realm;

import jp.co.ralnotra.android.model.OpenHour;
import jp.co.ralnotra.android.model.RealmString;

/**
 * The Realm-generated accessor interface of {@code Store}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_StoreRealmProxyInterface {
    public String realmGet$address();
    public String realmGet$city();
    public String realmGet$externalId();
    public RealmList<RealmString> realmGet$features();
    public int realmGet$id();
    /**
     * latitude and longitude are boxed Doubles, so either can be null and needs a check before use
     * in arithmetic. id, numCarparks and numSeats are primitive ints and are never null.
     */
    public Double realmGet$latitude();
    public Double realmGet$longitude();
    public String realmGet$name();
    public int realmGet$numCarparks();
    public int realmGet$numSeats();
    public RealmList<OpenHour> realmGet$openHours();
    public String realmGet$phoneNumber();
    public String realmGet$postCode();
    public String realmGet$timeInfo();
    public void realmSet$address(String value);
    public void realmSet$city(String value);
    public void realmSet$externalId(String value);
    public void realmSet$features(RealmList<RealmString> value);
    public void realmSet$id(int value);
    public void realmSet$latitude(Double value);
    public void realmSet$longitude(Double value);
    public void realmSet$name(String value);
    public void realmSet$numCarparks(int value);
    public void realmSet$numSeats(int value);
    public void realmSet$openHours(RealmList<OpenHour> value);
    public void realmSet$phoneNumber(String value);
    public void realmSet$postCode(String value);
    public void realmSet$timeInfo(String value);
}
