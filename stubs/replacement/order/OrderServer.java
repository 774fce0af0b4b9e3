/*
 * Replacement of the order backend ("wmop/overflow") for this build. The real backend can't be
 * had; this small server answers the requests of the app's wmop clients (WMopService through
 * overflow/network/*Client) on loopback, from the stores, menus, carts and orders it holds in
 * memory (OrderStores, OrderBook):
 *   GET  {root}dir_jma_store_finder.json, dir_jma_mc_delivery.json   the store directory JSON
 *   GET  {catRootUrl}/{storeId}.json, /menu.json, /mcdelivery_menu.json, /product_outage.json,
 *        /products/{code}.json                                       a store, its menu, a product
 *   GET  {catRootUrl}/{storeId}/direct_sale_products.json, /counter_coupons.json   OrderCoupons
 *   POST .../<pkg>.UserOrderService/ValidateOfferCart, StoreOrder, GetOrder, GetOrderStatus,
 *        AuthoriseOrder, GetAuthorisedOrder, GetPaidOrder, FulfilOrder, CancelOrder,
 *        .../<pkg>.DeliveryOrderService/CheckoutOrder, GetOrderStatus, GetDeliveryOrder (the order,
 *        its address and leave-at-door choice), GetDeliveryUpdate (where it is on its way), GetAuthorisedOrder,
 *        FulfilOrder, CancelOrder   protobuf (McdOrder)
 *   POST {tidRootUrl}/app/<pkg>.UserPosIdService/GetUserPosIdToken        the till's user token (McdTid)
 *   POST {orderHistory}/<pkg>.HistoryOrderService/GetHistoryListOrders, GetHistoryOrders,
 *        GetHistoryOrder                                               the caller's orders (McdHist)
 *   POST .../<pkg>.UserPrefsService/GetUserPrefs, AddFavoriteStore, RemoveFavoriteStore  (McdPrefs)
 *   delivery addresses, the availability API and its tokens, reservation slots, zip codes: OrderDelivery
 * The rewards roots (loyalty, mmrmenu, mmrcat, mmrord, consent) go to MmrDesk, and so does
 *   POST {user}/<pkg>.AuthorizationService/VerifyDorreriaAuthorizationCode   the user's token for a CRM code (McdUser)
 *   POST {pay}/<pkg>.CardService/*, {root}4gtoken, GET {root}pay/3ds/{id}  saved cards (OrderCards, McdPay)
 *   POST {vlsc}mcdvlsc.StampCardService/*   the members' value stamp cards (OrderStampCards, McdVlsc)
 * Endpoint reads its root from the system property "endpoint.root"; the directory points every
 * store's catRootUrl, ordRootUrl, resvRootUrl and tidRootUrl back at this server.
 */
package replacement.order;

import static java.net.HttpURLConnection.HTTP_BAD_METHOD;
import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;
import static java.net.HttpURLConnection.HTTP_MOVED_TEMP;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

import com.google.gson.JsonParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ralnotra.android.wmop.model.proto.McdHist;
import jp.co.ralnotra.android.wmop.model.proto.McdOrder;
import jp.co.ralnotra.android.wmop.model.proto.McdPay;
import jp.co.ralnotra.android.wmop.model.proto.McdPrefs;
import jp.co.ralnotra.android.wmop.model.proto.McdTid;
import jp.co.ralnotra.android.wmop.model.proto.McdValidationError;

import replacement.Loopback;

public final class OrderServer {

    private static final Pattern STORE = Pattern.compile(".*/cat/([^/]+)\\.json");
    private static final Pattern STORE_FILE = Pattern.compile(".*/cat/([^/]+)/(menu|mcdelivery_menu|product_outage)\\.json");
    private static final Pattern PRODUCT = Pattern.compile(".*/cat/([^/]+)/products/([^/]+)\\.json");
    private static final Pattern METHOD = Pattern.compile(".*/[a-z]+\\.([A-Za-z]+Service)/([A-Za-z]+)");

    /** The payment provider's answer to an order to be paid: unpaid. Only a test may put in one that pays. */
    public static volatile java.util.function.Predicate<McdOrder.Order> payments = order -> false;

    private static HttpServer server;
    private static String root;
    private static OrderBook book;
    private static OrderDelivery delivery;
    private static OrderCards cards;

    private OrderServer() {
    }

    /**
     * Starts the server on a free loopback port (once; later calls return the same root) and
     * returns its root, e.g. "http://127.0.0.1:41234/", for the system property "endpoint.root".
     */
    public static synchronized String start() throws IOException {
        if (server != null) return root;
        book = new OrderBook();
        delivery = new OrderDelivery();
        cards = new OrderCards();
        HttpServer s = Loopback.serve("order-server", OrderServer::handle);
        for (String mmr : new String[] {"/loyalty/", "/mmrmenu/", "/mmrcat/", "/mmrord/", "/consent/"}) {
            s.createContext(mmr, MmrDesk::handle);
        }
        server = s;
        root = Loopback.root(s) + "/";
        return root;
    }

    public static synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        root = null;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod())) {
                get(exchange, path);
            } else if ("POST".equals(exchange.getRequestMethod())) {
                post(exchange, path, readAll(exchange.getRequestBody()));
            } else {
                send(exchange, HTTP_BAD_METHOD, "text/plain", new byte[0]);
            }
        } catch (OrderBook.Rejected e) {
            McdValidationError.ValidationError error = McdValidationError.ValidationError.newBuilder()
                    .setCode(e.code).setMsg(e.getMessage()).setDefaultViewMsg(e.getMessage()).build();
            send(exchange, 422, "application/x.prottp", error.toByteArray());
        } catch (InvalidProtocolBufferException e) {
            send(exchange, HTTP_BAD_REQUEST, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void get(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/public/v1/")) {
            String answer = delivery.get(path, exchange.getRequestURI().getRawQuery());
            if (answer != null && !delivery.authorised(exchange.getRequestHeaders().getFirst("Authorization"))) {
                send(exchange, HTTP_FORBIDDEN, "text/plain", new byte[0]);
            } else if (answer != null) {
                json(exchange, answer);
            } else {
                send(exchange, HTTP_NOT_FOUND, "text/plain", new byte[0]);
            }
            return;
        }
        String towns = delivery.zipCode(path);
        if (towns != null) {
            json(exchange, towns);
            return;
        }
        if (path.startsWith("/pay/3ds/")) {
            String callback = cards.pass(path.substring("/pay/3ds/".length()));
            exchange.getResponseHeaders().set("Location", String.valueOf(callback));
            send(exchange, callback == null ? HTTP_NOT_FOUND : HTTP_MOVED_TEMP, "text/plain", new byte[0]);
            return;
        }
        if (path.endsWith("/dir_jma_store_finder.json")) {
            json(exchange, OrderStores.dirJson(root, false).toString());
            return;
        }
        if (path.endsWith("/dir_jma_mc_delivery.json")) {
            json(exchange, OrderStores.dirJson(root, true).toString());
            return;
        }
        Matcher m = PRODUCT.matcher(path);
        if (m.matches()) {
            OrderStores.Store store = OrderStores.STORES.get(m.group(1));
            OrderStores.Product product = OrderStores.CATALOG.get(m.group(2));
            if (store != null && product != null && store.sells(product.code)) {
                json(exchange, OrderStores.productDetailJson(store, product).toString());
                return;
            }
        }
        String coupons = OrderCoupons.get(path);
        if (coupons != null) {
            json(exchange, coupons);
            return;
        }
        m = STORE_FILE.matcher(path);
        if (m.matches() && OrderStores.STORES.containsKey(m.group(1))) {
            OrderStores.Store store = OrderStores.STORES.get(m.group(1));
            if ("product_outage".equals(m.group(2))) {
                json(exchange, OrderStores.outageJson(store).toString());
                return;
            }
            if ("menu".equals(m.group(2)) || store.deliveryEnabled) {
                json(exchange, OrderStores.menuJson(store, root).toString());
                return;
            }
        }
        m = STORE.matcher(path);
        if (m.matches() && OrderStores.STORES.containsKey(m.group(1))) {
            json(exchange, OrderStores.apiStoreJson(OrderStores.STORES.get(m.group(1)), root).toString());
            return;
        }
        send(exchange, HTTP_NOT_FOUND, "text/plain", new byte[0]);
    }

    private static void post(HttpExchange exchange, String path, byte[] body) throws IOException, OrderBook.Rejected {
        if (path.endsWith("/4gtoken")) {
            json(exchange, cards.token(JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject()).toString());
            return;
        }
        Matcher m = METHOD.matcher(path);
        if (!m.matches()) {
            send(exchange, HTTP_NOT_FOUND, "text/plain", new byte[0]);
            return;
        }
        String call = m.group(1) + "/" + m.group(2);
        String user = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        com.google.protobuf.MessageLite answer;
        switch (call) {
            case "UserOrderService/ValidateOfferCart":
                answer = book.validateOfferCart(McdOrder.ValidateOfferCartInput.parseFrom(body));
                break;
            case "UserOrderService/StoreOrder":
            case "DeliveryOrderService/CheckoutOrder":
                answer = book.createOrder(McdOrder.CreateOrderInput.parseFrom(body), user, call.startsWith("Delivery"));
                break;
            case "UserOrderService/GetOrder":
                answer = McdOrder.GetOrderOutput.newBuilder()
                        .setOrder(book.order(McdOrder.GetOrderInput.parseFrom(body).getOrderToken())).build();
                break;
            case "UserOrderService/GetOrderStatus":
            case "DeliveryOrderService/GetOrderStatus":
                answer = McdOrder.GetOrderStatusOutput.newBuilder().setConsumerViewStatus(
                        book.order(McdOrder.GetOrderStatusInput.parseFrom(body).getOrderToken()).getConsumerViewStatus()).build();
                break;
            case "UserOrderService/AuthoriseOrder":
                answer = book.authorise(McdOrder.AuthoriseOrderInput.parseFrom(body));
                break;
            case "UserOrderService/GetAuthorisedOrder":
            case "DeliveryOrderService/GetAuthorisedOrder": {
                McdOrder.Order order = book.order(McdOrder.GetAuthorisedOrderInput.parseFrom(body).getOrderToken());
                answer = McdOrder.GetAuthorisedOrderOutput.newBuilder().setOrder(order).setIsSettled(isSettled(order))
                        .setPaymentError(OrderBook.paymentError(order)).build();
                break;
            }
            case "DeliveryOrderService/GetDeliveryOrder": {
                McdOrder.Order order = book.order(McdOrder.GetDeliveryOrderInput.parseFrom(body).getOrderToken());
                McdOrder.DeliveryMethod.AddressDelivery to = order.getDeliveryMethod().getAddressDelivery();
                answer = McdOrder.GetDeliveryOrderOutput.newBuilder().setOrder(order).setIsSettled(isSettled(order))
                        .setDeliveryAddress(to.getAddress()).setDropOff(to.getDropOff()).build();
                break;
            }
            case "DeliveryOrderService/GetDeliveryUpdate": {
                McdOrder.Order order = book.order(McdOrder.GetDeliveryUpdateInput.parseFrom(body).getOrderToken());
                answer = OrderDelivery.update(order, book.placedAt(order.getOrderToken()));
                break;
            }
            case "UserOrderService/GetPaidOrder": {
                McdOrder.Order order = book.order(McdOrder.GetPaidOrderInput.parseFrom(body).getOrderToken());
                answer = McdOrder.GetPaidOrderOutput.newBuilder().setOrder(order).setIsSettled(isSettled(order))
                        .setPaymentError(OrderBook.paymentError(order)).build();
                break;
            }
            case "UserOrderService/FulfilOrder":
            case "DeliveryOrderService/FulfilOrder":
                answer = McdOrder.FulfilOrderOutput.newBuilder()
                        .setOrder(book.fulfil(McdOrder.FulfilOrderInput.parseFrom(body))).build();
                break;
            case "UserOrderService/CancelOrder":
            case "DeliveryOrderService/CancelOrder":
                answer = McdOrder.CancelOrderOutput.newBuilder()
                        .setOrder(book.cancel(McdOrder.CancelOrderInput.parseFrom(body).getOrderToken())).build();
                break;
            case "UserPosIdService/GetUserPosIdToken":
                McdTid.GetUserPosIdTokenInput.parseFrom(body);
                answer = McdTid.GetUserPosIdTokenOutput.newBuilder().setUserPosIdToken(book.userPosIdToken()).build();
                break;
            case "HistoryOrderService/GetHistoryListOrders":
                answer = book.historyList(user, McdHist.GetHistoryListOrdersInput.parseFrom(body));
                break;
            case "HistoryOrderService/GetHistoryOrders":
                answer = book.historyOrders(user, McdHist.GetHistoryOrdersInput.parseFrom(body));
                break;
            case "HistoryOrderService/GetHistoryOrder":
                answer = book.historyOrder(user, McdHist.GetHistoryOrderInput.parseFrom(body));
                break;
            case "AuthorizationService/VerifyDorreriaAuthorizationCode":
                answer = MmrDesk.verify(body);
                break;
            case "UserPrefsService/GetUserPrefs":
                McdPrefs.GetUserPrefsInput.parseFrom(body);
                answer = McdPrefs.GetUserPrefsOutput.newBuilder().addAllFavoriteStoreIds(book.favorites(user)).build();
                break;
            case "UserPrefsService/AddFavoriteStore":
                book.addFavorite(user, McdPrefs.AddFavoriteStoreInput.parseFrom(body).getFavoriteStoreId());
                answer = McdPrefs.AddFavoriteStoreOutput.getDefaultInstance();
                break;
            case "UserPrefsService/RemoveFavoriteStore":
                book.removeFavorite(user, McdPrefs.RemoveFavoriteStoreInput.parseFrom(body).getFavoriteStoreId());
                answer = McdPrefs.RemoveFavoriteStoreOutput.getDefaultInstance();
                break;
            case "CardService/GetCardInfos":
                answer = cards.list(user);
                break;
            case "CardService/AddCardWithThreeDS":
                answer = cards.add(user, McdPay.AddCardWithThreeDSInput.parseFrom(body), root);
                break;
            case "CardService/GetAddCardWithThreeDSResult":
                answer = cards.result(McdPay.GetAddCardWithThreeDSResultInput.parseFrom(body));
                break;
            case "CardService/DeleteCard":
                cards.delete(user, McdPay.DeleteCardInput.parseFrom(body));
                answer = McdPay.DeleteCardOutput.getDefaultInstance();
                break;
            case "StampCardService/CreateCard":
            case "StampCardService/FetchCards":
            case "StampCardService/FetchCardsForCouponMenu":
                answer = OrderStampCards.call(call, MmrDesk.member(exchange), body);
                break;
            case "CardService/UpdateCardInfo":
                answer = cards.update(user, McdPay.UpdateCardInfoInput.parseFrom(body));
                break;
            default:
                answer = delivery.post(call, user, body);
                if (answer == null) {
                    send(exchange, HTTP_NOT_FOUND, "text/plain", new byte[0]);
                    return;
                }
        }
        send(exchange, HTTP_OK, "application/x-protobuf", answer.toByteArray());
    }

    /** The payment step is over, paid or failed: the app stops polling. */
    private static boolean isSettled(McdOrder.Order order) {
        McdOrder.Order.ConsumerViewStatus s = order.getConsumerViewStatus();
        return s == McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED
                || s == McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED
                || s == McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE;
    }

    private static void json(HttpExchange exchange, String text) throws IOException {
        send(exchange, HTTP_OK, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
