/*
 * Loads the signed-in customer's history once, in onCreate. The customer id comes from the
 * UserModel JSON stored in prefs, the request goes out through AppApiCalls tagged
 * GET_COMMON_HISTORY, and the reply callback refills historyList. The adapter is built over that
 * same list object, so clearing, refilling and then notifying is what updates the rows.
 */
package com.calderia.mfplPay.bottom_sheet

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import com.calderia.mfplPay.R
import com.calderia.mfplPay.autologout.BaseActivity
import com.calderia.mfplPay.model.GetCommonHistory
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson
import org.json.JSONObject

/** The bottom bar's history: the signed-in user's transactions, newest first; a row opens its detail. */
class HistoryActivity : BaseActivity(), AppApiCalls.OnAPICallCompleteListener {
    lateinit var userModel: UserModel
    private val GET_COMMON_HISTORY = "GET_COMMON_HISTORY"
    /**
     * Shared with HistoryAdapter by reference; it is only cleared and refilled, never reassigned.
     */
    private val historyList = ArrayList<GetCommonHistory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history)
        findViewById<Toolbar>(R.id.custToolbar).findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener {
            onBackPressed()
        }
        val rv = findViewById<RecyclerView>(R.id.rvHistory)
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = HistoryAdapter(this, historyList)

        userModel = Gson().fromJson(AppPrefs.getStringPref("userModel", this), UserModel::class.java)
        getCommonHistory(userModel.cus_id)
    }

    private fun getCommonHistory(cus_id: String) {
        // The loader is shown first and hidden only in the reply callback.
        findViewById<TashieLoader>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable) {
            AppApiCalls(this, GET_COMMON_HISTORY, this).getCommonHistory(cus_id)
        } else {
            Toast.makeText(this, getString(R.string.error_internet), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == GET_COMMON_HISTORY) {
            Log.e(GET_COMMON_HISTORY, result)
            findViewById<TashieLoader>(R.id.progress_bar).visibility = View.GONE
            val jsonObject = JSONObject(result)
            // A status containing "true" replaces the whole list with the reply's result array;
            // any other status keeps the rows already shown and toasts the server's message.
            if (jsonObject.getString("status").contains("true")) {
                historyList.clear()
                val results = jsonObject.getJSONArray("result")
                for (i in 0 until results.length()) {
                    // Each array element is turned back into a string so Gson can map it onto the
                    // GetCommonHistory fields.
                    historyList.add(Gson().fromJson(results.getJSONObject(i).toString(), GetCommonHistory::class.java))
                }
                findViewById<RecyclerView>(R.id.rvHistory).adapter!!.notifyDataSetChanged()
                // An empty result shows the no-history text instead of a blank list, and a later
                // non-empty one hides it again.
                findViewById<TextView>(R.id.tvNoHistory).visibility = if (historyList.isEmpty()) View.VISIBLE else View.GONE
            } else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
