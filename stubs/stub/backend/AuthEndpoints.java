// Part of the stand-in for the app's backend server (not the real server): login (password or OTP), number
// check, profile, logout and support contacts.
package stub.backend;

import static stub.backend.BackendServer.arg;
import static stub.backend.BackendServer.arrayOf;
import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;

final class AuthEndpoints {
  /** The password OtpActivity posts: it logs in by OTP, so the server checks the OTP and not a password. */
  static final String OTP_LOGIN_PASSWORD = "PASSWORD_PLACEHOLDER";

  private static final SecureRandom RANDOM = new SecureRandom();

  private AuthEndpoints() {
  }

  static void register(BackendServer server) {
    // /applogin/userLogin  fields: mobile, password, deviceId, deviceName, otp
    // Password login (LoginActivity): the password must be the user's cus_pass.
    // OTP login (OtpActivity): password is "PASSWORD_PLACEHOLDER". An empty otp makes the server generate an OTP
    // and send it to the number (logged in otpLog, readable with lastOtp(mobile)): ok "OTP sent to <mobile>", with
    // no token. Else otp must be the last one sent to the number, and the reply is the login's.
    // ok:   {"status":"true","message":"Login successful","token":"<32 hex>",
    //        "result":[{"cus_id","cus_name","cus_mobile","cus_pass","cus_pin","cus_type","cus_email"}]}
    // fail: {"status":"false","message":"Mobile number is not registered" | "Invalid Password" | "Invalid OTP" | ...}
    server.route("/applogin/userLogin", f -> {
      String mobile = arg(f, "mobile");
      String password = f.containsKey("password") ? f.get("password") : "";
      String otp = arg(f, "otp");
      if (mobile.isEmpty()) {
        return fail("Please enter your mobile number");
      }
      JsonObject user = server.userByMobile(mobile);
      if (user == null) {
        return fail("Mobile number is not registered");
      }
      String message;
      if (OTP_LOGIN_PASSWORD.equals(password)) {
        if (otp.isEmpty()) {
          server.newOtp(str(user, "cus_mobile"));
          return ok("OTP sent to " + str(user, "cus_mobile"));
        }
        if (!otp.equals(server.lastOtp(str(user, "cus_mobile")))) {
          return fail("Invalid OTP");
        }
        message = "Login successful";
      } else if (password.isEmpty()) {
        return fail("Please enter your password");
      } else if (!password.equals(str(user, "cus_pass"))) {
        return fail("Invalid Password");
      } else {
        message = "Login successful";
      }
      String token = token();
      server.sessions.put(token, str(user, "cus_id"));
      JsonObject reply = ok(message);
      reply.addProperty("token", token);
      reply.add("result", arrayOf(loginUser(user)));
      return reply;
    });

    // /applogin/checknumber  fields: mobile, deviceId, deviceName, latitude, longitude
    // ok: {"status":"true","message":"Mobile number verified"}   fail: {"status":"false","message":"Mobile number is not registered"}
    server.route("/applogin/checknumber", f -> {
      String mobile = arg(f, "mobile");
      if (mobile.isEmpty()) {
        return fail("Please enter your mobile number");
      }
      return server.userByMobile(mobile) == null ? fail("Mobile number is not registered") : ok("Mobile number verified");
    });

    // /appapi/profile  fields: cus_mobile
    // ok: {"status":"true","message":"Profile","result":[{ same keys as the dashboard's "cusdata" (HomeEndpoints) }]}
    // fail: {"status":"false","message":"User not found"}
    server.route("/appapi/profile", f -> {
      JsonObject user = server.user(arg(f, "cus_mobile"));
      if (user == null) {
        return fail("User not found");
      }
      JsonObject reply = ok("Profile");
      reply.add("result", arrayOf(HomeEndpoints.cusdata(user)));
      return reply;
    });

    // /appapi/userlogout  fields: cus_id, deviceId, deviceName, pin, pass, cus_mobile, cus_type
    // The user is found by cus_id (else cus_mobile); a pass that is sent must be the user's. The user's tokens end.
    // ok: {"status":"true","message":"Logout successfully"}   fail: {"status":"false","message":"User not found" | "Invalid credentials"}
    server.route("/appapi/userlogout", f -> {
      JsonObject user = userOf(server, f);
      if (user == null) {
        return fail("User not found");
      }
      String pass = f.containsKey("pass") ? f.get("pass") : "";
      if (!pass.isEmpty() && !pass.equals(str(user, "cus_pass"))) {
        return fail("Invalid credentials");
      }
      server.sessions.values().removeIf(id -> id.equals(str(user, "cus_id")));
      return ok("Logout successfully");
    });

    // /appapi/verifyPin  fields: cus_mobile, pin  (recharge, bill payment and money transfer confirm with it)
    // ok: {"status":"true","message":"PIN verified"}   fail: {"status":"false","message":"Invalid PIN" | "User not found"}
    server.route("/appapi/verifyPin", f -> {
      JsonObject user = server.user(arg(f, "cus_mobile"));
      if (user == null) {
        return fail("User not found");
      }
      return arg(f, "pin").equals(str(user, "cus_pin")) ? ok("PIN verified") : fail("Invalid PIN");
    });

    // /appapi/support  fields: cus_id, deviceId, deviceName, pin, pass, cus_mobile, cus_type
    // ok: {"status":"true","message":"Support contacts","result":[{"supportid","mobile","email","watsappnum"}, ...]}
    // fail: {"status":"false","message":"User not found"}
    server.route("/appapi/support", f -> {
      if (userOf(server, f) == null) {
        return fail("User not found");
      }
      JsonArray contacts = server.state().getAsJsonArray("support").deepCopy();
      JsonObject reply = ok("Support contacts");
      reply.add("result", contacts);
      return reply;
    });
  }

  /** The user named by the form's cus_id, else by its cus_mobile. */
  static JsonObject userOf(BackendServer server, Map<String, String> f) {
    JsonObject user = server.user(arg(f, "cus_id"));
    return user != null ? user : server.user(arg(f, "cus_mobile"));
  }

  /** The login reply's user object (model.UserModel plus cus_email). */
  static JsonObject loginUser(JsonObject user) {
    JsonObject u = new JsonObject();
    for (String key : new String[] {"cus_id", "cus_name", "cus_mobile", "cus_pass", "cus_pin", "cus_type", "cus_email"}) {
      u.addProperty(key, str(user, key));
    }
    return u;
  }

  private static String token() {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < 32; i++) {
      sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
    }
    return sb.toString();
  }
}
