/*
 * Persists a prefecture keyed by its integer code, with a required name, an optional tag and a
 * list of City objects. Each accessor delegates to its realmGet$/realmSet$ pair, so a managed
 * proxy can send reads and writes to the database.
 */
package jp.co.ralnotra.android.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.annotations.Required;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_PrefectureRealmProxyInterface;

@RealmClass
public class Prefecture extends RealmObject implements jp_co_ralnotra_android_model_PrefectureRealmProxyInterface {

    /**
     * As the primary key, code must be unique across stored Prefecture objects; since it is an
     * int, an unset code reads 0.
     */
    @PrimaryKey
    private int code;

    @Required
    private String name;

    private String tag;

    /**
     * Null on a fresh unmanaged instance until setCities is called.
     */
    private RealmList<City> cities;

    public Prefecture() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getCode() {
        return realmGet$code();
    }

    public void setCode(int code) {
        realmSet$code(code);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getTag() {
        return realmGet$tag();
    }

    public void setTag(String tag) {
        realmSet$tag(tag);
    }

    public RealmList<City> getCities() {
        return realmGet$cities();
    }

    public void setCities(RealmList<City> cities) {
        realmSet$cities(cities);
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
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
    public String realmGet$tag() {
        return tag;
    }

    @Override
    public void realmSet$tag(String tag) {
        this.tag = tag;
    }

    @Override
    public RealmList<City> realmGet$cities() {
        return cities;
    }

    @Override
    public void realmSet$cities(RealmList<City> cities) {
        this.cities = cities;
    }
}
