// Stand-in for the app's PHP web service (not the real back end): a small in-memory
// HTTP and HTTPS server for the tests. It loads stubs/backend/seed.json (or the file named by
// the system property "backend.data"), answers the app's .php requests with JSON and serves
// uploaded files and the placeholder images in stubs/backend/files/. Its HTTPS key is a
// self-signed one that keytool makes once per JVM for the app's two host names.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.Instant;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class BackEnd {
    private static final String BASE = "http://app-backend.example/smartwedding/";
    private static final Path FILES = Path.of("stubs/backend/files");
    private static final String[] NAMES =
            {"bride_first_name", "bride_last_name", "groom_first_name", "groom_last_name"};

    private static SSLContext ssl;

    private final HttpServer server;
    private final HttpsServer secure;
    private final ServerSocket tunnel;
    private final JSONArray users;
    private final JSONArray weddings;
    private final Map<String, byte[]> uploads = new HashMap<>();

    private BackEnd(JSONObject data) throws IOException, JSONException {
        users = data.getJSONArray("users");
        weddings = data.getJSONArray("weddings");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        secure = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        secure.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        secure.createContext("/", this::handle);
        secure.start();
        tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(this::acceptTunnels);
    }

    public static BackEnd start() throws IOException {
        String file = System.getProperty("backend.data", "stubs/backend/seed.json");
        try {
            return new BackEnd(new JSONObject(Files.readString(Path.of(file))));
        } catch (JSONException e) {
            throw new IOException("bad data file " + file, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The port of the https proxy: it answers CONNECT and carries the bytes to the HTTPS server. */
    public int securePort() {
        return tunnel.getLocalPort();
    }

    public void stop() throws IOException {
        server.stop(0);
        secure.stop(0);
        tunnel.close();
    }

    /** A TLS context that holds the stand-in's key and trusts its certificate. */
    public static synchronized SSLContext sslContext() throws IOException {
        if (ssl != null) return ssl;
        Path store = Files.createTempDirectory("backend").resolve("key.p12");
        String password = "backend";
        try {
            Process keytool = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", password,
                    "-alias", "backend", "-keyalg", "EC", "-validity", "30", "-dname", "CN=app-backend.example",
                    "-ext", "SAN=dns:app-backend.example,dns:weddingservice.example").inheritIO().start();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keys.load(in, password.toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keys, password.toCharArray());
            TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trust.init(keys);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keyManagers.getKeyManagers(), trust.getTrustManagers(), null);
            return ssl = context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static void daemon(Runnable run) {
        Thread thread = new Thread(run);
        thread.setDaemon(true);
        thread.start();
    }

    private void acceptTunnels() {
        while (!tunnel.isClosed()) {
            try {
                Socket app = tunnel.accept();
                daemon(() -> carry(app));
            } catch (IOException e) {
                return;
            }
        }
    }

    /** Reads the CONNECT request up to its blank line, then joins the app to the HTTPS server. */
    private void carry(Socket app) {
        try (app; Socket to = new Socket(InetAddress.getLoopbackAddress(), secure.getAddress().getPort())) {
            InputStream in = app.getInputStream();
            int matched = 0;
            while (matched < 4) {
                int b = in.read();
                if (b < 0) return;
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            app.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(ISO_8859_1));
            daemon(() -> {
                try {
                    in.transferTo(to.getOutputStream());
                    to.shutdownOutput();
                } catch (IOException e) {
                    // Either side has closed.
                }
            });
            to.getInputStream().transferTo(app.getOutputStream());
        } catch (IOException e) {
            // Either side has closed.
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        try {
            if (name.endsWith(".php")) {
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                JSONObject reply = answer(name, ex.getRequestBody().readAllBytes(), type);
                send(ex, 200, "application/json", reply.toString().getBytes(UTF_8));
            } else {
                byte[] bytes = file(name);
                if (bytes == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    send(ex, 200, contentType(name), bytes);
                }
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** An uploaded file, else one of the folder FILES, else null. */
    private synchronized byte[] file(String name) throws IOException {
        byte[] uploaded = uploads.get(name);
        if (uploaded != null) return uploaded;
        Path path = FILES.resolve(name);
        return Files.isRegularFile(path) ? Files.readAllBytes(path) : null;
    }

    private static String contentType(String name) {
        String lower = name.toLowerCase();
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private synchronized JSONObject answer(String name, byte[] body, String type) throws JSONException {
        if (name.equals("UploadToServer.php") || name.equals("UploadEventImage.php")) {
            return upload(body, type == null ? "" : type);
        }
        Map<String, String> form = form(new String(body, UTF_8));
        return switch (name) {
            case "OwnerLogin.php" -> weddingLogin(form, true);
            case "InvitedLogin.php", "GuestLogin.php" -> weddingLogin(form, false);
            case "UserLogin.php" -> userLogin(form);
            case "InsertUser.php" -> insertUser(form);
            default -> weddingAnswer(name, form);
        };
    }

    /** Endpoints that take a wedding_id. */
    private JSONObject weddingAnswer(String name, Map<String, String> form) throws JSONException {
        JSONObject w = find(weddings, "id", arg(form, "wedding_id"));
        if (w == null) return result(0);
        return switch (name) {
            case "OurStory.php" -> names(w, part(w, "story", "bride_image", "groom_image"));
            case "Invitation.php" -> names(w, part(w, "invitation", "invitation_image"));
            case "EngagmentParty.php" -> part(w, "engagement_party", "engagement_party_vedio");
            case "Gallary.php" -> list(w.getJSONArray("gallery"), "gallary_images");
            case "Memories.php" -> list(w.getJSONArray("memories"), "memories_images");
            case "Schedules.php" -> list(w.getJSONArray("schedule"), "schedule_image");
            case "Guestbook.php" -> guestbook(w);
            case "LiveEvents.php" -> liveEvents(w);
            case "InsertNewEvent.php" -> insertEvent(w, form);
            case "InsertNewGuestBook.php" -> insertWish(w, form);
            default -> result(0);
        };
    }

    private JSONObject weddingLogin(Map<String, String> form, boolean checkPassword) throws JSONException {
        JSONObject w = find(weddings, "name", arg(form, "wedding_name"));
        if (w == null || checkPassword && !w.getString("password").equals(arg(form, "wedding_password"))) {
            return result(0);
        }
        return names(w, result(2).put("wedding_id", w.getInt("id"))
                .put("wedding_master_picture", url(w.getString("wedding_master_picture"))));
    }

    private JSONObject userLogin(Map<String, String> form) throws JSONException {
        JSONObject u = find(users, "user_email", arg(form, "user_email"));
        if (u == null || !u.getString("user_password").equals(arg(form, "user_password"))) return result(0);
        return result(2).put("user_id", u.getInt("id")).put("user_name", u.getString("user_name"))
                .put("user_picture", url(u.getString("user_picture")));
    }

    private JSONObject insertUser(Map<String, String> form) throws JSONException {
        if (find(users, "user_email", arg(form, "user_email")) != null) return result(0);
        JSONObject user = new JSONObject().put("id", nextId(each(users)));
        for (String key : new String[] {"user_name", "user_password", "user_email", "user_picture"}) {
            user.put(key, arg(form, key));
        }
        users.put(user);
        return result(1);
    }

    private JSONObject upload(byte[] body, String type) throws JSONException {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        Map.Entry<String, byte[]> file = m.find() ? firstFile(body, m.group(1)) : null;
        if (file == null) return result(0);
        uploads.put(file.getKey(), file.getValue());
        return result(1);
    }

    private JSONObject guestbook(JSONObject w) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject wish : each(w.getJSONArray("wishes"))) {
            JSONObject user = find(users, "id", wish.optString("user_id"));
            data.put(new JSONObject().put("guestbook_comment_id", wish.getInt("id"))
                    .put("guest_name", user.getString("user_name"))
                    .put("guest_image", url(user.getString("user_picture")))
                    .put("guestbook_comment_text", wish.getString("comment"))
                    .put("guestbook_comment_timestamp", String.valueOf(wish.getLong("timestamp"))));
        }
        return result(1).put("data", data);
    }

    private JSONObject liveEvents(JSONObject w) throws JSONException {
        List<JSONObject> events = each(w.getJSONArray("live_events"));
        events.sort(Comparator.comparingLong((JSONObject e) -> e.optLong("timestamp"))
                .thenComparingInt(e -> e.optInt("id")).reversed());
        JSONArray data = new JSONArray();
        for (JSONObject e : events) {
            String image = e.optString("image", "");
            data.put(new JSONObject().put("id", e.getInt("id"))
                    .put("title", e.getString("title"))
                    .put("image", image.isEmpty() ? JSONObject.NULL : url(image))
                    .put("status", e.getString("description"))
                    .put("timestamp", String.valueOf(e.getLong("timestamp"))));
        }
        return result(1).put("data", data);
    }

    // Times come from Instant, not System.currentTimeMillis(), which Robolectric may fake.
    private JSONObject insertEvent(JSONObject w, Map<String, String> form) throws JSONException {
        w.getJSONArray("live_events").put(new JSONObject()
                .put("id", nextId(all("live_events")))
                .put("title", arg(form, "live_event_title"))
                .put("description", arg(form, "live_event_description"))
                .put("image", arg(form, "live_event_image"))
                .put("timestamp", Instant.now().toEpochMilli()));
        return result(1);
    }

    private JSONObject insertWish(JSONObject w, Map<String, String> form) throws JSONException {
        JSONObject user = find(users, "id", arg(form, "user_id"));
        if (user == null) return result(0);
        w.getJSONArray("wishes").put(new JSONObject()
                .put("id", nextId(all("wishes")))
                .put("user_id", user.getInt("id"))
                .put("comment", arg(form, "comment"))
                .put("timestamp", Instant.now().toEpochMilli()));
        return result(1);
    }

    private static JSONObject result(int success) throws JSONException {
        return new JSONObject().put("success", success);
    }

    private static String url(String name) {
        return BASE + name;
    }

    private static String arg(Map<String, String> form, String key) {
        return form.getOrDefault(key, "");
    }

    /** Copies every field of from into to, turning the named file-name fields into URLs. */
    private static JSONObject copy(JSONObject from, JSONObject to, String... urlKeys) throws JSONException {
        List<String> urls = Arrays.asList(urlKeys);
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, urls.contains(key) ? url(from.getString(key)) : from.get(key));
        }
        return to;
    }

    /** The reply for a one-of-a-kind part of the wedding (story, invitation, ...). */
    private static JSONObject part(JSONObject w, String part, String... urlKeys) throws JSONException {
        return copy(w.getJSONObject(part), result(2), urlKeys);
    }

    /** Adds the couple's names to a reply. */
    private static JSONObject names(JSONObject w, JSONObject reply) throws JSONException {
        for (String key : NAMES) {
            reply.put(key, w.getString(key));
        }
        return reply;
    }

    /** A list reply: each item copied as stored, file-name fields turned into URLs. */
    private static JSONObject list(JSONArray items, String... urlKeys) throws JSONException {
        JSONArray data = new JSONArray();
        for (JSONObject item : each(items)) {
            data.put(copy(item, new JSONObject(), urlKeys));
        }
        return result(1).put("data", data);
    }

    private static List<JSONObject> each(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }

    /** Items of the named list of every wedding (their ids are unique across weddings). */
    private List<JSONObject> all(String list) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject w : each(weddings)) {
            items.addAll(each(w.getJSONArray(list)));
        }
        return items;
    }

    private static JSONObject find(JSONArray array, String key, String value) throws JSONException {
        for (JSONObject o : each(array)) {
            if (o.optString(key).equals(value)) return o;
        }
        return null;
    }

    private static int nextId(List<JSONObject> items) {
        int max = 0;
        for (JSONObject o : items) {
            max = Math.max(max, o.optInt("id"));
        }
        return max + 1;
    }

    private static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "";
            if (!pair.isEmpty()) form.put(URLDecoder.decode(kv[0], UTF_8), value);
        }
        return form;
    }

    /** Name (base name only) and bytes of the first part with a non-empty filename, or null. */
    private static Map.Entry<String, byte[]> firstFile(byte[] body, String boundary) {
        // A Latin-1 string maps each byte to one char and back, so the bytes pass through unchanged.
        // With a leading CRLF every delimiter, the first one included, reads "\r\n--boundary".
        String data = "\r\n" + new String(body, ISO_8859_1);
        String delimiter = "\r\n--" + boundary;
        int pos = data.indexOf(delimiter);
        while (pos >= 0) {
            int lineEnd = data.indexOf("\r\n", pos + delimiter.length());
            int headEnd = lineEnd < 0 ? -1 : data.indexOf("\r\n\r\n", lineEnd);
            int next = headEnd < 0 ? -1 : data.indexOf(delimiter, headEnd + 4);
            if (next < 0) return null;
            String name = fileName(new String(data.substring(lineEnd, headEnd).getBytes(ISO_8859_1), UTF_8));
            if (name != null) return Map.entry(name, data.substring(headEnd + 4, next).getBytes(ISO_8859_1));
            pos = next;
        }
        return null;
    }

    private static String fileName(String headers) {
        Matcher m = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(headers);
        if (!m.find()) return null;
        String name = m.group(1);
        name = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        return name.isEmpty() ? null : name;
    }
}
