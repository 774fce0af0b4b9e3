/*
 * Declares the get and set pair for each of the four string properties, day, end, note and start,
 * that the OpenHour proxy overrides.
 */
package io.realm;

public interface jp_co_ralnotra_android_model_OpenHourRealmProxyInterface {
    String realmGet$day();

    String realmGet$end();

    String realmGet$note();

    String realmGet$start();

    void realmSet$day(String str);

    void realmSet$end(String str);

    void realmSet$note(String str);

    void realmSet$start(String str);
}
