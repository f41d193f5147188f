// Part of the stand-in for the app's backend server (not the real server).
// Serves transaction history (the list of recorded transactions and a transaction's detail), the booking of
// the offer shown in the home screen's notification, and the scan-and-pay (QR) report from the seed's "scanpay".
package stub.backend;

import static stub.backend.BackendServer.arg;
import static stub.backend.BackendServer.fail;
import static stub.backend.BackendServer.ok;
import static stub.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.List;

final class HistoryEndpoints {
  private HistoryEndpoints() {
  }

  static void register(BackendServer server) {
    // /appapi/getcommonhistory  fields: cus_id
    // The user's recorded transactions (recharges, bill payments, transfers, AEPS), newest first.
    // ok:   {"status":"true","message":"Transaction history","result":[{"his_id","his_amount","his_type",
    //        "his_narration","his_cus_id","his_utr","his_txnid","his_date","his_accno","his_status"}, ...]}
    // fail: {"status":"false","message":"User not found"}
    server.route("/appapi/getcommonhistory", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      JsonArray result = new JsonArray();
      List<JsonObject> transactions = server.transactionsOf(str(user, "cus_id"));
      for (JsonObject t : transactions) {
        JsonObject h = new JsonObject();
        h.addProperty("his_id", String.valueOf(transactions.size() - result.size()));
        h.addProperty("his_amount", str(t, "amount"));
        h.addProperty("his_type", typeLabel(str(t, "type")));
        h.addProperty("his_narration", str(t, "narration").isEmpty()
            ? typeLabel(str(t, "type")) + " " + str(t, "number") : str(t, "narration"));
        h.addProperty("his_cus_id", str(t, "cus_id"));
        h.addProperty("his_utr", str(t, "utr"));
        h.addProperty("his_txnid", str(t, "txn_id"));
        h.addProperty("his_date", str(t, "date"));
        h.addProperty("his_accno", str(t, "number"));
        h.addProperty("his_status", str(t, "status"));
        result.add(h);
      }
      JsonObject reply = ok("Transaction history");
      reply.add("result", result);
      return reply;
    });

    // /appapi/gethistorydata  fields: his_txnid, his_type (the label getcommonhistory gave, any case)
    // ok:   {"status":"true","message":"Transaction detail","result":[{"trans_id","imps_ref_no","mobile_no","amount"}]}
    //       imps_ref_no is the transaction's "utr" when its endpoint recorded one, else its txn_id; mobile_no is
    //       its "mobile" when recorded, else its number.
    // fail: {"status":"false","message":"Transaction not found"}
    server.route("/appapi/gethistorydata", f -> {
      for (JsonElement e : server.state().getAsJsonArray("transactions")) {
        JsonObject t = e.getAsJsonObject();
        if (str(t, "txn_id").equals(arg(f, "his_txnid")) && typeLabel(str(t, "type")).equalsIgnoreCase(arg(f, "his_type"))) {
          JsonObject d = new JsonObject();
          d.addProperty("trans_id", str(t, "txn_id"));
          d.addProperty("imps_ref_no", str(t, "utr").isEmpty() ? str(t, "txn_id") : str(t, "utr"));
          d.addProperty("mobile_no", str(t, "mobile").isEmpty() ? str(t, "number") : str(t, "mobile"));
          d.addProperty("amount", str(t, "amount"));
          JsonObject reply = ok("Transaction detail");
          reply.add("result", BackendServer.arrayOf(d));
          return reply;
        }
      }
      return fail("Transaction not found");
    });

    // /appapi/bookNotificationOrder  fields: notification_image, notification, cus_id, name, mobile, email, address, pincode
    // The order is kept in the state list "bookings" (made on the first booking) with a new "booking_id".
    // ok:   {"status":"true","message":m,"result":m}, m = "Booking BK... received. We will call you on <mobile>"
    // fail: {"status":"false","message":m,"result":m}, m = "User not found" | "Invalid Name" | "Invalid Mobile" | ...
    server.route("/appapi/bookNotificationOrder", f -> {
      String problem = server.user(arg(f, "cus_id")) == null ? "User not found"
          : arg(f, "name").isEmpty() ? "Invalid Name"
          : !arg(f, "email").contains("@") ? "Invalid Email"
          : !arg(f, "mobile").matches("[6-9]\\d{9}") ? "Invalid Mobile"
          : arg(f, "address").isEmpty() ? "Invalid Address"
          : !arg(f, "pincode").matches("\\d{6}") ? "Invalid Pincode" : null;
      if (problem != null) {
        JsonObject reply = fail(problem);
        reply.addProperty("result", problem);
        return reply;
      }
      JsonObject booking = new JsonObject();
      booking.addProperty("booking_id", server.newId("BK"));
      for (String key : new String[] {"cus_id", "notification_image", "notification", "name", "mobile", "email", "address", "pincode"}) {
        booking.addProperty(key, arg(f, key));
      }
      booking.addProperty("date", BackendServer.now());
      if (!server.state().has("bookings")) {
        server.state().add("bookings", new JsonArray());
      }
      server.state().getAsJsonArray("bookings").add(booking);
      String message = "Booking " + str(booking, "booking_id") + " received. We will call you on " + arg(f, "mobile");
      JsonObject reply = ok(message);
      reply.addProperty("result", message);
      return reply;
    });

    // /Scanpay/upireport  fields: cus_id, fromdate, todate (yyyy-MM-dd)
    // The user's scan-and-pay records (seed "scanpay") whose day lies in [fromdate, todate], oldest first.
    // ok:   {"status":"true","message":[{"trnxid","name","amount","status","date"}, ...]}   (may be empty)
    // fail: {"status":"false","message":"User not found" | "Invalid date"}
    server.route("/Scanpay/upireport", f -> {
      JsonObject user = server.user(arg(f, "cus_id"));
      if (user == null) {
        return fail("User not found");
      }
      LocalDate from;
      LocalDate to;
      try {
        from = LocalDate.parse(arg(f, "fromdate"));
        to = LocalDate.parse(arg(f, "todate"));
      } catch (DateTimeParseException e) {
        return fail("Invalid date");
      }
      if (to.isBefore(from)) {
        return fail("Invalid date");
      }
      JsonArray records = new JsonArray();
      for (JsonElement e : server.state().getAsJsonArray("scanpay")) {
        JsonObject r = e.getAsJsonObject();
        LocalDate day = LocalDate.parse(str(r, "date").substring(0, 10));
        if (str(r, "cus_id").equals(str(user, "cus_id")) && !day.isBefore(from) && !day.isAfter(to)) {
          JsonObject out = r.deepCopy();
          out.remove("cus_id");
          records.add(out);
        }
      }
      JsonObject reply = ok();
      reply.add("message", records);
      return reply;
    });
  }

  /** The his_type the app shows for a recorded transaction type; HistorySingleActivity details "Express DMT". */
  static String typeLabel(String type) {
    switch (type) {
      case "RECHARGE":
        return "Recharge";
      case "BBPS":
        return "Bill Payment";
      case "DMT":
        return "Express DMT";
      default:
        return type;
    }
  }
}
