/*
 * Collects a customer's name, email, mobile, address and pincode to book an order for a
 * notification whose text and image come in the intent. The button handler validates the fields
 * and calls bookNotificationOrder, which shows the loader and starts the request with the
 * BOOK_ORDER flag. onAPICallCompleteListner handles replies carrying that flag, hides the loader
 * and toasts the server's message. The customer id comes from the user model stored as JSON in
 * preferences.
 */
package com.calderia.mfplPay.notification

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppConstants
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson
import org.json.JSONObject

class BookNotifactionActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {
    /**
     * Parsed from the "userModel" preference in onCreate; only cus_id is used, read when the
     * request is sent.
     */
    lateinit var userModel: UserModel
    var notificationImage:String=""
    var notification:String=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_book_notifaction)
        // A missing extra yields null, which toString turns into the text "null", so both fields
        // are always non-null strings.
        notificationImage=intent.getStringExtra("notification_image").toString()
        notification=intent.getStringExtra("notification").toString()

        val gson = Gson()
        val json: String = AppPrefs.getStringPref("userModel", this)
        userModel = gson.fromJson(json, UserModel::class.java)


        // Fields are checked top to bottom and only the first failing one gets focus and an error,
        // so fixing it and tapping again reveals the next; email is only checked for being
        // non-empty, while the mobile rule lives in AppCommonMethods.checkForMobile.
        findViewById<Button>(R.id.btnBook).setOnClickListener {
            if (findViewById<EditText>(R.id.etBookName).text.toString().isEmpty()){
                findViewById<EditText>(R.id.etBookName).requestFocus()
                findViewById<EditText>(R.id.etBookName).error = "Invalid Name"
            }else if (findViewById<EditText>(R.id.etBookEmail).text.toString().isEmpty()){
                findViewById<EditText>(R.id.etBookEmail).requestFocus()
                findViewById<EditText>(R.id.etBookEmail).error = "Invalid Email"
            }else if (!AppCommonMethods.checkForMobile(findViewById<EditText>(R.id.etBookMobile))){
                findViewById<EditText>(R.id.etBookMobile).requestFocus()
                findViewById<EditText>(R.id.etBookMobile).error = "Invalid Mobile"
            } else if (findViewById<EditText>(R.id.etBookAddress).text.toString().isEmpty()){
                findViewById<EditText>(R.id.etBookAddress).requestFocus()
                findViewById<EditText>(R.id.etBookAddress).error = "Invalid Address"
            }else if (findViewById<EditText>(R.id.etBookPincode).text.toString().isEmpty()){
                findViewById<EditText>(R.id.etBookPincode).requestFocus()
                findViewById<EditText>(R.id.etBookPincode).error = "Invalid Pincode"
            } else{

                bookNotificationOrder(notificationImage,notification,userModel.cus_id,findViewById<EditText>(R.id.etBookName).text.toString(),
                    findViewById<EditText>(R.id.etBookMobile).text.toString(),findViewById<EditText>(R.id.etBookEmail).text.toString(),
                    findViewById<EditText>(R.id.etBookAddress).text.toString(),findViewById<EditText>(R.id.etBookPincode).text.toString())
            }
        }
    }


    private fun bookNotificationOrder(notification_image:String,notification:String,cus_id:String,name:String,mobile:String,email:String,address:String,pincode:String) {
        // The loader is shown before the connectivity check, so the offline branch must hide it
        // again.
        findViewById<TashieLoader>(R.id.progress_bar_cash).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, AppConstants.BOOK_ORDER, this)
            mAPIcall.bookNotificationOrder(notification_image,notification,cus_id,name,mobile,email,address,pincode)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
            findViewById<TashieLoader>(R.id.progress_bar_cash).visibility = View.GONE
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
       if (flag == AppConstants.BOOK_ORDER) {
           findViewById<TashieLoader>(R.id.progress_bar_cash).visibility = View.GONE
            Log.e(AppConstants.BOOK_ORDER, result)
            // The body must be a JSON object with "status" and "result" fields; getString throws
            // if either is absent.
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            // This local shadows the result parameter, so the toasts show the server's message
            // rather than the raw body.
            val result = jsonObject.getString("result")
            // A substring test: any status containing "true" counts as success.
            if (status.contains("true")) {
                // Stores true under "isFirstTimeNotification" before onBackPressed closes this
                // screen.
                AppPrefs.putBooleanPref("isFirstTimeNotification", true, this)
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
                onBackPressed()

            } else {
                findViewById<TashieLoader>(R.id.progress_bar_cash).visibility = View.GONE
                Toast.makeText(this, result, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
