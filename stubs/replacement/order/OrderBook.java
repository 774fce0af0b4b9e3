/*
 * Replacement of the order backend ("wmop/overflow") for this build: its carts, orders and user
 * preferences, in memory. Orders are priced from the store's menu (OrderStores), checked against the
 * store's hours and order limits, read back, cancelled, authorised and fulfilled by their token, and
 * listed in the history of the user who placed them.
 * No payment is taken here: every paying method answers unpaid, only a free order is authorised,
 * unless a test (test code alone) sets OrderServer.payments.
 */
package replacement.order;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.protobuf.Timestamp;

import jp.co.ralnotra.android.wmop.model.proto.McdHist;
import jp.co.ralnotra.android.wmop.model.proto.McdOrder;

final class OrderBook {

    /** An answer the app reads as a validation error (HTTP 422, McdValidationError). */
    static final class Rejected extends Exception {
        final String code;

        Rejected(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final Map<String, String> offersTokens = new HashMap<>();
    private final Set<String> posIdTokens = new LinkedHashSet<>();
    /** An order as placed: by whom, when, and through which service. */
    private static final class Placed {
        final String user;
        final long createdAt;
        final boolean delivery;

        Placed(String user, long createdAt, boolean delivery) {
            this.user = user;
            this.createdAt = createdAt;
            this.delivery = delivery;
        }
    }

    private final Map<String, McdOrder.Order> orders = new LinkedHashMap<>();
    private final Map<String, Placed> placed = new HashMap<>();
    private final Map<String, Set<String>> favorites = new HashMap<>();
    private final Map<String, Long> fulfilledAt = new HashMap<>();
    private int orderCount;

    private static OrderStores.Store store(String storeId) throws Rejected {
        OrderStores.Store store = OrderStores.STORES.get(storeId);
        if (store == null) throw new Rejected("STORE_NOT_FOUND", "No store " + storeId);
        return store;
    }

    /** ValidateOfferCart: the offers of a cart become a token that only this store's order takes. */
    synchronized McdOrder.ValidateOfferCartOutput validateOfferCart(McdOrder.ValidateOfferCartInput in) throws Rejected {
        OrderStores.Store store = store(in.getStoreId());
        if (!store.mopEnabled) throw new Rejected("MOP_DISABLED", "This store takes no mobile orders");
        if (in.getOfferCartId().isEmpty()) throw new Rejected("OFFER_CART_EMPTY", "No offer cart");
        String token = "offers-" + UUID.randomUUID();
        offersTokens.put(token, store.id);
        return McdOrder.ValidateOfferCartOutput.newBuilder().setOffersToken(token).build();
    }

    /** GetUserPosIdToken: a token naming the user to the store's till, which an order may carry. */
    synchronized String userPosIdToken() {
        String token = "pos-" + UUID.randomUUID();
        posIdTokens.add(token);
        return token;
    }

    /** StoreOrder / CheckoutOrder (delivery): prices the items from the menu and stores the order. */
    synchronized McdOrder.CreateOrderOutput createOrder(McdOrder.CreateOrderInput in, String user, boolean delivery)
            throws Rejected {
        OrderStores.Store store = store(in.getStoreId());
        if (delivery ? !store.deliveryEnabled : !store.mopEnabled) {
            throw new Rejected("ORDERS_DISABLED", "This store takes no such orders");
        }
        if (!store.isOpenAt(OrderStores.now())) throw new Rejected("STORE_CLOSED", "The store is closed now");
        if (!in.getOffersToken().isEmpty() && !store.id.equals(offersTokens.get(in.getOffersToken()))) {
            throw new Rejected("INVALID_OFFERS_TOKEN", "The offers were not validated for this store");
        }
        if (!in.getUserPosIdToken().isEmpty() && !posIdTokens.contains(in.getUserPosIdToken())) {
            throw new Rejected("INVALID_USER_POS_ID_TOKEN", "Unknown user token");
        }
        if (in.getItemsCount() == 0) throw new Rejected("CART_EMPTY", "The cart is empty");
        List<McdOrder.OrderProduct> priced = new ArrayList<>();
        Map<String, Integer> quantities = new HashMap<>();
        double total = 0;
        for (McdOrder.OrderItem item : in.getItemsList()) {
            McdOrder.OrderProduct product;
            if (item.getItemCase() == McdOrder.OrderItem.ItemCase.PRODUCT) {
                product = item.getProduct();
            } else if (item.getItemCase() == McdOrder.OrderItem.ItemCase.COUPON) {
                product = item.getCoupon().getOrderProduct();
            } else {
                throw new Rejected("ITEM_NOT_SUPPORTED", "Offers are not taken by this store");
            }
            int quantity = Math.max(1, product.getQuantity());
            int unit;
            try {
                unit = OrderStores.unitPrice(store, product, null);
            } catch (IllegalArgumentException e) {
                throw new Rejected("PRODUCT_NOT_AVAILABLE", e.getMessage());
            }
            quantities.merge(product.getProductCode(), quantity, Integer::sum);
            if (quantities.get(product.getProductCode()) > store.maxQuantityOfEachTopProduct) {
                throw new Rejected("MAX_QUANTITY_EXCEEDED", "At most " + store.maxQuantityOfEachTopProduct + " of one product");
            }
            total += (double) unit * quantity;
            priced.add(product.toBuilder().setQuantity(quantity).setUnitPrice(unit).build());
        }
        if (total > store.maxTotalPrice) {
            throw new Rejected("MAX_TOTAL_PRICE_EXCEEDED", "The order is over " + store.maxTotalPrice + " yen");
        }
        orderCount++;
        String number = String.valueOf(100 + orderCount % 900);
        McdOrder.Order order = McdOrder.Order.newBuilder()
                .setOrderCode(store.id + "-" + orderCount)
                .setOrderToken(UUID.randomUUID().toString())
                .setShortOrderCode(number)
                .setDisplayOrderNumber(number)
                .setConsumerViewStatus(McdOrder.Order.ConsumerViewStatus.CVS_STORED)
                .setStoreId(store.id)
                .setDeliveryMethod(delivery ? OrderDelivery.deliveryMethod(in.getCreateDeliveryMethod(), total) : in.getDeliveryMethod())
                .setPaymentMethod(paymentMethod(in.getCreatePaymentMethod()))
                .setTotalAmount(total)
                .addAllProducts(priced)
                .build();
        orders.put(order.getOrderToken(), order);
        placed.put(order.getOrderToken(), new Placed(user, System.currentTimeMillis() / 1000, delivery));
        // a delivery order is paid with its checkout, by the method chosen there
        if (delivery) authorise(McdOrder.AuthoriseOrderInput.newBuilder().setOrderToken(order.getOrderToken())
                .setCreatePaymentMethod(in.getCreatePaymentMethod()).build());
        return McdOrder.CreateOrderOutput.newBuilder().setOrder(order).build();
    }

    private static McdOrder.PaymentMethod paymentMethod(McdOrder.CreatePaymentMethod method) {
        McdOrder.PaymentMethod.Builder b = McdOrder.PaymentMethod.newBuilder();
        switch (method.getMethodCase()) {
            case FREE: return b.setFree(McdOrder.PaymentMethod.Free.getDefaultInstance()).build();
            case CREDIT_CARD: return b.setCreditCard(McdOrder.PaymentMethod.CreditCard.getDefaultInstance()).build();
            case CREDIT_CARD_WITH_THREE_DS:
                return b.setCreditCardWithThreeDs(McdOrder.PaymentMethod.CreditCardWithThreeDS.getDefaultInstance()).build();
            case LINE_PAY: return b.setLinePay(McdOrder.PaymentMethod.LinePay.getDefaultInstance()).build();
            case PAY_PAY: return b.setPayPay(McdOrder.PaymentMethod.PayPay.getDefaultInstance()).build();
            case CASH: return b.setCash(McdOrder.PaymentMethod.Cash.getDefaultInstance()).build();
            case DBARAI: return b.setDbarai(McdOrder.PaymentMethod.Dbarai.getDefaultInstance()).build();
            case RAKUTEN_PAY: return b.setRakutenPay(McdOrder.PaymentMethod.RakutenPay.getDefaultInstance()).build();
            case AU_PAY: return b.setAuPay(McdOrder.PaymentMethod.AuPay.getDefaultInstance()).build();
            case GOOGLE_PAY: return b.setGooglePay(McdOrder.PaymentMethod.GooglePay.getDefaultInstance()).build();
            default: return b.build();
        }
    }

    synchronized McdOrder.Order order(String token) throws Rejected {
        McdOrder.Order order = orders.get(token);
        if (order == null) throw new Rejected("ORDER_NOT_FOUND", "No such order");
        return order;
    }

    /** When the order was placed (seconds). */
    synchronized long placedAt(String token) {
        return placed.get(token).createdAt;
    }

    private McdOrder.Order setStatus(McdOrder.Order order, McdOrder.Order.ConsumerViewStatus status) {
        McdOrder.Order changed = order.toBuilder().setConsumerViewStatus(status).build();
        orders.put(changed.getOrderToken(), changed);
        return changed;
    }

    synchronized McdOrder.Order cancel(String token) throws Rejected {
        McdOrder.Order order = order(token);
        if (order.getConsumerViewStatus() == McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED) {
            throw new Rejected("ORDER_CONFIRMED", "A confirmed order can't be cancelled");
        }
        return setStatus(order, McdOrder.Order.ConsumerViewStatus.CVS_CANCELLED);
    }

    /** The payment error of a failed order (a set error code is what the app reads as a failed payment); none else. */
    static McdOrder.PaymentError paymentError(McdOrder.Order order) {
        if (order.getConsumerViewStatus() != McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE) {
            return McdOrder.PaymentError.getDefaultInstance();
        }
        return McdOrder.PaymentError.newBuilder().setDefaultViewMsg("The payment was not completed.")
                .setCreditCardWithThreeDsErrorCodes(McdOrder.PaymentError.CreditCardWithThreeDsErrorCodes.getDefaultInstance())
                .build();
    }

    /**
     * AuthoriseOrder: a free order of nothing to pay is authorised; any paying method is answered
     * unpaid, since this replacement takes no payment (OrderServer.payments, which a test alone may change).
     */
    synchronized McdOrder.AuthoriseOrderOutput authorise(McdOrder.AuthoriseOrderInput in) throws Rejected {
        McdOrder.Order order = order(in.getOrderToken());
        if (order.getConsumerViewStatus() != McdOrder.Order.ConsumerViewStatus.CVS_STORED) {
            throw new Rejected("ORDER_NOT_STORED", "The order is not waiting for payment");
        }
        McdOrder.AuthoriseOrderOutput.Builder out = McdOrder.AuthoriseOrderOutput.newBuilder();
        if (order.getTotalAmount() == 0 && in.getCreatePaymentMethod().hasFree() || OrderServer.payments.test(order)) {
            return out.setOrder(setStatus(order, McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED)).build();
        }
        order = setStatus(order, McdOrder.Order.ConsumerViewStatus.CVS_ORDER_FAILURE);
        return out.setOrder(order).setPaymentError(paymentError(order)).build();
    }

    /** FulfilOrder: the check-in of an authorised order sends it to the kitchen. */
    synchronized McdOrder.Order fulfil(McdOrder.FulfilOrderInput in) throws Rejected {
        McdOrder.Order order = order(in.getOrderToken());
        if (order.getConsumerViewStatus() != McdOrder.Order.ConsumerViewStatus.CVS_AUTHORISED) {
            throw new Rejected("ORDER_NOT_AUTHORISED", "The order is not paid");
        }
        McdOrder.Order.Builder b = order.toBuilder();
        if (in.hasDeliveryMethod()) b.setDeliveryMethod(in.getDeliveryMethod());
        orders.put(order.getOrderToken(), b.build());
        fulfilledAt.put(order.getOrderToken(), System.currentTimeMillis() / 1000);
        return setStatus(b.build(), McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED);
    }

    // ---- history: the user's own orders, newest first ----

    private List<McdOrder.Order> history(String user, List<McdOrder.Order.ConsumerViewStatus> statuses,
                                         List<McdHist.HistoryOrderFilter.DeliveryMethodType> types) {
        List<McdOrder.Order> list = new ArrayList<>();
        for (McdOrder.Order order : orders.values()) {
            Placed p = placed.get(order.getOrderToken());
            if (!p.user.equals(user)) continue;
            if (!statuses.isEmpty() && !statuses.contains(order.getConsumerViewStatus())) continue;
            McdHist.HistoryOrderFilter.DeliveryMethodType type = p.delivery
                    ? McdHist.HistoryOrderFilter.DeliveryMethodType.MDS : McdHist.HistoryOrderFilter.DeliveryMethodType.MOP;
            if (!types.isEmpty() && !types.contains(type)) continue;
            list.add(0, order);
        }
        return list;
    }

    /** Page n (from 1) of size s; a size of 0 gives everything. */
    private static <T> List<T> page(List<T> list, int number, int size) {
        if (size <= 0) return list;
        int from = Math.min(list.size(), Math.max(0, number - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private Timestamp createdAt(McdOrder.Order order) {
        return Timestamp.newBuilder().setSeconds(placed.get(order.getOrderToken()).createdAt).build();
    }

    private List<McdHist.HistoryOrderProduct> products(McdOrder.Order order) {
        List<McdHist.HistoryOrderProduct> list = new ArrayList<>();
        for (McdOrder.OrderProduct p : order.getProductsList()) {
            list.add(OrderStores.historyProduct(p));
        }
        return list;
    }

    synchronized McdHist.GetHistoryListOrdersOutput historyList(String user, McdHist.GetHistoryListOrdersInput in) {
        McdHist.GetHistoryListOrdersOutput.Builder out = McdHist.GetHistoryListOrdersOutput.newBuilder();
        for (McdOrder.Order order : page(history(user, in.getFilter().getConsumerViewStatusesList(),
                in.getFilter().getDeliveryMethodTypesList()), in.getPageNumber(), in.getPageSize())) {
            out.addOrders(McdHist.HistoryListOrder.newBuilder()
                    .setOrderCode(order.getOrderCode())
                    .setStoreId(order.getStoreId())
                    .setConsumerViewStatus(order.getConsumerViewStatus())
                    .setPaymentMethodType(order.getPaymentMethod())
                    .setTotalAmount((int) order.getTotalAmount())
                    .setCreatedAt(createdAt(order))
                    .addAllProducts(products(order)));
        }
        return out.build();
    }

    private McdHist.HistoryOrder historyOrder(McdOrder.Order order) {
        OrderStores.Store store = OrderStores.STORES.get(order.getStoreId());
        return McdHist.HistoryOrder.newBuilder()
                .setOrderCode(order.getOrderCode())
                .setShortOrderCode(order.getShortOrderCode())
                .setDisplayOrderNumber(order.getDisplayOrderNumber())
                .setConsumerViewStatus(order.getConsumerViewStatus())
                .setDeliveryMethod(order.getDeliveryMethod())
                .setPaymentMethod(order.getPaymentMethod())
                .setTotalAmount((int) order.getTotalAmount())
                .setCreatedAt(createdAt(order))
                .setFulfilmentAt(Timestamp.newBuilder().setSeconds(fulfilledAt.getOrDefault(order.getOrderToken(), 0L)))
                .setStore(McdHist.HistoryOrderStore.newBuilder()
                        .setId(store.id).setName(store.nameJa).setAddress(store.addressJa).setZipcode(store.zipcode)
                        .setLatitude(store.latitude).setLongitude(store.longitude))
                .addAllProducts(products(order))
                .build();
    }

    synchronized McdHist.GetHistoryOrdersOutput historyOrders(String user, McdHist.GetHistoryOrdersInput in) {
        McdHist.GetHistoryOrdersOutput.Builder out = McdHist.GetHistoryOrdersOutput.newBuilder();
        for (McdOrder.Order order : page(history(user, in.getConsumerViewStatusesList(),
                new ArrayList<McdHist.HistoryOrderFilter.DeliveryMethodType>()), in.getPageNumber(), in.getPageSize())) {
            out.addOrders(historyOrder(order));
        }
        return out.build();
    }

    synchronized McdHist.GetHistoryOrderOutput historyOrder(String user, McdHist.GetHistoryOrderInput in) throws Rejected {
        for (McdOrder.Order order : orders.values()) {
            if (order.getOrderCode().equals(in.getOrderCode()) && placed.get(order.getOrderToken()).user.equals(user)) {
                return McdHist.GetHistoryOrderOutput.newBuilder().setOrder(historyOrder(order)).build();
            }
        }
        throw new Rejected("ORDER_NOT_FOUND", "No such order");
    }

    synchronized List<String> favorites(String user) {
        return new ArrayList<>(favorites.getOrDefault(user, new LinkedHashSet<String>()));
    }

    synchronized void addFavorite(String user, String storeId) throws Rejected {
        store(storeId);
        favorites.computeIfAbsent(user, u -> new LinkedHashSet<>()).add(storeId);
    }

    synchronized void removeFavorite(String user, String storeId) {
        Set<String> set = favorites.get(user);
        if (set != null) set.remove(storeId);
    }
}
