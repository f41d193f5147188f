/*
 * Confirms a DTH recharge with a PIN and then submits it. On start it loads the saved user from
 * preferences, reads the operator, number and amount from the intent, and fires a wallet-balance
 * request and a duplicate-recharge check. Each network request is an AppApiCalls object tagged
 * with a flag string, and its reply comes back through onAPICallCompleteListner, which branches on
 * that flag. Completing the OTP view sends a PIN check, and only a reply whose status contains
 * "true" starts the recharge. The recharge reply leads through a dialog to the recharge reports
 * screen.
 */
package com.calderia.mfplPay.recharge_services.dth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.calderia.mfplPay.R
import com.calderia.mfplPay.databinding.ActivityDthConfirmPinBinding
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.reports.recharge_reports.AllRechargeReportsActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.toast
import com.google.gson.Gson
import com.otpview.OTPListener
import org.json.JSONException
import org.json.JSONObject

class DthConfirmPinActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {
    private lateinit var binding: ActivityDthConfirmPinBinding

    var OPERATOR_CODE: String = ""
    var OPERATOR_NAME: String = ""
    var DTH_NUMBER: String = ""
    var AMOUNT: String = ""
    /**
     * Set in initView before any request is made, and read by the PIN and recharge callbacks, so
     * it must not be touched earlier.
     */
    lateinit var userModel: UserModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDthConfirmPinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val gson = Gson()
        val json = AppPrefs.getStringPref("userModel", this)
        // Expects a JSON user object stored earlier under the "userModel" preference key.
        userModel = gson.fromJson(json, UserModel::class.java)
        getBalanceApi(userModel.cus_mobile)
        // A missing extra gives null, and toString() on null yields the text "null", so these
        // fields are never Kotlin null.
        OPERATOR_CODE = intent.getStringExtra("OPERATOR_CODE").toString()
        OPERATOR_NAME = intent.getStringExtra("OPERATOR_NAME").toString()
        DTH_NUMBER = intent.getStringExtra("DTH_NUMBER").toString()
        AMOUNT = intent.getStringExtra("AMOUNT").toString()
        // The recharge request later reads the amount back from this TextView, not from AMOUNT, so
        // whatever is shown here is what gets sent.
        binding.include.tvSendingVal.text = AMOUNT
        binding.include.tvToVal.text = OPERATOR_NAME
        setListener()
        // Despite the name, this runs only the duplicate check; the real recharge waits for a
        // verified PIN.
        callRecharge()
    }

    private fun getBalanceApi(cus_mobile: String) {
        binding.include.progressBar.visibility = View.VISIBLE
        // Without a network, only a toast is shown and no request is made, so no callback follows
        // for this flag.
        if (AppCommonMethods(this@DthConfirmPinActivity).isNetworkAvailable) {
            // The flag passed here is the key the callback matches on; it must equal the string
            // compared in onAPICallCompleteListner.
            val mAPIcall = AppApiCalls(
                this@DthConfirmPinActivity,
                "BALANCE_API", this
            )
            mAPIcall.getBalance(cus_mobile)
        } else {
            this@DthConfirmPinActivity.toast(
                getString(R.string.error_internet)
            )
        }
    }

    private fun callRecharge() {
        checkIfSameRecharge(userModel.cus_id, DTH_NUMBER, AMOUNT, OPERATOR_CODE)
    }

    private fun checkIfSameRecharge(
        cus_id: String,
        rec_mobile: String,
        amount: String,
        operator: String
    ) {
        binding.include.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(this@DthConfirmPinActivity).isNetworkAvailable) {
            val mAPIcall = AppApiCalls(
                this@DthConfirmPinActivity,
                "CHECK_SAME_RECHARGE_API", this
            )
            // The reply can only show a warning dialog; PIN entry stays enabled either way, so a
            // flagged duplicate does not block the recharge.
            mAPIcall.checkIfSameRecharge(cus_id, rec_mobile, amount, operator)
        } else {
            this@DthConfirmPinActivity.toast(
                getString(R.string.error_internet)
            )
        }
    }

    private fun setListener() {
        binding.include.otpView.requestFocusOTP()
        binding.include.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {}
            override fun onOTPComplete(otp: String) {
                // fired when user has entered the OTP fully.
                Log.e("OTP_COMPLETED", "onOTPComplete")
                // Reads the PIN back from the view rather than using the callback's otp argument.
                verifyPin(userModel.cus_mobile, binding.include.otpView.otp.toString())
            }
        })
        // Asks for the soft keyboard so the PIN can be typed right away.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    }

    @Throws(JSONException::class)
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == "BALANCE_API") {
            binding.include.progressBar.visibility = View.GONE
            Log.e("BALANCE_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val messageCode = jsonObject.getString("message")
            Log.e("status", status)
            Log.e("message", messageCode)
            if (status.contains("true")) {
                val amount = jsonObject.getString("walletBalance")
                // For example, a walletBalance of "250.00" is shown as the Rupee string resource,
                // a space, then 250.00.
                binding.include.tvMainWalletVAl.text = getString(R.string.Rupee) + " " + amount
            } else {
                binding.include.progressBar.visibility = View.GONE
                // An expired session is detected only by an exact match of the whole message with
                // the string resource; any other failure text is just toasted.
                if (messageCode == getString(R.string.error_expired_token)) {
                    AppCommonMethods.logoutOnExpiredDialog(this@DthConfirmPinActivity)
                } else {
                    this@DthConfirmPinActivity.toast(messageCode.trim())
                }
            }
        }
        if (flag == "CHECK_SAME_RECHARGE_API") {
            Log.e("CHECK_SAME_RECHARGE_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("message")
            Log.e("status", status)
            if (status.contains("true")) {
                binding.include.progressBar.visibility = View.GONE
            } else {
                binding.include.progressBar.visibility = View.GONE
                showMessageDialog(getString(R.string.error_attention), message)
            }
        }
        // Both branches read result.mess and show the same dialog, so success and failure differ
        // only in the server's message text; a reply without a "result" object throws.
        if (flag == "RECHARGE_API") {
            Log.e("RECHARGE_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                binding.include.progressBar.visibility = View.GONE
                val resultObject = jsonObject.getJSONObject("result")
                val message = resultObject.getString("mess")
                showSuccessOrFailedDialog(getString(R.string.status), message)
            } else {
                val resultObject = jsonObject.getJSONObject("result")
                val message = resultObject.getString("mess")
                binding.include.progressBar.visibility = View.GONE
                showSuccessOrFailedDialog(getString(R.string.status), message)
            }
        }
        // This spelling must stay identical to the flag used in verifyPin.
        if (flag == "VERFY_PIN_API") {
            Log.e("VERFY_PIN_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("message")
            Log.e("status", status)
            if (status.contains("true")) {
                binding.include.progressBar.visibility = View.GONE
                // This is the only place the recharge is started, so it never runs without a
                // positive PIN reply.
                rechargeApi(
                    userModel.cus_id,
                    DTH_NUMBER,
                    binding.include.tvSendingVal.text.toString(),
                    OPERATOR_CODE,
                    userModel.cus_type
                )
                Log.e(
                    "DTH_RECHARGE",
                    "cusId:" + userModel.cus_id + " num:" + DTH_NUMBER + " amount:" + binding.include.tvSendingVal.text + "op_id:" + OPERATOR_CODE + " cusType:" + userModel.cus_type
                )
            } else {
                binding.include.progressBar.visibility = View.GONE
                showMessageDialog(getString(R.string.error_attention), message)
            }
        }
    }

    /**
     * The dialog cannot be cancelled; OK opens the reports screen and finishes this activity, so
     * Back cannot return to the PIN entry for a second submit.
     */
    private fun showSuccessOrFailedDialog(title: String, message: String) {
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("" + title)
        builder1.setMessage("" + message)
        builder1.setCancelable(false)
        builder1.setPositiveButton(
            "OK"
        ) { dialog, id ->
            val intent =
                Intent(this@DthConfirmPinActivity, AllRechargeReportsActivity::class.java)
            startActivity(intent)
            finish()
            dialog.dismiss()
        }
        val alert11 = builder1.create()
        alert11.show()
    }

    /**
     * Informational only: OK just closes the dialog and leaves the user on this screen.
     */
    private fun showMessageDialog(title: String, message: String) {
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("" + title)
        builder1.setMessage("" + message)
        builder1.setCancelable(false)
        builder1.setPositiveButton(
            "OK"
        ) { dialog, id ->
            dialog.dismiss()
        }
        val alert11 = builder1.create()
        alert11.show()
    }

    /**
     * Triggered from the OTP listener each time the PIN view reports a complete entry.
     */
    private fun verifyPin(cus_mobile: String, pin: String) {
        binding.include.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(this@DthConfirmPinActivity).isNetworkAvailable) {
            val mAPIcall = AppApiCalls(
                this@DthConfirmPinActivity,
                "VERFY_PIN_API", this
            )
            mAPIcall.verifyPin(cus_mobile, pin)
        } else {
            this@DthConfirmPinActivity.toast(
                getString(R.string.error_internet)
            )
        }
    }

    private fun rechargeApi(
        cus_id: String, rec_mobile: String,
        amount: String, operator: String, cus_type: String
    ) {
        // Reached only after PIN verification; cus_type comes from the stored user model.
        binding.include.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(this@DthConfirmPinActivity).isNetworkAvailable) {
            val mAPIcall = AppApiCalls(
                this@DthConfirmPinActivity,
                "RECHARGE_API", this
            )
            mAPIcall.rechargeApi(cus_id, rec_mobile, amount, operator, cus_type)
        } else {
            this@DthConfirmPinActivity.toast(
                getString(R.string.error_internet)
            )
        }
    }

}
