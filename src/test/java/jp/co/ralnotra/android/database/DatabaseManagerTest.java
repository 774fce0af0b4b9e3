/*
 * Each test fills the tables through DatabaseManager and reads them back through its queries,
 * checking what survives a replace or a constraint-limited delete, how rows are ordered and split,
 * and how a store search combines its criteria. It runs as a plain JUnit test with no Robolectric
 * runner, so setUp builds the configuration from a bare context. The Coupon, News and Store tables
 * are emptied before every test so that rows saved by an earlier test cannot change the counts.
 * The menu tables are not emptied, because menuRefresh replaces them as a whole.
 */
package jp.co.ralnotra.android.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.Sort;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.model.ProductCategoryM;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.model.Store;

/** DatabaseManager over the in-memory Realm stand-in (stubs/io/realm). */
public class DatabaseManagerTest {

    @Before
    public void setUp() {
        // A ContextWrapper with no base, whose getApplicationContext returns itself, so the
        // configuration call gets a non-null context without an Android runtime behind it.
        Context context = new ContextWrapper(null) {
            @Override
            public Context getApplicationContext() {
                return this;
            }
        };
        DatabaseManager.setDefaultConfiguration(context);
        DatabaseManager.removeAll(Coupon.class);
        DatabaseManager.removeAll(News.class);
        DatabaseManager.removeAll(Store.class);
    }

    /**
     * Sets only the id and the print name, the two fields the menu queries and assertions read.
     */
    private static ProductMenu menu(int id, String name) {
        ProductMenu menu = new ProductMenu();
        menu.realmSet$id(id);
        menu.realmSet$print_name(name);
        return menu;
    }

    @Test
    public void menuRefreshStoresTheHeaderGraphForTheMenuQueries() {
        ProductMenu burger = menu(1, "burger");
        ProductMenu fries = menu(2, "fries");
        ProductCategoryM category = new ProductCategoryM();
        category.realmSet$id(10);
        // The same burger and fries objects are in both the category's list and the header's list,
        // so one refresh reaches each product twice in the graph.
        category.realmSet$product_menu(new RealmList<>(burger, fries));
        MenuHeader header = new MenuHeader();
        header.realmSet$product_category_m(new RealmList<>(category));
        header.realmSet$product_menu(new RealmList<>(burger, fries));

        assertTrue(DatabaseManager.menuRefresh(header));
        // The second refresh is what proves replacement: if refreshes appended, the count below
        // would be 4 instead of 2.
        assertTrue(DatabaseManager.menuRefresh(header));

        // The second refresh replaced the first; each product is stored once per refresh.
        assertEquals(2, DatabaseManager.load(ProductMenu.class).size());
        // The lookup is by product id: id 2 is fries, so exactly one row comes back.
        List<ProductMenu> found = DatabaseManager.getMenuList(new Integer[]{2});
        assertEquals(1, found.size());
        assertEquals("fries", found.get(0).realmGet$print_name());
        MenuHeader stored = DatabaseManager.loadFirst(MenuHeader.class);
        // Reads header, then its first category, then that category's first product, which shows
        // that the nested lists were stored in their order.
        assertEquals("burger", stored.realmGet$product_category_m().get(0).realmGet$product_menu().get(0).realmGet$print_name());
    }

    private static Coupon coupon(int generator, int id, int weight) {
        Coupon coupon = new Coupon();
        coupon.setCouponGenerator(generator);
        coupon.setCouponId(id);
        // mergedId joins generator and id, such as "0:1", so each coupon can be recognised in the
        // sorted result.
        coupon.setMergedId(generator + ":" + id);
        coupon.setWeight(weight);
        return coupon;
    }

    @Test
    public void removeConstraintAndSaveReplacesOnlyTheSelectedRows() {
        // Two coupons in generators 0 and 2, only the first of which falls inside the constraint
        // below.
        DatabaseManager.save(Coupon.class, coupon(0, 1, 5), coupon(2, 5, 1));
        DatabaseManager.WhereConstraint<Coupon> vmob = new DatabaseManager.WhereConstraint<Coupon>() {
            @Override
            public RealmQuery<Coupon> constraint(RealmQuery<Coupon> query) {
                return query.in("couponGenerator", new Integer[]{0, 1});
            }
        };

        // The constraint selects generators 0 and 1, so 0:1 is deleted while 2:5 stays, and 1:7 is
        // added. That leaves two rows.
        assertTrue(DatabaseManager.removeConstraintAndSave(Coupon.class, Collections.singletonList(coupon(1, 7, 9)), vmob));

        // A null constraint loads every row, sorted by weight from highest to lowest: 1:7 with
        // weight 9, then 2:5 with weight 1.
        List<Coupon> coupons = DatabaseManager.loadConstraint(Coupon.class, null, new String[]{"weight"}, new Sort[]{Sort.DESCENDING});
        assertEquals(Arrays.asList("1:7", "2:5"), Arrays.asList(coupons.get(0).getMergedId(), coupons.get(1).getMergedId()));
        assertEquals(2, coupons.size());
    }

    private static News news(int id, String placementCode, boolean personalize) {
        News news = new News();
        news.setId(id);
        news.setPlacementCode(placementCode);
        news.setPersonalize(personalize);
        return news;
    }

    @Test
    public void newsAndHomeLayerSplitByPlacementCode() {
        // One row for each placement code. The news list and the home layer must divide these
        // three rows between them.
        DatabaseManager.save(News.class, news(1, "NBS", false), news(2, "HL", false), news(3, "NR", true));

        List<News> newsList = DatabaseManager.getNewsList();
        assertEquals(2, newsList.size());
        // The two rows other than HL form the news list, and the personalized row (id 3) comes
        // before id 1.
        assertEquals(3, newsList.get(0).getId());
        List<News> homeLayer = DatabaseManager.getHomeLayerList();
        assertEquals(1, homeLayer.size());
        assertEquals(2, homeLayer.get(0).getId());
    }

    @Test
    public void searchStoreMatchesTextAndEveryFeature() {
        Store both = new Store();
        both.setId(1);
        both.setName("Shibuya");
        both.setFeaturesAsList(Arrays.asList("MOP", "PARK"));
        Store mopOnly = new Store();
        mopOnly.setId(2);
        mopOnly.setName("Shibuya East");
        mopOnly.setFeaturesAsList(Collections.singletonList("MOP"));
        // removeAllAndSave clears the store table first, so these two stores are the only
        // candidates.
        DatabaseManager.removeAllAndSave(Store.class, both, mopOnly);

        StoreSearchCriteria criteria = new StoreSearchCriteria();
        criteria.setSearchText("Shibuya");
        criteria.setFeatureTypeList(Arrays.asList(Store.FeatureType.MOP, Store.FeatureType.PARK));
        // Both names contain "Shibuya", but only store 1 has both MOP and PARK. Store 2, which
        // lacks PARK, must be dropped, because the features combine as all-of, not any-of.
        List<Store> found = DatabaseManager.searchStore(criteria);

        assertEquals(1, found.size());
        assertEquals(1, found.get(0).getId());
    }
}
