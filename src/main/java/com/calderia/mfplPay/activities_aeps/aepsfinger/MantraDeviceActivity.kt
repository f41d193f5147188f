/*
 * Runs one AEPS transaction from a fingerprint. onCreate reads the extras and picks the capture
 * device from them or from the saved choice; on a fresh start it asks for a capture at once, and
 * the Capture button asks again. onActivityResult checks the returned PID block and, when a
 * network is available, sends it through AppApiCalls with this activity as listener.
 * onAPICallCompleteListner builds the receipt from the reply plus the original extras, opens the
 * receipt screen and closes this one. extras and device are set in onCreate and read by each later
 * step.
 */
package com.calderia.mfplPay.activities_aeps.aepsfinger

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calderia.mfplPay.R
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.RechargeSuceessNewActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import org.json.JSONObject

/**
 * AEPS cash withdrawal, mini statement and balance enquiry with the extras a tab gives: asks the fingerprint
 * device's RD service for a capture (UIDAI RD-service Intent), sends the captured PID data with the transaction
 * and shows the reply on RechargeSuceessNewActivity.
 */
open class MantraDeviceActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {
    /**
     * Tag given to AppApiCalls and matched in the reply callback; replies under any other tag are
     * ignored.
     */
    private val AEPS_TRANSACTION = "AEPS_TRANSACTION"
    private val RD_CAPTURE = 1001
    private lateinit var extras: Bundle
    private lateinit var device: String
    private lateinit var progressBar: ProgressBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mantra_device)
        // Without extras an empty Bundle is used, so each lookup yields null and extra() gives an
        // empty string.
        extras = intent.extras ?: Bundle()
        // Withdraw gives "selectedDevice", Aadhaar Pay "selected_device", the others only the saved choice.
        device = extras.getString("selectedDevice") ?: extras.getString("selected_device")
            ?: getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getString("selectedDevice", "") ?: ""
        progressBar = findViewById(R.id.progress_bar)
        findViewById<TextView>(R.id.tvDetails).text = device + "\n" + extras.getString("bankName") +
            "\nAadhaar: " + extras.getString("aadhar_no") + "\nAmount: ₹" + extras.getString("sendAmount")
        findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btnCapture).setOnClickListener { capture() }
        // A null savedInstanceState means a fresh start; after recreation, for example on
        // rotation, no second capture is requested.
        if (savedInstanceState == null) {
            capture()
        }
    }

    private fun capture() {
        val intent = Intent(CAPTURE)
        // Only these two names get a fixed package. Any other device name leaves the intent
        // implicit, so any installed app that handles the capture action may answer.
        when (device) {
            "Mantra MFS100" -> intent.setPackage("com.mantra.rdservice")
            "Morpho" -> intent.setPackage("com.scl.rdservice")
        }
        intent.putExtra("PID_OPTIONS", PID_OPTIONS)
        // If no app handles the intent, startActivityForResult throws ActivityNotFoundException
        // and only a toast is shown.
        try {
            startActivityForResult(intent, RD_CAPTURE)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "RD service of $device is not installed", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != RD_CAPTURE) return
        val pidData = data?.getStringExtra("PID_DATA")
        // errCode is read from the PID XML with a regex: errCode="0" gives "0", and a block
        // without that attribute gives null.
        val errCode = pidData?.let { Regex("errCode=\"([^\"]*)\"").find(it)?.groupValues?.get(1) }
        // The checks run in order: a cancel or missing data first, then any errCode other than "0"
        // (null included), then the network. Only a capture that passes all three is sent.
        if (resultCode != RESULT_OK || pidData == null) {
            Toast.makeText(this, "Fingerprint capture cancelled", Toast.LENGTH_SHORT).show()
        } else if (errCode != "0") {
            val errInfo = Regex("errInfo=\"([^\"]*)\"").find(pidData)?.groupValues?.get(1)
            Toast.makeText(this, errInfo ?: "Fingerprint capture failed", Toast.LENGTH_SHORT).show()
        } else if (AppCommonMethods(this).isNetworkAvailable()) {
            progressBar.visibility = View.VISIBLE
            // Missing extras go out as empty strings, and latitude and longitude fall back to the
            // stored prefs.
            AppApiCalls(this, AEPS_TRANSACTION, this).aepsTransaction(
                extra("cus_id"), extra("aadhar_no"), extra("mobile_no"), extra("nationalBankIdenticationNumber"),
                extra("bankName"), extra("transactionType"), extra("sendAmount"), extra("servicetype"),
                location("latitude"), location("longitude"), device, pidData)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    private fun extra(key: String): String = extras.getString(key) ?: ""

    /** Withdraw gives no location: the one the home screen stored stands in. */
    private fun location(key: String): String = extras.getString(key) ?: AppPrefs.getStringPref(key, this)

    /**
     * Success and failure both go to the receipt: "message" is what it shows, "data" (when there) fills its
     * fields, and a mini statement's lines follow the message.
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == AEPS_TRANSACTION) {
            progressBar.visibility = View.GONE
            // A missing "data" object becomes an empty one, so optString gives "" for every
            // receipt key and the statement loop runs zero times.
            val jsonObject = JSONObject(result)
            val data = jsonObject.optJSONObject("data") ?: JSONObject()
            var message = jsonObject.getString("message")
            val statement = data.optJSONArray("miniStatement")
            // Each entry adds one line under the server's message: date, txnType, ₹amount and
            // narration, two spaces apart.
            for (i in 0 until (statement?.length() ?: 0)) {
                val line = statement!!.getJSONObject(i)
                message += "\n" + line.getString("date") + "  " + line.getString("txnType") + "  ₹" +
                    line.getString("amount") + "  " + line.getString("narration")
            }
            val bundle = Bundle()
            // Only cashwithdrawal is labelled AEPS_WITHDRAW; every other transactionType goes out
            // as AEPS_BE.
            bundle.putString("TYPE", if (extra("transactionType") == "cashwithdrawal") "AEPS_WITHDRAW" else "AEPS_BE")
            bundle.putString("aepsmessage", message)
            // Any status text containing "true" counts as SUCCESS; anything else is FAILED.
            bundle.putString("transactionStatus", if (jsonObject.getString("status").contains("true")) "SUCCESS" else "FAILED")
            for (key in RECEIPT_KEYS) {
                bundle.putString(key, data.optString(key))
            }
            for (key in listOf("aadhar_no", "bankName", "cus_id", "nationalBankIdenticationNumber")) {
                bundle.putString(key, extra(key))
            }
            bundle.putString("latitude", location("latitude"))
            bundle.putString("longitude", location("longitude"))
            bundle.putString("device_type", device)
            startActivity(Intent(this, RechargeSuceessNewActivity::class.java).putExtras(bundle))
            finish()
        }
    }

    companion object {
        const val CAPTURE = "in.gov.uidai.rdservice.fp.CAPTURE"

        /** One fingerprint, PID block version 2.0, XML format, production environment. */
        const val PID_OPTIONS = "<PidOptions ver=\"1.0\"><Opts fCount=\"1\" fType=\"2\" iCount=\"0\" pCount=\"0\" " +
            "format=\"0\" pidVer=\"2.0\" timeout=\"10000\" posh=\"UNKNOWN\" env=\"P\"/><CustOpts/></PidOptions>"

        /**
         * Reply fields copied into the receipt under the same names.
         */
        private val RECEIPT_KEYS = listOf("terminalId", "requestTransactionTime", "transactionAmount", "balanceAmount",
            "bankRRN", "transactionType", "fpTransactionId", "merchantTransactionId", "outletname", "outletmobile", "url")
    }
}
