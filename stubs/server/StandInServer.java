package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.imageio.ImageIO;

/**
 * Stand-in for the app's servers (api, service, firmware, templates, cloud, pictures, updates and
 * the web portal), which cannot be had. Plain HTTP on 127.0.0.1, every endpoint the app calls,
 * state kept in memory while it runs: sign-in tokens, account points spent by activation, likes
 * and download counts, uploaded zips and submitted templates. The data it starts with is the
 * plain files under stubs/server/data. The app reaches it through the setting app.server
 * (http.HttpClients). Paths marked "stand-in's choice" are ones the recovered code does not name.
 *
 * Run by hand from the project root: java -cp target/classes server.StandInServer 8080 [dataDir]
 */
public final class StandInServer {
    private final HttpServer http;
    private final Path data;
    private final Map<String, String> tokens = new HashMap<>();                  // token -> username
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>(); // username -> user
    private final List<Map<String, Object>> community = new ArrayList<>();
    private final Map<String, Set<String>> likes = new HashMap<>();              // community_id -> usernames
    private final Map<String, Map<String, Map<String, Object>>> myList = new HashMap<>(); // username -> project_id -> item
    private final Map<String, byte[]> uploads = new HashMap<>();                 // username/tmp_filename -> zip
    private final Map<String, byte[]> previews = new HashMap<>();                // username/project_id -> png
    private final Map<String, String> activations = new HashMap<>();             // provider|firmware|mac -> code

    private StandInServer(int port, Path data) throws IOException {
        this.data = data;
        for (Object u : (List<?>) readJson("users.json")) {
            Map<String, Object> user = map(u);
            users.put((String) user.get("username"), user);
        }
        for (Object t : (List<?>) readJson("templates/community.json")) community.add(map(t));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with the data under stubs/server/data. */
    public static StandInServer start(int port) throws IOException {
        return start(port, Paths.get("stubs/server/data"));
    }

    public static StandInServer start(int port, Path dataDir) throws IOException {
        return new StandInServer(port, dataDir);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StandInServer s = args.length > 1 ? start(Integer.parseInt(args[0]), Paths.get(args[1]))
                : start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on http://127.0.0.1:" + s.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/files/")) {
                serveFile(ex, data.resolve(path.substring(7)).normalize());
            } else if (path.equals("/api/fonts")) {
                reply(ex, 200, "application/json", toJson(fonts(base(ex))));
            } else if (path.equals("/api/pictures")) {
                reply(ex, 200, "application/json", toJson(pictures()));
            } else if (path.equals("/api/pictures/thumbnail")) {
                thumbnail(ex, picture(ex));
            } else if (path.equals("/api/pictures/file")) { // stand-in's choice
                serveFile(ex, picture(ex));
            } else if (path.equals("/api/templates/tmp-upload")) {
                reply(ex, 200, "application/json", toJson(tmpUpload(query(ex, "token"), body)));
            } else if (path.equals("/api/templates/preview")) { // stand-in's choice
                byte[] png = preview(map(parse(text(body))));
                if (png != null) reply(ex, 200, "image/png", png);
                else reply(ex, 404, "application/json", toJson(error("预览不存在")));
            } else if (path.startsWith("/api/")) {
                Object request = parse(text(body).isBlank() ? "{}" : text(body));
                Map<String, Object> answer = api(path, request instanceof Map ? map(request) : Map.of(), base(ex));
                if (answer == null) reply(ex, 404, "application/json", toJson(error("未知接口")));
                else reply(ex, 200, "application/json", toJson(answer));
            } else {
                // The portal's pages (#/loginonly, #/me?logintoken=...) are one plain page.
                reply(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(data.resolve("login.html")));
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | ClassCastException e) {
            reply(ex, 400, "application/json", toJson(error("请求无效")));
        } finally {
            ex.close();
        }
    }

    private Map<String, Object> api(String path, Map<String, Object> req, String base) throws IOException {
        switch (path) {
            case "/api/user/login": { // stand-in's choice: sign-in hands back a token for a known username
                String name = str(req.get("username"));
                if (!users.containsKey(name)) return error("用户不存在");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, name);
                return ok("token", token);
            }
            case "/api/user/info": { // stand-in's choice: the account's token check and user info
                Map<String, Object> user = user(req);
                if (user == null) return error("登录已失效");
                return ok("username", user.get("username"), "points", user.get("points"), "is_admin", user.get("is_admin"));
            }
            case "/api/templates/tags":
                return ok("tags", readJson("templates/tags.json"));
            case "/api/templates/community/list":
                return ok("items", communityItems(user(req), base));
            case "/api/templates/community/like":
            case "/api/templates/community/unlike":
            case "/api/templates/community/downloaded": {
                Map<String, Object> user = user(req);
                if (user == null) return error("登录已失效");
                Map<String, Object> item = find(community, "community_id", str(req.get("community_id")));
                if (item == null) return error("模板不存在");
                Set<String> likers = likes.computeIfAbsent((String) item.get("community_id"), k -> new HashSet<>());
                if (path.endsWith("/like")) likers.add((String) user.get("username"));
                else if (path.endsWith("/unlike")) likers.remove(user.get("username"));
                else item.put("download_count", num(item.get("download_count")) + 1);
                return ok();
            }
            case "/api/templates/my-list": {
                Map<String, Object> user = user(req);
                if (user == null) return error("登录已失效");
                return ok("items", new ArrayList<>(projects(user).values()));
            }
            case "/api/templates/delete": {
                Map<String, Object> user = user(req);
                if (user == null) return error("登录已失效");
                String id = str(req.get("project_id"));
                if (projects(user).remove(id) == null) return error("项目不存在");
                previews.remove(user.get("username") + "/" + id);
                return ok();
            }
            case "/api/templates/submit":
                return submit(req);
            case "/api/activation/firmware-list":
                return ok("providers", map(readJson("firmware/providers.json")).get("providers"));
            case "/api/firmware/catalog":
                return ok("groups", catalog(base));
            case "/api/activation/check":
            case "/api/activation/activate":
                return activation(req, path.endsWith("/activate"));
            case "/api/check-update":
                return checkUpdate(req, base);
            default:
                return null;
        }
    }

    // ---- templates ----

    private List<Object> communityItems(Map<String, Object> user, String base) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> t : community) {
            Map<String, Object> item = new LinkedHashMap<>(t);
            Set<String> likers = likes.getOrDefault(t.get("community_id"), Set.of());
            item.put("like_count", num(t.get("like_count")) + likers.size());
            item.put("liked", user != null && likers.contains(user.get("username")));
            item.put("preview_url", base + "/files/templates/" + item.remove("preview"));
            item.put("download_url", base + "/files/templates/" + item.remove("file"));
            items.add(item);
        }
        return items;
    }

    private Map<String, Map<String, Object>> projects(Map<String, Object> user) {
        return myList.computeIfAbsent((String) user.get("username"), k -> new LinkedHashMap<>());
    }

    private Map<String, Object> tmpUpload(String token, byte[] zip) throws IOException {
        String name = token == null ? null : tokens.get(token);
        if (name == null) return error("登录已失效");
        if (zipEntry(zip, "project.json") == null) return error("文件不是有效的模板包");
        String tmp = UUID.randomUUID() + ".zip";
        uploads.put(name + "/" + tmp, zip);
        return ok("tmp_filename", tmp);
    }

    private Map<String, Object> submit(Map<String, Object> req) throws IOException {
        Map<String, Object> user = user(req);
        if (user == null) return error("登录已失效");
        byte[] zip = uploads.remove(user.get("username") + "/" + str(req.get("tmp_filename")));
        if (zip == null) return error("上传文件不存在");
        String tag = str(req.get("tag"));
        if (!((List<?>) readJson("templates/tags.json")).contains(tag)) return error("标签无效");
        String id = str(req.get("project_id"));
        if (id.isBlank()) return error("项目无效");
        Map<String, Object> project = map(parse(text(zipEntry(zip, "project.json"))));
        Map<String, Object> info = project.get("file_info") instanceof Map ? map(project.get("file_info")) : Map.of();
        Object root = project.get("root");
        Object config = root instanceof Map ? map(root).get("config") : null;
        Map<String, Object> cfg = config instanceof Map ? map(config) : Map.of();
        byte[] png = zipEntry(zip, "preview.png");
        if (png != null) previews.put(user.get("username") + "/" + id, png);
        long now = System.currentTimeMillis();
        Map<String, Object> old = projects(user).get(id);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("project_id", id);
        item.put("community_id", "");
        item.put("name", info.getOrDefault("name", "未命名项目"));
        item.put("description", info.getOrDefault("description", ""));
        item.put("tag", tag);
        item.put("size", Map.of("w", num(cfg.get("w")), "h", num(cfg.get("h"))));
        item.put("status", "pending");
        item.put("reject_reason", "");
        item.put("preview_available", png != null);
        item.put("created_at", old == null ? now : old.get("created_at"));
        item.put("updated_at", now);
        item.put("published_at", 0);
        projects(user).put(id, item);
        return ok();
    }

    private byte[] preview(Map<String, Object> req) {
        Map<String, Object> user = user(req);
        return user == null ? null : previews.get(user.get("username") + "/" + str(req.get("project_id")));
    }

    // ---- firmware and activation ----

    private List<Object> catalog(String base) throws IOException {
        List<Object> groups = new ArrayList<>();
        for (Object g : (List<?>) map(readJson("firmware/catalog.json")).get("groups")) {
            Map<String, Object> group = new LinkedHashMap<>(map(g));
            List<Object> firmwares = new ArrayList<>();
            for (Object f : (List<?>) group.get("firmwares")) {
                Map<String, Object> fw = new LinkedHashMap<>(map(f));
                String file = (String) fw.remove("file");
                fw.put("image_url", base + "/files/firmware/" + fw.remove("image"));
                fw.put("download_url", base + "/files/firmware/" + file);
                fw.put("download_file_name", file);
                fw.put("sha256", sha256(Files.readAllBytes(data.resolve("firmware").resolve(file))));
                firmwares.add(fw);
            }
            group.put("firmwares", firmwares);
            groups.add(group);
        }
        return groups;
    }

    /** Points: a mac already activated for this firmware is free; every other distinct mac costs the firmware's points. */
    private Map<String, Object> activation(Map<String, Object> req, boolean activate) throws IOException {
        Map<String, Object> user = user(req);
        if (user == null) return error("登录已失效");
        String provider = str(req.get("provider_id"));
        String firmware = str(req.get("firmware_id"));
        long cost = -1;
        for (Object p : (List<?>) map(readJson("firmware/providers.json")).get("providers")) {
            if (!provider.equals(map(p).get("id"))) continue;
            Map<String, Object> fw = find((List<?>) map(p).get("firmwares"), "id", firmware);
            if (fw != null) cost = num(fw.get("points"));
        }
        if (cost < 0) return error("固件不存在");
        List<String> macs = new ArrayList<>();
        for (String m : str(req.get("mac")).split(",")) {
            if (!m.matches("[0-9A-F]{12}")) return error("MAC 地址无效");
            macs.add(m);
        }
        Set<String> unique = new HashSet<>(macs);
        int activated = 0;
        for (String m : unique) if (activations.containsKey(provider + "|" + firmware + "|" + m)) activated++;
        long charged = unique.size() - activated;
        if (!activate) {
            return ok("exists", activated == unique.size(), "points", charged * cost, "count", macs.size(),
                    "unique_count", unique.size(), "charged_count", charged, "activated_count", activated);
        }
        if (macs.size() != 1) return error("一次只能激活一台设备");
        String key = provider + "|" + firmware + "|" + macs.get(0);
        if (!activations.containsKey(key)) {
            if (num(user.get("points")) < cost) return error("积分不足");
            user.put("points", num(user.get("points")) - cost);
            activations.put(key, sha256(key.getBytes(StandardCharsets.UTF_8)));
        }
        return ok("code", activations.get(key));
    }

    // ---- fonts, pictures, updates ----

    private List<Object> fonts(String base) throws IOException {
        List<Object> fonts = new ArrayList<>();
        for (Object f : (List<?>) readJson("fonts/fonts.json")) {
            Map<String, Object> font = new LinkedHashMap<>(map(f));
            font.put("url", base + "/files/fonts/" + font.remove("file"));
            fonts.add(font);
        }
        return fonts;
    }

    private List<Object> pictures() throws IOException {
        List<Object> list = new ArrayList<>();
        try (Stream<Path> files = Files.list(data.resolve("pictures")).sorted()) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("name", p.getFileName().toString());
                entry.put("size", Files.size(p));
                list.add(entry);
            }
        }
        return list;
    }

    private Path picture(HttpExchange ex) {
        String name = query(ex, "name");
        if (name == null || name.contains("/") || name.contains("\\")) throw new IllegalArgumentException();
        return data.resolve("pictures").resolve(name);
    }

    private void thumbnail(HttpExchange ex, Path file) throws IOException {
        if (!Files.isRegularFile(file)) {
            reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage image = ImageIO.read(file.toFile());
        int w = Math.max(1, Math.min(96, image.getWidth()));
        int h = Math.max(1, image.getHeight() * w / image.getWidth());
        BufferedImage thumb = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        thumb.createGraphics().drawImage(image.getScaledInstance(w, h, Image.SCALE_SMOOTH), 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(thumb, "png", out);
        reply(ex, 200, "image/png", out.toByteArray());
    }

    private Map<String, Object> checkUpdate(Map<String, Object> req, String base) throws IOException {
        Map<String, Object> update = map(readJson("updates/update.json"));
        long version = num(req.get("version"));
        long latest = num(update.get("latestVersionCode"));
        if (version >= latest) return ok("isLatest", true);
        List<Object> newer = new ArrayList<>();
        for (Object u : (List<?>) update.get("updates")) {
            if (num(map(u).get("versionCode")) > version) newer.add(u);
        }
        return ok("isLatest", false, "latestVersionCode", latest, "latestVersionName", update.get("latestVersionName"),
                "downloadUrl", base + "/files/updates/" + update.get("file"), "updates", newer);
    }

    // ---- plumbing ----

    private Map<String, Object> user(Map<String, Object> req) {
        String name = tokens.get(str(req.get("token")));
        return name == null ? null : users.get(name);
    }

    private static Map<String, Object> find(List<?> list, String key, String value) {
        for (Object o : list) if (value.equals(map(o).get(key))) return map(o);
        return null;
    }

    private static Map<String, Object> ok(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", "success");
        for (int i = 0; i < pairs.length; i += 2) m.put((String) pairs[i], pairs[i + 1]);
        return m;
    }

    private static Map<String, Object> error(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", "error");
        m.put("message", message);
        return m;
    }

    /** Serves a data file, honouring "Range: bytes=N-" with a 206. */
    private void serveFile(HttpExchange ex, Path file) throws IOException {
        if (!file.startsWith(data) || !Files.isRegularFile(file)) {
            reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = Files.readAllBytes(file);
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range != null && range.matches("bytes=\\d+-")) {
            int from = Integer.parseInt(range.substring(6, range.length() - 1));
            if (from >= bytes.length) {
                reply(ex, 416, "text/plain", new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
            reply(ex, 206, "application/octet-stream", java.util.Arrays.copyOfRange(bytes, from, bytes.length));
        } else {
            reply(ex, 200, "application/octet-stream", bytes);
        }
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
    }

    private static void reply(HttpExchange ex, int code, String type, String body) throws IOException {
        reply(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static String base(HttpExchange ex) {
        return "http://" + ex.getRequestHeaders().getFirst("Host");
    }

    private static String query(HttpExchange ex, String key) {
        String q = ex.getRequestURI().getRawQuery();
        if (q == null) return null;
        for (String kv : q.split("&")) {
            String[] p = kv.split("=", 2);
            if (p[0].equals(key)) return URLDecoder.decode(p.length > 1 ? p[1] : "", StandardCharsets.UTF_8);
        }
        return null;
    }

    private static byte[] zipEntry(byte[] zip, String name) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) if (e.getName().equals(name)) return in.readAllBytes();
        }
        return null;
    }

    private static String sha256(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object readJson(String file) throws IOException {
        return parse(Files.readString(data.resolve(file)));
    }

    private static String text(byte[] b) {
        return new String(b, StandardCharsets.UTF_8);
    }

    private static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    private static long num(Object o) {
        return o instanceof Number ? ((Number) o).longValue() : 0;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        if (!(o instanceof Map)) throw new IllegalArgumentException("not an object");
        return (Map<String, Object>) o;
    }

    // ---- JSON: a small reader and writer (maps, lists, strings, numbers, booleans, null) ----

    static Object parse(String s) {
        int[] at = {0};
        Object v = value(s, at);
        skip(s, at);
        if (at[0] != s.length()) throw new IllegalArgumentException("trailing text");
        return v;
    }

    private static void skip(String s, int[] at) {
        while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++;
    }

    private static Object value(String s, int[] at) {
        skip(s, at);
        if (at[0] >= s.length()) throw new IllegalArgumentException("end of text");
        char c = s.charAt(at[0]);
        if (c == '{') {
            Map<String, Object> m = new LinkedHashMap<>();
            at[0]++;
            skip(s, at);
            if (s.charAt(at[0]) == '}') { at[0]++; return m; }
            while (true) {
                skip(s, at);
                String key = (String) value(s, at);
                skip(s, at);
                expect(s, at, ':');
                m.put(key, value(s, at));
                skip(s, at);
                if (s.charAt(at[0]++) == '}') return m;
                if (s.charAt(at[0] - 1) != ',') throw new IllegalArgumentException("expected ,");
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>();
            at[0]++;
            skip(s, at);
            if (s.charAt(at[0]) == ']') { at[0]++; return l; }
            while (true) {
                l.add(value(s, at));
                skip(s, at);
                if (s.charAt(at[0]++) == ']') return l;
                if (s.charAt(at[0] - 1) != ',') throw new IllegalArgumentException("expected ,");
            }
        }
        if (c == '"') {
            StringBuilder sb = new StringBuilder();
            at[0]++;
            while (true) {
                char ch = s.charAt(at[0]++);
                if (ch == '"') return sb.toString();
                if (ch != '\\') { sb.append(ch); continue; }
                char e = s.charAt(at[0]++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(at[0], at[0] + 4), 16)); at[0] += 4; break;
                    default: sb.append(e);
                }
            }
        }
        for (String word : new String[] {"true", "false", "null"}) {
            if (s.startsWith(word, at[0])) {
                at[0] += word.length();
                return word.equals("null") ? null : Boolean.valueOf(word);
            }
        }
        int start = at[0];
        while (at[0] < s.length() && "+-.eE0123456789".indexOf(s.charAt(at[0])) >= 0) at[0]++;
        String n = s.substring(start, at[0]);
        if (n.isEmpty()) throw new IllegalArgumentException("unexpected " + c);
        return n.matches("-?\\d+") ? (Object) Long.parseLong(n) : (Object) Double.parseDouble(n);
    }

    private static void expect(String s, int[] at, char c) {
        if (at[0] >= s.length() || s.charAt(at[0]++) != c) throw new IllegalArgumentException("expected " + c);
    }

    static String toJson(Object v) {
        if (v == null) return "null";
        if (v instanceof Number || v instanceof Boolean) return v.toString();
        if (v instanceof Map) {
            StringBuilder sb = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (sb.length() > 1) sb.append(',');
                sb.append(toJson(e.getKey().toString())).append(':').append(toJson(e.getValue()));
            }
            return sb.append('}').toString();
        }
        if (v instanceof List) {
            StringBuilder sb = new StringBuilder("[");
            for (Object o : (List<?>) v) {
                if (sb.length() > 1) sb.append(',');
                sb.append(toJson(o));
            }
            return sb.append(']').toString();
        }
        StringBuilder sb = new StringBuilder("\"");
        for (char c : v.toString().toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c == '\n') sb.append("\\n");
            else if (c == '\r') sb.append("\\r");
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }
}
