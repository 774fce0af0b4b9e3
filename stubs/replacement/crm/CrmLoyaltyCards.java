// Part of the CRM replacement (CrmServer): the site's loyalty cards (loyaltycards.json beside this file: the stamp and
// instant-win cards, each with its reward offers) and each consumer's instances of them, the points transactions that
// filled them and the rewards those activated. A points request goes to the consumer's open instance of the card,
// then to new ones while the card allows more (fillMultipleCards); an instance that reaches the card's points
// activates one of the card's reward offers, drawn by their weighting (autoActivateReward); a transaction id the
// consumer has already used is turned down (outcome code 2), as is a card with no room left (outcome code 3).
package replacement.crm;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

final class CrmLoyaltyCards {

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonArray cards;
    /** Each consumer's instances by card id, oldest first: the SDK's LoyaltyCardInstance JSON. */
    private final Map<String, Map<Integer, List<JsonObject>>> instances = new HashMap<>();
    /** Each consumer's points transactions, oldest first: the SDK's PointsTransaction JSON. */
    private final Map<String, List<JsonObject>> transactions = new HashMap<>();

    CrmLoyaltyCards(JsonArray cards) {
        this.cards = cards;
    }

    /** The site's cards (of the merchant, where one is asked), each with the consumer's instances of it. */
    synchronized JsonArray cards(String consumer, Map<String, String> query) {
        JsonArray answer = new JsonArray();
        for (JsonElement element : cards) {
            JsonObject card = element.getAsJsonObject().deepCopy();
            if (query.containsKey("merchantId") && !query.get("merchantId").equals(card.get("merchantId").getAsString())) {
                continue;
            }
            card.add("instances", instances(consumer, card.get("loyaltyCardId").getAsInt()));
            answer.add(card);
        }
        return answer;
    }

    /** The consumer's instances of the card, or of every card of the merchant (cardId null). */
    synchronized JsonArray instances(String consumer, Integer cardId) {
        JsonArray answer = new JsonArray();
        for (Map.Entry<Integer, List<JsonObject>> entry : of(consumer).entrySet()) {
            if (cardId == null || entry.getKey().equals(cardId)) {
                entry.getValue().forEach(instance -> answer.add(instance.deepCopy()));
            }
        }
        return answer;
    }

    synchronized boolean holds(int cardId) {
        return card(cardId) != null;
    }

    /** The consumer's points transactions on the card between the times (ms, either open). */
    synchronized JsonArray transactions(String consumer, int cardId, Long from, Long to) {
        JsonArray answer = new JsonArray();
        for (JsonObject transaction : transactions.getOrDefault(consumer, new ArrayList<>())) {
            long time = parse(transaction.get("dateRequested").getAsString());
            // the bounds come in whole seconds: the end's second is counted whole
            if (transaction.get("loyaltyCardId").getAsInt() == cardId
                    && (from == null || time >= from) && (to == null || time < to + 1000)) {
                answer.add(transaction.deepCopy());
            }
        }
        return answer;
    }

    /** A points request (the SDK's AddPointsInfo): the card's points for the consumer after it (LoyaltyCardPoints). */
    synchronized JsonObject addPoints(String consumer, JsonObject request) {
        int cardId = request.get("loyaltyCardId").getAsInt();
        JsonObject card = card(cardId);
        if (card == null) {
            throw new IllegalArgumentException("no loyalty card " + cardId);
        }
        String transactionId = request.has("transactionId") && !request.get("transactionId").isJsonNull()
                ? request.get("transactionId").getAsString() : UUID.randomUUID().toString();
        int requested = request.get("pointsRequested").getAsInt();
        boolean fillMultiple = request.has("fillMultipleCards") && !request.get("fillMultipleCards").isJsonNull()
                && request.get("fillMultipleCards").getAsBoolean();
        boolean autoActivate = request.has("autoActivateReward") && request.get("autoActivateReward").getAsBoolean();
        JsonArray summaries = new JsonArray();
        int allocated = 0;
        if (used(consumer, transactionId)) {
            summaries.add(summary(null, 0, null, 2, "The transaction has been processed already"));
        } else {
            int required = card.get("pointsRequired").getAsInt();
            List<JsonObject> held = of(consumer).computeIfAbsent(cardId, id -> new ArrayList<>());
            while (allocated < requested) {
                JsonObject open = held.isEmpty() ? null : held.get(held.size() - 1);
                if (open == null || balance(open) >= required) {
                    if (open != null && !fillMultiple && allocated > 0 || !room(card, held.size())) {
                        break;
                    }
                    open = instance(cardId);
                    held.add(open);
                }
                int points = Math.min(requested - allocated, required - balance(open));
                open.addProperty("pointsBalance", balance(open) + points);
                allocated += points;
                String offerInstance = null;
                if (balance(open) >= required && autoActivate) {
                    int offerId = draw(card);
                    open.addProperty("redeemedOfferId", offerId);
                    offerInstance = offerId + ":" + open.get("instanceId").getAsString();
                }
                summaries.add(summary(open.get("instanceId").getAsString(), points, offerInstance, 0, "Points added"));
            }
            if (allocated == 0) {
                summaries.add(summary(null, 0, null, 3, "The loyalty card has no room for more points"));
            } else {
                JsonObject transaction = new JsonObject();
                transaction.addProperty("transactionId", transactionId);
                transaction.addProperty("loyaltyCardId", cardId);
                transaction.addProperty("loyaltyCardInstance", held.get(held.size() - 1).get("instanceId").getAsString());
                transaction.addProperty("dateRequested", utc(System.currentTimeMillis()));
                transaction.addProperty("pointsRequested", requested);
                transaction.addProperty("pointsAllocated", allocated);
                transaction.add("extendedData", request.get("extendedData"));
                transactions.computeIfAbsent(consumer, c -> new ArrayList<>()).add(transaction);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("loyaltyCardId", cardId);
        answer.addProperty("pointsBalance", points(consumer, cardId));
        answer.addProperty("pointsAllocated", allocated);
        answer.add("pointCreationSummary", summaries);
        return answer;
    }

    /** Activates the card for the consumer: a new empty instance; false when the consumer holds an open one already. */
    synchronized boolean activate(String consumer, int cardId) {
        JsonObject card = card(cardId);
        if (card == null) {
            throw new IllegalArgumentException("no loyalty card " + cardId);
        }
        List<JsonObject> held = of(consumer).computeIfAbsent(cardId, id -> new ArrayList<>());
        if (!held.isEmpty() && balance(held.get(held.size() - 1)) < card.get("pointsRequired").getAsInt()
                || !room(card, held.size())) {
            return false;
        }
        held.add(instance(cardId));
        return true;
    }

    /** The points the consumer holds on the card, over all its instances. */
    synchronized int points(String consumer, int cardId) {
        int points = 0;
        for (JsonObject instance : of(consumer).getOrDefault(cardId, new ArrayList<>())) {
            points += balance(instance);
        }
        return points;
    }

    private Map<Integer, List<JsonObject>> of(String consumer) {
        return instances.computeIfAbsent(consumer, c -> new HashMap<>());
    }

    private JsonObject card(int cardId) {
        for (JsonElement element : cards) {
            if (element.getAsJsonObject().get("loyaltyCardId").getAsInt() == cardId) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean room(JsonObject card, int instancesHeld) {
        int max = card.get("maxInstances").getAsInt();
        return max == 0 || instancesHeld < max;
    }

    private boolean used(String consumer, String transactionId) {
        for (JsonObject transaction : transactions.getOrDefault(consumer, new ArrayList<>())) {
            if (transaction.get("transactionId").getAsString().equals(transactionId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject instance(int cardId) {
        JsonObject instance = new JsonObject();
        instance.addProperty("loyaltyCardId", cardId);
        instance.addProperty("instanceId", UUID.randomUUID().toString());
        instance.addProperty("isActive", true);
        instance.addProperty("pointsBalance", 0);
        instance.addProperty("redeemedOfferId", 0);
        return instance;
    }

    private static int balance(JsonObject instance) {
        return instance.get("pointsBalance").getAsInt();
    }

    /** One of the card's reward offers, each as likely as its weighting. */
    private static int draw(JsonObject card) {
        JsonArray offers = card.getAsJsonArray("offers");
        int total = 0;
        for (JsonElement offer : offers) {
            total += offer.getAsJsonObject().get("weighting").getAsInt();
        }
        int pick = RANDOM.nextInt(total);
        for (JsonElement offer : offers) {
            pick -= offer.getAsJsonObject().get("weighting").getAsInt();
            if (pick < 0) {
                return offer.getAsJsonObject().get("id").getAsInt();
            }
        }
        throw new IllegalStateException("no reward offer");
    }

    private static JsonObject summary(String instanceId, int points, String offerInstance, int outcome, String description) {
        JsonObject summary = new JsonObject();
        summary.addProperty("instanceId", instanceId);
        summary.addProperty("pointsAllocated", points);
        summary.addProperty("offerInstanceUniqueId", offerInstance);
        summary.addProperty("outcomeCode", outcome);
        summary.addProperty("outcomeDescription", description);
        return summary;
    }

    private static String utc(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(time));
    }

    private static long parse(String utc) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.parse(utc).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
