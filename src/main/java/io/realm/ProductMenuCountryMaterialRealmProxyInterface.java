/*
 * Declares paired realmGet$ and realmSet$ accessors for a product menu entry: id, print index,
 * image URL, link URL and text, web name and finish country. It also declares accessors for a list
 * of ProductMenuCountryMaterialInfo items, whose own fields are declared in the sibling interface.
 */
package io.realm;

import jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo;

public interface ProductMenuCountryMaterialRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public Integer realmGet$print_index();
    public void realmSet$print_index(Integer value);
    public String realmGet$img_url();
    public void realmSet$img_url(String value);
    public String realmGet$link_url();
    public void realmSet$link_url(String value);
    public String realmGet$link_text();
    public void realmSet$link_text(String value);
    public String realmGet$web_name();
    public void realmSet$web_name(String value);
    public String realmGet$finish_country();
    public void realmSet$finish_country(String value);
    /**
     * The materials are exchanged as a RealmList of ProductMenuCountryMaterialInfo, not as single
     * values.
     */
    public RealmList<ProductMenuCountryMaterialInfo> realmGet$material();
    public void realmSet$material(RealmList<ProductMenuCountryMaterialInfo> value);
}
