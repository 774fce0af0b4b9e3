/*
 * Supplies the coupon category pages to a ViewPager. The tab list is chosen from remote config,
 * stamp settings, store state and the existence flags. category2Position maps each sub-category
 * key to its tab index, and category2Fragment caches one CouponFragment per key. After recreation
 * that cache is rebuilt from the FragmentManager through the tag map that instantiateItem records.
 * getItemPosition returns POSITION_NONE, so setIsExistCoupon's notifyDataSetChanged re-lays every
 * page. The set/update methods forward data to every CouponFragment the manager holds.
 */
package jp.co.ralnotra.android.view.coupon;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorreria.orderandpay.sdk.stores.models.Store;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.ralnotra.android.cache.StoreCache;
import jp.co.ralnotra.android.event.coupon.CouponListEvent;
import jp.co.ralnotra.android.model.mmr.MMRState;
import jp.co.ralnotra.android.overflow.utils.VsConfig;
import jp.co.ralnotra.android.util.LanguageManager;
import jp.co.ralnotra.android.util.RemoteConfigManager;
import jp.co.ralnotra.android.view.mmr.GroupedMMRCoupon;

public class CouponPagerAdapter extends FragmentPagerAdapter {
    /**
     * Each constant carries, in constructor order, Japanese and English tab titles, the
     * sub-category key used by the adapter's maps, an event name, two analytics tags and a page
     * id; the eleven page ids are all distinct.
     */
    public enum Category {
        REGULAR("すべて", "All", "regular", "regular", "Main", "main", 1),
        HAPPY_MEAL("ハッピーセット", "Happy Meal", "hm", "hm", "Happy Meal", "happymeal", 2),
        BREAKFAST("朝マック", "Breakfast", "breakfast", "breakfast", "Morning", "morning", 3),
        SNACK("スナック", "Snacks", "snack", "snack", "Snack", "snack", 4),
        KODO("KODO", "KODO", "Coupon_Type_KODO", "kodo", "Coupon_Type_KODO", "Coupon_Type_KODO", 5),
        MY("マイクーポン", "My Coupons", "mycoupon", "mycoupon", "My Coupon", "mycoupon", 0),
        LUNCH("ランチ", "Lunch", "lunch", "lunch", "Lunch", "lunch", 6),
        DINNER("ディナー", "Dinner", "dinner", "dinner", "Dinner", "dinner", 7),
        STAMP("キャンペーン特典", "Campaign Exclusive", "stamp", "stamp", "Stamp", "stamp", 8),
        Recommended("おすすめ", "Recommended", "recommended", "recommended", "recommended", "recommended", 9),
        Delivery("デリバリー", "Delivery", "delivery", "delivery", "delivery", "delivery", 10);
        private String eventName;
        private String flurrySubTag;
        private String flurryTag;
        private long pageId;
        private String subCategory;
        private String tabTitle;
        private String tabTitleEn;

        private Category(String tabTitle, String tabTitleEn, String subCategory, String eventName, String flurryTag, String flurrySubTag, long pageId) {
            this.tabTitle = tabTitle;
            this.tabTitleEn = tabTitleEn;
            this.subCategory = subCategory;
            this.eventName = eventName;
            this.flurryTag = flurryTag;
            this.flurrySubTag = flurrySubTag;
            this.pageId = pageId;
        }

        static long pageIdOf(Category category) {
            return category.pageId;
        }

        static String subCategoryOf(Category category) {
            return category.subCategory;
        }

        public String getEventName() {
            return this.eventName;
        }

        public String getFlurrySubTag() {
            return this.flurrySubTag;
        }

        public String getFlurryTag() {
            return this.flurryTag;
        }

        public long getPageId() {
            return this.pageId;
        }

        public String getSubCategory() {
            return this.subCategory;
        }

        /**
         * The language is checked on each call, so a language change takes effect the next time a
         * title is requested.
         */
        public String getTabTitle() {
            if (LanguageManager.INSTANCE.isEnglish()) {
                return tabTitleEn;
            } else {
                return tabTitle;
            }
        }
    }

    /**
     * Ordered tabs; an index in this list is the pager position.
     */
    private ArrayList<Category> tabTitles = new ArrayList<>();
    /**
     * Sub-category key to tab index, rebuilt each time tabTitles is rebuilt.
     */
    private HashMap<String, Integer> category2Position = new HashMap<>();
    /**
     * Fragment cache keyed by sub-category; getItem fills it and setIsExistCouponMain rebuilds it
     * from live fragments.
     */
    private HashMap<String, CouponFragment> category2Fragment = new HashMap<>();
    private FragmentManager fragmentManager;
    /**
     * Fragment tag to sub-category, filled by instantiateItem, so fragments restored by the
     * manager can be matched to their category again.
     */
    private Map<String, String> tag2Category = new HashMap();
    private boolean isExistSnack;
    private boolean isExistMyCoupon;
    /**
     * Set only by the non-legacy tab layout; it stays false until that layout runs.
     */
    private boolean isExistStamp;
    private boolean isExistRecommended;

    public CouponPagerAdapter(FragmentManager fm, Context context, boolean isExistMyCoupon, boolean isExistSnack) {
        super(fm);
        this.fragmentManager = fm;
        // At construction tag2Category is still empty, so no existing fragment is cached yet.
        setIsExistCouponMain(isExistMyCoupon, isExistSnack, RemoteConfigManager.INSTANCE.isEnableRecommendedCoupon());
    }

    /**
     * Legacy layout. With both flags true it gives MY 0, REGULAR 1, HAPPY_MEAL 2, BREAKFAST 3,
     * SNACK 4, KODO 5; without MY, every tab shifts down by one. Cached fragments for omitted tabs
     * are dropped. It expects the caller to have cleared tabTitles.
     */
    private void initCouponTabOld() {
        int i = 0;
        if (this.isExistMyCoupon) {
            this.tabTitles.add(Category.MY);
        } else {
            this.category2Fragment.remove(Category.subCategoryOf(Category.MY));
        }
        this.tabTitles.addAll(Arrays.asList(new Category[]{Category.REGULAR, Category.HAPPY_MEAL, Category.BREAKFAST}));
        if (this.isExistSnack) {
            this.tabTitles.add(Category.SNACK);
        } else {
            this.category2Fragment.remove(Category.subCategoryOf(Category.SNACK));
        }
        this.tabTitles.add(Category.KODO);
        this.category2Position.clear();
        for (Category category : this.tabTitles) {
            this.category2Position.put(Category.subCategoryOf(category), Integer.valueOf(i));
            i++;
        }
    }

    private void setIsExistCouponMain(boolean isExistMyCoupon, boolean isExistSnack, boolean isExistRecommended) {
        // Rebuilding the cache from live fragments lets pages already restored by the
        // FragmentManager be reused rather than created again.
        this.category2Fragment.clear();
        for (Fragment f : this.fragmentManager.getFragments()) {
            if (this.tag2Category.containsKey(f.getTag()) && (f instanceof CouponFragment)) {
                this.category2Fragment.put(this.tag2Category.get(f.getTag()), (CouponFragment) f);
            }
        }
        this.isExistMyCoupon = isExistMyCoupon;
        this.isExistSnack = isExistSnack;
        this.isExistRecommended = isExistRecommended;
        this.tabTitles.clear();

        RemoteConfigManager mRemoteConfigManager = RemoteConfigManager.INSTANCE;
        // The legacy path ignores isExistRecommended and leaves isExistStamp unchanged.
        if (mRemoteConfigManager.skipCouponCategoriesChange()) {
            initCouponTabOld();
            return;
        }

        int i = 0;

        // The Stamp tab needs both the stamp config and an enabled coupon store; the Recommended
        // tab needs the remote flag and the argument. With stamp on and recommended off: STAMP 0,
        // BREAKFAST 1, LUNCH 2, DINNER 3, HAPPY_MEAL 4, KODO 5. This path reads neither the
        // my-coupon flag nor the snack flag.
        if (VsConfig.INSTANCE.checkStampIsEnable() && isStoreEnable()) {
            if (mRemoteConfigManager.isEnableRecommendedCoupon() && this.isExistRecommended) {
                this.tabTitles.addAll(Arrays.asList(new Category[]{Category.Recommended ,Category.STAMP ,Category.BREAKFAST, Category.LUNCH, Category.DINNER ,Category.HAPPY_MEAL ,Category.KODO}));
            } else {
                this.tabTitles.addAll(Arrays.asList(new Category[]{Category.STAMP ,Category.BREAKFAST, Category.LUNCH, Category.DINNER ,Category.HAPPY_MEAL ,Category.KODO}));
            }
            this.isExistStamp = true;
        } else {
            if (mRemoteConfigManager.isEnableRecommendedCoupon() && this.isExistRecommended) {
                this.tabTitles.addAll(Arrays.asList(new Category[]{Category.Recommended, Category.BREAKFAST, Category.LUNCH, Category.DINNER ,Category.HAPPY_MEAL ,Category.KODO}));
            } else {
                this.tabTitles.addAll(Arrays.asList(new Category[]{Category.BREAKFAST, Category.LUNCH, Category.DINNER ,Category.HAPPY_MEAL ,Category.KODO}));
            }
            this.isExistStamp = false;
        }
        this.category2Position.clear();
        for (Category category : this.tabTitles) {
            this.category2Position.put(Category.subCategoryOf(category), Integer.valueOf(i));
            i++;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return this.tabTitles.size();
    }

    @Override
    public Fragment getItem(int position) {
        Category category = this.tabTitles.get(position);
        // One fragment per sub-category; a cached one is returned again, so a tab keeps its
        // fragment when positions shift.
        if (!this.category2Fragment.containsKey(Category.subCategoryOf(category))) {
            CouponFragment fragment = CouponFragment.newInstance(2, category.getTabTitle(), Category.subCategoryOf(category));
            this.category2Fragment.put(Category.subCategoryOf(category), fragment);
        }
        return this.category2Fragment.get(Category.subCategoryOf(category));
    }

    @Override
    public long getItemId(int position) {
        // The id depends only on the category, so FragmentPagerAdapter's fragment tags follow the
        // category and not the position: BREAKFAST has id 3 at index 0 or at index 1.
        return Category.pageIdOf(this.tabTitles.get(position));
    }

    // POSITION_NONE: every page is rebuilt when the data set changes
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    public Category getPageCategory(int position) {

        // -1, which subCategory2Position returns for an unknown key, falls back to the first tab.
        // Every layout adds at least KODO, so index 0 exists.
        if (position == -1) {
            position = 0;
        }
        return this.tabTitles.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == -1) {
            position = 0;
        }
        return this.tabTitles.get(position).getTabTitle();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns either an existing fragment found by its tag or a new one from getItem; in
        // both cases the tag is recorded for this tab's sub-category.
        Object createdFragment = super.instantiateItem(container, position);
        if (createdFragment instanceof CouponFragment) {
            Category category = this.tabTitles.get(position);
            this.tag2Category.put(((CouponFragment) createdFragment).getTag(), Category.subCategoryOf(category));
        }
        return createdFragment;
    }

    public boolean isExistMyCoupon() {
        return this.isExistMyCoupon;
    }

    public boolean isExistRecommended() {
        return this.isExistRecommended;
    }

    public boolean isExistSnack() {
        return this.isExistSnack;
    }

    public boolean isExistStamp() {
        return this.isExistStamp;
    }

    boolean isStoreEnable() {
        // When there is no coupon store, or its enabled flag is null, the store counts as enabled.
        Store store = StoreCache.INSTANCE.getCouponStore();
        if (store != null && store.isEnabled() != null) {
            return store.isEnabled();
        }
        return true;
    }

    public void setCouponListEvent(CouponListEvent event) {
        // Reaches every CouponFragment in the manager, not only this pager's current pages; a null
        // event clears their lists.
        for (Fragment f : this.fragmentManager.getFragments()) {
            if (f instanceof CouponFragment) {
                if (event != null) {
                    ((CouponFragment) f).onCouponListEvent(event);
                } else {
                    ((CouponFragment) f).onClearCouponList();
                }
            }
        }
    }

    public void setIsExistCoupon(boolean isExistMyCoupon, boolean isExistSnack, boolean isExistRecommended) {
        // The tabs are rebuilt first and then the change is announced; with POSITION_NONE every
        // page is laid out again in the new order.
        setIsExistCouponMain(isExistMyCoupon, isExistSnack, isExistRecommended);
        notifyDataSetChanged();
    }

    public void setMMRCouponEvent(MMRState state, List<GroupedMMRCoupon> groupedMMRCouponList, String category) {
        // Every CouponFragment receives the same state, list and category.
        for (Fragment f : this.fragmentManager.getFragments()) {
            if (f instanceof CouponFragment) {
                ((CouponFragment) f).vmUpdateRewards(state, groupedMMRCouponList, category);
            }
        }
    }

    /**
     * For example, on the legacy layout "lunch" has no tab and yields -1.
     */
    public int subCategory2Position(String subCategory) {
        if (this.category2Position.containsKey(subCategory)) {
            return this.category2Position.get(subCategory).intValue();
        }
        return -1;
    }

    public void updateAllFragments() {
        for (Fragment fragment : this.fragmentManager.getFragments()) {
            if (fragment instanceof CouponFragment) {
                ((CouponFragment) fragment).updateAdapter();
            }
        }
    }
}
