// Stand-in for the delivery backend (LMDEndPoints under /api/) and Google reverse geocoding: keeps users, shops, orders and notifications in memory, seeded from seed.json beside it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The signed-in agent is the one who logged in last (the app sends no session header); calls
 * that need an agent answer 401 when nobody is signed in. Errors carry {statusCode, code, message}.
 */
public final class BackendServer {
    private static final String LOG_DATE = "dd/MM/yyyy HH:mm:ss";
    private static final String ORDER_DATE = "dd-MM-yyyy HH:mm";
    private static final List<String> ROUTE = List.of("added", "confirmed", "delivering");
    private static HttpServer server;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final JsonObject rules;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> pictures = new HashMap<>();
    private final Map<String, Integer> attempts = new HashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private String current;
    private int port;

    private BackendServer(JsonObject seed) {
        this.seed = seed;
        rules = seed.getAsJsonObject("rules");
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            u.addProperty("verifiedAt", u.get("agentFPVerified").getAsBoolean() ? now : 0);
            users.put(u.get("username").getAsString(), u);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            orders.put(str(e.getAsJsonObject(), "orderNumber"), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            notify(str(n, "username"), str(n, "text"), now - n.get("hoursAgo").getAsLong() * 3600_000L);
        }
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one) and returns its port. */
    public static synchronized int start(int port, Path seedFile) throws IOException {
        stop();
        BackendServer backend = new BackendServer(JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::handle);
        server.start();
        backend.port = server.getAddress().getPort();
        return backend.port;
    }

    public static synchronized int start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("backend.seed", "stubs/servers/backend/seed.json")));
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Port from the first argument or -Dbackend.port (default 8089); seed from -Dbackend.seed. */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8089"));
        System.out.println("Backend stand-in on http://127.0.0.1:" + start(port) + "/api/");
    }

    private static final class Reply extends RuntimeException {
        final int status;
        final Object body;

        Reply(int status, Object body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private static Reply error(int status, String message) {
        return new Reply(status, Map.of("statusCode", status, "code", String.valueOf(status), "message", message));
    }

    private static Map<String, String> ok(String message) {
        return Map.of("code", "200", "message", message);
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            synchronized (this) {
                body = route(ex);
            }
        } catch (Reply r) {
            status = r.status;
            body = r.body;
        } catch (RuntimeException e) {
            status = 400;
            body = error(400, "Bad request: " + e.getMessage()).body;
        }
        byte[] out;
        if (body instanceof byte[]) {
            out = (byte[]) body;
            ex.getResponseHeaders().set("Content-Type", "image/jpeg");
        } else {
            out = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        byte[] raw = ex.getRequestBody().readAllBytes();
        // Any path ending in /json is answered as reverse geocoding, whatever comes before it,
        // while Google serves this only under /maps/api/geocode/json.
        if (path.endsWith("/json")) {
            return geocode(q);
        }
        if (!path.startsWith("/api/")) {
            throw error(404, "No such path: " + path);
        }
        String ep = ex.getRequestMethod() + " " + path.substring(5);
        if (ep.startsWith("GET agent/profilePicture/")) {
            byte[] picture = pictures.get(path.substring(path.lastIndexOf('/') + 1));
            if (picture == null) throw error(404, "No profile picture");
            return picture;
        }
        switch (ep) {
            case "POST verification/login": return login(json(raw));
            case "GET verification/logout": {
                agent().remove("userToken");
                current = null;
                return ok("Logged out");
            }
            case "GET notification/notifySupervisor": {
                JsonObject u = agent();
                notify(current, "Your supervisor has been notified", System.currentTimeMillis());
                return ok("Supervisor of " + str(u, "firstName") + " notified");
            }
            case "GET agent/getAgentShops": return agent().get("shops");
            case "GET notification": return notifications(Integer.parseInt(q.getOrDefault("duration", "1")));
            case "GET order/deliveriesLog": return deliveriesLog(q.get("pageSize"));
            case "GET order/cancelationReason": return seed.get("cancelReasons");
            case "GET order/releaseReasons": return seed.get("releaseReasons");
            case "GET customer/regions": return seed.get("regions");
            case "GET customer/citiesPerRegion": return filter("cities", "regionCode", q.get("regionCode"));
            case "GET customer/idTypes": return seed.get("idTypes");
            case "GET customer/nationalities": return filter("nationalities", "idTypes", q.get("idtype"));
            case "GET configuration": return seed.get("configuration");
            case "GET agent/getAgentProfile": return Map.of("profilePictureUrl", pictureUrl(user(q.get("userName"))));
            case "POST agent/uploadProfilePicture": return upload(ex, raw, q);
            case "GET verification/getIsAgentLastActivationExceed": return agentActivation(user(q.get("userName")));
            case "POST customer/fingerPrintCheck": return customerCheck(json(raw));
            case "POST agentVerification/verifyAgentFingerPrint": return agentCheck(json(raw));
            case "POST order/packOrder": return pack(json(raw));
            case "POST order/deliverOrder": return deliver(json(raw));
            case "POST order/reschedualOrder": return reschedule(json(raw));
            case "POST order/releaseOrderAgent": return release(json(raw));
            case "POST order/startDelivery": {
                JsonObject o = routeOrder(str(json(raw), "orderNumber"));
                o.addProperty("status", "delivering");
                return ok("Delivery of " + str(o, "orderNumber") + " started");
            }
            case "POST order/cancelOrder": return cancel(json(raw));
            case "GET order/sendSMSConfirmation": {
                JsonObject o = routeOrder(q.get("orderNumber"));
                o.addProperty("smsConfirmSend", "true");
                o.addProperty("sendSmsTime", System.currentTimeMillis());
                if (str(o, "status").equals("added")) o.addProperty("status", "confirmed");
                return ok("Confirmation SMS sent to " + str(o, "customerPhoneNumber"));
            }
            case "GET order/deleteOrdeFromAgentRoute": {
                if (!seed.getAsJsonObject("configuration").get("removeOrder").getAsBoolean()) {
                    throw error(403, "Removing orders from the route is not allowed");
                }
                backToPool(routeOrder(q.get("orderNumber")), "pending");
                return ok("Order removed from your route");
            }
            case "POST order/addOrderToRoute": return addToRoute(json(raw));
            case "POST notification/registerNotificationToken": {
                JsonObject r = json(raw);
                JsonObject u = users.values().stream().filter(x -> x.has("userToken")
                        && str(x, "userToken").equals(str(r, "userToken"))).findFirst()
                        .orElseThrow(() -> error(401, "Invalid user token"));
                u.addProperty("pushToken", str(r, "notificationToken"));
                return ok("Notification token registered");
            }
            default: throw error(404, "No such endpoint: " + ep);
        }
    }

    private Object login(JsonObject r) {
        JsonObject u = users.get(str(r, "username"));
        if (u == null || !str(u, "password").equals(str(r, "password"))) {
            throw error(401, "Invalid username or password");
        }
        if (!u.get("active").getAsBoolean()) throw error(403, "This account is disabled");
        current = str(u, "username");
        u.addProperty("userToken", UUID.randomUUID().toString());
        JsonArray hours = u.getAsJsonArray("workingHours");
        int hour = Integer.parseInt(new SimpleDateFormat("H", Locale.ENGLISH).format(new Date()));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("profilePictureUrl", pictureUrl(u));
        m.put("userToken", str(u, "userToken"));
        m.put("withinWorkingHours", hour >= hours.get(0).getAsInt() && hour < hours.get(1).getAsInt());
        m.put("idleDuration", rules.get("idleDuration").getAsInt());
        m.put("dealerCode", str(u, "dealerCode"));
        m.put("message", "Welcome " + str(u, "firstName"));
        m.put("stock", u.get("stock").getAsInt());
        m.put("agentFPVerified", agentVerified(u));
        m.put("username", current);
        m.put("points", u.get("points").getAsDouble());
        m.put("jaeAgent", u.get("jaeAgent").getAsBoolean());
        m.put("isForcelastVerificationTime", u.get("forceVerification").getAsBoolean());
        return m;
    }

    private List<Map<String, String>> notifications(int days) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        long since = System.currentTimeMillis() - days * 86_400_000L;
        List<Map<String, String>> list = new ArrayList<>();
        agent();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            JsonObject n = notifications.get(i);
            if (str(n, "username").equals(current) && n.get("time").getAsLong() >= since) {
                list.add(Map.of("notificationText", str(n, "text"), "date", f.format(new Date(n.get("time").getAsLong()))));
            }
        }
        return list;
    }

    /** Delivered orders of the agent, newest first; sla is met when delivered within slaValue hours. */
    private List<Map<String, Object>> deliveriesLog(String pageSize) {
        agent();
        List<JsonObject> delivered = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (str(o, "status").equals("delivered") && str(o, "assignedAgent").equals(current)) delivered.add(o);
        }
        delivered.sort((a, b) -> Long.compare(time(str(b, "deliveryDate"), LOG_DATE), time(str(a, "deliveryDate"), LOG_DATE)));
        int size = pageSize == null || pageSize.isEmpty() ? delivered.size() : Integer.parseInt(pageSize);
        List<Map<String, Object>> log = new ArrayList<>();
        for (JsonObject o : delivered.subList(0, Math.min(size, delivered.size()))) {
            long taken = time(str(o, "deliveryDate"), LOG_DATE) - time(str(o, "creationDate"), ORDER_DATE);
            log.add(Map.of("orderNumber", str(o, "orderNumber"), "deliveryDate", str(o, "deliveryDate"),
                    "orderDate", str(o, "creationDate"), "sla", taken <= o.get("slaValue").getAsLong() * 3600_000L));
        }
        return log;
    }

    private Object upload(HttpExchange ex, byte[] raw, Map<String, String> q) {
        agent();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw error(400, "Multipart body expected");
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        int part = body.indexOf("name=\"uploadedPictureProfile\"");
        if (part < 0) throw error(400, "Part uploadedPictureProfile is missing");
        int start = body.indexOf("\r\n\r\n", part) + 4;
        int end = body.indexOf("\r\n" + boundary, start);
        if (start < 4 || end <= start) throw error(400, "The picture is empty");
        pictures.put(current, body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        return ok("Profile picture uploaded (" + q.getOrDefault("fileType", "image") + ")");
    }

    private String pictureUrl(JsonObject u) {
        String name = str(u, "username");
        return pictures.containsKey(name) ? "http://127.0.0.1:" + port + "/api/agent/profilePicture/" + name
                + "?v=" + Arrays.hashCode(pictures.get(name)) : "";
    }

    private boolean agentVerified(JsonObject u) {
        return System.currentTimeMillis() - u.get("verifiedAt").getAsLong()
                < rules.get("agentVerificationHours").getAsLong() * 3600_000L;
    }

    private Map<String, Object> agentActivation(JsonObject u) {
        return agentVerified(u) ? Map.of("status", "success", "retryFlag", "true", "forcelastVerificationTime", true)
                : Map.of("status", "ERROR", "retryFlag", "true", "forcelastVerificationTime", false,
                        "errorMessage", "The agent's last verification has expired");
    }

    /** OTP must equal the agent's OTP; a fingerprint needs an image of one of the agent's enrolled fingers. */
    private Map<String, Object> agentCheck(JsonObject r) {
        String name = str(r, "agentUserId").isEmpty() ? current : str(r, "agentUserId");
        JsonObject u = user(name);
        boolean passed = str(r, "iamOtpCode").isEmpty()
                ? !str(r, "fingerPrintImage").isEmpty() && has(u.getAsJsonArray("fingers"), str(r, "fingerIndex"))
                : str(r, "iamOtpCode").equals(str(u, "otp"));
        Map<String, Object> m = verdict("agent:" + name, passed, "Agent verification failed");
        if (passed) {
            u.addProperty("verifiedAt", System.currentTimeMillis());
            m.put("firstName", str(u, "firstName"));
            m.put("firstNameEN", str(u, "firstName"));
            m.put("familyName", str(u, "familyName"));
            m.put("familyNameEN", str(u, "familyName"));
        }
        return m;
    }

    /**
     * The agent's verification must still be valid; the OTP must equal rules.customerOtp, or a
     * fingerprint image must come with a 10-digit ID number starting with 1 or 2.
     */
    private Map<String, Object> customerCheck(JsonObject r) {
        JsonObject o = order(str(r, "orderId"));
        JsonObject item = null;
        for (JsonElement e : o.getAsJsonArray("items")) {
            if (str(e.getAsJsonObject(), "itemId").equals(str(r, "orderItemId"))) item = e.getAsJsonObject();
        }
        if (item == null) throw error(404, "Unknown order item " + str(r, "orderItemId"));
        boolean otp = !str(r, "otp").isEmpty();
        if (!agentVerified(agent())) {
            if (otp) throw error(403, "false");
            return new HashMap<>(Map.of("status", "AgentFPNotVerified", "errorMessage", "Please verify your fingerprint first"));
        }
        if (str(item, "fingerPrintVerified").equals("true")) {
            return new HashMap<>(Map.of("status", "errorSIMVERIFIED", "errorMessage", "This SIM is already verified"));
        }
        boolean passed = otp ? str(r, "otp").equals(str(rules, "customerOtp"))
                : !str(r, "fingerprintImage").isEmpty() && str(r, "customerIdNumber").matches("[12]\\d{9}");
        if (passed) item.addProperty("fingerPrintVerified", "true");
        Map<String, Object> m = verdict("item:" + str(item, "itemId"), passed, "Customer verification failed");
        m.put("status", passed ? "SUCCESS" : "ERROR");
        return m;
    }

    /** A refusal may be retried until rules.maxAttempts failures; a pass resets the count. */
    private Map<String, Object> verdict(String key, boolean passed, String failure) {
        int failed = passed ? 0 : attempts.getOrDefault(key, 0) + 1;
        attempts.put(key, failed);
        Map<String, Object> m = new HashMap<>();
        m.put("status", passed ? "success" : "ERROR");
        m.put("retryFlag", String.valueOf(failed < rules.get("maxAttempts").getAsInt()));
        m.put("EAITransactionId", UUID.randomUUID().toString());
        if (!passed) m.put("errorMessage", failure);
        return m;
    }

    /** A device needs its expected serial scanned, a SIM an ICCID of 19-20 digits starting with 89. */
    private Map<String, String> pack(JsonObject r) {
        JsonObject o = routeOrder(str(r, "orderNumber"));
        JsonArray sent = r.has("orderItems") ? r.getAsJsonArray("orderItems") : new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject s = null;
            for (JsonElement x : sent) {
                if (str(x.getAsJsonObject(), "itemId").equals(str(item, "itemId"))) s = x.getAsJsonObject();
            }
            boolean good = s != null && (str(item, "itemType").equals("2")
                    ? str(s, "iccid").matches("89\\d{17,18}")
                    : str(s, "scannedSerialNumber").equals(str(item, "serialNumber")));
            if (!good) throw error(400, "Item " + str(item, "title") + " does not match the order");
            item.addProperty("iccid", str(s, "iccid"));
            item.addProperty("scannedSerialNumber", str(s, "scannedSerialNumber"));
        }
        o.addProperty("orderPacked", "true");
        return agentVerified(agent()) ? ok("Order packed")
                : Map.of("code", "610", "message", "Order packed; please verify your fingerprint");
    }

    /** Needs a packed order, every SIM verified (unless self activation) and, unless COD, an approval code. */
    private Map<String, String> deliver(JsonObject r) {
        JsonObject o = routeOrder(str(r, "orderNumber"));
        if (!str(o, "orderPacked").equals("true")) throw error(409, "The order is not packed");
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (str(item, "itemType").equals("2") && !str(item, "fingerPrintVerified").equals("true")
                    && !(r.has("selfActivation") && r.get("selfActivation").getAsBoolean())) {
                throw error(409, "Customer verification is missing for " + str(item, "title"));
            }
        }
        String method = str(r, "paymentMethod").isEmpty() ? str(o, "paymentMethod") : str(r, "paymentMethod");
        if (!method.equalsIgnoreCase("COD") && str(r, "bankAuthorizationCode").isEmpty()) {
            throw error(402, "The payment is not approved");
        }
        o.addProperty("status", "delivered");
        o.addProperty("deliveryDate", new SimpleDateFormat(LOG_DATE, Locale.ENGLISH).format(new Date()));
        JsonObject u = agent();
        u.addProperty("points", u.get("points").getAsDouble() + 1);
        notify(current, "Order " + str(o, "orderNumber") + " delivered", System.currentTimeMillis());
        return ok("Order " + str(o, "orderNumber") + " delivered");
    }

    /** The new date (dd-MM-yyyy, yyyy-MM-dd or dd/MM/yyyy) must be from today to reschedalDays ahead. */
    private Map<String, String> reschedule(JsonObject r) {
        JsonObject o = routeOrder(str(r, "orderNumber"));
        String date = str(r, "rescheduleDate");
        long day = -1;
        for (String p : new String[]{"dd-MM-yyyy", "yyyy-MM-dd", "dd/MM/yyyy"}) {
            if (day < 0) day = time(date, p);
        }
        long today = time(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(new Date()), "dd-MM-yyyy");
        long max = seed.getAsJsonObject("configuration").get("reschedalDays").getAsLong();
        if (day < today || day > today + max * 86_400_000L) {
            throw error(400, "Reschedule date must be within " + max + " days");
        }
        o.addProperty("rescheduleDate", date);
        backToPool(o, "Rescheduled");
        return ok("Order rescheduled to " + date);
    }

    private Map<String, String> release(JsonObject r) {
        JsonObject o = routeOrder(str(r, "orderNumber"));
        if (str(r, "releaseReason").isEmpty()) throw error(400, "A release reason is required");
        o.addProperty("releaseReason", str(r, "releaseReason"));
        backToPool(o, "pending");
        return ok("Order released");
    }

    private Map<String, String> cancel(JsonObject r) {
        JsonObject o = order(str(r, "orderNumber"));
        boolean known = false;
        for (JsonElement e : seed.getAsJsonArray("cancelReasons")) {
            known |= str(e.getAsJsonObject(), "reasonId").equals(str(r, "reasonId"));
        }
        if (!known) throw error(400, "Unknown cancel reason");
        if (!ROUTE.contains(str(o, "status")) || !str(o, "assignedAgent").equals(current)) {
            return Map.of("code", "608", "message", "Order " + str(o, "orderNumber") + " can't be cancelled (" + str(o, "status") + ")");
        }
        o.addProperty("status", "cancelled");
        o.addProperty("cancelReason", str(r, "cancelReason"));
        notify(current, "Order " + str(o, "orderNumber") + " cancelled", System.currentTimeMillis());
        return ok("Order cancelled");
    }

    private Map<String, String> addToRoute(JsonObject r) {
        JsonObject o = order(str(r, "orderNumber"));
        agent();
        if (!(str(o, "status").equals("pending") || str(o, "status").equals("Rescheduled"))) {
            throw error(409, "Order " + str(o, "orderNumber") + " is no longer available");
        }
        long inRoute = orders.values().stream().filter(x -> ROUTE.contains(str(x, "status"))
                && str(x, "assignedAgent").equals(current)).count();
        if (inRoute >= seed.getAsJsonObject("configuration").get("totalNumbersOfOrders").getAsLong()) {
            throw error(409, "Your route is full");
        }
        o.addProperty("status", "added");
        o.addProperty("assignedAgent", current);
        notify(current, "Order " + str(o, "orderNumber") + " added to your route", System.currentTimeMillis());
        return ok("Order " + str(o, "orderNumber") + " added to your route");
    }

    private void backToPool(JsonObject o, String status) {
        o.addProperty("status", status);
        o.addProperty("assignedAgent", "");
        o.addProperty("smsConfirmSend", "false");
    }

    /** Google's reverse geocoding shape for the nearest seeded city: locality, region as administrative_area_level_1, country. */
    private Object geocode(Map<String, String> q) {
        // Any non-empty key passes here, while Google answers REQUEST_DENIED for a key that is not
        // valid or not enabled for the Geocoding API.
        if (q.getOrDefault("key", "").isEmpty()) {
            return Map.of("status", "REQUEST_DENIED", "error_message", "The provided API key is invalid.", "results", List.of());
        }
        // Only latlng is read, so forward geocoding by address, which Google serves at the same
        // URL, ends in INVALID_REQUEST here.
        String[] ll = q.getOrDefault("latlng", "").split(",");
        if (ll.length != 2) return Map.of("status", "INVALID_REQUEST", "results", List.of());
        double lat = Double.parseDouble(ll[0].trim()), lng = Double.parseDouble(ll[1].trim());
        JsonObject city = null;
        double best = Double.MAX_VALUE;
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            double dLat = Math.toRadians(c.get("lat").getAsDouble() - lat), dLng = Math.toRadians(c.get("lng").getAsDouble() - lng);
            double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat))
                    * Math.cos(Math.toRadians(c.get("lat").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
            // The closest seeded city always wins, however far away it is, while Google can answer
            // ZERO_RESULTS and usually returns several results, from street address up.
            if (a < best) {
                best = a;
                city = c;
            }
        }
        String region = "";
        for (JsonElement e : seed.getAsJsonArray("regions")) {
            if (str(e.getAsJsonObject(), "regionCode").equals(str(city, "regionCode"))) region = str(e.getAsJsonObject(), "regionNameEn");
        }
        List<Map<String, Object>> parts = List.of(
                Map.of("long_name", str(city, "cityNameEn"), "short_name", str(city, "cityNameEn"), "types", List.of("locality", "political")),
                Map.of("long_name", region, "short_name", region, "types", List.of("administrative_area_level_1", "political")),
                Map.of("long_name", "Saudi Arabia", "short_name", "SA", "types", List.of("country", "political")));
        // A single locality result comes back without place_id, and its geometry holds only
        // location, while Google's results also carry place_id, location_type and viewport.
        return Map.of("status", "OK", "results", List.of(Map.of("address_components", parts,
                "formatted_address", str(city, "cityNameEn") + ", Saudi Arabia", "types", List.of("locality", "political"),
                "geometry", Map.of("location", Map.of("lat", city.get("lat"), "lng", city.get("lng"))))));
    }

    private JsonObject agent() {
        if (current == null) throw error(401, "Please log in");
        return users.get(current);
    }

    private JsonObject user(String name) {
        JsonObject u = name == null ? null : users.get(name);
        if (u == null) throw error(404, "Unknown user " + name);
        return u;
    }

    private JsonObject order(String number) {
        JsonObject o = number == null ? null : orders.get(number);
        if (o == null) throw error(404, "Unknown order " + number);
        return o;
    }

    private JsonObject routeOrder(String number) {
        JsonObject o = order(number);
        agent();
        if (!ROUTE.contains(str(o, "status")) || !str(o, "assignedAgent").equals(current)) {
            throw error(403, "Order " + number + " is not in your route");
        }
        return o;
    }

    private JsonArray filter(String list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray(list)) {
            JsonElement v = e.getAsJsonObject().get(field);
            if (v.isJsonArray() ? has(v.getAsJsonArray(), value) : v.getAsString().equals(value)) out.add(e);
        }
        return out;
    }

    private static boolean has(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) return true;
        }
        return false;
    }

    private void notify(String username, String text, long time) {
        JsonObject n = new JsonObject();
        n.addProperty("username", username);
        n.addProperty("text", text);
        n.addProperty("time", time);
        notifications.add(n);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static long time(String text, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setLenient(false);
        try {
            return f.parse(text).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static JsonObject json(byte[] raw) {
        return JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }
}
