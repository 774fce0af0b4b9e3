// Replacement of the CRM platform for this build (the server behind co.braviria.sdk and the app's network/vmob and
// network/newvmob clients), which can't be had: a small HTTP server on loopback that keeps the site's settings, devices,
// consumers, the tokens it issues and tag values in memory and answers the calls of the start, the login, the
// consumer, the offers' terms and the site's advertisements (advertisements.json beside this file) that the app shows
// as news, and the consumers' OAuth2 codes for the order backend (redeemAuthorizationCode). A consumer's loyalty card
// points transactions and expiring points come from the order replacement's points accounts (MmrDesk), those of the
// site's stamp and instant-win cards from CrmLoyaltyCards (its cards, instances, points and activation). The system
// property "crm.root" (UrlFactory.ROOT_PROPERTY) points the clients at it for the first configuration call; the
// configuration it answers then gives every domain's base URL on this server. The first path segment (the domain: cfg,
// con, act, auth, ...) and a "v3" segment are not needed to tell the calls apart.
package replacement.crm;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_CONFLICT;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_NO_CONTENT;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_UNAUTHORIZED;
import static java.net.HttpURLConnection.HTTP_UNAVAILABLE;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import replacement.Loopback;

public final class CrmServer {

    private static final String JSON = "application/json";

    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();

    private static CrmServer running;

    private final HttpServer server;
    private final String root;
    private final byte[] signingKey = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    /** Accounts by id: a registered device (anonymous consumer) or an e-mail consumer. */
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Account ids by device user name and by consumer user name (the e-mail address, lower case). */
    private final Map<String, String> deviceAccounts = new ConcurrentHashMap<>();
    private final Map<String, String> consumerAccounts = new ConcurrentHashMap<>();
    /** Issued tokens (the JWT text) by kind, each naming its account and expiry. */
    private final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Token> refreshTokens = new ConcurrentHashMap<>();
    /** OAuth2 authorization codes issued to consumers, by code: the account and the expiry (seconds). */
    private final Map<String, Token> authorizationCodes = new ConcurrentHashMap<>();
    /** Password reset tokens sent, by token: the account each one resets. */
    private final Map<String, String> resetTokens = new ConcurrentHashMap<>();
    /** The site's advertisements, in the SDK's JSON form. */
    private final JsonArray advertisements;
    /** The site's loyalty cards and the consumers' instances, points transactions and rewards on them. */
    private final CrmLoyaltyCards loyaltyCards;

    /** The site's settings: the maintenance state read through the configuration's extended data. */
    private volatile boolean maintenanceOn;
    private volatile boolean restrictedModeOn;
    /** Whether the site answers at all: while it is down, every call gets 503 Service Unavailable. */
    private volatile boolean available = true;
    private volatile long accessTokenSeconds = 3600;
    private volatile long refreshTokenSeconds = 30L * 24 * 3600;

    private static final class Account {
        final String id = UUID.randomUUID().toString();
        volatile String password;
        final JsonObject consumer = new JsonObject();
        final Set<String> tags = new LinkedHashSet<>();
        volatile String oneTimeCode;
        /** The member card's code: the token a till reads to name the consumer, while it is valid. */
        volatile String verificationToken;
        volatile long verificationExpirySeconds;
        /** The last one-time code or password reset token sent to the consumer. */
        volatile String lastSent;

        Account(String password) {
            this.password = password;
        }
    }

    private static final class Token {
        final String accountId;
        final String kind;
        final long expiresAtSeconds;

        Token(String accountId, String kind, long expiresAtSeconds) {
            this.accountId = accountId;
            this.kind = kind;
            this.expiresAtSeconds = expiresAtSeconds;
        }

        boolean expired() {
            return System.currentTimeMillis() / 1000 >= expiresAtSeconds;
        }
    }

    /** A failed call: the HTTP status and the error body the clients' ErrorResponse reads. */
    private static final class Failure extends Exception {
        final int status;
        final String subErrorCode;

        Failure(int status, String error, String subErrorCode) {
            super(error);
            this.status = status;
            this.subErrorCode = subErrorCode;
        }
    }

    private CrmServer() throws IOException {
        advertisements = Loopback.json("crm/advertisements.json").getAsJsonArray();
        loyaltyCards = new CrmLoyaltyCards(Loopback.json("crm/loyaltycards.json").getAsJsonArray());
        server = Loopback.serve("crm-server", this::handle);
        root = Loopback.root(server);
    }

    /** A copy of the advertisements the site holds. */
    public static synchronized JsonArray advertisements() {
        return running.advertisements.deepCopy();
    }

    /**
     * Starts the server once per process and returns its root URL, the value for the "crm.root" property.
     */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new CrmServer();
        }
        return running.root;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** The points that the consumer (its id) holds on the site's loyalty card. */
    public static synchronized int loyaltyCardPoints(String consumerId, int cardId) {
        return running.loyaltyCards.points(consumerId, cardId);
    }

    /** Sets the site's maintenance state that the configuration's maintenance URL reports. */
    public static synchronized void setMaintenance(boolean on, boolean restrictedMode) {
        running.maintenanceOn = on;
        running.restrictedModeOn = restrictedMode;
    }

    /** Takes the whole site down (false) or brings it back (true). */
    public static synchronized void setAvailable(boolean available) {
        running.available = available;
    }

    /** Sets how long the access and refresh tokens issued from now on stay valid. */
    public static synchronized void setTokenLifetimes(long accessSeconds, long refreshSeconds) {
        running.accessTokenSeconds = accessSeconds;
        running.refreshTokenSeconds = refreshSeconds;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = route(exchange.getRequestURI().getPath());
            String body = read(exchange.getRequestBody());
            if (!available) {
                throw new Failure(HTTP_UNAVAILABLE, "service_unavailable", null);
            }
            if (path.equals("maintenance/page")) {
                send(exchange, HTTP_OK, "text/html", maintenanceOn ? "<p>メンテナンス中です</p>" : "<p>ご利用いただけます</p>");
                return;
            }
            JsonElement answer = answer(exchange, method, path, body);
            if (answer == null) {
                send(exchange, HTTP_NO_CONTENT, null, null);
            } else {
                send(exchange, HTTP_OK, JSON, answer.toString());
            }
        } catch (Failure failure) {
            JsonObject error = new JsonObject();
            error.addProperty("error", failure.getMessage());
            error.addProperty("errorDescription", failure.getMessage());
            if (failure.subErrorCode != null) {
                error.addProperty("errorCode", failure.subErrorCode);
            }
            send(exchange, failure.status, JSON, error.toString());
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "bad_request");
            error.addProperty("errorDescription", String.valueOf(e.getMessage()));
            send(exchange, HTTP_BAD_REQUEST, JSON, error.toString());
        }
    }

    /** The path without the domain segment and the version segment: "/con/v3/consumers" gives "consumers". */
    private static String route(String path) {
        String[] parts = path.replaceAll("^/+|/+$", "").split("/", 3);
        if (parts.length >= 2 && parts[1].equals("v3")) {
            return parts.length == 3 ? parts[2] : "";
        }
        return parts.length == 1 ? parts[0] : path.replaceAll("^/+|/+$", "").substring(parts[0].length() + 1);
    }

    private JsonElement answer(HttpExchange exchange, String method, String path, String body) throws Failure {
        if (method.equals("GET") && path.matches("consumers/loyaltyCards/\\d+/expiringPoints(Months)?")) {
            // within the days asked, or the months asked (expiringPointsMonths)
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            java.time.ZonedDateTime until = java.time.ZonedDateTime.now()
                    .plusDays(Long.parseLong(q.getOrDefault("expiringWithinDays", "0")))
                    .plusMonths(Long.parseLong(q.getOrDefault("expiryMonths.numberOfMonths", "0")));
            return replacement.order.MmrDesk.expiring(authorize(exchange, false).accountId,
                    Integer.parseInt(path.split("/")[2]), until.toInstant().toEpochMilli());
        }
        if (method.equals("GET") && path.matches("loyaltyCards/\\d+/instances")) {
            return loyaltyCards.instances(authorize(exchange, false).accountId, Integer.parseInt(path.split("/")[1]));
        }
        if (method.equals("GET") && path.matches("offers/\\d+/termsAndConditions")) {
            authorize(exchange, false);
            return termsAndConditions(Integer.parseInt(path.split("/")[1]));
        }
        switch (method + " " + path) {
            case "GET configurations":
                return configuration();
            case "GET maintenance":
                return maintenance();
            case "POST DeviceRegistration":
                return registerDevice(object(body));
            case "GET Authorization/AccessToken":
                return refresh(exchange.getRequestHeaders().getFirst("refreshToken"));
            case "GET consumers/tokens":
            case "GET Authorization/ActivityTokens": {
                Token token = authorize(exchange, false);
                return tokens(token.accountId, token.kind, true);
            }
            case "POST emailRegistrations":
                return register(object(body));
            case "POST logins":
                return login(object(body));
            case "POST LoginWithMFA":
                return loginWithOneTimeCode(authorize(exchange, true), string(object(body), "otp"));
            case "POST mfa/sendotp":
                sendOneTimeCode(account(exchange, false));
                return null;
            case "POST mfa/resendotp":
                sendOneTimeCode(account(exchange, true));
                return null;
            case "POST mfa/configure":
                configureMfa(account(exchange, false), object(body));
                return null;
            case "POST consumers/resetPassword":
                sendPasswordReset(string(object(body), "emailAddress"));
                return null;
            case "POST resetPassword":
                resetPassword(object(body));
                return null;
            case "POST consumers/password":
                changePassword(account(exchange, false), object(body));
                return null;
            case "DELETE consumers":
                deleteAccount(account(exchange, false));
                return null;
            case "GET consumers":
                return account(exchange, false).consumer;
            case "PUT consumers":
                updateConsumer(account(exchange, false), object(body));
                return null;
            case "GET consumers/me/verificationtoken":
                return verificationToken(account(exchange, false));
            case "GET consumers/me/tagvalues":
                return tagValues(account(exchange, false));
            case "POST consumers/me/tagvalues":
                return updateTags(account(exchange, false), object(body).get("tagValueReferenceCodes"), null);
            case "PUT consumers/me/tagvalues": {
                JsonObject change = object(body);
                return updateTags(account(exchange, false), change.get("tagValueAddReferenceCodes"),
                        change.get("tagValueRemoveReferenceCodes"));
            }
            case "POST oauth2/code":
                return authorizationCode(authorize(exchange, false), object(body));
            case "GET consumers/pointsrequests": {
                Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
                JsonObject list = new JsonObject();
                String consumer = authorize(exchange, false).accountId;
                int cardId = Integer.parseInt(q.getOrDefault("loyaltyCardId", "0"));
                list.add("pointsTransactions", loyaltyCards.holds(cardId)
                        ? loyaltyCards.transactions(consumer, cardId, time(q.get("startDate")), time(q.get("endDate")))
                        : replacement.order.MmrDesk.transactions(consumer, cardId, time(q.get("startDate")), time(q.get("endDate"))));
                return list;
            }
            case "GET loyaltycards":
                return loyaltyCards.cards(authorize(exchange, false).accountId, query(exchange.getRequestURI().getRawQuery()));
            case "GET loyaltyCardInstances":
                return loyaltyCards.instances(authorize(exchange, false).accountId, null);
            case "POST consumers/points":
                return loyaltyCards.addPoints(authorize(exchange, false).accountId, object(body));
            case "POST consumers/loyaltycardinstances":
                if (!loyaltyCards.activate(authorize(exchange, false).accountId, object(body).get("loyaltyCardId").getAsInt())) {
                    throw new Failure(HTTP_CONFLICT, "conflict", null);
                }
                return null;
            case "GET advertisements":
                authorize(exchange, false);
                return advertisements(query(exchange.getRequestURI().getRawQuery()));
            case "GET venues": {
                // the venues search: the order replacement's stores, a page of them
                authorize(exchange, false);
                Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
                return replacement.order.OrderStores.venues(Integer.parseInt(q.getOrDefault("offset", "0")),
                        Integer.parseInt(q.getOrDefault("limit", "100")));
            }
            case "POST activities":
                authorize(exchange, false);
                return null;
            default:
                throw new Failure(HTTP_NOT_FOUND, "not_found", null);
        }
    }

    /** The offers' terms and conditions, by offer id: the coupon offers that the CLR service lists. */
    private static final Map<Integer, String> OFFER_TERMS = Map.of(
            101, "One cheeseburger per coupon. Not with other offers.",
            102, "Until 10:30. One set per coupon.",
            103, "Once per member. Large fries at the price of medium fries.");

    private static JsonArray termsAndConditions(int offerId) throws Failure {
        String content = OFFER_TERMS.get(offerId);
        if (content == null) {
            throw new Failure(HTTP_NOT_FOUND, "offer_not_found", null);
        }
        JsonObject terms = new JsonObject();
        terms.addProperty("offerId", offerId);
        terms.addProperty("content", content);
        JsonArray answer = new JsonArray();
        answer.add(terms);
        return answer;
    }

    /**
     * The configuration read at each start: the base URL of each domain (all on this server, which the clients use
     * from then on), and the extended data that names this server's maintenance state.
     */
    private JsonObject configuration() {
        JsonObject configuration = new JsonObject();
        String[][] domains = {{"consumerApiUrl", "con"}, {"configurationApiUrl", "cfg"}, {"offerApiUrl", "off"},
                {"offerExtensionsApiUrl", "offext"}, {"advertisementApiUrl", "adv"}, {"activityApiUrl", "act"},
                {"locationApiUrl", "loc"}};
        for (String[] domain : domains) {
            configuration.addProperty(domain[0], root + "/" + domain[1] + "/v3");
        }
        configuration.addProperty("authorizationApiUrl", root + "/auth");
        JsonObject extended = new JsonObject();
        extended.addProperty("maintenanceModeUrl", root + "/cfg/maintenance");
        configuration.addProperty("extendedParameters", extended.toString());
        configuration.addProperty("activitiesSendIntervalMinutes", "30");
        configuration.addProperty("beaconRegions", "");
        return configuration;
    }

    /**
     * The active advertisements of the asked channel (and placement, where one is asked) that run now, from the
     * offset on, at most limit of them.
     */
    private JsonArray advertisements(Map<String, String> query) {
        Instant now = Instant.now();
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
        JsonArray answer = new JsonArray();
        int index = 0;
        for (JsonElement element : advertisements) {
            JsonObject ad = element.getAsJsonObject();
            boolean runs = ad.get("isActive").getAsBoolean()
                    && (string(ad, "startDate") == null || !Instant.parse(string(ad, "startDate")).isAfter(now))
                    && (string(ad, "endDate") == null || Instant.parse(string(ad, "endDate")).isAfter(now));
            if (runs && matches(query.get("channel"), string(ad, "channelCode"))
                    && matches(query.get("placement"), string(ad, "placementCode"))
                    && index++ >= offset && answer.size() < limit) {
                answer.add(ad.deepCopy());
            }
        }
        return answer;
    }

    private static boolean matches(String asked, String value) {
        return asked == null || asked.equals(value);
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private JsonObject maintenance() {
        JsonObject maintenance = new JsonObject();
        maintenance.addProperty("on", maintenanceOn);
        maintenance.addProperty("restrictedModeOn", restrictedModeOn);
        maintenance.addProperty("url", root + "/cfg/maintenance/page");
        return maintenance;
    }

    /** A device registers with its own user name and password; a known device must give the same password. */
    private JsonObject registerDevice(JsonObject login) throws Failure {
        String userName = string(login, "username");
        String password = string(login, "password");
        if (userName == null || password == null) {
            throw new Failure(HTTP_BAD_REQUEST, "invalid_request", null);
        }
        String accountId;
        synchronized (deviceAccounts) {
            accountId = deviceAccounts.get(userName);
            if (accountId == null) {
                Account account = new Account(password);
                accounts.put(account.id, account);
                deviceAccounts.put(userName, account.id);
                accountId = account.id;
            }
        }
        if (!accounts.get(accountId).password.equals(password)) {
            throw new Failure(HTTP_BAD_REQUEST, "invalid_grant", null);
        }
        return tokens(accountId, "Device", true);
    }

    /** A consumer logs in with the user name (e-mail address) and password it registered with. */
    private JsonObject login(JsonObject login) throws Failure {
        String accountId = consumerAccounts.get(String.valueOf(string(login, "username")).toLowerCase());
        Account account = accountId == null ? null : accounts.get(accountId);
        if (account == null || !account.password.equals(string(login, "password"))) {
            throw new Failure(HTTP_BAD_REQUEST, "invalid_grant", null);
        }
        JsonElement mfa = account.consumer.get("isMfaEnabled");
        if (mfa != null && mfa.isJsonPrimitive() && mfa.getAsBoolean()) {
            // With MFA on, the login gives only the MFA token; LoginWithMFA gives the consumer's tokens for the code.
            sendOneTimeCode(account);
            JsonObject answer = new JsonObject();
            answer.addProperty("token_type", "Bearer");
            answer.addProperty("jwtMfaToken", issue(accessTokens, accountId, "Mfa", accessTokenSeconds));
            return answer;
        }
        return tokens(accountId, "Consumer", true);
    }

    /**
     * An e-mail registration creates a consumer with the given profile and logs it in; a taken user name is a conflict.
     * The request names its fields in the model's form (username, password, emailRegistration) or in the form that
     * AuthManager.buildRequest fills (fullName, thirdPartyToken, emailCommunicationSubscription); either is read.
     */
    private JsonObject register(JsonObject registration) throws Failure {
        JsonObject profile = new JsonObject();
        for (String nested : new String[] {"emailRegistration", "emailCommunicationSubscription"}) {
            if (registration.has(nested) && registration.get(nested).isJsonObject()) {
                profile = registration.getAsJsonObject(nested);
            }
        }
        String email = first(profile, registration, "emailAddress", "socialSource");
        String userName = first(registration, profile, "username", "fullName", "emailAddress");
        String password = first(profile, registration, "password", "thirdPartyToken");
        if (userName == null || password == null) {
            throw new Failure(HTTP_BAD_REQUEST, "invalid_request", null);
        }
        Account account = new Account(password);
        synchronized (consumerAccounts) {
            if (consumerAccounts.containsKey(userName.toLowerCase())) {
                throw new Failure(HTTP_CONFLICT, "consumer_exists", null);
            }
            accounts.put(account.id, account);
            consumerAccounts.put(userName.toLowerCase(), account.id);
        }
        account.consumer.addProperty("userName", userName);
        account.consumer.addProperty("emailAddress", email);
        account.consumer.addProperty("gender", first(registration, profile, "gender"));
        account.consumer.addProperty("dateOfBirth", first(registration, profile, "dateOfBirth", "consumerDob", "birthday"));
        account.consumer.addProperty("extendedData", first(profile, registration, "extendedData", "pictureId"));
        account.consumer.addProperty("isMfaEnabled", false);
        return tokens(account.id, "Consumer", true);
    }

    /** The first of the keys that one of the two objects gives a value, searched in that order. */
    private static String first(JsonObject one, JsonObject other, String... keys) {
        for (String key : keys) {
            for (JsonObject object : new JsonObject[] {one, other}) {
                if (string(object, key) != null) {
                    return string(object, key);
                }
            }
        }
        return null;
    }

    /**
     * The consumer's tokens for the one-time code last sent to it; the MFA token of the login must authorize the call.
     */
    private JsonObject loginWithOneTimeCode(Token mfaToken, String code) throws Failure {
        Account account = accounts.get(mfaToken.accountId);
        if (account == null) {
            throw new Failure(HTTP_NOT_FOUND, "consumer_not_found", null);
        }
        if (code == null || !code.equals(account.oneTimeCode)) {
            throw new Failure(HTTP_BAD_REQUEST, "invalid_otp", "471");
        }
        account.oneTimeCode = null;
        return tokens(account.id, "Consumer", true);
    }

    /** Sends a new one-time code to the consumer. */
    private static void sendOneTimeCode(Account account) {
        account.oneTimeCode = String.format("%06d", RANDOM.nextInt(1_000_000));
        deliver(account, "one-time code", account.oneTimeCode);
    }

    /** Turns MFA on or off for the consumer once it gives the code last sent to it. */
    private static void configureMfa(Account account, JsonObject settings) throws Failure {
        String code = string(settings, "Otp");
        if (code == null || !code.equals(account.oneTimeCode)) {
            throw new Failure(HTTP_BAD_REQUEST, "invalid_otp", "471");
        }
        account.oneTimeCode = null;
        synchronized (account) {
            account.consumer.add("isMfaEnabled", settings.get("EnableMfa"));
            account.consumer.add("MfaChannel", settings.get("MfaChannel"));
        }
    }

    /** A new numeric code for the consumer's member card, valid for five minutes; it replaces the one before. */
    private static JsonObject verificationToken(Account account) {
        account.verificationToken = String.format("%012d", (long) (RANDOM.nextDouble() * 1_000_000_000_000L));
        account.verificationExpirySeconds = System.currentTimeMillis() / 1000 + 5 * 60;
        JsonObject answer = new JsonObject();
        answer.addProperty("verificationToken", account.verificationToken);
        answer.addProperty("expiryDate", java.time.Instant.ofEpochSecond(account.verificationExpirySeconds).toString());
        return answer;
    }

    /** The user name of the consumer whose member card shows this code while it is valid (the till's side), or null. */
    public static synchronized String memberCardHolder(String code) {
        for (Account account : running.accounts.values()) {
            if (code.equals(account.verificationToken) && System.currentTimeMillis() / 1000 < account.verificationExpirySeconds) {
                return string(account.consumer, "userName");
            }
        }
        return null;
    }

    private void deleteAccount(Account account) {
        accounts.remove(account.id);
        consumerAccounts.values().remove(account.id);
        deviceAccounts.values().remove(account.id);
        accessTokens.values().removeIf(token -> token.accountId.equals(account.id));
        refreshTokens.values().removeIf(token -> token.accountId.equals(account.id));
    }

    /** The mail or message to the consumer: this replacement's outbox is the log and lastSent(). */
    private static void deliver(Account account, String what, String value) {
        account.lastSent = value;
        System.out.println("CRM: " + what + " for " + string(account.consumer, "userName") + ": " + value);
    }

    /** The one-time code or password reset token last sent to the consumer with this user name, or null. */
    public static synchronized String lastSent(String userName) {
        String accountId = running.consumerAccounts.get(userName.toLowerCase());
        Account account = accountId == null ? null : running.accounts.get(accountId);
        return account == null ? null : account.lastSent;
    }

    /** The id of the consumer with this user name (the subject of its tokens), or null. */
    public static synchronized String consumerId(String userName) {
        return running.consumerAccounts.get(userName.toLowerCase());
    }

    /** A copy of the profile stored for the consumer with this user name, or null if there is none. */
    public static synchronized JsonObject consumer(String userName) {
        String accountId = running.consumerAccounts.get(userName.toLowerCase());
        Account account = accountId == null ? null : running.accounts.get(accountId);
        return account == null ? null : account.consumer.deepCopy();
    }

    /** The tag value codes of the account that the access token (with or without "Bearer ") names, or null. */
    public static synchronized Set<String> tags(String accessToken) {
        Token token = accessToken == null ? null : running.accessTokens.get(tokenText(accessToken));
        Account account = token == null ? null : running.accounts.get(token.accountId);
        if (account == null) {
            return null;
        }
        synchronized (account) {
            return new LinkedHashSet<>(account.tags);
        }
    }

    /** Sends a password reset token to a known consumer; an unknown address gets the same answer. */
    private void sendPasswordReset(String email) {
        String accountId = email == null ? null : consumerAccounts.get(email.toLowerCase());
        Account account = accountId == null ? null : accounts.get(accountId);
        if (account != null) {
            String token = UUID.randomUUID().toString();
            resetTokens.put(token, account.id);
            deliver(account, "password reset token", token);
        }
    }

    /** Sets the new password of the consumer that the reset token was sent to; the token is used once. */
    private void resetPassword(JsonObject reset) throws Failure {
        String token = string(reset, "token");
        String accountId = token == null ? null : resetTokens.remove(token);
        Account account = accountId == null ? null : accounts.get(accountId);
        String password = string(reset, "newPassword");
        if (account == null || password == null) {
            throw new Failure(HTTP_BAD_REQUEST, "invalid_token", null);
        }
        account.password = password;
    }

    private static void changePassword(Account account, JsonObject change) throws Failure {
        String password = string(change, "newPassword");
        if (!account.password.equals(string(change, "currentPassword")) || password == null) {
            throw new Failure(HTTP_BAD_REQUEST, "invalid_grant", null);
        }
        account.password = password;
    }

    /** A consumer's one-time OAuth2 code for a client (the order backend's user service), valid for five minutes. */
    private JsonObject authorizationCode(Token token, JsonObject request) throws Failure {
        if (!token.kind.equals("Consumer") || !"authorization_code".equals(string(request, "grant_type"))
                || string(request, "client_id") == null) {
            throw new Failure(HTTP_BAD_REQUEST, "invalid_request", null);
        }
        String code = UUID.randomUUID().toString();
        authorizationCodes.put(code, new Token(token.accountId, "Code", System.currentTimeMillis() / 1000 + 300));
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
    }

    /** The id of the consumer an unexpired authorization code was issued to (the code is then used up), or null. */
    public static synchronized String redeemAuthorizationCode(String code) {
        Token token = code == null ? null : running.authorizationCodes.remove(code);
        return token == null || token.expired() ? null : token.accountId;
    }

    /** A time in the clients' UTC form, in epoch milliseconds; null for none. */
    private static Long time(String utc) {
        return utc == null ? null : Instant.parse(utc).toEpochMilli();
    }

    /** Access and refresh tokens for a refresh token that is known and still valid. */
    private JsonObject refresh(String header) throws Failure {
        Token token = header == null ? null : refreshTokens.get(tokenText(header));
        if (token == null) {
            throw new Failure(HTTP_UNAUTHORIZED, "invalid_refresh_token", "467");
        }
        if (token.expired()) {
            throw new Failure(HTTP_UNAUTHORIZED, "expired_refresh_token", "468");
        }
        return tokens(token.accountId, token.kind, false);
    }

    private JsonObject tokens(String accountId, String kind, boolean withActivityToken) {
        JsonObject answer = new JsonObject();
        String access = issue(accessTokens, accountId, kind, accessTokenSeconds);
        answer.addProperty("access_token", access);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("jwtAccessToken", access);
        answer.addProperty("jwtRefreshToken", issue(refreshTokens, accountId, kind, refreshTokenSeconds));
        if (withActivityToken) {
            answer.addProperty("jwtActivityToken", issue(accessTokens, accountId, kind, accessTokenSeconds));
        }
        return answer;
    }

    /** A signed JWT whose claims give the account, the kind and the expiry (the clients read "exp"). */
    private String issue(Map<String, Token> tokens, String accountId, String kind, long lifetimeSeconds) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", accountId);
        claims.addProperty("typ", kind);
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + lifetimeSeconds);
        claims.addProperty("jti", UUID.randomUUID().toString());
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        String unsigned = encoder.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        String jwt;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            jwt = unsigned + "." + encoder.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        tokens.put(jwt, new Token(accountId, kind, now + lifetimeSeconds));
        return jwt;
    }

    /**
     * The access token of the Authorization header ("Bearer <jwt>"), an MFA token where the call is the MFA login's;
     * 401 with the clients' sub-codes otherwise.
     */
    private Token authorize(HttpExchange exchange, boolean mfa) throws Failure {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        Token token = header == null ? null : accessTokens.get(tokenText(header));
        if (token == null || mfa != token.kind.equals("Mfa")) {
            throw new Failure(HTTP_UNAUTHORIZED, "unauthorized", "457");
        }
        if (token.expired()) {
            throw new Failure(HTTP_UNAUTHORIZED, "expired_token", "458");
        }
        return token;
    }

    private Account account(HttpExchange exchange, boolean mfa) throws Failure {
        Account account = accounts.get(authorize(exchange, mfa).accountId);
        if (account == null) {
            throw new Failure(HTTP_NOT_FOUND, "consumer_not_found", null);
        }
        return account;
    }

    /** Stores the given consumer fields; a null value clears the field. */
    private static void updateConsumer(Account account, JsonObject update) {
        synchronized (account) {
            for (Map.Entry<String, JsonElement> field : update.entrySet()) {
                account.consumer.add(field.getKey(), field.getValue());
            }
        }
    }

    private static JsonObject tagValues(Account account) {
        JsonArray codes = new JsonArray();
        synchronized (account) {
            account.tags.forEach(codes::add);
        }
        JsonObject answer = new JsonObject();
        answer.add("tagValueReferenceCodes", codes);
        return answer;
    }

    private static JsonElement updateTags(Account account, JsonElement add, JsonElement remove) {
        synchronized (account) {
            if (remove != null && remove.isJsonArray()) {
                remove.getAsJsonArray().forEach(code -> account.tags.remove(code.getAsString()));
            }
            if (add != null && add.isJsonArray()) {
                add.getAsJsonArray().forEach(code -> account.tags.add(code.getAsString()));
            }
        }
        return null;
    }

    private static String tokenText(String header) {
        String value = header.trim();
        int space = value.lastIndexOf(' ');
        return space < 0 ? value : value.substring(space + 1);
    }

    private static JsonObject object(String body) {
        JsonElement element = body.isEmpty() ? null : JsonParser.parseString(body);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        if (text == null) {
            exchange.sendResponseHeaders(status, -1);
        } else {
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }
}
