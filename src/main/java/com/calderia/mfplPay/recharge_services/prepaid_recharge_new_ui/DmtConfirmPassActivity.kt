/*
 * Confirms a money transfer by PIN. The screen reads the logged-in user from preferences and the
 * transfer details from the launching intent, shows the wallet balance, and waits for the PIN
 * entry to fill. Every network reply comes back through onAPICallCompleteListner, which branches
 * on the flag string each AppApiCalls was built with. A PIN reply whose status contains "true"
 * sends the transfer request, which is reached only this way. The transfer reply opens a
 * non-cancelable dialog whose buttons move to a receipt or a transaction list and finish this
 * screen.
 */
package com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.calderia.mfplPay.R
import com.calderia.mfplPay.activities_aeps.InvoiceViewActivity
import com.calderia.mfplPay.databinding.ActivityDmtConfirmPassBinding
import com.calderia.mfplPay.dmt.DmtPecieptNewActivity
import com.calderia.mfplPay.dmt.ViewDmtTransactionActivity
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.network_calls.AppApiUrl
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.toast
import com.google.gson.Gson
import com.otpview.OTPListener

import org.json.JSONObject

class DmtConfirmPassActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {

    private lateinit var binding: ActivityDmtConfirmPassBinding
    lateinit var userModel: UserModel
    /**
     * Holds the transactionid from the last successful transfer reply. Both result dialogs pass it
     * as TRANS_ID to the receipt screen.
     */
    var trans = ""
    /**
     * Assigned only in dmtprint; because it is lateinit, reading it before that call throws.
     */
    lateinit var dialog: Dialog
    /**
     * Set in setData from the BENE_ID extra and sent with the transfer request.
     */
    lateinit var BENE_ID:String

    /**
     * Serves both as the flag given to AppApiCalls and as the value the callback compares against,
     * so sharing this field keeps the two matched.
     */
    private var DMT_FUNDTRANSFER_PYTM = "DMT_FUNDTRANSFER_PYTM"
    private var TRANS_TYPE: String = ""
    private var CUS_ID: String = ""
    private var AMOUNT: String = ""
    private var RECIP_MOBILE: String = ""
    private var ACCOUNT: String = ""
    private var IFSC: String = ""
    /**
     * Both coordinates are read as strings from preferences in initView and sent unchanged with
     * the transfer.
     */
    private var LATITUDE: String = ""
    private var LONGITUDE: String = ""
    private var RECIP_ID: String = ""
    private var CUS_MOB: String = ""
    private var NAME: String = ""
    private var BANK_NAME: String = ""
    private val REQUEST_PERMISSIONS_REQUEST_CODE = 34


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDmtConfirmPassBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        val gson = Gson()
        // userModel is filled here before setData, getBalanceApi and the PIN listener read it, so
        // this order of calls matters.
        val userString = AppPrefs.getStringPref("userModel", this)
        userModel = gson.fromJson(userString, UserModel::class.java)
        // If getStringPref returns null, toString yields the text "null", and that text becomes
        // the coordinate.
        LATITUDE = AppPrefs.getStringPref("latitude", this).toString()
        LONGITUDE = AppPrefs.getStringPref("longitude", this).toString()
        setData()
        getBalanceApi(userModel.cus_mobile)
        setListner()
    }

    private fun setData() {
        // A missing extra becomes the string "null" through toString instead of failing. For
        // example, with no AMOUNT extra the amount field shows the currency sign followed by null.
        TRANS_TYPE = intent.getStringExtra("TRANS_TYPE").toString()
        CUS_ID = userModel.cus_id
        AMOUNT = intent.getStringExtra("AMOUNT").toString()
        // RECIP_MOBILE comes from the logged-in user, not the intent, and is what tvToVal
        // displays. CUS_MOB from the intent is only logged here.
        RECIP_MOBILE = userModel.cus_mobile
        ACCOUNT = intent.getStringExtra("ACCOUNT").toString()
        IFSC = intent.getStringExtra("IFSC").toString()
        RECIP_ID = intent.getStringExtra("RECIP_ID").toString()
        CUS_MOB = intent.getStringExtra("CUS_MOB").toString()
        BENE_ID = intent.getStringExtra("BENE_ID").toString()
        NAME = intent.getStringExtra("NAME").toString()
        BANK_NAME = intent.getStringExtra("BANK_NAME").toString()
        Log.e("NUMBER", "cus_no: $CUS_MOB recip_mob: $RECIP_MOBILE ")
        binding.tvToVal.setText(RECIP_MOBILE)
        binding.tvSendingVal.setText("\u20b9 " + AMOUNT)
    }

    private fun setListner() {
        // Focusing the PIN field and forcing the soft keyboard visible let the user type the PIN
        // as soon as the screen opens.
        binding.otpView.requestFocusOTP()
        binding.otpView.setOtpListener(object : OTPListener {
            override fun onInteractionListener() {}
            // Fires once the OTP view is full. The digits are read back from the view and checked
            // against the user's mobile.
            override fun onOTPComplete(otp: String) {
                Log.e("OTP_COMPLETED", "onOTPComplete")
                verifyPin(userModel.cus_mobile, binding.otpView.otp.toString())
            }
        })
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

    }

    /**
     * The progress bar stays visible through the transfer call; only a failed PIN, a transfer
     * reply or a missing network hides it.
     */
    private fun verifyPin(cus_mobile: String, pin: String) {
        // Shown before the network check, so the no-network branch below has to hide it again.
        binding.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall =
                AppApiCalls(this, "VERFY_PIN_API", this)
            mAPIcall.verifyPin(cus_mobile, pin)
        } else {
            binding.progressBar.visibility = View.GONE
            toast(resources.getString(R.string.error_internet))
        }
    }



    /**
     * Runs only from a successful PIN reply. The request sends acct_no, ifsc and amt with BENE_ID,
     * TRANS_TYPE, the stored coordinates and userModel's mobile and id. Its reply comes back under
     * DMT_FUNDTRANSFER_PYTM.
     */
    private fun dmtFundTransfer(cusid: String, amt: String, mobile: String, acct_no: String, ifsc: String) {

        if (AppCommonMethods(this).isNetworkAvailable()) {
                val mAPIcall =  AppApiCalls(this, DMT_FUNDTRANSFER_PYTM, this)
                mAPIcall.dmtTransactionApiEko(acct_no, ifsc, "UFKSN3498B", userModel.cus_mobile, BENE_ID, TRANS_TYPE, "462003", amt,userModel.cus_id,
                        LATITUDE,LONGITUDE)
                Log.e("DMT_FUND_TRANSFER","cusId:"+userModel.cus_id+" amt:"+amt+" mobile:"+userModel.cus_mobile+" acc_no:"+acct_no+" ifsc:"+ifsc+" BENE_ID:"+BENE_ID+ " LATITUDE:"+LATITUDE+" LONGITUDE:"+LONGITUDE+" "+
                        "TRANS_TYPE:"+TRANS_TYPE)

        } else {
            // verifyPin showed the progress bar and it is still visible, so this branch hides it.
            binding.progressBar.visibility = View.GONE
            Toast.makeText(this,"Internet Error",Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Builds a non-cancelable receipt dialog from layout_dmt_print and fills its text views from
     * the arguments.
     */
    fun dmtprint(dmt_id: String, name: String, refno: String, transno: String, stats: String, bankname: String, sendermobile: String, accno: String, ifsccode: String, amount: String, retailermob: String) {
        // Replaces any earlier dialog reference. btnClose reads the field when clicked, so it
        // dismisses only the newest dialog.
        dialog = Dialog(this, R.style.roundedCornersDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_dmt_print)

        dialog.findViewById<TextView>(R.id.cusname).text = sendermobile
        dialog.findViewById<TextView>(R.id.refnum).text = refno
        dialog.findViewById<TextView>(R.id.transnum).text = transno
        dialog.findViewById<TextView>(R.id.stats).text = stats
        dialog.findViewById<TextView>(R.id.bankname).text = bankname
        dialog.findViewById<TextView>(R.id.sendername).text = name
        dialog.findViewById<TextView>(R.id.accountnum).text = accno
        dialog.findViewById<TextView>(R.id.ifsccode).text = ifsccode
        dialog.findViewById<TextView>(R.id.amount).text = amount
        dialog.findViewById<TextView>(R.id.rmob).text = retailermob
        dialog.findViewById<Button>(R.id.btnClose).setOnClickListener{dialog.dismiss()}
        dialog.findViewById<Button>(R.id.btnPrint).setOnClickListener {
            val bundle = Bundle()
            // The invoice address is DMT_PRINT with dmt_id appended. For example, dmt_id "57"
            // yields DMT_PRINT followed by "57".
            bundle.putString("url", AppApiUrl.DMT_PRINT+dmt_id)
            val invoiceIntent = Intent(this, InvoiceViewActivity::class.java)
            invoiceIntent.putExtras(bundle)
            startActivity(invoiceIntent)
            // Finishing here closes this screen behind the invoice view.
            finish()
        }
        dialog.show()

    }

    /**
     * Each branch parses result as JSON. JSONObject.getString throws JSONException when the named
     * key is missing.
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == "BALANCE_API") {
            // The balance reply also hides the progress bar.
            binding.progressBar.visibility = View.GONE
            Log.e("BALANCE_API", result)
            var jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("message")
            Log.e("status", status)
            Log.e("message", message)
            // The check uses contains rather than equality: a status of "true" passes, and "false"
            // does not.
            if (status.contains("true")) {
                binding.tvMainWalletVAl.setText(getString(R.string.Rupee) + " " + jsonObject.getString("walletBalance"))
            } else {
                binding.progressBar.visibility = View.GONE
                // Only an exact match with the expired-token text leads to the logout dialog. Any
                // other failure message is shown trimmed as a toast.
                if (message == getString(R.string.error_expired_token)) {
                    AppCommonMethods.logoutOnExpiredDialog(this@DmtConfirmPassActivity)
                }
                else {
                    toast(message.trim())
                }
            }
        }

        if (flag == "VERFY_PIN_API") {
            Log.e("VERFY_PIN_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("message")
            Log.e("status", status)
            // On success the progress bar stays up, and the transfer reply handles hiding it.
            if (status.contains("true")) {
                dmtFundTransfer(CUS_ID, AMOUNT, RECIP_MOBILE, ACCOUNT, IFSC)
            } else {
                binding.progressBar.visibility = View.GONE
                showMessageDialog(resources.getString(R.string.error_attention), message)
            }
        }


         // The transfer reply's fields sit under a nested results object. The success branch reads
         // MESSAGE in capitals, while the failure branch reads message.
         if (flag == DMT_FUNDTRANSFER_PYTM) {
            Log.e("DMT_FUNDTRANSFER_PYTM", result)
            val jsonObject = JSONObject(result)
            val results = jsonObject.getJSONObject("results")

            val status = results.getString("status")

            Log.e("status", status)
            Log.e("result",results.toString())

            if (status.contains("true")) {
                binding.progressBar.visibility = View.INVISIBLE
                // Clears the shown amount once the transfer has succeeded.
                binding.tvSendingVal.setText("")
                val msg = results.getString("MESSAGE")
                val dates = results.getString("dates")
                // Stores the id in trans so the Print button below can pass it to
                // DmtPecieptNewActivity.
                trans= results.getString("transactionid")
                val sender_name = results.getString("sender_name")

                Log.e("FUNDTRANSFER_PAY","msg:"+msg+" date:"+dates+" trans:"+trans+" sendName:"+sender_name+" transId:"+trans)

                val builder =
                    AlertDialog.Builder(this)
                builder.setTitle("Transaction Successfull")
                builder.setMessage(msg)
                builder.setIcon(R.drawable.icon_success)
                // Both buttons leave this screen, and the dialog can't be dismissed without a
                // choice, so the transfer can't be sent again from here.
                builder.setPositiveButton("Print") { dialogInterface, i ->
                    val intent = Intent(this, DmtPecieptNewActivity::class.java)
                    intent.putExtra("TRANS_ID", trans)

                    startActivity(intent)
                    finish()
                }
                builder.setNegativeButton("Cancel") { dialogInterface, i ->
                    val intent = Intent(this,ViewDmtTransactionActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                builder.setCancelable(false)
                builder.show()
            } else {
                binding.progressBar.visibility = View.INVISIBLE
                val builder =
                    AlertDialog.Builder(this)
                builder.setTitle("Transaction Unsuccessfull")
                builder.setMessage(results.getString("message"))
                builder.setIcon(R.drawable.icon_failed)
                // Offers the same two exits as the success dialog. Non-cancelability is set on the
                // created AlertDialog rather than the builder, with the same effect.
                builder.setPositiveButton("Print") { dialogInterface, i ->
                    val intent = Intent(this, DmtPecieptNewActivity::class.java)
                    intent.putExtra("TRANS_ID", trans)

                    startActivity(intent)
                    finish()
                }
                builder.setNegativeButton("Cancel") { dialogInterface, i ->
                    val intent = Intent(this,ViewDmtTransactionActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                val alertDialog = builder.create()
                alertDialog.setCancelable(false)
                alertDialog.show()
            }

        }
    }

    /**
     * Both buttons only close the dialog. Print dismisses it explicitly, and Cancel relies on the
     * default dismissal after a button click.
     */
    fun showAlert(title: String, message: String){
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("Print") { dialogInterface, i ->
            dialogInterface.dismiss()
        }
        builder.setNegativeButton("Cancel") { dialogInterface, i ->

        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun showMessageDialog(title: String, message: String) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        // Concatenating with an empty string turns the values into text. The dialog is
        // non-cancelable, so only OK closes it.
        alertDialogBuilder.setTitle("" + title)
        alertDialogBuilder.setMessage("" + message)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton("OK") { dialog, id -> dialog.dismiss() }
        val alert11 = alertDialogBuilder.create()
        alert11.show()
    }





    /**
     * No progress bar is shown for this call. Without a network the user gets a toast and the
     * balance field is left unset.
     */
    private fun getBalanceApi(cus_mobile : String) {
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(
                this,
                "BALANCE_API", this
            )
            mAPIcall.getBalance(cus_mobile)
        }else{
            toast(resources.getString(R.string.error_internet))
        }

    }

}
