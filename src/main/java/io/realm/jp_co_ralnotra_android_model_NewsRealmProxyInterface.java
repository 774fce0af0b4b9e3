/*
 * Declares fourteen getter and setter pairs, each getter directly followed by its setter. There
 * are eleven String fields, from category to clickThroughUrl, then a boxed Integer weight, a
 * boolean personalize and an int id. The names are camelCase, unlike the snake_case fields of the
 * menu records.
 */
package io.realm;

/**
 * The Realm-generated accessor interface of {@code News}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_NewsRealmProxyInterface {
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$subCategory();
    public void realmSet$subCategory(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$imageName();
    public void realmSet$imageName(String value);
    public String realmGet$imageDescription();
    public void realmSet$imageDescription(String value);
    public String realmGet$placementCode();
    public void realmSet$placementCode(String value);
    public String realmGet$channelCode();
    public void realmSet$channelCode(String value);
    public String realmGet$extendedData();
    public void realmSet$extendedData(String value);
    public String realmGet$clickThroughUrl();
    public void realmSet$clickThroughUrl(String value);
    /**
     * weight is a boxed Integer and so can be null, while personalize and id are primitives that
     * always hold a value.
     */
    public Integer realmGet$weight();
    public void realmSet$weight(Integer value);
    public boolean realmGet$personalize();
    public void realmSet$personalize(boolean value);
    public int realmGet$id();
    public void realmSet$id(int value);
}
