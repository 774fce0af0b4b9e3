/*
 * Declares the getter and setter pairs that link an AnnotationText record to its parts. It holds
 * one AnnotationTextAllergen, one AnnotationTextCountryMaterial and one AnnotationTextNutrient,
 * plus a RealmList of AnnotationTextProductMenu entries, each of which has its own list of selling
 * times. MenuHeader reaches this record through its annotation_text link.
 */
package io.realm;

import jp.co.ralnotra.android.model.AnnotationTextAllergen;
import jp.co.ralnotra.android.model.AnnotationTextCountryMaterial;
import jp.co.ralnotra.android.model.AnnotationTextNutrient;
import jp.co.ralnotra.android.model.AnnotationTextProductMenu;

/**
 * The Realm-generated accessor interface of {@code AnnotationText}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_AnnotationTextRealmProxyInterface {
    public AnnotationTextAllergen realmGet$allergen();
    public AnnotationTextCountryMaterial realmGet$country_material();
    public AnnotationTextNutrient realmGet$nutrient();
    public RealmList<AnnotationTextProductMenu> realmGet$product_menu();
    public void realmSet$allergen(AnnotationTextAllergen value);
    public void realmSet$country_material(AnnotationTextCountryMaterial value);
    public void realmSet$nutrient(AnnotationTextNutrient value);
    public void realmSet$product_menu(RealmList<AnnotationTextProductMenu> value);
}
