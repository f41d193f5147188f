package com.calderia.mfplPay

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.bottom_sheet.HistoryActivity
import com.calderia.mfplPay.cms.CmsWebViewActivity
import com.calderia.mfplPay.main_adapter.HomeViewPager2Adapter
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.navigation_activities.SupportActivity
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.reports.ReportsActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppConstants
import com.calderia.mfplPay.utils.AppPrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import java.util.Locale

class MainActivity : BaseActivity(), AppApiCalls.OnAPICallCompleteListener,
    HomeViewPager2Adapter.OnItemClickListener {

    private var aepsVisibility = false
    private lateinit var alertDialog: AlertDialog
    private var clickOnLang = false
    private var walletVisibility = false
    private val MICRO_ATMLOGIN = ""
    private var deviceId = ""
    private var deviceNameDet: String? = null
    var cus_mobile = ""
    var cus_id = ""
    var cus_pin = ""
    var cus_pass = ""
    var cus_type = ""

    private fun cmsScreen(link: String) {
        val args = Bundle()
        args.putString("LINK", link)
        val intent = Intent(this, CmsWebViewActivity::class.java)
        intent.putExtras(args)
        startActivity(intent)
    }

    // Lowercases the whole text and capitalises only its first character
    fun toCamelCase(input: String): String {
        // For example, "hELLO wORLD" becomes "Hello world".
        return input.lowercase().replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }

    private fun serviceDialog() {
        val builder1 = AlertDialog.Builder(this)
        builder1.setTitle("Status")
        builder1.setMessage("Service is Inactive")
        builder1.setCancelable(false)
        builder1.setPositiveButton(
            getString(R.string.btn_okay)
        ) { dialog, id -> dialog.cancel() }
        builder1.setNegativeButton(
            "Cancle"
        ) { dialog, id -> dialog.cancel() }
        val alert11 = builder1.create()
        alert11.show()
    }

    private fun getservicestatus(service: String) {
        AppCommonMethods(this).apply {
            if (isNetworkAvailable()) {
                findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                // The result comes back to this activity through OnAPICallCompleteListener, tagged
                // SERVICE_STATE.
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
        // Must come before setContentView, or the window rejects the feature request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.layout_dialog_contact)

        val tvContactNumber = dialog.findViewById<TextView>(R.id.tvContactNumber)
        val tvWhatsAppNumber = dialog.findViewById<TextView>(R.id.tvWhatsAppNumber)
        val tvContactEmail = dialog.findViewById<TextView>(R.id.tvContactEmail)

        tvContactNumber.text = mobile
        tvWhatsAppNumber.text = watswatsappnum
        tvContactEmail.text = email

        tvContactNumber.setOnClickListener {
            var intent = Intent(Intent.ACTION_DIAL);
            intent.data = Uri.parse("tel:${tvContactNumber.text}");
            startActivity(intent)
        }

        tvWhatsAppNumber.setOnClickListener {
            // For example, "9876543210" becomes "+91 9876543210", which is then used as the phone
            // parameter in the link.
            val contact =
                "+91 ${tvWhatsAppNumber.text}"// use country code with your phone number
            val url = "https://api.whatsapp.com/send?phone=$contact"
            try {
                val pm: PackageManager = packageManager
                // Throws NameNotFoundException when WhatsApp is not installed, which jumps to the
                // toast before any intent is started.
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
        // Each return to this screen hides both balances again. The flags and the views below must
        // stay in step, with each balance hidden and its "view" card shown.
        walletVisibility = false
        aepsVisibility = false

        findViewById<View>(R.id.includeHome).findViewById<ProgressBar>(R.id.progress_bar_balance).visibility = View.GONE
        // includeMainWallet has its own progress_bar_balance with the same id, so that copy is
        // reached through its own parent and hidden separately.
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
            val json = AppPrefs.getStringPref("userModel", this)
            // Reads the saved user again from preferences, so logout sends the stored credentials
            // rather than the cus_* fields of this activity.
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
        // The dialog is shown only while this flag is false. Both Book and Skip set it to true, so
        // after either tap it never appears again. It cannot be cancelled, so one of the two
        // buttons must be used.
        val isFirstTimeNotification = AppPrefs.getBooleanPref("isFirstTimeNotification",this)

        if(!isFirstTimeNotification) {
            val settingsDialog = Dialog(this)
            // The no-title feature is requested on the window before the content is set, for the
            // same ordering reason as above.
            settingsDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            settingsDialog.setContentView(layoutInflater.inflate(R.layout.notification_image_layout, null))
            settingsDialog.setCancelable(false)
            Glide.with(this).load(notification_image).into(settingsDialog.findViewById<ImageView>(R.id.ivPicture))
            settingsDialog.findViewById<TextView>(R.id.tv_notification).text = notification

            settingsDialog.findViewById<TextView>(R.id.tv_book).setOnClickListener {
                AppPrefs.putBooleanPref("isFirstTimeNotification",true,this)
                contactUs(
                    cus_id,
                    AppPrefs.getStringPref(
                        "deviceId",
                        this
                    ).toString(),
                    AppPrefs.getStringPref(
                        "deviceName",
                        this
                    ).toString(),
                    cus_pin,
                    cus_pass,
                    cus_mobile,
                    cus_type
                )
                settingsDialog.dismiss()
            }

            settingsDialog.findViewById<TextView>(R.id.tv_skip).setOnClickListener {
                AppPrefs.putBooleanPref("isFirstTimeNotification",true,this)
                settingsDialog.dismiss()
            }
            settingsDialog.show()
        }
    }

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


    override fun onBackPressed() {

        // Back does not close the screen directly; the user must confirm in the exit dialog first.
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

    fun isPackageInstalled(packageName: String?, packageManager: PackageManager): Boolean {
        return try {
            // A null packageName throws NullPointerException here, and the catch below does not
            // handle it. An app that is installed but disabled also gives false.
            packageManager.getApplicationInfo(packageName!!, 0).enabled
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }


    /*Bottom Nav Section*/
    private fun bottomNav() {
        findViewById<BottomNavigationView>(R.id.bottomNav).setOnNavigationItemSelectedListener { item ->
            return@setOnNavigationItemSelectedListener when (item.itemId) {
                R.id.ledger -> {
                    startActivity(Intent(this@MainActivity, ReportsActivity::class.java))
                    false
                }
                R.id.scanner -> {
                    // alertDialog is lateinit, so it must be assigned before the scanner item is
                    // tapped. Otherwise show() throws UninitializedPropertyAccessException.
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
        // Relaunches this screen with the intent that first started it, but only when clickOnLang
        // is set, so the text is rebuilt in the newly chosen language.
        if (clickOnLang) startActivity(intent)
    }


    override fun onRestart() {
        super.onRestart()
        // Runs every time the user comes back from another screen. The progress bar is hidden
        // afterwards so a spinner left over from an earlier request does not stay on screen.
        refresh()
        findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
    }

    companion object

}
