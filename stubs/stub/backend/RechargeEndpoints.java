// Part of the stand-in for the app's backend server (not the real server).
// Serves mobile and DTH recharge from the seed's "recharge" section: operators (with the number prefixes of the
// mobile ones), plans by operator and category, R-offers, the repeat check and the recharge itself (the PIN is
// checked before it by /appapi/verifyPin in AuthEndpoints). Operator images are answered by the server's /images/.
package stub.backend;

import static stub.backend.BackendServer.amount;
import static stub.backend.BackendServer.arg;
import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.money;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class RechargeEndpoints {
  private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  private RechargeEndpoints() {
  }

  static void register(BackendServer server) {
    // /appapi/getOperators  fields: operator_type ("mobile" or "dth")
    // ok:   {"status":"true","message":"Operators","result":[{"operatorname","opcodenew","operator_image"}, ...]}
    // fail: {"status":"false","message":"No operators of type <type>"}
    server.route("/appapi/getOperators", f -> {
      JsonArray result = new JsonArray();
      for (JsonElement e : operators(server)) {
        JsonObject o = e.getAsJsonObject();
        if (str(o, "operator_type").equalsIgnoreCase(arg(f, "operator_type"))) {
          JsonObject out = new JsonObject();
          for (String key : new String[] {"operatorname", "opcodenew", "operator_image"}) {
            out.addProperty(key, str(o, key));
          }
          result.add(out);
        }
      }
      if (result.size() == 0) {
        return fail("No operators of type " + arg(f, "operator_type"));
      }
      JsonObject reply = ok("Operators");
      reply.add("result", result);
      return reply;
    });

    // /appapi/checkoperator  fields: rec_mobile
    // The mobile operator whose number prefix is the longest one the number starts with.
    // ok:   {"status":"true","result":"<opcodenew>","name":"<operatorname>","image":"<operator_image>"}
    // fail: {"status":"false","message":"Invalid mobile number" | "Operator not found for this number"}
    server.route("/appapi/checkoperator", f -> {
      String mobile = arg(f, "rec_mobile");
      if (!mobile.matches("[6-9]\\d{9}")) {
        return fail("Invalid mobile number");
      }
      JsonObject operator = operatorOfNumber(server, mobile);
      if (operator == null) {
        return fail("Operator not found for this number");
      }
      JsonObject reply = ok();
      reply.addProperty("result", str(operator, "opcodenew"));
      reply.addProperty("name", str(operator, "operatorname"));
      reply.addProperty("image", str(operator, "operator_image"));
      return reply;
    });

    // /appapi/roffer  fields: mobile, operator, deviceId, deviceName, pin, pass, cus_mobile, cus_type
    // The operator's plans by category (the category names are the ones the plan screen reads for that operator).
    // ok:   {"status":"true","message":"Plans","result":{"<category>":[{"rs","desc"}, ...], ...}}
    // fail: {"status":"false","message":"No plans found for this operator"}
    server.route("/appapi/roffer", f -> {
      JsonObject plans = server.section("recharge").getAsJsonObject("plans");
      if (!plans.has(arg(f, "operator"))) {
        return fail("No plans found for this operator");
      }
      JsonObject reply = ok("Plans");
      reply.add("result", plans.get(arg(f, "operator")).deepCopy());
      return reply;
    });

    // /appapi/roffernumber  fields: as /appapi/roffer
    // The operator's special offers, given only to a number of that operator.
    // ok:   {"status":"true","result":[{"price","ofrtext","desc"}, ...]}
    //       {"status":"true","result":"No R-Offers for this number"}   (a number of another operator, or none seeded)
    // fail: {"status":"false","message":"Invalid mobile number"}
    server.route("/appapi/roffernumber", f -> {
      String mobile = arg(f, "mobile");
      if (!mobile.matches("[6-9]\\d{9}")) {
        return fail("Invalid mobile number");
      }
      JsonObject offers = server.section("recharge").getAsJsonObject("roffers");
      JsonObject operator = operatorOfNumber(server, mobile);
      JsonObject reply = ok();
      if (operator != null && str(operator, "opcodenew").equals(arg(f, "operator")) && offers.has(arg(f, "operator"))) {
        reply.add("result", offers.get(arg(f, "operator")).deepCopy());
      } else {
        reply.addProperty("result", "No R-Offers for this number");
      }
      return reply;
    });

    // /appapi/checkIfSameRecharge  fields: cus_id, rec_mobile, amount, operator
    // A successful recharge of the same number and amount by the user within the seed's "repeat_minutes" is reported.
    // ok:   {"status":"true","message":"No same recharge in the last <n> minutes"}
    // fail: {"status":"false","message":"Same recharge of ₹ <amount> to <number> was done at <date>. ..." | "User not found"}
    server.route("/appapi/checkIfSameRecharge", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      long minutes = server.section("recharge").get("repeat_minutes").getAsLong();
      BigDecimal amount = amount(arg(f, "amount"));
      for (JsonObject t : server.transactionsOf(str(user, "cus_id"))) {
        boolean same = "RECHARGE".equals(str(t, "type")) && "SUCCESS".equals(str(t, "status"))
            && str(t, "number").equals(arg(f, "rec_mobile")) && amount != null
            && amount.compareTo(t.get("amount").getAsBigDecimal()) == 0;
        if (same && Duration.between(LocalDateTime.parse(str(t, "date"), DATE), LocalDateTime.now()).toMinutes() < minutes) {
          return fail("Same recharge of ₹ " + money(amount) + " to " + arg(f, "rec_mobile") + " was done at "
              + str(t, "date") + ". Please wait " + minutes + " minutes before repeating it.");
        }
      }
      return ok("No same recharge in the last " + minutes + " minutes");
    });

    // /rechargeapi/recharge  fields: cus_id, rec_mobile, amount, operator, cus_type
    // Debits the main wallet ("cus_bal") and records a "RECHARGE" transaction (narration "<operator> recharge").
    // ok:   {"status":"true","message":"Recharge successful",
    //        "result":{"mess":"Recharge of ₹ <amount> to <number> (<operator>) successful. Txn ID RCH...",
    //                  "txnid":"RCH...","status":"SUCCESS","balance":"<main wallet left>"}}
    // fail: {"status":"false","message":m,"result":{"mess":m,"status":"FAILED"}}, m = "User not found" |
    //       "Invalid operator" | "Invalid mobile number" | "Invalid subscriber ID" | "Invalid amount" |
    //       "Insufficient balance in main wallet"
    server.route("/rechargeapi/recharge", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      JsonObject operator = operatorByCode(server, arg(f, "operator"));
      String number = arg(f, "rec_mobile");
      BigDecimal amount = amount(arg(f, "amount"));
      boolean dth = operator != null && "dth".equals(str(operator, "operator_type"));
      String problem = user == null ? "User not found"
          : operator == null ? "Invalid operator"
          : !dth && !number.matches("[6-9]\\d{9}") ? "Invalid mobile number"
          : dth && !number.matches("\\d{8,12}") ? "Invalid subscriber ID"
          : amount == null ? "Invalid amount"
          : !BackendServer.debit(user, "cus_bal", amount) ? "Insufficient balance in main wallet" : null;
      if (problem != null) {
        JsonObject reply = fail(problem);
        reply.add("result", mess(problem, "FAILED"));
        return reply;
      }
      String txnId = server.newId("RCH");
      server.recordTransaction("RECHARGE", str(user, "cus_id"), amount, "SUCCESS", number, txnId,
          str(operator, "operatorname") + " recharge");
      JsonObject result = mess("Recharge of ₹ " + money(amount) + " to " + number + " (" + str(operator, "operatorname")
          + ") successful. Txn ID " + txnId, "SUCCESS");
      result.addProperty("txnid", txnId);
      result.addProperty("balance", money(BackendServer.balance(user, "cus_bal")));
      JsonObject reply = ok("Recharge successful");
      reply.add("result", result);
      return reply;
    });
  }

  private static JsonObject mess(String message, String status) {
    JsonObject result = new JsonObject();
    result.addProperty("mess", message);
    result.addProperty("status", status);
    return result;
  }

  private static JsonArray operators(BackendServer server) {
    return server.section("recharge").getAsJsonArray("operators");
  }

  private static JsonObject operatorByCode(BackendServer server, String code) {
    for (JsonElement e : operators(server)) {
      if (str(e.getAsJsonObject(), "opcodenew").equals(code)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** The mobile operator with the longest prefix that the number starts with, or null. */
  private static JsonObject operatorOfNumber(BackendServer server, String mobile) {
    JsonObject best = null;
    int bestLength = 0;
    for (JsonElement e : operators(server)) {
      JsonObject o = e.getAsJsonObject();
      if (!o.has("prefixes")) {
        continue;
      }
      for (JsonElement p : o.getAsJsonArray("prefixes")) {
        String prefix = p.getAsString();
        if (mobile.startsWith(prefix) && prefix.length() > bestLength) {
          best = o;
          bestLength = prefix.length();
        }
      }
    }
    return best;
  }
}
