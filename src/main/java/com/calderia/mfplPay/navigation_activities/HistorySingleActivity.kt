/*
 * Shows the details of one history transaction passed in through the launching intent's extras.
 * getHistoryData copies the heading, name and date from the extras, then requests the full record
 * with the transaction id and history type. The reply comes back to onAPICallCompleteListner under
 * the flag GET_HISTORY_DATA. For an express DMT record, setResponse fills the id, reference,
 * number and amount views, then sends a RECHARGE_OPER request for that number through
 * checkOperatorApi.
 */
package com.calderia.mfplPay.navigation_activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.calderia.mfplPay.R
import com.calderia.mfplPay.databinding.ActivityHistorySingleBinding
import com.calderia.mfplPay.model.OperatorsModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.toast
import com.google.gson.Gson
import org.json.JSONObject
import java.util.Locale

class HistorySingleActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener {
    private lateinit var binding: ActivityHistorySingleBinding

    /**
     * These fields are filled from the first row of the GET_HISTORY_DATA reply; they stay empty
     * when the reply has no rows or the type is not express DMT.
     */
    private var trans_id = ""
    private var request_id = ""
    private var billdate = ""
    private var mobile_no = ""
    private var amount = ""
    private var operator = ""
    /**
     * Set before the request is sent, and read later by the reply handler to decide which fields
     * to pull out.
     */
    private var his_type = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHistorySingleBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initView()
    }

    private fun initView() {
        getHistoryData()
        setListner()
    }

    private fun setListner() {
        binding.ivBackBtn.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Without extras nothing is shown and no request is made. The "" + prefix turns a missing
     * extra into the text "null", so the views and the request always get a non-null string.
     */
    private fun getHistoryData() {
        val bundle = intent.extras
        if (bundle != null) {
            binding.tvHeading.text = "Transaction " + bundle.getString("STATUS")
            binding.tvName.text = "" + bundle.getString("NAME")
            binding.tvDate.text = "" + bundle.getString("DATE")
            his_type = "" + bundle.getString("his_type")
            getHistoryData("" + bundle.getString("his_txnid"), his_type)
        }
    }

    /**
     * The progress bar shows before the request and is hidden by the reply handler or by the
     * offline branch.
     */
    private fun getHistoryData(his_txnid: String, his_type: String) {
        binding.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable) {
            val mAPIcall = AppApiCalls(this, "GET_HISTORY_DATA", this)
            mAPIcall.gethistorydata(his_txnid, his_type)
        } else {
            toast(getString(R.string.error_internet))
            binding.progressBar.visibility = View.GONE
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {

        // One listener serves both requests this screen makes, so each reply is routed by the flag
        // string its AppApiCalls was created with.
        if (flag.equals("GET_HISTORY_DATA")) {
            binding.progressBar.visibility = View.GONE
            Log.e("GET_HISTORY_DATA", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            // Any status text containing "true" counts as success; otherwise the server message is
            // shown as a toast.
            if (status.contains("true")) {
                binding.progressBar.visibility = View.INVISIBLE
                try {
                    val resultArray = jsonObject.getJSONArray("result")
                    // Only the first row is used, and an empty array leaves the views untouched.
                    if (resultArray.length() > 0) {
                        val firstObject = resultArray.getJSONObject(0)
                        // The match ignores case, so "Express DMT" becomes "express dmt" and
                        // matches; any other type fills nothing.
                        when (his_type.lowercase(Locale.ROOT)) {
                            "express dmt" -> {
                                trans_id = firstObject.getString("trans_id")
                                request_id = firstObject.getString("imps_ref_no")
                                mobile_no = firstObject.getString("mobile_no")
                                amount = firstObject.getString("amount")

                                setResponse(trans_id, request_id, mobile_no, amount)
                            }
                        }


                    }
                } catch (e: Exception) {
                    // Handle JSON parsing exception here
                    Log.e("JSON Parsing", "Error parsing JSON", e)
                }

            } else {
                val message = jsonObject.getString("message")
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                binding.progressBar.visibility = View.INVISIBLE

            }
        }
        if (flag.equals("RECHARGE_OPER")) {
            Log.e("OPERATOR_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                // A missing or non-array result ends the handler without any message.
                val results = jsonObject.optJSONArray("result") ?: return
                Log.e("CAST ", results.toString())
                // Each entry's operator name is logged, and the entry is mapped onto
                // OperatorsModel with Gson.
                for (i in 0 until results.length()) {
                    val itemJson = results.getJSONObject(i)
                    val operator_name = itemJson.getString("operatorname")

                    Log.e("operator_name ", operator_name)
                    val gson = Gson()
                    val operatorsModel: OperatorsModel =
                        gson.fromJson(itemJson.toString(), OperatorsModel::class.java)
                }
            }
        }
    }

    private fun setResponse(transId: String, wellBornTrans: String, number: String, amount: String) {
        binding.tvTransIdVal.text = transId
        binding.tvWellBornTransIdVal.text = wellBornTrans
        binding.tvNumber.text = number
        binding.tvAmount.text = amount

        // The number is read back from the view just set, so the request uses exactly the text
        // shown.
        checkOperator(binding.tvNumber.text.toString())
    }

    /**
     * No progress bar is shown for this request; when offline, only a toast appears.
     */
    private fun checkOperator(rec_mobile: String) {
        if (AppCommonMethods(this).isNetworkAvailable) {
            val mAPIcall = AppApiCalls(this, "RECHARGE_OPER", this)
            mAPIcall.checkOperatorApi(rec_mobile)
        } else {
            toast(getString(R.string.error_internet))
        }
    }

}
