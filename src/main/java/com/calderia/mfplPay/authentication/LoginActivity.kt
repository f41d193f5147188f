/*
 * Drives the sign-in screen: it applies the saved language, offers a phone-number hint picker to
 * fill the user field, asks for phone, SMS and coarse location permissions, and caches the last
 * known location in AppPrefs. Tapping continue validates the two fields, builds a six-digit OTP
 * and sends a login request through AppApiCalls, whose reply comes back to
 * onAPICallCompleteListner keyed by a flag string. A successful reply is parsed into a UserModel
 * and saved with the token and device details in AppPrefs before a dialog leads to MainActivity. A
 * language tap is followed by a restart of this screen in onRestart so the new locale takes
 * effect.
 */
package com.calderia.mfplPay.authentication

import android.Manifest
import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import com.calderia.mfplPay.MainActivity
import com.calderia.mfplPay.R
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.ChooseLanguage
import com.calderia.mfplPay.utils.toast
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsApi
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import java.security.SecureRandom
import org.json.JSONObject

/**
 * Every AppApiCalls created here with this as listener reports back through
 * onAPICallCompleteListner. The flag given at creation, "LOGIN_API" or "CHECK_SIM_NUMBER", picks
 * the branch there.
 */
class LoginActivity : BaseActivity(), AppApiCalls.OnAPICallCompleteListener {
    lateinit var language: String
    /**
     * Set only by the language label's click handler. refresh reads it to decide whether returning
     * to this screen should recreate it.
     */
    var clickOnLang : Boolean = false
    /**
     * Six-digit code built on each continue tap and passed to loginApi.
     */
    private lateinit var otp: String
    /**
     * Assigned only from a successful LOGIN_API reply, then saved under "token".
     */
    lateinit var token: String
    /**
     * Holds the last entry of the login reply's result array. Reading it before that loop assigns
     * it would throw, so it is used only after the loop.
     */
    lateinit var userModel: UserModel
    lateinit var dialog: Dialog
    var refreshedToken: String = ""
    private val FIREBASE_TOKEN_API: String = "FIREBASE_TOKEN_API"
    /**
     * Filled by getLastLocation as the decimal text of the coordinates, and stays empty until a
     * location arrives.
     */
    var latitudeLabel = ""
    var longitudeLabel = ""
    private var lastLocation: Location? = null
    /**
     * Request code for the phone and SMS permission request. onRequestPermissionsResult does not
     * branch on it, so those results go only to super.
     */
    private val PERMISSION_REQUEST_CODE = 101
    private var fusedLocationClient: FusedLocationProviderClient? = null

    private val GET_ACCOUNTS_REQUEST_CODE = 1001

    var NUMBER: String = ""
    var cus_name: String = ""
    /**
     * Last ten digits picked from the hint picker, written in onActivityResult.
     */
    var selectNumber: String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 23 and above the status bar is tinted with the theme's status_bar colour. On 21
        // and 22 only the flag is added, so the bar keeps its default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.status_bar, theme)
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            this.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }


        setContentView(R.layout.activity_login)
        // An empty saved language skips setLocate and leaves the label text from the layout. "hi"
        // shows the Hindi label, and any other value shows English.
        language = ChooseLanguage.selectedLang(this)
        if (language.isNotEmpty()) {
            ChooseLanguage.setLocate(language, this)
            if (language == "hi") {
                findViewById<TextView>(R.id.tvLanguage).setText(R.string.hindi)
            } else if (language == "en") {
                findViewById<TextView>(R.id.tvLanguage).setText(R.string.english)
            }else{
                findViewById<TextView>(R.id.tvLanguage).setText(R.string.english)
            }
        }

       // Launches the phone-number hint picker on every creation, including the recreation that
       // follows a language change.
       phoneSelection()


        // Asks for phone state and both SMS permissions together when any one of them is missing,
        // and only on API 23 and above.
        if (!hasRequiredPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissionsContact()

            } else {
                Log.e("SIM_NUMBER", "Api level less")
            }
        }

        // The activity is restarted on return when the language was tapped (see refresh())
        findViewById<TextView>(R.id.tvLanguage).setOnClickListener {
            clickOnLang = true
            clickonLang(this, it)
        }
        // Opens OtpActivity with whatever is in the user field as the NUMBER_ extra, without the
        // checks the continue button applies.
        findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            startActivity(Intent(this, OtpActivity::class.java).putExtra("NUMBER_", findViewById<AppCompatEditText>(R.id.etUserName).text.toString()))
        }


        // The location client must exist before getLastLocation, which dereferences it with !!.
        // With coarse location granted the last location is read now. Otherwise the permission is
        // requested, and the location is read in onRequestPermissionsResult once granted.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        if (!checkPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions()
            }
        } else {
            getLastLocation()
        }

        findViewById<TextInputEditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


            }

            // Runs on each password edit, but the colour follows the user field. An empty user
            // field gives the continue button one background, and a non-empty one gives it the
            // other.
            override fun afterTextChanged(s: Editable?) {


                if (this@LoginActivity.findViewById<AppCompatEditText>(R.id.etUserName).text.isNullOrEmpty()) {
                    findViewById<TextView>(R.id.tvContinue).setBackgroundColor(
                        Color.parseColor(
                            "#082d6f"
                        )
                    )

                } else {
                    findViewById<TextView>(R.id.tvContinue).setBackgroundColor(
                        Color.parseColor(
                            "#1A35297B"
                        )
                    )

                }
            }


        })


        // Checks the user field first, then the password, and stops at the first empty one with
        // focus and an error set on it. Only when both are filled does a request go out.
        findViewById<TextView>(R.id.tvContinue).setOnClickListener {

            val user = findViewById<AppCompatEditText>(R.id.etUserName).text.toString()

            if (user.isEmpty()) {
                findViewById<AppCompatEditText>(R.id.etUserName).requestFocus()
                findViewById<AppCompatEditText>(R.id.etUserName).setError("error user ID")
            } else {
                val pass = findViewById<TextInputEditText>(R.id.etPassword).text.toString()

                if (pass.isEmpty()) {
                    findViewById<TextInputEditText>(R.id.etPassword).requestFocus()
                    findViewById<TextInputEditText>(R.id.etPassword).setError(getString(R.string.error_password))
                } else {

                    // nextInt(999999) yields 0 to 999998, and %06d left-pads with zeros, so for
                    // example 4213 becomes "004213". The code is always six characters.
                    otp = String.format("%06d", SecureRandom().nextInt(999999))

                    val username: String = findViewById<AppCompatEditText>(R.id.etUserName).text.toString()
                    val password: String = findViewById<TextInputEditText>(R.id.etPassword).text.toString()

                    val deviceId: String = AppCommonMethods.getDeviceId(this)
                    val deviceNameDet: String = AppCommonMethods.getDeviceName()

                    loginApi(username, password, deviceId, deviceNameDet, otp)

                }
            }
        }

    }



    /**
     * The click on the language label sets clickOnLang. When this screen comes back into view it
     * relaunches itself with the same intent and finishes, letting onCreate apply the newly chosen
     * locale. The new instance starts with clickOnLang false.
     */
    fun refresh(){
        if (clickOnLang){
            startActivity(intent)
            finish()
        }
    }

    override fun onRestart() {
        super.onRestart()
        refresh()

    }

    /**
     * Shows the progress bar and sends the SIM check with the given device and location details.
     * The reply arrives with flag "CHECK_SIM_NUMBER", whose branch hides the bar again. Offline,
     * the bar is hidden at once and an error toast is shown.
     */
    private fun checkSimNumber(
        mobile: String, deviceId: String, deviceNameDet: String,
        latitudeLabel: String, longitudeLabel: String
    ) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, "CHECK_SIM_NUMBER", this)
            mAPIcall.checkSimNumber(
                mobile, deviceId, deviceNameDet,
                latitudeLabel, longitudeLabel
            )
        } else {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            this.toast(getString(R.string.error_internet))
        }
    }


    /**
     * True only when all three of phone state, read SMS and receive SMS are granted.
     */
    fun hasRequiredPermissions(): Boolean {
        return (ActivityCompat.checkSelfPermission(
            this, Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
            this, Manifest.permission.READ_SMS
        ) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
            this, Manifest.permission.RECEIVE_SMS
        ) == PackageManager.PERMISSION_GRANTED)
    }



    /**
     * Asks Google Play services for a picker of the device's phone numbers, and the chosen
     * credential arrives in onActivityResult under CREDENTIAL_PICKER_REQUEST. A failed launch is
     * only printed, which leaves the field for manual entry.
     */
    private fun phoneSelection() {
        val hintRequest: HintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()


        val options = CredentialsOptions.Builder().forceEnableSaveDialog().build()
        val credentialsClient: CredentialsClient =
            Credentials.getClient(
                applicationContext,
                options
            )
        val intent: PendingIntent = credentialsClient.getHintPickerIntent(hintRequest)
        try {
            startIntentSenderForResult(
                intent.intentSender,
                CREDENTIAL_PICKER_REQUEST,
                null,
                0,
                0,
                0,
                Bundle()
            )

        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }


    /**
     * Logs the name of each account of the Google type, or shows a toast when there are none.
     */
    fun getEmailFromDevice(context: Context) {
        val manager = AccountManager.get(context)
        val accounts = manager.getAccountsByType("com.google") // "com.google" for Google accounts

        if (accounts.isNotEmpty()) {
            for (account in accounts) {
                val email = account.name
                Log.e("EMIAL", "Email: $email")
            }

        } else {
            Toast.makeText(context, "No Google account found on this device", Toast.LENGTH_SHORT).show()
        }
    }



    private fun requestPermissionsContact() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_SMS,
                Manifest.permission.RECEIVE_SMS
            ),
            PERMISSION_REQUEST_CODE
        )
    }


    /**
     * finishAffinity closes this activity and the ones beneath it in the task that share its
     * affinity. Back therefore leaves the app instead of returning to an earlier screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finishAffinity()
    }

    /**
     * Looks at coarse location only, while getLastLocation accepts either fine or coarse.
     */
    private fun checkPermissions():Boolean {
        val permissionState = ActivityCompat.checkSelfPermission(this,
            Manifest.permission.ACCESS_COARSE_LOCATION)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    private fun startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(
            this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_PERMISSIONS_REQUEST_CODE
        )
    }

    /**
     * When the system says a rationale should be shown, the message goes through showSnackbar with
     * startLocationPermissionRequest as the action. Otherwise the request is made straight away.
     * Either way the answer lands in onRequestPermissionsResult under
     * REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    private fun requestPermissions() {
        val shouldProvideRationale =
            ActivityCompat.shouldShowRequestPermissionRationale(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.")
            showSnackbar("Location permission is needed for core functionality", "Okay",View.OnClickListener {
                startLocationPermissionRequest()
            })
        } else {
            Log.i(TAG, "Requesting permission")
            startLocationPermissionRequest()
        }
    }

    /**
     * Returns the line number the telephony service reports, which can be null.
     */
    private fun getPhoneNumber(): String? {
        val telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        return  telephonyManager.line1Number
    }

    companion object {
        var CREDENTIAL_PICKER_REQUEST: Int = 1
        private const val TAG = "LocationProvider"
        /**
         * The location request code 34 must stay distinct from PERMISSION_REQUEST_CODE (101), so
         * that onRequestPermissionsResult handles only the location answer.
         */
        private const val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result of OK with a credential fills the user field with the last ten digits of its
        // id. When the id has fewer than ten digits, extractPhoneNumber gives null and
        // selectNumber holds the text "null".
        if (requestCode == CREDENTIAL_PICKER_REQUEST && resultCode == RESULT_OK) {
            val credential: Credential? = data?.getParcelableExtra(Credential.EXTRA_KEY)
            Log.e("CREDENTIAL_ID", "credential: " + credential)
            if (credential != null) {
                selectNumber = extractPhoneNumber(credential.id).toString()
                findViewById<AppCompatEditText>(R.id.etUserName).setText( extractPhoneNumber(credential.id) )
                Log.e("CREDENTIAL_ID", "id: " + extractPhoneNumber(credential.id) )
            }
        } else if (requestCode == CREDENTIAL_PICKER_REQUEST && resultCode == CredentialsApi.ACTIVITY_RESULT_NO_HINTS_AVAILABLE) {
            // No phone number hints available
            Toast.makeText(this, "No phone numbers found", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Keeps only digits and takes the trailing ten, so "+91 98765-43210" becomes "919876543210"
     * and then "9876543210". Input with fewer than ten digits returns null.
     */
    fun extractPhoneNumber(fullNumber: String): String? {
        val digits = fullNumber.filter { it.isDigit() }
        return if (digits.length >= 10) digits.takeLast(10) else null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        Log.i(TAG, "onRequestPermissionResult")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array means the dialog closed without an answer. A grant reads the
        // location now, and a denial shows a toast and offers the app settings screen.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.isEmpty()) {
                Log.i(TAG, "User interaction was cancelled.")
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation()
            } else {
                showSnackbar(
                    "Permission was denied",
                    "Settings",
                    View.OnClickListener {
                        val intent =
                            Intent()
                        intent.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val uri =
                            Uri.fromParts(
                                "package",
                                Build.DISPLAY, null
                            )
                        intent.data = uri
                        intent.flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    })
            }
        }
    }



    /**
     * Shows the progress bar and, when online, sends the credentials, device id and name and the
     * OTP. The reply is routed back with flag "LOGIN_API", whose branch hides the bar. Offline,
     * the bar is hidden immediately and an error toast is shown.
     */
    private fun loginApi(mobile: String, password: String, deviceId: String,
                         deviceNameDet: String, otp: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, "LOGIN_API", this)
            mAPIcall.login(mobile, password, deviceId, deviceNameDet, otp)
        } else {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            this.toast(getString(R.string.error_internet))
        }
    }

    /**
     * Reapplies the locale each time the screen resumes. onCreate always sets language before this
     * runs.
     */
    override fun onResume() {
        super.onResume()
        if (language.isNotEmpty()) ChooseLanguage.setLocate(language, this)
    }

    /**
     * Returns silently without either location permission. The fused client's last location can be
     * null when none is cached, and then a toast asks the user to enable location. Otherwise the
     * coordinates are kept in the fields and saved as "latitude" and "longitude" in AppPrefs.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation(){
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient!!.lastLocation
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful && task.result != null) {
                    lastLocation = task.result
                    latitudeLabel =  lastLocation!!.latitude.toString()
                    longitudeLabel = lastLocation!!.longitude.toString()

                    AppPrefs.putStringPref("latitude",latitudeLabel,this)
                    AppPrefs.putStringPref("longitude",longitudeLabel,this)

                } else {
                    Log.w("TAG", "getLastLocation:exception", task.exception)
                    Toast.makeText(this,"No location detected. Make sure location is enabled on the device.",Toast.LENGTH_LONG).show()
                }
            }
    }

    private fun showSnackbar(
        mainText: String,
        actionText: String,
        listener: View.OnClickListener
    ) {
        Toast.makeText(this, mainText, Toast.LENGTH_LONG).show()

    }

    /**
     * Both branches parse res as JSON and read "status" and "message" with getString, which throws
     * when either key is absent. The SIM check compares status to "true" ignoring case, while the
     * login branch accepts any status containing "true".
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, res: String) {
        if (flag == "CHECK_SIM_NUMBER") {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            Log.e("CHECK_SIM_NUMBER", res)
            val jsonObject = JSONObject(res)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("message")
            Log.e("status", status)
            Log.e("message", message)

            // On a passing SIM check, login is sent with the current fields and a fixed OTP value
            // instead of a freshly generated one.
            if (status.equals("true", ignoreCase = true)) {
                val username: String =
                    findViewById<AppCompatEditText>(R.id.etUserName).text.toString()
                val password: String =
                    findViewById<TextInputEditText>(R.id.etPassword).text.toString()
                val deviceId: String = AppCommonMethods.getDeviceId(this)
                val deviceNameDet: String = AppCommonMethods.getDeviceName()
                val otpValue: String = "111111"
                loginApi(username, password, deviceId, deviceNameDet, otpValue)
            } else {
                this.toast(message.trim())
            }

        }
        if (flag == "LOGIN_API") {
            findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            val jsonObject = JSONObject(res)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("message")
            Log.e("status", status)
            Log.e("message", message)
            if (status.contains("true")) {
                token = jsonObject.getString("token")
                // Each entry overwrites cus_name and userModel, so with several entries the last
                // one wins. An empty array leaves userModel unassigned, and the read of cus_type
                // that follows throws.
                val result = jsonObject.getJSONArray("result")
                for (j in 0 until result.length()) {
                    val itemJson = result.getJSONObject(j)
                    cus_name = itemJson.getString("cus_name")
                    Log.e("smdnksdsjadnjska", cus_name)
                    userModel = Gson().fromJson(itemJson.toString(), UserModel::class.java)
                }
                AppPrefs.putStringPref("user_type",userModel.cus_type,this)
                if (status.contains("true")) {
                    val gson = Gson()
                    val json: String = gson.toJson(userModel)
                    // The user model is stored as Gson JSON, along with the login flag, token,
                    // name and device details, before the dialog opens. They stay saved even if
                    // the dialog is dismissed without pressing OK.
                    AppPrefs.putStringPref("userModel", json, this)
                    AppPrefs.putBooleanPref("isLogin", true, this)
                    AppPrefs.putStringPref("token", token, this)
                    AppPrefs.putStringPref("cus_name_new", cus_name, this)
                    AppPrefs.putStringPref("deviceId", AppCommonMethods.getDeviceId(this), this)
                    AppPrefs.putStringPref("deviceName", AppCommonMethods.getDeviceName(), this)
                    loginDialog()

                } else {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                }
            } else {
                this.toast(message.trim())
            }
        }
    }



    /**
     * The dialog is cancelable, so back or an outside tap closes it and leaves this screen open.
     * Only OK starts MainActivity and finishes this activity.
     */
    private fun loginDialog(){
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("Login via a SIM!!")
        builder1.setMessage("Congratulation login successfully")
        builder1.setCancelable(true)
        builder1.setIcon(R.drawable.ic_baseline_error_24_new)

        builder1.setPositiveButton(
            "OK"
        ) { dialog, id ->
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            finish()
            dialog.cancel()
        }

        val alert11 = builder1.create()
        alert11.show()

    }

}
