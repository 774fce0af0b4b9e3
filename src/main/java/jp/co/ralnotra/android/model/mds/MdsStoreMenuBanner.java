/*
 * Realm-persisted banner record that holds an image, a link URL and two lists of strings. The
 * realmGet$ and realmSet$ methods implement Realm's proxy interface by reading or writing the
 * public fields directly. The constructor adds the Realm object context only when the instance is
 * a proxy subclass.
 */
package jp.co.ralnotra.android.model.mds;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxyInterface;

public class MdsStoreMenuBanner extends RealmObject
        implements jp_co_ralnotra_android_model_mds_MdsStoreMenuBannerRealmProxyInterface {
    public String image;
    public String url;
    public RealmList<String> mds_collections;
    public RealmList<String> daypart;

    public MdsStoreMenuBanner() {
        // A plain instance built with new is not a proxy, so it skips context injection and acts
        // as an unmanaged object.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public RealmList<String> realmGet$daypart() {
        return daypart;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public RealmList<String> realmGet$mds_collections() {
        return mds_collections;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$daypart(RealmList<String> realmList) {
        daypart = realmList;
    }

    @Override
    public void realmSet$image(String str) {
        image = str;
    }

    @Override
    public void realmSet$mds_collections(RealmList<String> realmList) {
        mds_collections = realmList;
    }

    @Override
    public void realmSet$url(String str) {
        url = str;
    }
}
