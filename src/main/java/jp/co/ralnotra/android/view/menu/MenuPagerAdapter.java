/*
 * Supplies one menu list page per product collection of a MenuHeader to a view pager, titled with
 * the collection's display name. getItem creates each page and remembers it by position, so
 * callers can reach it through getFragmentByPos. An entry stays in the map until a later getItem
 * for the same position overwrites it. sendEvent uses the same title to log a category view, a
 * page impression and the current screen.
 */
package jp.co.ralnotra.android.view.menu;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;
import java.util.Map;

import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.ProductCollections;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.model.FirebaseEvent;

public class MenuPagerAdapter extends FragmentStatePagerAdapter {

    private MenuHeader menuHeader;
    /**
     * Pages created by getItem, keyed by pager position.
     */
    private Map<Integer, MenuListFragment> fragmentMaps = new HashMap<>();

    public MenuPagerAdapter(FragmentManager fm, MenuHeader menuHeader) {
        super(fm);
        this.menuHeader = menuHeader;
    }

    @Override
    public int getCount() {
        // A missing header or collection list gives zero pages instead of failing.
        if (menuHeader == null || menuHeader.realmGet$product_collections() == null) {
            return 0;
        }
        return menuHeader.realmGet$product_collections().size();
    }

    /**
     * Returns null for a position that getItem has not created yet.
     */
    public MenuListFragment getFragmentByPos(int pos) {
        return fragmentMaps.get(pos);
    }

    @Override
    public Fragment getItem(int position) {
        if (getCount() == 0) {
            return null;
        }

        // Position, collection id, display name and English name go to the page; e.g. position 2
        // builds the page for the third collection.
        MenuListFragment menuListFragment = MenuListFragment.Companion.newInstance(
                position,
                menuHeader.realmGet$product_collections().get(position).getId(),
                menuHeader.realmGet$product_collections().get(position).getRealName(),
                menuHeader.realmGet$product_collections().get(position).getEnglish_name()
                );

        // Overwrites any earlier page at this position, so a lookup returns the most recently
        // created one.
        fragmentMaps.put(position, menuListFragment);

        return menuListFragment;
    }

    /**
     * Null when there are no collections, otherwise the page title as a String.
     */
    public String getPageCategory(int position) {
        CharSequence title = getPageTitle(position);
        if (title == null) {
            return null;
        }
        return title.toString();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (getCount() == 0) {
            return null;
        }
        return menuHeader.realmGet$product_collections().get(position).getRealName();
    }

    /**
     * McCafe Categoryか
     */
    public boolean isMcCafeCategory(int position) {
        // True when the collection's English name contains the fixed substring, including its
        // accented final letter.
        return menuHeader.realmGet$product_collections().get(position)
                .getEnglish_name().contains("McCaf\u00e9");
    }

    /**
     * Logs the category view event, the page impression and the current screen
     */
    public void sendEvent(Activity activity, int position) {
        // The category name becomes the event parameter, part of the impression name (e.g. "menu -
        // Drinks") and the screen label.
        String category = getPageTitle(position).toString();
        Bundle bundle = new Bundle();
        bundle.putString("Category", category);
        ContentsManager.logEvent("Menu - Category viewed", bundle);

        ContentsManager.logPageImpression(String.format("menu - %s", category), null, null, null, null);

        FirebaseEvent.setCurrentScreen(activity,
                FirebaseEvent.ContentType.screen_menu_tab, category);


    }
}
