package io.realm;

/**
 * The Realm-generated accessor interface of {@code mds.MdsStoreMenuBanner}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxyInterface {
    public RealmList<String> realmGet$daypart();
    public String realmGet$image();
    public RealmList<String> realmGet$mds_collections();
    public String realmGet$url();
    public void realmSet$daypart(RealmList<String> value);
    public void realmSet$image(String value);
    public void realmSet$mds_collections(RealmList<String> value);
    public void realmSet$url(String value);
}
