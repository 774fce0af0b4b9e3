/*
 * Replacement of the order backend ("wmop/overflow") for this build: its stores and their menus.
 * The real backend can't be had; this part holds a few stores (hours, features, coordinates, order
 * limits) and each store's menu in memory, writes them as the directory, store, menu and product
 * JSON that the app's wmop/model classes read with Gson, the same stores as the CRM's venues
 * (venues, for the CRM replacement), and prices the order trees that the app
 * builds (McdOrderExt.createProduct) from the same menu.
 */
package replacement.order;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.ralnotra.android.wmop.model.proto.McdHist;
import jp.co.ralnotra.android.wmop.model.proto.McdOrder;

public final class OrderStores {

    /** Minutes from midnight, as McdDir.Interval holds them. */
    static final class Hours {
        final int start;
        final int end;

        Hours(int start, int end) {
            this.start = start;
            this.end = end;
        }

        boolean contains(int minute) {
            return start != end && minute >= start && minute < end;
        }
    }

    static final class Store {
        final String id;
        final String nameJa;
        final String nameEn;
        final String addressJa;
        final String addressEn;
        final String zipcode;
        final double latitude;
        final double longitude;
        final Hours weekdays;
        final Hours saturday;
        final Hours holiday;
        final Hours breakfast;
        final List<String> features;
        final boolean mopEnabled;
        final boolean deliveryEnabled;
        /** "1": the special price tier, every price 20 yen up. */
        final String priceTier;
        /** Products this store does not sell. */
        final List<String> outage;
        final int maxTotalPrice;
        final int maxQuantityOfEachTopProduct;

        Store(String id, String nameJa, String nameEn, String addressJa, String addressEn, String zipcode,
              double latitude, double longitude, Hours weekdays, Hours saturday, Hours holiday, Hours breakfast,
              List<String> features, boolean mopEnabled, boolean deliveryEnabled, String priceTier,
              List<String> outage, int maxTotalPrice, int maxQuantityOfEachTopProduct) {
            this.id = id;
            this.nameJa = nameJa;
            this.nameEn = nameEn;
            this.addressJa = addressJa;
            this.addressEn = addressEn;
            this.zipcode = zipcode;
            this.latitude = latitude;
            this.longitude = longitude;
            this.weekdays = weekdays;
            this.saturday = saturday;
            this.holiday = holiday;
            this.breakfast = breakfast;
            this.features = features;
            this.mopEnabled = mopEnabled;
            this.deliveryEnabled = deliveryEnabled;
            this.priceTier = priceTier;
            this.outage = outage;
            this.maxTotalPrice = maxTotalPrice;
            this.maxQuantityOfEachTopProduct = maxQuantityOfEachTopProduct;
        }

        /** Sundays count as holidays. */
        Hours hoursOn(LocalDate date) {
            DayOfWeek day = date.getDayOfWeek();
            if (day == DayOfWeek.SUNDAY) return holiday;
            if (day == DayOfWeek.SATURDAY) return saturday;
            return weekdays;
        }

        boolean isOpenAt(ZonedDateTime time) {
            return hoursOn(time.toLocalDate()).contains(time.getHour() * 60 + time.getMinute());
        }

        boolean sells(String code) {
            return CATALOG.containsKey(code) && !outage.contains(code);
        }

        int priceOf(Product product) {
            return product.price + ("1".equals(priceTier) && product.price > 0 ? 20 : 0);
        }
    }

    /** A choice, composition or add-on line of a product: the product it names and its extra charge. */
    static final class Component {
        final String productCode;
        final int price;
        final int defaultQuantity;

        Component(String productCode, int price, int defaultQuantity) {
            this.productCode = productCode;
            this.price = price;
            this.defaultQuantity = defaultQuantity;
        }
    }

    static final class Product {
        final String code;
        /** PRODUCT, VALUE_MEAL or CHOICE, as the app's ProductExt reads productClass. */
        final String productClass;
        final String nameJa;
        final String nameEn;
        final int price;
        final String kind;
        final List<Component> composition;
        final List<Component> choices;
        final List<Component> canAdds;

        Product(String code, String productClass, String nameJa, String nameEn, int price, String kind,
                List<Component> composition, List<Component> choices, List<Component> canAdds) {
            this.code = code;
            this.productClass = productClass;
            this.nameJa = nameJa;
            this.nameEn = nameEn;
            this.price = price;
            this.kind = kind;
            this.composition = composition;
            this.choices = choices;
            this.canAdds = canAdds;
        }

        Component component(String childCode) {
            for (List<Component> list : Arrays.asList(composition, choices, canAdds)) {
                for (Component c : list) {
                    if (c.productCode.equals(childCode)) return c;
                }
            }
            return null;
        }
    }

    /** A menu collection (the menu tab's category, its id the app's CollectionType code) and the products it lists. */
    static final class Category {
        final String id;
        final String nameJa;
        final String nameEn;
        final List<String> productCodes;

        Category(String id, String nameJa, String nameEn, List<String> productCodes) {
            this.id = id;
            this.nameJa = nameJa;
            this.nameEn = nameEn;
            this.productCodes = productCodes;
        }
    }

    /** The least total of a delivery order (yen). */
    static final int MDS_MIN_TOTAL_PRICE = 1500;
    static final Map<String, Product> CATALOG = new LinkedHashMap<>();
    static final List<Category> CATEGORIES = new ArrayList<>();
    static final Map<String, Store> STORES = new LinkedHashMap<>();

    private static final List<Component> NONE = new ArrayList<>();

    private static void product(String code, String productClass, String ja, String en, int price, String kind,
                                List<Component> composition, List<Component> choices, List<Component> canAdds) {
        CATALOG.put(code, new Product(code, productClass, ja, en, price, kind, composition, choices, canAdds));
    }

    private static void store(Store store) {
        STORES.put(store.id, store);
    }

    static {
        product("1010", "PRODUCT", "ハンバーガー", "Hamburger", 170, "burger", NONE, NONE,
                Arrays.asList(new Component("8010", 60, 0)));
        product("1020", "PRODUCT", "チーズバーガー", "Cheeseburger", 200, "burger", NONE, NONE,
                Arrays.asList(new Component("8010", 60, 0)));
        product("1030", "PRODUCT", "ダブルバーガー", "Double burger", 420, "burger", NONE, NONE, NONE);
        product("2010", "PRODUCT", "フライドポテト M", "Fries M", 330, "side", NONE, NONE, NONE);
        product("2020", "PRODUCT", "サラダ", "Side salad", 290, "side", NONE, NONE, NONE);
        product("3010", "PRODUCT", "コーラ M", "Cola M", 250, "drink", NONE, NONE, NONE);
        product("3020", "PRODUCT", "オレンジジュース M", "Orange juice M", 250, "drink", NONE, NONE, NONE);
        product("3030", "PRODUCT", "カフェラテ M", "Cafe latte M", 310, "drink", NONE, NONE, NONE);
        product("8010", "PRODUCT", "チーズ追加", "Extra cheese", 60, "topping", NONE, NONE, NONE);
        // choice groups of the sets, their picks as their composition: the charge is what a pick costs on top of
        // the set price, the pick of default quantity 1 the one the set comes with
        product("9010", "CHOICE", "サイドを選ぶ", "Choose a side", 0, "choice",
                Arrays.asList(new Component("2010", 0, 1), new Component("2020", 0, 0)), NONE, NONE);
        product("9020", "CHOICE", "ドリンクを選ぶ", "Choose a drink", 0, "choice",
                Arrays.asList(new Component("3010", 0, 1), new Component("3020", 0, 0),
                        new Component("3030", 60, 0)), NONE, NONE);
        product("5010", "VALUE_MEAL", "ハンバーガーセット", "Hamburger meal", 590, "set",
                Arrays.asList(new Component("1010", 0, 1)),
                Arrays.asList(new Component("9010", 0, 1), new Component("9020", 0, 1)), NONE);
        product("5020", "VALUE_MEAL", "ダブルバーガーセット", "Double burger meal", 790, "set",
                Arrays.asList(new Component("1030", 0, 1)),
                Arrays.asList(new Component("9010", 0, 1), new Component("9020", 0, 1)), NONE);

        // ids: the app's CollectionType numbers (a la carte, value sets, sides, beverages)
        CATEGORIES.add(new Category("2", "バーガー", "Burgers", Arrays.asList("1010", "1020", "1030")));
        CATEGORIES.add(new Category("3", "セット", "Meals", Arrays.asList("5010", "5020")));
        CATEGORIES.add(new Category("4", "サイド", "Sides", Arrays.asList("2010", "2020")));
        CATEGORIES.add(new Category("5", "ドリンク", "Drinks", Arrays.asList("3010", "3020", "3030")));

        store(new Store("13001", "東京駅前店", "Tokyo Station", "東京都千代田区丸の内1-1", "1-1 Marunouchi, Chiyoda, Tokyo",
                "100-0005", 35.6812, 139.7671, new Hours(0, 1440), new Hours(0, 1440), new Hours(0, 1440),
                new Hours(300, 630), Arrays.asList("free_wifi", "open_24_hours", "breakfast", "mop", "mds"),
                true, true, "1", new ArrayList<String>(), 10000, 10));
        store(new Store("13002", "渋谷駅前店", "Shibuya Station", "東京都渋谷区道玄坂2-1", "2-1 Dogenzaka, Shibuya, Tokyo",
                "150-0043", 35.6580, 139.7016, new Hours(420, 1380), new Hours(420, 1440), new Hours(480, 1320),
                new Hours(420, 630), Arrays.asList("free_wifi", "more_than_100_seats", "breakfast", "mc_cafe", "mop"),
                true, false, "0", Arrays.asList("2020"), 8000, 5));
        store(new Store("27001", "梅田店", "Umeda", "大阪府大阪市北区梅田3-1", "3-1 Umeda, Kita, Osaka",
                "530-0001", 34.7025, 135.4959, new Hours(360, 1440), new Hours(360, 1440), new Hours(360, 1440),
                new Hours(360, 630), Arrays.asList("drive_through", "parking", "playground", "mop", "mds"),
                true, true, "0", Arrays.asList("3030"), 10000, 10));
    }

    static ZonedDateTime now() {
        return ZonedDateTime.now(ZoneId.systemDefault());
    }

    // ---- JSON, under the field names of the app's Gson models (wmop/model) ----

    private static JsonObject translation(String ja, String en) {
        JsonObject t = new JsonObject();
        t.addProperty("ja", ja);
        t.addProperty("en", en);
        return t;
    }

    private static JsonObject interval(Hours h) {
        JsonObject i = new JsonObject();
        i.addProperty("start", h.start);
        i.addProperty("end", h.end);
        return i;
    }

    /** Hours by date (yyyy-MM-dd) for today and the next seven days, as BusinessHours reads them. */
    private static JsonObject businessHours(Store store, boolean breakfast) {
        JsonObject byDate = new JsonObject();
        LocalDate today = now().toLocalDate();
        for (int i = 0; i <= 7; i++) {
            LocalDate date = today.plusDays(i);
            byDate.add(date.toString(), interval(breakfast ? store.breakfast : store.hoursOn(date)));
        }
        JsonObject hours = new JsonObject();
        hours.add("businessHours", byDate);
        hours.addProperty("updatedAt", today.toString());
        return hours;
    }

    private static JsonObject serviceHours(Store store) {
        JsonObject s = new JsonObject();
        s.add("weekdays", interval(store.weekdays));
        s.add("saturday", interval(store.saturday));
        s.add("holiday", interval(store.holiday));
        return s;
    }

    private static JsonObject api(String root) {
        JsonObject api = new JsonObject();
        api.addProperty("catRootUrl", root + "cat");
        api.addProperty("ordRootUrl", root + "ord");
        api.addProperty("resvRootUrl", root + "resv");
        api.addProperty("tidRootUrl", root + "tid");
        return api;
    }

    /** One directory store; every per-store root points back at this server. */
    static JsonObject storeJson(Store store, String root) {
        JsonObject s = new JsonObject();
        s.addProperty("id", store.id);
        s.addProperty("storeCode", store.id);
        s.addProperty("name", store.nameJa);
        s.add("tName", translation(store.nameJa, store.nameEn));
        s.addProperty("address", store.addressJa);
        s.add("tAddress", translation(store.addressJa, store.addressEn));
        s.addProperty("zipcode", store.zipcode);
        s.addProperty("postalCode", store.zipcode);
        s.addProperty("latitude", store.latitude);
        s.addProperty("longitude", store.longitude);
        s.add("api", api(root));
        JsonObject images = new JsonObject();
        for (String kind : new String[]{"thumbnail", "banner_img"}) {
            JsonObject packet = new JsonObject();
            packet.addProperty("url", root + "img/" + kind + "/" + store.id + ".png");
            JsonObject image = new JsonObject();
            image.add("imagePacket", packet);
            images.add(kind, image);
        }
        s.add("images", images);
        s.add("openingHours", businessHours(store, false));
        s.add("breakfastHours", businessHours(store, true));
        JsonArray days = new JsonArray();
        days.add(businessHours(store, false));
        s.add("businessHours", days);
        s.add("card", new JsonArray());
        s.addProperty("foeStatus", "NORMAL");
        s.addProperty("isEnabled", true);
        s.addProperty("mopEnabled", store.mopEnabled);
        s.addProperty("mopAvailable", store.mopEnabled);
        s.addProperty("isMopPickUpEnabled", store.mopEnabled);
        s.addProperty("mcDeliveryEnabled", store.deliveryEnabled);
        s.addProperty("isMcDeliveryEnabled", store.deliveryEnabled);
        s.add("details", details(store));
        JsonObject common = new JsonObject();
        common.addProperty("maxTotalPrice", store.maxTotalPrice);
        common.addProperty("maxQuantityOfEachTopProduct", store.maxQuantityOfEachTopProduct);
        JsonObject mop = new JsonObject();
        mop.add("commonOrderConfig", common);
        s.add("mopOrderConfig", mop);
        JsonObject method = new JsonObject();
        s.add("deliveryMethod", method);
        if (store.mopEnabled) {
            // a mobile order is taken at the counter, to eat in or take out, in the store's hours
            JsonObject counter = new JsonObject();
            counter.addProperty("is_supported", true);
            counter.add("business_hours", businessHours(store, false));
            method.add("eat_in", counter);
            method.add("take_out", counter);
        }
        if (store.deliveryEnabled) {
            // delivery: the store's hours, a fee, scheduled orders taken
            JsonObject mcDelivery = new JsonObject();
            mcDelivery.addProperty("is_supported", true);
            mcDelivery.add("business_hours", businessHours(store, false));
            method.add("mc_delivery", mcDelivery);
            // a delivery order's least total, by date
            JsonObject mdsCommon = common.deepCopy();
            JsonObject limits = new JsonObject();
            for (int i = 0; i <= 7; i++) {
                JsonObject day = new JsonObject();
                day.addProperty("breakfastMinTotalPrice", MDS_MIN_TOTAL_PRICE);
                day.addProperty("regularMinTotalPrice", MDS_MIN_TOTAL_PRICE);
                limits.add(now().toLocalDate().plusDays(i).toString(), day);
            }
            mdsCommon.add("dayLimitations", limits);
            JsonObject mds = new JsonObject();
            mds.add("commonOrderConfig", mdsCommon);
            mds.addProperty("deliveryFee", 300);
            mds.addProperty("scheduledOrderEnabled", true);
            s.add("mcDeliveryOrderConfig", mds);
        }
        return s;
    }

    private static JsonObject details(Store store) {
        JsonObject features = new JsonObject();
        JsonArray managed = new JsonArray();
        for (String f : store.features) {
            managed.add(f);
            features.addProperty(camel(f), true);
        }
        features.add("service_managed", managed);
        JsonObject d = new JsonObject();
        d.add("features", features);
        d.addProperty("id", store.id);
        d.addProperty("name", store.nameJa);
        d.addProperty("priceTier", store.priceTier);
        d.add("restaurantServiceHours", serviceHours(store));
        JsonObject breakfast = new JsonObject();
        breakfast.add("allDays", interval(store.breakfast));
        d.add("breakfastServiceHours", breakfast);
        return d;
    }

    private static String camel(String snake) {
        StringBuilder b = new StringBuilder();
        boolean up = false;
        for (char c : snake.toCharArray()) {
            if (c == '_') {
                up = true;
            } else {
                b.append(up ? Character.toUpperCase(c) : c);
                up = false;
            }
        }
        return b.toString();
    }

    /** The directory: the store finder's stores, or only those that deliver. */
    static JsonObject dirJson(String root, boolean delivery) {
        JsonArray stores = new JsonArray();
        for (Store store : STORES.values()) {
            if (!delivery || store.deliveryEnabled) stores.add(storeJson(store, root));
        }
        JsonObject dir = new JsonObject();
        dir.add("stores", stores);
        return dir;
    }

    /** The store features as the CRM's venues name them (the app's Store.FeatureType). */
    private static final Map<String, String> VENUE_FEATURES = Map.of("free_wifi", "FREE_WIFI",
            "drive_through", "DRIVETHR", "more_than_100_seats", "SEATS_100S", "breakfast", "BF", "mc_cafe", "MCCAFE",
            "playground", "PLAYLAND", "parking", "PARK", "mop", "MOP", "mds", "MDS");

    private static JsonObject venueHours(String day, Hours h) {
        JsonObject o = new JsonObject();
        o.addProperty("day", day);
        o.addProperty("start", String.format(Locale.US, "%02d:%02d", h.start / 60, h.start % 60));
        o.addProperty("end", String.format(Locale.US, "%02d:%02d", h.end / 60, h.end % 60));
        return o;
    }

    /**
     * The stores as the CRM's venues (the SDK's Venue), from offset on, at most limit of them: the hours in store
     * (and at the drive-through, where there is one) of weekdays, Saturdays and holidays, and breakfast's.
     */
    public static JsonArray venues(int offset, int limit) {
        JsonArray venues = new JsonArray();
        for (Store store : new ArrayList<>(STORES.values()).subList(Math.min(offset, STORES.size()),
                Math.min(offset + limit, STORES.size()))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", Integer.parseInt(store.id));
            v.addProperty("externalId", store.id);
            v.addProperty("name", store.nameJa);
            v.addProperty("address", store.addressJa);
            v.addProperty("postCode", store.zipcode);
            v.addProperty("latitude", store.latitude);
            v.addProperty("longitude", store.longitude);
            JsonArray hours = new JsonArray();
            for (String place : store.features.contains("drive_through") ? new String[]{"IS", "DT"} : new String[]{"IS"}) {
                hours.add(venueHours("TIME_" + place + "_WD", store.weekdays));
                hours.add(venueHours("TIME_" + place + "_ST", store.saturday));
                hours.add(venueHours("TIME_" + place + "_HD", store.holiday));
            }
            hours.add(venueHours("TIME_BF", store.breakfast));
            v.add("openHours", hours);
            JsonArray features = new JsonArray();
            for (String f : store.features) {
                if (VENUE_FEATURES.containsKey(f)) features.add(VENUE_FEATURES.get(f));
            }
            v.add("features", features);
            venues.add(v);
        }
        return venues;
    }

    /** {catRootUrl}/{storeId}.json: the store with its daypart abilities for today. */
    static JsonObject apiStoreJson(Store store, String root) {
        JsonObject ability = new JsonObject();
        JsonArray breakfast = new JsonArray();
        breakfast.add(interval(store.breakfast));
        JsonArray regular = new JsonArray();
        Hours today = store.hoursOn(now().toLocalDate());
        regular.add(interval(new Hours(Math.max(today.start, store.breakfast.end), today.end)));
        ability.add("breakfastCheckoutable", breakfast);
        ability.add("breakfastCheckinable", breakfast);
        ability.add("regularCheckoutable", regular);
        ability.add("regularCheckinable", regular);
        JsonObject abilities = new JsonObject();
        abilities.add(now().toLocalDate().toString(), ability);
        JsonObject s = new JsonObject();
        s.add("store", storeJson(store, root));
        s.add("mopDaypartAbilities", abilities);
        if (store.deliveryEnabled) s.add("mcDeliveryDaypartAbilities", abilities);
        return s;
    }

    private static JsonObject nullPrice(int price) {
        JsonObject p = new JsonObject();
        p.addProperty("price", price);
        p.addProperty("valid", true);
        return p;
    }

    private static JsonArray components(Store store, List<Component> list) {
        JsonArray a = new JsonArray();
        for (Component c : list) {
            if (!store.sells(c.productCode)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("productCode", c.productCode);
            o.addProperty("minQuantity", 0);
            o.addProperty("maxQuantity", Math.max(1, c.defaultQuantity));
            o.addProperty("defaultQuantity", c.defaultQuantity);
            o.addProperty("isDefault", c.defaultQuantity > 0);
            o.add("price", nullPrice(c.price));
            o.add("prePrice", nullPrice(c.price));
            // a choice group names the pick the set comes with, which the app shows first and prices the others against
            Product group = CATALOG.get(c.productCode);
            for (Component pick : group == null ? NONE : group.composition) {
                if ("CHOICE".equals(group.productClass) && pick.defaultQuantity > 0 && store.sells(pick.productCode)) {
                    o.addProperty("defaultProduct", pick.productCode);
                    o.addProperty("referenceProduct", pick.productCode);
                }
            }
            a.add(o);
        }
        return a;
    }

    static JsonObject productJson(Store store, Product p) {
        JsonObject o = new JsonObject();
        o.addProperty("productCode", p.code);
        o.addProperty("productClass", p.productClass);
        // one price for the counter, the app and delivery
        for (String field : new String[]{"price", "prePrice", "deliveryPrice", "deliveryPrePrice"}) {
            o.add(field, nullPrice(store.priceOf(p)));
        }
        o.add("composition", components(store, p.composition));
        o.add("choices", components(store, p.choices));
        o.add("canAdds", components(store, p.canAdds));
        return o;
    }

    private static JsonObject groupProductJson(Store store, Product p, String root) {
        JsonObject o = new JsonObject();
        o.addProperty("productCode", p.code);
        o.addProperty("price", String.valueOf(store.priceOf(p)));
        o.addProperty("kind", p.kind);
        o.add("tName", translation(p.nameJa, p.nameEn));
        JsonObject image = new JsonObject();
        for (String size : new String[] {"small", "middle", "large"}) {
            image.addProperty(size, root + "img/" + p.kind + "/" + p.code + "_" + size + ".png");
        }
        o.add("image", image);
        o.addProperty("isCoupon", false);
        return o;
    }

    /** {catRootUrl}/{storeId}/menu.json: what this store sells, at its prices, by collection. */
    static JsonObject menuJson(Store store, String root) {
        JsonObject products = new JsonObject();
        JsonObject groupProducts = new JsonObject();
        for (Product p : CATALOG.values()) {
            if (!store.sells(p.code)) continue;
            products.add(p.code, productJson(store, p));
            groupProducts.add(p.code, groupProductJson(store, p, root));
        }
        JsonArray collections = new JsonArray();
        for (Category c : CATEGORIES) {
            JsonArray codes = new JsonArray();
            for (String code : c.productCodes) {
                if (store.sells(code)) codes.add(code);
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("collectionId", c.id);
            o.add("tName", translation(c.nameJa, c.nameEn));
            o.add("productCodes", codes);
            collections.add(o);
        }
        // when each product shows and can be ordered, by date: the catalogue has no day-part limits, so all day
        JsonArray allDay = new JsonArray();
        JsonObject window = new JsonObject();
        window.addProperty("start", 0);
        window.addProperty("end", 24 * 60);
        allDay.add(window);
        JsonObject abilities = new JsonObject();
        for (String code : products.keySet()) {
            JsonObject a = new JsonObject();
            a.addProperty("productCode", code);
            a.add("visible", allDay);
            a.add("checkoutable", allDay);
            a.add("checkinable", allDay);
            abilities.add(code, a);
        }
        JsonObject limitedAbility = new JsonObject();
        LocalDate today = now().toLocalDate();
        for (int i = -1; i <= 7; i++) {
            JsonObject day = new JsonObject();
            day.add("ability", abilities);
            limitedAbility.add(today.plusDays(i).toString(), day);
        }
        JsonObject groupMenu = new JsonObject();
        groupMenu.add("products", groupProducts);
        JsonObject menu = new JsonObject();
        menu.add("limitedAbility", limitedAbility);
        menu.add("products", products);
        menu.add("groupMenu", groupMenu);
        menu.add("collections", collections);
        return menu;
    }

    /** {catRootUrl}/{storeId}/products/{code}.json: the product and the products its lines name. */
    static JsonObject productDetailJson(Store store, Product p) {
        JsonObject components = new JsonObject();
        addComponents(store, p, components);
        JsonObject o = new JsonObject();
        o.add("product", productJson(store, p));
        o.add("componentProducts", components);
        return o;
    }

    private static void addComponents(Store store, Product p, JsonObject into) {
        for (List<Component> list : Arrays.asList(p.composition, p.choices, p.canAdds)) {
            for (Component c : list) {
                Product child = CATALOG.get(c.productCode);
                if (child == null || !store.sells(child.code) || into.has(child.code)) continue;
                into.add(child.code, productJson(store, child));
                addComponents(store, child, into);
            }
        }
    }

    /** {catRootUrl}/{storeId}/product_outage.json: the codes of the catalogue this store lacks. */
    static JsonObject outageJson(Store store) {
        JsonArray codes = new JsonArray();
        for (String code : store.outage) codes.add(code);
        JsonObject o = new JsonObject();
        o.add("productCodes", codes);
        return o;
    }

    // ---- prices of the app's order trees ----

    /**
     * The price of one unit of an order product: a top product costs its menu price, a line under
     * it costs the extra charge its parent's menu gives for it; a CHOICE node's pick costs what the
 * choice group charges for it.
     * Throws IllegalArgumentException for a code the store does not sell or that its parent does not
     * offer.
     */
    static int unitPrice(Store store, McdOrder.OrderProduct node, Product parent) {
        // grill lines (take out the pickles, ...) change how it is made, not what it costs
        if (node.getType() == McdOrder.OrderProduct.Type.GRILL) return 0;
        Product product = CATALOG.get(node.getProductCode());
        if (product == null || !store.sells(product.code)) {
            throw new IllegalArgumentException("product " + node.getProductCode() + " is not sold at " + store.id);
        }
        int price;
        if (parent == null) {
            price = store.priceOf(product);
        } else {
            Component line = parent.component(product.code);
            if (line == null) {
                throw new IllegalArgumentException("product " + product.code + " is no option of " + parent.code);
            }
            price = line.price;
        }
        for (McdOrder.OrderProduct child : node.getProductsList()) {
            price += unitPrice(store, child, product) * Math.max(1, child.getQuantity());
        }
        return price;
    }

    /** An order line as the history shows it: the product with its unit price, and its picks. */
    static McdHist.HistoryOrderProduct historyProduct(McdOrder.OrderProduct line) {
        McdHist.HistoryOrderProduct.Builder b = McdHist.HistoryOrderProduct.newBuilder()
                .setAttrs(attributes(line.getProductCode(), line.getQuantity(), line.getUnitPrice()));
        addPicks(line, CATALOG.get(line.getProductCode()), b);
        return b.build();
    }

    private static void addPicks(McdOrder.OrderProduct node, Product product, McdHist.HistoryOrderProduct.Builder into) {
        for (McdOrder.OrderProduct child : node.getProductsList()) {
            if (child.getType() == McdOrder.OrderProduct.Type.GRILL) continue;
            Product childProduct = CATALOG.get(child.getProductCode());
            if (child.getType() != McdOrder.OrderProduct.Type.CHOICE) {
                Component line = product == null ? null : product.component(child.getProductCode());
                into.addSubProducts(McdHist.HistoryOrderSubProduct.newBuilder().setAttrs(
                        attributes(child.getProductCode(), Math.max(1, child.getQuantity()), line == null ? 0 : line.price)));
            }
            addPicks(child, childProduct, into);
        }
    }

    private static McdHist.HistoryOrderProductAttributes attributes(String code, int quantity, int unitPrice) {
        Product product = CATALOG.get(code);
        return McdHist.HistoryOrderProductAttributes.newBuilder()
                .setProductCode(code)
                .setName(product == null ? code : product.nameJa)
                .setQuantity(quantity)
                .setUnitPrice(unitPrice)
                .build();
    }
}
