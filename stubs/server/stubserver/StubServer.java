// Stands in for the app's server (ApiUrls appHost, loginHost and cdnHost): one HTTP server on
// 127.0.0.1 answering the r=api endpoints, the login/H5 pages, placeholder pictures, uploads and
// the update package.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Start with {@link #start()}; point ApiUrls' hosts at {@link #appHost()}, {@link #loginHost()},
 * {@link #cdnHost()} (one base URL).
 */
public final class StubServer {

    /** Envelope status of a successful answer; the app's BaseEntity.isSuccess() tests status == 1. */
    public static final int SUCCESS = 1;

    /** The same key and IV strings as the app's CryptoHelper (AES/CBC/NoPadding, zero padding). */
    private static final String AES_KEY = "AES_KEY_16_CHARS";
    private static final String AES_IV = "AES_IV_16_CHARS_";

    private final HttpServer http;
    private final String base;
    private final String seedJson;
    private volatile StubState state;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, byte[]> pngCache = new HashMap<>();

    private StubServer(File seed) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        seedJson = new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8);
        state = new StubState(seedJson, base);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts on a free port with the seed file of system property stubserver.seed, default stubs/server/seed.json. */
    public static StubServer start() throws IOException {
        return new StubServer(new File(System.getProperty("stubserver.seed", "stubs/server/seed.json")));
    }

    public String appHost() {
        return base;
    }

    public String loginHost() {
        return base;
    }

    public String cdnHost() {
        return base;
    }

    /** Drops every change and starts again from the seed data. */
    public void reset() {
        state = new StubState(seedJson, base);
    }

    /** Makes every token of user code {@code u} expire, so its next call answers -3. */
    public void expireToken(String u) {
        state.expireToken(u);
    }

    /** The last verification code "sent" by user/bindMobileCode to {@code mobile} (SMS stand-in). */
    public String smsCode(String mobile) {
        return state.smsCode(mobile);
    }

    // ============================================================ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> params = new HashMap<>();
            Map<String, StubState.Upload> files = new LinkedHashMap<>();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), params, files);
            } else if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(new String(body, StandardCharsets.UTF_8)));
            }
            String route = query.get("m") + "/" + query.get("ac");

            if (path.startsWith("/pic/") || path.startsWith("/emoji/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/files/")) {
                StubState.Upload f = state.file(path);
                send(ex, f == null ? 404 : 200, f == null ? "text/plain" : "application/octet-stream",
                        f == null ? "not found".getBytes(StandardCharsets.UTF_8) : f.bytes);
            } else if (path.startsWith("/download/yyec_") && path.endsWith(".apk")) {
                send(ex, 200, "application/vnd.android.package-archive", updatePayload(path.substring(15, path.length() - 4)));
            } else if ("api".equals(query.get("r"))) {
                try {
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        String v = decrypt(e.getValue());
                        e.setValue("server_id".equals(e.getKey()) ? decrypt(v) : v);
                    }
                } catch (Exception e) {
                    json(ex, StubState.envelope(0, "参数解密失败", null));
                    return;
                }
                if (query.containsKey("api")) {
                    params.put("api", query.get("api"));
                }
                json(ex, state.call(route, params, files));
            } else if ("login/dologin".equals(route)) {
                params.putAll(query);
                json(ex, state.login(value(params, "mobile"), value(params, "password")));
            } else {
                String page = page(path, route);
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "<html><body>404</body></html>" : page).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void json(HttpExchange ex, Object envelope) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String value(Map<String, String> m, String key) {
        String v = m.get(key);
        return v == null ? "" : v.trim();
    }

    private static Map<String, String> form(String raw) throws IOException {
        Map<String, String> m = new HashMap<>();
        if (raw == null) {
            return m;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return m;
    }

    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /** Splits a multipart/form-data body: text parts into params, parts with a file name into files. */
    private static void multipart(byte[] body, String boundary, Map<String, String> params,
                                  Map<String, StubState.Upload> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                break;
            }
            start += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, headEnd);
            if (headEnd < 0 || next < 0) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            Matcher name = NAME.matcher(head);
            Matcher fileName = FILE_NAME.matcher(head);
            if (name.find()) {
                if (fileName.find()) {
                    StubState.Upload f = new StubState.Upload();
                    f.fileName = fileName.group(1);
                    Matcher ct = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    f.type = ct.find() ? ct.group(1) : "application/octet-stream";
                    f.bytes = content;
                    files.put(name.group(1), f);
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ============================================================ crypto, files, pictures

    /** Reverses CryptoHelper.encrypt: Base64 (with line breaks), AES/CBC/NoPadding, trailing \0 removed. */
    static String decrypt(String value) throws Exception {
        if (value == null || value.trim().isEmpty()) {
            return "";
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AES_IV.getBytes(StandardCharsets.UTF_8)));
        byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(value.trim()));
        int n = plain.length;
        while (n > 0 && plain[n - 1] == 0) {
            n--;
        }
        return new String(plain, 0, n, StandardCharsets.UTF_8);
    }

    static String md5Hex(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The bytes served as the update package of a version (its MD5 is checkUpdate's "file"). */
    static byte[] updatePayload(String version) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 64; i++) {
            sb.append("yyec update package ").append(version).append(" block ").append(i).append('\n');
        }
        return sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A solid-colour PNG for /pic/RRGGBB[_WxH].png (default 64x64, at most 1024x1024); grey for any other path. */
    private synchronized byte[] png(String path) throws IOException {
        byte[] cached = pngCache.get(path);
        if (cached != null) {
            return cached;
        }
        Matcher m = Pattern.compile("/pic/([0-9a-fA-F]{6})(?:_(\\d+)x(\\d+))?\\.png").matcher(path);
        int rgb = m.matches() ? Integer.parseInt(m.group(1), 16) : 0xcccccc;
        int w = m.matches() && m.group(2) != null ? Math.min(1024, Math.max(1, Integer.parseInt(m.group(2)))) : 64;
        int h = m.matches() && m.group(3) != null ? Math.min(1024, Math.max(1, Integer.parseInt(m.group(3)))) : 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        DeflaterOutputStream z = new DeflaterOutputStream(raw);
        byte[] row = new byte[1 + 3 * w];
        for (int x = 0; x < w; x++) {
            row[1 + 3 * x] = (byte) (rgb >> 16);
            row[2 + 3 * x] = (byte) (rgb >> 8);
            row[3 + 3 * x] = (byte) rgb;
        }
        for (int y = 0; y < h; y++) {
            z.write(row);
        }
        z.close();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        pngCache.put(path, out.toByteArray());
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }

    // ============================================================ pages

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + title
                + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    /** The HTML page of a GET path or m/ac route, or null when there is none. */
    private static String page(String path, String route) {
        if ("/html5/20180129074956.html".equals(path)) {
            return html("如何更换淘宝账号", "<p>在“我的”页面点击“退出淘宝”，再次购买时按提示登录新的淘宝账号即可。</p>");
        }
        if (path.startsWith("/shop/")) {
            return html("商品详情", "<p>店铺的商品页：在店铺内下单购买。</p>");
        }
        switch (route) {
            case "login/login":
                return html("手机号登录", "<p id=\"tip\"></p>"
                        + "<form onsubmit=\"return login()\"><p><input id=\"mobile\" type=\"tel\" placeholder=\"手机号\"></p>"
                        + "<p><input id=\"password\" type=\"password\" placeholder=\"密码\"></p>"
                        + "<p><button type=\"submit\">登录</button></p></form>"
                        + "<p><a href=\"javascript:callAppMethod.gotoOtherUI('forgetpassword')\">忘记密码</a></p>"
                        + "<p><button onclick=\"callAppMethod.openQQ()\">QQ</button> "
                        + "<button onclick=\"callAppMethod.openWeChat()\">微信</button> "
                        + "<button onclick=\"callAppMethod.openWeibo()\">微博</button></p>"
                        + "<script>"
                        + "function last_login_tip(type,name,mobile){document.getElementById('tip').innerText='上次登录：'+(name||mobile);}"
                        + "function v(id){return encodeURIComponent(document.getElementById(id).value);}"
                        + "function login(){var x=new XMLHttpRequest();x.open('POST','/?m=login&ac=dologin');"
                        + "x.setRequestHeader('Content-Type','application/x-www-form-urlencoded');"
                        + "x.onload=function(){callAppMethod.resultAction('login',x.responseText);};"
                        + "x.send('mobile='+v('mobile')+'&password='+v('password'));return false;}"
                        + "</script>");
            case "forget/forget":
                return html("找回密码", "<p>找回密码需要短信验证，暂未开通。请使用已设置的密码登录，或联系客服。</p>"
                        + "<p><a href=\"javascript:callAppMethod.closeUI()\">返回</a></p>");
            case "html/suggest":
                return html("意见反馈", "<p>感谢使用！意见和建议请发送至客服邮箱或拨打客服电话。</p>");
            case "html/helpCenter":
                return html("帮助中心", "<p>发布动态：点击底部“发布”，选择图片并添加标签。</p>"
                        + "<p>购买宅物：在商品详情点击购买，跳转淘宝完成下单。</p>");
            case "html/funIntro":
                return html("功能介绍", "<p>晒图社区与宅物导购：发动态、关注宅友、收藏和购买周边。</p>");
            case "html/aboutUs":
                return html("关于我们", "<p>一个二次元爱好者的社区。</p>");
            default:
                return null;
        }
    }
}
