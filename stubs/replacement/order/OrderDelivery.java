/*
 * Replacement of the delivery ("MDS") side of the order backend for this build, which can't be had: part of
 * OrderServer. It keeps each caller's delivery addresses (DyAddr AddressService), issues the tokens of the
 * availability API (ADMSTokenService), answers that API from the addresses and the delivery stores of OrderStores
 * (GET /public/v1/service-area and /public/v1/available-stores, Endpoint.anyCarry: a place is served when a
 * delivery store lies within DELIVERY_RADIUS_KM of it; the estimated delivery time grows with the distance) and gives
 * a store's reservation slots (ReservationService) from its hours, and looks up the towns of a zip code
 * (GET /{zipcode}.json, Endpoint.zipCode) among the stores' addresses. A delivery order (OrderBook) keeps the
 * address, times and leave-at-door place its checkout asked for, and GetDeliveryUpdate tells where it is on its way.
 */
package replacement.order;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.ralnotra.android.wmop.model.proto.McdAdms;
import jp.co.ralnotra.android.wmop.model.proto.McdDyAddr;
import jp.co.ralnotra.android.wmop.model.proto.McdOrder;
import jp.co.ralnotra.android.wmop.model.proto.McdResv;

final class OrderDelivery {

    static final double DELIVERY_RADIUS_KM = 3.0;
    static final int TOKEN_MINUTES = 60;
    static final int RIDE_MINUTES = 10;
    /** How a store's riders work: its own crew ("non_3pr"), third-party riders only, or both. */
    private static final Map<String, String> STORE_TYPES = new HashMap<>();

    static {
        STORE_TYPES.put("27001", "hybrid_3pr");
    }

    /** Addresses by caller (the Authorization header). */
    private final Map<String, Map<String, McdDyAddr.IdAddress>> addresses = new ConcurrentHashMap<>();
    /** Availability API tokens issued, with the time (ms) each expires. */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();

    /** A DyAddr, ADMS or reservation call, or null when the call is none of them. */
    MessageLite post(String call, String user, byte[] body) throws InvalidProtocolBufferException {
        Map<String, McdDyAddr.IdAddress> book = call.startsWith("AddressService/")
                ? addresses.computeIfAbsent(user, u -> new LinkedHashMap<>()) : null;
        switch (call) {
            case "AddressService/GetAddresses":
                McdDyAddr.GetAddressesInput.parseFrom(body);
                synchronized (book) {
                    return McdDyAddr.GetAddressesOutput.newBuilder().addAllIdAddresses(book.values()).build();
                }
            case "AddressService/CreateAddress": {
                McdDyAddr.IdAddress saved = McdDyAddr.IdAddress.newBuilder().setId(UUID.randomUUID().toString())
                        .setAddress(McdDyAddr.CreateAddressInput.parseFrom(body).getAddress()).build();
                synchronized (book) {
                    book.put(saved.getId(), saved);
                }
                return McdDyAddr.CreateAddressOutput.newBuilder().setIdAddress(saved).build();
            }
            case "AddressService/UpdateAddress": {
                McdDyAddr.IdAddress changed = McdDyAddr.UpdateAddressInput.parseFrom(body).getIdAddress();
                synchronized (book) {
                    if (book.containsKey(changed.getId())) book.put(changed.getId(), changed);
                }
                return McdDyAddr.UpdateAddressOutput.newBuilder().setIdAddress(changed).build();
            }
            case "AddressService/DeleteAddress":
                synchronized (book) {
                    book.remove(McdDyAddr.DeleteAddressInput.parseFrom(body).getId());
                }
                return McdDyAddr.DeleteAddressOutput.getDefaultInstance();
            case "ADMSTokenService/GetToken":
                McdAdms.GetTokenInput.parseFrom(body);
                return McdAdms.GetTokenOutput.newBuilder().setToken(issueToken()).setExpirationMinutes(TOKEN_MINUTES).build();
            case "ADMSTokenService/GetPlacementImageToken":
                McdAdms.GetPlacementImageTokenInput.parseFrom(body);
                return McdAdms.GetPlacementImageTokenOutput.newBuilder().setToken(issueToken())
                        .setExpirationMinutes(TOKEN_MINUTES).build();
            case "ReservationService/GetReservationSlots":
                return slots(OrderStores.STORES.get(McdResv.GetReservationSlotsInput.parseFrom(body).getStoreId()));
            default:
                return null;
        }
    }

    private String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.put(token, System.currentTimeMillis() + TOKEN_MINUTES * 60_000L);
        return token;
    }

    /** Whether the Authorization header carries a token this server issued that has not expired. */
    boolean authorised(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return false;
        Long expires = tokens.get(authorization.substring("Bearer ".length()));
        return expires != null && expires > System.currentTimeMillis();
    }

    private static final Pattern ZIP = Pattern.compile("/(\\d{7})\\.json");
    private static final Pattern JP_ADDRESS = Pattern.compile("(.+?[都道府県])(.+?[市区町村])(.+?)[0-9０-９-]*");

    /** GET /{zipcode}.json: the prefecture, city and town of each store address under it; null if none. */
    String zipCode(String path) {
        Matcher m = ZIP.matcher(path);
        if (!m.matches()) return null;
        JsonArray towns = new JsonArray();
        for (OrderStores.Store store : OrderStores.STORES.values()) {
            Matcher a = JP_ADDRESS.matcher(store.addressJa);
            if (store.zipcode.replace("-", "").equals(m.group(1)) && a.matches()) {
                JsonObject town = new JsonObject();
                town.addProperty("pref", a.group(1));
                town.addProperty("city", a.group(2));
                town.addProperty("town", a.group(3));
                towns.add(town);
            }
        }
        if (towns.size() == 0) return null;
        JsonObject o = new JsonObject();
        o.addProperty("zipcode", m.group(1));
        o.add("addresses", towns);
        return o.toString();
    }

    /** GET /public/v1/service-area or /public/v1/available-stores as JSON, or null for another path. */
    String get(String path, String query) {
        Map<String, String> q = query(query);
        if (path.endsWith("/public/v1/service-area")) {
            boolean served = !nearStores(q).isEmpty();
            JsonObject o = new JsonObject();
            o.addProperty("code", served ? "OK" : "OUT_OF_AREA");
            return o.toString();
        }
        if (path.endsWith("/public/v1/available-stores")) {
            boolean scheduled = Boolean.parseBoolean(q.get("scheduled_order"));
            boolean no3pr = Boolean.parseBoolean(q.get("3pr_excluded"));
            JsonArray records = new JsonArray();
            ZonedDateTime now = OrderStores.now();
            for (Map.Entry<OrderStores.Store, Double> near : nearStores(q).entrySet()) {
                OrderStores.Store store = near.getKey();
                String type = STORE_TYPES.getOrDefault(store.id, "non_3pr");
                boolean openNow = store.isOpenAt(now);
                if (no3pr && "mds_3pr".equals(type) || !scheduled && !openNow) continue;
                JsonObject r = new JsonObject();
                r.addProperty("site_code", store.id);
                r.addProperty("edt", 15 + (int) Math.round(near.getValue() * 5));
                r.addProperty("available_today", openNow);
                r.addProperty("3pr_store", !"non_3pr".equals(type));
                r.addProperty("store_type", type);
                records.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("records", records);
            return o.toString();
        }
        return null;
    }

    /** The delivery stores within the radius of the query's lat/long, with their distance in km. */
    private static Map<OrderStores.Store, Double> nearStores(Map<String, String> q) {
        Map<OrderStores.Store, Double> near = new LinkedHashMap<>();
        double lat = Double.parseDouble(q.getOrDefault("lat", "0"));
        double lng = Double.parseDouble(q.getOrDefault("long", "0"));
        for (OrderStores.Store store : OrderStores.STORES.values()) {
            double km = distanceKm(lat, lng, store.latitude, store.longitude);
            if (store.deliveryEnabled && km <= DELIVERY_RADIUS_KM) near.put(store, km);
        }
        return near;
    }

    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Slots every 30 minutes for today and the next two days, from an hour after opening to half an hour before
     * closing; those less than an hour from now are unavailable.
     */
    private static McdResv.GetReservationSlotsOutput slots(OrderStores.Store store) {
        McdResv.GetReservationSlotsOutput.Builder out = McdResv.GetReservationSlotsOutput.newBuilder();
        if (store == null || !store.deliveryEnabled) return out.build();
        ZonedDateTime now = OrderStores.now();
        for (int day = 0; day < 3; day++) {
            LocalDate date = now.toLocalDate().plusDays(day);
            OrderStores.Hours hours = store.hoursOn(date);
            McdResv.SlotList.Builder list = McdResv.SlotList.newBuilder();
            for (int m = hours.start + 60; m <= hours.end - 30; m += 30) {
                boolean past = day == 0 && m < now.getHour() * 60 + now.getMinute() + 60;
                list.addSlots(McdResv.Slot.newBuilder().setMinutes(m).setIsUnavailable(past));
            }
            out.putDaySlots(date.toString(), list.build());
        }
        return out.build();
    }

    /** A delivery order's way to the customer as its checkout asked: address, delivery times, leave-at-door place. */
    static McdOrder.DeliveryMethod deliveryMethod(McdOrder.CreateDeliveryMethod in, double productAmount) {
        McdOrder.CreateDeliveryMethod.AddressDelivery asked = in.getAddressDelivery();
        McdOrder.DeliveryMethod.AddressDelivery.Builder to = McdOrder.DeliveryMethod.AddressDelivery.newBuilder()
                .setAddress(asked.getAddress()).setProductAmount((int) productAmount);
        if (asked.hasExpectedDeliveryAt()) to.setExpectedDeliveryAt(asked.getExpectedDeliveryAt());
        if (asked.hasEstimatedDeliveryOfCreationAt()) to.setEstimatedDeliveryOfCreationAt(asked.getEstimatedDeliveryOfCreationAt());
        if (asked.getIsDropOffEnabled() && asked.hasCreateDropOff()) {
            to.setDropOff(McdOrder.DropOff.newBuilder().setDeliveryLocation(asked.getCreateDropOff().getDeliveryLocation()));
        }
        return McdOrder.DeliveryMethod.newBuilder().setAddressDelivery(to).build();
    }

    /**
     * GetDeliveryUpdate: where a confirmed order is on its way, from the time since it was placed: a rider is assigned
     * at once, picks the order up after RIDE_MINUTES and hands it over RIDE_MINUTES later.
     */
    static McdOrder.GetDeliveryUpdateOutput update(McdOrder.Order order, long placedAt) {
        McdOrder.DeliveryMethod.AddressDelivery to = order.getDeliveryMethod().getAddressDelivery();
        long minutes = (System.currentTimeMillis() / 1000 - placedAt) / 60;
        McdOrder.DeliveryStatus status = order.getConsumerViewStatus() != McdOrder.Order.ConsumerViewStatus.CVS_ORDER_CONFIRMED
                ? McdOrder.DeliveryStatus.DS_NONE : minutes >= 2 * RIDE_MINUTES ? McdOrder.DeliveryStatus.DS_DELIVERED
                : minutes >= RIDE_MINUTES ? McdOrder.DeliveryStatus.DS_PICKED_UP : McdOrder.DeliveryStatus.DS_ASSIGNED;
        return McdOrder.GetDeliveryUpdateOutput.newBuilder().setOrder(order)
                .setEstimatedDeliveryAt(to.hasExpectedDeliveryAt() ? to.getExpectedDeliveryAt() : to.getEstimatedDeliveryOfCreationAt())
                .setDeliveryOrderStatus(McdOrder.DeliveryOrderStatus.newBuilder().setDeliveryStatus(status)
                        .setConsumerViewStatus(order.getConsumerViewStatus())).build();
    }

    private static Map<String, String> query(String query) {
        Map<String, String> q = new HashMap<>();
        if (query == null) return q;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
