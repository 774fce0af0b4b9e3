/*
 * Declares the coachMarkId accessor pair that the proxy implements and that the stream import
 * calls on a plain CoachMark.
 */
package io.realm;

public interface jp_co_ralnotra_android_model_CoachMarkRealmProxyInterface {
    public int realmGet$coachMarkId();
    public void realmSet$coachMarkId(int value);
}
