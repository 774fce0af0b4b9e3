/*
 * Models one news item stored in Realm under an int primary key. It holds text, image, placement,
 * channel and link fields, plus a free-form extendedData string. getImageUrl(width, height, isGif)
 * either returns the stored absolute URL or builds one through ContentsManager from imageName.
 * getCategory and getSubCategory fall back to keys parsed from extendedData when their own column
 * is empty. The stores list and closestStore exist only on the Java object: Realm does not store
 * them, and Gson with Expose filtering does not write them out.
 */
package jp.co.ralnotra.android.model;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.jp_co_ralnotra_android_model_NewsRealmProxyInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import jp.co.ralnotra.android.network.common.ContentsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@code News} モデル
 */
public class News extends RealmObject implements jp_co_ralnotra_android_model_NewsRealmProxyInterface {
    public static final String URL_PARAM_PARTICIPANT_TAG = "participant_tag";
    public static final String URL_PARAM_END = "end";

    /**
     * The stored imageUrl wins only when it is non-null, non-empty and starts with http, which
     * also matches https. For example, a stored value of img/a.png fails the prefix test, so the
     * result is built from imageName instead.
     */
    public String getImageUrl(Integer width, Integer height, boolean isGif) {
        if (getImageUrl() != null && !getImageUrl().isEmpty() && getImageUrl().startsWith("http")) {
            return getImageUrl();
        } else {
            // isGif true selects ContentsManager.getJpegImageUrl and false selects getPngImageUrl.
            // imageName, width and height are passed through unchanged, and any of them may be
            // null.
            return isGif ? ContentsManager.getJpegImageUrl(getImageName(), width, height) :  ContentsManager.getPngImageUrl(getImageName(), width, height);
        }
    }

    /**
     * Source-retention only, so it is gone after compilation. It serves as a holder of placement
     * code strings, while the placementCode field itself is a plain String with no check against
     * these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlacementCode {
        String NSS = "NSS";
        String NBS = "NBS";
        String HS = "HS";
        String HW = "HW";
        String HP = "HP";
        String HM = "HM";
        String HD = "HD";
        String NR = "NR";
        String HL = "HL";
        String HC = "HC";
    }

    /**
     * Realm primary key: at most one stored News row per id. Inserting an existing id with a plain
     * copy throws, while an insert-or-update copy replaces the existing row.
     */
    @PrimaryKey
    protected int id;

    protected String category;

    protected String subCategory;

    protected String title;

    protected String description;

    protected String imageUrl;

    protected String imageName;

    protected String imageDescription;

    protected String placementCode;

    protected String channelCode;

    /**
     * Expected to hold JSON text, which getCategory and getSubCategory parse on demand.
     */
    protected String extendedData;

    protected String clickThroughUrl;

    /**
     * weight is nullable, and personalize defaults to false when unset.
     */
    protected Integer weight;

    protected boolean personalize;

    @Expose(serialize = false)
    @Ignore
    protected List<Store> stores;

    @Expose(serialize = false)
    @Ignore
    protected Store closestStore;

    /**
     * Realm's proxy subclass receives its object context here; new News() stays unmanaged.
     */
    public News() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    //region getter/setter methods
    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getCategory() {
        // Never returns null. The stored column is used first, then extendedData, then an empty
        // string.
        String category = realmGet$category();
        // Falls back only when the column is null or empty and extendedData is non-empty. For
        // example, with category "" and extendedData {"category":"food"}, the result is food.
        if ((category == null || category.isEmpty()) && realmGet$extendedData() != null && !realmGet$extendedData().isEmpty()) {
            try {
                JSONObject jObject = new JSONObject(realmGet$extendedData());
                // getString throws JSONException when the key is missing, and the constructor
                // throws it on malformed text. Both cases end in an empty string. The parsed value
                // is not saved, so every call parses again.
                category = jObject.getString("category");
            } catch (JSONException ignored) {
                category = "";
            }
        }
        // Covers a null column together with empty or null extendedData, where the fallback never
        // runs.
        if (category == null) {
            category = "";
        }
        return category;
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getSubCategory() {
        String subCategory = realmGet$subCategory();
        // Same fallback as getCategory, but the JSON key is the all-lowercase subcategory.
        if ((subCategory == null || subCategory.isEmpty()) && realmGet$extendedData() != null && !realmGet$extendedData().isEmpty()) {
            try {
                JSONObject jObject = new JSONObject(realmGet$extendedData());
                subCategory = jObject.getString("subcategory");
            } catch (JSONException ignored) {
                subCategory = "";
            }
        }
        if (subCategory == null) {
            subCategory = "";
        }
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        realmSet$subCategory(subCategory);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public String getImageUrl() {
        return realmGet$imageUrl();
    }

    public void setImageUrl(String imageUrl) {
        realmSet$imageUrl(imageUrl);
    }

    public String getImageName() {
        return realmGet$imageName();
    }

    public void setImageName(String imageName) {
        realmSet$imageName(imageName);
    }

    public String getImageDescription() {
        return realmGet$imageDescription();
    }

    public void setImageDescription(String imageDescription) {
        realmSet$imageDescription(imageDescription);
    }

    public String getPlacementCode() {
        return realmGet$placementCode();
    }

    public void setPlacementCode(String placementCode) {
        realmSet$placementCode(placementCode);
    }

    public String getChannelCode() {
        return realmGet$channelCode();
    }

    public void setChannelCode(String channelCode) {
        realmSet$channelCode(channelCode);
    }

    public String getExtendedData() {
        return realmGet$extendedData();
    }

    public void setExtendedData(String extendedData) {
        realmSet$extendedData(extendedData);
    }

    public String getClickThroughUrl() {

        return realmGet$clickThroughUrl();
    }

    public void setClickThroughUrl(String clickThroughUrl) {

        realmSet$clickThroughUrl(clickThroughUrl);
    }

    public Integer getWeight() {
        return realmGet$weight();
    }

    public void setWeight(Integer weight) {
        realmSet$weight(weight);
    }

    public boolean isPersonalize() {
        return realmGet$personalize();
    }

    public void setPersonalize(boolean personalize) {
        realmSet$personalize(personalize);
    }

    /**
     * Reads the plain field directly, not through Realm, so the value lives only on this Java
     * instance.
     */
    public List<Store> getStores() {
        return stores;
    }

    public void setStores(List<Store> stores) {
        this.stores = stores;
    }

    public Store getClosestStore() {
        return closestStore;
    }

    public void setClosestStore(Store closestStore) {
        this.closestStore = closestStore;
    }

    /**
     * The accessor pairs below satisfy the Realm proxy interface. They touch the fields directly
     * on an unmanaged object, and Realm overrides them on a managed proxy.
     */
    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public String realmGet$subCategory() {
        return this.subCategory;
    }

    @Override
    public void realmSet$subCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$imageUrl() {
        return this.imageUrl;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public String realmGet$imageName() {
        return this.imageName;
    }

    @Override
    public void realmSet$imageName(String imageName) {
        this.imageName = imageName;
    }

    @Override
    public String realmGet$imageDescription() {
        return this.imageDescription;
    }

    @Override
    public void realmSet$imageDescription(String imageDescription) {
        this.imageDescription = imageDescription;
    }

    @Override
    public String realmGet$placementCode() {
        return this.placementCode;
    }

    @Override
    public void realmSet$placementCode(String placementCode) {
        this.placementCode = placementCode;
    }

    @Override
    public String realmGet$channelCode() {
        return this.channelCode;
    }

    @Override
    public void realmSet$channelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @Override
    public String realmGet$extendedData() {
        return this.extendedData;
    }

    @Override
    public void realmSet$extendedData(String extendedData) {
        this.extendedData = extendedData;
    }

    @Override
    public String realmGet$clickThroughUrl() {
        return this.clickThroughUrl;
    }

    @Override
    public void realmSet$clickThroughUrl(String clickThroughUrl) {
        this.clickThroughUrl = clickThroughUrl;
    }

    @Override
    public Integer realmGet$weight() {
        return this.weight;
    }

    @Override
    public void realmSet$weight(Integer weight) {
        this.weight = weight;
    }

    @Override
    public boolean realmGet$personalize() {
        return this.personalize;
    }

    @Override
    public void realmSet$personalize(boolean personalize) {
        this.personalize = personalize;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
    //endregion
}
