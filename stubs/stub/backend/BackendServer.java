// Part of the stand-in for the app's backend server (not the real server): a small HTTP server on 127.0.0.1
// that answers the app's form posts with JSON computed from the request and an in-memory state loaded from
// seed.json. Each area of the app registers its endpoints in its own *Endpoints class.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.imageio.ImageIO;

public final class BackendServer {

  /**
   * One endpoint: the posted form fields (and query parameters) in, the reply out: a JsonObject/JsonElement, or a
   * String sent as is (as text/html when it starts with "<", else as JSON).
   */
  public interface Endpoint {
    Object handle(Map<String, String> form);
  }

  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private static final SecureRandom RANDOM = new SecureRandom();

  private final HttpServer http;
  private final Map<String, Endpoint> endpoints = new HashMap<>();
  private final JsonObject seed;
  private JsonObject state;

  /** Every OTP the server has "sent by SMS", oldest first (no SMS is sent: each is logged). */
  public final List<String> otpLog = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, String> lastOtpByMobile = new HashMap<>();
  /** Login tokens handed out: token -> cus_id. */
  final Map<String, String> sessions = new HashMap<>();

  private BackendServer(int port) throws IOException {
    seed = loadSeed();
    state = seed.deepCopy();
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    http.createContext("/", this::serve);
    http.createContext("/images/", this::serveImage);
    AuthEndpoints.register(this);
    HomeEndpoints.register(this);
    RechargeEndpoints.register(this);
    BbpsEndpoints.register(this);
    DmtEndpoints.register(this);
    AepsEndpoints.register(this);
    HistoryEndpoints.register(this);
  }

  /** Starts a server on 127.0.0.1 at the given port (0 = a free port). */
  public static BackendServer start(int port) {
    try {
      BackendServer server = new BackendServer(port);
      server.http.start();
      return server;
    } catch (IOException e) {
      throw new IllegalStateException("backend stand-in could not start on port " + port, e);
    }
  }

  /** "http://127.0.0.1:PORT", no trailing slash; the app appends paths such as "/applogin/userLogin". */
  public String url() {
    return "http://127.0.0.1:" + http.getAddress().getPort();
  }

  public void stop() {
    http.stop(0);
  }

  /** Puts the state back to the seed and forgets OTPs and sessions. */
  public synchronized void reset() {
    state = seed.deepCopy();
    otpLog.clear();
    synchronized (lastOtpByMobile) {
      lastOtpByMobile.clear();
    }
    sessions.clear();
  }

  /** Runs the server alone: port from args[0], 8080 by default; runs until killed. */
  public static void main(String[] args) {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    BackendServer server = start(port);
    System.out.println("Backend stand-in listening at " + server.url());
  }

  // ---- routing ----

  /** Registers the endpoint answering posts to this path (for example "/appapi/walletBalance"). */
  public void route(String path, Endpoint endpoint) {
    if (endpoints.put(path, endpoint) != null) {
      throw new IllegalStateException("endpoint registered twice: " + path);
    }
  }

  private void serve(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    Map<String, String> form = new LinkedHashMap<>();
    parseForm(exchange.getRequestURI().getRawQuery(), form);
    parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
    int code = 200;
    String reply;
    Endpoint endpoint = endpoints.get(path);
    if (endpoint == null) {
      code = 404;
      reply = GSON.toJson(fail("Unknown endpoint " + path));
    } else {
      try {
        Object out;
        synchronized (this) {
          out = endpoint.handle(form);
        }
        reply = out instanceof JsonElement ? GSON.toJson((JsonElement) out) : String.valueOf(out);
      } catch (RuntimeException e) {
        e.printStackTrace();
        code = 500;
        reply = GSON.toJson(fail("Server error: " + e));
      }
    }
    System.out.println("[backend] " + exchange.getRequestMethod() + " " + path + " " + form + " -> " + code + " " + reply);
    String type = reply.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8";
    send(exchange, code, type, reply.getBytes(StandardCharsets.UTF_8));
  }

  /** Any /images/<file> is answered with a small generated PNG, its colour taken from the file name. */
  private void serveImage(HttpExchange exchange) throws IOException {
    String name = exchange.getRequestURI().getPath().substring("/images/".length());
    BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
    int rgb = new Color(name.hashCode() & 0xFFFFFF).brighter().getRGB();
    for (int y = 0; y < 64; y++) {
      for (int x = 0; x < 64; x++) {
        image.setRGB(x, y, rgb);
      }
    }
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    System.out.println("[backend] " + exchange.getRequestMethod() + " /images/" + name + " -> 200 image/png");
    send(exchange, 200, "image/png", png.toByteArray());
  }

  private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
    exchange.getResponseHeaders().set("Content-Type", type);
    exchange.sendResponseHeaders(code, body.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(body);
    }
  }

  private static void parseForm(String text, Map<String, String> into) {
    if (text == null || text.isEmpty()) {
      return;
    }
    for (String pair : text.split("&")) {
      if (pair.isEmpty()) {
        continue;
      }
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
  }

  private static JsonObject loadSeed() throws IOException {
    try (InputStream in = BackendServer.class.getResourceAsStream("/stub/backend/seed.json")) {
      if (in == null) {
        throw new IOException("/stub/backend/seed.json is not on the class path");
      }
      return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
  }

  // ---- state ----

  /** The seed as loaded (a copy; changing it changes nothing). */
  public JsonObject seed() {
    return seed.deepCopy();
  }

  /** The live state: the seed's keys ("users", "services", "support", "recharge", ... "transactions"), changed by requests. */
  public synchronized JsonObject state() {
    return state;
  }

  /** A top-level object of the state, for example section("dmt"). */
  public JsonObject section(String key) {
    return state().getAsJsonObject(key);
  }

  /** The state's user whose cus_id or cus_mobile is the given text, or null. */
  public JsonObject user(String idOrMobile) {
    if (idOrMobile == null || idOrMobile.trim().isEmpty()) {
      return null;
    }
    String key = idOrMobile.trim();
    for (JsonElement e : state().getAsJsonArray("users")) {
      JsonObject u = e.getAsJsonObject();
      if (key.equals(str(u, "cus_id")) || key.equals(str(u, "cus_mobile"))) {
        return u;
      }
    }
    return null;
  }

  /** The state's user with this cus_mobile (and not a cus_id), or null. */
  public JsonObject userByMobile(String mobile) {
    JsonObject u = user(mobile);
    return u != null && str(u, "cus_mobile").equals(mobile.trim()) ? u : null;
  }

  /** The user whose login token this is, or null. */
  public JsonObject userByToken(String token) {
    String id = token == null ? null : sessions.get(token);
    return id == null ? null : user(id);
  }

  // ---- replies ----

  /** {"status":"true"} */
  public static JsonObject ok() {
    JsonObject o = new JsonObject();
    o.addProperty("status", "true");
    return o;
  }

  /** {"status":"true","message":message} */
  public static JsonObject ok(String message) {
    JsonObject o = ok();
    o.addProperty("message", message);
    return o;
  }

  /** {"status":"false","message":message} */
  public static JsonObject fail(String message) {
    JsonObject o = new JsonObject();
    o.addProperty("status", "false");
    o.addProperty("message", message);
    return o;
  }

  /** A one-element JSON array, for replies whose screens read "result" as an array. */
  public static JsonArray arrayOf(JsonElement item) {
    JsonArray a = new JsonArray();
    a.add(item);
    return a;
  }

  /** The form field, trimmed; "" when absent. */
  public static String arg(Map<String, String> form, String name) {
    String v = form.get(name);
    return v == null ? "" : v.trim();
  }

  /** The member as text; "" when absent or null. */
  public static String str(JsonObject o, String key) {
    JsonElement e = o == null ? null : o.get(key);
    return e == null || e.isJsonNull() ? "" : e.getAsString();
  }

  // ---- money ----

  /** The amount in the text, or null when it is not a number above zero. */
  public static BigDecimal amount(String text) {
    try {
      BigDecimal a = new BigDecimal(text.trim());
      return a.signum() > 0 ? a.setScale(2, RoundingMode.HALF_UP) : null;
    } catch (RuntimeException e) {
      return null;
    }
  }

  /** Two decimals, for replies: 1500 -> "1500.00". */
  public static String money(BigDecimal value) {
    return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
  }

  /** A balance of the user kept as a number in state ("cus_bal" main wallet, "aeps_bal" AEPS wallet). */
  public static BigDecimal balance(JsonObject user, String key) {
    JsonElement e = user.get(key);
    return e == null || e.isJsonNull() ? BigDecimal.ZERO : e.getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
  }

  public static void setBalance(JsonObject user, String key, BigDecimal value) {
    user.addProperty(key, value.setScale(2, RoundingMode.HALF_UP));
  }

  /** Takes the amount from the balance if it is there; false (nothing changed) when the balance is short. */
  public static boolean debit(JsonObject user, String key, BigDecimal amount) {
    BigDecimal left = balance(user, key).subtract(amount);
    if (left.signum() < 0) {
      return false;
    }
    setBalance(user, key, left);
    return true;
  }

  public static void credit(JsonObject user, String key, BigDecimal amount) {
    setBalance(user, key, balance(user, key).add(amount));
  }

  // ---- references, OTPs, transactions ----

  /** A random reference number: the prefix and 12 digits, e.g. newId("TXN") -> "TXN482019376510". */
  public String newId(String prefix) {
    StringBuilder sb = new StringBuilder(prefix);
    for (int i = 0; i < 12; i++) {
      sb.append(RANDOM.nextInt(10));
    }
    return sb.toString();
  }

  /** Generates a random 6-digit OTP for the mobile and logs it as sent. */
  public String newOtp(String mobile) {
    String otp = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
    logOtp(mobile, otp);
    return otp;
  }

  /** Logs an OTP as sent by SMS to the mobile. */
  public void logOtp(String mobile, String otp) {
    otpLog.add(otp);
    synchronized (lastOtpByMobile) {
      lastOtpByMobile.put(mobile, otp);
    }
    System.out.println("[backend] SMS to " + mobile + ": OTP " + otp);
  }

  /** The last OTP sent to any number, or null. */
  public String lastOtp() {
    synchronized (otpLog) {
      return otpLog.isEmpty() ? null : otpLog.get(otpLog.size() - 1);
    }
  }

  /** The last OTP sent to this mobile, or null. */
  public String lastOtp(String mobile) {
    synchronized (lastOtpByMobile) {
      return lastOtpByMobile.get(mobile);
    }
  }

  /** Now as "yyyy-MM-dd HH:mm:ss". */
  public static String now() {
    return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
  }

  /**
   * Adds a transaction to the state list "transactions" and returns it (callers may add fields of their own):
   * {"txn_id", "type" (e.g. "RECHARGE", "BBPS", "DMT", "AEPS"), "cus_id", "amount" (number), "status"
   * (e.g. "SUCCESS", "FAILED", "PENDING"), "date" ("yyyy-MM-dd HH:mm:ss"), "number" (mobile, consumer or
   * account number), "narration"}. The newest is last.
   */
  public JsonObject recordTransaction(String type, String cusId, BigDecimal amount, String status,
                                      String number, String txnId, String narration) {
    JsonObject t = new JsonObject();
    t.addProperty("txn_id", txnId);
    t.addProperty("type", type);
    t.addProperty("cus_id", cusId);
    t.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP));
    t.addProperty("status", status);
    t.addProperty("date", now());
    t.addProperty("number", number);
    t.addProperty("narration", narration);
    state().getAsJsonArray("transactions").add(t);
    return t;
  }

  /** The transactions of one user, newest first. */
  public List<JsonObject> transactionsOf(String cusId) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : state().getAsJsonArray("transactions")) {
      if (cusId.equals(str(e.getAsJsonObject(), "cus_id"))) {
        out.add(0, e.getAsJsonObject());
      }
    }
    return out;
  }
}
