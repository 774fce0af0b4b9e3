package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Realm model holding the menu banners of one collection.
 */
public class AppMenuBanner extends RealmObject {
    /**
     * No primary key, so several records may share one collection_id.
     */
    public String collection_id;
    public RealmList<MenuBanner> banners;
}
