// Replacement of the QR campaign's server (network/qrcampaign's Api classes and the campaign's JSON files, which
// BigMacJob calls), which can't be had: a small HTTP server on loopback that keeps each consumer's entry (nickname,
// prefecture, store) and points in memory and answers, as form posts, with the campaign's JSON envelope
// ({"detailstatus", "message", "results"}):
//   /api/user            the consumer's entry and the title its points hold, or none
//   /api/nickname        whether the nickname is free (no other consumer holds it)
//   /api/user/entry      enters the consumer with nickname, prefecture (01 to 47) and store (one of the campaign's)
//   /api/point           adds the points of a scanned code (each code counts once) or of a share
//   /api/ranking         the national, prefectural or store ranking, ranked from the points held now
//   /api/ranking/mine    the consumer's three ranks
//   /api/winning         the prizes the consumer's ranks win
// and serves the JSON files (/json/<name>.json), the pages they link (/pages/<name>.html) and their images
// (/images/<name>.png, one solid colour each), from campaign-data.json beside this file, its paths made absolute on
// this server. The system property "bigmac.root" (BigMacJob.ROOT_PROPERTY) points the app at it.
package replacement.qrcampaign;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_OK;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import replacement.Loopback;

public final class QrCampaignServer {

    private static final DateTimeFormatter CALCULATED = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm");

    private static QrCampaignServer running;

    /** A consumer's entry: nickname, prefecture code, store code and the points held. */
    private static final class Entry {
        String nickname;
        String prefecture;
        String site;
        int points;
    }

    private final HttpServer server;
    private final String root;
    private final JsonObject data;
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    private final Set<String> usedCodes = new HashSet<>();

    private QrCampaignServer() throws IOException {
        data = Loopback.json("qrcampaign/campaign-data.json").getAsJsonObject();
        server = Loopback.serve("qrcampaign-server", this::handle);
        root = Loopback.root(server);
    }

    /** Starts the server once per process and returns its root URL, the value for the "bigmac.root" property. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new QrCampaignServer();
        }
        return running.root;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (exchange.getRequestMethod().equals("POST") && path.startsWith("/api/")) {
                Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JsonObject result = api(path, form);
                if (result != null) {
                    JsonObject envelope = new JsonObject();
                    envelope.addProperty("detailstatus", "200");
                    envelope.addProperty("message", "");
                    JsonArray results = new JsonArray();
                    results.add(result);
                    envelope.add("results", results);
                    send(exchange, HTTP_OK, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
                    return;
                }
            } else if (path.matches("/json/\\w+\\.json") && data.getAsJsonObject("files").has(name(path))) {
                JsonElement file = absolute(data.getAsJsonObject("files").get(name(path)));
                send(exchange, HTTP_OK, "application/json; charset=utf-8", file.toString().getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.matches("/pages/\\w+\\.html") && data.getAsJsonObject("pages").has(name(path))) {
                String page = "<html><body>" + data.getAsJsonObject("pages").get(name(path)).getAsString() + "</body></html>";
                send(exchange, HTTP_OK, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return;
            } else if (path.matches("/images/[\\w-]+\\.png")) {
                send(exchange, HTTP_OK, "image/png", image(name(path)));
                return;
            }
            send(exchange, HTTP_NOT_FOUND, "application/json", "{\"detailstatus\":\"404\",\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(exchange, HTTP_BAD_REQUEST, "application/json", ("{\"detailstatus\":\"400\",\"message\":" + new JsonPrimitive(String.valueOf(e.getMessage()))
                    + "}").getBytes(StandardCharsets.UTF_8));
        }
    }

    private synchronized JsonObject api(String path, Map<String, String> form) {
        String consumer = form.getOrDefault("consumerid", "");
        Entry entry = entries.get(consumer);
        switch (path) {
            case "/api/user": {
                JsonObject result = entry == null ? new JsonObject() : entry(entry);
                result.addProperty("status", entry == null ? "0" : "1");
                return result;
            }
            case "/api/nickname": {
                String nickname = form.getOrDefault("nickname", "");
                boolean taken = entries.entrySet().stream()
                        .anyMatch(e -> !e.getKey().equals(consumer) && e.getValue().nickname.equals(nickname));
                return status(nickname.isEmpty() || taken ? "1" : "0");
            }
            case "/api/user/entry":
                return status(enter(consumer, entry, form));
            case "/api/point": {
                String status = addPoints(entry, form);
                JsonObject result = status.equals("0") ? entry(entry) : new JsonObject();
                if (status.equals("0")) {
                    // this answer spells two of its keys its own way
                    result.add("prefectuename", result.remove("prefecturename"));
                    result.add("prefecturcode", result.remove("prefecturecode"));
                }
                result.addProperty("status", status);
                return result;
            }
            case "/api/ranking":
                return ranking(entry, form.getOrDefault("rankingkbn", ""));
            case "/api/ranking/mine":
                return myRanking(consumer, entry, false);
            case "/api/winning":
                return myRanking(consumer, entry, true);
            default:
                return null;
        }
    }

    /** Enters a new consumer; "1" for one already entered, "2" for a store not in the campaign, "3" for no prefecture. */
    private String enter(String consumer, Entry entry, Map<String, String> form) {
        if (entry != null) {
            return "1";
        }
        String site = form.getOrDefault("sitecode", "");
        String prefecture = form.getOrDefault("prefecturecode", "");
        if (!data.getAsJsonObject("stores").has(site)) {
            return "2";
        }
        if (!prefecture.matches("0[1-9]|[1-3][0-9]|4[0-7]")) {
            return "3";
        }
        if (consumer.isEmpty()) {
            throw new IllegalArgumentException("consumerid is required");
        }
        Entry added = new Entry();
        added.nickname = form.getOrDefault("nickname", "");
        added.prefecture = prefecture;
        added.site = site;
        entries.put(consumer, added);
        return "0";
    }

    /** "0" with the points added, "2" for a consumer not entered, "1" for a scanned code that is empty or was used. */
    private String addPoints(Entry entry, Map<String, String> form) {
        if (entry == null) {
            return "2";
        }
        JsonObject points = data.getAsJsonObject("points");
        if ("1".equals(form.get("pointkbn"))) {
            String code = form.getOrDefault("qrcode", "");
            if (code.isEmpty() || !usedCodes.add(code)) {
                return "1";
            }
            entry.points += points.get("burger").getAsInt();
        } else if ("2".equals(form.get("pointkbn"))) {
            entry.points += points.get("share").getAsInt();
        } else {
            throw new IllegalArgumentException("pointkbn " + form.get("pointkbn"));
        }
        return "0";
    }

    /** The entries of one ranking (1 national, 2 the entry's prefecture, 3 its store) that hold points. */
    private List<Entry> board(Entry entry, String kind) {
        Predicate<Entry> in = kind.equals("1") ? e -> true
                : kind.equals("2") ? e -> e.prefecture.equals(entry.prefecture)
                : kind.equals("3") ? e -> e.site.equals(entry.site) : null;
        if (in == null) {
            throw new IllegalArgumentException("rankingkbn " + kind);
        }
        List<Entry> board = new ArrayList<>();
        for (Entry e : entries.values()) {
            if (e.points > 0 && in.test(e)) {
                board.add(e);
            }
        }
        board.sort((a, b) -> b.points - a.points);
        return board;
    }

    /** One plus the number of entries of the board with more points: ties share a rank. */
    private static int rank(List<Entry> board, Entry entry) {
        int rank = 1;
        for (Entry e : board) {
            rank += e.points > entry.points ? 1 : 0;
        }
        return rank;
    }

    private JsonObject ranking(Entry entry, String kind) {
        if (entry == null) {
            return status("1");
        }
        List<Entry> board = board(entry, kind);
        JsonObject result = status(board.isEmpty() ? "2" : "0");
        result.addProperty("calculateddate", now());
        result.addProperty("rankingkbn", kind);
        result.addProperty("rank", entry.points > 0 ? String.valueOf(rank(board, entry)) : "");
        result.addProperty("totalpoint", String.valueOf(entry.points));
        JsonArray list = new JsonArray();
        for (Entry e : board.subList(0, Math.min(board.size(), data.get("rankingSize").getAsInt()))) {
            JsonObject row = new JsonObject();
            row.addProperty("nickname", e.nickname);
            row.addProperty("rank", String.valueOf(rank(board, e)));
            row.addProperty("totalpoint", String.valueOf(e.points));
            list.add(row);
        }
        result.add("ranklist", list);
        return result;
    }

    /** The entry's three ranks ("1" for an entry without points), and with winning the prizes they win. */
    private JsonObject myRanking(String consumer, Entry entry, boolean winning) {
        if (entry == null || entry.points == 0) {
            return status("1");
        }
        JsonObject result = entry(entry);
        result.addProperty("status", "0");
        result.addProperty("calculateddate", now());
        String[] keys = {"nationalrank", "prefecturerank", "storerank"};
        JsonArray items = new JsonArray();
        for (int kind = 1; kind <= 3; kind++) {
            int rank = rank(board(entry, String.valueOf(kind)), entry);
            result.addProperty(keys[kind - 1], String.valueOf(rank));
            for (JsonElement prize : data.getAsJsonArray("prizes")) {
                JsonObject p = prize.getAsJsonObject();
                if (p.get("rankingkbn").getAsString().equals(String.valueOf(kind)) && rank <= p.get("ranks").getAsInt()) {
                    JsonObject item = new JsonObject();
                    item.addProperty("itemname", p.get("itemname").getAsString());
                    item.addProperty("rankingkbn", String.valueOf(kind));
                    items.add(item);
                }
            }
        }
        if (winning) {
            result.addProperty("consumeridhash", md5(consumer));
            result.add("itemlist", items);
        }
        return result;
    }

    /** The entry as the app keeps it, with the title its points hold (the last one whose points they reach). */
    private JsonObject entry(Entry entry) {
        JsonObject title = null;
        for (JsonElement t : data.getAsJsonObject("files").getAsJsonObject("titles").getAsJsonArray("titles")) {
            if (t.getAsJsonObject().get("point").getAsInt() <= entry.points) {
                title = t.getAsJsonObject();
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("nickname", entry.nickname);
        result.addProperty("prefecturecode", entry.prefecture);
        result.addProperty("prefecturename", PREFECTURES[Integer.parseInt(entry.prefecture) - 1]);
        result.addProperty("sitecode", entry.site);
        result.addProperty("storename", data.getAsJsonObject("stores").get(entry.site).getAsString());
        result.addProperty("titlename", title.get("name").getAsString());
        result.addProperty("titlesubcopy", title.get("subcopy").getAsString());
        result.addProperty("titleimgurl", root + title.get("image").getAsString());
        result.addProperty("totalpoint", String.valueOf(entry.points));
        return result;
    }

    private static final String[] PREFECTURES = ("北海道 青森県 岩手県 宮城県 秋田県 山形県 福島県 茨城県 栃木県 群馬県 埼玉県 千葉県 東京都 神奈川県 "
            + "新潟県 富山県 石川県 福井県 山梨県 長野県 岐阜県 静岡県 愛知県 三重県 滋賀県 京都府 大阪府 兵庫県 奈良県 和歌山県 鳥取県 島根県 岡山県 "
            + "広島県 山口県 徳島県 香川県 愛媛県 高知県 福岡県 佐賀県 長崎県 熊本県 大分県 宮崎県 鹿児島県 沖縄県").split(" ");

    private static JsonObject status(String status) {
        JsonObject result = new JsonObject();
        result.addProperty("status", status);
        return result;
    }

    /** The file with each of its paths ("/...") made a URL on this server. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                copy.add(e.getKey(), absolute(e.getValue()));
            }
            return copy;
        }
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(e -> copy.add(absolute(e)));
            return copy;
        }
        if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString() && element.getAsString().startsWith("/")) {
            return new JsonPrimitive(root + element.getAsString());
        }
        return element;
    }

    /** A 64-pixel square of one colour, taken from the image's name. */
    private static byte[] image(String name) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((name.hashCode() & 0xFF) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String name(String path) {
        String file = path.substring(path.lastIndexOf('/') + 1);
        return file.substring(0, file.lastIndexOf('.'));
    }

    private static String now() {
        return ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).format(CALCULATED);
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.isEmpty() ? new String[0] : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
