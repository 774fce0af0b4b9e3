package io.realm;

import jp.co.ralnotra.android.model.ProductMenu;

/**
 * The Realm-generated accessor interface of {@code ProductGroupInfoDesc}:
 * the model reads and writes its persisted fields through these.
 */
public interface jp_co_ralnotra_android_model_ProductGroupInfoDescRealmProxyInterface {
    public Integer realmGet$menu_id();
    public void realmSet$menu_id(Integer value);
    public String realmGet$size_name();
    public void realmSet$size_name(String value);
    public String realmGet$english_size_name();
    public void realmSet$english_size_name(String value);
    public boolean realmGet$is_default();
    public void realmSet$is_default(boolean value);
    public Integer realmGet$print_index();
    public void realmSet$print_index(Integer value);
    public ProductMenu realmGet$menu();
    public void realmSet$menu(ProductMenu value);
}
