/*
 * Collects an OTP for a DMT mobile number that arrives, with a reference number, in the launching
 * intent. It sends the mobile, reference number, OTP and the stored user's cus_id to the
 * verification API under the SEND_OTP tag. The reply comes back through onAPICallCompleteListner,
 * which hides the progress bar. On a nested "Success" it opens the beneficiary screen with the
 * same mobile and closes this one; any other outcome stays here and shows the server's message.
 */
package com.calderia.mfplPay.dmt

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson

import org.json.JSONObject

class DmtOtpActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {
    private val SEND_OTP = "SEND_OTP"
    lateinit var dmtMobile: String
    lateinit var refnumber: String
    lateinit var userModel: UserModel
    lateinit var api_name: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dmt_otp)

        val gson = Gson()
        val json = AppPrefs.getStringPref(
            "userModel",
            this
        )
        userModel = gson.fromJson(json, UserModel::class.java)


        val custToolbar = findViewById<Toolbar>(R.id.custToolbar)
        custToolbar.findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })
        // extras!! throws when the activity is started without extras. With an empty bundle, both
        // values fall back to empty strings. A missing key still becomes the text "null" through
        // toString().
        val extras= intent.extras!!
        if (!extras.isEmpty) {
            dmtMobile = extras.getString("dmtMobile").toString()
            refnumber = extras.getString("refnumber").toString()
        } else {
            dmtMobile = ""
            refnumber = ""
        }

        // The OTP is typed into etDmtMobile. An empty field gets an inline error and no request is
        // made.
        findViewById<Button>(R.id.btnGetOtp).setOnClickListener(View.OnClickListener {
            if (findViewById<EditText>(R.id.etDmtMobile).text.toString() == "") {
                findViewById<EditText>(R.id.etDmtMobile).requestFocus()
                findViewById<EditText>(R.id.etDmtMobile).error = "Please enter otp"
            } else
                verifySenderOtp(dmtMobile)
        })

    }

    /**
     * The mobile comes from the intent, not from a field, and refnumber is read here, so onCreate
     * must have set both before the button can fire. The progress bar shows before the network
     * check and is hidden again if there is no network.
     */
    private fun verifySenderOtp(mobile: String) {

        findViewById<ProgressBar>(R.id.progress_bar).visibility=View.VISIBLE

        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall =
                AppApiCalls(
                    this,
                    SEND_OTP,
                    this
                )
            mAPIcall.verifySenderOtp(
                mobile,
                refnumber,
                findViewById<EditText>(R.id.etDmtMobile).text.toString(),
                userModel.cus_id
              )
        } else {
            findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Only SEND_OTP is handled. A status containing "true" counts as success; "result" supplies
     * the failure toast, and "message" holds the nested status and api_msg.
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == SEND_OTP) {
            Log.e("SEND_OTP", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("result")
            Log.e("status", status)
            if (status.contains("true")) {

                findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
                val jsonApiObject = jsonObject.getJSONObject("message")
                // An exact "Success" forwards dmtMobile to DmtBenificiaryActivity and finishes
                // this screen; the "Thank You" toast is raised after finish(). Any other nested
                // status toasts api_msg and leaves the field so the user can try again.
                if(jsonApiObject.getString("status")=="Success")
                {
                    val b = Bundle()
                    b.putString("dmtMobile", dmtMobile)

                    val intent = Intent(this, DmtBenificiaryActivity::class.java)
                    intent.putExtras(b)
                    startActivity(intent)
                    finish()
                    Toast.makeText(
                        this,
                        "Thank You",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }else{

                    Toast.makeText(
                        this,
                        ""+jsonApiObject.getString("api_msg"),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            else{
                // On an outer failure, the progress bar is hidden and the register card replaces
                // the login card before the message is toasted.
                findViewById<ProgressBar>(R.id.progress_bar).visibility=View.GONE
                findViewById<CardView>(R.id.cvDmtLogin).visibility = View.GONE
                findViewById<CardView>(R.id.cvDmtRegister).visibility = View.VISIBLE
                Toast.makeText(
                    this,
                    message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }

        }

    }


}
