/*
 * Realm object that stores one search text per row. The text is both the primary key and required,
 * so it cannot be null and two rows cannot share the same text.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxyInterface;

public class StoreSearchHistory extends RealmObject
        implements jp_co_ralnotra_android_model_StoreSearchHistoryRealmProxyInterface {


    /**
     * Because text is the key, a second object with the same text cannot be stored next to the
     * first; any duplicate has to map onto the existing row.
     */
    @PrimaryKey
    @Required
    private String text;

    /**
     * Injects the object context only when the instance is a RealmObjectProxy.
     */
    public StoreSearchHistory() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$text so that a proxy override supplies the stored text.
     */
    public String getText() {
        return realmGet$text();
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    public void setText(String text) {
        realmSet$text( text );
    }
}
