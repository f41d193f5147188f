// Part of the stand-in for the app's backend server (not the real server): what the home screen (MainActivity)
// asks for: balances, the dashboard, service states, AEPS two-factor checks, micro ATM details, the CMS link and
// the AEPS payout bank account. Each reply shape is written above its handler for the screen's reply handler.
package stub.backend;

import static stub.backend.BackendServer.arg;
import static stub.backend.BackendServer.arrayOf;
import static stub.backend.BackendServer.balance;
import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.money;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class HomeEndpoints {
  private HomeEndpoints() {
  }

  static void register(BackendServer server) {
    // /appapi/walletBalance  fields: cus_mobile (a cus_id is also accepted)
    // ok:   {"status":"true","message":"Wallet balance","walletBalance":"1500.00"}
    // fail: {"status":"false","message":"User not found"}
    server.route("/appapi/walletBalance", f -> {
      JsonObject user = server.user(arg(f, "cus_mobile"));
      if (user == null) {
        return fail("User not found");
      }
      JsonObject reply = ok("Wallet balance");
      reply.addProperty("walletBalance", money(balance(user, "cus_bal")));
      return reply;
    });

    // /appapi/aepsBalance  fields: cus_id (a mobile is also accepted)
    // ok:   {"status":"true","message":"AEPS wallet balance","aepsBalance":"250.00"}
    // fail: {"status":"false","message":"User not found"}
    server.route("/appapi/aepsBalance", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      JsonObject reply = ok("AEPS wallet balance");
      reply.addProperty("aepsBalance", money(balance(user, "aeps_bal")));
      return reply;
    });

    // /appapi/dashboard  fields: cus_id (MainActivity posts the user's mobile here; both are accepted)
    // ok: {"status":"true","message":"Dashboard",
    //      "cusdata":{"cus_id","cus_name","cus_mobile","cus_email","cus_type",
    //                 "cus_bal":"1500.00" (main wallet; also what MainActivity keeps as walletBalRech),
    //                 "aeps_bal":"250.00","eko_user_code" ("" when the user has none),
    //                 "aeps_kyc_status" ("KYC Completed"/"Pending"),"newaepskyc_status" ("done"/"not-done"),
    //                 "adminkycstatus" ("Approved"/"Pending")},          -> Gson into model.CusdataModel
    //      "services":[{"service_id","name","status" ("active"/"inactive")}, ...],   -> GserviceModel list
    //      "notification":{"notification_image":"<absolute image URL>","notification":"<text>"}}
    //     "notification" is there only when the seed has one; the screen shows it once (showWebNotification).
    // fail: {"status":"false","message":"User not found"}
    server.route("/appapi/dashboard", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      JsonObject reply = ok("Dashboard");
      reply.add("cusdata", cusdata(user));
      reply.add("services", server.state().getAsJsonArray("services").deepCopy());
      JsonObject note = server.state().getAsJsonObject("notification");
      if (note != null && !str(note, "notification").isEmpty()) {
        JsonObject n = new JsonObject();
        String image = str(note, "notification_image");
        n.addProperty("notification_image", image.startsWith("http") ? image : server.url() + "/images/" + image);
        n.addProperty("notification", str(note, "notification"));
        reply.add("notification", n);
      }
      return reply;
    });

    // /aeps/getservicestatus  fields: service ("AEPS", "MICROATM", "PAYOUT", ...; case ignored)
    // ok:   {"status":"true","message":"Service is active" | "Service is Inactive",
    //        "result":[{"service_id","name","status" ("active"/"inactive")}]}
    //       status "true" means the service is known; its own "status" says whether it may be used
    //       (not "active" -> the home screen's serviceDialog(), "Service is Inactive").
    // fail: {"status":"false","message":"Unknown service <name>"}
    server.route("/aeps/getservicestatus", f -> {
      String name = arg(f, "service");
      JsonObject service = service(server, name);
      if (service == null) {
        return fail(name.isEmpty() ? "Service name is required" : "Unknown service " + name);
      }
      JsonObject reply = ok(isActive(service) ? "Service is active" : "Service is Inactive");
      reply.add("result", arrayOf(service.deepCopy()));
      return reply;
    });

    // /aeps/checkaepsfactor  fields: cus_id   (AEPS daily two-factor authentication of the agent)
    // ok:   {"status":"true","message":"AEPS two factor authentication done"}       -> go on (AepsEKycActivity)
    // fail: {"status":"false","message":"AEPS two factor authentication pending" | "User not found"}
    server.route("/aeps/checkaepsfactor", f -> twoFactor(server, arg(f, "cus_id"), "aeps_twofactor", "AEPS"));

    // /aeps/checkapfactor  fields: cus_id   (the same check for Aadhaar Pay)
    // ok:   {"status":"true","message":"Aadhaar Pay two factor authentication done"}
    // fail: {"status":"false","message":"Aadhaar Pay two factor authentication pending" | "User not found"}
    server.route("/aeps/checkapfactor", f -> twoFactor(server, arg(f, "cus_id"), "ap_twofactor", "Aadhaar Pay"));

    // /aeps/microAtmDetails  fields: cus_id
    // ok:   {"status":"true","message":"Micro ATM details",
    //        "result":[{"cus_id","cus_mobile","merchant_id","merchant_password","super_merchant_id"}]}
    // fail: {"status":"false","message":"User not found" | "Service is Inactive" | "Micro ATM is not activated for this user"}
    server.route("/aeps/microAtmDetails", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      JsonObject service = service(server, "MICROATM");
      if (service == null || !isActive(service)) {
        return fail("Service is Inactive");
      }
      JsonObject atm = user.getAsJsonObject("microatm");
      if (atm == null) {
        return fail("Micro ATM is not activated for this user");
      }
      JsonObject r = new JsonObject();
      r.addProperty("cus_id", str(user, "cus_id"));
      r.addProperty("cus_mobile", str(user, "cus_mobile"));
      for (String key : new String[] {"merchant_id", "merchant_password", "super_merchant_id"}) {
        r.addProperty(key, str(atm, key));
      }
      JsonObject reply = ok("Micro ATM details");
      reply.add("result", arrayOf(r));
      return reply;
    });

    // /dmt/ekocms  fields: cus_id, latitude, longitude
    // ok:   {"status":"true","message":"CMS link generated","link":"<url>/dmt/ekocmspage?cus_id=..&ref=CMS.."}
    //       -> the home screen opens it with cmsScreen(link) (CmsWebViewActivity, extra "LINK")
    // fail: {"status":"false","message":"User not found" | "CMS is not activated for this user"}
    server.route("/dmt/ekocms", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      if (str(user, "eko_user_code").isEmpty()) {
        return fail("CMS is not activated for this user");
      }
      JsonObject reply = ok("CMS link generated");
      reply.addProperty("link", server.url() + "/dmt/ekocmspage?cus_id=" + enc(str(user, "cus_id"))
          + "&ref=" + server.newId("CMS"));
      return reply;
    });

    // /dmt/ekocmspage?cus_id=..&ref=..  the page the CMS link shows (HTML, for the web view).
    server.route("/dmt/ekocmspage", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      String who = user == null ? "unknown agent" : str(user, "cus_name") + " (" + str(user, "eko_user_code") + ")";
      return "<html><body><h3>Cash collection</h3><p>Agent: " + escape(who) + "</p><p>Reference: "
          + escape(arg(f, "ref")) + "</p></body></html>";
    });

    // /aeps/getPayoutDetails  fields: cus_id
    // ok:   {"status":"true","message":"Payout account",
    //        "result":[{"cus_id","aeps_bankAccountName","bankName","aeps_AccountNumber","aeps_bankIfscCode"}]}
    // fail: {"status":"false","message":"User not found" | "No payout bank account linked"}
    server.route("/aeps/getPayoutDetails", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      JsonObject account = user.getAsJsonObject("payout_account");
      if (account == null) {
        return fail("No payout bank account linked");
      }
      JsonObject r = account.deepCopy();
      r.addProperty("cus_id", str(user, "cus_id"));
      JsonObject reply = ok("Payout account");
      reply.add("result", arrayOf(r));
      return reply;
    });
  }

  /** The dashboard's (and profile's) view of a user: no password or PIN, balances as 2-decimal strings. */
  static JsonObject cusdata(JsonObject user) {
    JsonObject c = new JsonObject();
    for (String key : new String[] {"cus_id", "cus_name", "cus_mobile", "cus_email", "cus_type"}) {
      c.addProperty(key, str(user, key));
    }
    c.addProperty("cus_bal", money(balance(user, "cus_bal")));
    c.addProperty("aeps_bal", money(balance(user, "aeps_bal")));
    for (String key : new String[] {"eko_user_code", "aeps_kyc_status", "newaepskyc_status", "adminkycstatus"}) {
      c.addProperty(key, str(user, key));
    }
    return c;
  }

  /** The state's service of this name (case ignored), or null. */
  static JsonObject service(BackendServer server, String name) {
    for (JsonElement e : server.state().getAsJsonArray("services")) {
      if (str(e.getAsJsonObject(), "name").equalsIgnoreCase(name.trim())) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  static boolean isActive(JsonObject service) {
    return "active".equalsIgnoreCase(str(service, "status"));
  }

  private static JsonObject twoFactor(BackendServer server, String cusId, String key, String label) {
    JsonObject user = server.user(cusId);
    if (user == null) {
      return fail("User not found");
    }
    return "done".equals(str(user, key))
        ? ok(label + " two factor authentication done")
        : fail(label + " two factor authentication pending");
  }

  private static String enc(String s) {
    return URLEncoder.encode(s, StandardCharsets.UTF_8);
  }

  private static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
}
