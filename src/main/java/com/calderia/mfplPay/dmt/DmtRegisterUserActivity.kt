/*
 * Prefills the mobile from the intent's "dmtMobile", checks the name and mobile fields when
 * Register is tapped, and sends the registration with the signed-in user's cus_id. The reply,
 * matched by the REGISTER_DMT tag, either forwards to DmtOtpActivity with the mobile and the
 * returned VerifyReferenceNo and closes this screen, or shows the failure text.
 */
package com.calderia.mfplPay.dmt

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson

import org.json.JSONObject

/**
 * Registers a new money-transfer sender (DmtLoginActivity's response_id "0"), then opens DmtOtpActivity with the
 * sender's mobile and the reference number the OTP is checked against.
 */
class DmtRegisterUserActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {
    lateinit var userModel: UserModel
    private val REGISTER_DMT = "REGISTER_DMT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dmt_register_user)
        findViewById<Toolbar>(R.id.custToolbar).findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { onBackPressed() }

        userModel = Gson().fromJson(AppPrefs.getStringPref("userModel", this), UserModel::class.java)
        // A missing extra or key leaves the field empty instead of failing.
        findViewById<EditText>(R.id.etDmtRegMobileNo).setText(intent.extras?.getString("dmtMobile") ?: "")

        findViewById<Button>(R.id.btnRegister).setOnClickListener {
            val etName = findViewById<EditText>(R.id.etDmtRegFName)
            val etMobile = findViewById<EditText>(R.id.etDmtRegMobileNo)
            // Name is checked before mobile, so only the first failing field gets focus and an
            // error.
            if (etName.text.toString().trim().isEmpty()) {
                etName.requestFocus()
                etName.error = "Please enter sender name"
            } else if (!AppCommonMethods.checkForMobile(etMobile)) {
                etMobile.requestFocus()
                etMobile.error = "Invalid Mobile"
            } else {
                // The loader stays visible until a reply arrives.
                findViewById<TashieLoader>(R.id.progress_bar).visibility = View.VISIBLE
                if (AppCommonMethods(this).isNetworkAvailable()) {
                    // Trimmed values are sent, so surrounding spaces never reach the request.
                    AppApiCalls(this, REGISTER_DMT, this)
                        .registerDmtUser(etName.text.toString().trim(), etMobile.text.toString().trim(), userModel.cus_id)
                } else
                    Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == REGISTER_DMT) {
            Log.e("REGISTER_DMT", result)
            findViewById<TashieLoader>(R.id.progress_bar).visibility = View.GONE
            val jsonObject = JSONObject(result)
            // On success "message" is an object holding VerifyReferenceNo and api_msg; on failure
            // the text comes from "result", not "message".
            if (jsonObject.getString("status").contains("true")) {
                val b = Bundle()
                // The mobile is read from the field when the reply arrives, so it is whatever the
                // field holds at that moment.
                b.putString("dmtMobile", findViewById<EditText>(R.id.etDmtRegMobileNo).text.toString().trim())
                b.putString("refnumber", jsonObject.getJSONObject("message").getString("VerifyReferenceNo"))
                Toast.makeText(this, jsonObject.getJSONObject("message").getString("api_msg"), Toast.LENGTH_SHORT).show()
                val intent = Intent(this, DmtOtpActivity::class.java)
                intent.putExtras(b)
                startActivity(intent)
                // finish removes this form from the back stack, so backing out of the OTP screen
                // does not return here.
                finish()
            } else {
                Toast.makeText(this, jsonObject.getString("result"), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
