/*
 * Fetches support contact details for the signed-in user and turns them into tappable email, dial
 * and WhatsApp actions. onCreate styles the status bar, wires the back arrow, and rebuilds the
 * user from the JSON stored under "userModel" in AppPrefs. It then passes the user's id, pin,
 * pass, mobile and type, with the stored device id and name, to contactUs. The reply arrives in
 * onAPICallCompleteListner under AppConstants.CONTACTUS, which fills the views inside itemSupport
 * and only then attaches click listeners, so the contact rows do nothing on tap until a successful
 * reply arrives.
 */
package com.calderia.mfplPay.navigation_activities

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import com.calderia.mfplPay.R
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppConstants
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson
import org.json.JSONObject

class SupportActivity : BaseActivity() , AppApiCalls.OnAPICallCompleteListener{
    lateinit var userModel: UserModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 23 the status bar is tinted colorPrimaryDark; on API 21 and 22 only the system
        // UI flags change and no colour is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.colorPrimaryDark, theme)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setContentView(R.layout.activity_support)
        val custToolbar=findViewById<Toolbar>(R.id.custToolbar)
        val ivBackBtn=custToolbar.findViewById<ImageView>(R.id.ivBackBtn)
        ivBackBtn.setOnClickListener {
            onBackPressed()
        }
        val gson = Gson()
        val json: String? = AppPrefs.getStringPref("userModel", this)
        // userModel must be assigned here, because contactUs reads its fields on the next line.
        userModel = gson.fromJson(json, UserModel::class.java)

        contactUs(userModel.cus_id , AppPrefs.getStringPref("deviceId", this) , AppPrefs.getStringPref("deviceName", this),userModel.cus_pin,userModel.cus_pass,userModel.cus_mobile,userModel.cus_type)
    }

    fun contactUs(cus_id: String,
                  deviceId: String,
                  deviceName: String, pin: String, pass: String, cus_mobile: String, cus_type: String) {
        // The loader stays visible until a reply arrives or the device is found to be offline.
        findViewById<TashieLoader>(R.id.progress_bar).visibility=View.VISIBLE

        if (AppCommonMethods(this).isNetworkAvailable) {
            val mAPIcall = AppApiCalls(this, AppConstants.CONTACTUS, this)
            mAPIcall.contactUsApi(cus_id, deviceId, deviceName, pin, pass, cus_mobile, cus_type)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
            findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {

        if (flag.equals(AppConstants.CONTACTUS)) {
            Log.e("CONTACTUS", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")

            Log.e("status", status)
            if (status.contains("true")) {
                findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE
                // The loop writes the same four views on every pass, so with several entries the
                // last one wins; the tech and sales lines both show the entry's mobile and email.
                val results = jsonObject.getJSONArray("result")
                // Declared outside the loop so the WhatsApp listener below gets the number from
                // the last entry.
                var whatsappnum = ""
                for (i in 0 until results.length()) {
                    val itemJson = results.getJSONObject(i)
                    val contat_id = itemJson.getString("supportid")

                    findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvTechNumberVal).text= itemJson.getString("mobile")
                    findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvSalesNumberVal).text= itemJson.getString("mobile")
                    findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvTechEmailVal).text= itemJson.getString("email")
                    findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvSalesEmailVal).text= itemJson.getString("email")
                    whatsappnum=itemJson.getString("watsappnum")
                    Log.e("contat_id", contat_id)
                }
                // The listeners read the view text at tap time, so each email link uses the
                // address shown, prefixed with "mailto:"; tapping the whole email row opens the
                // tech address.
                findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvTechEmailVal).setOnClickListener { email("mailto:" + findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvTechEmailVal).text) }
                findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvSalesEmailVal).setOnClickListener { email("mailto:" + findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvSalesEmailVal).text) }
                findViewById<View>(R.id.itemSupport).findViewById<ConstraintLayout>(R.id.clEmail).setOnClickListener { email("mailto:" + findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvTechEmailVal).text) }

                findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvTechNumberVal).setOnClickListener { contact(findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvTechNumberVal).text.toString()) }
                findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvSalesNumberVal).setOnClickListener { contact(findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvSalesNumberVal).text.toString()) }
                // Tapping the whole contact row dials the tech number.
                findViewById<View>(R.id.itemSupport).findViewById<ConstraintLayout>(R.id.clContact).setOnClickListener { contact(findViewById<View>(R.id.itemSupport).findViewById<TextView>(R.id.tvTechNumberVal).text.toString()) }

                findViewById<View>(R.id.itemSupport).findViewById<ConstraintLayout>(R.id.clWhatsapp).setOnClickListener { whatsapp(whatsappnum) }
            } else {
                findViewById<TashieLoader>(R.id.progress_bar).visibility=View.GONE

            }
        }
    }

    private fun email(email: String) {
        // ACTION_SENDTO with a mailto: URI limits the choice to apps that handle email; the extras
        // prefill the subject and body with fixed text.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject of email")
        intent.putExtra(Intent.EXTRA_TEXT, "Body of email")
        intent.data = Uri.parse(email) // or just "mailto:" for blank
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With no email app installed, startActivity throws ActivityNotFoundException, which
        // becomes a toast.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "No email app found", Toast.LENGTH_SHORT).show()
        }
    }

    private fun contact(number: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so it places no call and
        // needs no call permission.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$number")
        startActivity(intent)
    }

    private fun whatsapp(number: String) {
        // The number gets a +91 prefix, so "12345" becomes "+91 12345" in the send link.
        val contact = "+91 $number" // use country code with your phone number
        val url = "https://api.whatsapp.com/send?phone=$contact"
        Log.e("WHATSAPP", "whatsapp: $contact")
        try {
            val pm: PackageManager = packageManager
            // getPackageInfo throws NameNotFoundException when com.whatsapp is absent, so this
            // line works as the install check, and the link opens only when it passes.
            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES)
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            startActivity(i)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }
}
