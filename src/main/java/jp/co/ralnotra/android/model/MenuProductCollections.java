/*
 * Stores a version string together with a list of ProductCollections as one Realm object. The
 * public getters and setters forward to the realmGet$/realmSet$ accessors. On a managed proxy
 * those accessors read and write the stored row; on a plain instance they use the fields.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxyInterface;

public class MenuProductCollections extends RealmObject
        implements jp_co_ralnotra_android_model_MenuProductCollectionsRealmProxyInterface {

    public String version;

    public RealmList<ProductCollections> collections;

    /**
     * Only a Realm proxy subclass gets its object context injected; new MenuProductCollections()
     * stays unmanaged.
     */
    public MenuProductCollections() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public RealmList<ProductCollections> getCollections() {
        return realmGet$collections();
    }

    public void setCollections(RealmList<ProductCollections> collections) {
        realmSet$collections(collections);
    }

    @Override
    public RealmList<ProductCollections> realmGet$collections() {
        return this.collections;
    }

    @Override
    public String realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$collections(RealmList<ProductCollections> collections) {
        this.collections = collections;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    /**
     * Builds the text through the accessors, so a managed object prints its stored values. The
     * label begins with ProductCollections, and a null list prints as null.
     */
    @Override
    public String toString() {
        return "ProductCollections{" +
                "version='" + realmGet$version() + '\'' +
                ", collections=" + realmGet$collections() +
                '}';
    }
}
