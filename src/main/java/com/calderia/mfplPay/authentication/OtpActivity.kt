/*
 * Shows the OTP screen for the phone number passed in the intent extra "NUMBER_" and logs the user
 * in through AppApiCalls, with this activity as the reply listener. onCreate applies the saved
 * language and starts the coarse-location permission and last-location flow, then initView sends a
 * first login request with an empty OTP. The Verify button sends the request again with the typed
 * OTP. Replies come back through onAPICallCompleteListner under the flag "LOGIN_API". A reply with
 * a true status and a token stores the user, token and device data in AppPrefs and shows a dialog
 * whose OK button opens MainActivity.
 */
package com.calderia.mfplPay.authentication

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.calderia.mfplPay.MainActivity
import com.calderia.mfplPay.R
import com.calderia.mfplPay.databinding.ActivityOtpBinding
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.ChooseLanguage
import com.calderia.mfplPay.utils.toast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import com.otpview.OTPListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * Passes itself as the listener to AppApiCalls, so every login reply comes back through
 * onAPICallCompleteListner on this instance.
 */
class OtpActivity : AppCompatActivity(),AppApiCalls.OnAPICallCompleteListener {
    companion object {
        private val TAG = "LocationProvider"
        var CREDENTIAL_PICKER_REQUEST = 1
        /**
         * Matched in onRequestPermissionsResult to tell this screen's location request apart from
         * any other.
         */
        private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }
    /**
     * Stays empty when the activity has no extras; if extras exist but lack "NUMBER_", toString()
     * on the null result gives the text "null".
     */
    private var NUMBER: String = ""
    private lateinit var binding: ActivityOtpBinding
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var lastLocation: Location? = null

    /**
     * Stays empty until the location task succeeds, so requests sent before that see an empty
     * string.
     */
    var latitudeLabel: String = ""
    var longitudeLabel: String = ""
    lateinit var language: String
    lateinit var token: String
    /**
     * Set only by a successful login reply; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userModel: UserModel
    var cus_name: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        // On API 23+ the status bar gets the app colour; on API 21–22 only the bar-background flag
        // is set and the colour is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.status_bar, theme)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setContentView(binding.root)

        // Applied after setContentView, so the new locale affects resources loaded from here on.
        language = ChooseLanguage.selectedLang(this)
        if (language.isNotEmpty()) {
            ChooseLanguage.setLocate(language, this)
        }

        // Created before getLastLocation runs, because getLastLocation reaches it through a safe
        // call and a non-null assertion.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Request permission. It's possible this can be auto answered if device policy
        // sets the permission in a given state or the user denied the permission
        // previously and checked "Never ask again".
        if (!checkPermissions()) {
            // Below API 23 no request is made, and location is not fetched on this pass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions()
            }
        } else {
            getLastLocation()
        }

        // Runs without waiting for the location callback, so the first login request does not wait
        // for coordinates.
        initView()

    }

    private fun startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(this,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_PERMISSIONS_REQUEST_CODE)
    }

    private fun showSnackbar(
        mainText: String, actionText: String,
        listener: View.OnClickListener
    ) {
        Toast.makeText(this, mainText, Toast.LENGTH_LONG).show()
    }

    private fun requestPermissions() {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
            Manifest.permission.ACCESS_COARSE_LOCATION)

        // True when the user has denied the permission before without choosing "never ask again";
        // then the request goes through showSnackbar instead of being made directly.
        if (shouldProvideRationale) {
            Log.i("TAG", "Displaying permission rationale to provide additional context.")
            showSnackbar("Location permission is needed for core functionality",
                "Okay", View.OnClickListener {
                    startLocationPermissionRequest()
                })
        } else {
            Log.i("TAG", "Requesting permission")
            startLocationPermissionRequest()
        }
    }

    /**
     * Checks only coarse location, while getLastLocation also accepts fine location.
     */
    private fun checkPermissions(): Boolean {
        val permissionState = ActivityCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    private fun initView() {
        setData()
        // An empty OTP asks the server to send one to the number; the server checks the one typed
        loginApi(NUMBER,"PASSWORD_PLACEHOLDER",AppCommonMethods.getDeviceId(this),AppCommonMethods.getDeviceName(),"",latitudeLabel,longitudeLabel)
        setListener()

    }

    private fun setData() {
        val bundle = intent.extras
        if (bundle != null) {
            NUMBER = bundle.getString("NUMBER_").toString()
            // For example, the label shows the prompt string, a space, then the number, such as "…
            // 9876543210".
            binding.tvEnterDigi.text = getString(R.string.enter_6_digit_otp_send_to) +" "+ NUMBER
        }
    }

    private fun setListener() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Sends whatever the OTP view holds, even if fewer than all digits have been typed.
        binding.tvVerify.setOnClickListener {
            loginApi(NUMBER,"PASSWORD_PLACEHOLDER",AppCommonMethods.getDeviceId(this),AppCommonMethods.getDeviceName(),binding.otpView.otp.toString(),latitudeLabel,longitudeLabel)
        }

        binding.otpView.requestFocusOTP()

        // These callbacks only change the button colour; they do not enable or disable Verify.
        binding.otpView.otpListener = object : OTPListener {
            override fun onInteractionListener() {
                // fired when user types something in the Otpbox
                binding.tvVerify.setBackgroundColor(Color.parseColor("#1A35297B"))

            }

            @SuppressLint("ResourceType")
            override fun onOTPComplete(otp: String) {
                // fired when user has entered the OTP fully.
                binding.tvVerify.setBackgroundColor(Color.parseColor("#082d6f"))
            }
        }
        // Asks for the soft keyboard to be shown so the focused OTP box can take input at once.
        window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

    }

    /**
     * Returns without a message when neither fine nor coarse location is granted.
     */
    private fun getLastLocation() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // The listener is tied to this activity, so the Task API drops it when the activity stops.
        // A successful task whose result is null, meaning no cached fix, falls into the else
        // branch and shows the toast.
        fusedLocationClient?.lastLocation!!.addOnCompleteListener(this) { task ->
            if (task.isSuccessful && task.result != null) {

                lastLocation = task.result
                latitudeLabel = lastLocation!!.latitude.toString()
                longitudeLabel = lastLocation!!.longitude.toString()

                // Saved as strings, such as "12.97", under "latitude" and "longitude" for other
                // screens to read.
                AppPrefs.putStringPref("latitude", latitudeLabel,  this)
                AppPrefs.putStringPref("longitude", longitudeLabel,  this)
            } else {
                Log.w("TAG", "getLastLocation:exception", task.exception)
                Toast.makeText(this,
                    "No location detected. Make sure location is enabled on the device.",
                    Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun loginDialog() {
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("Login via a OTP!!")
        builder1.setMessage("Congratulation login successfully")
        // Because the dialog can be dismissed, a user who closes it without pressing OK stays on
        // this screen and "isLogin" is not set.
        builder1.setCancelable(true)
        builder1.setIcon(R.drawable.ic_baseline_error_24_new)

        builder1.setPositiveButton(
            "OK"
        ) { dialog, id ->
            AppPrefs.putBooleanPref("isLogin", true,  this)
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            // finish removes this screen, so Back from MainActivity does not return to OTP entry.
            finish()
            dialog.cancel()
        }

        val alert11: AlertDialog = builder1.create()
        alert11.show()
    }


    private fun loginApi(mobile: String, password: String, deviceId: String, deviceNameDet: String, otp: String, latitudeLabel: String, longitudeLabel: String) {
        // The progress bar is hidden again either in the offline branch or when a "LOGIN_API"
        // reply arrives.
        binding.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, "LOGIN_API", this)
            mAPIcall.login(mobile, password, deviceId, deviceNameDet, otp)
        } else {
            binding.progressBar.visibility = View.GONE
            toast(this, getString(R.string.error_internet))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result is checked, which matches the single permission requested.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLastLocation()
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {

        if (flag == "LOGIN_API") {
            binding.progressBar.visibility = View.GONE
            // Throws JSONException if the reply is not JSON or has no "status" or "message" field.
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val messageCode = jsonObject.getString("message")
            Log.e("status", status)
            Log.e("message", messageCode)
            // "OTP sent" replies carry no token; only a checked OTP logs in
            if (status.contains("true") && jsonObject.has("token")) {
                token = jsonObject.getString("token")
                val resultJsonArray: JSONArray = jsonObject.getJSONArray("result")
                for (i in 0 until resultJsonArray.length()) {
                    val itemJson: JSONObject = resultJsonArray.getJSONObject(i)
                    cus_name = itemJson.getString("cus_name")
                    Log.e("smdnksdsjadnjska", cus_name)
                    userModel = Gson().fromJson<UserModel>(itemJson.toString(), UserModel::class.java)
                }

                // Stores the user type from the parsed model under "user_type".
                AppPrefs.putStringPref("user_type", userModel.cus_type, this)
                if (status.contains("true")) {
                    val gson = Gson()
                    val json: String = gson.toJson(userModel)
                    AppPrefs.putStringPref("userModel", json, this)
                    AppPrefs.putStringPref("token", token, this)
                    AppPrefs.putStringPref("cus_name_new", cus_name, this)
                    // Stores the same device id and name that were sent with the login request.
                    AppPrefs.putStringPref("deviceId", AppCommonMethods.getDeviceId(this), this)
                    AppPrefs.putStringPref("deviceName", AppCommonMethods.getDeviceName(), this)
                    loginDialog()
                } else {
                    Toast.makeText(this,messageCode, Toast.LENGTH_SHORT).show()
                }
            } else {
                // Shows the server message, trimmed; replies that send the OTP without logging in
                // end up here.
                toast(this, messageCode.trim())
            }
        }

    }


}
