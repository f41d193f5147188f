/*
 * Runs the home screen of a payment app: it reads the signed-in user from the stored "userModel"
 * JSON, records the device location, fills the wallet cards, service grids and drawer, and sends
 * each tap to a screen or a server request. Every request goes through AppApiCalls with a flag
 * string, and all replies come back to the single onAPICallCompleteListner, which picks a branch
 * by that flag. Some flows take two hops: a tile stores a choice in a field such as dts, asks for
 * the service status, and the status reply reads that field to choose the next request. The
 * dashboard reply fills cusdataModel, eko_user_code and the KYC fields; the balance toggles and
 * the retailer-only routes check these. The order in onCreate matters: userModel must be parsed
 * before anything reads it, and initView must build alertDialog before any tap can show it.
 */
package com.calderia.mfplPay

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.calderia.mfplPay.activities_aeps.AxisBankActivity
import com.calderia.mfplPay.activities_aeps.aepshistory.AepsLedgerActivity
import com.calderia.mfplPay.activities_bbps.BbpsMainActivity
import com.calderia.mfplPay.activities_bbps.bill_payment.BillPaymentActivity
import com.calderia.mfplPay.activity_aeps_new.AepsEKycActivity
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.bottom_sheet.AboutUsActivity
import com.calderia.mfplPay.bottom_sheet.HistoryActivity
import com.calderia.mfplPay.bottom_sheet.RefundCancellationActivity
import com.calderia.mfplPay.cms.CmsWebViewActivity
import com.calderia.mfplPay.dmt.DmtLoginActivity
import com.calderia.mfplPay.dmt.ViewDmtTransactionActivity
import com.calderia.mfplPay.dmt2.DmtLogintActivity
import com.calderia.mfplPay.fund_services.AddMoneyActivity
import com.calderia.mfplPay.fund_services.RequestFundsActivity
import com.calderia.mfplPay.fund_services.TransferFundsActivity
import com.calderia.mfplPay.language.LanguageActivity
import com.calderia.mfplPay.main_adapter.HomeViewPager2Adapter
import com.calderia.mfplPay.main_adapter.MainAdapter
import com.calderia.mfplPay.main_adapter.MainRecentTransAdapter
import com.calderia.mfplPay.model.BannerModel
import com.calderia.mfplPay.model.CusdataModel
import com.calderia.mfplPay.model.GserviceModel
import com.calderia.mfplPay.model.HomeResp
import com.calderia.mfplPay.model.HomeRespChild
import com.calderia.mfplPay.model.HomeViewPager2Resp
import com.calderia.mfplPay.model.MainRecentTranModel
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.navigation_activities.PrivacyPolicyActivity
import com.calderia.mfplPay.navigation_activities.SupportActivity
import com.calderia.mfplPay.navigation_activities.TermsAndConditionActivity
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.notification.BookNotifactionActivity
import com.calderia.mfplPay.pancard.NsdlPanReport
import com.calderia.mfplPay.pancard.PanApplication
import com.calderia.mfplPay.recharge_services.MobileRechargeActivity
import com.calderia.mfplPay.recharge_services.dth.SelectProviderActivity
import com.calderia.mfplPay.reports.ReportsActivity
import com.calderia.mfplPay.reports.recharge_reports.DayBookActivity
import com.calderia.mfplPay.reports.recharge_reports.LedgerReportActivity
import com.calderia.mfplPay.user_profile.ProfileActivity
import com.calderia.mfplPay.users.MyUsersActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppConstants
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.ChooseLanguage
import com.calderia.mfplPay.utils.CommonMethods
import com.calderia.mfplPay.utils.ImageUtil
import com.calderia.mfplPay.utils.toast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.lanrinia.ldmoney.qrpay.QrPayReport
import com.lanrinia.typeone.upipay.UpiLoginActivity
import com.lanrinia.typeone.upipay.UpiTransactionReport
import org.json.JSONObject
import kotlinx.android.synthetic.main.activity_main.*
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlin.math.abs

/**
 * Home screen holding the main and AEPS wallet balance cards, the wallet pager, the navigation
 * drawer, location capture and logout. It builds the service sections from the lists of service
 * tiles and the recent transactions list, and routes a tapped service to its screen (fund,
 * recharge, bill, DMT, PAN and report screens). It receives API results through
 * OnAPICallCompleteListener and ViewPager2 item clicks through OnItemClickListener.
 */
class MainActivity : BaseActivity(), AppApiCalls.OnAPICallCompleteListener,
    HomeViewPager2Adapter.OnItemClickListener {
    /**
     * TAG labels the location-permission log lines; REQUEST_PERMISSIONS_REQUEST_CODE is the only
     * request code onRequestPermissionsResult acts on.
     */
    companion object {
        private const val TAG = "LocationProvider"
        private const val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    }

    lateinit var dialog: Dialog
    /**
     * Flag for the micro ATM login request; the same constant is used for sending and for matching
     * the reply, so its leading space is part of the key on both sides.
     */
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
    /**
     * Request codes for the profile picture pickers; onActivityResult tells the gallery result (1)
     * from the camera result (2) by these.
     */
    private val GALLERY = 1
    private var CAMERA = 2
    var encoded_img = ""
    /**
     * Request code for the camera and storage request made from the edit-profile button;
     * onRequestPermissionsResult has no branch for it, so its result only reaches the superclass.
     */
    private val PERMISSION_REQUEST_CODE = 200
    /**
     * Reused backing list for the recent transactions adapter; steRecentTransAdapter clears it
     * before refilling, so repeated calls do not stack entries.
     */
    private val recentTransArray = ArrayList<MainRecentTranModel>()
    /**
     * Last touch x position, written by the headband touch listener in onCreate and by
     * onHeadbandTouch, and used to tell the swipe direction.
     */
    var lastX = 0
    /**
     * Whether the main wallet amount is shown (true) or masked; both main wallet click handlers
     * flip it and onResume resets it to false.
     */
    var walletVisibility = false
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * The same shown/masked flag for the AEPS wallet card; onResume also resets it to false.
     */
    var aepsVisibility = false
    /**
     * Main wallet balance from the dashboard reply, passed to the mobile recharge screen; it stays
     * empty until that reply arrives.
     */
    var walletBalRech = ""
    lateinit var userModel: UserModel
    lateinit var cusdataModel: CusdataModel
    lateinit var bannerModel: BannerModel
    var bannerModelArrayList: ArrayList<BannerModel>? = null
    var serviceModelArrayList: ArrayList<GserviceModel>? = null
    private var fusedLocationClient: FusedLocationProviderClient? = null
    private var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null
    /**
     * Set when the user picks the language entry; refresh reads it in onRestart to rebuild this
     * screen in the new language.
     */
    var clickOnLang = false
    var position = 0
    private var lastLocation: Location? = null
    lateinit var language: String
    /**
     * Order matters here: the layout must be set before any view lookup, userModel must be parsed
     * before the role checks and API calls that read it, and initView must run before
     * activityIntents because the scan button shows the dialog that initView builds.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From API 23 the status bar takes the app colour; on API 21 and 22 only the system-bar
        // drawing flag is set and the colour stays as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.status_bar, theme)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setContentView(R.layout.activity_main)

        // The redeem icon shows only on the AEPS wallet header, so it is hidden on the main wallet
        // header.
        includeHome.findViewById<View>(R.id.headerMainWallet).findViewById<ImageView>(R.id.ivRedeemN).visibility = View.GONE

        language = ChooseLanguage.selectedLang(this@MainActivity)
        if (language.isNotEmpty()) {
            ChooseLanguage.setLocate(language, this)
        }

        // Swipe handling for the headband strip: a press stores its x, and on release a leftward
        // swipe (for example down at x=300, up at x=120) jumps the strip to its right end, while a
        // rightward swipe changes nothing.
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
            // Passing the event to the view's own onTouchEvent keeps normal scrolling working and
            // returns its consumed result.
            v.onTouchEvent(event)
        }
        val displaySize = CommonMethods.getDisplaySize(this)

        Log.d(getString(R.string.scrern_sixe), "" + displaySize)

        // A "message" extra, if the starter passed one, is shown once in a plain dialog whose Ok
        // button only closes it.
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
        // The stored JSON must be there from login; userModel is lateinit and later code reads its
        // fields directly.
        userModel = gson.fromJson(json, UserModel::class.java)

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // Both branches store whatever latitudeLabel and longitudeLabel hold at this moment: the
        // location login stored, until getLastLocation brings a fresh one.
        latitudeLabel = AppPrefs.getStringPref("latitude", this)
        longitudeLabel = AppPrefs.getStringPref("longitude", this)
        if (!checkPermissions()) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions()

                AppPrefs.putStringPref("latitude", latitudeLabel, this)
                AppPrefs.putStringPref("longitude", longitudeLabel, this)

            }
        } else {
            getLastLocation()

            AppPrefs.putStringPref("latitude", latitudeLabel, this)
            AppPrefs.putStringPref("longitude", longitudeLabel, this)

        }
        // user_type takes the same value as cus_type; the later retailer checks read user_type or
        // userModel.cus_type interchangeably.
        user_type = userModel.cus_type
        cus_mobile = userModel.cus_mobile
        cus_id = userModel.cus_id
        cus_pin = userModel.cus_pin
        cus_pass = userModel.cus_pass
        cus_type = userModel.cus_type

        // These role checks ignore case; the later retailer checks, as in mobileRecharge, compare
        // with == and so are case-sensitive.
        if (userModel.cus_type.equals("retailer", true)) {
            rl_manageusers.visibility = View.GONE
        } else if (user_type.equals("master", true)) {
            rl_manageusers.visibility = View.VISIBLE
        } else if (user_type.equals("distributor", true)) {
            rl_manageusers.visibility = View.VISIBLE
        }

        // Sends the mobile number; the DASHBOARD_API reply fills cusdataModel, eko_user_code, the
        // KYC fields and the service list, and may show a one-time notification.
        dashboardApi(userModel.cus_mobile)
        // The card and the eye icon below share walletVisibility, so either one flips the same
        // shown/hidden state. cusdataModel is lateinit, so a tap before the dashboard reply has
        // assigned it does nothing.
        includeHome.findViewById<CardView>(R.id.cvViewBalance).setOnClickListener { view: View? ->
            if (!::cusdataModel.isInitialized) return@setOnClickListener
            if (!walletVisibility) {
                walletVisibility = true
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_open)
                // Shows cus_bal from the last dashboard or profile reply, not a fresh fetch.
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<TextView>(R.id.tvMainWalletAmount).text = "₹" + AppCommonMethods.amountNumberFormat(cusdataModel.cus_bal)
                AppCommonMethods.stringEncrypt()
            } else {
                walletVisibility = false
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_close)
                includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<TextView>(R.id.tvMainWalletAmount).text = "₹" + "****"
            }
        }
        includeHome.findViewById<View>(R.id.includeMainWallet).findViewById<ImageView>(R.id.ivEye).setOnClickListener { view: View? ->
            if (!::cusdataModel.isInitialized) return@setOnClickListener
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



        // Tapping the main wallet header shows or hides rl_container and swaps the arrow between
        // forward (closed) and down (open).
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
        // The AEPS wallet header does the same for rl_containerBanner with its own arrow.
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
        // A tap on the AEPS balance card hides the header message and shows the header arrow that
        // onCreate hid.
        includeHome.findViewById<CardView>(R.id.cvViewAepsBalance).setOnClickListener { view: View? ->
            if (!::cusdataModel.isInitialized) return@setOnClickListener
            includeHome.findViewById<View>(R.id.headerAepsWallet)
                .findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
            includeHome.findViewById<View>(R.id.headerAepsWallet)
                .findViewById<ImageView>(R.id.ivForword).visibility = View.VISIBLE
            if (!aepsVisibility) {
                aepsVisibility = true
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.eye_open)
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
            if (!::cusdataModel.isInitialized) return@setOnClickListener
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
        // The storage permission is asked on every creation with request code 1; no branch of
        // onRequestPermissionsResult reads that code.
        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_CODE)
        ivHamburgerBtn.setOnClickListener { view: View? -> mDrawerLayout.openDrawer(Gravity.LEFT) }
        // Support closes the drawer and asks the server for contact details; the CONTACTUS reply
        // opens the contact dialog.
        navigation_view.findViewById<RelativeLayout>(R.id.rl_support).setOnClickListener { view: View? ->
            mDrawerLayout.closeDrawer(Gravity.LEFT)
            contactUs(
                cus_id,
                AppPrefs.getStringPref(
                    "deviceId",
                    this
                ),
                AppPrefs.getStringPref(
                    "deviceName",
                    this
                ),
                cus_pin,
                cus_pass,
                cus_mobile,
                cus_type
            )
        }
        // Setting clickOnLang before clickonLang runs lets onRestart recreate this screen once the
        // user comes back from the language choice.
        navigation_view.findViewById<RelativeLayout>(R.id.rl_language).setOnClickListener { view: View? ->
            clickOnLang = true
            clickonLang(this, view)
        }

        // Each drawer link opens an in-app screen; the web pages are given to them as a "url"
        // extra.
        navigation_view.findViewById<RelativeLayout>(R.id.rl_refund).setOnClickListener { view: View? -> startActivity(Intent(this@MainActivity, RefundPolicy::class.java)) }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_AboutUs).setOnClickListener { view: View? -> startActivity(Intent(this@MainActivity, MainWebViewActivity::class.java).putExtra("url", "https://www.company.example/")) }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_TermsOfService).setOnClickListener { view: View? -> startActivity(Intent(this@MainActivity, TermsAndConditionsActivity::class.java).putExtra("url", "https://wallet.company.example/assets/dist/terms.html")) }
        navigation_view.findViewById<RelativeLayout>(R.id.rl_PrivacyPolicy).setOnClickListener { view: View? -> startActivity(Intent(this@MainActivity, MainWebViewActivity::class.java).putExtra("url", "https://wallet.company.example/assets/dist/privatepolicy.html")) }
        // Shares the app's store link as plain text through the system chooser.
        navigation_view.findViewById<RelativeLayout>(R.id.rl_inviteFriend).setOnClickListener { view: View? ->
            val sm = Intent(Intent.ACTION_SEND)
            sm.type = "text/plain"
            val ShareSub = "Check it out......"
            val ShareBody = "https://play.google.com/store/apps/details?id=com.calderia.mfplPay"
            sm.putExtra(Intent.EXTRA_SUBJECT, ShareSub)
            sm.putExtra(Intent.EXTRA_TEXT, ShareBody)
            startActivity(Intent.createChooser(sm, "Share Using"))
        }
        // The stored "value" is the inverse of the switch: checked stores false and unchecked
        // stores true, and onCreate reads it back inverted.
        navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).setOnClickListener { view: View? ->
            if (navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).isChecked) {

                // The same "save" file that is opened further down.
                sharedPreferences = getSharedPreferences("save", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                //storing the boolean value
                editor.putBoolean("value", false).apply()
            } else {
                sharedPreferences = getSharedPreferences("save", Context.MODE_PRIVATE)
                val editor = sharedPreferences.edit()
                //storing the boolean value
                editor.putBoolean("value", true).apply()
            }
        }
        // Logout first needs a connection; isFinishing keeps the dialog from being shown on a
        // screen that is already closing.
        navigation_view.findViewById<RelativeLayout>(R.id.rl_logOut).setOnClickListener {
            if (!isNetworkAvailable) {
                showNetworkDialog()
            } else if (!this@MainActivity.isFinishing) {
                val cd = AlertDialog.Builder(
                    this@MainActivity)
                cd.setTitle("ALERT")
                cd.setMessage("Are you sure, do you want to Logout?")
                    .setCancelable(false)
                    .setPositiveButton("Yes") { dialog, id ->
                        sharedPreferences = getSharedPreferences("save", Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        //storing the boolean value
                        if (navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).isChecked) {
                            editor.putBoolean("value", false).apply()
                        } else {
                            editor.putBoolean("value", true).apply()
                        }
                        // Device id and name come from the stored preferences; the USER_LOGOUT
                        // reply calls AppCommonMethods.logout only when the server reports
                        // success.
                        userLogout(
                            userModel.cus_id, AppPrefs.getStringPref("deviceId", this@MainActivity),
                            AppPrefs.getStringPref("deviceName", this@MainActivity), userModel.cus_pin, userModel.cus_pass,
                            userModel.cus_mobile,
                            userModel.cus_type)

                    }
                    .setNegativeButton("No") { dialog, id -> dialog.cancel() }
                val simpleAlert = cd.create()
                simpleAlert.show()
            }
        }
        // Reads the saved state after the listeners are set; assigning isChecked does not run the
        // switch's click listener, so nothing is written back here.
        sharedPreferences = getSharedPreferences("save", Context.MODE_PRIVATE)
        navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).apply {

            // With nothing stored the default false makes the switch checked; for example, after
            // an uncheck "value" is true and the next launch shows it unchecked.
            this.isChecked = !sharedPreferences.getBoolean("value", false)


        }
        Log.e("CHECKED_BIO", "" + navigation_view.findViewById<SwitchCompat>(R.id.idSwitch).isChecked)

        // initView builds the dialog, pager, grids and drawer and starts the account-details
        // request.
        initView()

        // Both wallet headers share one layout, so their titles are set here, and the AEPS arrow
        // stays hidden until its balance card is tapped.
        includeHome.findViewById<View>(R.id.headerMainWallet)
            .findViewById<TextView>(R.id.tvName)
            .setText(R.string.main_wallet)
        includeHome.findViewById<View>(R.id.headerAepsWallet)
            .findViewById<TextView>(R.id.tvName)
            .setText(R.string.aeps_wallet)
        includeHome.findViewById<View>(R.id.headerAepsWallet)
            .findViewById<ImageView>(R.id.ivForword).visibility = View.GONE
        activityIntents()
    }

    /**
     * Built by commingSoon; showing it before initView has run would throw, because it is
     * lateinit.
     */
    private lateinit var alertDialog: AlertDialog

    // Wraps the headband strip around when it is dragged past either end.
    private fun onHeadbandTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_MOVE) {
            // The furthest scroll is strip width minus view width; for example, a 1200 px strip in
            // a 400 px view gives 800, so at scroll 800 a leftward drag jumps back to 0.
            val maxScrollX =
                findViewById<View>(R.id.includeHome).findViewById<LinearLayout>(R.id.llHeadband).width -
                        findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).width
            val currentScrollX =
                findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).scrollX
            if (currentScrollX >= maxScrollX && event.x < lastX) {
                findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv)
                    .scrollTo(0, 0)
            } else if (currentScrollX <= 0 && event.x > lastX) {
                findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv)
                    .scrollTo(maxScrollX, 0)
            }
            lastX = event.x.toInt()
        }
        // Returning false leaves the touch to the scroll view, so the wrap-around only adds to the
        // normal drag.
        return false
    }

    private fun onNoOpDialogClick(dialog: DialogInterface, which: Int) {}

    /**
     * userModel is parsed again from the stored JSON before the balance request, so the request
     * uses the stored mobile number.
     */
    private fun onMainBalanceClick(gson: Gson, json: String?, view: View) {
        userModel = gson.fromJson(json, UserModel::class.java)
        getBalanceApi(userModel.cus_mobile)
    }

    // Toggles between showing the main wallet balance and masking it.
    private fun onMainWalletEyeClick(gson: Gson, json: String?, view: View) {
        // The flag flips before the branch, so the first tap after a reset fetches; the reply is
        // written by the BALANCE_API branch into the header's tvViewBalanceVal.
        walletVisibility = !walletVisibility
        if (walletVisibility) {
            userModel = gson.fromJson(json, UserModel::class.java)
            getBalanceApi(userModel.cus_mobile)
            findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
                .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.ic_baseline_visibility_off_24)
        } else {
            findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
                .findViewById<TextView>(R.id.tvBalance).text = "\u20b9 ****"
            findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
                .findViewById<ImageView>(R.id.ivEye).setImageResource(R.drawable.ic_baseline_remove_red_eye_24)
        }
    }

    /**
     * INVISIBLE keeps the "View Balance" label's space, so the value field that replaces it does
     * not move the header layout.
     */
    private fun onMainHeaderBalanceClick(gson: Gson, json: String?, view: View) {
        userModel = gson.fromJson(json, UserModel::class.java)
        getBalanceApi(userModel.cus_mobile)
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerMainWallet)
            .findViewById<TextView>(R.id.tvViewBalance).visibility = View.INVISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerMainWallet)
            .findViewById<TextView>(R.id.tvViewBalanceVal).visibility = View.VISIBLE
    }

    /**
     * onUserInteraction is the activity's user-interaction hook, called here by hand before the
     * AEPS balance request, which sends cus_id rather than the mobile number.
     */
    private fun onAepsHeaderBalanceClick(gson: Gson, json: String?, view: View) {
        onUserInteraction()
        userModel = gson.fromJson(json, UserModel::class.java)
        getAepsBalanceApi(userModel.cus_id)
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerAepsWallet)
            .findViewById<TextView>(R.id.tvViewBalance).visibility = View.INVISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerAepsWallet)
            .findViewById<TextView>(R.id.tvViewBalanceVal).visibility = View.VISIBLE
    }

    /**
     * Same request as onAepsHeaderBalanceClick without changing which header field is visible.
     */
    private fun onAepsBalanceClick(gson: Gson, json: String?, view: View) {
        onUserInteraction()
        userModel = gson.fromJson(json, UserModel::class.java)
        getAepsBalanceApi(userModel.cus_id)
    }

    // Toggles between showing the AEPS wallet balance and masking it.
    private fun onAepsWalletEyeClick(gson: Gson, json: String?, view: View) {
        // The AEPS balance is fetched only when the flag turns to shown; hiding just masks the
        // text and swaps the icon.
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

    private fun onMenuClick(view: View) {
        openDrawer()
    }

    /**
     * Each drawer helper starts its screen and then closes the drawer.
     */
    private fun onSupportClick(view: View) {
        val intent = Intent(this, SupportActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    /**
     * Marks the language change so that onRestart rebuilds this screen after the language screen
     * closes.
     */
    private fun onLanguageClick(view: View) {
        clickOnLang = true
        startActivity(Intent(this, LanguageActivity::class.java))
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onRefundCancellationClick(view: View) {
        val intent = Intent(this, RefundCancellationActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onAboutUsClick(view: View) {
        val intent = Intent(this, AboutUsActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onTermsAndConditionClick(view: View) {
        val intent = Intent(this, TermsAndConditionActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onPrivacyPolicyClick(view: View) {
        val intent = Intent(this, PrivacyPolicyActivity::class.java)
        startActivity(intent)
        findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()
    }

    private fun onShareClick(view: View) {
        shareContent()
    }

    // Stores the drawer switch state in both the "save" preferences and AppPrefs.
    private fun onSwitchClick(view: View) {
        if (findViewById<NavigationView>(R.id.navigation_view).findViewById<SwitchCompat>(R.id.idSwitch).isChecked) {
            // The state goes under "SWITCH" in AppPrefs and, inverted as the drawer's own handler
            // stores it and onCreate reads it, under "value" in the "save" preferences.
            val editor = getSharedPreferences("save", Context.MODE_PRIVATE).edit()
            editor.putBoolean("value", false)
            editor.apply()
            findViewById<NavigationView>(R.id.navigation_view).findViewById<SwitchCompat>(R.id.idSwitch)
                .isChecked = true
            AppPrefs.putBooleanPref("SWITCH", true, this)
        } else {
            val editor = getSharedPreferences("save", Context.MODE_PRIVATE).edit()
            editor.putBoolean("value", true)
            editor.apply()
            findViewById<NavigationView>(R.id.navigation_view).findViewById<SwitchCompat>(R.id.idSwitch)
                .isChecked = false
            AppPrefs.putBooleanPref("SWITCH", false, this)
        }
    }

    private fun onLogoutClick(view: View) {
        showLogout()
    }

    /**
     * The share text holds a promotional line and a link, sent as plain text through a chooser
     * titled "Share via".
     */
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
        startActivity(Intent.createChooser(shareIntent, "Share via"))
    }

    /**
     * onStart runs after onCreate's own location check and on every return to the screen, so the
     * stored location is refreshed each time.
     */
    override fun onStart() {
        super.onStart()
        // Ask for the location permission, or read the last location once it is granted.
        if (!checkPermissions()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions()
            }
        } else {
            getLastLocation()
        }
    }

    /**
     * The spinner goes up before the network check; the AEPS_VARF reply opens the AEPS e-KYC
     * screen on success or shows the server message.
     */
    fun aepsf(cusid: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, AEPS_VARF, this)
            mAPIcall.getaepsf(cusid)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Same as aepsf with the AP_VARF flag; the reply handler treats both flags alike.
     */
    fun apf(cusid: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, AP_VARF, this)
            mAPIcall.getapf(cusid)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Provides a simple way of getting a device's location and is well suited for
     * applications that do not require a fine-grained location and that do not need location
     * updates. Gets the best and most recent location currently available, which may be null
     * in rare cases when a location is not available.
     */
    @SuppressLint("MissingPermission")
    private fun getLastLocation() {
        // Either fine or coarse location is enough; with neither granted the method returns
        // without touching the stored values.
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
        // fusedLocationClient is set in onCreate before any call here; the result arrives later on
        // the main thread, after onCreate has already written the previous values.
        fusedLocationClient?.lastLocation!!
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful && task.result != null) {
                    lastLocation = task.result

                    latitudeLabel = lastLocation!!.latitude.toString()
                    longitudeLabel = lastLocation!!.longitude.toString()

                    // Storing the fresh values lets later launches and other screens read them;
                    // this screen's bill payment and CMS requests read the fields directly.
                    AppPrefs.putStringPref("latitude", latitudeLabel, this)
                    AppPrefs.putStringPref("longitude", longitudeLabel, this)


                } else {
                    Log.w("TAG", "getLastLocation:exception", task.exception)
                    Toast.makeText(
                        this,
                        "No location detected. Make sure location is enabled on the device.", Toast.LENGTH_LONG
                    ).show()
                }
            }
    }

    /**
     * Shows the given text as a long toast.
     *
     * @param mainText   The text to show.
     * @param actionText The action text; not shown.
     * @param listener         The action listener; never invoked.
     */
    private fun showSnackbar(
        mainText: String, actionText: String,
        listener: View.OnClickListener
    ) {

        // Only the main text is shown.
        Toast.makeText(this, mainText, Toast.LENGTH_LONG).show()
    }

    /**
     * Only coarse location is checked, while getLastLocation accepts either fine or coarse.
     */
    private fun checkPermissions(): Boolean {
        val permissionState = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The request uses code 34, the one onRequestPermissionsResult handles.
     */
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
            // showSnackbar only shows the text, so this lambda is never run and in this branch the
            // permission is not requested again; only the message appears.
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
        // Code 34 asks for coarse location alone, so grantResults[0] is its outcome; an empty
        // array means the dialog was dismissed.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.isEmpty()) {
                Log.i(TAG, "User interaction was cancelled.")
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Once granted, the location is read straight away rather than waiting for the
                // next onStart.
                getLastLocation()

            } else {
                // As with the rationale, only the toast appears; the settings lambda passed here
                // is not run by showSnackbar.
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

    /**
     * The parameter takes the mobile number from onCreate; until the reply arrives cusdataModel is
     * unset and the balance cards ignore taps.
     */
    private fun dashboardApi(cus_id: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, "DASHBOARD_API", this)
            mAPIcall.dashboard(cus_id)
        } else {
            this.toast(getString(R.string.error_internet))
        }
    }

    private fun getBalanceApi(cus_mobile: String) {
        // While the request runs, the balance row and the view-balance card are hidden and three
        // spinners shown; the BALANCE_API branch hides the spinners and brings the card back.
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
            mAPIcall.getBalance(cus_mobile)
        } else {
            toast(getString(R.string.error_internet))
        }
    }

    /**
     * Builds the "coming soon" dialog without showing it; the scan button, bottom-nav scanner,
     * payout, UPI and add-money tiles show it. It cannot be dismissed by tapping outside, so only
     * "Yes" closes it.
     */
    fun commingSoon() {
        alertDialog = AlertDialog.Builder(this)
            .setTitle(R.string.comming_soon)
            .setMessage(R.string.this_service_will_come_soon)
            .setPositiveButton("Yes") { _, _ -> }
            .create()
        alertDialog.setCancelable(false)
    }

    /**
     * Null until onCreate copies cus_type into it; a null value fails every == "retailer" check
     * and passes every != "retailer" check.
     */
    private var user_type: String? = null
    private fun getAepsBalanceApi(cus_id: String) {
        // Mirrors getBalanceApi for the AEPS wallet: its row and card are hidden while the request
        // runs and the AEPS_BALANCE_API branch restores the card.
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerAepsWallet)
            .findViewById<ProgressBar>(R.id.viewProgressBar).visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<ProgressBar>(R.id.progress_bar_aeps).visibility =
            View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ProgressBar>(R.id.progress_bar_aeps_balance).visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<RelativeLayout>(R.id.rl_aeps_balance).visibility =
            View.GONE
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewAepsBalance).visibility =
            View.GONE

        if (AppCommonMethods(this).isNetworkAvailable()) {

            val mAPIcall = AppApiCalls(this, "AEPS_BALANCE_API", this)
            mAPIcall.getAepsBalance(cus_id)

        } else {
            this.toast(getString(R.string.error_internet))

        }

    }

    /**
     * Sends the device id, device name and credentials with the logout; on a true status the reply
     * handler calls AppCommonMethods.logout.
     */
    private fun userLogout(
        cusid: String, deviceId: String, deviceNameDet: String, pin: String,
        pass: String, cus_mobile: String, cus_type: String,
    ) {

        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE

        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, USER_LOGOUT, this)

            mAPIcall.userLogout(
                cusid, deviceId, deviceNameDet, pin, pass, cus_mobile, cus_type
            )

        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()

        }

    }


    /**
     * Wires each service tile and card in the layouts; the role checks live in the called methods,
     * not here.
     */
    fun activityIntents() {
        findViewById<RelativeLayout>(R.id.rl_mobileRecharge).setOnClickListener {
            mobileRecharge()
        }
        findViewById<RelativeLayout>(R.id.rl_dthRecharge).setOnClickListener {
            dthReharge()
        }

        findViewById<RelativeLayout>(R.id.nsdlpan).setOnClickListener {
            panApplication()

        }

        findViewById<RelativeLayout>(R.id.nsdlreport).setOnClickListener {
            panReport()

        }

        // Managing users is open to every role except retailer; a retailer gets
        // AppCommonMethods.logoutdDialog.
        findViewById<RelativeLayout>(R.id.rl_manageusers).setOnClickListener {
            if (user_type != "retailer") {
                val intent = Intent(this, MyUsersActivity::class.java)
                startActivity(intent)
            } else {
                AppCommonMethods.logoutdDialog(this)

            }
        }
        // The redeem icon on the AEPS header and the redeem area on the AEPS card both go through
        // redeem.
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerAepsWallet)
            .findViewById<ImageView>(R.id.ivRedeemN).setOnClickListener {
                redeem()

            }
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ConstraintLayout>(R.id.clRedeem).setOnClickListener {
                redeem()

            }
        findViewById<RelativeLayout>(R.id.rl_billPay).setOnClickListener {
            billPayment()
        }

        findViewById<RelativeLayout>(R.id.rl_aeps).setOnClickListener {

            aepsPayment()
        }
        findViewById<RelativeLayout>(R.id.rl_aadharPay).setOnClickListener {
            aadharPay()
        }



        findViewById<RelativeLayout>(R.id.rl_dmtt).setOnClickListener {
            expressDmt()
        }
        findViewById<RelativeLayout>(R.id.rl_dmt).setOnClickListener {

        }
        findViewById<RelativeLayout>(R.id.rl_microatm).setOnClickListener {

        }





        findViewById<RelativeLayout>(R.id.rl_requestmoney).setOnClickListener {
            requestPay()
        }
        findViewById<RelativeLayout>(R.id.rl_addmoneytowallet).setOnClickListener {
            addMoney()
        }
        findViewById<RelativeLayout>(R.id.rl_transferMoney).setOnClickListener {
            transferFund()
        }


        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewReport).setOnClickListener {
            report()
        }
        // Each wallet card's ledger area opens the matching ledger report: the main wallet's
        // ledger or the AEPS one.
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
            .findViewById<ConstraintLayout>(R.id.clLedger).setOnClickListener {
                val intent = Intent(this, LedgerReportActivity::class.java)
                startActivity(intent)
            }
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ConstraintLayout>(R.id.clLedger).setOnClickListener {
                val intent = Intent(this, AepsLedgerActivity::class.java)
                startActivity(intent)
            }

        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewDayBook).setOnClickListener {
            dayBook()
        }
        // Both account-detail areas open the day book; initView hides the one on the AEPS card.
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
            .findViewById<ConstraintLayout>(R.id.tvAccountDetails).setOnClickListener {
                dayBook()
            }
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ConstraintLayout>(R.id.tvAccountDetails).setOnClickListener {
                dayBook()
            }

        findViewById<RelativeLayout>(R.id.rlEditProfile).setOnClickListener {
            // checkPermission shows the picture dialog itself when the camera is not granted, so
            // the dialog appears in both branches, and in the else branch the permission request
            // follows it.
            if (checkPermission()) {
                showPictureDialog()
            } else {
                requestPermission()

            }
        }

        findViewById<ImageView>(R.id.ivProfileBtn).setOnClickListener {
            val intent = Intent(this, ProfileActivity::class.java)
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.ivScan).setOnClickListener {
            // The scan button only shows the coming-soon dialog built in initView.
            alertDialog.show()
        }
        // A header's "View Balance" fetches that wallet's balance from the server.
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerMainWallet)
            .findViewById<TextView>(R.id.tvViewBalance).setOnClickListener {
                onMainHeaderBalanceClick(Gson(), AppPrefs.getStringPref("userModel", this), it)
            }
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.headerAepsWallet)
            .findViewById<TextView>(R.id.tvViewBalance).setOnClickListener {
                onAepsHeaderBalanceClick(Gson(), AppPrefs.getStringPref("userModel", this), it)
            }


    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick leaves the profile image and encoded_img unchanged.
        if (resultCode == RESULT_CANCELED) {
            return
        }
        if (requestCode == GALLERY) {
            if (data != null) {
                // The gallery result carries a content URI that is decoded to a bitmap; a read
                // failure is printed and leaves the old image in place.
                val contentURI = data.data
                try {
                    val bitmap: Bitmap =
                        MediaStore.Images.Media.getBitmap(this.contentResolver, contentURI)
                    findViewById<ImageView>(R.id.ivProfile).setImageBitmap(bitmap)
                    encoded_img = ImageUtil.convert(bitmap)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }

        } else if (requestCode == CAMERA) {
            // The camera result carries only a thumbnail bitmap in the "data" extra; a missing
            // intent, extras or bitmap throws through the !! operators.
            val thumbnail = data!!.extras!!["data"] as Bitmap?
            findViewById<ImageView>(R.id.ivProfile).setImageBitmap(thumbnail)
            // encoded_img holds ImageUtil.convert's output of the chosen picture for later use.
            encoded_img = ImageUtil.convert(thumbnail!!)
        }
    }

    /**
     * Asks for camera and both storage permissions under code 200.
     */
    private fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), PERMISSION_REQUEST_CODE
        )
    }

    // Scrolls the headband back to the start once it has reached its end
    private fun checkAndResetScrollPosition() {
        // Same width sum as onHeadbandTouch: once scrollX reaches strip width minus view width,
        // the strip jumps back to 0.
        if (findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).scrollX >=
            findViewById<View>(R.id.includeHome).findViewById<LinearLayout>(R.id.llHeadband).width -
            findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).width
        ) {
            findViewById<View>(R.id.includeHome).findViewById<HorizontalScrollView>(R.id.nsv).scrollTo(0, 0)
        }
    }

    private fun dayBook() {
        val intent = Intent(this, DayBookActivity::class.java)
        startActivity(intent)
    }

    private fun report() {
        val intent = Intent(this, ReportsActivity::class.java)
        startActivity(intent)
    }

    /**
     * Checks the camera permission only; storage is not tested here.
     */
    private fun checkPermission(): Boolean {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            showPictureDialog()
            return false
        }
        return true


    }

    /**
     * The gallery pick returns under GALLERY, read in onActivityResult.
     */
    fun choosePhotoFromGallary() {
        val galleryIntent = Intent(
            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )

        startActivityForResult(galleryIntent, GALLERY)
    }

    /**
     * The camera capture returns under CAMERA, read in onActivityResult as a thumbnail.
     */
    private fun takePhotoFromCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(intent, CAMERA)
    }

    /**
     * The item index chooses the source: 0 opens the gallery and 1 the camera.
     */
    private fun showPictureDialog() {
        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle("Select Action")
        val pictureDialogItems = arrayOf(
            "Select photo from Gallery",
            "Capture photo from Camera"
        )
        pictureDialog.setItems(pictureDialogItems)
        { dialog, which ->
            when (which) {
                0 -> choosePhotoFromGallary()
                1 -> takePhotoFromCamera()
            }
        }
        pictureDialog.show()
    }


    /**
     * eko_user_code is empty until the dashboard reply arrives. A retailer without a code goes to
     * the bank screen; everyone else asks for the PAYOUT status, whose active reply falls through
     * to aepsf because its name is neither MICROATM nor AEPS.
     */
    private fun redeem() {
        if (user_type == "retailer") {
            if (eko_user_code != "") {
                getservicestatus("PAYOUT")

            } else {
                val intent = Intent(this, AxisBankActivity::class.java)
                startActivity(intent)
            }
        } else {
            getservicestatus("PAYOUT")
        }
    }

    fun openDrawer() {
        findViewById<DrawerLayout>(R.id.mDrawerLayout).openDrawer(Gravity.START)
    }

    /**
     * commingSoon must come first, because later listeners show alertDialog; getAccountDetails
     * starts a request whose reply only hides the spinner.
     */
    private fun initView() {
        commingSoon()
        setWalletViewPager()
        getAccountDetails(userModel.cus_id)
        bottomNav()
        setUpDrawerLayout()
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<View>(R.id.viewLine2).visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeAepsWallet)
            .findViewById<ConstraintLayout>(R.id.tvAccountDetails).visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewBalance)
            .setBackgroundResource(R.drawable.bg_kyc_verified)
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewAepsBalance)
            .setBackgroundResource(R.drawable.bg_kyc_verified)
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewDayBook)
            .setBackgroundResource(R.drawable.bg_buttons)
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewReport)
            .setBackgroundResource(R.drawable.bg_buttons)
        findViewById<TextView>(R.id.tvNews).isSelected = true


        // Items stay highlighted once tapped and the drawer closes; no item opens a screen from
        // here.
        findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener { menuItem ->
            // set item as selected to persist highlight
            menuItem.isChecked = true
            // close drawer when item is tapped
            findViewById<DrawerLayout>(R.id.mDrawerLayout).closeDrawers()

            true
        }
        // Fills the two service grids: financial services in recycleView1, and quick services with
        // utilities in recycleViewTemp.
        setAdapter()
        setAdapter1()
    }


    private fun addMember() {
        if (user_type != "retailer") {

            val intent = Intent(this, MyUsersActivity::class.java)
            startActivity(intent)

        } else {
            AppCommonMethods.logoutdDialog(this)
        }
    }


    private fun getAccountDetails(cusId: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, GET_ACCOUNT_DETAILS, this)
            mAPIcall.aepsPayountAccountDetails(cusId)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    private lateinit var recentTransAdapter: MainRecentTransAdapter

    /**
     * The three pages carry fixed amounts written here, not the balances from the dashboard or
     * balance replies.
     */
    private fun setWalletViewPager() {
        val viewPagerArray = ArrayList<HomeViewPager2Resp>()
        viewPagerArray.apply {
            add(HomeViewPager2Resp(getString(R.string.main_wallet), "290.34"))
            add(HomeViewPager2Resp(getString(R.string.today_earning), "340.12"))
            add(HomeViewPager2Resp(getString(R.string.aeps_wallet), "870.47"))
        }

        val viewPagerAdapter = HomeViewPager2Adapter(
            applicationContext,
            viewPagerArray,
            findViewById<View>(R.id.includeHome).findViewById(R.id.viewpagerTansc),
            this
        )
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).adapter =
            viewPagerAdapter
        viewPagerTrans()
    }

    /**
     * Pager item taps only show a toast with the tapped position.
     */
    override fun onItemClick(position: Int) {
        Toast.makeText(this, "Clicked item at position $position", Toast.LENGTH_SHORT).show()
    }

    private fun viewPagerTrans() {
        // Sets the page shown first, keeps three pages on each side built, and turns off clipping
        // so the neighbouring pages show at the edges.
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).currentItem = 3
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).offscreenPageLimit = 3
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).clipChildren = false
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).clipToPadding = false
        // Child 0 of a ViewPager2 is its inner RecyclerView; turning its overscroll off removes
        // the edge glow.
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc).getChildAt(0)
            .overScrollMode = View.OVER_SCROLL_NEVER

        val transformer = CompositePageTransformer()
        // Pages get a 20 px gap between them.
        transformer.addTransformer(MarginPageTransformer(20))
        // Shrinks pages vertically as they move away from the centre
        transformer.addTransformer { page, position ->
            val r = 1 - abs(position)
            // For example, the centred page (position 0) gets 0.14 + 0.85 = 0.99, a page one step
            // away 0.85, and a page half way 0.92.
            page.scaleY = 0.14f * r + 0.85f
        }
        findViewById<View>(R.id.includeHome).findViewById<ViewPager2>(R.id.viewpagerTansc)
            .setPageTransformer(transformer)
    }

/**
 * Fills the recent transactions list with twelve fixed entries and shows or hides the list, its
 * title and both divider views together by the list's size.
 */
private fun steRecentTransAdapter() {
    findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.rvRecentTrans)
        .visibility = View.VISIBLE
    findViewById<View>(R.id.includeHome).findViewById<TextView>(R.id.tvRecentTrans).visibility =
        View.VISIBLE
    findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranEnd).visibility =
        View.VISIBLE
    findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranStart).visibility =
        View.VISIBLE


    recentTransArray.clear()

    recentTransArray.add(MainRecentTranModel("Demo User 1"))
    recentTransArray.add(MainRecentTranModel("Demo User 2"))
    recentTransArray.add(MainRecentTranModel("Demo User 3"))
    recentTransArray.add(MainRecentTranModel("Demo User 4"))
    recentTransArray.add(MainRecentTranModel("Demo User 5"))
    recentTransArray.add(MainRecentTranModel("Demo User 6"))
    recentTransArray.add(MainRecentTranModel("Demo User 7"))
    recentTransArray.add(MainRecentTranModel("Demo User 8"))
    recentTransArray.add(MainRecentTranModel("Demo User 9"))
    recentTransArray.add(MainRecentTranModel("Demo User 10"))
    recentTransArray.add(MainRecentTranModel("Demo User 11"))
    recentTransArray.add(MainRecentTranModel("Demo User 12"))


    // A new adapter is made on each call over the same list, so calls after the first replace the
    // old adapter.
    recentTransAdapter = MainRecentTransAdapter(recentTransArray, this)
    findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.rvRecentTrans).adapter =
        recentTransAdapter
    recentTransAdapter.notifyDataSetChanged()

    if (recentTransArray.size == 0) {

        findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.rvRecentTrans)
            .visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<TextView>(R.id.tvRecentTrans).visibility =
            View.GONE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranEnd).visibility =
            View.GONE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranStart).visibility =
            View.GONE

    } else {

        findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.rvRecentTrans)
            .visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<TextView>(R.id.tvRecentTrans).visibility =
            View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranEnd).visibility =
            View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.viewRecentTranStart).visibility =
            View.VISIBLE

        // The click listener is set only when the list has entries; tapping an entry shows its
        // name.
        recentTransAdapter.setOnClickListener(object : MainRecentTransAdapter.OnClickListener {

            override fun onClick(position: Int, model: MainRecentTranModel) {
                Toast.makeText(this@MainActivity, model.name, Toast.LENGTH_SHORT).show()
            }
        })
    }
}

    /**
     * Builds the financial services grid; taps are routed by comparing the tile label with the
     * same string resources financialServiveArray uses, so the match works in any app language.
     */
    private fun setAdapter() {

        val orderHomeRespArray = ArrayList<HomeResp>()
        orderHomeRespArray.clear()

        orderHomeRespArray.add(
            HomeResp(
                getString(R.string.financial_service),
                financialServiveArray()
            )
        )


        val mainAdapter = MainAdapter(orderHomeRespArray, this@MainActivity)
        findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.recycleView1).adapter =
            mainAdapter
        mainAdapter.notifyDataSetChanged()

        mainAdapter.setOnClickListener(object : MainAdapter.OnClickListener {

            override fun onClick(position: Int, model: HomeRespChild) {
                Log.e("djhdd", "onClick: $model")

                // Both sides use lowercase() with the default locale, while setAdapter1 uses
                // Locale.ROOT; a tile whose label matches no branch does nothing.
                val name = model.name.lowercase().trim()

                if (name == getString(R.string.dmt).lowercase().trim()) {
                    dmtPayment(getString(R.string.dmt))
                } else if (name == getString(R.string.payout).lowercase().trim()) {
                    alertDialog.show()
                } else if (name == getString(R.string.upi).lowercase().trim()) {
                    alertDialog.show()
                } else if (name == getString(R.string.scan_and_pay_history).lowercase().trim()) {
                    qrPayReport()
                } else if (name == getString(R.string.upi_history).lowercase().trim()) {
                    alertDialog.show()
                } else if (name == getString(R.string.dmt_history).lowercase().trim()) {
                    dmtHistory()
                } else if (name == getString(R.string.cms).lowercase().trim()) {
                    // CMS sends the customer id with the current location fields; the EKO_CMS
                    // reply opens the returned link in the web view.
                    cms(cus_id, latitudeLabel, longitudeLabel)
                }else if (name == getString(R.string.add_member).lowercase().trim()) {
                    // addMember applies its own retailer check before opening the users screen.
                    addMember()
                }


            }
        })

    }

    /**
     * The spinner is shown before the network check; the reply branch EKO_CMS hides it.
     */
    private fun cms(cus_id: String, latitude_label: String, longitude_label: String) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this@MainActivity).isNetworkAvailable()) {
            val obj = AppApiCalls(this@MainActivity, "EKO_CMS", this@MainActivity)
            obj.ekoCms(cus_id, latitude_label, longitude_label)
        } else {
            this@MainActivity.toast(getString(R.string.error_internet))
        }
    }

    /**
     * Builds the quick service and utilities grids in one adapter; each utility label maps to the
     * operator code passed on to the bill payment screen.
     */
    private fun setAdapter1() {
        val list = ArrayList<HomeResp>()
        list.clear()

        val serviceName = getString(R.string.quick_service)

        list.add(HomeResp(serviceName, quickServiceArray()))

        list.add(HomeResp(getString(R.string.utilities), utilitiesServiveArray()))
        val mainAdapter = MainAdapter(list, this)
        findViewById<View>(R.id.includeHome).findViewById<RecyclerView>(R.id.recycleViewTemp).adapter = mainAdapter
        mainAdapter.notifyDataSetChanged()

        mainAdapter.setOnClickListener(object : MainAdapter.OnClickListener {
            override fun onClick(position: Int, model: HomeRespChild) {
                Log.e("djhdd", "onClick: $model")

                // Route the tapped service to its screen by matching its label
                when (model.name.lowercase(Locale.ROOT).trim()) {

                    getString(R.string.broadband).lowercase(Locale.ROOT).trim() -> {
                        // The operator codes are fixed strings, for example Broadband "1",
                        // Electricity "8" and Rent "24"; billPaymentScreen passes them on as
                        // "op_code".
                        billPaymentScreen("1", getString(R.string.broadband))
                    }
                    getString(R.string.piped_gas).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("2", getString(R.string.piped_gas))
                    }
                    getString(R.string.tax).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("6", getString(R.string.tax))
                    }
                    getString(R.string.electricity).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("8", getString(R.string.electricity))
                    }
                    getString(R.string.landline_postpaid).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("9", getString(R.string.landline_postpaid))
                    }
                    getString(R.string.postpaid).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("10", getString(R.string.postpaid))
                    }
                    getString(R.string.water).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("11", getString(R.string.water))
                    }
                    getString(R.string.housing_society).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("12", getString(R.string.housing_society))
                    }
                    getString(R.string.subscription).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("13", getString(R.string.subscription))
                    }
                    getString(R.string.education_fees).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("14", getString(R.string.education_fees))
                    }
                    getString(R.string.municipal_taxes).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("15", getString(R.string.municipal_taxes))
                    }
                    getString(R.string.clubs_and_association).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("16", getString(R.string.clubs_and_association))
                    }
                    getString(R.string.cable_tv).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("17", getString(R.string.cable_tv))
                    }
                    getString(R.string.lpg_cylinder).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("18", getString(R.string.lpg_cylinder))
                    }
                    getString(R.string.hospital).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("19", getString(R.string.hospital))
                    }

                    getString(R.string.insurance_payment).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("20", getString(R.string.insurance_payment))
                    }
                    getString(R.string.loan_repay).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("21", getString(R.string.loan_repay))
                    }
                    getString(R.string.fasttag_recharge).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("22", getString(R.string.fasttag_recharge))
                    }
                    getString(R.string.municiple_service).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("23", getString(R.string.municiple_service))
                    }
                    getString(R.string.rent).lowercase(Locale.ROOT).trim() -> {
                        billPaymentScreen("24", getString(R.string.rent))
                    }
                    getString(R.string.pan_application).lowercase(Locale.ROOT).trim() -> {
                        panApplication()
                    }
                    getString(R.string.pan_report).lowercase(Locale.ROOT).trim() -> {
                        panReport()
                    }
                    getString(R.string.mobile_recharge).lowercase(Locale.ROOT).trim() -> {
                        mobileRecharge()
                    }
                    getString(R.string.dth_recharge).lowercase(Locale.ROOT).trim() -> {
                        dthReharge()
                    }
                    // The micro ATM and AEPS tiles start the service-status round trip rather than
                    // opening a screen.
                    getString(R.string.micro_natm).lowercase(Locale.ROOT).trim() -> {
                        microAtm()
                    }

                    getString(R.string.aeps_npayments).lowercase(Locale.ROOT).trim() -> {
                        aepsPayment()
                    }


                }
            }
        })
    }

    /**
     * The bill screen reads op_code, latitude, longitude and screen_name from the bundle; the
     * location is whatever latitudeLabel and longitudeLabel hold at tap time, possibly the stored
     * values from before this launch.
     */
    private fun billPaymentScreen(operatorCode: String, screenName: String) {
        val b1 = Bundle()
        b1.putString("op_code", operatorCode)
        b1.putString("latitude", latitudeLabel)
        b1.putString("longitude", longitudeLabel)
        b1.putString("screen_name", screenName)
        val intent = Intent(this, BillPaymentActivity::class.java)
        intent.putExtras(b1)
        startActivity(intent)
    }



    /**
     * Builds the fund request grid in recycleView2; here "add money" shows the coming-soon dialog,
     * while the drawer's add-money entry opens AddMoneyActivity.
     */
    private fun setAdapter2() {
        val items = ArrayList<HomeResp>()
        items.clear()
        items.add(
            HomeResp(
                getString(R.string.fund_requests), fundChildArray()
            )
        )
        val adapter = MainAdapter(items, this,true)
        val recyclerviewHome: RecyclerView = findViewById<View>(R.id.includeHome).findViewById(R.id.recycleView2)
        recyclerviewHome.adapter = adapter
        adapter.notifyDataSetChanged()
        adapter.setOnClickListener(object : MainAdapter.OnClickListener {
            override fun onClick(position: Int, model: HomeRespChild) {
                Log.e("djhdd", "onClick: "+model )
                when {
                    model.name.lowercase(Locale.ROOT).trim() == getString(R.string.request_funds).lowercase(
                        Locale.ROOT
                    ).trim() -> {
                        requestPay()
                    }
                    model.name.lowercase(Locale.ROOT).trim() == getString(R.string.add_money).lowercase(
                        Locale.ROOT
                    ).trim() -> {
                        alertDialog.show()
                    }
                    model.name.lowercase(Locale.ROOT).trim() == getString(R.string.transfer_funds).lowercase(
                        Locale.ROOT
                    ).trim() -> {
                        transferFund()
                    }
                }
            }
        })
    }



    /**
     * Retailers only. Both helper apps must be installed: without the first one its store page
     * opens, and with the first but without the second the second's store page opens; only with
     * both does PanApplication start.
     */
    private fun panApplication() {
        if (userModel.cus_type == "retailer") {
            val panDriverInstalled = isPackageInstalled("com.nsdl.panservicedriver", packageManager)
            val ekycAppInstalled = isPackageInstalled("protean.assisted.ekyc", packageManager)
            if (panDriverInstalled) {
                if (ekycAppInstalled) {
                    val intent = Intent(this@MainActivity, PanApplication::class.java)
                    startActivity(intent)
                } else {
                    try {
                        startActivity(Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=protean.assisted.ekyc")))
                    } catch (e: ActivityNotFoundException) {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=protean.assisted.ekyc")
                            )
                        )
                    }
                }
            } else {
                try {
                    startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.nsdl.panservicedriver")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.nsdl.panservicedriver")
                        )
                    )
                }
            }
        } else {
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    private fun panReport() {
        val intent = Intent(this, NsdlPanReport::class.java)
        startActivity(intent)
    }

    /**
     * Only retailers get the recharge screen, which receives walletBalRech as "MAIN_WALLET"; it is
     * empty if the dashboard reply has not arrived.
     */
    private fun mobileRecharge() {
        if (user_type == "retailer") {
            val intent = Intent(this@MainActivity, MobileRechargeActivity::class.java)
            intent.putExtra("MAIN_WALLET", walletBalRech)
            Log.e("main_wallet", "getData: " + walletBalRech)
            startActivity(intent)
        } else {
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    private fun dthReharge() {
        if (user_type == "retailer") {
            val intent = Intent(this@MainActivity, SelectProviderActivity::class.java)
            startActivity(intent)
        } else {
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    private fun qrPayReport() {
        startActivity(Intent(this@MainActivity, QrPayReport::class.java))
    }

    private fun upiHistory() {
        startActivity(Intent(this@MainActivity, UpiTransactionReport::class.java))
    }

    private fun dmtHistory() {
        startActivity(Intent(this@MainActivity, ViewDmtTransactionActivity::class.java))
    }

    private fun upiTransfer() {
        Log.e("kjdhfjd", "upiTransfer: "+serviceModelArrayList )
        if (userModel.cus_type == "retailer") {
            val intent = Intent(this@MainActivity, UpiLoginActivity::class.java)
            startActivity(intent)
        } else {
            toast("This service is disable now")
        }
    }

    /**
     * Both branches open the same login screen with the tile label as "DMT_SCREEN"; non-retailers
     * get a toast.
     */
    private fun dmtPayment(name: String) {
        if (userModel.cus_type == "retailer") {
            if (eko_user_code != "") {
                val intent = Intent(this, DmtLoginActivity::class.java)
                intent.putExtra("DMT_SCREEN",name)
                startActivity(intent)
            } else {
                val intent = Intent(this, DmtLoginActivity::class.java)
                intent.putExtra("DMT_SCREEN",name)
                startActivity(intent)
            }
        } else {
            toast("Only for Retailer")
        }
    }

    /**
     * Without an eko_user_code the express login screen also finishes this screen, so going back
     * does not return here.
     */
    private fun expressDmt() {
        if (userModel.cus_type == "retailer") {
            if (eko_user_code != "") {
                val intent = Intent(this@MainActivity, DmtLogintActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this, DmtLogintActivity::class.java)
                startActivity(intent)
                finish()
            }
        } else {
            toast("Only for Retailer")
        }
    }

    /**
     * microAtm leaves dts unchanged; the reply branch checks the service name MICROATM before it
     * reads dts.
     */
    private fun microAtm() {
        getservicestatus("MICROATM")
    }

    /**
     * dts is set before the request so the SERVICE_STATE reply can tell the two AEPS flows apart:
     * "2" leads to apf and "1" to aepsf, both when the AEPS service is active.
     */
    private fun aadharPay() {
        dts = "2"
        getservicestatus("AEPS")
    }

    private fun aepsPayment() {
        dts = "1"
        getservicestatus("AEPS")
    }

    /**
     * Retailers with an eko_user_code get bill payments; retailers without one go to the bank
     * screen; other roles get logoutdDialog.
     */
    private fun billPayment() {
        if (user_type == "retailer") {
            if (eko_user_code != "") {
                val intent = Intent(this@MainActivity, BbpsMainActivity::class.java)
                startActivity(intent)
            } else {
                val intent = Intent(this@MainActivity, AxisBankActivity::class.java)
                startActivity(intent)
            }
        } else {
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    /**
     * The reverse of the retailer-only routes: every role except retailer may transfer funds.
     */
    private fun transferFund() {
        if (user_type != "retailer") {
            val intent = Intent(this@MainActivity, TransferFundsActivity::class.java)
            startActivity(intent)
        } else {
            AppCommonMethods.logoutdDialog(this@MainActivity)
        }
    }

    private fun addMoney() {
        val intent = Intent(this@MainActivity, AddMoneyActivity::class.java)
        startActivity(intent)
    }

    private fun requestPay() {
        val intent = Intent(this@MainActivity, RequestFundsActivity::class.java)
        startActivity(intent)
    }


    //******************Child Arrays*********************/////////////
    private fun fundChildArray(): ArrayList<HomeRespChild> {
        val list = ArrayList<HomeRespChild>()
        list.add(HomeRespChild(getString(R.string.request_funds), R.drawable.img_request_money_new))
        list.add(HomeRespChild(getString(R.string.add_money), R.drawable.img_add_moeny_new))
        list.add(HomeRespChild(getString(R.string.transfer_funds), R.drawable.img_transfer_new))
        return list
    }


    /**
     * When getUser_type() is not "retailer" the list starts with add member, giving five tiles; a
     * retailer gets four. The scan-and-pay history tile ends both lists.
     */
    private fun financialServiveArray(): ArrayList<HomeRespChild> {
        val list = ArrayList<HomeRespChild>()
        if (getUser_type() !="retailer"){
            list.add(HomeRespChild(getString(R.string.add_member), R.drawable.img_mf_add_member))
            list.add(HomeRespChild(getString(R.string.dmt), R.drawable.img_mf_dmt))
            list.add(HomeRespChild(getString(R.string.cms), R.drawable.img_mf_cms))
            list.add(HomeRespChild(getString(R.string.dmt_history), R.drawable.img_mf_history))
        }else {
            list.add(HomeRespChild(getString(R.string.dmt), R.drawable.img_mf_dmt))
            list.add(HomeRespChild(getString(R.string.cms), R.drawable.img_mf_cms))
            list.add(HomeRespChild(getString(R.string.dmt_history), R.drawable.img_mf_history))
        }
        list.add(HomeRespChild(getString(R.string.scan_and_pay_history), R.drawable.img_mf_history))
        return list
    }

    private fun quickServiceArray(): ArrayList<HomeRespChild> {
        val list = ArrayList<HomeRespChild>()
        list.add(HomeRespChild(getString(R.string.aeps_npayments), R.drawable.icon_aeps))
        list.add(HomeRespChild(getString(R.string.micro_natm), R.drawable.img_mf_atm))
        return list
    }

    /**
     * Twenty utility tiles in display order; each label has a branch in setAdapter1's when, so a
     * new tile needs a matching branch there or tapping it does nothing.
     */
    private fun utilitiesServiveArray(): ArrayList<HomeRespChild> {
        val list = ArrayList<HomeRespChild>()
        list.add(HomeRespChild(getString(R.string.rent), R.drawable.img_mf_rent))
        list.add(HomeRespChild(getString(R.string.broadband), R.drawable.img_mf_broad_band))
        list.add(HomeRespChild(getString(R.string.electricity), R.drawable.img_mf_electricity))
        list.add(HomeRespChild(getString(R.string.water), R.drawable.img_mf_water))
        list.add(HomeRespChild(getString(R.string.postpaid), R.drawable.img_mf_mobile_post_paid))
        list.add(HomeRespChild(getString(R.string.piped_gas), R.drawable.img_mf_piped_gas))
        list.add(HomeRespChild(getString(R.string.municiple_service), R.drawable.img_mf_municipal_service))
        list.add(HomeRespChild(getString(R.string.landline_postpaid), R.drawable.img_mf_land_line))
        list.add(HomeRespChild(getString(R.string.subscription), R.drawable.img_mf_subscriptions))
        list.add(HomeRespChild(getString(R.string.hospital), R.drawable.img_mf_hospital))
        list.add(HomeRespChild(getString(R.string.tax), R.drawable.img_mf_tax))
        list.add(HomeRespChild(getString(R.string.loan_repay), R.drawable.img_mf_loan_repay))
        list.add(HomeRespChild(getString(R.string.housing_society), R.drawable.img_mf_housing))
        list.add(HomeRespChild(getString(R.string.education_fees), R.drawable.img_mf_education))
        list.add(HomeRespChild(getString(R.string.municipal_taxes), R.drawable.img_mf_municipal_tax))
        list.add(HomeRespChild(getString(R.string.clubs_and_association), R.drawable.img_mf_club_and_assosiation))
        list.add(HomeRespChild(getString(R.string.cable_tv), R.drawable.img_mf_cable_tv))
        list.add(HomeRespChild(getString(R.string.lpg_cylinder), R.drawable.img_mf_lpg))
        list.add(HomeRespChild(getString(R.string.insurance_payment), R.drawable.img_mf_insurance))
        list.add(HomeRespChild(getString(R.string.fasttag_recharge), R.drawable.img_mf_toll))
        return list
    }

    private fun setUpDrawerLayout() {
        // No toolbar is passed, so the toggle only tracks the drawer's open state; syncState
        // matches it to the drawer at setup.
        val mToggle = ActionBarDrawerToggle(
            this,
            findViewById<DrawerLayout>(R.id.mDrawerLayout), null, R.string.drawerOpen, R.string.drawerClose
        )
        findViewById<DrawerLayout>(R.id.mDrawerLayout).addDrawerListener(mToggle)
        mToggle.syncState()
    }



    /**
     * The CMS web view reads the URL from the "LINK" key.
     */
    private fun cmsScreen(link: String) {
        val args = Bundle()
        args.putString("LINK", link)
        val intent = Intent(this, CmsWebViewActivity::class.java)
        intent.putExtras(args)
        startActivity(intent)
    }

    // Lowercases the whole text and capitalises only its first character
    fun toCamelCase(input: String): String {
        // For example, "hELLO wORLD" becomes "Hello world": everything is lowercased, then only
        // the first character is titlecased with the default locale.
        return input.lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }

    /**
     * Shown when the status reply says a service is not active; both buttons only close it and it
     * cannot be dismissed by tapping outside.
     */
    private fun serviceDialog() {
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("Status")
        builder1.setMessage("Service is Inactive")
        builder1.setCancelable(false)
        builder1.setPositiveButton(
            getString(R.string.btn_okay)
        ) { dialog, id -> dialog.cancel() }
        builder1.setNegativeButton(
            "Cancel"
        ) { dialog, id -> dialog.cancel() }
        val alert11 = builder1.create()
        alert11.show()
    }

    private fun getservicestatus(service: String) {
        // Inside apply, this is the AppCommonMethods object, so the API call names the activity as
        // this@MainActivity; the spinner is shown only when a connection exists.
        AppCommonMethods(this).apply {
            if (isNetworkAvailable()) {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                val mAPIcall =
                    AppApiCalls(this@MainActivity, AppConstants.SERVICE_STATE, this@MainActivity)
                mAPIcall.getservicestatus(service)
            } else {
                Toast.makeText(this@MainActivity, "Internet Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /*Dialog for showing contact details*/
    @SuppressLint("SetTextI18n")
    private fun showSupportContactdialog(
        mobile: String,
        email: String,
        watswatsappnum: String
    ) {
        dialog = Dialog(this, R.style.ThemeOverlay_MaterialComponents_Dialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_dialog_contact)

        val tvContactNumber = dialog.findViewById<TextView>(R.id.tvContactNumber)
        val tvWhatsAppNumber = dialog.findViewById<TextView>(R.id.tvWhatsAppNumber)
        val tvContactEmail = dialog.findViewById<TextView>(R.id.tvContactEmail)

        tvContactNumber.text = mobile
        tvWhatsAppNumber.text = watswatsappnum
        tvContactEmail.text = email

        // Tapping the number opens the dialer with it filled in; nothing is dialled until the user
        // confirms.
        tvContactNumber.setOnClickListener {
            var intent = Intent(Intent.ACTION_DIAL);
            intent.data = Uri.parse("tel:${tvContactNumber.text}");
            startActivity(intent)
        }

        tvWhatsAppNumber.setOnClickListener {
            // The number gets the country code written here before it goes into the chat link.
            val contact =
                "+91 ${tvWhatsAppNumber.text}"// use country code with your phone number
            val url = "https://api.whatsapp.com/send?phone=$contact"
            try {
                val pm: PackageManager = packageManager
                // getPackageInfo throws NameNotFoundException when the messaging app is missing,
                // which leads to the toast instead of the link.
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
            } catch (e: PackageManager.NameNotFoundException) {
                Toast.makeText(
                    this,
                    "Whatsapp app not installed in your phone",
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }
        }
        dialog.show()
    }

    /**
     * The PROFILE_API reply replaces cusdataModel with the balances in the first entry of
     * "result".
     */
    private fun getProfileApi(cusMobile: String) {
        AppCommonMethods(this).apply {
            if (isNetworkAvailable()) {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                val mAPIcall =
                    AppApiCalls(this@MainActivity, "PROFILE_API", this@MainActivity)
                mAPIcall.getProfile(cusMobile)
            } else {
                Toast.makeText(this@MainActivity, "Internet Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting the flags means the next tap on either card shows the balance; the cards come
        // back and the balance rows and main spinners are hidden.
        walletVisibility = false
        aepsVisibility = false

        findViewById<View>(R.id.includeHome).findViewById<ProgressBar>(R.id.progress_bar_balance).visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<View>(R.id.includeMainWallet)
            .findViewById<ProgressBar>(R.id.progress_bar_balance).visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<RelativeLayout>(R.id.rl_wallet_balance).visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewBalance).visibility = View.VISIBLE
        findViewById<View>(R.id.includeHome).findViewById<RelativeLayout>(R.id.rl_aeps_balance).visibility = View.GONE
        findViewById<View>(R.id.includeHome).findViewById<CardView>(R.id.cvViewAepsBalance).visibility = View.VISIBLE
    }

    /*Custom alert dialog to display the logout confirmation before logging out*/
    private fun showLogout() {
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("Attention!")
        builder1.setMessage("Do you want to Log Out?")
        builder1.setCancelable(true)

        builder1.setPositiveButton(
            "OK"
        ) { dialog, id ->
            val gson = Gson()
            // Unlike the drawer logout, this path sends the deviceId and deviceNameDet fields
            // instead of the stored preferences.
            val json = AppPrefs.getStringPref("userModel", this)
            userModel = gson.fromJson(json, UserModel::class.java)
            userLogout(
                userModel.cus_id, deviceId, deviceNameDet.toString(), userModel.cus_pin,
                userModel.cus_pass, userModel.cus_mobile, userModel.cus_type
            )
            dialog.cancel()
        }

        builder1.setNegativeButton(
            "CANCEL"
        ) { dialog, id -> dialog.cancel() }

        val alert11 = builder1.create()
        alert11.show()
    }


    /**
     * Shows no spinner; the MICRO_ATMLOGIN reply only shows the server message.
     */
    private fun microAtmLogin(cus_id: String) {
        AppCommonMethods(this).apply {
            if (isNetworkAvailable()) {
                val mAPIcall =
                    AppApiCalls(this@MainActivity, MICRO_ATMLOGIN, this@MainActivity)
                mAPIcall.microAtmLogin(cus_id)
            } else {
                Toast.makeText(this@MainActivity, "Internet Error", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun showWebNotification(notification_image: String, notification: String) {
        // The picture dialog appears only while the stored flag is false; either button sets it,
        // so it shows at most until one button is tapped.
        val isFirstTimeNotification = AppPrefs.getBooleanPref("isFirstTimeNotification",this)

        if(!isFirstTimeNotification) {
            val settingsDialog = Dialog(this)
            settingsDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            settingsDialog.setContentView(layoutInflater.inflate(R.layout.notification_image_layout, null))
            // The dialog cannot be cancelled by back or outside taps, so one of its two buttons
            // must close it.
            settingsDialog.setCancelable(false)
            // Glide loads the notification image from its address into the dialog's picture view.
            Glide.with(this).load(notification_image).into(settingsDialog.findViewById<ImageView>(R.id.ivPicture))
            settingsDialog.findViewById<TextView>(R.id.tv_notification).text = notification

            settingsDialog.findViewById<TextView>(R.id.tv_book).setOnClickListener {
                AppPrefs.putBooleanPref("isFirstTimeNotification",true,this)
                // Booking the offer goes to its own screen, with the offer's picture and text.
                startActivity(Intent(this, BookNotifactionActivity::class.java)
                    .putExtra("notification_image", notification_image)
                    .putExtra("notification", notification))
                settingsDialog.dismiss()
            }

            settingsDialog.findViewById<TextView>(R.id.tv_skip).setOnClickListener {
                AppPrefs.putBooleanPref("isFirstTimeNotification",true,this)
                settingsDialog.dismiss()
            }
            settingsDialog.show()
        }
    }

    /**
     * The CONTACTUS reply shows the last contact in its result list in the support dialog.
     */
    fun contactUs(
        cus_id: String, deviceId: String, deviceName: String, pin: String, pass: String,
        cus_mobile: String, cus_type: String
    ) {
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        AppCommonMethods(this).apply {
            if (isNetworkAvailable()) {
                val mAPIcall =
                    AppApiCalls(this@MainActivity, AppConstants.CONTACTUS, this@MainActivity)
                mAPIcall.contactUsApi(
                    cus_id,
                    deviceId,
                    deviceName,
                    pin,
                    pass,
                    cus_mobile,
                    cus_type
                )
            } else {
                Toast.makeText(this@MainActivity, "Internet Error", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * Back never leaves directly; it asks first and finishes only on OK.
     */
    override fun onBackPressed() {

        exist()
    }

    private fun exist() {
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("Exit!")
        builder1.setMessage("Do you want exit the application?")
        builder1.setCancelable(true)
        builder1.setIcon(R.drawable.ic_baseline_error_24_new)

        builder1.setPositiveButton(
            "OK"
        ) { dialog, id ->
            this@MainActivity.finish()
            dialog.cancel()
        }

        builder1.setNegativeButton(
            "CANCEL"
        ) { dialog, id -> dialog.cancel() }

        val alert11 = builder1.create()
        alert11.show()
    }

    /**
     * Returns false both when the package is missing and when it is installed but disabled; a null
     * name throws through the !! operator.
     */
    fun isPackageInstalled(packageName: String?, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getApplicationInfo(packageName!!, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    /*Bottom Nav Section*/
    private fun bottomNav() {
        // Returning false leaves the tapped item unselected, so home stays highlighted; home
        // itself restarts this screen and finishes the current one.
        findViewById<BottomNavigationView>(R.id.bottomNav).setOnNavigationItemSelectedListener { item ->
            return@setOnNavigationItemSelectedListener when (item.itemId) {
                R.id.ledger -> {
                    startActivity(Intent(this@MainActivity, ReportsActivity::class.java))
                    false
                }
                R.id.scanner -> {
                    alertDialog.show()
                    false
                }
                R.id.history -> {
                    startActivity(Intent(this@MainActivity, HistoryActivity::class.java))
                    false
                }
                R.id.home -> {
                    startActivity(Intent(this@MainActivity, MainActivity::class.java))
                    finish()
                    true
                }
                R.id.support -> {
                    startActivity(Intent(this@MainActivity, SupportActivity::class.java))
                    false
                }
                else -> false
            }
        }
    }



    //For language
    fun refresh() {
        // Restarting with the same intent rebuilds the layout in the newly chosen language; the
        // new instance starts with clickOnLang false.
        if (clickOnLang) { startActivity(intent); finish() }
    }


    override fun onRestart() {
        super.onRestart()
        refresh()
        // Hides the main spinner in case a request shown before leaving has left it up.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }


    /**
     * The replies to every request this screen sends, told apart by the flag each was sent with.
     * GET_ACCOUNT_DETAILS needs nothing more than the spinner going: no view here shows the
     * payout account.
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        Log.e(flag.toString(), result)
        // A reply that is not JSON, or has no "status", throws here before any branch runs.
        val jsonObject = JSONObject(result)
        val status = jsonObject.getString("status")
        val message = jsonObject.optString("message")
        // The main spinner is hidden for every flag, including flags with no branch such as
        // GET_ACCOUNT_DETAILS.
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
        when (flag) {
            "DASHBOARD_API" -> if (status.contains("true")) {
                // Each getString here throws if the key is missing, leaving later fields unset;
                // the notification object is optional and read with optJSONObject.
                val cusdata = jsonObject.getJSONObject("cusdata")
                cusdataModel = CusdataModel(cusdata.getString("cus_bal"), cusdata.getString("aeps_bal"))
                walletBalRech = cusdataModel.cus_bal
                eko_user_code = cusdata.getString("eko_user_code")
                aeps_kyc_status = cusdata.getString("aeps_kyc_status")
                newaepskyc_status = cusdata.getString("newaepskyc_status")
                adminkycstatus = cusdata.getString("adminkycstatus")
                val services = jsonObject.getJSONArray("services")
                // The service list is rebuilt on each dashboard reply, not appended to.
                serviceModelArrayList = ArrayList()
                for (i in 0 until services.length()) {
                    val service = services.getJSONObject(i)
                    serviceModelArrayList!!.add(GserviceModel(service.getString("service_id"),
                        service.getString("name"), service.getString("status")))
                }
                val notification = jsonObject.optJSONObject("notification")
                if (notification != null) {
                    showWebNotification(notification.getString("notification_image"),
                        notification.getString("notification"))
                }
            } else {
                toast(message)
            }
            // The balance replies undo what getBalanceApi and getAepsBalanceApi set before sending.
            "BALANCE_API" -> {
                includeHome.findViewById<View>(R.id.headerMainWallet)
                    .findViewById<ProgressBar>(R.id.viewProgressBar).visibility = View.GONE
                includeHome.findViewById<ProgressBar>(R.id.progress_bar_balance).visibility = View.GONE
                includeHome.findViewById<View>(R.id.includeMainWallet)
                    .findViewById<ProgressBar>(R.id.progress_bar_balance).visibility = View.GONE
                includeHome.findViewById<CardView>(R.id.cvViewBalance).visibility = View.VISIBLE
                if (status.contains("true")) {
                    walletBal = jsonObject.getString("walletBalance")
                    includeHome.findViewById<View>(R.id.headerMainWallet).findViewById<TextView>(R.id.tvViewBalanceVal)
                        .text = "₹" + AppCommonMethods.amountNumberFormat(walletBal)
                } else {
                    toast(message)
                }
            }
            "AEPS_BALANCE_API" -> {
                includeHome.findViewById<View>(R.id.headerAepsWallet)
                    .findViewById<ProgressBar>(R.id.viewProgressBar).visibility = View.GONE
                includeHome.findViewById<ProgressBar>(R.id.progress_bar_aeps).visibility = View.GONE
                includeHome.findViewById<View>(R.id.includeAepsWallet)
                    .findViewById<ProgressBar>(R.id.progress_bar_aeps_balance).visibility = View.GONE
                includeHome.findViewById<CardView>(R.id.cvViewAepsBalance).visibility = View.VISIBLE
                if (status.contains("true")) {
                    aepsBal = jsonObject.getString("aepsBalance")
                    includeHome.findViewById<View>(R.id.headerAepsWallet).findViewById<TextView>(R.id.tvViewBalanceVal)
                        .text = "₹" + AppCommonMethods.amountNumberFormat(aepsBal)
                } else {
                    toast(message)
                }
            }
            // The last entry of "result" decides: an inactive service gets the status dialog,
            // micro ATM its login details, Aadhaar Pay (dts "2") its check, the rest the AEPS one.
            AppConstants.SERVICE_STATE -> if (status.contains("true")) {
                val services = jsonObject.getJSONArray("result")
                for (i in 0 until services.length()) {
                    val itemJson = services.getJSONObject(i)
                    service_id = itemJson.getString("service_id")
                    name = itemJson.getString("name")
                    service_status = itemJson.getString("status")
                }
                // If "result" is empty the fields keep their earlier values; on a first reply
                // service_status is still "" and so counts as inactive.
                if (service_status != "active") {
                    serviceDialog()
                } else if (name == "MICROATM") {
                    microAtmLogin(cus_id)
                } else if (name == "AEPS" && dts == "2") {
                    apf(cus_id)
                } else {
                    aepsf(cus_id)
                }
            } else {
                toast(message)
            }
            // Both AEPS checks lead to the same e-KYC screen on success.
            AEPS_VARF, AP_VARF -> if (status.contains("true")) {
                startActivity(Intent(this, AepsEKycActivity::class.java))
            } else {
                toast(message)
            }
            "EKO_CMS" -> if (status.contains("true")) {
                cmsScreen(jsonObject.getString("link"))
            } else {
                toast(message)
            }
            "PROFILE_API" -> if (status.contains("true")) {
                val profile = jsonObject.getJSONArray("result").getJSONObject(0)
                cusdataModel = CusdataModel(profile.getString("cus_bal"), profile.getString("aeps_bal"))
            } else {
                toast(message)
            }
            MICRO_ATMLOGIN -> toast(message)
            // Only a true status logs out; otherwise the user stays here and sees the server
            // message.
            USER_LOGOUT -> if (status.contains("true")) {
                AppCommonMethods.logout(this)
            } else {
                toast(message)
            }
            AppConstants.CONTACTUS -> if (status.contains("true")) {
                val contacts = jsonObject.getJSONArray("result")
                // The last entry of "result" is used; an empty array makes getJSONObject(-1)
                // throw.
                val contact = contacts.getJSONObject(contacts.length() - 1)
                showSupportContactdialog(contact.getString("mobile"), contact.getString("email"),
                    contact.getString("watsappnum"))
            } else {
                toast(message)
            }
        }
    }
}
