// Stand-in for the app's backend (https://voiceapi.example/): a local HTTP server for the endpoints of http/HttpApi.kt.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    record Config(String shareTitle, String shareContent, boolean showyyb, boolean jbts, boolean showad, boolean startPopPage,
                  boolean showclose, boolean showtest, int paymendId, String texttospeechSound) {}
    record Effect(int id, String code, String name, String callMode, String icon, String tab) {}
    record EffectCat(String category, List<Effect> list) {}
    record Clip(int id, String name, int duration, String tab) {}
    record Packet(String id, String title, String img, String author, int usenum, String tab, List<Clip> clips) {}
    record PacketCat(String category, List<Packet> list) {}
    record Page(String title, String body) {}
    record Catalog(Config config, List<EffectCat> effects, List<Integer> experience, List<PacketCat> packets,
                   JsonObject payplans, JsonArray dynamicList, Map<String, Page> pages) {}
    record Dict(String userAgree, String paymentAgree, String shareContent, String privateAgree, String shareTitle,
                String downloadUrl, String shareUrl, String appDomainUrl, String useHelp, String memberlock,
                String videocourse, boolean showyyb, boolean jbts, boolean showad) {}
    record AppInfo(Dict dataDictionary, boolean startPopPage, boolean showclose, boolean showtest, int paymendId, String texttospeechSound) {}
    record UserBean(String headImage, boolean memberStatus, String token, String udid, String userId, String userName) {}
    record MyInfo(boolean memberStatus, String expireDate, JsonArray dynamicList) {}
    record PacketBean(String id, int count, String title, String img, String usenum, String author) {}
    record PacketList(String category, List<PacketBean> list) {}
    record Item(int id, int sid, int tid, String name, String url, boolean store, long duration, String tab) {}
    record VoiceList(String tab, List<Item> list) {}
    record CollectBean(int sid, String vName, String vUrl, String storeTime) {}
    record Store(int id, int vid, String storeTime) {}
    public record Message(String user, String content, String time) {}

    static final class User { String userId, phone, udid, userName, headImage, expireDate = ""; }

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new SecureRandom();
    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final String baseUrl;
    private final Catalog cat;
    private final Map<Integer, Clip> clips = new LinkedHashMap<>();
    private final Map<Integer, Packet> clipPacket = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, List<Store>> stores = new HashMap<>();
    private final Map<Integer, Integer> effectUse = new HashMap<>();
    private final Map<String, Integer> packetUse = new HashMap<>();
    private final Map<String, byte[]> icons = new HashMap<>();
    private final List<Message> feedback = new ArrayList<>();
    private final List<JsonElement> events = new ArrayList<>();
    private int nextUser = 10000, nextStore = 1000000;

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/catalog.json")) {
            cat = gson.fromJson(new String(in.readAllBytes(), UTF_8).replace("{base}", baseUrl), Catalog.class);
        }
        for (PacketCat pc : cat.packets()) for (Packet p : pc.list()) for (Clip c : p.clips()) {
            clips.put(c.id(), c);
            clipPacket.put(c.id(), p);
        }
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("[backend] listening on " + s.baseUrl());
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return baseUrl; }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public synchronized String lastCode(String phone) { return codes.get(phone); }

    public synchronized List<Message> feedback() { return new ArrayList<>(feedback); }

    public synchronized List<JsonElement> events() { return new ArrayList<>(events); }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) q.putAll(query(new String(body, UTF_8)));
            Object[] file = file(path, q);
            if (file != null) {
                send(ex, 200, (String) file[0], (byte[]) file[1]);
                return;
            }
            JsonObject out = new JsonObject();
            int status = 200;
            try {
                Object data;
                synchronized (this) { data = api(path, q, ex.getRequestHeaders(), body); }
                if (data == null) {
                    status = 404;
                    throw new Fail(404, "未找到 /" + path);
                }
                out.addProperty("code", 200);
                out.addProperty("message", "成功");
                out.add("data", gson.toJsonTree(data));
            } catch (Fail f) {
                out.addProperty("code", f.code);
                out.addProperty("message", f.getMessage());
            } catch (RuntimeException e) {
                out.addProperty("code", 400);
                out.addProperty("message", "请求错误: " + e.getMessage());
            }
            send(ex, status, "application/json;charset=utf-8", gson.toJson(out).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object api(String path, Map<String, String> q, Headers h, byte[] body) {
        String uid = h.getFirst("u_userId"), udid = h.getFirst("u_udid");
        User user = uid == null ? null : users.get(uid);
        String who = user != null ? user.userId : udid != null && !udid.isEmpty() ? "d:" + udid : null;
        boolean member = user != null && member(user);
        switch (path) {
            case "start/up": return appInfo();
            case "start/umengpid": return "ok";
            case "user/code": {
                // The code is printed to standard output and kept for lastCode, where a real login
                // backend would send it to the phone by text message.
                String phone = need(q, "phone"), code = String.valueOf(100000 + random.nextInt(900000));
                codes.put(phone, code);
                System.out.println("[backend] 验证码 " + phone + ": " + code);
                return "ok";
            }
            case "user/login": {
                String phone = need(q, "phone"), code = q.get("code");
                if (code == null || !code.equals(codes.get(phone))) throw new Fail(400, "验证码错误");
                codes.remove(phone);
                User u = users.values().stream().filter(x -> x.phone.equals(phone)).findFirst().orElse(null);
                if (u == null) {
                    u = new User();
                    u.userId = String.valueOf(++nextUser);
                    u.phone = phone;
                    u.userName = "用户" + phone.substring(Math.max(0, phone.length() - 4));
                    u.headImage = baseUrl + "img/avatar.png";
                    users.put(u.userId, u);
                }
                u.udid = q.getOrDefault("udid", "");
                return new UserBean(u.headImage, member(u), hex(16), u.udid, u.userId, u.userName);
            }
            case "user/wxlogin": throw new Fail(400, "微信登录不可用");
            case "user/myInfo": {
                if (uid != null && user == null) throw new Fail(401, "用户不存在");
                return new MyInfo(member, member ? user.expireDate : "", cat.dynamicList());
            }
            case "user/icon": {
                User u = login(user);
                String key = u.userId + "-" + (icons.size() + 1) + ".png";
                icons.put(key, Media.part(body, h.getFirst("Content-Type"), "icon"));
                u.headImage = baseUrl + "files/icon/" + key;
                return u.headImage;
            }
            case "user/cancel": {
                User u = login(user);
                users.remove(u.userId);
                stores.remove(u.userId);
                return "ok";
            }
            case "vc/accesstoken": return hex(16) + Long.toHexString(System.currentTimeMillis());
            case "vc/custom":
                return cat.effects().stream().map(c -> new EffectCat(c.category(), c.list().stream().map(e -> free(e, member)).toList())).toList();
            case "vc/customuse": {
                int id = num(q, "id");
                Effect e = effects().filter(x -> x.id() == id).findFirst().orElseThrow(() -> new Fail(404, "音效不存在"));
                if (!member && e.tab().endsWith("pay")) throw new Fail(-3, "开通会员后可用");
                effectUse.merge(id, 1, Integer::sum);
                return "ok";
            }
            case "vc/experience": return effects().filter(e -> cat.experience().contains(e.id())).toList();
            case "vc/category":
                return cat.packets().stream().map(pc -> new PacketList(pc.category(), pc.list().stream().map(p -> new PacketBean(p.id(),
                        p.clips().size(), p.title(), p.img(), String.valueOf(p.usenum() + packetUse.getOrDefault(p.id(), 0)), p.author())).toList())).toList();
            case "vc/data": {
                String tid = need(q, "tid");
                Packet p = cat.packets().stream().flatMap(pc -> pc.list().stream()).filter(x -> x.id().equals(tid)).findFirst()
                        .orElseThrow(() -> new Fail(404, "语音包不存在"));
                return new VoiceList(member ? "free" : p.tab(), p.clips().stream().map(c -> item(c, who, member)).toList());
            }
            case "vc/search": {
                String s = q.getOrDefault("content", "").trim();
                return clips.values().stream().filter(c -> !s.isEmpty() && c.name().contains(s)).map(c -> item(c, who, member)).toList();
            }
            case "vc/categorydatause": {
                Clip c = clip(num(q, "tid"));
                packetUse.merge(clipPacket.get(c.id()).id(), 1, Integer::sum);
                return "ok";
            }
            case "vc/savestore": {
                Clip c = clip(num(q, "vid"));
                List<Store> l = stores.computeIfAbsent(need(who), k -> new ArrayList<>());
                if (l.stream().noneMatch(s -> s.vid() == c.id())) l.add(new Store(++nextStore, c.id(), now()));
                return "ok";
            }
            case "vc/cancelstore": {
                int id = num(q, "id");
                if (!stores.getOrDefault(need(who), new ArrayList<>()).removeIf(s -> s.id() == id || s.vid() == id || tid(s.vid()) == id))
                    throw new Fail(404, "未收藏");
                return "ok";
            }
            case "vc/storelist":
                return stores.getOrDefault(need(who), List.of()).stream()
                        .map(s -> new CollectBean(s.vid(), clips.get(s.vid()).name(), clipUrl(s.vid()), s.storeTime())).toList();
            case "lmessage/leaveMessage": {
                feedback.add(new Message(need(who), need(q, "content"), now()));
                return "ok";
            }
            case "event/save": {
                events.add(JsonParser.parseString(new String(body, UTF_8)));
                return "ok";
            }
            case "paylist/android": return cat.payplans();
            default: return null;
        }
    }

    private Object[] file(String path, Map<String, String> q) throws IOException {
        if (path.startsWith("img/") && path.endsWith(".png")) return new Object[]{"image/png", Media.png(path.hashCode() & 0xffffff)};
        if (path.matches("clip/\\d{1,9}\\.wav")) {
            Clip c = clips.get(Integer.parseInt(path.substring(5, path.length() - 4)));
            if (c != null) return new Object[]{"audio/wav", Media.wav(c.id(), c.duration())};
        }
        if (path.equals("voice/videocourse.mp4")) {
            try (InputStream in = BackendServer.class.getResourceAsStream("/backend/videocourse.mp4")) {
                return new Object[]{"video/mp4", in.readAllBytes()};
            }
        }
        if (path.startsWith("files/icon/")) {
            byte[] b;
            synchronized (this) { b = icons.get(path.substring(11)); }
            if (b != null) return new Object[]{"image/png", b};
        }
        // Shows only the chosen plan's name and price. Nothing shown here takes a payment or sets
        // a user's expireDate, so membership is never granted.
        if (path.equals("voice/dist/memberlock.html")) {
            String id = q.getOrDefault("paymentId", "");
            String plan = "";
            for (JsonElement e : cat.payplans().getAsJsonArray("memberList")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("id").getAsString().equals(id)) plan = "「" + m.get("name").getAsString() + "」" + m.get("money").getAsString() + "元：";
            }
            return html("会员支付", plan + "此处无法完成支付，未开通会员。");
        }
        Page p = cat.pages().get(path);
        return p == null ? null : html(p.title(), p.body());
    }

    private Object[] html(String title, String body) {
        return new Object[]{"text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3><p>" + body + "</p></body></html>").getBytes(UTF_8)};
    }

    private AppInfo appInfo() {
        Config c = cat.config();
        String share = baseUrl + "voice/share.html";
        return new AppInfo(new Dict(baseUrl + "voice/agreement/userAgree.html", baseUrl + "voice/agreement/memberAgree.html",
                c.shareContent(), baseUrl + "voice/agreement/privateAgree.html", c.shareTitle(), share, share, baseUrl,
                baseUrl + "voice/dist/usehelp.html", baseUrl + "voice/dist/memberlock.html?paymentId=",
                baseUrl + "voice/videocourse.mp4", c.showyyb(), c.jbts(), c.showad()),
                c.startPopPage(), c.showclose(), c.showtest(), c.paymendId(), c.texttospeechSound());
    }

    private Stream<Effect> effects() { return cat.effects().stream().flatMap(c -> c.list().stream()); }

    private static Effect free(Effect e, boolean member) {
        return member ? new Effect(e.id(), e.code(), e.name(), e.callMode(), e.icon(), "free") : e;
    }

    private Item item(Clip c, String who, boolean member) {
        boolean stored = who != null && stores.getOrDefault(who, List.of()).stream().anyMatch(s -> s.vid() == c.id());
        return new Item(c.id(), c.id(), tid(c.id()), c.name(), clipUrl(c.id()), stored, c.duration(), member ? "free" : c.tab());
    }

    private Clip clip(int id) {
        Clip c = clips.get(id);
        if (c == null) throw new Fail(404, "语音不存在");
        return c;
    }

    private int tid(int clipId) { return Integer.parseInt(clipPacket.get(clipId).id()); }

    private String clipUrl(int clipId) { return baseUrl + "clip/" + clipId + ".wav"; }

    private static boolean member(User u) {
        return !u.expireDate.isEmpty() && u.expireDate.compareTo(LocalDate.now().toString()) >= 0;
    }

    private static User login(User u) {
        if (u == null) throw new Fail(401, "请先登录");
        return u;
    }

    private static String need(String who) {
        if (who == null) throw new Fail(401, "请先登录");
        return who;
    }

    private static String need(Map<String, String> q, String key) {
        String v = q.get(key);
        if (v == null || v.isBlank()) throw new Fail(400, "缺少参数 " + key);
        return v;
    }

    private static int num(Map<String, String> q, String key) { return Integer.parseInt(need(q, key)); }

    private String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(kv.substring(0, i), UTF_8), URLDecoder.decode(kv.substring(i + 1), UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }
}
