// Stand-in for the app's remote server (accounts, SMS codes, config, use count, password reset by
// order, billing, AI), which is not to be had. In memory, loopback only; the billing stand-in
// always answers unpaid and the AI stand-in answers from the messages it receives.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StandInServer {
    static final int TOO_LONG = 4000;
    static final Gson GSON = new Gson();

    /** Config the app reads, keyed by SysConfigEnum.keyName; tests may change it. */
    public final Map<String, Object> config = new ConcurrentHashMap<>();
    /** Issued SMS codes by phone (also printed to stdout). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Orders by number; an order is only entered here once paid, which the billing stand-in never reports. */
    final Map<String, String> paidOrders = new ConcurrentHashMap<>();
    final Random random = new Random();
    final HttpServer http;
    final ExecutorService executor = Executors.newCachedThreadPool();

    static class Account {
        String passWord;
        boolean vip;
        int useCount;
        Account(String passWord) { this.passWord = passWord; }
    }

    StandInServer(int port) throws IOException {
        config.put("need_sms_verification_code", false);
        config.put("aitool_continuous_chat_count", 5);
        config.put("need_pay", true);
        config.put("free_use_count", 3);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
    }

    /** Starts on loopback; port 0 picks a free port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer(port);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Args: [port] [key=value ...] to override config, e.g. need_sms_verification_code=true. */
    public static void main(String[] args) throws IOException {
        StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        for (int i = 1; i < args.length; i++) {
            String[] kv = args[i].split("=", 2);
            s.config.put(kv[0], kv[1].matches("-?\\d+") ? (Object) Integer.valueOf(kv[1]) : (Object) Boolean.valueOf(kv[1]));
        }
        s.http.start();
        System.out.println("Stand-in server on " + s.url() + " config " + s.config);
    }

    void handle(HttpExchange ex) throws IOException {
        try {
            byte[] in = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            Account user = accountOf(ex.getRequestHeaders().getFirst("token"));
            if (path.equals("/ai/chat")) {
                chat(ex, user, GSON.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class));
                return;
            }
            JsonObject body = path.equals("/ai/picture") || in.length == 0 ? new JsonObject()
                    : GSON.fromJson(new String(in, StandardCharsets.UTF_8), JsonObject.class);
            JsonObject r = route(path, body, user, ex.getRequestHeaders().getFirst("token"), in, ex.getRequestURI().getRawQuery());
            send(ex, 200, GSON.toJson(r));
        } catch (Exception e) {
            send(ex, 500, GSON.toJson(result(500, "服务器错误：" + e.getMessage(), null)));
        }
    }

    synchronized JsonObject route(String path, JsonObject b, Account user, String token, byte[] in, String query) throws IOException {
        switch (path) {
            case "/config":
                return ok(GSON.toJsonTree(config));
            case "/sms/send": {
                String phone = str(b, "phone");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                System.out.println("[sms] code for " + phone + ": " + code);
                return ok(null);
            }
            case "/user/register": {
                String name = str(b, "userName");
                if (name.isEmpty() || str(b, "passWord").isEmpty()) return fail("用户名和密码不能为空");
                if (accounts.containsKey(name)) return fail("用户名已存在");
                if (Boolean.TRUE.equals(config.get("need_sms_verification_code"))
                        && !str(b, "code").equals(smsCodes.get(name))) return fail("验证码错误");
                smsCodes.remove(name);
                accounts.put(name, new Account(str(b, "passWord")));
                return ok(null);
            }
            case "/user/login": {
                String name = str(b, "userName");
                Account a = accounts.get(name);
                if (a == null || !a.passWord.equals(str(b, "passWord"))) return fail("用户名或密码错误");
                String t = UUID.randomUUID().toString();
                tokens.put(t, name);
                JsonObject d = userInfo(a);
                d.addProperty("token", t);
                return ok(d);
            }
            case "/order/findPassword": {
                String name = paidOrders.get(str(b, "orderNo"));
                if (name == null || !accounts.containsKey(name)) return fail("未找到已支付的订单");
                accounts.get(name).passWord = str(b, "passWord");
                JsonObject d = new JsonObject();
                d.addProperty("userName", name);
                return ok(d);
            }
        }
        if (user == null) return result(401, "请先登录", null);
        switch (path) {
            case "/user/logout":
                tokens.remove(token);
                return ok(null);
            case "/user/cancel": {
                String name = tokens.get(token);
                accounts.remove(name);
                tokens.values().removeIf(name::equals);
                return ok(null);
            }
            case "/user/info":
                return ok(userInfo(user));
            case "/pay/create": {
                JsonObject d = new JsonObject();
                d.addProperty("orderNo", "P" + System.currentTimeMillis() + random.nextInt(1000));
                d.addProperty("paid", false);
                return result(0, "支付未完成", d);
            }
            case "/ai/prompt":
            case "/ai/picture": {
                String prompt = path.equals("/ai/prompt") ? str(b, "prompt") : queryParam(query, "prompt");
                if (prompt.length() > TOO_LONG) return result(413, "内容过长", null);
                if (!mayUse(user)) return result(402, "免费次数已用完，请开通会员", null);
                user.useCount++;
                JsonObject d = new JsonObject();
                d.addProperty("text", path.equals("/ai/prompt") ? answerPrompt(prompt) : describePicture(in, prompt));
                return ok(d);
            }
        }
        return result(404, "无此接口：" + path, null);
    }

    void chat(HttpExchange ex, Account user, JsonObject b) throws IOException {
        JsonArray msgs = b.getAsJsonArray("messages");
        String last = "", newest = "";
        int chars = 0, users = 0;
        for (JsonElement m : msgs) {
            String c = newest = str(m.getAsJsonObject(), "content");
            chars += c.length();
            if ("user".equals(str(m.getAsJsonObject(), "role"))) { last = c; users++; }
        }
        int status;
        synchronized (this) {
            // Too long: 413 while the newest message alone fits (the app cuts the context and resends), else 400.
            status = user == null ? 401 : chars > TOO_LONG ? (newest.length() > TOO_LONG ? 400 : 413) : !mayUse(user) ? 402 : 200;
            if (status == 200) user.useCount++;
        }
        if (status != 200) {
            send(ex, status, String.valueOf(status));
            return;
        }
        String answer = "你说的是“" + last + "”。这是第" + users + "个问题，共" + last.length() + "个字"
                + (str(b, "system").isEmpty() ? "" : "，按设定“" + str(b, "system") + "”作答") + "。（本地AI替身的回答）";
        // One answer is one line (a JSON string), sent in a few flushed pieces.
        byte[] line = (GSON.toJson(answer) + "\n").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            int step = line.length / 3 + 1;
            for (int i = 0; i < line.length; i += step) {
                out.write(line, i, Math.min(step, line.length - i));
                out.flush();
            }
        }
    }

    boolean mayUse(Account a) {
        return a.vip || !Boolean.TRUE.equals(config.get("need_pay"))
                || a.useCount < ((Number) config.get("free_use_count")).intValue();
    }

    static String answerPrompt(String prompt) {
        StringBuilder sb = new StringBuilder("根据你的要求：\n");
        for (String part : prompt.split("[，,]")) if (!part.isEmpty()) sb.append("· ").append(part).append("\n");
        return sb.append("以上").append(prompt.length()).append("字的要求已整理完毕。（本地AI替身生成）").toString();
    }

    static String describePicture(byte[] bytes, String prompt) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) return "无法识别这张图片（" + bytes.length + "字节）。";
        long r = 0, g = 0, bl = 0, n = 0;
        for (int y = 0; y < img.getHeight(); y += Math.max(1, img.getHeight() / 50))
            for (int x = 0; x < img.getWidth(); x += Math.max(1, img.getWidth() / 50), n++) {
                int p = img.getRGB(x, y);
                r += p >> 16 & 255; g += p >> 8 & 255; bl += p & 255;
            }
        r /= n; g /= n; bl /= n;
        String tone = r >= g && r >= bl ? "红" : g >= bl ? "绿" : "蓝";
        return "这是一张" + img.getWidth() + "×" + img.getHeight() + "像素的" + (img.getWidth() >= img.getHeight() ? "横" : "竖")
                + "图，大小" + bytes.length + "字节，整体偏" + tone + "色（平均颜色#" + String.format("%02X%02X%02X", r, g, bl) + "）。"
                + (prompt.isEmpty() ? "" : "关于“" + prompt + "”：画面中没有更多可辨认的细节。") + "（本地AI替身）";
    }

    Account accountOf(String token) {
        String name = token == null ? null : tokens.get(token);
        return name == null ? null : accounts.get(name);
    }

    static JsonObject userInfo(Account a) {
        JsonObject d = new JsonObject();
        d.addProperty("vip", a.vip);
        d.addProperty("useCount", a.useCount);
        return d;
    }

    static String queryParam(String query, String key) {
        if (query != null) for (String kv : query.split("&"))
            if (kv.startsWith(key + "=")) return URLDecoder.decode(kv.substring(key.length() + 1), StandardCharsets.UTF_8);
        return "";
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonObject ok(JsonElement data) { return result(0, "成功", data); }

    static JsonObject fail(String msg) { return result(1, msg, null); }

    static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        r.add("data", data);
        return r;
    }

    static void send(HttpExchange ex, int status, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(out); }
    }
}
