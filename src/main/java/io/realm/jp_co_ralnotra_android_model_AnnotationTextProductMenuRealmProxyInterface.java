package io.realm;

import jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime;

/**
 * The Realm-generated accessor interface of {@code AnnotationTextProductMenu}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_AnnotationTextProductMenuRealmProxyInterface {
    public Integer realmGet$category_id();
    public RealmList<AnnotationTextProductMenuSellingTime> realmGet$selling_time();
    public void realmSet$category_id(Integer value);
    public void realmSet$selling_time(RealmList<AnnotationTextProductMenuSellingTime> value);
}
