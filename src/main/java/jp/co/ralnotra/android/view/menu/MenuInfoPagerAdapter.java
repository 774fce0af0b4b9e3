/*
 * Builds, in the constructor, the ordered list of tab pages for one product menu, then serves the
 * page count, titles and fragments from that list. A page appears only when its data list is
 * non-empty: allergy, then nutrition, then country-of-origin material. The material page is also
 * skipped while the language is English. getItem maps each page's type to a fragment factory and
 * passes the menu's item type and id; the nutrition page also receives the two screen-pattern
 * flags.
 */
package jp.co.ralnotra.android.view.menu;

import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.util.LanguageManager;

public class MenuInfoPagerAdapter extends FragmentPagerAdapter {

    /**
     * The kinds of page this adapter can serve; the constructor decides which of them actually
     * appear.
     */
    public enum PageType {
        MenuDetail,
        MenuAboutCountryMaterial,
        MenuAboutAllergy,
        MenuAboutNutrition
    }

    /**
     * One page entry, pairing its type with a tab title resolved at construction.
     */
    class MenuInfo {
        String pageTitle;
        PageType pageType;

        public MenuInfo(PageType type, String title) {
            pageType = type;
            pageTitle = title;
        }
        public String getPageTitle() {
            return pageTitle;
        }
        public PageType getPageType() {
            return pageType;
        }
    }

    private ProductMenu productMenu;
    /** 画面パターン */
    private boolean isFormProductDetail;
    /**
     * Both screen-pattern flags are only forwarded to the nutrition page.
     */
    private boolean isFormOverflowProductDetail;

    /**
     * The index in this list equals the pager position.
     */
    private ArrayList<MenuInfo> page;

    public MenuInfoPagerAdapter(FragmentManager fm, ProductMenu menu, boolean isFormProductDetail, boolean isFormOverflowProductDetail) {
        super(fm);
        page = new ArrayList<>();
        productMenu = menu;
        this.isFormProductDetail = isFormProductDetail;
        this.isFormOverflowProductDetail = isFormOverflowProductDetail;
        // With a null menu no page is added, so getCount returns 0.
        if (productMenu != null) {
            Resources resources = MyApplication.getContext().getResources();
            if (productMenu.allergen != null && productMenu.allergen.size() != 0) {
                page.add(new MenuInfo(PageType.MenuAboutAllergy, resources.getString(R.string.menu_detail_allergy)));
            }
            if (productMenu.nutrient != null && productMenu.nutrient.size() != 0) {
                page.add(new MenuInfo(PageType.MenuAboutNutrition, resources.getString(R.string.menu_detail_nutrition)));
            }
            // Example: a menu with allergen and country_material entries but no nutrient entries
            // gives allergy at position 0 and material at position 1, or only the allergy page
            // when English is active.
            if (productMenu.country_material != null && productMenu.country_material.size() != 0 && !LanguageManager.INSTANCE.isEnglish()) {
                page.add(new MenuInfo(PageType.MenuAboutCountryMaterial, resources.getString(R.string.menu_detail_material)));
            }
        }
    }

    @Override
    public int getCount() {
        return page.size();
    }

    @Override
    public Fragment getItem(int position) {

        // An empty adapter returns null instead of indexing the empty list.
        if (getCount() == 0) {
            return null;
        }

        switch (getPageType(position)) {
            case MenuDetail:
                return MenuDetailFragment.newInstance(productMenu.item_type, productMenu.id);
            case MenuAboutCountryMaterial:
                return MenuCountryMaterialFragment.newInstance(productMenu.item_type, productMenu.id);
            case MenuAboutAllergy:
                return MenuAllergyFragment.Companion.newInstance(productMenu.item_type, productMenu.id);
            case MenuAboutNutrition:
                // The nutrition page is the only one given the screen-pattern flags.
                return MenuNutritionParentFragment.newInstance(productMenu.item_type, productMenu.id, isFormProductDetail, isFormOverflowProductDetail);
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (getCount() == 0) {
            return null;
        }
        // The position must lie between 0 and getCount() - 1, or the list lookup throws.
        return page.get(position).getPageTitle();
    }

    PageType getPageType(int position) {
        return page.get(position).getPageType();
    }

    public ProductMenu getProductMenu() {
        return productMenu;
    }
}
