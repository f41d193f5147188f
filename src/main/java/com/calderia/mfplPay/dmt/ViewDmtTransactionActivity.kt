/*
 * Fetches the signed-in user's transfer history by cus_id and shows the raw JSON objects through
 * DmtTransactionAdapter. The adapter is created over transactionList before the request, and the
 * reply handler refills that same list in place and notifies it.
 */
package com.calderia.mfplPay.dmt

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson

import org.json.JSONObject

/**
 * The signed-in user's money transfers, newest first (home tile "dmt_history", and the end of a transfer).
 */
class ViewDmtTransactionActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {
    private val DMT_HISTORY = "DMT_HISTORY"
    /**
     * Shared by reference with the adapter, so reassigning it would leave the screen showing the
     * old list.
     */
    var transactionList = ArrayList<JSONObject>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_dmt_transaction)
        findViewById<Toolbar>(R.id.custToolbar).findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { onBackPressed() }
        val rvDmtHistory = findViewById<RecyclerView>(R.id.rvDmtHistory)
        rvDmtHistory.layoutManager = LinearLayoutManager(this)
        rvDmtHistory.adapter = DmtTransactionAdapter(transactionList)

        val userModel = Gson().fromJson(AppPrefs.getStringPref("userModel", this), UserModel::class.java)
        // When offline, only a toast is shown, no request is made and the list stays empty.
        if (AppCommonMethods(this).isNetworkAvailable()) {
            AppApiCalls(this, DMT_HISTORY, this).dmtHistory(userModel.cus_id)
        } else
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == DMT_HISTORY) {
            Log.e("DMT_HISTORY", result)
            val jsonObject = JSONObject(result)
            // The same success test as the other screens here: any status containing "true".
            if (jsonObject.getString("status").contains("true")) {
                val results = jsonObject.getJSONArray("result")
                transactionList.clear()
                for (i in 0 until results.length()) {
                    // Rows keep the order of the "result" array.
                    transactionList.add(results.getJSONObject(i))
                }
                findViewById<RecyclerView>(R.id.rvDmtHistory).adapter!!.notifyDataSetChanged()
                // The empty-state text appears only after a successful reply with no rows; a
                // failed reply leaves the previous rows in place and shows "message".
                findViewById<TextView>(R.id.tvNoData).visibility = if (transactionList.isEmpty()) View.VISIBLE else View.GONE
            } else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
