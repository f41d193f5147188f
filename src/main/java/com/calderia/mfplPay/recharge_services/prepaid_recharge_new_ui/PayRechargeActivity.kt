/*
 * Takes the plan and recipient from two places: the amount and description from the intent, and
 * the number, operator code, operator name and image from SelectRechargePlanActivity's companion
 * values, which must already be set. All replies come to one listener and are told apart by flag.
 * The balance request and the repeat check go out together at start. The PIN chain runs
 * VERFY_PIN_API first, then RECHARGE_API only on success. Any reply hides the progress bar.
 */
package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.calderia.mfplPay.R
import com.calderia.mfplPay.databinding.ActivityPayRechargeBinding
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.toast
import com.google.gson.Gson
import com.otpview.OTPListener
import org.json.JSONObject

/**
 * Pays the prepaid plan chosen on SelectRechargePlanActivity: AMOUNT and DESC come as extras, the number and
 * operator from that screen's companion values. Like DthConfirmPinActivity it shows the wallet balance, warns
 * of a repeated recharge, verifies the PIN and then recharges; a success opens RechargeSuceessNewActivity
 * (TYPE MOBILE_RECHARGE), a failure shows the server's message.
 */
class PayRechargeActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {
    private lateinit var binding: ActivityPayRechargeBinding
    lateinit var userModel: UserModel
    /**
     * Trimmed at start and reused by both the repeat check and the recharge, so they send the same
     * value. A missing extra becomes the text "null" through toString.
     */
    var AMOUNT: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayRechargeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stored user is the login reply's result, kept as JSON under userModel. Its cus_id,
        // cus_mobile and cus_type feed every request here.
        userModel = Gson().fromJson(AppPrefs.getStringPref("userModel", this), UserModel::class.java)
        AMOUNT = intent.getStringExtra("AMOUNT").toString().trim()
        binding.tvPlanDesc.text = intent.getStringExtra("DESC")
        binding.include.tvSendingVal.text = getString(R.string.Rupee) + " " + AMOUNT
        binding.include.tvToVal.text = SelectRechargePlanActivity.name + " " + SelectRechargePlanActivity.number +
                " (" + SelectRechargePlanActivity.oprator + ")"
        Glide.with(this).load(SelectRechargePlanActivity.OPERATOR_IMAGE_URL).into(binding.include.ivRecharge)
        // Both requests leave at once on separate instances and may answer in either order. Each
        // reply updates only its own part of the screen.
        call("BALANCE_API") { it.getBalance(userModel.cus_mobile) }
        call("CHECK_SAME_RECHARGE_API") {
            it.checkIfSameRecharge(userModel.cus_id, SelectRechargePlanActivity.number, AMOUNT,
                SelectRechargePlanActivity.operator_code)
        }
        binding.include.otpView.requestFocusOTP()
        binding.include.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {}
            // Completing the PIN sends it for verification; nothing is recharged until that reply
            // reports success.
            override fun onOTPComplete(otp: String) {
                call("VERFY_PIN_API") { it.verifyPin(userModel.cus_mobile, otp) }
            }
        })
    }

    /** Sends one request under [flag] with the progress bar shown, or toasts when there is no network. */
    private fun call(flag: String, request: (AppApiCalls) -> Unit) {
        if (AppCommonMethods(this).isNetworkAvailable) {
            binding.include.progressBar.visibility = View.VISIBLE
            request(AppApiCalls(this, flag, this))
        } else {
            toast(getString(R.string.error_internet))
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        Log.e(flag, result)
        binding.include.progressBar.visibility = View.GONE
        val jsonObject = JSONObject(result)
        // Computed once for every flag, since each reply carries status. The failure JSON from
        // AppApiCalls counts as unsuccessful.
        val success = jsonObject.getString("status").contains("true")
        if (flag == "BALANCE_API") {
            if (success) {
                binding.include.tvMainWalletVAl.text =
                    getString(R.string.Rupee) + " " + jsonObject.getString("walletBalance")
            } else {
                toast(jsonObject.getString("message"))
            }
        } else if (flag == "CHECK_SAME_RECHARGE_API" || flag == "VERFY_PIN_API") {
            // A failed repeat check or failed PIN check shows the same attention dialog with the
            // server's message. A passed repeat check does nothing.
            if (!success) {
                showMessageDialog(getString(R.string.error_attention), jsonObject.getString("message"))
            } else if (flag == "VERFY_PIN_API") {
                call("RECHARGE_API") {
                    it.rechargeApi(userModel.cus_id, SelectRechargePlanActivity.number, AMOUNT,
                        SelectRechargePlanActivity.operator_code, userModel.cus_type)
                }
            }
        } else if (flag == "RECHARGE_API") {
            // The message is taken from result.mess and is shown only when the recharge fails.
            val message = jsonObject.getJSONObject("result").getString("mess")
            if (success) {
                val intent = Intent(this, RechargeSuceessNewActivity::class.java)
                intent.putExtra("TYPE", "MOBILE_RECHARGE")
                intent.putExtra("transactionStatus", "SUCCESS")
                intent.putExtra("UPI_ID", SelectRechargePlanActivity.number)
                intent.putExtra("SENDER_ID", SelectRechargePlanActivity.oprator)
                startActivity(intent)
                // Finishing removes this screen, so pressing back on the success screen does not
                // return to a paid recharge.
                finish()
            } else {
                showMessageDialog(getString(R.string.status), message)
            }
        }
    }

    private fun showMessageDialog(title: String, message: String) {
        // Not cancelable, so the message stays until OK is pressed.
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }
}
