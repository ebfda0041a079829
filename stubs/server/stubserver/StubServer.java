// Stands in for the app's web service (the /webservice_v4/ calls and the static images), on 127.0.0.1 only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The catalogue comes from seed.json (system property stubserver.seed, default stubs/server/seed.json);
 * accounts, collections and wishlists live in memory.
 */
public final class StubServer {
    private static final Gson GSON = new Gson();
    private static final int MAX_FAILURES = 5;

    private final JsonObject seed;
    private final Map<String, User> users = new HashMap<>();
    private int nextUserId = 1, nextAjoutId = 1, nextGradeId = 1;

    private static final class User {
        int id, failures;
        String pseudo, email, passwordHash, salt = "";
        final Map<String, Map<String, Integer>> ajouts = new HashMap<>();
        final Map<String, List<JsonObject>> grades = new HashMap<>();
        final Map<String, JsonObject> wishlists = new HashMap<>();
    }

    private StubServer(JsonObject seed) {
        this.seed = seed;
    }

    public static HttpServer start(int port) throws IOException {
        String path = System.getProperty("stubserver.seed", "stubs/server/seed.json");
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        StubServer stub = new StubServer(seed);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", stub::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/assets/images/") || path.startsWith("/uploads/thumbnails/")) {
                send(exchange, 200, "image/png", image(path));
            } else if (path.equals("/webservice_v4/news")) {
                sendJson(exchange, 200, seed.get("news"));
            } else if (path.equals("/webservice_v4/download_db")) {
                sendJson(exchange, 200, descriptors());
            } else if (path.startsWith("/webservice_v4/") && exchange.getRequestMethod().equals("POST")) {
                JsonObject body;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    body = JsonParser.parseReader(reader).getAsJsonObject();
                }
                String call = path.substring("/webservice_v4/".length());
                if (call.equals("download_zip")) {
                    // Scans are only served to the current version of the app
                    if (body.get("appVersion").getAsInt() != 60011) {
                        sendJson(exchange, 426, error("Update the app"));
                        return;
                    }
                    JsonObject serie = find(zone(body).getAsJsonArray("series"), "idSerie", body.get("idSerie").getAsInt());
                    if (serie == null) sendJson(exchange, 404, error("Unknown series"));
                    else send(exchange, 200, "application/zip", zip(body.get("zone").getAsString(), serie, body.get("quality").getAsInt()));
                    return;
                }
                JsonElement reply;
                synchronized (this) {
                    reply = post(call, body);
                }
                if (reply == null) sendJson(exchange, 403, error("Invalid session"));
                else sendJson(exchange, 200, reply);
            } else {
                sendJson(exchange, 404, error("Not found"));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, 400, error(String.valueOf(e.getMessage())));
        }
    }

    /** The answer to a POST call, or null when the call needs a session the body does not carry. */
    private JsonElement post(String call, JsonObject body) {
        switch (call) {
            case "connexion": return login(body.get("pseudo").getAsString(), body.get("password").getAsString());
            case "inscription": return inscription(body);
            case "annonce": return annonce(body.get("langue").getAsString());
            case "gradation": {
                JsonObject reply = new JsonObject();
                reply.add("societes", seed.get("societes"));
                reply.add("notations", seed.get("notations"));
                return reply;
            }
            case "illustrateurs": return illustrateurs(zone(body));
            case "lists": {
                JsonObject reply = new JsonObject();
                reply.add("listes", seed.get("listes"));
                reply.add("cartes", seed.get("cartesListes"));
                return reply;
            }
            case "sizes_scans": return sizes(body);
            case "synchronisation":
                if (body.get("code").getAsInt() == 40 && body.get("offline").getAsBoolean()) return collection(body, null);
                break;
            default:
        }
        User user = session(body);
        if (user == null) return null;
        String zone = body.has("zone") ? body.get("zone").getAsString() : "";
        JsonObject reply = new JsonObject();
        switch (call) {
            case "user_profile":
                reply.addProperty("pseudo", user.pseudo);
                reply.addProperty("email", user.email);
                return reply;
            case "delete_account":
                boolean ok = hash(body.get("password").getAsString()).equals(user.passwordHash);
                if (ok) users.remove(user.pseudo);
                reply.addProperty("state", ok ? 0 : 1);
                return reply;
            case "synchronisation":
                return body.get("code").getAsInt() == 30 ? synchroAuto(user, zone, body) : collection(body, user);
            case "get_wishlists": {
                JsonObject saved = user.wishlists.get(zone);
                if (saved != null) return saved;
                for (String key : new String[]{"wishLists", "wishedCardsInWishlist", "wishedCards"}) reply.add(key, new JsonArray());
                return reply;
            }
            case "save_wishlists":
                for (String key : new String[]{"wishLists", "wishedCardsInWishlist", "wishedCards"}) reply.add(key, body.get(key));
                user.wishlists.put(zone, reply);
                return new JsonObject();
            default:
                throw new IllegalArgumentException("Unknown call " + call);
        }
    }

    private JsonObject login(String pseudo, String password) {
        JsonObject reply = new JsonObject();
        User user = users.get(pseudo);
        int errorCode = 0;
        if (user == null) errorCode = 10;
        else if (user.failures >= MAX_FAILURES) errorCode = 13;
        else if (!hash(password).equals(user.passwordHash)) {
            user.failures++;
            errorCode = 11;
        }
        reply.addProperty("state", errorCode == 0);
        reply.addProperty("errorCode", errorCode);
        if (errorCode == 0) {
            user.failures = 0;
            user.salt = UUID.randomUUID().toString().replace("-", "");
            reply.addProperty("idUser", user.id);
            reply.addProperty("saltAppli", user.salt);
        }
        return reply;
    }

    private JsonObject inscription(JsonObject body) {
        String pseudo = body.get("pseudo").getAsString(), email = body.get("email").getAsString();
        int errorCode = users.containsKey(pseudo) ? 61
                : users.values().stream().anyMatch(u -> u.email.equalsIgnoreCase(email)) ? 62 : 0;
        if (errorCode == 0) {
            User user = new User();
            user.id = nextUserId++;
            user.pseudo = pseudo;
            user.email = email;
            user.passwordHash = hash(body.get("password").getAsString());
            users.put(pseudo, user);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("state", errorCode == 0);
        reply.addProperty("errorCode", errorCode);
        return reply;
    }

    private User session(JsonObject body) {
        int id = body.get("userIdConnected").getAsInt();
        String salt = body.get("saltUser").getAsString();
        for (User user : users.values()) if (user.id == id && !salt.isEmpty() && user.salt.equals(salt)) return user;
        return null;
    }

    private JsonObject annonce(String langue) {
        JsonObject annonce = seed.getAsJsonObject("annonce"), texts = annonce.getAsJsonObject("annonce");
        JsonObject reply = new JsonObject();
        reply.add("lastNews", annonce.get("lastNews"));
        reply.add("annonce", texts.has(langue) ? texts.get(langue) : texts.get("en"));
        reply.add("synchro", annonce.get("synchro"));
        return reply;
    }

    /** The catalogue of the body's zone, with the user's additions and graded cards when a user is given. */
    private JsonObject collection(JsonObject body, User user) {
        String zone = body.get("zone").getAsString();
        JsonObject data = zone(body);
        JsonArray cartes = new JsonArray(), versionsOfCards = new JsonArray(), groupes = new JsonArray(), series = new JsonArray();
        Map<Integer, Integer> nbCartes = new HashMap<>();
        for (JsonElement e : data.getAsJsonArray("cartes")) {
            JsonObject carte = e.getAsJsonObject().deepCopy();
            int id = carte.get("idCarte").getAsInt();
            nbCartes.merge(carte.get("idSerie").getAsInt(), 1, Integer::sum);
            JsonElement english = carte.remove("onlyEnglish");
            for (JsonElement version : carte.remove("versions").getAsJsonArray()) {
                boolean onlyEnglish = english != null && english.getAsJsonArray().contains(version);
                versionsOfCards.add(array(version.getAsString(), String.valueOf(id), onlyEnglish ? "1" : "0", ""));
            }
            JsonElement groupe = carte.remove("groupe");
            if (groupe != null) groupes.add(array(groupe.getAsInt(), id));
            carte.remove("idIllustrateur");
            cartes.add(carte);
        }
        for (JsonElement e : data.getAsJsonArray("series")) {
            JsonObject serie = e.getAsJsonObject().deepCopy();
            serie.addProperty("nbCartes", nbCartes.getOrDefault(serie.get("idSerie").getAsInt(), 0));
            serie.addProperty("count", 0);
            series.add(serie);
        }
        JsonArray ajouts = new JsonArray(), grades = new JsonArray();
        if (user != null) {
            for (Map.Entry<String, Integer> ajout : user.ajouts.getOrDefault(zone, Map.of()).entrySet()) {
                String[] key = ajout.getKey().split(",");
                for (int i = 0; i < ajout.getValue(); i++) {
                    ajouts.add(array(Integer.parseInt(key[0]), Integer.parseInt(key[1]), Integer.parseInt(key[2]), Integer.parseInt(key[3]), nextAjoutId++));
                }
            }
            user.grades.getOrDefault(zone, List.of()).forEach(grades::add);
        }
        JsonObject reply = new JsonObject();
        reply.add("ajouts", ajouts);
        reply.add("ajouts_grades", grades);
        reply.add("cartes", cartes);
        reply.add("series", series);
        reply.add("blocs", data.get("blocs"));
        reply.add("versions", seed.get("versions"));
        reply.add("versions_of_cards", versionsOfCards);
        reply.add("groupes_cartes", groupes);
        return reply;
    }

    /** Adds the uploaded quantities to the user's collection and files the graded cards; answers the new grades' ids. */
    private JsonObject synchroAuto(User user, String zone, JsonObject body) {
        Map<String, Integer> ajouts = user.ajouts.computeIfAbsent(zone, z -> new LinkedHashMap<>());
        for (JsonElement e : body.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            String key = item.get("cardId") + "," + item.get("versionId") + "," + item.get("etatId") + "," + item.get("langueId");
            // the app sends each line's owned quantity, not a change: a line is replaced, or dropped at zero
            int quantite = item.get("quantite").getAsInt();
            if (quantite > 0) ajouts.put(key, quantite); else ajouts.remove(key);
        }
        List<JsonObject> grades = user.grades.computeIfAbsent(zone, z -> new ArrayList<>());
        JsonArray ids = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("gradeItems")) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            int status = item.remove("isSynchronized").getAsInt();
            if (status == -1) {
                item.addProperty("idServer", nextGradeId);
                ids.add(nextGradeId++);
                grades.add(item);
            } else if (status != 1) {
                grades.removeIf(g -> g.get("idServer").equals(item.get("idServer")));
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("idsServer", ids);
        return reply;
    }

    private JsonArray illustrateurs(JsonObject zone) {
        JsonArray reply = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("illustrateurs")) {
            JsonObject illustrateur = e.getAsJsonObject().deepCopy();
            JsonArray cards = new JsonArray();
            for (JsonElement carte : zone.getAsJsonArray("cartes")) {
                JsonObject c = carte.getAsJsonObject();
                if (c.get("idIllustrateur").equals(illustrateur.get("idIllustrateur"))) cards.add(c.get("idCarte").getAsString());
            }
            illustrateur.add("cards", cards);
            reply.add(illustrateur);
        }
        return reply;
    }

    /** Sizes in MB of the HD and SD scan archives of the series of a bloc. */
    private JsonObject sizes(JsonObject body) {
        String zone = body.get("zone").getAsString();
        JsonArray data = new JsonArray();
        float totalHD = 0, totalSD = 0;
        for (JsonElement e : zone(body).getAsJsonArray("series")) {
            JsonObject serie = e.getAsJsonObject();
            if (serie.get("idBloc").getAsInt() != body.get("idBloc").getAsInt()) continue;
            float hd = zip(zone, serie, 1).length / 1048576f, sd = zip(zone, serie, 2).length / 1048576f;
            JsonObject size = new JsonObject();
            size.add("idSerie", serie.get("idSerie"));
            size.addProperty("sizeHD", hd);
            size.addProperty("sizeSD", sd);
            data.add(size);
            totalHD += hd;
            totalSD += sd;
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.addProperty("totalHD", totalHD);
        reply.addProperty("totalSD", totalSD);
        return reply;
    }

    /** The scans of a series, one "{numero}.jpg" per card; quality 1 is HD, any other SD. */
    private byte[] zip(String zone, JsonObject serie, int quality) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement e : zone(zone).getAsJsonArray("cartes")) {
                JsonObject carte = e.getAsJsonObject();
                if (!carte.get("idSerie").equals(serie.get("idSerie"))) continue;
                String numero = carte.get("numero").getAsString();
                zip.putNextEntry(new ZipEntry(numero + ".jpg"));
                zip.write(png(colour(zone, serie.get("nomCourt").getAsString(), numero), quality == 1 ? 600 : 245, quality == 1 ? 836 : 342));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The scanner's database: one descriptor per card of both zones, the colour of the card's image. */
    private JsonArray descriptors() {
        JsonArray reply = new JsonArray();
        for (String zone : new String[]{"WORLD", "JAPAN"}) {
            for (JsonElement e : zone(zone).getAsJsonArray("cartes")) {
                JsonObject carte = e.getAsJsonObject();
                JsonObject serie = find(zone(zone).getAsJsonArray("series"), "idSerie", carte.get("idSerie").getAsInt());
                JsonObject descriptor = new JsonObject();
                descriptor.add("idCard", carte.get("idCarte"));
                descriptor.addProperty("data", String.format("#%06x", colour(zone, serie.get("nomCourt").getAsString(), carte.get("numero").getAsString())));
                descriptor.addProperty("isJap", zone.equals("JAPAN"));
                reply.add(descriptor);
            }
        }
        return reply;
    }

    /** A card image (/assets/images/sets[_jp]/{code}/[US/]{numero}.jpg) is a solid colour per card; other images one per path. */
    private static byte[] image(String path) {
        String[] parts = path.split("/");
        if (parts.length >= 6 && parts[3].startsWith("sets")) {
            String numero = parts[parts.length - 1].replaceFirst("\\.[a-z]+$", "");
            return png(colour(parts[3].equals("sets_jp") ? "JAPAN" : "WORLD", parts[4], numero), 245, 342);
        }
        return png(path.hashCode() & 0xffffff, 64, 64);
    }

    private static int colour(String zone, String code, String numero) {
        int h = (zone + "/" + code + "/" + numero).hashCode() * 0x9e3779b1;
        return (h ^ h >>> 16) & 0xffffff;
    }

    private static byte[] png(int rgb, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", bytes);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private JsonObject zone(JsonObject body) {
        return zone(body.get("zone").getAsString());
    }

    private JsonObject zone(String zone) {
        return seed.getAsJsonObject("zones").getAsJsonObject(zone);
    }

    private static JsonObject find(JsonArray items, String key, int id) {
        for (JsonElement e : items) if (e.getAsJsonObject().get(key).getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray array(Object... values) {
        return GSON.toJsonTree(values).getAsJsonArray();
    }

    private static JsonObject error(String message) {
        JsonObject error = new JsonObject(), reply = new JsonObject();
        error.addProperty("message", message);
        reply.add("error", error);
        return reply;
    }

    private static String hash(String password) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }
}
