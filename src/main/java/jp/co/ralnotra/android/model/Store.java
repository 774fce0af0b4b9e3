/*
 * Realm-persisted store record keyed by an int id, holding name, address, coordinates, contact
 * details, seat and carpark counts, a RealmList of feature strings and a RealmList of OpenHour
 * entries. Public getters and setters go through realmGet$/realmSet$ accessors instead of touching
 * fields, so a proxy subclass that overrides them supplies the stored values. getFeaturesAsList
 * and setFeaturesAsList convert between the RealmString list and plain Strings. The nested
 * FeatureType enum pairs a drawable resource and a string resource with a key and, for two
 * constants, an extra value.
 */
package jp.co.ralnotra.android.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_StoreRealmProxyInterface;

import java.util.ArrayList;
import java.util.List;

import jp.co.ralnotra.android.R;

public class Store extends RealmObject implements jp_co_ralnotra_android_model_StoreRealmProxyInterface {

    /**
     * As the primary key, id must be unique among Store rows; an id that was never set is 0.
     */
    @PrimaryKey
    protected int id;

    /**
     * A String identifier kept separate from the int primary key; nothing in this class links or
     * checks the two against each other.
     */
    protected String externalId;

    protected String name; //店舗名
    /**
     * Each feature is wrapped in a RealmString. The list is null until a setter assigns one.
     */
    protected RealmList<RealmString> features;
    protected RealmList<OpenHour> openHours; //営業時間


    protected String address;//住所

    protected String city; //市区町村
    protected String postCode;

    /**
     * Boxed Doubles, so an unknown coordinate can be null instead of 0.0.
     */
    protected Double latitude;
    protected Double longitude;

    protected String timeInfo;
    protected String phoneNumber;

    /**
     * Primitive counts default to 0, so a count of 0 and a count that was never set look the same.
     */
    protected int numSeats;//客席
    protected int numCarparks; //駐車場

    /**
     * Injects the object context only when the instance is a RealmObjectProxy.
     */
    public Store() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getAddress() {
        return realmGet$address();
    }


    public String getCity() {
        return realmGet$city();
    }

    public String getExternalId() {
        return realmGet$externalId();
    }

    public RealmList<RealmString> getFeatures() {
        return realmGet$features();
    }

    /**
     * Builds a new ArrayList by calling getValue on each RealmString in order; for example, stored
     * features "a" and "b" give ["a", "b"]. The features list must not be null, because iteration
     * starts without a check. Changes to the returned list do not reach the stored features.
     */
    public List<String> getFeaturesAsList() {
        RealmList<RealmString> features = realmGet$features();

        List<String> strings = new ArrayList<>();
        for (RealmString realmString : features) {
            strings.add(realmString.getValue());
        }

        return strings;
    }

    public int getId() {
        return realmGet$id();
    }

    public Double getLatitude() {
        return realmGet$latitude();
    }

    public Double getLongitude() {
        return realmGet$longitude();
    }

    public String getName() {
        return realmGet$name();
    }

    public int getNumCarparks() {
        return realmGet$numCarparks();
    }

    public int getNumSeats() {
        return realmGet$numSeats();
    }

    public RealmList<OpenHour> getOpenHours() {
        return realmGet$openHours();
    }

    public String getPhoneNumber() {
        return realmGet$phoneNumber();
    }

    public String getPostCode() {
        return realmGet$postCode();
    }

    public String getTimeInfo() {
        return realmGet$timeInfo();
    }

    /**
     * On a plain instance these accessors read or write the fields directly; every public getter
     * and setter funnels through one of them.
     */
    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$externalId() {
        return externalId;
    }

    @Override
    public RealmList<RealmString> realmGet$features() {
        return features;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public Double realmGet$latitude() {
        return latitude;
    }

    @Override
    public Double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$numCarparks() {
        return numCarparks;
    }

    @Override
    public int realmGet$numSeats() {
        return numSeats;
    }

    @Override
    public RealmList<OpenHour> realmGet$openHours() {
        return openHours;
    }

    @Override
    public String realmGet$phoneNumber() {
        return phoneNumber;
    }

    @Override
    public String realmGet$postCode() {
        return postCode;
    }

    @Override
    public String realmGet$timeInfo() {
        return timeInfo;
    }

    /**
     * Setters in this group store the reference as given, including null.
     */
    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$externalId(String externalId) {
        this.externalId = externalId;
    }

    @Override
    public void realmSet$features(RealmList<RealmString> features) {
        this.features = features;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(Double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$numCarparks(int numCarparks) {
        this.numCarparks = numCarparks;
    }

    @Override
    public void realmSet$numSeats(int numSeats) {
        this.numSeats = numSeats;
    }

    @Override
    public void realmSet$openHours(RealmList<OpenHour> openHours) {
        this.openHours = openHours;
    }

    @Override
    public void realmSet$phoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void realmSet$postCode(String postCode) {
        this.postCode = postCode;
    }

    @Override
    public void realmSet$timeInfo(String timeInfo) {
        this.timeInfo = timeInfo;
    }

    public void setAddress(String address) {
        realmSet$address( address );
    }

    public void setCity(String city) {
        realmSet$city( city );
    }

    public void setExternalId(String externalId) {
        realmSet$externalId( externalId );
    }

    public void setFeatures(RealmList<RealmString> features) {
        realmSet$features( features );
    }

    public void setId(int id) {
        realmSet$id( id );
    }

    public void setLatitude(Double latitude) {
        realmSet$latitude( latitude );
    }

    public void setLongitude(Double longitude) {
        realmSet$longitude( longitude );
    }

    public void setName(String name) {
        realmSet$name( name );
    }

    public void setNumCarparks(int numCarparks) {
        realmSet$numCarparks( numCarparks );
    }

    public void setNumSeats(int numSeats) {
        realmSet$numSeats( numSeats );
    }

    public void setOpenHours(RealmList<OpenHour> openHours) {
        realmSet$openHours( openHours );
    }

    public void setPhoneNumber(String phoneNumber) {
        realmSet$phoneNumber( phoneNumber );
    }

    public void setPostCode(String postCode) {
        realmSet$postCode( postCode );
    }

    public void setTimeInfo(String timeInfo) {
        realmSet$timeInfo( timeInfo );
    }

    /**
     * Replaces the whole feature list with a new RealmList holding a new RealmString for each
     * input string, in input order; old entries are not reused. Duplicate strings each get their
     * own RealmString, an empty list stores an empty RealmList, and a null argument must not be
     * passed because the loop does not check for it.
     */
    public void setFeaturesAsList(List<String> strings) {

        RealmList<RealmString> realmStrings = new RealmList<>();

        for (String string : strings) {
            RealmString realmString = new RealmString();
            realmString.setValue( string );
            realmStrings.add( realmString );
        }


        realmSet$features( realmStrings );
    }


    /**
     * Each constant bundles a drawable id and a string id with a key; getKey and getValue return
     * whatever its constructor was given.
     */
    public enum FeatureType {

        /**
         * FREE_WIFI and OPEN_HOUR_24H use the four-argument constructor and carry both key and
         * value. The other constants pass only a key, so getValue returns null for them.
         */
        FREE_WIFI( R.drawable.ic_free_wifi, R.string.store_feature_FREE_WIFI, "FREE_WIFI", "free_wifi" ),
        OPEN_HOUR_24H( R.drawable.ic_24h, R.string.store_feature_24H, "24H", "open_24" ),
        DRIVETHR( R.drawable.ic_drivethr, R.string.store_feature_DRIVETHR, "DRIVETHR" ),
        SEATS_100S( R.drawable.ic_100s, R.string.store_feature_100S, "100S" ),
        BF( R.drawable.ic_bf, R.string.store_feature_BF, "BF" ),
        MCCAFE_IBC( R.drawable.ic_mccafe_ibc, R.string.store_feature_MCCAFE_IBC, "MCCAFE_IBC" ),
        MCCAFE( R.drawable.ic_mccafe, R.string.store_feature_MCCAFE, "MCCAFE" ),
        BP( R.drawable.ic_bp, R.string.store_feature_BP, "BP" ),
        PLAYLAND( R.drawable.ic_playland, R.string.store_feature_PLAYLAND, "PLAYLAND" ),
        MCADVENT( R.drawable.ic_mcadvent, R.string.store_feature_MCADVENT, "MCADVENT" ),
        PARK( R.drawable.ic_park, R.string.store_feature_PARK, "PARK" ),
        GEL( R.drawable.ic_gel, R.string.store_feature_GUEST_EXPERIENCE, "GEL" ),
        TABLE_DELIVERY( R.drawable.ic_table_delivery, R.string.store_feature_TABLE_SERVICE, "TABLE_DELIVERY" ),
        MOP( R.drawable.ic_mop, R.string.store_feature_MOBILE_ORDER, "MOP" ),
        MDS( R.drawable.ic_mds, R.string.store_feature_MC_DELIVERY, "MDS" ),
        /**
         * The comma after the last constant is legal Java and adds no constant.
         */
        PARK_AND_GO( R.drawable.ic_park_and_go, R.string.store_feature_PARK_GO, "PARK_AND_GO" ),;

        /**
         * The resource annotations let Android lint check that only drawable and string resource
         * ids are passed in.
         */
        @DrawableRes
        private int drawableResId;

        private String key;
        private String value;

        @StringRes
        private int stringResId;

        /**
         * This constructor leaves key and value null.
         */
        FeatureType( @DrawableRes int drawableResId, @StringRes int stringResId ) {
            this.drawableResId = drawableResId;
            this.stringResId = stringResId;
        }

        FeatureType( @DrawableRes int drawableResId, @StringRes int stringResId, String key ) {
            this.drawableResId = drawableResId;
            this.stringResId = stringResId;

            this.key = key;
        }

        FeatureType( @DrawableRes int drawableResId, @StringRes int stringResId, String key, String value ) {
            this.drawableResId = drawableResId;
            this.stringResId = stringResId;

            this.key = key;

            this.value = value;
        }

        public int getDrawableResId() {
            return drawableResId;
        }

        /**
         * Returns the third constructor argument, not the enum name; for example, OPEN_HOUR_24H
         * gives "24H".
         */
        public String getKey() {
            return key;
        }

        public int getStringResId() {
            return stringResId;
        }

        /**
         * For example, OPEN_HOUR_24H gives "open_24" and DRIVETHR gives null.
         */
        public String getValue() {
            return value;
        }
    }

}
