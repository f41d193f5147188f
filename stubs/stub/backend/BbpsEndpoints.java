// Part of the stand-in for the app's backend server (not the real server).
// Serves utility bill payment (BBPS) for BillPaymentActivity: billers by category, biller parameters, bill fetch
// and bill payment, from the seed's "bbps" section (billers, bills, and "fetched": the bill each user fetched last).
package stub.backend;

import static stub.backend.BackendServer.amount;
import static stub.backend.BackendServer.arg;
import static stub.backend.BackendServer.debit;
import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.money;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

final class BbpsEndpoints {
  private BbpsEndpoints() {
  }

  static void register(BackendServer server) {
    // /bbps/getservice  fields: opid (the bill category: the home tile's op_code, e.g. "8" electricity)
    // ok:   {"status":"true","message":[{"operator_id":"EL01","name":"Northern Power Distribution"}, ...]}
    // fail: {"status":"false","message":"No billers for this category"}
    server.route("/bbps/getservice", f -> {
      JsonArray list = new JsonArray();
      for (JsonElement e : server.section("bbps").getAsJsonArray("billers")) {
        JsonObject b = e.getAsJsonObject();
        if (str(b, "category").equals(arg(f, "opid"))) {
          JsonObject item = new JsonObject();
          item.addProperty("operator_id", str(b, "operator_id"));
          item.addProperty("name", str(b, "name"));
          list.add(item);
        }
      }
      if (list.size() == 0) {
        return fail("No billers for this category");
      }
      JsonObject reply = ok();
      reply.add("message", list);
      return reply;
    });

    // /bbps/getparams  fields: opid (a biller's operator_id)
    // ok:   {"status":"true","message":"Biller parameters","count":"1",
    //        "data":[{"param_label":"Consumer Number","param_name":"utility_acc_no"}, ...]}
    // fail: {"status":"false","message":"Biller not found","count":"0"}  (the screen reads count before status)
    server.route("/bbps/getparams", f -> {
      JsonObject biller = biller(server, arg(f, "opid"));
      if (biller == null) {
        JsonObject reply = fail("Biller not found");
        reply.addProperty("count", "0");
        return reply;
      }
      JsonArray params = biller.getAsJsonArray("params").deepCopy();
      JsonObject reply = ok("Biller parameters");
      reply.addProperty("count", String.valueOf(params.size()));
      reply.add("data", params);
      return reply;
    });

    // /bbps/fetchbilleko  fields: cus_id, mobile (the sender's 10-digit number), sendername, operator (operator_id),
    //   latitude, longitude, params (JSON array text [{"key":param_name,"value":text}, ...]; the biller's first
    //   parameter is the consumer number)
    // ok:   {"status":"true","message":"Bill fetched","duedate":"2025-08-10","customer_id":"NPD-45678901",
    //        "amount":"845.00","name":"Sunil Patil"}   (the bill is kept as this user's fetched bill, for paybilleko)
    // fail: {"status":"false","message":"User not found" | "Biller not found" | "Please enter a valid mobile number"
    //        | "Please enter <param label>" | "No bill found for consumer number <n>" | "The bill for consumer number <n> is already paid"}
    server.route("/bbps/fetchbilleko", f -> {
      String cusId = arg(f, "cus_id");
      if (server.user(cusId) == null) {
        return fail("User not found");
      }
      JsonObject biller = biller(server, arg(f, "operator"));
      if (biller == null) {
        return fail("Biller not found");
      }
      if (!arg(f, "mobile").matches("\\d{10}")) {
        return fail("Please enter a valid mobile number");
      }
      Map<String, String> values = new HashMap<>();
      String text = arg(f, "params");
      for (JsonElement e : text.isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray()) {
        values.put(str(e.getAsJsonObject(), "key"), str(e.getAsJsonObject(), "value").trim());
      }
      for (JsonElement e : biller.getAsJsonArray("params")) {
        String value = values.get(str(e.getAsJsonObject(), "param_name"));
        if (value == null || value.isEmpty()) {
          return fail("Please enter " + str(e.getAsJsonObject(), "param_label"));
        }
      }
      String consumer = values.get(str(biller.getAsJsonArray("params").get(0).getAsJsonObject(), "param_name"));
      JsonObject bill = bill(server, str(biller, "operator_id"), consumer);
      if (bill == null) {
        return fail("No bill found for consumer number " + consumer);
      }
      if ("PAID".equals(str(bill, "status"))) {
        return fail("The bill for consumer number " + consumer + " is already paid");
      }
      JsonObject fetched = new JsonObject();
      fetched.addProperty("operator_id", str(biller, "operator_id"));
      fetched.addProperty("consumer_number", consumer);
      server.section("bbps").getAsJsonObject("fetched").add(cusId, fetched);
      JsonObject reply = ok("Bill fetched");
      reply.addProperty("duedate", str(bill, "duedate"));
      reply.addProperty("customer_id", str(bill, "customer_id"));
      reply.addProperty("amount", money(bill.get("amount").getAsBigDecimal()));
      reply.addProperty("name", str(bill, "name"));
      return reply;
    });

    // /bbps/paybilleko  fields: cus_id, utility, mobile (the sender's 10-digit number), sendername, operator
    //   (operator_id), latitude, longitude, amount. Pays the bill this user fetched last for that biller: the amount
    //   must be the bill's; the main wallet "cus_bal" is debited and a "BBPS" transaction recorded (number = consumer).
    // ok:   {"status":"true","message":"Bill of Rs 845.00 paid for consumer number 110045678901. Ref BBPS123456789012"}
    // fail: {"status":"false","message":"User not found" | "Please enter a valid mobile number" | "Invalid amount"
    //        | "Please fetch the bill first" | "The bill for consumer number <n> is already paid"
    //        | "Amount does not match the bill amount <a>" | "Insufficient wallet balance"}
    server.route("/bbps/paybilleko", f -> {
      String cusId = arg(f, "cus_id");
      JsonObject user = server.user(cusId);
      if (user == null) {
        return fail("User not found");
      }
      if (!arg(f, "mobile").matches("\\d{10}")) {
        return fail("Please enter a valid mobile number");
      }
      BigDecimal amount = amount(arg(f, "amount"));
      if (amount == null) {
        return fail("Invalid amount");
      }
      JsonObject fetched = server.section("bbps").getAsJsonObject("fetched").getAsJsonObject(cusId);
      if (fetched == null || !str(fetched, "operator_id").equals(arg(f, "operator"))) {
        return fail("Please fetch the bill first");
      }
      String consumer = str(fetched, "consumer_number");
      JsonObject bill = bill(server, str(fetched, "operator_id"), consumer);
      if ("PAID".equals(str(bill, "status"))) {
        return fail("The bill for consumer number " + consumer + " is already paid");
      }
      BigDecimal due = bill.get("amount").getAsBigDecimal();
      if (due.compareTo(amount) != 0) {
        return fail("Amount does not match the bill amount " + money(due));
      }
      if (!debit(user, "cus_bal", amount)) {
        return fail("Insufficient wallet balance");
      }
      String txnId = server.newId("BBPS");
      server.recordTransaction("BBPS", str(user, "cus_id"), amount, "SUCCESS", consumer, txnId,
          str(biller(server, str(fetched, "operator_id")), "name") + " bill of " + str(bill, "name"));
      bill.addProperty("status", "PAID");
      server.section("bbps").getAsJsonObject("fetched").remove(cusId);
      return ok("Bill of Rs " + money(amount) + " paid for consumer number " + consumer + ". Ref " + txnId);
    });
  }

  /** The seed biller with this operator_id, or null. */
  private static JsonObject biller(BackendServer server, String operatorId) {
    for (JsonElement e : server.section("bbps").getAsJsonArray("billers")) {
      if (str(e.getAsJsonObject(), "operator_id").equals(operatorId)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** The state's bill of this biller and consumer number, or null. */
  private static JsonObject bill(BackendServer server, String operatorId, String consumer) {
    for (JsonElement e : server.section("bbps").getAsJsonArray("bills")) {
      JsonObject b = e.getAsJsonObject();
      if (str(b, "operator_id").equals(operatorId) && str(b, "consumer_number").equals(consumer)) {
        return b;
      }
    }
    return null;
  }
}
