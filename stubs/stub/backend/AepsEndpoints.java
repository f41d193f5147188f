// Part of the stand-in for the app's backend server (not the real server).
// Serves AEPS cash services: banks, charges, withdrawal, mini statement, balance enquiry, Aadhaar Pay and settlement/payout.
// Data: the seed's "aeps" section: "banks" (aeps_bank_id, bankName, iinno), "accounts" (Aadhaar-linked customer accounts:
// aadhaar, iinno, name, balance, statement lines oldest first) and "charge_slabs" (from, to, charge of a payout).
// The service state, the two-factor checks and the payout account are HomeEndpoints'.
package stub.backend;

import static stub.backend.BackendServer.amount;
import static stub.backend.BackendServer.arg;
import static stub.backend.BackendServer.balance;
import static stub.backend.BackendServer.credit;
import static stub.backend.BackendServer.debit;
import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.money;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class AepsEndpoints {
  private AepsEndpoints() {
  }

  static void register(BackendServer server) {
    // /aeps/getbank  no fields
    // ok: {"status":"true","message":"Bank list","result":[{"aeps_bank_id","bankName","iinno"}, ...]}
    server.route("/aeps/getbank", f -> {
      JsonObject reply = ok("Bank list");
      reply.add("result", server.section("aeps").getAsJsonArray("banks").deepCopy());
      return reply;
    });

    // /aeps/aepsapi  fields: cus_id, aadhar_no, mobile_no, nationalBankIdenticationNumber (the bank's IIN), bankName,
    //   transactionType ("cashwithdrawal" | "balancecheck" | "ministatement"), amount, servicetype ("AP" = Aadhaar Pay,
    //   a purchase paid from the customer's account; anything else = AEPS), latitude, longitude, device_type,
    //   pid_data (the RD service's PidData XML; its Resp errCode must be "0")
    // ok:   {"status":"true","message":"Request Completed",
    //        "data":{"terminalId","requestTransactionTime","transactionAmount","transactionStatus":"SUCCESS",
    //                "balanceAmount" (the customer account's, after),"bankRRN","transactionType" ("CW"|"BE"|"MS"|"M"),
    //                "fpTransactionId","merchantTransactionId","outletname","outletmobile",
    //                "miniStatement" (mini statement only: the last 5 lines [{"date","txnType" ("CR"/"DR"),"amount","narration"}])}}
    //       A withdrawal or Aadhaar Pay debits the customer's account and credits the agent's AEPS wallet (aeps_bal);
    //       each completed request is recorded as an "AEPS" transaction.
    // fail: {"status":"false","message":"User not found" | "Fingerprint not captured" | "Aadhaar number is not linked to
    //        an account at <bank>" | "Invalid amount" | "Insufficient balance in the customer's account" | ...}
    server.route("/aeps/aepsapi", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      if (!arg(f, "pid_data").contains("errCode=\"0\"")) {
        return fail("Fingerprint not captured");
      }
      String type = arg(f, "transactionType");
      boolean aadhaarPay = "AP".equals(arg(f, "servicetype"));
      String code = aadhaarPay ? "M" : type.equals("cashwithdrawal") ? "CW" : type.equals("balancecheck") ? "BE"
          : type.equals("ministatement") ? "MS" : null;
      if (code == null) {
        return fail("Unknown transaction type " + type);
      }
      JsonObject account = account(server, arg(f, "aadhar_no"), arg(f, "nationalBankIdenticationNumber"));
      if (account == null) {
        String bank = arg(f, "bankName");
        return fail("Aadhaar number is not linked to an account at " + (bank.isEmpty() ? "the selected bank" : bank));
      }
      BigDecimal sum = BigDecimal.ZERO;
      if (code.equals("CW") || code.equals("M")) {
        sum = amount(arg(f, "amount"));
        if (sum == null) {
          return fail("Invalid amount");
        }
        if (!debit(account, "balance", sum)) {
          return fail("Insufficient balance in the customer's account");
        }
        credit(user, "aeps_bal", sum);
        JsonObject line = new JsonObject();
        line.addProperty("date", BackendServer.now().substring(0, 10));
        line.addProperty("txnType", "DR");
        line.addProperty("amount", money(sum));
        line.addProperty("narration", aadhaarPay ? "AADHAAR PAY " + str(user, "cus_name") : "AEPS CASH WITHDRAWAL");
        account.getAsJsonArray("statement").add(line);
      }
      String txnId = server.newId("AEPS");
      JsonObject data = new JsonObject();
      data.addProperty("terminalId", "TRM" + str(user, "cus_id"));
      data.addProperty("requestTransactionTime", BackendServer.now());
      data.addProperty("transactionAmount", money(sum));
      data.addProperty("transactionStatus", "SUCCESS");
      data.addProperty("balanceAmount", money(balance(account, "balance")));
      data.addProperty("bankRRN", server.newId(""));
      data.addProperty("transactionType", code);
      data.addProperty("fpTransactionId", server.newId("FP"));
      data.addProperty("merchantTransactionId", txnId);
      data.addProperty("outletname", str(user, "cus_name"));
      data.addProperty("outletmobile", str(user, "cus_mobile"));
      if (code.equals("MS")) {
        JsonArray lines = account.getAsJsonArray("statement");
        JsonArray last = new JsonArray();
        for (int i = lines.size() - 1; i >= 0 && last.size() < 5; i--) {
          last.add(lines.get(i).deepCopy());
        }
        data.add("miniStatement", last);
      }
      String narration = (aadhaarPay ? "Aadhaar Pay" : code.equals("CW") ? "Cash withdrawal"
          : code.equals("BE") ? "Balance enquiry" : "Mini statement") + " at " + arg(f, "bankName");
      server.recordTransaction("AEPS", str(user, "cus_id"), sum, "SUCCESS", arg(f, "aadhar_no"), txnId, narration);
      JsonObject reply = ok("Request Completed");
      reply.add("data", data);
      return reply;
    });

    // /aeps/getCharge  fields: cus_id, amount (a settlement to the main wallet asks with amount "0": it is free)
    // ok:   {"status":"true","result":"5.00"}   the charge of the slab the amount falls in
    // fail: {"status":"false","result":"User not found" | "Invalid amount" | "No charge slab for ₹<amount>"}
    //       (the screen shows "result" either way)
    server.route("/aeps/getCharge", f -> {
      if (server.user(arg(f, "cus_id")) == null) {
        return result(false, "User not found");
      }
      BigDecimal sum = "0".equals(arg(f, "amount")) ? BigDecimal.ZERO : amount(arg(f, "amount"));
      if (sum == null) {
        return result(false, "Invalid amount");
      }
      BigDecimal charge = charge(server, sum);
      return charge == null ? result(false, "No charge slab for ₹" + money(sum)) : result(true, money(charge));
    });

    // /aeps/submitPayout  fields: cus_id, bank_name, account_number, ifsc_code, account_holder_name, amount, charge,
    //   type ("payoutToBank": to the user's payout account, AEPS wallet debited amount + the slab's charge;
    //         "payoutToWallet": AEPS wallet debited, main wallet credited, no charge),
    //   wallet ("MAIN WALLET": a bank payout is debited from the main wallet instead; "SETTLEMENT WALLET" or none: the
    //           AEPS wallet), mode ("IMPS" | "NEFT" | none: recorded with a bank payout)
    // ok:   {"status":"true","message":"₹<amount> sent to <bank> A/c <number>" | "₹<amount> moved to the main wallet"}
    // fail: {"status":"false","message":"User not found" | "Invalid amount" | "Account is not the linked payout account"
    //        | "Insufficient AEPS wallet balance" | ...}
    // Each payout is recorded as a "PAYOUT" transaction.
    server.route("/aeps/submitPayout", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      BigDecimal sum = amount(arg(f, "amount"));
      if (sum == null) {
        return fail("Invalid amount");
      }
      String type = arg(f, "type");
      String txnId = server.newId("PAY");
      if (type.equals("payoutToWallet")) {
        if (!debit(user, "aeps_bal", sum)) {
          return fail("Insufficient AEPS wallet balance");
        }
        credit(user, "cus_bal", sum);
        server.recordTransaction("PAYOUT", str(user, "cus_id"), sum, "SUCCESS", str(user, "cus_mobile"), txnId,
            "AEPS wallet to main wallet");
        return ok("₹" + money(sum) + " moved to the main wallet");
      }
      if (!type.equals("payoutToBank")) {
        return fail("Unknown payout type " + type);
      }
      JsonObject account = user.getAsJsonObject("payout_account");
      if (account == null || !str(account, "aeps_AccountNumber").equals(arg(f, "account_number"))) {
        return fail("Account is not the linked payout account");
      }
      BigDecimal charge = charge(server, sum);
      if (charge == null) {
        return fail("No charge slab for ₹" + money(sum));
      }
      boolean main = "MAIN WALLET".equals(arg(f, "wallet"));
      if (!debit(user, main ? "cus_bal" : "aeps_bal", sum.add(charge))) {
        return fail(main ? "Insufficient main wallet balance" : "Insufficient AEPS wallet balance");
      }
      String mode = arg(f, "mode");
      server.recordTransaction("PAYOUT", str(user, "cus_id"), sum, "SUCCESS", arg(f, "account_number"), txnId,
          "Settlement to " + str(account, "bankName") + (mode.isEmpty() ? "" : " by " + mode) + ", charge " + money(charge));
      return ok("₹" + money(sum) + " sent to " + str(account, "bankName") + " A/c " + arg(f, "account_number"));
    });
  }

  /** The seed account of this Aadhaar number at the bank with this IIN, or null. */
  private static JsonObject account(BackendServer server, String aadhaar, String iin) {
    for (JsonElement e : server.section("aeps").getAsJsonArray("accounts")) {
      JsonObject a = e.getAsJsonObject();
      if (str(a, "aadhaar").equals(aadhaar) && str(a, "iinno").equals(iin)) {
        return a;
      }
    }
    return null;
  }

  /** The charge of the slab the amount falls in (0 for 0), or null when none does. */
  private static BigDecimal charge(BackendServer server, BigDecimal sum) {
    if (sum.signum() == 0) {
      return BigDecimal.ZERO;
    }
    for (JsonElement e : server.section("aeps").getAsJsonArray("charge_slabs")) {
      JsonObject slab = e.getAsJsonObject();
      if (sum.compareTo(slab.get("from").getAsBigDecimal()) >= 0 && sum.compareTo(slab.get("to").getAsBigDecimal()) <= 0) {
        return slab.get("charge").getAsBigDecimal();
      }
    }
    return null;
  }

  /** {"status":"true"|"false","result":text}: the form /aeps/getCharge answers in. */
  private static JsonObject result(boolean success, String text) {
    JsonObject o = new JsonObject();
    o.addProperty("status", success ? "true" : "false");
    o.addProperty("result", text);
    return o;
  }
}
