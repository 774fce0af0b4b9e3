// Replacement of the CLR service (the coupon offers and in-store coupon carts behind CLRService, base URL
// Endpoint.clrService) for this build, which can't be had: a small HTTP server on loopback that holds the offers and
// each consumer's carts in memory and answers the app's calls:
//   POST offers/search, GET offers/{id}                       the offers, with their state for the caller now
//   GET carts, POST carts/add-reservations                    the caller's carts; a coupon goes into its open cart
//   DELETE carts/{id}, DELETE carts/{cartId}/reservations/{id}
//   POST carts/{cartId}/request-scan-code                     locks the cart and gives the code the till scans
// The caller is the subject of the CRM access token ("Authorization: Bearer <jwt>"); carts need a consumer's token.
// scan(token) is the till's side: it redeems the cart that the code belongs to. The system property "endpoint.clr"
// (Endpoint.CLR_PROPERTY) points the app at this server.
package replacement.clr;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_CONFLICT;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import replacement.Loopback;

public final class ClrServer {

    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** An offer of the catalogue: id, title, daypart tags, product codes (the order server's catalogue), price text and colour, uses per consumer. */
    private static final Object[][] OFFERS = {
            {"101", "Cheeseburger 100 yen off", new String[] {"lunch", "dinner"}, new String[] {"1020"}, "¥200", "Silver", 0},
            {"102", "Morning set", new String[] {"breakfast"}, new String[] {"1010", "3030"}, "¥350", "Silver", 0},
            {"103", "Fries L at M price", new String[] {"lunch", "dinner"}, new String[] {"2010"}, "¥280", "Gold", 1},
    };

    private static HttpServer server;
    private static String root;

    private static final Map<String, Cart> carts = new LinkedHashMap<>();
    /** Redemptions of each offer by each consumer: "consumer/offer" to count. */
    private static final Map<String, Integer> redeemed = new LinkedHashMap<>();

    private static final class Cart {
        final String id = UUID.randomUUID().toString();
        final String consumer;
        final String venueId;
        final Instant expires = Instant.now().plusSeconds(30 * 60);
        String state = "Open";
        String token;
        final Map<String, String> reservations = new LinkedHashMap<>(); // reservation id to offer id

        Cart(String consumer, String venueId) {
            this.consumer = consumer;
            this.venueId = venueId;
        }
    }

    /** A refused call: the HTTP status and the failure code the app's CLRError carries as its type. */
    private static final class Refused extends Exception {
        final int status;

        Refused(int status, String type, String detail) {
            super(type + "\n" + detail);
            this.status = status;
        }
    }

    private ClrServer() {
    }

    /** Starts the server once per process and returns its root URL, the value for "endpoint.clr". */
    public static synchronized String start() throws IOException {
        if (server == null) {
            server = Loopback.serve("clr-server", ClrServer::handle);
            root = Loopback.root(server) + "/";
        }
        return root;
    }

    /** The till scans the code: the locked cart it belongs to is redeemed and each of its offers counts as used. */
    public static synchronized boolean scan(String token) {
        for (Cart cart : carts.values()) {
            if ("Locked".equals(cart.state) && token.equals(cart.token)) {
                cart.state = "Closed";
                cart.reservations.values().forEach(offer -> redeemed.merge(cart.consumer + "/" + offer, 1, Integer::sum));
                return true;
            }
        }
        return false;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String type = "application/json; charset=utf-8";
        try {
            String method = exchange.getRequestMethod();
            String[] path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "").split("/");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement answer;
            synchronized (ClrServer.class) {
                answer = answer(exchange, method, path, body.isEmpty() ? new JsonObject() : JsonParser.parseString(body));
            }
            send(exchange, HTTP_OK, type, answer == null ? "" : answer.toString());
        } catch (Refused refused) {
            String[] parts = refused.getMessage().split("\n", 2);
            JsonObject error = new JsonObject();
            error.addProperty("type", parts[0]);
            error.addProperty("title", parts[1]);
            error.addProperty("status", refused.status);
            error.addProperty("detail", parts[1]);
            send(exchange, refused.status, type, error.toString());
        } catch (RuntimeException e) {
            send(exchange, HTTP_BAD_REQUEST, "text/plain", String.valueOf(e));
        }
    }

    private static JsonElement answer(HttpExchange exchange, String method, String[] path, JsonElement body) throws Refused {
        String caller = caller(exchange);
        String route = method + " " + path[0] + " " + path.length;
        if (route.equals("POST offers 2") && path[1].equals("search")) {
            JsonObject result = new JsonObject();
            JsonArray offers = new JsonArray();
            for (Object[] offer : OFFERS) offers.add(offer(offer, caller));
            result.add("offers", offers);
            result.add("venues", new JsonArray());
            return result;
        }
        if (route.equals("GET offers 2")) {
            return offer(find(path[1]), caller);
        }
        if (route.equals("GET carts 1")) {
            JsonArray list = new JsonArray();
            boolean all = "true".equals(query(exchange, "includeInactive"));
            for (Cart cart : carts.values()) {
                if (cart.consumer.equals(caller) && (all || cart.state.equals("Open") || cart.state.equals("Locked"))) {
                    list.add(cart(cart));
                }
            }
            return list;
        }
        if (route.equals("POST carts 2") && path[1].equals("add-reservations")) {
            return reserve(consumer(caller), body.getAsJsonObject());
        }
        if (route.equals("DELETE carts 2")) {
            carts.remove(cart(consumer(caller), path[1]).id);
            return null;
        }
        if (route.equals("DELETE carts 4") && path[2].equals("reservations")) {
            if (openCart(consumer(caller), path[1]).reservations.remove(path[3]) == null) {
                throw new Refused(HTTP_NOT_FOUND, "OfferService.Cart.ReservationNotFound", "No reservation " + path[3]);
            }
            return null;
        }
        if (route.equals("POST carts 3") && path[2].equals("request-scan-code")) {
            Cart cart = cart(consumer(caller), path[1]);
            if (cart.state.equals("Closed")) throw new Refused(HTTP_CONFLICT, "cartIsRedeemed", "The cart is redeemed");
            if (cart.reservations.isEmpty()) throw new Refused(HTTP_CONFLICT, "OfferService.Cart.CartItemsInvalid", "The cart is empty");
            cart.state = "Locked";
            cart.token = String.valueOf(100_000_000_000L + (long) (Math.random() * 899_999_999_999L));
            JsonObject code = new JsonObject();
            code.addProperty("token", cart.token);
            code.addProperty("expiration", cart.expires.toString());
            return code;
        }
        throw new Refused(HTTP_NOT_FOUND, "Other", "No route " + method + " " + String.join("/", path));
    }

    /** A coupon goes into the caller's open cart (made on the first one); each offer once, while the consumer may use it. */
    private static JsonObject reserve(String consumer, JsonObject request) throws Refused {
        JsonObject item = request.getAsJsonObject("reservation");
        Object[] offer = find(item.get("itemId").getAsString());
        if (remaining(offer, consumer) == 0) {
            throw new Refused(HTTP_BAD_REQUEST, "OfferService.Cart.InvalidReservation", "The offer is used up");
        }
        Cart cart = null;
        for (Cart each : carts.values()) {
            if (each.consumer.equals(consumer) && each.state.equals("Open")) cart = each;
        }
        if (cart == null) {
            cart = new Cart(consumer, request.get("externalVenueId").getAsString());
            carts.put(cart.id, cart);
        }
        if (cart.reservations.containsValue(offer[0])) {
            throw new Refused(HTTP_CONFLICT, "OfferService.Cart.ReservationAlreadyExists", "The offer is in the cart");
        }
        String id = UUID.randomUUID().toString();
        cart.reservations.put(id, (String) offer[0]);
        return reservation(cart, id);
    }

    private static JsonObject offer(Object[] offer, String caller) {
        LocalDateTime now = LocalDateTime.now();
        JsonObject display = new JsonObject();
        display.addProperty("typeText", (String) offer[4]);
        display.addProperty("offerTypeColor", (String) offer[5]);
        display.addProperty("productCode", Integer.parseInt(((String[]) offer[3])[0]));
        display.add("productCodes", array((String[]) offer[3]));
        display.add("tags", array((String[]) offer[2]));
        display.addProperty("showStamp", false);
        display.addProperty("description", offer[1] + ": show the code at the counter.");
        JsonObject o = new JsonObject();
        o.addProperty("id", (String) offer[0]);
        o.addProperty("title", (String) offer[1]);
        JsonObject category = new JsonObject();
        category.addProperty("id", 1);
        category.addProperty("name", "Coupons");
        o.add("category", category);
        o.addProperty("codeExpiryInMinutes", 30);
        o.addProperty("codeType", "MarketLong");
        o.add("contentTags", array((String[]) offer[2]));
        o.addProperty("contentUrl", "");
        o.add("daysOfWeek", new JsonArray());
        o.addProperty("displayConfiguration", display.toString());
        o.addProperty("startDate", now.minusDays(1).withNano(0).format(LOCAL));
        o.addProperty("endDate", now.plusDays(30).withNano(0).format(LOCAL));
        o.add("images", new JsonArray());
        int remaining = remaining(offer, caller);
        boolean inCart = false;
        for (Cart cart : carts.values()) {
            inCart |= cart.consumer.equals(caller) && !cart.state.equals("Closed") && cart.reservations.containsValue(offer[0]);
        }
        o.addProperty("offerState", inCart ? "InCart" : remaining == 0 ? "Closed" : "Active");
        o.addProperty("offerType", "Offer");
        o.addProperty("redemptionFlowType", "Clr");
        if (remaining >= 0) o.addProperty("remainingRedemptions", remaining);
        o.addProperty("repeatability", remaining >= 0 ? "NotRepeatable" : "Repeatable");
        o.addProperty("description", offer[1] + ": show the code at the counter.");
        return o;
    }

    /** The uses left to the consumer, or -1 where the offer has no limit. */
    private static int remaining(Object[] offer, String consumer) {
        int limit = (Integer) offer[6];
        return limit == 0 ? -1 : Math.max(0, limit - redeemed.getOrDefault(consumer + "/" + offer[0], 0));
    }

    private static Object[] find(String id) throws Refused {
        for (Object[] offer : OFFERS) {
            if (offer[0].equals(id)) return offer;
        }
        throw new Refused(HTTP_NOT_FOUND, "OfferService.Cart.InvalidReservation", "No offer " + id);
    }

    private static Cart cart(String consumer, String id) throws Refused {
        Cart cart = carts.get(id);
        if (cart == null || !cart.consumer.equals(consumer)) {
            throw new Refused(HTTP_NOT_FOUND, "OfferService.Cart.CartNotFound", "No cart " + id);
        }
        return cart;
    }

    private static Cart openCart(String consumer, String id) throws Refused {
        Cart cart = cart(consumer, id);
        if (!cart.state.equals("Open")) throw new Refused(HTTP_CONFLICT, "OfferService.Cart.InvalidCartState", "The cart is " + cart.state);
        return cart;
    }

    private static JsonObject cart(Cart cart) {
        JsonObject c = new JsonObject();
        c.addProperty("id", cart.id);
        c.addProperty("application", "InStore");
        c.addProperty("expiresInUtc", cart.expires.toString());
        c.addProperty("state", cart.state);
        JsonArray reservations = new JsonArray();
        cart.reservations.keySet().forEach(id -> reservations.add(reservation(cart, id)));
        c.add("reservations", reservations);
        return c;
    }

    private static JsonObject reservation(Cart cart, String id) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("reservationId", id);
        r.addProperty("cartId", cart.id);
        r.addProperty("itemType", "Offer");
        r.addProperty("itemId", cart.reservations.get(id));
        r.addProperty("redeemed", cart.state.equals("Closed"));
        return r;
    }

    /** The subject of the caller's CRM token and its kind ("sub/typ"), or "" without a token. */
    private static String caller(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String[] parts = header == null ? new String[0] : header.replace("Bearer ", "").trim().split("\\.");
        if (parts.length < 2) return "";
        JsonObject claims = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return claims.get("sub").getAsString() + "/" + claims.get("typ").getAsString();
    }

    /** Carts are a consumer's: a device's or a missing token is refused. */
    private static String consumer(String caller) throws Refused {
        if (!caller.endsWith("/Consumer")) throw new Refused(HTTP_UNAUTHORIZED, "Other", "A consumer must log in");
        return caller;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    private static JsonArray array(String[] values) {
        JsonArray array = new JsonArray();
        for (String value : values) array.add(value);
        return array;
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
