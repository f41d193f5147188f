// Part of the stand-in for the app's backend server (not the real server).
// Serves money transfer (DMT): sender login or registration with OTP, banks, beneficiaries, account check, the
// transfer and the list of transfers. State: the seed's "dmt" section (banks, accounts, senders, beneficiaries,
// charges) plus "pending" (registrations waiting for their OTP, by mobile).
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

import java.math.BigDecimal;

final class DmtEndpoints {
  private static final String MOBILE = "[6-9][0-9]{9}";
  private static final String IFSC = "[A-Z]{4}0[A-Z0-9]{6}";

  private DmtEndpoints() {
  }

  static void register(BackendServer server) {
    // /dmt/verifySender  fields: mobile, deviceId, deviceName, cus_id   (DmtLoginActivity, LOGIN_DMT)
    // ok:   {"status":"true","message":"Sender found" | "Sender not registered","response_id":"1" (known) | "0" (new)}
    // fail: {"status":"false","message":"User not found" | "Invalid mobile number"}
    server.route("/dmt/verifySender", f -> {
      if (server.user(arg(f, "cus_id")) == null) {
        return fail("User not found");
      }
      String mobile = arg(f, "mobile");
      if (!mobile.matches(MOBILE)) {
        return fail("Invalid mobile number");
      }
      boolean known = sender(server, mobile) != null;
      JsonObject reply = ok(known ? "Sender found" : "Sender not registered");
      reply.addProperty("response_id", known ? "1" : "0");
      return reply;
    });

    // /dmt/addSenderEko  fields: name, mobile, cus_id   (DmtRegisterUserActivity; DmtLoginActivity's REGISTER_DMT shape)
    // An OTP is generated and "sent" to the mobile (logged; lastOtp(mobile)); checkOtps completes the registration.
    // ok:   {"status":"true","result":"OTP sent",
    //        "message":{"status":"Success","api_msg":"OTP sent to <mobile>","VerifyReferenceNo":"REF<12 digits>"}}
    // fail: {"status":"false","result":"User not found" | "Please enter sender name" | "Invalid mobile number"
    //        | "Sender already registered"}
    server.route("/dmt/addSenderEko", f -> {
      String name = arg(f, "name");
      String mobile = arg(f, "mobile");
      String problem = server.user(arg(f, "cus_id")) == null ? "User not found"
          : name.isEmpty() ? "Please enter sender name"
          : !mobile.matches(MOBILE) ? "Invalid mobile number"
          : sender(server, mobile) != null ? "Sender already registered" : null;
      if (problem != null) {
        return otpReply("false", problem, null);
      }
      JsonObject waiting = new JsonObject();
      waiting.addProperty("name", name);
      waiting.addProperty("reference_no", server.newId("REF"));
      waiting.addProperty("otp", server.newOtp(mobile));
      pending(server).add(mobile, waiting);
      JsonObject message = new JsonObject();
      message.addProperty("status", "Success");
      message.addProperty("api_msg", "OTP sent to " + mobile);
      message.addProperty("VerifyReferenceNo", str(waiting, "reference_no"));
      return otpReply("true", "OTP sent", message);
    });

    // /dmt/checkOtps  fields: mobile, reference_no, otp, cus_id   (DmtOtpActivity and DmtLoginActivity, SEND_OTP)
    // The top status tells whether the registration is known; message.status whether the OTP matched, so that a
    // wrong OTP leaves the user on the OTP entry (api_msg is shown) and a right one registers the sender.
    // ok:   {"status":"true","result":"Sender verified" | "OTP not verified",
    //        "message":{"status":"Success" | "Failed","api_msg":"Sender registered" | "Invalid OTP"}}
    // fail: {"status":"false","result":"No registration is waiting for this number" | "Invalid reference number"}
    server.route("/dmt/checkOtps", f -> {
      String mobile = arg(f, "mobile");
      JsonObject waiting = pending(server).getAsJsonObject(mobile);
      if (waiting == null) {
        return otpReply("false", "No registration is waiting for this number", null);
      }
      if (!arg(f, "reference_no").equals(str(waiting, "reference_no"))) {
        return otpReply("false", "Invalid reference number", null);
      }
      boolean right = arg(f, "otp").equals(str(waiting, "otp"));
      if (right) {
        JsonObject sender = new JsonObject();
        sender.addProperty("mobile", mobile);
        sender.addProperty("name", str(waiting, "name"));
        dmt(server).getAsJsonArray("senders").add(sender);
        pending(server).remove(mobile);
      }
      JsonObject message = new JsonObject();
      message.addProperty("status", right ? "Success" : "Failed");
      message.addProperty("api_msg", right ? "Sender registered" : "Invalid OTP");
      return otpReply("true", right ? "Sender verified" : "OTP not verified", message);
    });

    // /dmt/getBankNames  no fields   (AddEkoBenificiary, RECIPIENT_LIST)
    // ok: {"status":"true","message":[{"BANK_NAME","ifsc","bankID"}, ...]}
    server.route("/dmt/getBankNames", f -> {
      JsonObject reply = ok();
      reply.add("message", dmt(server).getAsJsonArray("banks").deepCopy());
      return reply;
    });

    // /dmt/getBeneeEko  fields: mobile (the sender), cus_id   (DmtBenificiaryActivity)
    // ok:   {"status":"true","message":"Beneficiaries","sender":{"mobile","name"},
    //        "result":[{"bene_id","name","account_no","ifsc","bank_name","mobile"}, ...]}   (the list may be empty)
    // fail: {"status":"false","message":"User not found" | "Sender not registered"}
    server.route("/dmt/getBeneeEko", f -> {
      if (server.user(arg(f, "cus_id")) == null) {
        return fail("User not found");
      }
      JsonObject sender = sender(server, arg(f, "mobile"));
      if (sender == null) {
        return fail("Sender not registered");
      }
      JsonArray list = new JsonArray();
      for (JsonElement e : dmt(server).getAsJsonArray("beneficiaries")) {
        JsonObject b = e.getAsJsonObject();
        if (str(b, "sender_mobile").equals(str(sender, "mobile"))) {
          JsonObject row = b.deepCopy();
          row.remove("sender_mobile");
          list.add(row);
        }
      }
      JsonObject reply = ok("Beneficiaries");
      reply.add("sender", sender.deepCopy());
      reply.add("result", list);
      return reply;
    });

    // /dmt/addBeneeEko  fields: name, bank_code, sender_mobile, mobile, ifsc, account_no, cus_id   (AddEkoBenificiary)
    // The bank name is the bank list's name for bank_code.
    // ok:   {"status":"true","message":"Beneficiary added","bene_id":"BEN<12 digits>"}
    // fail: {"status":"false","message":"User not found" | "Sender not registered" | "Please enter beneficiary name"
    //        | "Invalid account number" | "Invalid IFSC code" | "Beneficiary already added"}
    server.route("/dmt/addBeneeEko", f -> {
      JsonObject sender = sender(server, arg(f, "sender_mobile"));
      String account = arg(f, "account_no");
      String ifsc = arg(f, "ifsc").toUpperCase();
      String problem = server.user(arg(f, "cus_id")) == null ? "User not found"
          : sender == null ? "Sender not registered"
          : arg(f, "name").isEmpty() ? "Please enter beneficiary name"
          : !account.matches("[0-9]{6,18}") ? "Invalid account number"
          : !ifsc.matches(IFSC) ? "Invalid IFSC code" : null;
      if (problem != null) {
        return fail(problem);
      }
      for (JsonElement e : dmt(server).getAsJsonArray("beneficiaries")) {
        JsonObject b = e.getAsJsonObject();
        if (str(b, "sender_mobile").equals(str(sender, "mobile")) && str(b, "account_no").equals(account)) {
          return fail("Beneficiary already added");
        }
      }
      String bankName = "";
      for (JsonElement e : dmt(server).getAsJsonArray("banks")) {
        if (str(e.getAsJsonObject(), "bankID").equals(arg(f, "bank_code"))) {
          bankName = str(e.getAsJsonObject(), "BANK_NAME");
        }
      }
      JsonObject bene = new JsonObject();
      bene.addProperty("bene_id", server.newId("BEN"));
      bene.addProperty("sender_mobile", str(sender, "mobile"));
      bene.addProperty("name", arg(f, "name"));
      bene.addProperty("account_no", account);
      bene.addProperty("ifsc", ifsc);
      bene.addProperty("bank_name", bankName);
      bene.addProperty("mobile", arg(f, "mobile"));
      dmt(server).getAsJsonArray("beneficiaries").add(bene);
      JsonObject reply = ok("Beneficiary added");
      reply.addProperty("bene_id", str(bene, "bene_id"));
      return reply;
    });

    // /dmt/accountcheck  fields: name (AddEkoBenificiary posts the sender mobile here), account_no, ifsc, cus_id
    // The holder's name of a bank account the seed knows (account number and IFSC both match).
    // ok:   {"status":"true","message":{"name","ifsc","account_number"}}
    // fail: {"status":"false","message":"User not found" | "Account not found"}
    server.route("/dmt/accountcheck", f -> {
      if (server.user(arg(f, "cus_id")) == null) {
        return fail("User not found");
      }
      for (JsonElement e : dmt(server).getAsJsonArray("accounts")) {
        JsonObject a = e.getAsJsonObject();
        if (str(a, "account_no").equals(arg(f, "account_no")) && str(a, "ifsc").equalsIgnoreCase(arg(f, "ifsc"))) {
          JsonObject holder = new JsonObject();
          holder.addProperty("name", str(a, "name"));
          holder.addProperty("ifsc", str(a, "ifsc"));
          holder.addProperty("account_number", str(a, "account_no"));
          JsonObject reply = ok();
          reply.add("message", holder);
          return reply;
        }
      }
      return fail("Account not found");
    });

    // /dmt/moneyTransfersEko  fields: account_no, ifsc, pan, mobile, bene_id, trans_type, pincode, amount, cus_id,
    //                         latitude, longitude   (DmtConfirmPassActivity, after the PIN was accepted)
    // The user's main wallet ("cus_bal") pays the amount and the slab's charge; the transfer is recorded ("DMT").
    // ok:   {"results":{"status":"true","MESSAGE":"<amount> sent to <name> by <IMPS|NEFT>","dates":"yyyy-MM-dd HH:mm:ss",
    //        "transactionid":"DMT<12 digits>","sender_name"}}
    // fail: {"results":{"status":"false","message":"User not found" | "Beneficiary not found" | "Invalid transfer mode"
    //        | "Invalid amount" | "Amount is above the limit of <max> per transfer" | "Insufficient wallet balance"}}
    server.route("/dmt/moneyTransfersEko", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      JsonObject bene = null;
      for (JsonElement e : dmt(server).getAsJsonArray("beneficiaries")) {
        JsonObject b = e.getAsJsonObject();
        if (str(b, "bene_id").equals(arg(f, "bene_id")) && str(b, "account_no").equals(arg(f, "account_no"))) {
          bene = b;
        }
      }
      String mode = arg(f, "trans_type");
      BigDecimal amount = amount(arg(f, "amount"));
      BigDecimal charge = amount == null ? null : charge(server, amount);
      String problem = user == null ? "User not found"
          : bene == null ? "Beneficiary not found"
          : !mode.equals("IMPS") && !mode.equals("NEFT") ? "Invalid transfer mode"
          : amount == null ? "Invalid amount"
          : charge == null ? "Amount is above the limit of " + money(limit(server)) + " per transfer"
          : !debit(user, "cus_bal", amount.add(charge)) ? "Insufficient wallet balance" : null;
      JsonObject results = new JsonObject();
      if (problem != null) {
        results.addProperty("status", "false");
        results.addProperty("message", problem);
      } else {
        JsonObject sender = sender(server, str(bene, "sender_mobile"));
        String txnId = server.newId("DMT");
        JsonObject t = server.recordTransaction("DMT", str(user, "cus_id"), amount, "SUCCESS", str(bene, "account_no"),
            txnId, mode + " to " + str(bene, "name") + ", " + str(bene, "bank_name") + " (sender " + str(sender, "mobile") + ")");
        t.addProperty("charge", charge);
        t.addProperty("bene_id", str(bene, "bene_id"));
        t.addProperty("sender_mobile", str(sender, "mobile"));
        t.addProperty("trans_type", mode);
        results.addProperty("status", "true");
        results.addProperty("MESSAGE", money(amount) + " sent to " + str(bene, "name") + " by " + mode);
        results.addProperty("dates", str(t, "date"));
        results.addProperty("transactionid", txnId);
        results.addProperty("sender_name", str(sender, "name"));
      }
      JsonObject reply = new JsonObject();
      reply.add("results", results);
      return reply;
    });

    // /dmt/getDmtHistory  fields: cus_id   (ViewDmtTransactionActivity)
    // ok:   {"status":"true","message":"Money transfers",
    //        "result":[{"txn_id","amount":"500.00","status","date","number" (account),"narration"}, ...]}  newest first
    // fail: {"status":"false","message":"User not found"}
    server.route("/dmt/getDmtHistory", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      JsonArray list = new JsonArray();
      for (JsonObject t : server.transactionsOf(str(user, "cus_id"))) {
        if (str(t, "type").equals("DMT")) {
          JsonObject row = new JsonObject();
          for (String key : new String[] {"txn_id", "status", "date", "number", "narration"}) {
            row.addProperty(key, str(t, key));
          }
          row.addProperty("amount", money(t.get("amount").getAsBigDecimal()));
          list.add(row);
        }
      }
      JsonObject reply = ok("Money transfers");
      reply.add("result", list);
      return reply;
    });
  }

  private static JsonObject dmt(BackendServer server) {
    return server.section("dmt");
  }

  /** The registered sender with this mobile, or null. */
  private static JsonObject sender(BackendServer server, String mobile) {
    for (JsonElement e : dmt(server).getAsJsonArray("senders")) {
      if (str(e.getAsJsonObject(), "mobile").equals(mobile)) {
        return e.getAsJsonObject();
      }
    }
    return null;
  }

  /** Registrations waiting for their OTP, by mobile. */
  private static JsonObject pending(BackendServer server) {
    if (!dmt(server).has("pending")) {
      dmt(server).add("pending", new JsonObject());
    }
    return dmt(server).getAsJsonObject("pending");
  }

  /** The charge of the first slab the amount fits in; null above the last slab. */
  private static BigDecimal charge(BackendServer server, BigDecimal amount) {
    for (JsonElement e : dmt(server).getAsJsonArray("charges")) {
      if (amount.compareTo(e.getAsJsonObject().get("upto").getAsBigDecimal()) <= 0) {
        return e.getAsJsonObject().get("charge").getAsBigDecimal();
      }
    }
    return null;
  }

  private static BigDecimal limit(BackendServer server) {
    JsonArray slabs = dmt(server).getAsJsonArray("charges");
    return slabs.get(slabs.size() - 1).getAsJsonObject().get("upto").getAsBigDecimal();
  }

  /** The sender registration and OTP replies: {"status","result"[,"message":{...}]}. */
  private static JsonObject otpReply(String status, String result, JsonObject message) {
    JsonObject o = new JsonObject();
    o.addProperty("status", status);
    o.addProperty("result", result);
    if (message != null) {
      o.add("message", message);
    }
    return o;
  }
}
