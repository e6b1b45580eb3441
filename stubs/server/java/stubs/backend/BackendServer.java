/*
 * A small working replacement for the app's own backend, for local runs and tests. It listens on
 * 127.0.0.1 only and answers plain JSON (no cipher headers); encrypted or signed request bodies
 * are read as empty. Retrofit paths (/client_api/...) answer {"code","message","data"}, the
 * library paths (/prod/..., /pay/gp) answer {"error","msg","data"}. Templates come from its own
 * data files (classpath backend/*.json) with covers it draws at start-up; uploads are kept in
 * memory; AI tasks advance one step per check and end with an image made from the uploaded
 * picture(s). Purchase verification never grants VIP.
 *
 * Start: BackendServer [port]   (default 8310; 0 picks a free port)
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    public static final int DEFAULT_PORT = 8310;

    /** Task states as the app's SDTaskStatus reads them. */
    static final int QUEUE = 0, PROCESSING = 1, FINISHED = 2, CANCELLED = 3, FAILED = 4;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong ids = new AtomicLong(1000);
    private final HttpServer http;
    private final ExecutorService executor;
    private final Map<String, Route> routes = new HashMap<>();

    private final JsonObject templates = resource("templates.json");
    private final JsonObject ai = resource("ai.json");
    private final JsonObject materials = resource("materials.json");
    private final JsonObject app = resource("app.json");

    /** Images the server drew at start-up, by path under /files/. */
    private final Map<String, byte[]> covers = new HashMap<>();
    // State below is guarded by this.
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, String> pendingUploads = new HashMap<>();
    private final Map<String, Task> tasks = new LinkedHashMap<>();
    private final Map<String, List<Message>> chats = new HashMap<>();
    private final Map<String, String> visitors = new HashMap<>();
    private final List<JsonObject> installReports = new ArrayList<>();
    private final List<JsonObject> actions = new ArrayList<>();
    private final List<JsonObject> taskReports = new ArrayList<>();

    private BackendServer(int port) throws IOException {
        drawCovers();
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Forgets uploads, tasks, chats, sign-ins and reports; the data files stay. */
    public synchronized void reset() {
        files.clear();
        pendingUploads.clear();
        tasks.clear();
        chats.clear();
        visitors.clear();
        installReports.clear();
        actions.clear();
        taskReports.clear();
    }

    /** The requests that made AI tasks, oldest first, each with the task's "task_id" and current "status". */
    public synchronized List<JsonObject> taskRequests() {
        List<JsonObject> list = new ArrayList<>();
        for (Task t : tasks.values()) {
            JsonObject o = t.request.deepCopy();
            o.addProperty("task_id", t.id);
            o.addProperty("status", t.status);
            list.add(o);
        }
        return list;
    }

    /** Report kinds received so far, each {task_id, report_kind}. */
    public synchronized List<JsonObject> taskReports() {
        return new ArrayList<>(taskReports);
    }

    /** Install reports received so far (each the request's JSON). */
    public synchronized List<JsonObject> installReports() {
        return new ArrayList<>(installReports);
    }

    // ---------------------------------------------------------------- routes

    private interface Route {
        Reply answer(Request request) throws Exception;
    }

    private void registerRoutes() {
        // Retrofit layer (BaseResponse {code, message, data})
        routes.put("/client_api/photo-edit/template-categories", r -> ok(templateCategories(r)));
        routes.put("/client_api/photo-edit/templates", r -> ok(templatePage(r)));
        routes.put("/client_api/photo-edit/material-categories", r -> ok(materialCategories(r)));
        routes.put("/client_api/photo-edit/materials", r -> ok(materialPage(r)));
        routes.put("/client_api/photo-edit/models", r -> ok(models(r)));
        routes.put("/client_api/ai/index", r -> ok(aiIndex(r)));
        routes.put("/client_api/ai/tpl", r -> ok(aiTplPage(r)));
        routes.put("/client_api/ai/templates", r -> ok(aiTemplates(r)));
        routes.put("/client_api/signed_url", r -> ok(signedUrl(r)));
        routes.put("/client_api/sd_task/new", r -> ok(newTask(r, "art")));
        routes.put("/client_api/sd_task/new/change_age", r -> ok(newTask(r, "age")));
        routes.put("/client_api/fcs_task/new", r -> ok(newTask(r, "fcs")));
        routes.put("/client_api/sd_task/hd", r -> ok(hdTask(r)));
        routes.put("/client_api/v3/sd_task/check", this::checkTask);
        routes.put("/client_api/v2/sd_task/cancel", this::cancelTask);
        routes.put("/client_api/sd_task/report_kind", r -> ok(reportKind(r)));
        routes.put("/client_api/action", r -> ok(action(r)));
        routes.put("/client_api/chat/user/qa", r -> ok(chatPost(r)));
        routes.put("/client_api/chat/user/qa/list", r -> ok(chatList(r)));
        routes.put("/client_api/chat/user/qa/unread", r -> ok(chatUnread(r)));
        // Library layer ({error, msg, data})
        routes.put("/prod/cfg", r -> lib(adConfig(r)));
        routes.put("/prod/api/subscription/cfg", r -> lib(subscriptionConfig(r)));
        routes.put("/prod/api/upgrade/cfg", r -> lib(upgradeConfig(r)));
        routes.put("/prod/api/vip/status", r -> lib(vipStatus(r)));
        routes.put("/pay/gp", this::verifyPurchase);
        routes.put("/prod/api/first_open/af_install_info", r -> lib(afInstallInfo(r)));
        routes.put("/prod/api/install/report", r -> lib(installReport(r)));
        routes.put("/prod/api/auth/visitor", r -> lib(visitorLogin(r)));
        routes.put("/prod/api/auth/refresh", r -> lib(refresh(r)));
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = requestPath(exchange.getRequestURI());
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            String method = exchange.getRequestMethod();
            byte[] body = exchange.getRequestBody().readAllBytes();
            Reply reply;
            try {
                if (path.startsWith("/files/") && ("GET".equals(method) || "HEAD".equals(method))) {
                    reply = getFile(path.substring("/files/".length()));
                } else if (path.startsWith("/upload/") && ("PUT".equals(method) || "POST".equals(method))) {
                    reply = putFile(path.substring("/upload/".length()), body, exchange.getRequestHeaders().getFirst("Content-Type"));
                } else {
                    Route route = routes.get(path);
                    if (route == null) {
                        reply = Reply.json(404, error(path, 404, "no such path: " + path));
                    } else {
                        reply = route.answer(new Request(exchange, path, body));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                reply = Reply.json(500, error(path, 500, String.valueOf(e)));
            }
            send(exchange, reply, "HEAD".equals(method));
        } finally {
            exchange.close();
        }
    }

    /**
     * The path with repeated slashes folded: a base URL ending in "/" gives "//prod/cfg", which
     * URI.getPath would read as a host name.
     */
    private static String requestPath(URI uri) {
        String raw = uri.toString();
        int cut = raw.indexOf('?');
        if (cut >= 0) raw = raw.substring(0, cut);
        if (raw.startsWith("http://") || raw.startsWith("https://")) {
            int slash = raw.indexOf('/', raw.indexOf("//") + 2);
            raw = slash < 0 ? "/" : raw.substring(slash);
        }
        String path = URLDecoder.decode(raw.replace("+", "%2B"), StandardCharsets.UTF_8).replaceAll("/{2,}", "/");
        return path.isEmpty() ? "/" : path;
    }

    private void send(HttpExchange exchange, Reply reply, boolean headOnly) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        if (headOnly) {
            exchange.sendResponseHeaders(reply.status, -1);
            return;
        }
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        if (reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
    }

    /** An error in the envelope the path's client reads. */
    private JsonObject error(String path, int code, String message) {
        return path.startsWith("/client_api/") ? retrofitEnvelope(code, message, JsonNull.INSTANCE)
                : libEnvelope(code, message, JsonNull.INSTANCE);
    }

    private Reply ok(JsonElement data) {
        return Reply.json(200, retrofitEnvelope(0, "", data));
    }

    private Reply lib(JsonElement data) {
        return Reply.json(200, libEnvelope(0, "", data));
    }

    private JsonObject retrofitEnvelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data);
        return o;
    }

    private JsonObject libEnvelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("msg", message);
        o.add("data", data);
        return o;
    }

    // ---------------------------------------------------------------- templates and materials

    private JsonElement templateCategories(Request r) {
        boolean banner = r.integer("is_banner", 0) == 1;
        JsonArray out = new JsonArray();
        for (JsonElement e : templates.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("banner").getAsBoolean() != banner) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsInt());
            o.addProperty("name", c.get("name").getAsString());
            o.addProperty("url", r.fileUrl("covers/category_" + c.get("id").getAsInt() + ".png"));
            out.add(o);
        }
        return out;
    }

    private JsonElement templatePage(Request r) {
        String categoryId = r.string("category_id", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : templates.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("category_id").getAsString().equals(categoryId)) all.add(pictureTemplate(r, t));
        }
        Page page = new Page(r.integer("page", 1), r.integer("size", r.integer("page_size", 30)), all.size());
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("list", page.slice(all));
        out.add("pagination", page.info());
        return out;
    }

    private JsonObject pictureTemplate(Request r, JsonObject t) {
        String id = t.get("id").getAsString();
        int w = t.get("width").getAsInt(), h = t.get("height").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", t.get("name").getAsString());
        o.addProperty("category_id", t.get("category_id").getAsInt());
        o.addProperty("preview", r.fileUrl("covers/template_" + id + ".png"));
        o.addProperty("cover", r.fileUrl("covers/template_" + id + ".png"));
        o.addProperty("pro", t.get("pro").getAsInt());
        // 0 sends the photo through auto cutout before the template editor; other values open the editor directly.
        o.addProperty("type", t.get("type").getAsInt());
        o.addProperty("ratio", w / gcd(w, h) + ":" + h / gcd(w, h));
        o.addProperty("width", w);
        o.addProperty("height", h);
        JsonArray layers = new JsonArray();
        // Layer 1: the template's frame image; layer 2: the slot the user's photo goes into.
        layers.add(layer("1", r.fileUrl("covers/template_" + id + ".png"), 0, 0, w, h, w, h));
        layers.add(layer("2", "", w / 8, h / 8, w * 3 / 4, h * 3 / 4, w, h));
        o.add("layers", layers);
        return o;
    }

    private static JsonObject layer(String type, String imageUrl, int x, int y, int w, int h, int cw, int ch) {
        JsonObject info = new JsonObject();
        info.addProperty("x", x);
        info.addProperty("y", y);
        info.addProperty("width", w);
        info.addProperty("height", h);
        info.addProperty("canvasWidth", cw);
        info.addProperty("canvasHeight", ch);
        JsonObject l = new JsonObject();
        l.addProperty("kind", type);
        l.addProperty("url", imageUrl);
        l.add("layer_info", info);
        return l;
    }

    private JsonElement materialCategories(Request r) {
        int kind = r.integer("kind", 0);
        JsonArray out = new JsonArray();
        for (JsonElement e : materials.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("kind").getAsInt() != kind) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", c.get("id").getAsString());
            o.addProperty("name", c.get("name").getAsString());
            o.addProperty("kind", kind);
            o.addProperty("cover", r.fileUrl("covers/material_category_" + c.get("id").getAsString() + ".png"));
            out.add(o);
        }
        return out;
    }

    private JsonElement materialPage(Request r) {
        String categoryId = r.string("category_id", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : materials.getAsJsonArray("materials")) {
            JsonObject m = e.getAsJsonObject();
            if (!m.get("category_id").getAsString().equals(categoryId)) continue;
            String id = m.get("id").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("name", m.get("name").getAsString());
            o.addProperty("category_id", categoryId);
            o.addProperty("material_url", r.fileUrl("covers/material_" + id + ".png"));
            o.addProperty("cover_url", r.fileUrl("covers/material_thumb_" + id + ".png"));
            o.addProperty("thumbnail", r.fileUrl("covers/material_thumb_" + id + ".png"));
            o.addProperty("vip_type", m.get("vip").getAsInt());
            all.add(o);
        }
        Page page = new Page(r.integer("page", 1), r.integer("pageSize", r.integer("size", 30)), all.size());
        JsonObject out = new JsonObject();
        out.addProperty("total", all.size());
        out.add("materials", page.slice(all));
        out.add("pagination", page.info());
        return out;
    }

    private JsonElement models(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : materials.getAsJsonArray("models")) {
            String model = e.getAsJsonObject().get("model").getAsString();
            JsonObject o = new JsonObject();
            o.addProperty("cover", r.fileUrl("covers/model_thumb_" + model + ".png"));
            o.addProperty("model", r.fileUrl("covers/model_" + model + ".png"));
            out.add(o);
        }
        return out;
    }

    private JsonElement aiIndex(Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : ai.getAsJsonArray("styles")) {
            JsonObject tag = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("tag_id", tag.get("tag_id").getAsString());
            o.addProperty("tag_name", tag.get("tag_name").getAsString());
            o.addProperty("tag_type", tag.get("tag_type").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement t : tag.getAsJsonArray("templates")) list.add(styleTemplate(r, tag, t.getAsJsonObject()));
            o.add("templates", list);
            out.add(o);
        }
        return out;
    }

    private JsonObject styleTemplate(Request r, JsonObject tag, JsonObject t) {
        String id = t.get("id").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", t.get("name").getAsString());
        o.addProperty("kind", t.get("kind").getAsString());
        o.addProperty("cover_webp", r.fileUrl("covers/style_" + id + ".png"));
        o.addProperty("cover_preview", r.fileUrl("covers/style_" + id + ".png"));
        o.addProperty("tag_id", tag.get("tag_id").getAsString());
        o.addProperty("is_vip_tpl", t.get("is_vip_tpl").getAsInt());
        return o;
    }

    private JsonElement aiTplPage(Request r) {
        String tagId = r.string("tag_id", "");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : ai.getAsJsonArray("styles")) {
            JsonObject tag = e.getAsJsonObject();
            if (!tag.get("tag_id").getAsString().equals(tagId)) continue;
            for (JsonElement t : tag.getAsJsonArray("templates")) {
                JsonObject o = styleTemplate(r, tag, t.getAsJsonObject());
                o.remove("kind");
                o.addProperty("is_nsfw", 0);
                o.addProperty("tpl_type", t.getAsJsonObject().get("kind").getAsString());
                o.addProperty("content_tag_id", tagId);
                JsonObject diff = new JsonObject();
                diff.addProperty("diff_type", "1");
                diff.addProperty("diff_img_l", o.get("cover_preview").getAsString());
                diff.addProperty("diff_img_r", o.get("cover_webp").getAsString());
                o.add("diff_img", diff);
                all.add(o);
            }
        }
        Page page = new Page(r.integer("page", 1), r.integer("size", 20), all.size());
        JsonObject out = new JsonObject();
        out.add("list", page.slice(all));
        out.add("pagination", page.info());
        return out;
    }

    private JsonElement aiTemplates(Request r) {
        String modelType = r.string("model_type", "");
        JsonArray out = new JsonArray();
        JsonElement tags = ai.getAsJsonObject("model_templates").get(modelType);
        if (tags == null) return out;
        for (JsonElement e : tags.getAsJsonArray()) {
            JsonObject tag = e.getAsJsonObject();
            String tagId = tag.get("tag_id").getAsString(), tagName = tag.get("tag_name").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement i : tag.getAsJsonArray("inspirations")) {
                JsonObject t = i.getAsJsonObject();
                String styleId = t.get("style_id").getAsString();
                JsonObject o = new JsonObject();
                o.addProperty("tag_id", tagId);
                o.addProperty("tag_name", tagName);
                o.addProperty("style_id", styleId);
                o.addProperty("name", t.get("name").getAsString());
                o.addProperty("convert_image", r.fileUrl("covers/style_" + styleId + ".png"));
                o.addProperty("relation_style_id", styleId);
                o.addProperty("is_vip_tpl", t.get("is_vip_tpl").getAsInt());
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("tag_id", tagId);
            o.addProperty("tag_name", tagName);
            o.add("inspirations", list);
            out.add(o);
        }
        return out;
    }

    private void drawCovers() {
        for (JsonElement e : templates.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            covers.put("covers/category_" + c.get("id").getAsInt() + ".png", Images.solidPng(c.get("color").getAsString(), 640, 280));
        }
        for (JsonElement e : templates.getAsJsonArray("templates")) {
            JsonObject t = e.getAsJsonObject();
            int w = t.get("width").getAsInt() / 3, h = t.get("height").getAsInt() / 3;
            covers.put("covers/template_" + t.get("id").getAsString() + ".png", Images.solidPng(t.get("color").getAsString(), w, h));
        }
        for (JsonElement e : ai.getAsJsonArray("styles")) {
            for (JsonElement t : e.getAsJsonObject().getAsJsonArray("templates")) {
                JsonObject o = t.getAsJsonObject();
                covers.put("covers/style_" + o.get("id").getAsString() + ".png", Images.solidPng(o.get("color").getAsString(), 240, 320));
            }
        }
        for (Map.Entry<String, JsonElement> m : ai.getAsJsonObject("model_templates").entrySet()) {
            for (JsonElement tag : m.getValue().getAsJsonArray()) {
                for (JsonElement i : tag.getAsJsonObject().getAsJsonArray("inspirations")) {
                    JsonObject o = i.getAsJsonObject();
                    covers.put("covers/style_" + o.get("style_id").getAsString() + ".png", Images.solidPng(o.get("color").getAsString(), 240, 320));
                }
            }
        }
        for (JsonElement e : materials.getAsJsonArray("categories")) {
            JsonObject c = e.getAsJsonObject();
            covers.put("covers/material_category_" + c.get("id").getAsString() + ".png", Images.solidPng(c.get("color").getAsString(), 96, 96));
        }
        for (JsonElement e : materials.getAsJsonArray("materials")) {
            JsonObject m = e.getAsJsonObject();
            String id = m.get("id").getAsString(), colour = m.get("color").getAsString();
            covers.put("covers/material_" + id + ".png", m.has("lut") ? Images.lookupPng(m.get("lut").getAsString()) : Images.solidPng(colour, 512, 512));
            covers.put("covers/material_thumb_" + id + ".png", Images.solidPng(colour, 128, 128));
        }
        for (JsonElement e : materials.getAsJsonArray("models")) {
            JsonObject m = e.getAsJsonObject();
            String model = m.get("model").getAsString(), colour = m.get("color").getAsString();
            covers.put("covers/model_" + model + ".png", Images.solidPng(colour, 512, 683));
            covers.put("covers/model_thumb_" + model + ".png", Images.solidPng(colour, 150, 200));
        }
    }

    // ---------------------------------------------------------------- files

    private synchronized JsonElement signedUrl(Request r) {
        String suffix = r.string("suffix_name", r.string("suffix", r.string("file_suffix", ".png")));
        if (!suffix.startsWith(".")) suffix = "." + suffix;
        String folder = r.string("business_type", r.string("scene", r.string("directory", "upload")))
                .replaceAll("[^A-Za-z0-9_-]", "_");
        String key = folder + "/" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + suffix.replaceAll("[^A-Za-z0-9.]", "");
        pendingUploads.put(key, r.string("content_type", ""));
        JsonObject o = new JsonObject();
        o.addProperty("upload_url", r.base() + "/upload/" + key);
        o.addProperty("access_url", r.fileUrl(key));
        return o;
    }

    private synchronized Reply putFile(String key, byte[] body, String contentType) {
        String signedType = pendingUploads.get(key);
        if (signedType == null) {
            return Reply.text(403, "upload URL not signed");
        }
        String type = contentType != null && !contentType.isBlank() ? contentType
                : !signedType.isBlank() ? signedType : "application/octet-stream";
        files.put(key, new StoredFile(body, type));
        return Reply.text(200, "stored " + body.length + " bytes");
    }

    private synchronized Reply getFile(String key) {
        byte[] cover = covers.get(key);
        if (cover != null) return new Reply(200, "image/png", cover);
        StoredFile f = files.get(key);
        if (f == null) return Reply.text(404, "no such file");
        return new Reply(200, f.contentType, f.bytes);
    }

    /** The stored bytes behind a URL on this server (any host name), or null. */
    private synchronized byte[] fetchOwn(String url) {
        if (url == null || url.isBlank()) return null;
        String path;
        try {
            path = URI.create(url.trim()).getPath();
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (path == null || !path.startsWith("/files/")) return null;
        String key = path.substring("/files/".length());
        byte[] cover = covers.get(key);
        if (cover != null) return cover;
        StoredFile f = files.get(key);
        return f == null ? null : f.bytes;
    }

    // ---------------------------------------------------------------- AI tasks

    private synchronized JsonElement newTask(Request r, String family) {
        List<String> urls = r.strings("convert_image_url");
        String kind = r.string("kind", "");
        String transform;
        if ("art".equals(family)) transform = "art";
        else if ("age".equals(family)) transform = inModel("tpl_hair_salon", r.string("tpl_id", "")) ? "hair" : "age";
        else transform = urls.size() >= 2 ? "baby" : "photo";
        Task task = newTaskRecord(transform, urls, r);
        task.tplId = r.string("tpl_id", "");
        task.prompt = r.string("prompt", kind);
        String scale = r.string("image_scale", "");
        if (scale.matches("\\d+\\*\\d+")) {
            String[] wh = scale.split("\\*");
            task.width = Integer.parseInt(wh[0]);
            task.height = Integer.parseInt(wh[1]);
        }
        JsonObject t = new JsonObject();
        t.addProperty("task_id", task.id);
        t.addProperty("status", task.status);
        JsonObject o = new JsonObject();
        o.add("task", t);
        o.addProperty("is_vip", 0);
        return o;
    }

    /** Whether a style id is one of a model type's templates (hair styles share the change-age endpoint). */
    private boolean inModel(String modelType, String styleId) {
        for (JsonElement tag : ai.getAsJsonObject("model_templates").getAsJsonArray(modelType))
            for (JsonElement i : tag.getAsJsonObject().getAsJsonArray("inspirations"))
                if (i.getAsJsonObject().get("style_id").getAsString().equals(styleId)) return true;
        return false;
    }

    private synchronized JsonElement hdTask(Request r) {
        List<String> urls = r.strings("image_url");
        Task task = newTaskRecord("hd", urls, r);
        task.multiple = Math.max(1, Math.min(4, r.integer("hd_multiple", 2)));
        task.prompt = r.string("kind", "");
        return taskJson(task, r);
    }

    private Task newTaskRecord(String transform, List<String> urls, Request r) {
        Task task = new Task();
        task.id = "task_" + ids.incrementAndGet();
        task.transform = transform;
        task.sources = urls;
        task.owner = r.owner();
        task.request = r.params;
        tasks.put(task.id, task);
        return task;
    }

    private synchronized Reply checkTask(Request r) {
        Task task = tasks.get(r.string("task_id", ""));
        if (task == null) return Reply.json(200, retrofitEnvelope(404, "task not found", JsonNull.INSTANCE));
        task.checks++;
        if (task.status == QUEUE && task.checks >= 2) {
            task.status = PROCESSING;
        } else if (task.status == PROCESSING) {
            finish(task);
        }
        return ok(taskJson(task, r));
    }

    private void finish(Task task) {
        try {
            List<BufferedImage> sources = new ArrayList<>();
            for (String url : task.sources) {
                byte[] bytes = fetchOwn(url);
                if (bytes == null) throw new IOException("image not found on this server: " + url);
                sources.add(Images.decode(bytes));
            }
            if (sources.isEmpty()) throw new IOException("no image given");
            if ("baby".equals(task.transform) && sources.size() < 2) throw new IOException("two parent images needed");
            BufferedImage first = sources.get(0);
            BufferedImage out;
            switch (task.transform) {
                case "art": out = Images.art(first); break;
                case "age": out = Images.aged(first, task.id.hashCode()); break;
                case "baby": out = Images.blend(first, sources.get(1)); break;
                case "hd": out = Images.scale(first, first.getWidth() * task.multiple, first.getHeight() * task.multiple); break;
                case "hair": out = Images.colourShift(first); break;
                default: out = Images.colourShift(first); break;
            }
            if (task.width > 0 && task.height > 0 && !"hd".equals(task.transform)) {
                out = Images.scale(out, task.width, task.height);
            }
            String key = "results/" + task.id + ".png";
            files.put(key, new StoredFile(Images.png(out), "image/png"));
            task.resultKey = key;
            task.status = FINISHED;
        } catch (IOException e) {
            task.status = FAILED;
            task.error = e.getMessage();
        }
    }

    private JsonObject taskJson(Task task, Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("task_id", task.id);
        JsonArray urls = new JsonArray();
        if (task.status == FINISHED) urls.add(r.fileUrl(task.resultKey));
        o.add("urls", urls);
        o.addProperty("prompt", task.prompt == null ? "" : task.prompt);
        o.addProperty("status", task.status);
        o.addProperty("pos", task.status == QUEUE ? queuePosition(task) : 0);
        o.addProperty("error_msg", task.error == null ? "" : task.error);
        o.add("nsfw_img_index", new JsonArray());
        o.addProperty("tpl_id", task.tplId == null ? "" : task.tplId);
        return o;
    }

    /** 1 + the tasks created earlier that are still queued. */
    private int queuePosition(Task task) {
        int pos = 1;
        for (Task t : tasks.values()) {
            if (t == task) break;
            if (t.status == QUEUE) pos++;
        }
        return pos;
    }

    private synchronized Reply cancelTask(Request r) {
        Task task = tasks.get(r.string("task_id", ""));
        if (task == null) return Reply.json(200, retrofitEnvelope(404, "task not found", JsonNull.INSTANCE));
        if (task.status == QUEUE || task.status == PROCESSING) task.status = CANCELLED;
        JsonObject o = new JsonObject();
        o.addProperty("task_id", task.id);
        o.addProperty("status", task.status);
        return ok(o);
    }

    private synchronized JsonElement reportKind(Request r) {
        JsonObject o = new JsonObject();
        o.addProperty("task_id", r.string("task_id", ""));
        o.addProperty("report_kind", r.string("report_kind", ""));
        taskReports.add(o);
        return o;
    }

    private synchronized JsonElement action(Request r) {
        actions.add(r.params);
        JsonObject o = new JsonObject();
        JsonElement list = r.params.get("actions");
        o.addProperty("recorded", list != null && list.isJsonArray() ? list.getAsJsonArray().size() : 1);
        return o;
    }

    // ---------------------------------------------------------------- support chat

    private synchronized JsonElement chatPost(Request r) {
        List<Message> chat = chats.computeIfAbsent(r.owner(), k -> new ArrayList<>());
        JsonElement items = r.params.has("messages") ? r.params.get("messages") : r.params.get("contents");
        List<JsonObject> parts = new ArrayList<>();
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) if (e.isJsonObject()) parts.add(e.getAsJsonObject());
        } else if (r.params.has("text") || r.params.has("image")) {
            parts.add(r.params);
        }
        int accepted = 0;
        for (JsonObject p : parts) {
            String text = str(p, "text");
            String image = str(p, "image").isEmpty() ? str(p, "image_url") : str(p, "image");
            if (text.isEmpty() && image.isEmpty()) continue;
            long now = System.currentTimeMillis() / 1000;
            Message user = new Message(text, image, now, "user");
            user.reviewed = true;
            chat.add(user);
            String reply = text.isEmpty() ? "Received your picture." : "Received: " + text;
            chat.add(new Message(reply, "", now, "assistant"));
            accepted++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("accepted", accepted);
        return o;
    }

    private synchronized JsonElement chatList(Request r) {
        JsonArray list = new JsonArray();
        for (Message m : chats.getOrDefault(r.owner(), List.of())) {
            m.listed = true;
            JsonObject o = new JsonObject();
            o.addProperty("text", m.text);
            o.addProperty("image", m.image);
            o.addProperty("comment_time", m.time);
            o.addProperty("message_type", m.type);
            o.addProperty("is_reviewed", m.reviewed);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("messages", list);
        return o;
    }

    private synchronized JsonElement chatUnread(Request r) {
        int unread = 0;
        for (Message m : chats.getOrDefault(r.owner(), List.of())) {
            if ("assistant".equals(m.type) && !m.listed) unread++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("unread", unread);
        return o;
    }

    // ---------------------------------------------------------------- configs, VIP, install, sign-in

    private JsonElement adConfig(Request r) {
        JsonObject ads = app.getAsJsonObject("ads");
        JsonObject o = new JsonObject();
        for (String key : new String[]{"admob_cache_available_time", "ad_show_min_delay_time", "show_fb_loading_time",
                "ad_max_cache_count", "ad_native_max_cache_count", "reward_max_cache_count"}) {
            o.add(key, ads.get(key));
        }
        for (JsonElement e : ads.getAsJsonArray("units")) {
            JsonObject u = e.getAsJsonObject();
            String slot = u.get("slot").getAsString();
            if (!o.has(slot)) o.add(slot, new JsonArray());
            JsonObject item = new JsonObject();
            item.add("name", u.get("name"));
            item.add("id", u.get("id"));
            item.add("weight", u.get("weight"));
            item.add("unit", u.get("unit"));
            item.addProperty("loadDelaySec", 0);
            item.addProperty("showDelayMin", 0.0);
            item.addProperty("platform_cache_type", 100001);
            o.getAsJsonArray(slot).add(item);
        }
        return o;
    }

    private JsonElement subscriptionConfig(Request r) {
        JsonObject popUp = new JsonObject(), page = new JsonObject();
        for (String group : new String[]{"default", "newUser", "holiday"}) {
            popUp.add(group, purchaseList(group.equals("default") ? "popup" : group));
            page.add(group, purchaseList(group.equals("default") ? "page" : group));
        }
        JsonObject o = new JsonObject();
        o.add("popUpBean", popUp);
        o.add("purchasePageBean", page);
        o.add("randomDiscountBean", purchaseList("discount"));
        return o;
    }

    private JsonObject purchaseList(String placement) {
        JsonArray list = new JsonArray();
        for (JsonElement e : app.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            boolean placed = false;
            for (JsonElement pl : p.getAsJsonArray("placements")) placed |= pl.getAsString().equals(placement);
            if (!placed) continue;
            JsonObject item = p.deepCopy();
            item.remove("placements");
            list.add(item);
        }
        JsonObject o = new JsonObject();
        o.add("purchaseList", list);
        return o;
    }

    private JsonElement upgradeConfig(Request r) {
        String latest = app.get("latest_version").getAsString();
        String current = r.string("cv", "");
        JsonObject o = new JsonObject();
        o.addProperty("force_update", !current.isEmpty() && compareVersions(current, app.get("min_supported_version").getAsString()) < 0);
        o.addProperty("title", app.get("upgrade_title").getAsString());
        o.addProperty("msg", String.format(app.get("upgrade_msg").getAsString(), latest));
        o.addProperty("button_title", app.get("upgrade_button").getAsString());
        String pkg = r.string("pkg", "com.bramerel.sitcker.editor");
        o.addProperty("jump_url", "https://play.google.com/store/apps/details?id=" + pkg);
        o.addProperty("type", 0);
        o.addProperty("version_name", latest);
        return o;
    }

    private JsonElement vipStatus(Request r) {
        // Nothing here ever makes a user VIP: the stand-in has no purchases.
        JsonObject o = new JsonObject();
        o.addProperty("is_vip", false);
        o.addProperty("vip_level", 0);
        o.addProperty("expire_time", -1L);
        return o;
    }

    private Reply verifyPurchase(Request r) {
        // A purchase is never verified here, so it is refused as an invalid token (code 81).
        String product = r.string("product_id", "");
        return Reply.json(200, libEnvelope(81, "purchase not verified" + (product.isEmpty() ? "" : ": " + product), JsonNull.INSTANCE));
    }

    private JsonElement afInstallInfo(Request r) {
        Map<String, String> referrer = parseQuery(r.string("gp_referrer", ""));
        String source = referrer.getOrDefault("utm_source", "");
        boolean organic = source.isEmpty() || source.equals("google-play") || source.equals("(not set)");
        JsonObject data = new JsonObject();
        data.addProperty("af_status", organic ? "Organic" : "Non-organic");
        data.addProperty("appsflyer_id", r.string("appsflyer_id", ""));
        if (!organic) {
            data.addProperty("media_source", source);
            data.addProperty("campaign", referrer.getOrDefault("utm_campaign", ""));
        }
        JsonObject o = new JsonObject();
        o.add("install_data", data);
        return o;
    }

    private synchronized JsonElement installReport(Request r) {
        installReports.add(r.params);
        JsonObject o = new JsonObject();
        o.addProperty("account", "acct_" + installReports.size() + "_" + Integer.toHexString(r.owner().hashCode()));
        return o;
    }

    private synchronized JsonElement visitorLogin(Request r) {
        String uid = "v" + ids.incrementAndGet();
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        visitors.put(uid, token.toString());
        JsonObject profile = new JsonObject();
        profile.addProperty("uid", uid);
        profile.addProperty("nickname", "Visitor " + uid.substring(1));
        profile.addProperty("avatar", "");
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("token", token.toString());
        o.add("profile", profile);
        return o;
    }

    private synchronized JsonElement refresh(Request r) {
        String uid = r.string("uid", "");
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("token_valid", !uid.isEmpty() && r.string("token", "").equals(visitors.get(uid)));
        o.addProperty("server_time", System.currentTimeMillis());
        return o;
    }

    // ---------------------------------------------------------------- helpers

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? digits(x[i]) : 0, q = i < y.length ? digits(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int digits(String s) {
        String d = s.replaceAll("\\D", "");
        return d.isEmpty() ? 0 : Integer.parseInt(d.length() > 9 ? d.substring(0, 9) : d);
    }

    private static int gcd(int a, int b) {
        return b == 0 ? Math.max(1, a) : gcd(b, a % b);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static Map<String, String> parseQuery(String query) {
        Map<String, String> out = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) return out;
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                out.put(k, v);
            }
        }
        return out;
    }

    private static JsonObject resource(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new IllegalStateException("missing classpath resource backend/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: its query and body merged into one JSON object (a non-JSON body counts as empty). */
    private static final class Request {
        final JsonObject params = new JsonObject();
        final String host;

        Request(HttpExchange exchange, String path, byte[] body) {
            String host = exchange.getRequestHeaders().getFirst("Host");
            this.host = host == null || host.isBlank()
                    ? "127.0.0.1:" + exchange.getLocalAddress().getPort() : host.trim();
            for (Map.Entry<String, String> q : parseQuery(exchange.getRequestURI().getRawQuery()).entrySet()) {
                params.addProperty(q.getKey(), q.getValue());
            }
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.isEmpty()) return;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (Map.Entry<String, String> f : parseQuery(text).entrySet()) params.addProperty(f.getKey(), f.getValue());
                return;
            }
            String key = exchange.getRequestHeaders().getFirst("KEY");
            try {
                JsonElement json = JsonParser.parseString(key == null ? text : decrypt(key, text));
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) params.add(e.getKey(), e.getValue());
                }
            } catch (RuntimeException | GeneralSecurityException unreadable) {
                // Bodies that are neither JSON nor the cipher below carry nothing this stand-in can read.
            }
        }

        /**
         * The app's request cipher (CipherHelper): AES/CBC of the JSON, sent as Base64, with the
         * request's KEY header as IV. The AES key is the MD5 hex text of that KEY followed by the
         * host's token; with backend.url set the app has no token, so the KEY alone makes it.
         */
        private static String decrypt(String key, String base64) throws GeneralSecurityException {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) hex.append(String.format("%02x", b));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex.toString().getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(Arrays.copyOf(key.getBytes(StandardCharsets.UTF_8), 16)));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        }

        String base() {
            return "http://" + host;
        }

        String fileUrl(String key) {
            return base() + "/files/" + key;
        }

        String string(String key, String fallback) {
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return fallback;
            if (e.isJsonPrimitive()) return e.getAsString();
            return fallback;
        }

        int integer(String key, int fallback) {
            String s = string(key, "");
            try {
                return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** A string or a list of strings. */
        List<String> strings(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = params.get(key);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                for (JsonElement i : e.getAsJsonArray()) if (i.isJsonPrimitive() && !i.getAsString().isBlank()) out.add(i.getAsString());
            } else if (e.isJsonPrimitive() && !e.getAsString().isBlank()) {
                out.add(e.getAsString());
            }
            return out;
        }

        /** Whose data this is: the signed-in uid, else the device id, else the conversation. */
        String owner() {
            for (String key : new String[]{"uid", "did", "conversation_id"}) {
                String v = string(key, "");
                if (!v.isBlank()) return key + ":" + v;
            }
            return "anonymous";
        }
    }

    private static final class Page {
        final int page, size, total, totalPages;

        Page(int page, int size, int total) {
            this.page = Math.max(1, page);
            this.size = Math.max(1, size);
            this.total = total;
            this.totalPages = (total + this.size - 1) / this.size;
        }

        JsonArray slice(List<JsonObject> all) {
            JsonArray out = new JsonArray();
            int from = (page - 1) * size;
            for (int i = from; i < Math.min(all.size(), from + size); i++) out.add(all.get(i));
            return out;
        }

        JsonObject info() {
            JsonObject o = new JsonObject();
            o.addProperty("current_page", page);
            o.addProperty("has_next", page < totalPages);
            o.addProperty("has_prev", page > 1);
            o.addProperty("item_count", total);
            o.addProperty("page_size", size);
            o.addProperty("total_page", totalPages);
            return o;
        }
    }

    private static final class Task {
        String id, transform, owner, tplId, prompt, error, resultKey;
        List<String> sources;
        JsonObject request;
        int status = QUEUE, checks, width, height, multiple = 2;
    }

    private static final class StoredFile {
        final byte[] bytes;
        final String contentType;

        StoredFile(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    private static final class Message {
        final String text, image, type;
        final long time;
        boolean reviewed, listed;

        Message(String text, String image, long time, String type) {
            this.text = text;
            this.image = image;
            this.time = time;
            this.type = type;
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply json(int status, JsonElement json) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
