/*
 * Replacement of the order backend's per-store coupon files, for this build (the backend can't be had), from the
 * stores' data in OrderStores:
 *   GET {catRootUrl}/{storeId}/direct_sale_products.json   the catalogue products the store sells
 *   GET {catRootUrl}/{storeId}/counter_coupons.json        the counter coupons the store takes: those whose
 *                                                          products it all sells
 * Both answer {"productCodes": [...]}, as the app's DirectSaleProducts and CounterCoupons read them.
 */
package replacement.order;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class OrderCoupons {

    private static final Pattern FILE = Pattern.compile(".*/cat/([^/]+)/(direct_sale_products|counter_coupons)\\.json");

    /** The counter coupons: each coupon's code and the products it gives. */
    private static final Map<String, List<String>> COUNTER = new LinkedHashMap<>();

    static {
        COUNTER.put("3901", Arrays.asList("1010", "2010"));
        COUNTER.put("3902", Arrays.asList("3030"));
    }

    private OrderCoupons() {
    }

    /** The JSON for a GET of the path, or null where it names no coupon file of a known store. */
    static String get(String path) {
        Matcher m = FILE.matcher(path);
        OrderStores.Store store = m.matches() ? OrderStores.STORES.get(m.group(1)) : null;
        if (store == null) return null;
        JsonArray codes = new JsonArray();
        if (m.group(2).equals("direct_sale_products")) {
            for (OrderStores.Product p : OrderStores.CATALOG.values()) {
                if (!"CHOICE".equals(p.productClass) && store.sells(p.code)) codes.add(p.code);
            }
        } else {
            for (Map.Entry<String, List<String>> coupon : COUNTER.entrySet()) {
                if (coupon.getValue().stream().allMatch(store::sells)) codes.add(coupon.getKey());
            }
        }
        JsonObject o = new JsonObject();
        o.add("productCodes", codes);
        return o.toString();
    }
}
