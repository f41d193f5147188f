/*
 * Wraps server endpoints as short methods that name their form fields and hand them to post. post
 * encodes the fields, sends them on a shared background pool and posts the reply text back to the
 * main thread. The flag is fixed per instance and is the only thing the single callback receives
 * to tell replies apart, so a screen that sends several kinds of request creates one instance per
 * kind, as PayRechargeActivity does through its call helper. A network or HTTP failure reaches the
 * listener the same way as a reply: a small JSON object with status "false" and a message, so
 * screens parse every reply alike.
 */
package com.calderia.mfplPay.network_calls

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.Executors

/**
 * One request to the server: each method posts its arguments as form fields to its AppApiUrl endpoint
 * off the main thread and hands the raw reply to [listener] on the main thread, with the [flag] this
 * call was made with.
 */
class AppApiCalls(
    private val context: Context,
    private val flag: String,
    private val listener: OnAPICallCompleteListener
) {
    /**
     * Implemented by screens. It is called once per post, on the main thread, with item always
     * null, this instance's flag, and either the server's body or the failure JSON.
     */
    interface OnAPICallCompleteListener {
        fun onAPICallCompleteListner(item: Any?, flag: String?, result: String)
    }

    /**
     * Builds the body on the caller's thread, then does all network work on EXECUTOR so the main
     * thread never blocks. Fields keep the order they are given in, and their names are written
     * without encoding.
     */
    private fun post(url: String, vararg fields: Pair<String, String?>) {
        // Values are URL-encoded as UTF-8, and a null value is sent as an empty field. For
        // example, "mobile" to "98 76" and "otp" to null give mobile=98+76&otp=. With no fields
        // the body is empty.
        val body = fields.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v ?: "", "UTF-8") }
        EXECUTOR.execute {
            val result = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                // A connect taking over 15 s or a read taking over 30 s throws a timeout, which
                // the catch turns into the failure JSON.
                connection.connectTimeout = 15000
                connection.readTimeout = 30000
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // Writing to outputStream sends the request; use closes the stream even if the
                // write throws.
                connection.outputStream.use { it.write(body.toByteArray()) }
                // Codes of 400 and above carry their body on errorStream, so the server's error
                // text still reaches the listener. If that stream is null, the read throws and the
                // catch reports it instead.
                val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
                stream.bufferedReader().use { it.readText() }
            } catch (e: Exception) {
                // Logs the flag with the URL so a failed request can be matched to the screen that
                // sent it.
                Log.e("AppApiCalls", "$flag $url", e)
                // Mirrors the server's own status and message fields, so a screen that checks
                // status for "true" and toasts message handles a network failure without a
                // separate path.
                JSONObject().put("status", "false").put("message", e.message ?: e.toString()).toString()
            }
            // Delivered through the main looper's handler, so listeners may update views directly.
            MAIN.post { listener.onAPICallCompleteListner(null, flag, result) }
        }
    }

    fun login(mobile: String, password: String, deviceId: String, deviceName: String, otp: String) =
        post(AppApiUrl.LOGIN_BY_PASSWORD, "mobile" to mobile, "password" to password, "deviceId" to deviceId,
            "deviceName" to deviceName, "otp" to otp)

    /**
     * latitude and longitude may be null: when they are, they are sent as empty fields rather than
     * left out.
     */
    fun checkSimNumber(mobile: String, deviceId: String, deviceName: String, latitude: String?, longitude: String?) =
        post(AppApiUrl.CHECK_SIM_NUMBER, "mobile" to mobile, "deviceId" to deviceId, "deviceName" to deviceName,
            "latitude" to latitude, "longitude" to longitude)

    fun gethistorydata(his_txnid: String, his_type: String) =
        post(AppApiUrl.GET_HISTORY_DATA, "his_txnid" to his_txnid, "his_type" to his_type)

    fun checkOperatorApi(rec_mobile: String) = post(AppApiUrl.RECHARGES, "rec_mobile" to rec_mobile)

    fun contactUsApi(cus_id: String, deviceId: String, deviceName: String, pin: String, pass: String, cus_mobile: String, cus_type: String) =
        post(AppApiUrl.GET_SUPPORT, "cus_id" to cus_id, "deviceId" to deviceId, "deviceName" to deviceName,
            "pin" to pin, "pass" to pass, "cus_mobile" to cus_mobile, "cus_type" to cus_type)

    fun bookNotificationOrder(notification_image: String, notification: String, cus_id: String, name: String,
                              mobile: String, email: String, address: String, pincode: String) =
        post(AppApiUrl.BOOK_ORDER_API, "notification_image" to notification_image, "notification" to notification,
            "cus_id" to cus_id, "name" to name, "mobile" to mobile, "email" to email, "address" to address,
            "pincode" to pincode)

    fun getAepsBalance(cus_id: String) = post(AppApiUrl.GET_AEPS_BALANCE, "cus_id" to cus_id)

    /**
     * PayRechargeActivity reads walletBalance from this reply under the flag BALANCE_API.
     */
    fun getBalance(cus_mobile: String) = post(AppApiUrl.GET_BALANCE, "cus_mobile" to cus_mobile)

    fun dashboard(cus_id: String) = post(AppApiUrl.GET_DASHBOARD, "cus_id" to cus_id)

    fun getProfile(cus_mobile: String) = post(AppApiUrl.GET_PROFILE, "cus_mobile" to cus_mobile)

    fun userLogout(cus_id: String, deviceId: String, deviceName: String, pin: String, pass: String, cus_mobile: String, cus_type: String) =
        post(AppApiUrl.LOGOUT_USER, "cus_id" to cus_id, "deviceId" to deviceId, "deviceName" to deviceName,
            "pin" to pin, "pass" to pass, "cus_mobile" to cus_mobile, "cus_type" to cus_type)

    fun getservicestatus(service: String) = post(AppApiUrl.SERVICE_STATE, "service" to service)

    fun microAtmLogin(cus_id: String) = post(AppApiUrl.MICRO_ATM_LOGIN, "cus_id" to cus_id)

    fun ekoCms(cus_id: String, latitude: String, longitude: String) =
        post(AppApiUrl.EKO_CMS, "cus_id" to cus_id, "latitude" to latitude, "longitude" to longitude)

    fun getaepsf(cus_id: String) = post(AppApiUrl.AEPSF, "cus_id" to cus_id)

    fun getapf(cus_id: String) = post(AppApiUrl.APF, "cus_id" to cus_id)

    fun aepsPayountAccountDetails(cus_id: String) = post(AppApiUrl.GET_PAYOUT_DETAILS, "cus_id" to cus_id)

    fun getAepsCharge(cus_id: String, amount: String) =
        post(AppApiUrl.GET_AEPS_CHARGE, "cus_id" to cus_id, "amount" to amount)

    fun aepsPayout(cus_id: String, bank_name: String, account_number: String, ifsc_code: String,
                   account_holder_name: String, amount: String, charge: String, type: String, wallet: String, mode: String) =
        post(AppApiUrl.AEPS_PAYOUT, "cus_id" to cus_id, "bank_name" to bank_name, "account_number" to account_number,
            "ifsc_code" to ifsc_code, "account_holder_name" to account_holder_name, "amount" to amount,
            "charge" to charge, "type" to type, "wallet" to wallet, "mode" to mode)

    /**
     * Takes no fields, so the POST body is empty. The same holds for stateListBbps and
     * bankListDmt.
     */
    fun bankListAeps() = post(AppApiUrl.AEPS_BANK_LIST)

    fun stateListBbps() = post(AppApiUrl.BBPS_STATE_LIST)

    fun bbpsGetParams(opid: String) = post(AppApiUrl.BBPS_GET_PARAMS, "opid" to opid)

    fun oplist(opid: String) = post(AppApiUrl.BBPS_OP_LIST, "opid" to opid)

    /**
     * params travels as the JSON array's text inside one form field. For example, [{"a":"1"}] is
     * sent as params=%5B%7B%22a%22%3A%221%22%7D%5D. The array is turned into text at call time, so
     * later changes to it are not sent.
     */
    fun fbill(cus_id: String, mobile: String, sendername: String, operator: String, latitude: String,
              longitude: String, params: JSONArray) =
        post(AppApiUrl.BBPS_FBILL, "cus_id" to cus_id, "mobile" to mobile, "sendername" to sendername,
            "operator" to operator, "latitude" to latitude, "longitude" to longitude, "params" to params.toString())

    fun pbill(cus_id: String, utility: String, mobile: String, sendername: String, operator: String,
              latitude: String, longitude: String, amount: String) =
        post(AppApiUrl.BBPS_PBILL, "cus_id" to cus_id, "utility" to utility, "mobile" to mobile,
            "sendername" to sendername, "operator" to operator, "latitude" to latitude, "longitude" to longitude,
            "amount" to amount)

    /**
     * PayRechargeActivity sends RECHARGE_API only after this reply reports success.
     */
    fun verifyPin(cus_mobile: String, pin: String) =
        post(AppApiUrl.VERIFY_PIN, "cus_mobile" to cus_mobile, "pin" to pin)

    /**
     * Carries the same number, amount and operator as the recharge that may follow, so the server
     * can report a repeat. PayRechargeActivity shows a failing reply's message, but that does not
     * block its PIN step.
     */
    fun checkIfSameRecharge(cus_id: String, rec_mobile: String, amount: String, operator: String) =
        post(AppApiUrl.CHECK_IF_SAME_RECHARGE, "cus_id" to cus_id, "rec_mobile" to rec_mobile, "amount" to amount,
            "operator" to operator)

    fun rechargeApi(cus_id: String, rec_mobile: String, amount: String, operator: String, cus_type: String) =
        post(AppApiUrl.RECHARGE, "cus_id" to cus_id, "rec_mobile" to rec_mobile, "amount" to amount,
            "operator" to operator, "cus_type" to cus_type)

    /**
     * SelectProviderActivity calls this with "dth" and reads the reply's result array into
     * OperatorsModel items.
     */
    fun getOperators(operator_type: String) = post(AppApiUrl.GET_OPERATORS, "operator_type" to operator_type)

    /**
     * Sends the same eight fields as mobileOffers and differs only in the endpoint: R_BROWSE_PLANS
     * instead of BROWSE_PLANS.
     */
    fun rMobileOffers(mobile: String, operator: String, deviceId: String, deviceName: String, pin: String,
                      pass: String, cus_mobile: String, cus_type: String) =
        post(AppApiUrl.R_BROWSE_PLANS, "mobile" to mobile, "operator" to operator, "deviceId" to deviceId,
            "deviceName" to deviceName, "pin" to pin, "pass" to pass, "cus_mobile" to cus_mobile, "cus_type" to cus_type)

    fun mobileOffers(mobile: String, operator: String, deviceId: String, deviceName: String, pin: String,
                     pass: String, cus_mobile: String, cus_type: String) =
        post(AppApiUrl.BROWSE_PLANS, "mobile" to mobile, "operator" to operator, "deviceId" to deviceId,
            "deviceName" to deviceName, "pin" to pin, "pass" to pass, "cus_mobile" to cus_mobile, "cus_type" to cus_type)

    /**
     * Every argument is non-null, so a field here is empty only when the caller passes an empty
     * string.
     */
    fun dmtTransactionApiEko(account_no: String, ifsc: String, pan: String, mobile: String, bene_id: String,
                             trans_type: String, pincode: String, amount: String, cus_id: String,
                             latitude: String, longitude: String) =
        post(AppApiUrl.DMT_MONEY_TRANSFER_PYTM, "account_no" to account_no, "ifsc" to ifsc, "pan" to pan,
            "mobile" to mobile, "bene_id" to bene_id, "trans_type" to trans_type, "pincode" to pincode,
            "amount" to amount, "cus_id" to cus_id, "latitude" to latitude, "longitude" to longitude)

    fun bankListDmt() = post(AppApiUrl.DMT_BANK_LIST)

    fun addBeneficiaryAccount(name: String, bank_code: String, sender_mobile: String, mobile: String, ifsc: String,
                              account_no: String, cus_id: String) =
        post(AppApiUrl.DMT_ADD_BENFICIARY, "name" to name, "bank_code" to bank_code, "sender_mobile" to sender_mobile,
            "mobile" to mobile, "ifsc" to ifsc, "account_no" to account_no, "cus_id" to cus_id)

    fun verifBenefAccount(adhar_number: String, pan_number: String, mobile_number: String, account_number: String,
                          bank_code: String) =
        post(AppApiUrl.VERIFY_BANK, "adhar_number" to adhar_number, "pan_number" to pan_number,
            "mobile_number" to mobile_number, "account_number" to account_number, "bank_code" to bank_code)

    fun checkAccount(name: String, account_no: String, ifsc: String, cus_id: String) =
        post(AppApiUrl.CHECK_ACCOUNT, "name" to name, "account_no" to account_no, "ifsc" to ifsc, "cus_id" to cus_id)

    fun loginDmt(mobile: String, deviceId: String, deviceName: String, cus_id: String) =
        post(AppApiUrl.DMT_LOGIN, "mobile" to mobile, "deviceId" to deviceId, "deviceName" to deviceName,
            "cus_id" to cus_id)

    fun verifySenderOtp(mobile: String, reference_no: String, otp: String, cus_id: String) =
        post(AppApiUrl.DMT_SENDOTP, "mobile" to mobile, "reference_no" to reference_no, "otp" to otp, "cus_id" to cus_id)

    fun sqrHistory(cus_id: String, fromdate: String, todate: String) =
        post(AppApiUrl.SREPORT, "cus_id" to cus_id, "fromdate" to fromdate, "todate" to todate)

    fun getCommonHistory(cus_id: String) = post(AppApiUrl.GET_COMMON_HISTORY, "cus_id" to cus_id)

    /**
     * Whatever text pid_data holds is percent-encoded like the rest, so characters such as &, =
     * and + in it cannot split or alter other fields.
     */
    fun aepsTransaction(cus_id: String, aadhar_no: String, mobile_no: String, nationalBankIdenticationNumber: String,
                        bankName: String, transactionType: String, amount: String, servicetype: String,
                        latitude: String, longitude: String, device_type: String, pid_data: String) =
        post(AppApiUrl.AEPS_TRANSACTION, "cus_id" to cus_id, "aadhar_no" to aadhar_no, "mobile_no" to mobile_no,
            "nationalBankIdenticationNumber" to nationalBankIdenticationNumber, "bankName" to bankName,
            "transactionType" to transactionType, "amount" to amount, "servicetype" to servicetype,
            "latitude" to latitude, "longitude" to longitude, "device_type" to device_type, "pid_data" to pid_data)

    fun registerDmtUser(name: String, mobile: String, cus_id: String) =
        post(AppApiUrl.DMT_REGISTER, "name" to name, "mobile" to mobile, "cus_id" to cus_id)

    fun benificiaryListDmt(mobile: String, cus_id: String) =
        post(AppApiUrl.DMT_VIEW_BENIFICIARY_PAYTM, "mobile" to mobile, "cus_id" to cus_id)

    fun dmtHistory(cus_id: String) = post(AppApiUrl.DMT_HISTORY, "cus_id" to cus_id)

    /**
     * Shared by every instance, so all AppApiCalls objects reuse one pool and one handler.
     */
    companion object {
        // A cached pool starts a thread for each concurrent request and reuses idle ones.
        // Simultaneous calls, such as the two PayRechargeActivity sends on start, therefore run in
        // parallel and may reply in either order.
        private val EXECUTOR = Executors.newCachedThreadPool()
        // Bound to the main looper, which lasts for the whole process, so the handler can be
        // created once when the class loads.
        private val MAIN = Handler(Looper.getMainLooper())
    }
}
