package standin;

import com.fxlib.util.FJFile;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for every server the project names (none can be had here): one small HTTP server on
 * 127.0.0.1, routed by path. Answers are computed from the request and the little state a job
 * needs; unknown paths answer status 0. start() points the project's requests at it.
 */
public class StandInServer implements HttpHandler {

    /** Paths whose host is down (HTTP 503), as a test sets them. */
    public final Set<String> downPaths = Collections.synchronizedSet(new HashSet<String>());
    /** Every request, in arrival order: {path, body as JSON}. */
    public final List<Object[]> requests = Collections.synchronizedList(new ArrayList<Object[]>());
    /** Config server: the "param" it hands out (black 0 unless a test sets it). */
    public final JSONObject params = new JSONObject();
    /** Config server: the "versionCheck" it hands out, none unless a test sets it. */
    public volatile JSONObject versionCheck;
    /** Event switch: the event names whose logs are switched on. */
    public final Set<String> switchedOnEvents = Collections.synchronizedSet(new HashSet<String>());

    /** Account server: registered users by name ({password, guid, phone}). */
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    /** Account server: the SMS code last sent to each phone. */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, List<Long>> smsTimes = new HashMap<>();

    /** Order server: orders placed, and those paid (a test marks them). */
    public final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    public final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<String>());
    /** Xiaomi's login check: the app secret registered with it (the project's payment config). */
    public String miAppSecret = "";

    /** Game server: the game's params (at login and /user_v2/allPrm). */
    public final JSONObject gameParams = new JSONObject();
    /** Game server: the user's mail by id. */
    public final Map<String, JSONObject> mails = new java.util.concurrent.ConcurrentSkipListMap<>();
    /** Game server: archives by uid, archive files by key, nicknames by uid. */
    public final Map<String, Object> archives = new ConcurrentHashMap<>();
    private final Map<String, String> archiveFiles = new ConcurrentHashMap<>();
    private final Map<String, String> nicknames = new ConcurrentHashMap<>();
    private static final String[] GAME_PATHS = {"/user_v2/", "/pvp_v2/", "/settle/", "/activity_v2/",
            "/plane_v2/", "/boss_v2/", "/auction_v2/", "/prop_v2/", "/redpacket/"};

    private HttpServer mServer;

    public static StandInServer start() throws Exception {
        StandInServer s = new StandInServer();
        s.params.put("black", 0);
        s.gameParams.put("is_black", 0);
        java.io.File mi = new java.io.File("src/main/assets/payment_res/joy_payment_mi.txt");
        if (mi.exists()) {
            String text = new String(java.nio.file.Files.readAllBytes(mi.toPath()), "UTF-8");
            s.miAppSecret = new JSONObject(text).getJSONObject("miConfig").getString("appSecret");
        }
        s.mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        s.mServer.createContext("/", s);
        s.mServer.setExecutor(Executors.newCachedThreadPool());
        s.mServer.start();
        System.setProperty(Http.SERVER_PROPERTY, s.url());
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort();
    }

    /** The bodies that arrived at path, oldest first. */
    public List<JSONObject> received(String path) {
        List<JSONObject> list = new ArrayList<>();
        synchronized (requests) {
            for (Object[] r : requests) {
                if (r[0].equals(path)) {
                    list.add((JSONObject) r[1]);
                }
            }
        }
        return list;
    }

    @Override
    public void handle(HttpExchange exchange) {
        try {
            String path = exchange.getRequestURI().getPath();
            JSONObject body = parseBody(exchange);
            requests.add(new Object[]{path, body});
            if (downPaths.contains(path)) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }
            String reply;
            synchronized (this) {
                reply = route(path, body);
            }
            System.out.println("[server] " + path + " " + body + " -> " + reply);
            byte[] bytes = reply.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            exchange.close();
        }
    }

    private static JSONObject parseBody(HttpExchange exchange) throws Exception {
        String text = FJFile.read(exchange.getRequestBody()).trim();
        if (text.startsWith("{")) {
            return new JSONObject(text);
        }
        JSONObject form = new JSONObject();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private String route(String path, JSONObject body) throws Exception {
        switch (path) {
            case "/paramConfig/get": {
                JSONObject reply = status(1).put("param", params);
                if (versionCheck != null) {
                    reply.put("versionCheck", versionCheck);
                }
                return reply.toString();
            }
            case "/eventslogswitch/getEventsSwitchConfig":
                return status(1).put("data", new org.json.JSONArray(new ArrayList<>(switchedOnEvents))).toString();
            case "/uid/login": {
                String device = body.optString("device_id");
                if (device.isEmpty()) {
                    return status(0).put("msg", "no device id").toString();
                }
                String uid = "U" + Integer.toHexString(device.hashCode()).toUpperCase();
                return status(1).put("data", new JSONObject().put("uid", uid)).toString();
            }
            case "/applog/upload":
            case "/paylog/upload":
                return status(1).toString();
            case "/single_xiaomi/ordernew": {
                String id = "XM" + System.currentTimeMillis() + orders.size();
                orders.put(id, body);
                return status(1).put("data", new JSONObject().put("order_id", id).put("price", body.optString("price"))).toString();
            }
            case "/single_xiaomi/orderquery": {
                String id = body.optString("order_id");
                return status(orders.containsKey(id) ? 1 : 0).put("data", new JSONObject().put("order_id", id)
                        .put("paid", paidOrders.contains(id) ? 1 : 0)).toString();
            }
            case "/api/biz/service/loginvalidate":
                return miLoginValidate(body).toString();
            case "/user/sms":
                return sms(body.optString("phone")).toString();
            case "/user/rg":
            case "/user/alg":
            case "/user/upPwd":
            case "/user/forgetPwd":
            case "/user/bdPh":
                return account(path.substring("/user/".length()), body).toString();
            default:
                for (String prefix : GAME_PATHS) {
                    if (path.startsWith(prefix)) {
                        return game(path.substring(prefix.length()), body).toString();
                    }
                }
                return status(0).put("msg", "unknown path " + path).toString();
        }
    }

    /** Game server: guest login, nickname, archives and mail kept; the rest answer what was posted. */
    private JSONObject game(String action, JSONObject body) throws Exception {
        String uid = body.optString("uid");
        switch (action) {
            case "lg1":
                return status(1).put("data", new JSONObject().put("username", "guest_" + Integer.toHexString(body.optString("uuid").hashCode())));
            case "lg2": {
                String username = body.optString("username");
                if (username.isEmpty()) {
                    return status(0).put("msg", "未登录");
                }
                uid = "" + (100000 + Math.abs(username.hashCode() % 900000));
                JSONObject user = new JSONObject().put("uid", uid).put("username", username).put("uuid", body.optString("uuid"))
                        .put("token", java.util.UUID.randomUUID().toString()).put("nickname", nicknames.containsKey(uid) ? nicknames.get(uid) : "游客" + uid);
                return status(1).put("data", new JSONObject().put("user", user).put("param", gameParams));
            }
            case "upNck":
                nicknames.put(uid, body.optString("nickname"));
                break;
            case "cpl":
                return status(body.optString("content").trim().isEmpty() ? 0 : 1).put("data", body);
            case "allPrm":
                return status(1).put("param", gameParams);
            case "setAr":
                archives.put(uid, body.opt("data"));
                break;
            case "getAr":
                return status(1).put("data", new JSONObject().put("archive", archives.containsKey(uid) ? archives.get(uid) : ""));
            case "rmAr":
                archives.remove(uid);
                break;
            case "arFlUp": {
                String key = "ar-" + uid + "-" + archiveFiles.size();
                archiveFiles.put(key, body.optString("file"));
                return status(1).put("data", new JSONObject().put("key", key));
            }
            case "arFlDn": {
                String file = archiveFiles.get(body.optString("key"));
                return file == null ? status(0).put("msg", "no such file") : status(1).put("data", new JSONObject().put("file", file));
            }
            case "ml":
                return status(1).put("data", new JSONObject().put("mails", new org.json.JSONArray(mails.values())));
            case "mlRm": {
                org.json.JSONArray removed = new org.json.JSONArray();
                for (String id : body.optString("mail_ids").split(",")) {
                    if (mails.remove(id.trim()) != null) {
                        removed.put(id.trim());
                    }
                }
                return status(1).put("data", new JSONObject().put("removed", removed));
            }
            case "lkWhl": {
                // The draw the game reports; a prize that is not in-game comes by mail.
                JSONObject draw = body.optString("data").startsWith("{") ? new JSONObject(body.optString("data")) : new JSONObject();
                if (draw.optInt("isInGame", 1) != 1) {
                    String id = "m" + System.nanoTime();
                    mails.put(id, new JSONObject().put("id", id).put("title", "幸运转盘奖励").put("prize", draw.optString("prize")));
                }
                return status(1).put("data", draw.put("pay_limit", body.optString("pay_limit")));
            }
            default:
                break;
        }
        return status(1).put("data", body);
    }

    /** Xiaomi's check of a login: the signature must be the HMAC-SHA1 of its fields under the app secret. */
    private JSONObject miLoginValidate(JSONObject body) throws Exception {
        String uid = body.optString("uid");
        String session = body.optString("session");
        String data = "appId=" + body.optString("appId") + "&session=" + session + "&uid=" + uid;
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
        mac.init(new javax.crypto.spec.SecretKeySpec(miAppSecret.getBytes("UTF-8"), "HmacSHA1"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(data.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        if (uid.isEmpty() || session.isEmpty() || !hex.toString().equals(body.optString("signature"))) {
            return new JSONObject().put("errcode", 1525).put("errMsg", "signature error");
        }
        return new JSONObject().put("errcode", 200).put("adult", 407);
    }

    /** At most 3 codes a minute per phone; the code goes out by "SMS" (smsCodes) and in the reply. */
    private JSONObject sms(String phone) throws Exception {
        long now = System.currentTimeMillis();
        List<Long> times = smsTimes.get(phone);
        if (times == null) {
            smsTimes.put(phone, times = new ArrayList<>());
        }
        while (!times.isEmpty() && now - times.get(0) > 60000) {
            times.remove(0);
        }
        if (times.size() >= 3) {
            return status(5000).put("msg", "请求过于频繁");
        }
        times.add(now);
        String code = String.format("%06d", new Random().nextInt(1000000));
        smsCodes.put(phone, code);
        return status(1).put("data", new JSONObject().put("sms_code", code).put("expire", 300));
    }

    private JSONObject account(String action, JSONObject body) throws Exception {
        String name = body.optString("username");
        JSONObject user = users.get(name);
        if ("rg".equals(action)) {
            if (user != null) {
                return status(0).put("msg", "用户名已存在");
            }
            user = new JSONObject().put("password", body.optString("password"))
                    .put("guid", java.util.UUID.randomUUID().toString()).put("phone", "");
            users.put(name, user);
        } else if (user == null) {
            return status(0).put("msg", "账号不存在");
        } else if ("forgetPwd".equals(action)) {
            if (!body.optString("phone").equals(user.optString("phone")) || !checkCode(body)) {
                return status(0).put("msg", "手机号或验证码错误");
            }
            user.put("password", body.optString("reset_password"));
        } else if (!user.optString("password").equals(body.optString("password"))) {
            return status(0).put("msg", "密码错误");
        } else if ("upPwd".equals(action)) {
            user.put("password", body.optString("new_password"));
        } else if ("bdPh".equals(action)) {
            if (!checkCode(body)) {
                return status(0).put("msg", "验证码错误");
            }
            user.put("phone", body.optString("phone"));
        }
        return status(1).put("msg", "成功").put("data", new JSONObject().put("username", name).put("guid", user.optString("guid")));
    }

    /** The request's sms_code is the one sent to its phone; a matched code is used up. */
    private boolean checkCode(JSONObject body) {
        String code = smsCodes.get(body.optString("phone"));
        if (code == null || !code.equals(body.optString("sms_code"))) {
            return false;
        }
        smsCodes.remove(body.optString("phone"));
        return true;
    }

    private static JSONObject status(int status) throws Exception {
        return new JSONObject().put("status", status);
    }
}
