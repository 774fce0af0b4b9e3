/*
 * Keeps the stored menu data in step with the server and offers read helpers over that stored
 * data. syncMenu takes a single-permit semaphore, loads the stored header and asks for the
 * server's last-update times. It then walks a fixed chain of steps: generic banners, store
 * banners, allergens, nutrients, collections, choices, group info, product menu, annotation text
 * and product attributes. Each step fetches its part only when the stored copy is older or empty,
 * and hands on both the fresh header being filled and the stored header whose timestamps it
 * compares against. The chain ends either in normalization, which links masters, groups and
 * categories and then saves and announces the result, or in a MenuListEvent carrying an exception
 * or an unsaved header; both ends release the permit. The other static methods load saved entities
 * and build display strings for names, prices, materials and dates.
 */
package jp.co.ralnotra.android.job;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.realm.RealmList;
import io.realm.RealmObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ralnotra.android.R;
import jp.co.ralnotra.android.cache.SpCache;
import jp.co.ralnotra.android.database.DatabaseManager;
import jp.co.ralnotra.android.event.Menu.MenuListEvent;
import jp.co.ralnotra.android.event.splash.SplashUpdateEvent;
import jp.co.ralnotra.android.main.MyApplication;
import jp.co.ralnotra.android.model.AddProductCategoryM;
import jp.co.ralnotra.android.model.AddProductMenu;
import jp.co.ralnotra.android.model.AllergenM;
import jp.co.ralnotra.android.model.AnnotationText;
import jp.co.ralnotra.android.model.AnnotationTextProductMenu;
import jp.co.ralnotra.android.model.AnnotationTextProductMenuSellingTime;
import jp.co.ralnotra.android.model.AnnounceUpdateEvent;
import jp.co.ralnotra.android.model.AppMenuBanner;
import jp.co.ralnotra.android.model.Coupon;
import jp.co.ralnotra.android.model.MDSAnnounceUpdateEvent;
import jp.co.ralnotra.android.model.MenuHeader;
import jp.co.ralnotra.android.model.MenuProductCollections;
import jp.co.ralnotra.android.model.ModifiedDatetime;
import jp.co.ralnotra.android.model.News;
import jp.co.ralnotra.android.model.NutrientM;
import jp.co.ralnotra.android.model.ProductAttributes;
import jp.co.ralnotra.android.model.ProductCategoryM;
import jp.co.ralnotra.android.model.ProductChoicesBean;
import jp.co.ralnotra.android.model.ProductCollections;
import jp.co.ralnotra.android.model.ProductGroupInfo;
import jp.co.ralnotra.android.model.ProductGroupInfoDesc;
import jp.co.ralnotra.android.model.ProductMenu;
import jp.co.ralnotra.android.model.ProductMenuAllergen;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterial;
import jp.co.ralnotra.android.model.ProductMenuCountryMaterialInfo;
import jp.co.ralnotra.android.model.ProductMenuNutrient;
import jp.co.ralnotra.android.model.ProductMenuProductCategory;
import jp.co.ralnotra.android.model.RealmInteger;
import jp.co.ralnotra.android.model.mds.MdsStoreMenuBanner;
import jp.co.ralnotra.android.network.common.ApiResultCallback;
import jp.co.ralnotra.android.network.common.ContentsManager;
import jp.co.ralnotra.android.network.common.TinyTask;
import jp.co.ralnotra.android.network.mop.MopApi;
import jp.co.ralnotra.android.util.LanguageManager;
import jp.co.ralnotra.android.util.Logger;
import jp.co.ralnotra.android.view.menu.MenuManger;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * 商品系データを管理する
 *
 */
public class MenuJob {
    /**
     * During normalization, HappySet menu entries are routed to the category with this id.
     * getProductCategory loads this id from the AddProductCategoryM table instead of
     * ProductCategoryM.
     */
    static Integer happySetCategoryId = Integer.MAX_VALUE;
    /**
     * print_index for the generated happy-set category. The print_index comparators in
     * normalization sort ascending, so Integer.MAX_VALUE places it at or after every other
     * category.
     */
    static Integer happySetCategoryIndex = Integer.MAX_VALUE;
    /**
     * A single fair permit that serializes syncMenu runs. It is taken in syncMenu and released in
     * invokeResultFailureMain or invokeResultSuccess.
     */
    private final static Semaphore _callMutex = new Semaphore(1, true);

    /**
     * Package-level access to the shared permit. syncMenu acquires through this getter, and the
     * end of every run releases the same object.
     */
    static Semaphore getCallMutex() {
        return _callMutex;
    }

    /**
     * Ends a chain that reached the last step. needNormalize is the doGetNextApi value carried
     * down the chain, which turns true once a step continues after a successful request. When
     * true, the header is normalized in doInBackground and then saved and announced in
     * onPostExecute.
     */
    private static void invokeResultSuccess(final MenuHeader menuHeader, boolean needNormalize){
        // When needNormalize is false, nothing is saved and the run ends through
        // invokeResultFailure with no exception.
        if(needNormalize){
            //再生成が必要な場合
            new TinyTask<MenuHeader, MenuHeader>(menuHeader) {
                @Override
                protected MenuHeader doInBackground(MenuHeader param) {
                    return runNormalization(param);
                }

                @Override
                protected void onPostExecute(MenuHeader result) {
                    // A null result means normalization threw and logged the error. The permit is
                    // released, but no MenuListEvent is posted, so listeners hear nothing for this
                    // run.
                    if (result == null) {
                        _callMutex.release();
                        return;
                    }
                    // 保存
                    DatabaseManager.menuRefresh(result);
                    _callMutex.release();
                    // The event carries the normalized header and no exception, which tells
                    // listeners the stored menu was replaced.
                    MenuListEvent event = new MenuListEvent();
                    event.setMenuHeader(result);
                    EventBus.getDefault().post(event);
                    MenuManger.INSTANCE.intoProductTier3PriceTitle();
                }
            }.start();
        }else{
            invokeResultFailure(menuHeader, null);
        }
    }
    /**
     * Moves to the main looper, so the permit release and the event post always run on the main
     * thread, whatever thread the failing callback used. e may be null; invokeResultSuccess and
     * the happy-set path use this to report a header without an error.
     */
    private static void invokeResultFailure(final MenuHeader menuHeader, final Exception e){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                invokeFailureOnMain(menuHeader, e);
            }
        });
    }
    /**
     * The permit is released before the post, so it is already free when subscribers handle the
     * event.
     */
    private static void invokeResultFailureMain(MenuHeader menuHeader, final Exception e){
        _callMutex.release();
        MenuListEvent event = new MenuListEvent();
        event.setMenuHeader(menuHeader);
        event.setException(e);
        EventBus.getDefault().post(event);
    }

    // 再生成
    //
    private static ProductCategoryM convertProductCategoryM(AddProductCategoryM addProductCategoryM) {
        if(addProductCategoryM == null){
            return null;
        }
        ProductCategoryM result = new ProductCategoryM();
        result.realmSet$id(addProductCategoryM.realmGet$id());
        result.realmSet$name(addProductCategoryM.realmGet$name());
        result.realmSet$print_index(addProductCategoryM.realmGet$print_index());
        result.realmSet$product_menu(new RealmList<>());
        for(AddProductMenu addProductMenu:addProductCategoryM.realmGet$product_menu()){
            result.realmGet$product_menu().add(convertProductMenu(addProductMenu));
        }
        return result;
    }
    /**
     * Copies id, item_type, the small and large image URLs, the name and the description.
     * print_index, price, group, allergens and categories stay unset on the result.
     */
    private static ProductMenu convertProductMenu(AddProductMenu addProductMenu) {
        if(addProductMenu == null){
            return null;
        }
        ProductMenu result = new ProductMenu();
        result.realmSet$id(addProductMenu.realmGet$id());
        result.realmSet$item_type(addProductMenu.realmGet$item_type());
        result.realmSet$img_url_s(addProductMenu.realmGet$img_url_s());
        result.realmSet$print_name(addProductMenu.realmGet$print_name());
        result.realmSet$description(addProductMenu.realmGet$description());
        result.realmSet$img_url_l(addProductMenu.realmGet$img_url_l());
        return result;
    }
    /**
     * Package-level entry used by updateMenuHeader in syncHappySetMain.
     */
    static ProductCategoryM convertAddProductCategory(AddProductCategoryM addProductCategoryM){
        return convertProductCategoryM(addProductCategoryM);
    }

    /**
     * リンク表記部分をクリック可能なスパンに変換して追加する。
     */
    public static SpannableStringBuilder convertUrlLink(SpannableStringBuilder builder, String text, ClickableSpan span) {
        // A null builder starts a new one; otherwise text is appended after the builder's existing
        // content. The two-character sequence backslash followed by n in the text becomes a real
        // line break before matching.
        if (builder == null) {
            builder = new SpannableStringBuilder();
        }
        String rest = text.replace("\\n", "\n");
        // Each pass recompiles the pattern from the string resource, matches it against what
        // remains, copies the text before the match, and then cuts the remainder at the end of the
        // match. The loop ends when no match is left, and the tail is appended unchanged.
        while (true) {
            Matcher matcher = Pattern.compile(MyApplication.getContext().getString(R.string.menu_link_regex_pattern)).matcher(rest);
            if (!matcher.find(0)) {
                builder.append(rest);
                return builder;
            }
            builder.append(rest.substring(0, matcher.start()));
            // Only a pattern with exactly one capture group produces a link: group 1 becomes the
            // visible text, with the span set over it. With any other group count, the matched
            // text is left out of the output.
            if (matcher.groupCount() == 1) {
                // start is the builder length before the group text is appended, so the span
                // covers exactly the appended group.
                int start = builder.toString().length();
                builder.append(matcher.group(1));
                // Exclusive at both ends, so text appended later does not extend the link.
                builder.setSpan(span, start, builder.toString().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            rest = rest.substring(matcher.end());
        }
    }

    // Util方
    //
    static MenuHeader runNormalization(MenuHeader menuHeader) {
        // Package-level entry to normalization, called from doInBackground in invokeResultSuccess.
        return normalization(menuHeader);
    }
    /**
     * Rebuilds the object graph of a freshly assembled header in place and returns the same
     * instance. It sorts and indexes the masters, resets category lists, attaches annotation texts
     * and regenerates the item_type 2 entries. It then links each menu to its group, categories,
     * selling time, allergens and nutrients. Any exception is logged and null is returned, and
     * invokeResultSuccess then saves nothing.
     */
    private static MenuHeader normalization(MenuHeader header) {
        try {
            // Later steps append generated entries to product_menu, so a list must exist.
            if (header.realmGet$product_menu() == null) {
                header.realmSet$product_menu(new RealmList<>());
            }
            if (header.realmGet$allergen_m() != null) {
                // Sorts the allergen masters by ascending print_index. A null index counts as
                // Integer.MIN_VALUE, and a comparison with a null element returns 1. Example:
                // indexes 3, null, 1 sort as null, 1, 3. The later print_index sorts use the same
                // shape.
                Collections.sort(header.realmGet$allergen_m(), new Comparator<AllergenM>() {
                    @Override
                    public int compare(AllergenM o1, AllergenM o2) {
                        if (o1 == null || o2 == null) {
                            return 1;
                        } else {
                            int i1 = o1.realmGet$print_index() == null ? Integer.MIN_VALUE : o1.realmGet$print_index(), i2 = o2.realmGet$print_index() == null ? Integer.MIN_VALUE : o2.realmGet$print_index();
                            if (i1 == i2) {
                                return 0;
                            } else if (i1 > i2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    }
                });
            }

            // Nutrient masters keyed by id, in sorted order. The initial capacity is the list
            // size, or 1 when there is no list. Menu nutrients are linked through this map further
            // down.
            LinkedHashMap<String, NutrientM> nutrientMMap = new LinkedHashMap<>(header.realmGet$nutrient_m() == null ? 1 : header.realmGet$nutrient_m().size());
            if (header.realmGet$nutrient_m() != null) {
                Collections.sort(header.realmGet$nutrient_m(), new Comparator<NutrientM>() {
                    @Override
                    public int compare(NutrientM o1, NutrientM o2) {
                        if (o1 == null || o2 == null) {
                            return 1;
                        } else {
                            int i1 = o1.realmGet$print_index() == null ? Integer.MIN_VALUE : o1.realmGet$print_index(), i2 = o2.realmGet$print_index() == null ? Integer.MIN_VALUE : o2.realmGet$print_index();
                            if (i1 == i2) {
                                return 0;
                            } else if (i1 > i2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    }
                });
                // When two masters share an id, the later one replaces the earlier one in the map.
                for (NutrientM m : header.realmGet$nutrient_m()) {
                    nutrientMMap.put(m.realmGet$id(), m);
                }
            }

            // Category lookup by id, filled after sorting. Menus, HappySet entries and annotation
            // texts are all placed through this map.
            LinkedHashMap<Integer, ProductCategoryM> productCategoryMMap = new LinkedHashMap<>(header.realmGet$product_category_m() == null ? 1 : header.realmGet$product_category_m().size());
            if (header.realmGet$product_category_m() != null) {
                Collections.sort(header.realmGet$product_category_m(), new Comparator<ProductCategoryM>() {
                    @Override
                    public int compare(ProductCategoryM o1, ProductCategoryM o2) {
                        if (o1 == null || o2 == null) {
                            return 1;
                        } else {
                            int i1 = o1.realmGet$print_index() == null ? Integer.MIN_VALUE : o1.realmGet$print_index(), i2 = o2.realmGet$print_index() == null ? Integer.MIN_VALUE : o2.realmGet$print_index();
                            if (i1 == i2) {
                                return 0;
                            } else if (i1 > i2) {
                                return 1;
                            } else {
                                return -1;
                            }
                        }
                    }
                });
                for (ProductCategoryM m : header.realmGet$product_category_m()) {
                    // Each category's menu list starts empty, so it ends up holding only the menus
                    // linked in the loop below.
                    m.realmSet$product_menu(new RealmList<ProductMenu>());
                    productCategoryMMap.put(m.realmGet$id(), m);
                }
            }

            // Group lookup by id. Each group also gets a transient list_index of its entries keyed
            // by menu_id, which the linking loop uses to find a menu's own entry and its default
            // flag.
            LinkedHashMap<Integer, ProductGroupInfo> productGroupInfoMap = new LinkedHashMap<>(header.realmGet$product_group_info() == null ? 1 : header.realmGet$product_group_info().size());
            if (header.realmGet$product_group_info() != null) {
                for (ProductGroupInfo m : header.realmGet$product_group_info()) {
                    productGroupInfoMap.put(m.realmGet$id(), m);
                    m.list_index = new HashMap<>(m.realmGet$list() == null ? 1 : m.realmGet$list().size());
                    if (m.realmGet$list() != null) {
                        for (ProductGroupInfoDesc desc : m.realmGet$list()) {
                            m.list_index.put(desc.realmGet$menu_id(), desc);
                        }
                    }
                }
            }

            // For each annotation-text entry, builds selling_time_index keyed by selling-time
            // type. The entry is then attached to the category whose id equals its category_id;
            // when two entries name the same category, the later one wins.
            if (header.realmGet$annotation_text() != null) {
                for (AnnotationTextProductMenu annotationTextProductMenu : header.realmGet$annotation_text().realmGet$product_menu()) {
                    annotationTextProductMenu.selling_time_index = new HashMap<>(annotationTextProductMenu.realmGet$selling_time() == null ? 1 : annotationTextProductMenu.realmGet$selling_time().size());
                    if (annotationTextProductMenu.realmGet$selling_time() != null) {
                        for (AnnotationTextProductMenuSellingTime sellingTime : annotationTextProductMenu.realmGet$selling_time()) {
                            annotationTextProductMenu.selling_time_index.put(sellingTime.realmGet$type(), sellingTime);
                        }
                    }
                    // containsKey is followed by a null check, so a key that maps to a null
                    // category is skipped.
                    if (productCategoryMMap.containsKey(annotationTextProductMenu.realmGet$category_id())) {
                        ProductCategoryM productCategoryM = productCategoryMMap.get(annotationTextProductMenu.realmGet$category_id());
                        if (productCategoryM == null) {
                            continue;
                        }
                        productCategoryM.realmSet$annotation_text(annotationTextProductMenu);
                    }
                }
            }

            // Menus with item_type 2 are dropped here, and one fresh item_type 2 entry per
            // annotated category is appended below. Running the step again therefore does not grow
            // the list.
            RealmList<ProductMenu> normalizeProductMenus = new RealmList<>();
            if (header.realmGet$product_menu() != null) {
                for (ProductMenu menu : header.realmGet$product_menu()) {
                    if (menu.realmGet$item_type().equals(2)) {
                        // item_type 2 は下で注釈テキストから作り直す
                    } else {
                        normalizeProductMenus.add(menu);
                    }
                }
                header.realmSet$product_menu(normalizeProductMenus);
            }

            if (header.realmGet$product_category_m() != null) {
                for (ProductCategoryM productCategoryM : header.realmGet$product_category_m()) {
                    if (productCategoryM.realmGet$annotation_text() != null) {
                        // Generated entry with id Integer.MAX_VALUE, item_type 2 and a single
                        // category reference to this category. The linking loop below files it
                        // under that category and then skips the image, allergen and nutrient work
                        // for it.
                        ProductMenu newProductMenu = new ProductMenu();
                        newProductMenu.realmSet$id(Integer.MAX_VALUE);
                        newProductMenu.realmSet$item_type(2);
                        newProductMenu.realmSet$product_category(new RealmList<ProductMenuProductCategory>());
                        ProductMenuProductCategory equalCategory = new ProductMenuProductCategory();
                        equalCategory.realmSet$value(productCategoryM.realmGet$id());
                        newProductMenu.realmGet$product_category().add(equalCategory);
                        header.realmGet$product_menu().add(newProductMenu);
                    }
                }
            }

            if (header.realmGet$product_menu() != null) {
                for (ProductMenu menu : header.realmGet$product_menu()) {
                    // isDefault decides whether the menu is added to its categories' lists. It
                    // stays true when the menu's group_id is not in the group map. For a grouped
                    // menu it is the is_default flag of the menu's own entry, and false when the
                    // group has no entry for this menu id.
                    boolean isDefault = true;
                    // HappySet entries go only into the category with happySetCategoryId, and
                    // only when that category is present. All further processing is skipped for
                    // them.
                    if (menu.realmGet$item_type().equals(ProductMenu.ItemType.HappySet)) {
                        if (productCategoryMMap.containsKey(happySetCategoryId)) {
                            ProductCategoryM productCategoryM = productCategoryMMap.get(happySetCategoryId);
                            if (productCategoryM == null) {
                                continue;
                            }
                            productCategoryM.realmGet$product_menu().add(menu);
                        }
                        continue;
                    }
                    // Example: a menu whose group entry has is_default false is still linked to
                    // its group, and the entry is linked back to it. It is not added to any
                    // category list, so only entries flagged default are listed in categories.
                    if (productGroupInfoMap.containsKey(menu.realmGet$group_id())) {
                        menu.realmSet$group(productGroupInfoMap.get(menu.realmGet$group_id()));
                        if (menu.realmGet$group() != null && menu.realmGet$group().list_index.containsKey(menu.realmGet$id())) {
                            ProductGroupInfoDesc desc = menu.realmGet$group().list_index.get(menu.realmGet$id());
                            if (desc == null) {
                                isDefault = false;
                            } else {
                                // Back-link from the group entry to its menu. getMSizeDisplayPrice
                                // and getPriceString read prices through it.
                                desc.realmSet$menu(menu);
                                isDefault = desc.realmGet$is_default();
                            }
                        } else {
                            isDefault = false;
                        }
                    }
                    // A menu can name several categories. It is added to each known one when
                    // isDefault is true. selling_time is looked up in each matching category's
                    // annotation text, so with several annotated categories the last match wins.
                    if (menu.realmGet$product_category() != null) {
                        for (ProductMenuProductCategory category : menu.realmGet$product_category()) {
                            if (productCategoryMMap.containsKey(category.realmGet$value())) {
                                ProductCategoryM productCategoryM = productCategoryMMap.get(category.realmGet$value());
                                if (isDefault) {
                                    if (productCategoryM != null && productCategoryM.realmGet$product_menu() != null) {
                                        productCategoryM.realmGet$product_menu().add(menu);
                                    }
                                }
                                if (productCategoryM != null && productCategoryM.realmGet$annotation_text() != null && productCategoryM.realmGet$annotation_text().selling_time_index.containsKey(menu.realmGet$selling_time_type())) {
                                    menu.realmSet$selling_time(productCategoryM.realmGet$annotation_text().selling_time_index.get(menu.realmGet$selling_time_type()));
                                }
                            }
                        }
                    }

                    // Annotation placeholders need nothing beyond their category placement.
                    if (menu.realmGet$item_type().equals(2)) {
                        continue;
                    }

                    // Large image fallback: a null or empty large URL takes the medium URL if it
                    // is non-empty, and otherwise the small URL, which may itself be null.
                    if (menu.realmGet$img_url_l() == null || menu.realmGet$img_url_l().isEmpty()) {
                        if (menu.realmGet$img_url_m() != null && !menu.realmGet$img_url_m().isEmpty()) {
                            menu.realmSet$img_url_l(menu.realmGet$img_url_m());
                        } else {
                            menu.realmSet$img_url_l(menu.realmGet$img_url_s());
                        }
                    }

                    // Menu allergens keyed by id, so each master allergen can find its entry.
                    HashMap<String, ProductMenuAllergen> productMenuAllergenHashMap = new HashMap<>();

                    if (menu.realmGet$allergen() != null) {
                        for (ProductMenuAllergen menuAllergen : menu.realmGet$allergen()) {
                            productMenuAllergenHashMap.put(menuAllergen.realmGet$id(), menuAllergen);
                        }
                    }else{
                        // A missing list is replaced by an empty one, so entries for masters can
                        // be appended below.
                        menu.realmSet$allergen(new RealmList<>());
                    }

                    // is_allergy_free starts true and turns false at the first entry whose
                    // div_mark is not "×". Entries created below carry "×", so a menu with no
                    // allergen data of its own stays allergy free. When the header has no allergen
                    // masters, the flag stays true.
                    menu.realmSet$is_allergy_free(true);
                    if (header.realmGet$allergen_m() != null) {
                        // Every master allergen gets an entry on the menu: the existing one, or a
                        // new one with the master's id and "×" appended to the list. Each entry is
                        // then linked to its master. Entries whose id matches no master get no
                        // link here.
                        for (AllergenM allergenM : header.realmGet$allergen_m()) {
                            ProductMenuAllergen menuAllergen = null;
                            if (productMenuAllergenHashMap.containsKey(allergenM.realmGet$id())) {
                                menuAllergen = productMenuAllergenHashMap.get(allergenM.realmGet$id());
                            } else {
                                menuAllergen = new ProductMenuAllergen();
                                menuAllergen.realmSet$id(allergenM.realmGet$id());
                                menuAllergen.realmSet$div_mark("×");
                                menu.realmGet$allergen().add(menuAllergen);
                            }
                            if(menuAllergen != null){
                                menuAllergen.realmSet$allergen(allergenM);
                            }

                            if(menu.realmGet$is_allergy_free() && !"×".equals(menuAllergen.realmGet$div_mark())){
                                menu.realmSet$is_allergy_free(false);
                            }
                        }
                        if(menu.realmGet$allergen() != null){
                            // Sort key: mandatory gives 0 and otherwise 1, and a larger key
                            // returns -1, so entries whose master is not mandatory come first.
                            // Ties go by ascending master print_index. Example: mandatory idx 1,
                            // optional idx 5, optional idx 2 sort as optional 2, optional 5,
                            // mandatory 1. An entry without a master compares as 1.
                            Collections.sort(menu.realmGet$allergen(), new Comparator<ProductMenuAllergen>() {
                                @Override
                                public int compare(ProductMenuAllergen o1, ProductMenuAllergen o2) {
                                    if (o1 == null || o2 == null || o1.realmGet$allergen() == null || o2.realmGet$allergen() == null) {
                                        return 1;
                                    } else {
                                        int periodPugKey1 = Integer.parseInt(o1.realmGet$allergen().realmGet$mandatory() ? "0" : "1");
                                        int periodPugKey2 = Integer.parseInt(o2.realmGet$allergen().realmGet$mandatory() ? "0" : "1");
                                        if (periodPugKey1 != periodPugKey2){
                                            return periodPugKey1 > periodPugKey2 ? -1 : 1;
                                        } else {
                                            int i1 = o1.realmGet$allergen() == null || o1.realmGet$allergen().realmGet$print_index() == null ? Integer.MIN_VALUE : o1.realmGet$allergen().realmGet$print_index();
                                            int i2 = o2.realmGet$allergen() == null || o2.realmGet$allergen().realmGet$print_index() == null ? Integer.MIN_VALUE : o2.realmGet$allergen().realmGet$print_index();

                                            if (i1 == i2) {
                                                return 0;
                                            } else if (i1 > i2) {
                                                return 1;
                                            } else {
                                                return -1;
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }

                    // Links each menu nutrient to the master with the same id, then sorts by the
                    // master's print_index. Nutrients without a master, or with a null index,
                    // count as Integer.MIN_VALUE and come first.
                    if (menu.realmGet$nutrient() != null) {
                        for (ProductMenuNutrient nutrient : menu.realmGet$nutrient()) {
                            if (nutrientMMap.containsKey(nutrient.realmGet$id())) {
                                nutrient.realmSet$nutrient(nutrientMMap.get(nutrient.realmGet$id()));
                            }
                        }
                        Collections.sort(menu.realmGet$nutrient(), new Comparator<ProductMenuNutrient>() {
                            @Override
                            public int compare(ProductMenuNutrient o1, ProductMenuNutrient o2) {
                                if (o1 == null || o2 == null) {
                                    return 1;
                                } else {
                                    int i1 = o1.realmGet$nutrient() == null || o1.realmGet$nutrient().realmGet$print_index() == null ? Integer.MIN_VALUE : o1.realmGet$nutrient().realmGet$print_index(), i2 = o2.realmGet$nutrient() == null || o2.realmGet$nutrient().realmGet$print_index() == null ? Integer.MIN_VALUE : o2.realmGet$nutrient().realmGet$print_index();
                                    if (i1 == i2) {
                                        return 0;
                                    } else if (i1 > i2) {
                                        return 1;
                                    } else {
                                        return -1;
                                    }
                                }
                            }
                        });
                    }

                    // Sorts the material list inside each country entry first, and then the
                    // country entries themselves. Both sorts use ascending print_index, with null
                    // counting as Integer.MIN_VALUE.
                    if (menu.realmGet$country_material() != null) {
                        for (ProductMenuCountryMaterial material : menu.realmGet$country_material()) {
                            Collections.sort(material.realmGet$material(), new Comparator<ProductMenuCountryMaterialInfo>() {
                                @Override
                                public int compare(ProductMenuCountryMaterialInfo o1, ProductMenuCountryMaterialInfo o2) {
                                    if (o1 == null || o2 == null) {
                                        return 1;
                                    } else {
                                        int i1 = o1.realmGet$print_index() == null ? Integer.MIN_VALUE : o1.realmGet$print_index(), i2 = o2.realmGet$print_index() == null ? Integer.MIN_VALUE : o2.realmGet$print_index();
                                        if (i1 == i2) {
                                            return 0;
                                        } else if (i1 > i2) {
                                            return 1;
                                        } else {
                                            return -1;
                                        }
                                    }
                                }
                            });
                        }
                        Collections.sort(menu.realmGet$country_material(), new Comparator<ProductMenuCountryMaterial>() {
                            @Override
                            public int compare(ProductMenuCountryMaterial o1, ProductMenuCountryMaterial o2) {
                                if (o1 == null || o2 == null) {
                                    return 1;
                                } else {
                                    int i1 = o1.realmGet$print_index() == null ? Integer.MIN_VALUE : o1.realmGet$print_index(), i2 = o2.realmGet$print_index() == null ? Integer.MIN_VALUE : o2.realmGet$print_index();
                                    if (i1 == i2) {
                                        return 0;
                                    } else if (i1 > i2) {
                                        return 1;
                                    } else {
                                        return -1;
                                    }
                                }
                            }
                        });
                    }
                }
            }
        }catch (Exception e){
            // A failure at any point ends normalization. Lists already changed stay changed on the
            // header object, but null is returned, so invokeResultSuccess saves nothing.
            Logger.error("MenuJob", e.getMessage(), e);
            return null;
        }
        return header;
    }
    /**
     * The runSync wrappers are package-level entry points to the private chain steps and pass
     * their arguments through unchanged.
     */
    static void runSyncAllergenM(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncAllergenM(srcMenuHeader, menuHeader, doGetNextApi);
    }
    /**
     * Package-level entry that ends a run through the main-thread release and event post.
     */
    static void invokeFailure(MenuHeader menuHeader, Exception exception){
        invokeResultFailure(menuHeader, exception);
    }
    static void invokeFailureOnMain(MenuHeader menuHeader, Exception exception){
        invokeResultFailureMain(menuHeader, exception);
    }
    /**
     * Reads the top-level "update_date" string from a raw feed body and parses it with Joda's
     * DateTime string constructor. An empty body, a root that is not an object, a missing or JSON
     * null field, or any parse error all give null.
     */
    static Date feedUpdateDate(String responseBody) {
        if (responseBody == null || responseBody.isEmpty()) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(responseBody);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonElement updateDate = root.getAsJsonObject().get("update_date");
            if (updateDate == null || updateDate.isJsonNull()) {
                return null;
            }
            return new DateTime(updateDate.getAsString()).toDate();
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Decides whether a part must be fetched again. dstDate is the stored timestamp and srcDate
     * the server's time from getMenuLastUpdate. A null stored date always counts as old; otherwise
     * the part is old only when the server date is strictly later. Example: server 10:00 and
     * stored 09:00 give true, equal times give false, and server null with a stored time gives
     * false.
     */
    private static boolean isOldData(Date srcDate, Date dstDate){
        if(dstDate == null){
            return true;
        }else if(srcDate != null && srcDate.compareTo(dstDate) > 0){
            return true;
        }
        return false;
    }
    /**
     * Package-level entry to the end of the chain.
     */
    static void invokeSuccess(MenuHeader menuHeader, boolean needNormalize){
        invokeResultSuccess(menuHeader, needNormalize);
    }
    /**
     * Only the first header is checked. The result is true when that header has a non-empty
     * product_menu list.
     */
    static boolean hasProductMenu(List<MenuHeader> response) {
        if (response == null || response.isEmpty()) return false;
        MenuHeader h = response.get(0);
        return h != null && h.realmGet$product_menu() != null && !h.realmGet$product_menu().isEmpty();
    }

    static void runSyncAnnotationText(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncAnnotationText(srcMenuHeader, menuHeader, doGetNextApi);
    }
    static void runSyncGenericMenuBanners(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncGenericMenuBanners(srcMenuHeader, menuHeader, doGetNextApi);
    }    static void runSyncHappySetMain(MenuHeader srcMenuHeader){
        syncHappySetMain(srcMenuHeader);
    }    static void runSyncMdsStoreMenuBanners(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncMdsStoreMenuBanners(srcMenuHeader, menuHeader, doGetNextApi);
    }    static void runSyncNutrientM(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncNutrientM(srcMenuHeader, menuHeader, doGetNextApi);
    }    static void runSyncProductAttributes(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncProductAttributes(srcMenuHeader, menuHeader, doGetNextApi);
    }    static void runSyncProductChoices(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncProductChoices(srcMenuHeader, menuHeader, doGetNextApi);
    }    static void runSyncProductCollections(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncProductCollections(srcMenuHeader, menuHeader, doGetNextApi);
    }    static void runSyncProductGroupInfo(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncProductGroupInfo(srcMenuHeader, menuHeader, doGetNextApi);
    }    static void runSyncProductMenu(MenuHeader srcMenuHeader, MenuHeader menuHeader, boolean doGetNextApi){
        syncProductMenu(srcMenuHeader, menuHeader, doGetNextApi);
    }

    // Getter
    //
    public static AnnotationText getAnnotationText() {
        // Returns the first stored AnnotationText, as DatabaseManager.loadFirst resolves it.
        return DatabaseManager.loadFirst(AnnotationText.class);
    }

    public static List<AppMenuBanner> getAppMenuBanners() {
        return DatabaseManager.load(AppMenuBanner.class);
    }

    public static String getCountryMaterialString(ProductMenuCountryMaterial material){
        // Each material becomes menu_country_material_format applied to the raw material name and
        // the country, with menu_country_material_sep written before every item after the first.
        // When any item exists, the menu_detail_main_material heading, formatted with an empty
        // string, is put in front and "<br>" is added at the end. A non-null finish country adds
        // one more line. An empty list with no finish country gives "".
        Resources res = MyApplication.getContext().getResources();
        StringBuilder sb = new StringBuilder();
        String sep = null;
        for(ProductMenuCountryMaterialInfo info:material.realmGet$material()){
            if(sep != null) {
                sb.append(sep);
            }
            sb.append(String.format(res.getString(R.string.menu_country_material_format), info.realmGet$main_raw_material_name(), info.realmGet$country_name()));
            sep = res.getString(R.string.menu_country_material_sep);
        }
        if(sb.length() != 0){
            sb.insert(0, String.format(res.getString(R.string.menu_detail_main_material), ""));
            sb.append("<br>");
        }
        if(material.realmGet$finish_country() != null){
            sb.append(String.format(res.getString(R.string.menu_detail_finish_country), material.realmGet$finish_country()));
        }
        return sb.toString();
    }

    public static List<Coupon> getCoupons() {
        return DatabaseManager.load(Coupon.class);
    }


    /**
     * Gson/GsonBuilderオブジェクトを返却する。
     */
    public static Gson getGson() {
        // Gson for the stored models. Fields declared in RealmObject itself are skipped, and
        // RealmList<RealmInteger> gets its own adapter, because such a list arrives as a plain
        // JSON int array.
        Type typeToken =
                new TypeToken<RealmList<RealmInteger>>() {
                }
                        .getType();
        Gson result =
                new GsonBuilder()
                        .setExclusionStrategies(
                                new ExclusionStrategy() {

                                    @Override
                                    public boolean shouldSkipField(FieldAttributes f) {
                                        // Only fields whose declaring class is exactly RealmObject
                                        // are excluded; fields of subclasses are kept.
                                        return f.getDeclaringClass().equals(RealmObject.class);
                                    }

                                    @Override
                                    public boolean shouldSkipClass(Class<?> clazz) {
                                        return false;
                                    }
                                })
                        .registerTypeAdapter(
                                typeToken,
                                new TypeAdapter<RealmList<RealmInteger>>() {

                                    @Override
                                    public void write(JsonWriter out, RealmList<RealmInteger> value)
                                            throws IOException {
                                        // 未対応
                                    }

                                    @Override
                                    public RealmList<RealmInteger> read(JsonReader in) throws IOException {
                                        // Example: [3, 5] reads as two RealmInteger values, 3 and
                                        // 5. JSON null reads as an empty list, not null. A
                                        // non-integer element makes nextInt throw an exception.
                                        RealmList<RealmInteger> result = new RealmList<RealmInteger>();
                                        JsonToken token = in.peek();
                                        if (token == JsonToken.NULL) {
                                            in.nextNull();
                                        } else {
                                            in.beginArray();
                                            while (in.hasNext()) {
                                                RealmInteger value = new RealmInteger();
                                                value.setValue(in.nextInt());
                                                result.add(value);
                                            }
                                            in.endArray();
                                        }
                                        return result;
                                    }
                                })
                        .create();
        return result;
    }

    /**
     * Mサイズの表示価格を返却する。
     */
    public static String getMSizeDisplayPrice(ProductMenu menu){
        // Scans the group entries for the first one that has a linked menu and a real size name of
        // "M". It returns that menu's price as text, or "" when the price is null. No group, an
        // empty list or no M entry also give "". The menu links are set during normalization.
        if(menu.realmGet$group() != null && menu.realmGet$group().realmGet$list() != null && menu.realmGet$group().realmGet$list().size() != 0){
            for(ProductGroupInfoDesc desc:menu.realmGet$group().realmGet$list()){
                if(desc != null && desc.realmGet$menu() != null) {
                    if(desc.getRealSizeName() != null && "M".equals(desc.getRealSizeName())) {
                        if (desc.realmGet$menu().realmGet$price() != null) {
                            return desc.realmGet$menu().realmGet$price().toString();
                        }
                        return "";
                    }
                }
            }
        }
        return "";
    }
    /**
     * 現在データ保持しているメニュー系取得
     */
    public static List<MdsStoreMenuBanner> getMdsStoreMenuBanners() {
        return DatabaseManager.load(MdsStoreMenuBanner.class);
    }
    /**
     * 商品アイテム情報を取得する。
     */
    public static ProductMenu getMenu(int menuHeaderId, int menuId) {
        // menuHeaderId takes no part in the lookup; the item is found by menuId alone.
        return DatabaseManager.loadFirstById(ProductMenu.class, menuId);
    }
    /**
     * 商品系データを管理するクラスを取得する。
     */
    public static MenuHeader getMenuHeader() {
        return DatabaseManager.loadFirst(MenuHeader.class);
    }

    /**
     * メニュー名を取得する。
     *
     * @param menu メニュー
     * @return メニュー名
     */
    public static String getMenuName(ProductMenu menu) {
        // If any group entry has a null or empty size name, the menu's own name is used; otherwise
        // the group's name is. A menu without a group uses its own name, and an empty entry list
        // gives the group's name.
        if(menu.realmGet$group() != null){
            for (ProductGroupInfoDesc info : menu.realmGet$group().realmGet$list()) {
                if(info.realmGet$size_name() == null || info.realmGet$size_name().isEmpty()){
                    return menu.getRealName();
                }
            }
            return menu.realmGet$group().getRealName();
        }
        return menu.getRealName();
    }

    /**
     * RFMコードから商品メニューを取得する。
     */
    public static ProductMenu getProductMenu(int menuHeaderId, String rCode) {
        // The lookup uses the RFM code only; menuHeaderId is not consulted.
        return DatabaseManager.loadFirstByRfmCode(ProductMenu.class, rCode);
    }
    public static ProductMenu getProductMenu(String id) {
        return DatabaseManager.loadFirstById(ProductMenu.class, id);
    }

    /**
     * 金額を表示文字列に変換して返却する。
     *
     * @param menu メニュー
     * @return 金額表示文字列
     */
    public static String getPriceString(ProductMenu menu) {
        // A grouped menu lists one price per entry with a linked menu: the unit format when the
        // real size name is empty, and the group format with the size otherwise. The separator is
        // written at the start of every entry after the first one that had a menu. An ungrouped
        // menu gives a single unit price. String.format uses the default locale.
        Resources res = MyApplication.getContext().getResources();
        StringBuilder sb = new StringBuilder();
        if (menu.realmGet$group() != null) {
            String sep = null;
            for (ProductGroupInfoDesc desc : menu.realmGet$group().realmGet$list()) {
                if (sep != null) {
                    sb.append(sep);
                }
                if(desc.realmGet$menu() != null){
                    if(desc.getRealSizeName().isEmpty()){
                        sb.append(String.format(res.getString(R.string.menu_unit_price_format), desc.realmGet$menu().realmGet$price()));
                    }else{
                        sb.append(String.format(res.getString(R.string.menu_group_price_format), desc.getRealSizeName(), desc.realmGet$menu().realmGet$price()));
                    }
                    sep = res.getString(R.string.menu_group_price_sep);
                }
            }
        } else {
            sb.append(String.format(res.getString(R.string.menu_unit_price_format), menu.realmGet$price()));
        }
        return sb.toString();
    }

    /**
     * 商品カテゴリのアイテム情報を取得する。
     */
    public static ProductCategoryM getProductCategory(int headerId) {
        // The happy-set id is loaded from the AddProductCategoryM table and converted; every other
        // id comes from ProductCategoryM.
        if (happySetCategoryId.equals(headerId)) {
            return convertProductCategoryM(DatabaseManager.loadFirstById(AddProductCategoryM.class, headerId));
        }
        return DatabaseManager.loadFirstById(ProductCategoryM.class, headerId);
    }

    public static ProductCollections getProductCollections(String collectionCode) {
        return DatabaseManager.loadFirstById(ProductCollections.class, collectionCode);
    }

    public static ProductGroupInfo getProductGroupInfo(int id) {
        return DatabaseManager.loadFirstById(ProductGroupInfo.class, id);
    }

    public static String getSupervision() {
        return MyApplication.getContext().getResources().getString(R.string.menu_supervision);
    }
    /**
     * 更新日付を文字列で返却する。
     *
     * @return 更新日付文字列
     */
    public static String getUpdateDateString(String baseTime) {
        // The date comes from the stored product_update_date when it is non-empty, and from
        // baseTime otherwise. For English, the text must match "yyyy年MM月dd日" and is reformatted as
        // "MMM dd, yyyy" in English. Other languages insert it unchanged. A parse failure or an
        // empty value gives "".
        ProductAttributes attr = DatabaseManager.loadFirst(ProductAttributes.class);

        try {
            String time = (attr == null || TextUtils.isEmpty(attr.realmGet$product_update_date())) ? baseTime : attr.realmGet$product_update_date();
            if (!TextUtils.isEmpty(time)) {
                if(LanguageManager.INSTANCE.isEnglish()){
                    return String.format(MyApplication.getContext().getResources().getString(R.string.menu_detail_last_update), DateTime.parse(time, DateTimeFormat.forPattern("yyyy年MM月dd日")).toString("MMM dd, yyyy", Locale.ENGLISH));
                }
                return String.format(MyApplication.getContext().getResources().getString(R.string.menu_detail_last_update), time);
            }
        } catch (Exception e) {
            // ignore
        }

        return "";
    }
    /**
     * Allergen step. It fetches when the stored allergen timestamp is older or unset, or when the
     * fresh header has no masters. syncMenu copied the stored lists onto srcMenuHeader, so an
     * empty list here means nothing is stored yet. On success the masters are replaced if the
     * first header is non-null and the chain goes on with true. A failure ends the run with the
     * stored header.
     */
    private static void syncAllergenM(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        if(isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$allergens(), menuHeader.realmGet$modified_datetime().realmGet$allergens()) || srcMenuHeader.realmGet$allergen_m() == null || srcMenuHeader.realmGet$allergen_m().size() <= 0){
            ContentsManager.getAllergenM(new ApiResultCallback<List<MenuHeader>>() {
                @Override
                public void onSuccess(List<MenuHeader> response) {
                    if(response != null && !response.isEmpty() && response.get(0) != null){
                        srcMenuHeader.realmSet$allergen_m(response.get(0).realmGet$allergen_m());
                    }
                    runSyncNutrientM(srcMenuHeader, menuHeader, true);
                }

                @Override
                public void onFailure(Exception e) {
                    invokeFailure(menuHeader, e);
                }
            });
        }else{
            runSyncNutrientM(srcMenuHeader, menuHeader, doGetNextApi);
        }
    }
    /**
     * Annotation text step. It fetches when the text is older or missing, replaces it from a
     * non-null first header, and continues to product attributes; a failure ends the run.
     */
    private static void syncAnnotationText(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        if(isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$annotation_text(), menuHeader.realmGet$modified_datetime().realmGet$annotation_text()) || srcMenuHeader.realmGet$annotation_text() == null){
            ContentsManager.getAnnotationText(new ApiResultCallback<List<MenuHeader>>() {
                @Override
                public void onSuccess(List<MenuHeader> response) {
                    if(response != null && !response.isEmpty() && response.get(0) != null){
                        srcMenuHeader.realmSet$annotation_text(response.get(0).realmGet$annotation_text());
                    }
                    runSyncProductAttributes(srcMenuHeader, menuHeader, true);
                }

                @Override
                public void onFailure(Exception e) {
                    invokeFailure(menuHeader, e);
                }
            });
        }else{
            runSyncProductAttributes(srcMenuHeader, menuHeader, doGetNextApi);
        }
    }
    /**
     * First step of the chain. A failed banner request does not end the run: the chain continues
     * with the flag unchanged, so banner trouble never stops the menu sync.
     */
    private static void syncGenericMenuBanners(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        if(isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$generic_menu_banners(), menuHeader.realmGet$modified_datetime().realmGet$generic_menu_banners()) || srcMenuHeader.realmGet$app_menu_banners() == null || srcMenuHeader.realmGet$app_menu_banners().size() <= 0){
            ContentsManager.getGenericMenuBanners(new ApiResultCallback<List<MenuHeader>>() {
                @Override
                public void onSuccess(List<MenuHeader> response) {
                    if(response != null && !response.isEmpty() && response.get(0) != null){
                    srcMenuHeader.realmSet$app_menu_banners(response.get(0).realmGet$app_menu_banners());
                    }
                    runSyncMdsStoreMenuBanners(srcMenuHeader, menuHeader, true);
                }

                @Override
                public void onFailure(Exception e) {
                    runSyncMdsStoreMenuBanners(srcMenuHeader, menuHeader, doGetNextApi);
                }
            });
        }else{
            runSyncMdsStoreMenuBanners(srcMenuHeader, menuHeader, doGetNextApi);
        }
    }
    /**
     * Runs the happy-set fetch on a new plain thread rather than inside the chain.
     */
    private static void syncHappySet(final MenuHeader menuHeader) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                runSyncHappySetMain(menuHeader);
            }
        }).start();
    }
    /**
     * Fetches the news feed, turns the "HS" entries into a stored AddProductCategoryM in the
     * background, and then appends the stored category to the header. On success and on failure
     * alike, it ends through invokeFailure, which releases the permit and posts the header without
     * saving it.
     */
    private static void syncHappySetMain(final MenuHeader menuHeader) {
        ContentsManager.getMenuOfHappySet(null, new ApiResultCallback<List<News>>() {
            @Override
            public void onSuccess(List<News> newsList) {
                new TinyTask<List<News>, MenuHeader>(newsList) {

                    @Override
                    protected MenuHeader doInBackground(List<News> param) {
                        List<News> happySetNewsList = new ArrayList<>();
                        // Only news with placement code "HS" become happy-set menus; every other
                        // entry is logged as JSON and skipped.
                        for (News news : param) {
                            if ("HS".equals(news.getPlacementCode())) {
                                happySetNewsList.add(news);
                            } else {
                                Logger.error("~!APP(NewsOfHappySet)", "skip >> " + new Gson().toJson(news));
                            }
                        }
                        if (happySetNewsList.size() > 0) {
                            // Ensures the header's category list exists. The generated category
                            // itself is saved separately as an AddProductCategoryM and is not
                            // added here.
                            if (menuHeader.realmGet$product_category_m() == null) {
                                menuHeader.realmSet$product_category_m(new RealmList<>());
                            }
                            AddProductCategoryM productCategoryM = new AddProductCategoryM();
                            productCategoryM.realmSet$id(happySetCategoryId);
                            productCategoryM.realmSet$name(MyApplication.getContext().getResources().getString(R.string.menu_category_happy_set));
                            productCategoryM.realmSet$print_index(happySetCategoryIndex);
                            productCategoryM.realmSet$product_menu(new RealmList<>());
                            // index serves as both id and print_index, so three HS news entries
                            // become ids 0, 1 and 2 in feed order. The click-through URL is stored
                            // in img_url_l.
                            int index = 0;
                            for (News news : happySetNewsList) {
                                AddProductMenu productMenu = new AddProductMenu();
                                productMenu.realmSet$id(index);
                                productMenu.realmSet$item_type(ProductMenu.ItemType.HappySet);
                                productMenu.realmSet$print_index(index);
                                productMenu.realmSet$img_url_s(news.getImageUrl(null, null, false));
                                productMenu.realmSet$print_name(news.getTitle());
                                productMenu.realmSet$description(news.getDescription());
                                productMenu.realmSet$img_url_l(news.getClickThroughUrl());
                                productCategoryM.realmGet$product_menu().add(productMenu);
                                index++;
                            }
                            DatabaseManager.menuRefresh(productCategoryM);
                        } else {
                            DatabaseManager.menuRefresh((AddProductCategoryM) null);
                        }
                        return menuHeader;
                    }

                    @Override
                    protected void onPostExecute(MenuHeader result) {
                        // The task result is not used; updateMenuHeader reads the category back
                        // from storage.
                        updateMenuHeader(null);
                    }
                }.start();
            }

            @Override
            public void onFailure(Exception e) {
                updateMenuHeader(e);
            }

            // Loads the stored happy-set category, which after a failed fetch is whatever an
            // earlier run saved. It converts the category and appends it and its menus to the
            // header. It then reports through invokeFailure with e, which is null on success.
            private void updateMenuHeader(Exception e) {
                ProductCategoryM productCategoryM = convertAddProductCategory(DatabaseManager.loadFirst(AddProductCategoryM.class));
                if(productCategoryM != null) {
                    menuHeader.realmGet$product_category_m().add(productCategoryM);
                    for (ProductMenu productMenu:productCategoryM.realmGet$product_menu()) {
                        menuHeader.realmGet$product_menu().add(productMenu);
                    }
                }
                invokeFailure(menuHeader, e);
            }
        });
    }

    /**
     * Store banner step. On success, when both the response and the fresh header have no banners,
     * the chain continues with the flag unchanged. Otherwise the banners are replaced by the
     * response's and the chain continues with true. A response with no usable first header also
     * continues with true. A failure continues with the flag unchanged.
     */
    private static void syncMdsStoreMenuBanners(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        if(isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$mds_store_menu_banners(), menuHeader.realmGet$modified_datetime().realmGet$mds_store_menu_banners()) || srcMenuHeader.realmGet$mds_store_menu_banners() == null || srcMenuHeader.realmGet$mds_store_menu_banners().size() <= 0){
            ContentsManager.getMdsStoreMenuBanners(new ApiResultCallback<List<MenuHeader>>() {
                @Override
                public void onSuccess(List<MenuHeader> response) {
                    if(response != null && !response.isEmpty() && response.get(0) != null){
                        // Example: the response has no banners but the fresh header has two. The
                        // else branch then sets the fresh header's banners to the response's empty
                        // value and passes true.
                        if(((response.get(0).realmGet$mds_store_menu_banners() == null || response.get(0).realmGet$mds_store_menu_banners().isEmpty()) && (srcMenuHeader.realmGet$mds_store_menu_banners() == null || srcMenuHeader.realmGet$mds_store_menu_banners().isEmpty()))){
                            runSyncAllergenM(srcMenuHeader, menuHeader, doGetNextApi);
                        }else{
                            srcMenuHeader.realmSet$mds_store_menu_banners(response.get(0).realmGet$mds_store_menu_banners());
                            runSyncAllergenM(srcMenuHeader, menuHeader, true);
                        }
                    }else{
                        runSyncAllergenM(srcMenuHeader, menuHeader, true);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    runSyncAllergenM(srcMenuHeader, menuHeader, doGetNextApi);
                }
            });
        }else{
            runSyncAllergenM(srcMenuHeader, menuHeader, doGetNextApi);
        }
    }


    /**
     * Entry point of a sync. Permit acquisition and the stored-header load run in doInBackground,
     * and the server query starts in onPostExecute. The permit stays held until one of the chain's
     * end points releases it.
     */
    public static void syncMenu() {
        // 同期の為の排他処理
        new TinyTask<Void, MenuHeader>(null) {


            // Written in doInBackground and read in onPostExecute. volatile makes the written
            // value visible to the thread that reads it.
            private volatile boolean acquired;

            @Override
            protected MenuHeader doInBackground(Void param) {
                int c = 10;// 最大5秒 = 500ms * 10回
                // After ten failed attempts (about five seconds) the loop ends, and without a
                // permit this run is skipped. An interrupt still uses up one attempt,
                // because c is decremented before sleeping.
                while (c != 0) {
                    if (getCallMutex().tryAcquire()) {
                        acquired = true;
                        break;
                    } else {
                        try {
                            Logger.error("MenuJob", "syncMenu.doInBackground.wait...");
                            c--;
                            Thread.sleep(500L);
                        } catch (InterruptedException e) {
                        }
                    }
                }
                // The stored header is loaded even when no permit was obtained; onPostExecute then
                // discards it.
                return DatabaseManager.loadFirst(MenuHeader.class);
            }

            @Override
            protected void onPostExecute(MenuHeader menuHeader) {
                // Another sync still holds the permit.
                if (!acquired) {
                    return;
                }
                // With nothing stored yet, an empty header with a new ModifiedDatetime stands in.
                // Its dates are unset, so isOldData reports old and each step fetches.
                if (menuHeader == null) {
                    menuHeader = new MenuHeader();
                }
                if (menuHeader.realmGet$modified_datetime() == null) {
                    menuHeader.realmSet$modified_datetime(new ModifiedDatetime());
                }
                MenuHeader dstMenuHeader = menuHeader;

                // 更新があるか問い合わせる
                ContentsManager.getMenuLastUpdate(new ApiResultCallback<List<MenuHeader>>() {
                    @Override
                    public void onSuccess(List<MenuHeader> response) {
                        // The three freshness events are posted on every successful last-update
                        // response, before any menu work and whatever the chain does next.
                        EventBus.getDefault().post(new AnnounceUpdateEvent(SpCache.INSTANCE.checkFreshness(response, "announce_cache")));
                        EventBus.getDefault().post(new MDSAnnounceUpdateEvent(SpCache.INSTANCE.checkFreshness(response, "mds_announce_cache")));
                        EventBus.getDefault().post(new SplashUpdateEvent(SpCache.INSTANCE.checkFreshness(response, "splash_cache")));
                        try {
                            // The fresh header is the first response entry, whose
                            // modified_datetime holds the server update times, or an empty header.
                            // All stored lists are then copied onto it, so a step that skips keeps
                            // the stored data and a step that fetches replaces it.
                            MenuHeader menuHeader = response == null || response.isEmpty() ? new MenuHeader() : response.get(0);
                            if (menuHeader.realmGet$modified_datetime() == null) {
                                menuHeader.realmSet$modified_datetime(new ModifiedDatetime());
                            }

                            menuHeader.realmSet$allergen_m(dstMenuHeader.realmGet$allergen_m());
                            menuHeader.realmSet$nutrient_m(dstMenuHeader.realmGet$nutrient_m());
                            menuHeader.realmSet$product_category_m(dstMenuHeader.realmGet$product_category_m());
                            menuHeader.realmSet$product_group_info(dstMenuHeader.realmGet$product_group_info());
                            menuHeader.realmSet$product_menu(dstMenuHeader.realmGet$product_menu());
                            menuHeader.realmSet$annotation_text(dstMenuHeader.realmGet$annotation_text());
                            menuHeader.realmSet$product_collections(dstMenuHeader.realmGet$product_collections());
                            menuHeader.realmSet$product_choice(dstMenuHeader.realmGet$product_choice());
                            menuHeader.realmSet$common_product_attributes(dstMenuHeader.realmGet$common_product_attributes());
                            menuHeader.realmSet$app_menu_banners(dstMenuHeader.realmGet$app_menu_banners());
                            menuHeader.realmSet$mds_store_menu_banners(dstMenuHeader.realmGet$mds_store_menu_banners());
                            // The chain starts with false, so nothing is normalized or saved
                            // unless some step fetches.
                            runSyncGenericMenuBanners(menuHeader, dstMenuHeader, false);
                        } catch (Exception e) {
                            Logger.error("MenuJob", e.getMessage(), e);
                            invokeFailure(dstMenuHeader, e);
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // When the last-update request fails, the run ends with the stored header
                        // and the error.
                        invokeFailure(dstMenuHeader, e);
                    }
                });
            }
        }.start();
    }
    /**
     * Nutrient step. It fetches when the timestamp is older or unset or no masters are present,
     * replaces the masters from a non-null first header, and continues to collections; a failure
     * ends the run.
     */
    private static void syncNutrientM(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        if(isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$nutrients(), menuHeader.realmGet$modified_datetime().realmGet$nutrients()) || srcMenuHeader.realmGet$nutrient_m() == null || srcMenuHeader.realmGet$nutrient_m().size() <= 0){
            ContentsManager.getNutrientM(new ApiResultCallback<List<MenuHeader>>() {
                @Override
                public void onSuccess(List<MenuHeader> response) {
                    if(response != null && !response.isEmpty() && response.get(0) != null){
                        srcMenuHeader.realmSet$nutrient_m(response.get(0).realmGet$nutrient_m());
                    }
                    runSyncProductCollections(srcMenuHeader, menuHeader, true);
                }

                @Override
                public void onFailure(Exception e) {
                    invokeFailure(menuHeader, e);
                }
            });
        }else{
            runSyncProductCollections(srcMenuHeader, menuHeader, doGetNextApi);
        }
    }

    /**
     * Last step of the chain. Fetched attributes set the flag to true; otherwise the carried flag
     * decides whether invokeSuccess normalizes and saves srcMenuHeader.
     */
    private static void syncProductAttributes(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        if(isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$common_product_attributes(), menuHeader.realmGet$modified_datetime().realmGet$common_product_attributes()) || srcMenuHeader.realmGet$common_product_attributes() == null){
            ContentsManager.getProductAttributes(new ApiResultCallback<List<MenuHeader>>() {
                @Override
                public void onSuccess(List<MenuHeader> response) {
                    if(response != null && !response.isEmpty() && response.get(0) != null){
                        srcMenuHeader.realmSet$common_product_attributes(response.get(0).realmGet$common_product_attributes());
                    }
                    invokeSuccess(srcMenuHeader, true);
                }

                @Override
                public void onFailure(Exception e) {
                    invokeFailure(menuHeader, e);
                }
            });
        }else{
            invokeSuccess(srcMenuHeader, doGetNextApi);
        }
    }
    /**
     * Category master step. Only the timestamp decides here, so an empty category list does not
     * force a fetch. Both branches continue to group info.
     */
    private static void syncProductCategoryM(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        if(!isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$product_category_m(), menuHeader.realmGet$modified_datetime().realmGet$product_category_m())){
            runSyncProductGroupInfo(srcMenuHeader, menuHeader, doGetNextApi);
        }else{
            ContentsManager.getProductCategoryM(new ApiResultCallback<List<MenuHeader>>() {
                @Override
                public void onSuccess(List<MenuHeader> response) {
                    if(response != null && !response.isEmpty() && response.get(0) != null){
                        srcMenuHeader.realmSet$product_category_m(response.get(0).realmGet$product_category_m());
                    }
                    runSyncProductGroupInfo(srcMenuHeader, menuHeader, true);
                }

                @Override
                public void onFailure(Exception e) {
                    invokeFailure(menuHeader, e);
                }
            });
        }
    }
    private static void syncProductChoices(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        // The step is skipped only when the data is not older and stored choices exist. The stored
        // timestamp is then copied onto the fresh header, so the saved header keeps the time that
        // belongs to the data it holds.
        if (!isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$choices(),
                menuHeader.realmGet$modified_datetime().realmGet$choices())
                && srcMenuHeader.realmGet$product_choice() != null
                && srcMenuHeader.realmGet$product_choice().size() > 0) {
            srcMenuHeader.realmGet$modified_datetime()
                    .realmSet$choices(menuHeader.realmGet$modified_datetime().realmGet$choices());
            runSyncProductGroupInfo(srcMenuHeader, menuHeader, doGetNextApi);
            return;
        }
        // The request runs on the io scheduler, and the map that parses the body and reads
        // update_date runs there too. Results arrive on the main thread, and parse errors reach
        // onError.
        MopApi.INSTANCE.getService().getMenuProductChoices(ContentsManager.cmsUrl("https://www.restaurant.example/api/v1/choices.json"))
                .subscribeOn(Schedulers.io())
                .map(responseBody -> {
                    ProductChoicesBean productChoicesBean = getGson().fromJson(responseBody, new TypeToken<ProductChoicesBean>() {
                    }.getType());
                    return new Feed<>(productChoicesBean, feedUpdateDate(responseBody));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Feed<ProductChoicesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Feed<ProductChoicesBean> feed) {
                        ProductChoicesBean productChoicesBean = feed.body;
                        boolean hasFeedData = productChoicesBean != null
                                && productChoicesBean.getChoices() != null
                                && !productChoicesBean.getChoices().isEmpty();
                        // Choices are replaced only when the feed has at least one. Otherwise the
                        // stored choices stay and timestampForStoredFeed keeps their stored time.
                        if (hasFeedData) {
                            srcMenuHeader.realmSet$product_choice(productChoicesBean.getChoices());
                        }
                        srcMenuHeader.realmGet$modified_datetime()
                                .realmSet$choices(timestampForStoredFeed(
                                        hasFeedData,
                                        feed.updateDate,
                                        menuHeader.realmGet$modified_datetime().realmGet$choices()
                                ));
                        runSyncProductGroupInfo(srcMenuHeader, menuHeader, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The run ends with a new Exception; the received Throwable is not passed
                        // on.
                        invokeFailure(menuHeader, new Exception());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    private static void syncProductCollections(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        // Collections step, built like the choices step: it is skipped only when the data is not
        // older and stored collections exist, and in that case the stored timestamp is copied onto
        // the fresh header.
        if (!isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$collections(),
                menuHeader.realmGet$modified_datetime().realmGet$collections())
                && srcMenuHeader.realmGet$product_collections() != null
                && srcMenuHeader.realmGet$product_collections().size() > 0) {
            srcMenuHeader.realmGet$modified_datetime()
                    .realmSet$collections(menuHeader.realmGet$modified_datetime().realmGet$collections());
            runSyncProductChoices(srcMenuHeader, menuHeader, doGetNextApi);
            return;
        }
        // Fetch and parse run on the io scheduler, and delivery happens on the main thread, as in
        // the choices step.
        MopApi.INSTANCE.getService().getMenuProductCollections(ContentsManager.cmsUrl("https://www.restaurant.example/api/v1/collections.json"))
                .subscribeOn(Schedulers.io())
                .map(responseBody -> {
                    MenuProductCollections menuProductCollections = getGson().fromJson(responseBody, new TypeToken<MenuProductCollections>() {
                    }.getType());
                    return new Feed<>(menuProductCollections, feedUpdateDate(responseBody));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Feed<MenuProductCollections>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Feed<MenuProductCollections> feed) {
                        MenuProductCollections menuProductCollections = feed.body;
                        boolean hasFeedData = menuProductCollections != null
                                && menuProductCollections.realmGet$collections() != null
                                && !menuProductCollections.realmGet$collections().isEmpty();
                        // Collections are replaced only when the feed has at least one; the
                        // timestamp follows the same rule.
                        if (hasFeedData) {
                            srcMenuHeader.realmSet$product_collections(menuProductCollections.realmGet$collections());
                        }
                        srcMenuHeader.realmGet$modified_datetime()
                                .realmSet$collections(timestampForStoredFeed(
                                        hasFeedData,
                                        feed.updateDate,
                                        menuHeader.realmGet$modified_datetime().realmGet$collections()
                                ));
                        runSyncProductChoices(srcMenuHeader, menuHeader, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the choices step, a new Exception ends the run.
                        invokeFailure(menuHeader, new Exception());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Pairs the parsed body with the feed's update_date, so both travel from the io-thread map to
     * onNext.
     */
    private static final class Feed<T> {
        final T body;
        final Date updateDate;

        Feed(T body, Date updateDate) {
            this.body = body;
            this.updateDate = updateDate;
        }
    }

    /**
     * Example: with data, the feed date is used; without data, the stored date is kept. A feed
     * that has data but no update_date gives null, which isOldData treats as old on the next run.
     */
    static Date timestampForStoredFeed(boolean hasFeedData, Date feedUpdateDate, Date storedDate) {
        return hasFeedData ? feedUpdateDate : storedDate;
    }

    /**
     * Group info step. It fetches when the data is older or missing, replaces the groups from a
     * non-null first header, and continues to the product menu; a failure ends the run.
     */
    private static void syncProductGroupInfo(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        if(isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$product_group_info(), menuHeader.realmGet$modified_datetime().realmGet$product_group_info()) || srcMenuHeader.realmGet$product_group_info() == null || srcMenuHeader.realmGet$product_group_info().size() <= 0){
            ContentsManager.getProductGroupInfo(new ApiResultCallback<List<MenuHeader>>() {
                @Override
                public void onSuccess(List<MenuHeader> response) {
                    if(response != null && !response.isEmpty() && response.get(0) != null){
                        srcMenuHeader.realmSet$product_group_info(response.get(0).realmGet$product_group_info());
                    }
                    runSyncProductMenu(srcMenuHeader, menuHeader, true);
                }

                @Override
                public void onFailure(Exception e) {
                    invokeFailure(menuHeader, e);
                }
            });
        }else{
            runSyncProductMenu(srcMenuHeader, menuHeader, doGetNextApi);
        }
    }
    private static void syncProductMenu(final MenuHeader srcMenuHeader, final MenuHeader menuHeader, final boolean doGetNextApi) {
        // Product menu step. It fetches when the data is older or no menus are present, and
        // continues to annotation text; a failure ends the run.
        if(isOldData(srcMenuHeader.realmGet$modified_datetime().realmGet$product_menu(), menuHeader.realmGet$modified_datetime().realmGet$product_menu()) || srcMenuHeader.realmGet$product_menu() == null || srcMenuHeader.realmGet$product_menu().size() <= 0){
            ContentsManager.getProductMenu(new ApiResultCallback<List<MenuHeader>>() {
                @Override
                public void onSuccess(List<MenuHeader> response) {
                    // null/empty のときは前回値を維持する。
                    MenuHeader fetched = hasProductMenu(response) ? response.get(0) : null;
                    if (fetched != null) {
                        srcMenuHeader.realmSet$product_menu(fetched.realmGet$product_menu());
                    }
                    // Feed data was set only when fetched != null, so mirror that condition.
                    srcMenuHeader.realmGet$modified_datetime()
                            .realmSet$product_menu(timestampForStoredFeed(
                                    fetched != null,
                                    fetched != null ? fetched.realmGet$update_date() : null,
                                    menuHeader.realmGet$modified_datetime().realmGet$product_menu()
                            ));
                    // From here, the fresh header's product_menu timestamp matches the menu list
                    // it actually holds.
                    runSyncAnnotationText(srcMenuHeader, menuHeader, true);
                }

                @Override
                public void onFailure(Exception e) {
                    invokeFailure(menuHeader, e);
                }
            });
        }else{
            // When the step is skipped, the stored timestamp is copied onto the fresh header, as
            // in the collections and choices steps.
            srcMenuHeader.realmGet$modified_datetime().realmSet$product_menu(menuHeader.realmGet$modified_datetime().realmGet$product_menu());
            runSyncAnnotationText(srcMenuHeader, menuHeader, doGetNextApi);
        }
    }
}
