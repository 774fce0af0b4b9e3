/*
 * Replacement of the rewards ("MMR") side of the order backend for this build, on OrderServer's roots
 * (Endpoint.plxLoyalty, mmrMenu, mmrCat, mmrOrd, mmrConsent): the rewards catalogue, each member's points
 * account and the rewards a member has exchanged, in memory.
 *   GET  {plxLoyalty}loyalty-accounts, loyalty-programs             the member's points account (JSON)
 *   GET  {mmrMenu}/menu                                             the catalogue (MMRCat.Menu)
 *   POST {mmrCat}/mmrcat.UserRewardService/GetUserRewards, GetUserRewardByID, GetRewardStatesForUser
 *   POST {mmrOrd}/mmrord.UserOrderService/CheckoutOrder, GetOrder    an exchange pays the reward's points
 *   POST {mmrConsent}/<pkg>.UserConsentService/AddMmrUserConsent
 *   POST {user}/<pkg>.AuthorizationService/VerifyDorreriaAuthorizationCode (routed by OrderServer)  an authorization
 *        code that the CRM issued for a consumer gives the order backend's token naming that consumer
 * The member is the subject ("sub") of the CRM or order-backend token the call carries. award(member, points) is the
 * till's side: a purchase's points, which expire after a year; an exchange spends the oldest first. The CRM replacement
 * reads each member's points transactions and expiring points here (transactions, expiring).
 */
package replacement.order;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.MessageLite;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import jp.co.ralnotra.android.wmop.model.proto.MMRCat;
import jp.co.ralnotra.android.wmop.model.proto.MMROrd;
import jp.co.ralnotra.android.wmop.model.proto.McdTranslation;
import jp.co.ralnotra.android.wmop.model.proto.McdUser;
import jp.co.ralnotra.android.wmop.model.proto.McdValidationError;
import replacement.crm.CrmServer;

public final class MmrDesk {

    /** The catalogue: reward id, title, points required. */
    private static final Object[][] REWARDS = {
            {1, "Apple pie", 300},
            {2, "Big burger set", 1500},
    };
    /** The menu's coupon collection holds the loyalty programme's rewards (none here); the catalogue is its own. */
    private static final int COUPON_COLLECTION = 10;
    private static final int REWARD_COLLECTION = 20;

    private static final Map<String, List<MMRCat.UserReward>> userRewards = new HashMap<>();
    private static final Map<String, MMROrd.Order> orders = new HashMap<>();
    /** Each member's points transactions, oldest first: {time (ms), points (+ earned, - spent), unspent, id}. */
    private static final Map<String, List<Object[]>> ledger = new HashMap<>();
    private static final long YEAR_MS = 365L * 24 * 3600 * 1000;
    private static final java.text.SimpleDateFormat UTC = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");

    static {
        UTC.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    }

    private MmrDesk() {
    }

    /** Adds a purchase's points to the member's account (the member: the CRM consumer's id). */
    public static synchronized void award(String member, int earned) {
        award(member, earned, System.currentTimeMillis());
    }

    /** As award(member, earned), for a purchase at the given time (ms). */
    public static synchronized void award(String member, int earned, long at) {
        record(member, earned, at);
    }

    /** The member's balance (the loyalty account's), and the reward ids of the rewards the member holds. */
    public static synchronized int balance(String member) {
        int balance = 0;
        for (Object[] entry : ledger.getOrDefault(member, new ArrayList<>())) balance += (Integer) entry[1];
        return balance;
    }

    public static synchronized List<Integer> rewardIds(String member) {
        List<Integer> ids = new ArrayList<>();
        for (MMRCat.UserReward reward : userRewards.getOrDefault(member, new ArrayList<>())) ids.add(reward.getRewardId());
        return ids;
    }

    /** The member's points transactions between the times (ms, either open), as the CRM's PointsTransaction JSON. */
    public static synchronized JsonArray transactions(String member, int cardId, Long from, Long to) {
        JsonArray list = new JsonArray();
        for (Object[] entry : ledger.getOrDefault(member, new ArrayList<>())) {
            long time = (Long) entry[0];
            int change = (Integer) entry[1];
            // the bounds come in whole seconds: the end's second is counted whole
            if ((from != null && time < from) || (to != null && time >= to + 1000)) continue;
            JsonObject transaction = new JsonObject();
            transaction.addProperty("loyaltyCardId", cardId);
            transaction.addProperty("loyaltyCardInstance", member);
            transaction.addProperty("dateRequested", utc(time));
            transaction.addProperty("pointsRequested", Math.max(0, -change));
            transaction.addProperty("pointsAllocated", change);
            transaction.addProperty("transactionId", (String) entry[3]);
            list.add(transaction);
        }
        return list;
    }

    /** The member's unspent earned points that expire by the time (ms), by expiry, as the CRM's expiring points JSON. */
    public static synchronized JsonArray expiring(String member, int cardId, long until) {
        JsonArray list = new JsonArray();
        for (Object[] entry : ledger.getOrDefault(member, new ArrayList<>())) {
            long expiry = (Long) entry[0] + YEAR_MS;
            if ((Integer) entry[2] > 0 && expiry > System.currentTimeMillis() && expiry <= until) {
                JsonObject expiringPoints = new JsonObject();
                expiringPoints.addProperty("loyaltyCardId", cardId);
                expiringPoints.addProperty("points", (Integer) entry[2]);
                expiringPoints.addProperty("expiryDayUtc", utc(expiry));
                list.add(expiringPoints);
            }
        }
        return list;
    }

    /** Records a change of the member's points; a spending uses up the oldest earned points first. */
    private static void record(String member, int change, long at) {
        List<Object[]> entries = ledger.computeIfAbsent(member, m -> new ArrayList<>());
        for (int i = 0, left = -change; i < entries.size() && left > 0; i++) {
            int used = Math.min(left, (Integer) entries.get(i)[2]);
            entries.get(i)[2] = (Integer) entries.get(i)[2] - used;
            left -= used;
        }
        entries.add(new Object[] {at, change, Math.max(0, change), UUID.randomUUID().toString()});
    }

    private static String utc(long time) {
        synchronized (UTC) {
            return UTC.format(new java.util.Date(time));
        }
    }

    /**
     * The user service's VerifyDorreriaAuthorizationCode: the CRM's code, used once, gives a token for the consumer it
     * was issued to (a JWT whose "sub" the rewards routes read), valid for an hour.
     */
    static McdUser.VerifyDorreriaAuthorizationCodeOutput verify(byte[] body) throws IOException, OrderBook.Rejected {
        String code = McdUser.VerifyDorreriaAuthorizationCodeInput.parseFrom(body).getAuthorizationCode();
        String member = CrmServer.redeemAuthorizationCode(code);
        if (member == null) throw new OrderBook.Rejected("ERROR_CODE_UNAUTHORIZED", "Invalid authorization code");
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", member);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        claims.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String token = encoder.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
        return McdUser.VerifyDorreriaAuthorizationCodeOutput.newBuilder().setAccessToken(token).setExpiresIn(3600).build();
    }

    static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String member = member(exchange);
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (MmrDesk.class) {
                if (path.endsWith("/loyalty-accounts")) {
                    JsonArray accounts = new JsonArray();
                    if (member != null) {
                        JsonObject account = new JsonObject();
                        account.addProperty("type", "PointsAccount");
                        account.addProperty("id", member);
                        account.addProperty("programId", Integer.parseInt(query(exchange, "loyaltyProgramId", "1")));
                        account.addProperty("pointsBalance", balance(member));
                        accounts.add(account);
                    }
                    send(exchange, HTTP_OK, "application/json; charset=utf-8", accounts.toString().getBytes(StandardCharsets.UTF_8));
                } else if (path.endsWith("/loyalty-programs")) {
                    send(exchange, HTTP_OK, "application/json; charset=utf-8", "[]".getBytes(StandardCharsets.UTF_8));
                } else if (path.endsWith("/menu")) {
                    proto(exchange, menu());
                } else if (path.endsWith("/AddMmrUserConsent")) {
                    send(exchange, HTTP_OK, "application/x-protobuf", new byte[0]);
                } else if (member == null) {
                    send(exchange, HTTP_UNAUTHORIZED, "text/plain", new byte[0]);
                } else {
                    proto(exchange, call(path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1), member, body));
                }
            }
        } catch (OrderBook.Rejected e) {
            McdValidationError.ValidationError error = McdValidationError.ValidationError.newBuilder()
                    .setCode(e.code).setMsg(e.getMessage()).setDefaultViewMsg(e.getMessage()).build();
            send(exchange, 422, "application/x.prottp", error.toByteArray());
        } catch (RuntimeException e) {
            send(exchange, HTTP_BAD_REQUEST, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static MessageLite call(String call, String member, byte[] body) throws IOException, OrderBook.Rejected {
        List<MMRCat.UserReward> mine = userRewards.computeIfAbsent(member, m -> new ArrayList<>());
        switch (call) {
            case "mmrcat.UserRewardService/GetUserRewards":
                return MMRCat.GetUserRewardsOutput.newBuilder().addAllUserRewards(mine).build();
            case "mmrcat.UserRewardService/GetUserRewardByID": {
                String id = MMRCat.GetUserRewardByIDInput.parseFrom(body).getId();
                for (MMRCat.UserReward reward : mine) {
                    if (reward.getId().equals(id)) return MMRCat.GetUserRewardByIDOutput.newBuilder().setUserReward(reward).build();
                }
                throw new OrderBook.Rejected("ERROR_CODE_NOT_FOUND", "No reward " + id);
            }
            case "mmrcat.UserRewardService/GetRewardStatesForUser":
                MMRCat.GetRewardStatesForUserInput.parseFrom(body);
                return MMRCat.GetRewardStatesForUserOutput.newBuilder()
                        .setState1(MMRCat.MaximumExchangesPerUserLimitState.newBuilder().setAvailableExchanges(1)).build();
            case "mmrord.UserOrderService/CheckoutOrder": {
                int rewardId = MMROrd.CheckoutOrderInput.parseFrom(body).getOrderItem().getRewardId();
                Object[] reward = reward(rewardId);
                if (balance(member) < (Integer) reward[2]) {
                    throw new OrderBook.Rejected("ERROR_CODE_INSUFFICIENT_POINTS", "Not enough points");
                }
                record(member, -(Integer) reward[2], System.currentTimeMillis());
                MMRCat.UserReward exchanged = MMRCat.UserReward.newBuilder()
                        .setId(UUID.randomUUID().toString()).setRewardId(rewardId).build();
                mine.add(exchanged);
                MMROrd.Order order = MMROrd.Order.newBuilder().setOrderCode(UUID.randomUUID().toString())
                        .setStatus(MMROrd.OrderStatus.ORDER_STATUS_FULFILLED).setUserRewardId(exchanged.getId()).build();
                orders.put(order.getOrderCode(), order);
                return MMROrd.CheckoutOrderOutput.newBuilder().setOrderCode(order.getOrderCode()).build();
            }
            case "mmrord.UserOrderService/GetOrder": {
                MMROrd.Order order = orders.get(MMROrd.GetOrderInput.parseFrom(body).getOrderCode());
                if (order == null) throw new OrderBook.Rejected("ERROR_CODE_NOT_FOUND", "No order");
                return MMROrd.GetOrderOutput.newBuilder().setOrder(order).build();
            }
            default:
                throw new OrderBook.Rejected("ERROR_CODE_UNSPECIFIED", "No call " + call);
        }
    }

    private static MMRCat.Menu menu() {
        MMRCat.Menu.Builder menu = MMRCat.Menu.newBuilder().setCouponCollectionId(COUPON_COLLECTION);
        MMRCat.Collection.Builder collection = MMRCat.Collection.newBuilder().setId(REWARD_COLLECTION)
                .setTTitle(McdTranslation.Translation.newBuilder().setJa("リワード").setEn("Rewards"));
        for (Object[] reward : REWARDS) {
            menu.putRewards((Integer) reward[0], MMRCat.Reward.newBuilder().setId((Integer) reward[0])
                    .setRewardType(MMRCat.RewardType.REWARD_TYPE_COUPON).setTitle((String) reward[1])
                    .setPointsRequired((Integer) reward[2]).build());
            collection.addRewardIds((Integer) reward[0]);
        }
        return menu.addCollections(collection).build();
    }

    private static Object[] reward(int id) throws OrderBook.Rejected {
        for (Object[] reward : REWARDS) {
            if ((Integer) reward[0] == id) return reward;
        }
        throw new OrderBook.Rejected("ERROR_CODE_NOT_FOUND", "No reward " + id);
    }

    /** The CRM consumer the call's token names ("sub"), or null without one. */
    static String member(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String[] parts = header == null ? new String[0] : header.replace("Bearer ", "").trim().split("\\.");
        if (parts.length < 2) return null;
        JsonObject claims = JsonParser.parseString(
                new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return claims.has("sub") ? claims.get("sub").getAsString() : null;
    }

    private static String query(HttpExchange exchange, String name, String otherwise) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return otherwise;
    }

    private static void proto(HttpExchange exchange, MessageLite message) throws IOException {
        send(exchange, HTTP_OK, "application/x-protobuf", message.toByteArray());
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
}
