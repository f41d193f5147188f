package com.calderia.mfplPay

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.bottom_sheet.AboutUsActivity
import com.calderia.mfplPay.bottom_sheet.RefundCancellationActivity
import com.calderia.mfplPay.language.LanguageActivity
import com.calderia.mfplPay.main_adapter.HomeViewPager2Adapter
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.navigation_activities.PrivacyPolicyActivity
import com.calderia.mfplPay.navigation_activities.SupportActivity
import com.calderia.mfplPay.navigation_activities.TermsAndConditionActivity
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.toast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson

/**
 * Home screen holding the wallet balance views, the navigation drawer and the location lookup. It
 * receives API responses through OnAPICallCompleteListener and adapter clicks through
 * OnItemClickListener.
 */
class MainActivity : BaseActivity(), AppApiCalls.OnAPICallCompleteListener,
    HomeViewPager2Adapter.OnItemClickListener {
    private var aepsVisibility: Boolean = false
    private var walletVisibility: Boolean = false
    private val AP_VARF: String = "AP_API"
    private val AEPS_VARF: String = "AEPS_API"
    private var lastX: Int = 0
    private var clickOnLang = false
    private lateinit var alertDialog: AlertDialog

    // Listeners attached in onCreate.

    // Wraps the headband strip around when it is dragged past either end.
    private fun onHeadbandTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            // The furthest the strip can scroll. For example, a 1200 px headband inside a 400 px
            // scroll view gives maxScrollX = 800.
            val maxScrollX =
                findViewById<View>(R.id.includeHome).findViewById<LinearLayout>(R.id.llHeadband).width -
                        findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).width
            val currentScrollX =
                findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).scrollX
            // At the right end while the finger keeps moving left, jump back to the start. At the
            // left end while it moves right, jump to the end. This makes the strip appear to loop.
            if (currentScrollX >= maxScrollX && event.x < lastX) {
                findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv)
                    .scrollTo(0, 0)
            } else if (currentScrollX <= 0 && event.x > lastX) {
                findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv)
                    .scrollTo(maxScrollX, 0)
            }
            // lastX is only updated on ACTION_MOVE, so the first move of a new gesture is compared
            // with where the previous gesture stopped.
            lastX = event.x.toInt()
        }
        // Returning false leaves the event unconsumed, so the HorizontalScrollView still performs
        // its normal scrolling.
        return false
    }

    private fun onNoOpDialogClick(dialog: DialogInterface, which: Int) {}

    private fun onMainBalanceClick(gson: Gson, json: String?, it: View) {
        userModel = gson.fromJson(json, UserModel::class.java)
        getBalanceApi(userModel.cus_mobile)
    }

    // Toggles between showing the main wallet balance and masking it.
    private fun onMainWalletEyeClick(gson: Gson, json: String?, it: View) {
        // The flag is flipped before the branch. Since it starts as false, the first tap reveals
        // the balance and the second tap masks it.
        walletVisibility = !walletVisibility
        if (walletVisibility) {
            userModel = gson.fromJson(json, UserModel::class.java)
            getBalanceApi(userModel.cus_mobile)
            findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
                .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.ic_baseline_visibility_off_24)
        } else {
            // Masking only overwrites the text. The real balance is fetched again the next time
            // the balance is revealed.
            findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
                .findViewById<TextView>(R.id.tvBalance).text = "\u20b9 ****"
            findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
                .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.ic_baseline_remove_red_eye_24)
        }
    }

    private fun onMainHeaderBalanceClick(gson: Gson, json: String?, it: View) {
        userModel = gson.fromJson(json, UserModel::class.java)
        getBalanceApi(userModel.cus_mobile)
        // INVISIBLE keeps the label's space in the layout, so the balance value appears in place
        // without shifting the header.
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerMainWallet)
            .findViewById<TextView>(R.id.tvViewBalance).visibility = View.INVISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerMainWallet)
            .findViewById<TextView>(R.id.tvViewBalanceVal).visibility = View.VISIBLE
    }

    private fun onAepsHeaderBalanceClick(gson: Gson, json: String?, it: View) {
        onUserInteraction()
        userModel = gson.fromJson(json, UserModel::class.java)
        // The AEPS balance is looked up by cus_id, while the main wallet balance is looked up by
        // cus_mobile.
        getAepsBalanceApi(userModel.cus_id)
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerAepsWallet)
            .findViewById<TextView>(R.id.tvViewBalance).visibility = View.INVISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerAepsWallet)
            .findViewById<TextView>(R.id.tvViewBalanceVal).visibility = View.VISIBLE
    }

    private fun onAepsBalanceClick(gson: Gson, json: String?, it: View) {
        onUserInteraction()
        userModel = gson.fromJson(json, UserModel::class.java)
        getAepsBalanceApi(userModel.cus_id)
    }

    // Toggles between showing the AEPS wallet balance and masking it.
    private fun onAepsWalletEyeClick(gson: Gson, json: String?, it: View) {
        aepsVisibility = !aepsVisibility
        if (aepsVisibility) {
            onUserInteraction()
            userModel = gson.fromJson(json, UserModel::class.java)
            getAepsBalanceApi(userModel.cus_id)
            findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
                .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.ic_baseline_visibility_off_24)
        } else {
            findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
                .findViewById<TextView>(R.id.tvBalance).text = "\u20b9 ****"
            findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
                .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.ic_baseline_remove_red_eye_24)
        }
    }

    private fun onMenuClick(it: View) {
        openDrawer()
    }

    private fun onSupportClick(it: View) {
        val intent = Intent(this, SupportActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onLanguageClick(it: View) {
        clickOnLang = true
        startActivity(Intent(this, LanguageActivity::class.java))
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onRefundCancellationClick(it: View) {
        val intent = Intent(this, RefundCancellationActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onAboutUsClick(it: View) {
        val intent = Intent(this, AboutUsActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onTermsAndConditionClick(it: View) {
        val intent = Intent(this, TermsAndConditionActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onPrivacyPolicyClick(it: View) {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onShareClick(it: View) {
        shareContent()
    }

    // Stores the drawer switch state in both the "save" preferences and AppPrefs.
    private fun onSwitchClick(it: View) {
        if (findViewById<NavigationView>(R.id.navigation_view).findViewById<SwitchCompat>(R.id.idSwitch).isChecked) {
            // The same state is written under "value" in the "save" preferences and under "SWITCH"
            // in AppPrefs. Anything that reads either key depends on both staying in step.
            val editor = getSharedPreferences("save", Context.MODE_PRIVATE).edit()
            editor.putBoolean("value", true)
            editor.apply()
            findViewById<NavigationView>(R.id.navigation_view).findViewById<SwitchCompat>(R.id.idSwitch)
                .isChecked = true
            AppPrefs.putBooleanPref("SWITCH", true, this)
        } else {
            val editor = getSharedPreferences("save", Context.MODE_PRIVATE).edit()
            editor.putBoolean("value", false)
            editor.apply()
            findViewById<NavigationView>(R.id.navigation_view).findViewById<SwitchCompat>(R.id.idSwitch)
                .isChecked = false
            AppPrefs.putBooleanPref("SWITCH", false, this)
        }
    }

    private fun onLogoutClick(it: View) {
        showLogout()
    }

    private fun shareContent() {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Manage your payment and mobile recharges effortlessly with our all-in-one app. Secure, "
                    + "fast, and user-friendly. Download now!\"" + ". " +
                    "\n\n" + "https://paymentapp.example/index.php"
        )
        shareIntent.type = "text/plain"
        // A chooser is used so the user picks the target app each time, even if a default app is
        // set for text/plain.
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    override fun onStart() {
        super.onStart()
        // Ask for the location permission, or read the last location once it is granted.
        if (!checkPermissions()) {
            // Before API 23, permissions are granted at install time, so nothing is requested at
            // runtime.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions()
            }
        } else {
            getLastLocation()
        }
    }

    fun aepsf(cusid: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            // The tag string passed here identifies this request to the listener callback, which
            // is this activity.
            val mAPIcall = AppApiCalls(this, AEPS_VARF, this)
            mAPIcall.getaepsf(cusid)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    fun apf(cusid: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, AP_VARF, this)
            mAPIcall.getapf(cusid)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        private val TAG: String = MainActivity::class.java.simpleName
        /**
         * This code is matched in onRequestPermissionsResult and must not be reused by any other
         * permission request in this activity.
         */
        private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }

    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var lastLocation: Location? = null

    private var latitudeLabel: String? = null
    private var longitudeLabel: String? = null

    /**
     * Provides a simple way of getting a device's location and is well suited for
     * applications that do not require a fine-grained location and that do not need location
     * updates. Gets the best and most recent location currently available, which may be null
     * in rare cases when a location is not available.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        // The method returns early only when neither fine nor coarse location is granted. Either
        // one is enough to read the last location.
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        fusedLocationClient?.lastLocation!!
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful && task.result != null) {
                    lastLocation = task.result

                    latitudeLabel = lastLocation!!.latitude.toString()
                    longitudeLabel = lastLocation!!.longitude.toString()

                    // Coordinates are stored as their default string form, for example "12.9716"
                    // and "77.5946".
                    AppPrefs.putStringPref("latitude", latitudeLabel, this)
                    AppPrefs.putStringPref("longitude", longitudeLabel, this)


                } else {
                    Log.w("TAG", "getLastLocation:exception", task.exception)
                    // A duration of 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(
                        this,
                        "No location detected. Make sure location is enabled on the device.", 1
                    ).show()
                }
            }
    }

    /**
     * Shows the given text as a long toast.
     *
     * @param mainTextStringId The text to show.
     * @param actionStringId   The action text; not shown.
     * @param listener         The action listener; never invoked.
     */
    private fun showSnackbar(
        mainTextStringId: String, actionStringId: String,
        listener: View.OnClickListener
    ) {

        // Only the main text is shown, with duration 1, which is Toast.LENGTH_LONG.
        Toast.makeText(this, mainTextStringId, 1).show()
    }

    private fun checkPermissions(): Boolean {
        // Only coarse location is checked here, which matches the single permission that
        // startLocationPermissionRequest asks for.
        val permissionState = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    private fun startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION),
            REQUEST_PERMISSIONS_REQUEST_CODE
        )
    }

    private fun requestPermissions() {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.")
            showSnackbar("Location permission is needed for core functionality",
                "Okay"
            ) { // Request permission
                startLocationPermissionRequest()
            }
        } else {
            Log.i(TAG, "Requesting permission")
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            startLocationPermissionRequest()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        Log.i(TAG, "onRequestPermissionResult")
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the request was interrupted before the user answered.
            // Nothing is retried here, so the next onStart asks again.
            if (grantResults.isEmpty()) {
                Log.i(TAG, "User interaction was cancelled.")
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLastLocation()

            } else {
                showSnackbar("Permission was denied",
                    "Settings"
                ) { // Build intent that displays the App settings screen.
                    val intent = Intent()
                    intent.action = android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    val uri: Uri = Uri.fromParts("package", Build.DISPLAY, null)
                    intent.data = uri
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }
        }
    }

    private fun dashboardApi(cus_id: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, "DASHBOARD_API", this)
            mAPIcall.dashboard(cus_id)
        } else {
            this.toast(getString(R.string.error_internet))
        }
    }

    private fun getBalanceApi(cus_id: String) {
        // Every balance spinner is shown and the balance rows are hidden before the request is
        // sent. The response handler is responsible for reversing this.
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerMainWallet)
            .findViewById<ProgressBar>(R.id.viewProgressBar).visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<ProgressBar>(R.id.progress_bar_balance)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
            .findViewById<ProgressBar>(R.id.progress_bar_balance).visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<RelativeLayout>(R.id.rl_wallet_balance)
            .visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewBalance)
            .visibility = View.GONE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, "BALANCE_API", this)
            mAPIcall.getBalance(cus_id)
        } else {
            toast(getString(R.string.error_internet))
        }
    }

    fun commingSoon() {
        // setCancelable(false) means back presses and taps outside the dialog do not dismiss it.
        // Only the button closes it.
        alertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.comming_soon)
            .setMessage(R.string.this_service_will_come_soon)
            .setPositiveButton("Yes") { _, _ -> }
            .create()
        alertDialog.setCancelable(false)
    }
}
