package com.calderia.mfplPay

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.main_adapter.HomeViewPager2Adapter
import com.calderia.mfplPay.main_adapter.MainRecentTransAdapter
import com.calderia.mfplPay.model.BannerModel
import com.calderia.mfplPay.model.CusdataModel
import com.calderia.mfplPay.model.GserviceModel
import com.calderia.mfplPay.model.MainRecentTranModel
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.ChooseLanguage
import com.calderia.mfplPay.utils.CommonMethods
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_main.*
import java.util.ArrayList
import java.util.HashMap

/**
 * Home screen holding the main and AEPS wallet balance cards, the navigation drawer, location
 * capture and logout. It receives API results and ViewPager2 item clicks through the two
 * interfaces.
 */
class MainActivity : BaseActivity(), AppApiCalls.OnAPICallCompleteListener,
    HomeViewPager2Adapter.OnItemClickListener {
    companion object {
        private const val TAG = "LocationProvider"
        private const val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }

    lateinit var dialog: Dialog
    val MICRO_ATMLOGIN = " MICRO_ATMLOGIN"
    private val REQUEST_CODE = 1
    var Hash_file_maps = HashMap<String, String>()
    private val USER_LOGOUT = "USER_LOGOUT"
    private var dts = ""
    var deviceId = ""
    var deviceNameDet: String? = ""
    var newaepskyc_status = ""
    var aeps_kyc_status = ""
    var adminkycstatus = ""
    var cus_mobile = ""
    var user_type = ""
    var cus_id = ""
    var cus_pin = ""
    var cus_pass = ""
    var eko_user_code = ""
    var cus_type = ""
    private val AEPS_VARF = "AEPS_VARF"
    private val AP_VARF = "AP_VARF"

    private val GET_ACCOUNT_DETAILS = "GET_ACCOUNT_DETAILS"
    var latitudeLabel = ""
    var longitudeLabel = ""
    var name = ""
    var service_id = ""
    var service_status = ""
    var walletBal = ""
    var aepsBal = ""
    private val GALLERY = 1
    private var CAMERA = 2
    var encoded_img = ""
    private val PERMISSION_REQUEST_CODE = 200
    private val recentTransArray = ArrayList<MainRecentTranModel>()
    var lastX = 0
    var walletVisibility = false
    private lateinit var sharedPreferences: SharedPreferences
    var aepsVisibility = false
    var walletBalRech = ""
    lateinit var userModel: UserModel
    lateinit var cusdataModel: CusdataModel
    lateinit var bannerModel: BannerModel
    var bannerModelArrayList: ArrayList<BannerModel>? = null
    var serviceModelArrayList: ArrayList<GserviceModel>? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null
    var clickOnLang = false
    private var recentTransAdapter: MainRecentTransAdapter? = null
    var position = 0
    private var lastLocation: Location? = null
    lateinit var language: String
    private var alertDialog: AlertDialog? = null
    /**
     * Every view lookup needs setContentView to have run first, and userModel must be loaded
     * before the customer fields are copied from it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // resources.getColor(id, theme) needs API 23, so only M and above set the colour. API 21
        // and 22 just get the system bar flag and keep the theme's status bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.status_bar, theme)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setContentView(R.layout.activity_main)

        includeHome.findViewById<View>(R.id.headerMainWallet).findViewById<ImageView>(R.id.ivRedeemN).visibility = View.GONE

        // The saved locale is applied only when a language has been chosen. An empty value keeps
        // the device default.
        language = ChooseLanguage.selectedLang(this@MainActivity).toString()
        if (language.isNotEmpty()) {
            ChooseLanguage.setLocate(language, this)
        }

        // A leftward swipe (down at x=300, up at x=120) jumps the strip to its right end. A
        // rightward or zero-length swipe adds nothing. Returning v.onTouchEvent keeps the normal
        // scrolling.
        includeHome.findViewById<HorizontalScrollView>(R.id.nsv).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> lastX = event.x.toInt()
                MotionEvent.ACTION_UP -> {
                    val currentX = event.x.toInt()
                    if (lastX < currentX) {
                    } else if (lastX > currentX) {
                        includeHome.findViewById<HorizontalScrollView>(R.id.nsv).fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                    }
                }
            }
            v.onTouchEvent(event)
        }
        val displaySize = CommonMethods.getDisplaySize(this)

        // The !! throws if getDisplaySize returns null, so that helper must always return a value
        // here.
        val getMobileSize = displaySize!!.toDouble()

        Log.d(getString(R.string.scrern_sixe), "" + getMobileSize)

        // The optional "message" extra is shown in a dialog only when it is non-null and
        // non-empty.
        val message = intent.getStringExtra("message")
        if (!message.isNullOrEmpty()) {
            AlertDialog.Builder(this)
                .setTitle("Notification")
                .setMessage(message)
                .setPositiveButton("Ok") { _, _ -> }
                .show()
        }

        val gson = Gson()
        val json = AppPrefs.getStringPref("userModel", this)
        // userModel is lateinit and is read right below, so this assignment must stay ahead of the
        // field copies and the API calls.
        userModel = gson.fromJson(json, UserModel::class.java)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Both branches store whatever latitudeLabel and longitudeLabel hold at this moment. Both
        // start as empty strings.
        if (!checkPermissions()) {

            // Runtime permission requests exist only from API 23. On older devices this branch
            // stores nothing.
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions()

                AppPrefs.putStringPref("latitude", latitudeLabel, this)
                AppPrefs.putStringPref("longitude", longitudeLabel, this)

            }
        } else {
            getLastLocation()

            AppPrefs.putStringPref("latitude", latitudeLabel, this)
            AppPrefs.putStringPref("longitude", longitudeLabel, this)

        }
        user_type = userModel.cus_type
        cus_mobile = userModel.cus_mobile
        cus_id = userModel.cus_id
        cus_pin = userModel.cus_pin
        cus_pass = userModel.cus_pass
        cus_type = cus_type

        // Retailers get no user management. Master and distributor accounts see it, and any other
        // type keeps the layout's default visibility.
        if (userModel.cus_type.equals("retailer", true)) {
            rl_manageusers.visibility = View.GONE
        } else if (user_type.equals("master", true)) {
            rl_manageusers.visibility = View.VISIBLE
        } else if (user_type.equals("distributor", true)) {
            rl_manageusers.visibility = View.VISIBLE
        }

        dashboardApi(userModel.cus_mobile)
        // The card and the eye icon below share walletVisibility, so either one flips the same
        // shown/hidden state. cusdataModel is lateinit, so a tap before it is assigned throws
        // UninitializedPropertyAccessException.
        includeHome.findViewById<CardView>(R.id.cvViewBalance).setOnClickListener { view: View? ->
            if (!walletVisibility) {
                walletVisibility = true
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_open)
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<TextView>(R.id.tvMainWalletAmount).text = "₹" + AppCommonMethods.amountNumberFormat(cusdataModel.cus_bal)
                AppCommonMethods.stringEncrypt()
            } else {
                walletVisibility = false
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_close)
                // While hidden, the amount reads "₹****".
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<TextView>(R.id.tvMainWalletAmount).text = "₹" + "****"
            }
        }
        includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<ImageView>(R.id.ivEye).setOnClickListener { view: View? ->
            if (!walletVisibility) {
                walletVisibility = true
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_open)
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<TextView>(R.id.tvMainWalletAmount).text = "₹" + AppCommonMethods.amountNumberFormat(cusdataModel.cus_bal)
                AppCommonMethods.stringEncrypt()
            } else {
                walletVisibility = false
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_close)
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<TextView>(R.id.tvMainWalletAmount).text = "₹" + "****"
            }
        }



        // Tapping the header toggles rl_container and swaps the arrow between forward and down.
        includeHome.findViewById<View>(R.id.headerMainWallet).findViewById<View>(R.id.view).setOnClickListener { view: View? ->
            if (rl_container.visibility == View.VISIBLE) {
                rl_container.visibility = View.GONE
                includeHome.findViewById<View>(R.id.headerMainWallet)
                    .findViewById<ImageView>(R.id.ivForword).setImageResource(R.drawable.forward)
            } else {
                rl_container.visibility = View.VISIBLE
                includeHome.findViewById<View>(R.id.headerMainWallet)
                    .findViewById<ImageView>(R.id.ivForword).setImageResource(R.drawable.down_arrow)
            }
        }
        includeHome.findViewById<View>(R.id.headerAepsWallet).findViewById<View>(R.id.view).setOnClickListener {
            if (rl_containerBanner.visibility == View.VISIBLE) {
                rl_containerBanner.visibility = View.GONE
                includeHome.findViewById<View>(R.id.headerAepsWallet)
                    .findViewById<ImageView>(R.id.ivBForward).setImageResource(R.drawable.forward)
            } else {
                rl_containerBanner.visibility = View.VISIBLE
                includeHome.findViewById<View>(R.id.headerAepsWallet)
                    .findViewById<ImageView>(R.id.ivBForward).setImageResource(R.drawable.down_arrow)
            }
        }
        // The first tap on this card removes the message and reveals the arrow that was hidden at
        // the end of onCreate.
        includeHome.findViewById<CardView>(R.id.cvViewAepsBalance).setOnClickListener { view: View? ->
            includeHome.findViewById<View>(R.id.headerAepsWallet)
                .findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
            includeHome.findViewById<View>(R.id.headerAepsWallet)
                .findViewById<ImageView>(R.id.ivForword).visibility = View.VISIBLE
            if (!aepsVisibility) {
                aepsVisibility = true
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_open)
                // A null aeps_bal is formatted as "0".
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<TextView>(R.id.tvMainWalletAmount).text =
                    "₹" + AppCommonMethods.amountNumberFormat(notNull(cusdataModel.aeps_bal, "0"))
                AppCommonMethods.stringEncrypt()
            } else {
                aepsVisibility = false
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_close)
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<TextView>(R.id.tvMainWalletAmount).text = "₹" + "****"
            }
        }
        includeHome.findViewById<View>(R.id.includeAepsWallet).findViewById<ImageView>(R.id.ivEye).setOnClickListener { view: View? ->
            if (!aepsVisibility) {
                aepsVisibility = true
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_open)
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<TextView>(R.id.tvMainWalletAmount).text = "₹" + AppCommonMethods.amountNumberFormat(cusdataModel.aeps_bal)
                AppCommonMethods.stringEncrypt()
            } else {
                aepsVisibility = false
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_close)
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<TextView>(R.id.tvMainWalletAmount).text = "₹" + "****"
            }
        }
        // This runs on every onCreate, whatever the location permission outcome. Its result comes
        // back with request code 1.
        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE)
        ivHamburgerBtn.setOnClickListener { view: View? -> drawerLayout.openDrawer(Gravity.LEFT) }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_support).setOnClickListener { view: View? ->
            drawerLayout.closeDrawer(Gravity.LEFT)
            show_alert(this@MainActivity, "Message", "Email:" + "\n" + "support@mail.example")
        }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_language).setOnClickListener { view: View? ->
            clickOnLang = true
            clickonLang(this, view)
        }

        navigation_view.findViewById<RelativeLayout>(R.id.rl_refund).setOnClickListener { view: View? -> startActivity(Intent(this@MainActivity, RefundPolicy::class.java)) }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_AboutUs).setOnClickListener { view: View? -> startActivity(Intent(this@MainActivity, MainWebViewActivity::class.java).putExtra("url", "https://www.company.example/")) }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_TermsOfService).setOnClickListener { view: View? -> startActivity(Intent(this@MainActivity, TermsAndConditionsActivity::class.java).putExtra("url", "https://wallet.company.example/assets/dist/terms.html")) }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_PrivacyPolicy).setOnClickListener { view: View? -> startActivity(Intent(this@MainActivity, MainWebViewActivity::class.java).putExtra("url", "https://wallet.company.example/assets/dist/privatepolicy.html")) }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_inviteFriend).setOnClickListener { view: View? ->
            val sm = Intent(Intent.ACTION_SEND)
            sm.type = "text/plain"
            val ShareSub = "Check it out......"
            val ShareBody = "https://play.google.com/store/apps/details?id=com.calderia.mfplPay"
            sm.putExtra(Intent.EXTRA_SUBJECT, ShareSub)
            sm.putExtra(Intent.EXTRA_TEXT, ShareBody)
            startActivity(Intent.createChooser(sm, "Share Using"))
        }
        // The preference "value" is written as the inverse of the switch: checked stores false,
        // unchecked stores true.
        navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).setOnClickListener { view: View? ->
            if (navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).isChecked) {

                // Mode 0 is Context.MODE_PRIVATE, the same "save" file that is opened further
                // down.
                sharedPreferences = getSharedPreferences("save", 0)
                val editor = sharedPreferences!!.edit()
                //storing the boolean value
                editor.putBoolean("value", false).apply()
            } else {
                sharedPreferences = getSharedPreferences("save", 0)
                val editor = sharedPreferences!!.edit()
                //storing the boolean value
                editor.putBoolean("value", true).apply()
            }
        }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_logOut).setOnClickListener {
            // With no network, the logout request is never offered. The isFinishing check stops a
            // dialog from being attached to a closing window.
            if (!isNetworkAvailable) {
                showNetworkDialog()
            } else if (!this@MainActivity.isFinishing) {
                val cd = AlertDialog.Builder(
                    this@MainActivity)
                cd.setTitle("ALERT")
                cd.setMessage("Are you sure, do you want to Logout?")
                    .setCancelable(false)
                    .setPositiveButton("Yes") { dialog, id ->
                        sharedPreferences = getSharedPreferences("save", 0)
                        val editor = sharedPreferences!!.edit()
                        //storing the boolean value
                        if (navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).isChecked) {
                            editor.putBoolean("value", false).apply()
                        } else {
                            editor.putBoolean("value", true).apply()
                        }
                        // USER_LOGOUT is passed as the tag for this request.
                        APIManager.getInstance().doLogoutAPI(
                            this@MainActivity,
                            userModel.cus_mobile,
                            user_type,
                            USER_LOGOUT)

                    }
                    .setNegativeButton("No") { dialog, id -> dialog.cancel() }
                val simpleAlert = cd.create()
                simpleAlert.show()
            }
        }
        // This must be assigned before the read below, because sharedPreferences is lateinit. The
        // click handlers above run later and reopen the same file.
        sharedPreferences = getSharedPreferences("save", Context.MODE_PRIVATE)
        navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).apply {

            // With nothing stored yet, the switch starts checked.
            this.isChecked = sharedPreferences!!.getBoolean("value", true)


        }
        Log.e("CHECKED_BIO", "" + navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).isChecked)

        initView()

        includeHome.findViewById<View>(R.id.headerMainWallet)
            .findViewById<TextView>(R.id.tvName)
            .setText(R.string.main_wallet)
        includeHome.findViewById<View>(R.id.headerAepsWallet)
            .findViewById<TextView>(R.id.tvName)
            .setText(R.string.aeps_wallet)
        // The AEPS arrow stays hidden until the AEPS balance card is tapped for the first time.
        includeHome.findViewById<View>(R.id.headerAepsWallet)
            .findViewById<ImageView>(R.id.ivForword).visibility = View.GONE
        activityIntents()
    }
}
