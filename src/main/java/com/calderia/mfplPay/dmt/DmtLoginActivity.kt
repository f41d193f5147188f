/*
 * Takes a mobile number, sends it with the device's ID, a readable device name and the stored
 * user's cus_id to the DMT login API, and routes on the reply to registration, to the beneficiary
 * list, or to a toast. Each request builds an AppApiCalls with a string tag and this activity as
 * listener, and onAPICallCompleteListner picks its parser by that tag. The progress loader is
 * shown before a request and hidden when the reply is handled or the network check fails. A
 * register reply can open an OTP dialog whose code feeds the OTP request, and that reply switches
 * between the login and register cards.
 */
package com.calderia.mfplPay.dmt

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView

import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson

import org.json.JSONObject

class DmtLoginActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {
    lateinit var dmtUserModel: DmtUserModel
    lateinit var userModel: UserModel
    /**
     * These tags go into AppApiCalls and come back as the flag in onAPICallCompleteListner; the
     * callback compares them with ==, so the strings passed in and checked must match exactly.
     */
    private val LOGIN_DMT = "LOGIN_DMT"
    private val SEND_OTP = "SEND_OTP"
    private val REGISTER_DMT = "REGISTER_DMT"
    lateinit var dialog: Dialog
    /**
     * Holds the VerifyReferenceNo from the last register reply that was not FAILED; it is set just
     * before the OTP dialog opens.
     */
    var verifyReferenceNumber = ""

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dmt_login)
        val custToolbar = findViewById<Toolbar>(R.id.custToolbar)
        custToolbar.findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener(View.OnClickListener {
            onBackPressed()
        })

        // The logged-in user is stored in prefs as Gson JSON under "userModel"; its cus_id is sent
        // with both the login and the OTP request, so this must be loaded before either button can
        // fire.
        val gson = Gson()
        val json = AppPrefs.getStringPref(
            "userModel",
            this
        )
        userModel = gson.fromJson(json, UserModel::class.java)


        // The header text comes from the DMT_SCREEN extra; without extras the layout's own header
        // stays. If the key is absent, getString gives null and toString() turns it into the text
        // "null".
        val b = intent.extras
        if (b != null)
        {
            findViewById<TextView>(R.id.tvHeader).text=b.getString("DMT_SCREEN").toString()


        }

         // The login form sits inside the included layout, so each of its views is looked up
         // through R.id.include rather than directly on the activity.
         findViewById<View>(R.id.include).findViewById<MaterialButton>(R.id.btnLogin).setOnClickListener(View.OnClickListener {
            // checkForMobile decides validity; on failure the field takes focus and shows an
            // inline error, and no request is sent.
            if (!AppCommonMethods.checkForMobile(findViewById<View>(R.id.include).findViewById<TextInputEditText>(R.id.etMobileNo))) {
                findViewById<View>(R.id.include).findViewById<TextInputEditText>(R.id.etMobileNo).requestFocus()
                findViewById<View>(R.id.include).findViewById<TextInputEditText>(R.id.etMobileNo).error = "Invalid Mobile"
            } else {

                val mobile = findViewById<View>(R.id.include).findViewById<TextInputEditText>(R.id.etMobileNo).text.toString()
                // The device ID and the manufacturer/model name are passed to loginDmt together
                // with the typed mobile.
                val deviceId =  Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
                Log.e("DEVICE ID", deviceId + "")
                val deviceNameDet = getDeviceName()
                loginDmt(mobile, deviceId, deviceNameDet)
            }
        })
    }

    /**
     * Shows the loader first and sends the request only when the network is available; the reply
     * arrives tagged LOGIN_DMT, and that handler hides the loader again. Without network the
     * loader is hidden at once and an "Internet Error" toast is shown.
     */
    private fun loginDmt(
        mobile: String,
        deviceId: String,
        deviceNameDet: String
    ) {
        findViewById<TashieLoader>(R.id.progress_bar).visibility=View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall =
                AppApiCalls(
                    this,
                    LOGIN_DMT,
                    this
                )
            mAPIcall.loginDmt(mobile, deviceId, deviceNameDet,userModel.cus_id)
        } else {
            findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Follows the same loader and network pattern as loginDmt but tags the call SEND_OTP. Only the
     * mobile, reference number, OTP and cus_id reach the API call.
     */
    private fun verifySenderOtp(
        mobile: String,
        verifyReferenceNo: String,
        otp: String,
        deviceId: String,
        deviceNameDet: String
    ) {
        findViewById<TashieLoader>(R.id.progress_bar).visibility=View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall =
                AppApiCalls(
                    this,
                    SEND_OTP,
                    this
                )
            mAPIcall.verifySenderOtp(mobile, verifyReferenceNo, otp,userModel.cus_id)
        } else {
            findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Builds a fresh dialog on each call and stores it in the dialog field. Because it is not
     * cancelable, the back key cannot close it, so Cancel and Confirm are the only ways out. The
     * soft keyboard is forced visible so the focused OTP field can be typed into right away.
     */
    fun confirmOtp(verifyReferenceNo: String, mobile: String) {


        dialog = Dialog(this, R.style.ThemeOverlay_MaterialComponents_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_dialog_confirmotp)
        dialog.findViewById<EditText>(R.id.et_otp).requestFocus()
        dialog.findViewById<TextView>(R.id.tvDialogCancel).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
        })

        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        dialog.findViewById<TextView>(R.id.tvConfirmOtp).setOnClickListener(View.OnClickListener {
            // An empty OTP keeps the dialog open and shows an error. Any non-empty text is sent as
            // typed; there is no length check here.
            if (dialog.findViewById<EditText>(R.id.et_otp).text.toString().isEmpty()) {
                //validating the edittext
                dialog.findViewById<EditText>(R.id.et_otp).requestFocus()
                dialog.findViewById<EditText>(R.id.et_otp).error= "Please Enter Valid OTP"
            } else {
                val deviceId =  Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
                Log.e("DEVICE ID", deviceId + "")
                val deviceNameDet = getDeviceName()
                val otp = dialog.findViewById<EditText>(R.id.et_otp).text.toString()
                verifySenderOtp(mobile, verifyReferenceNo, otp, deviceId, deviceNameDet)
                // The dialog closes right after the request starts, so the outcome is shown only
                // by the SEND_OTP branch of onAPICallCompleteListner.
                dialog.dismiss()
            }
        })

        dialog.show()
    }

    /**
     * Each block checks one flag, so a reply runs at most one parser. org.json's getString and
     * getJSONObject throw when a key is missing. LOGIN_DMT reads its toast text from "message",
     * while REGISTER_DMT and SEND_OTP read it from "result" and treat "message" as a nested
     * object.
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == LOGIN_DMT) {
            Log.e("LOGIN_DMT", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("message")
            Log.e("status", status)
            // status is matched with contains, so any status string that includes "true" counts as
            // success.
            if (status.contains("true")) {

                findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE

                val responseId = jsonObject.getString("response_id")

                // response_id "0" opens registration and "1" opens the beneficiary list. Both pass
                // the typed mobile as dmtMobile and finish this screen, so back does not return
                // here. Any other id only toasts the message; the loader was already hidden above.
                if (responseId == "0") {

                    val b = Bundle()
                    b.putString("dmtMobile", findViewById<View>(R.id.include).findViewById<TextInputEditText>(R.id.etMobileNo).text.toString())

                    val intent = Intent(this, DmtRegisterUserActivity::class.java)
                    intent.putExtras(b)
                    startActivity(intent)
                    finish()
                } else if (responseId == "1") {
                    val b = Bundle()
                    b.putString("dmtMobile", findViewById<View>(R.id.include).findViewById<TextInputEditText>(R.id.etMobileNo).text.toString())

                    val intent = Intent(this, DmtBenificiaryActivity::class.java)
                    intent.putExtras(b)
                    startActivity(intent)
                    finish()

                } else {

                    Toast.makeText(
                        this,
                        message,
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }


            } else {
                findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
                Toast.makeText(
                    this,
                    message,
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }

        if (flag==REGISTER_DMT)
        {
            Log.e("REGISTER_DMT", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("result")
            Log.e("status", status)
            if (status.contains("true")) {

                findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
                val jsonApiObject = jsonObject.getJSONObject("message")

                // A nested status of FAILED shows the register card and toasts api_msg. Any other
                // value is taken as success and must carry VerifyReferenceNo, which opens the OTP
                // dialog for the mobile in the register form.
                if(jsonApiObject.getString("status")=="FAILED")
                {
                    findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
                    findViewById<CardView>(R.id.cvDmtLogin).visibility = View.GONE
                    findViewById<CardView>(R.id.cvDmtRegister).visibility = View.VISIBLE
                    Toast.makeText(
                        this,
                        jsonApiObject.getString("api_msg"),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }else{
                    val verifyReferenceNo=jsonApiObject.getString("VerifyReferenceNo")
                    verifyReferenceNumber= verifyReferenceNo
                    confirmOtp(verifyReferenceNo,findViewById<EditText>(R.id.etDmtRegMobileNo).text.toString())
                }


            }
            else{
                findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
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
        if (flag==SEND_OTP)
        {
            Log.e("SEND_OTP", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("result")
            Log.e("status", status)
            if (status.contains("true")) {

                findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
                val jsonApiObject = jsonObject.getJSONObject("message")
                // Only an exact, case-sensitive "Success" brings back the login card and clears
                // the register name and mobile fields. Any other nested status keeps the register
                // card showing and toasts api_msg.
                if(jsonApiObject.getString("status")=="Success")
                {
                    findViewById<CardView>(R.id.cvDmtLogin).visibility = View.VISIBLE
                    findViewById<CardView>(R.id.cvDmtRegister).visibility = View.GONE
                    findViewById<EditText>(R.id.etDmtRegFName).setText("")
                    findViewById<EditText>(R.id.etDmtRegMobileNo).setText("")

                    Toast.makeText(
                        this,
                        ""+jsonApiObject.getString("api_msg"),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }else{
                    findViewById<CardView>(R.id.cvDmtLogin).visibility = View.GONE
                    findViewById<CardView>(R.id.cvDmtRegister).visibility = View.VISIBLE
                    Toast.makeText(
                        this,
                        ""+jsonApiObject.getString("api_msg"),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
            else{
                findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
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

    /**
     * Avoids repeating the maker when the model already begins with it. MANUFACTURER "Google" with
     * MODEL "Google Pixel" gives "Google Pixel", while "samsung" with "SM-G991B" gives "samsung
     * SM-G991B". startsWith is case-sensitive, so "google" with "Google Pixel" gives "google
     * Google Pixel".
     */
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model =
            Build.MODEL
        return if (model.startsWith(manufacturer)) {
            model
        } else {
            "$manufacturer $model"

        }
    }

    companion object{
        var senderid=""
    }
}
