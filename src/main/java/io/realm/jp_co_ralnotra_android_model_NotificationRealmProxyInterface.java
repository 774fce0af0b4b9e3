package io.realm;

/**
 * The Realm-generated accessor interface of {@code Notification}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_NotificationRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public boolean realmGet$isShow();
    public void realmSet$isShow(boolean value);
}
