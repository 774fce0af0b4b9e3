/*
 * Persists a product group keyed by a required Integer id, with Japanese and English names and a
 * list of ProductGroupInfoDesc entries. getRealName picks a name by the language flag from
 * LanguageManager. recycle clears the in-memory index map, unlinks the list, then recycles each
 * entry.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_ProductGroupInfoRealmProxyInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import jp.co.ralnotra.android.util.LanguageManager;

public class ProductGroupInfo extends RealmObject
        implements jp_co_ralnotra_android_model_ProductGroupInfoRealmProxyInterface {
    @PrimaryKey
    @Required
    public Integer id;
    public String name;
    public String english_name;
    public RealmList<ProductGroupInfoDesc> list;

    @Ignore
    public HashMap<Integer, ProductGroupInfoDesc> list_index;

    public ProductGroupInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void recycle() {
        if (list_index != null) {
            list_index.clear();
            list_index = null;
        }

        if (realmGet$list() != null) {
            // The ArrayList copy keeps the entries reachable after the list field is set to null
            // below; on a managed object that set needs an open write transaction.
            ArrayList productGroupInfoList = new ArrayList(realmGet$list());
            realmSet$list(null);
            Iterator it = productGroupInfoList.iterator();
            while (it.hasNext()) {
                ProductGroupInfoDesc desc = (ProductGroupInfoDesc) it.next();
                desc.recycle();
            }
        }
    }

    public String getRealName() {
        // When English is active and english_name is null, null is returned; there is no fallback
        // to name.
        if (LanguageManager.INSTANCE.isEnglish()) {
            return realmGet$english_name();
        }
        return realmGet$name();
    }

    @Override
    public Integer realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(Integer id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$english_name() {
        return english_name;
    }

    @Override
    public void realmSet$english_name(String english_name) {
        this.english_name = english_name;
    }

    @Override
    public RealmList<ProductGroupInfoDesc> realmGet$list() {
        return list;
    }

    @Override
    public void realmSet$list(RealmList<ProductGroupInfoDesc> list) {
        this.list = list;
    }
}
