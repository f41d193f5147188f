/*
 * Requests the DTH operator list once at start under the flag OPERATOR_API, fills the shared
 * operators list in place and refreshes the adapter. The adapter reports the operator picked,
 * which is kept in operator and shown by name. Proceed checks the operator, the number and the
 * amount in that order and stops at the first one missing.
 */
package com.calderia.mfplPay.recharge_services.dth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.R
import com.calderia.mfplPay.adapters_recyclerview.OperatorListAdapter
import com.calderia.mfplPay.model.OperatorsModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.toast
import com.google.gson.Gson
import org.json.JSONObject

/**
 * DTH recharge, step one: the DTH operators (item_dth_select_provider_new rows), then the subscriber number
 * and amount; Proceed opens DthConfirmPinActivity with OPERATOR_CODE, OPERATOR_NAME, DTH_NUMBER and AMOUNT.
 */
class SelectProviderActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener,
    OperatorListAdapter.ListAdapterListener {
    /**
     * Given to the adapter by reference, so it is cleared and refilled in place and then announced
     * with notifyDataSetChanged.
     */
    private val operators = ArrayList<OperatorsModel>()
    private lateinit var adapter: OperatorListAdapter
    /**
     * Null until the adapter reports a pick; proceed does not continue while it is null.
     */
    private var operator: OperatorsModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_provider)
        adapter = OperatorListAdapter(this, operators, this)
        findViewById<RecyclerView>(R.id.rvOperators).adapter = adapter
        findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btnProceed).setOnClickListener { proceed() }
        // With no network the request is not sent and the list stays empty; the user sees only the
        // toast.
        if (AppCommonMethods(this).isNetworkAvailable) {
            AppApiCalls(this, "OPERATOR_API", this).getOperators("dth")
        } else {
            toast(getString(R.string.error_internet))
        }
    }

    override fun onClickAtOKButton(operatorsModel: OperatorsModel?) {
        operator = operatorsModel
        findViewById<TextView>(R.id.tvOperator).text = operatorsModel?.operatorname
    }

    private fun proceed() {
        val etDthNumber = findViewById<EditText>(R.id.etDthNumber)
        val etAmount = findViewById<EditText>(R.id.etAmount)
        val selected = operator
        // Only the first failing check is reported. No operator gives a toast; a blank number or
        // blank amount puts an error on that field. Blank means empty or whitespace only, so "  "
        // fails.
        if (selected == null) {
            toast(getString(R.string.recharge_select_operator_first))
        } else if (etDthNumber.text.isBlank()) {
            etDthNumber.error = getString(R.string.recharge_enter_dth_number)
        } else if (etAmount.text.isBlank()) {
            etAmount.error = getString(R.string.recharge_enter_amount)
        } else {
            val intent = Intent(this, DthConfirmPinActivity::class.java)
            // Values are trimmed before sending, so " 100 " arrives as "100"; the amount is not
            // checked further here.
            intent.putExtra("OPERATOR_CODE", selected.opcodenew.trim())
            intent.putExtra("OPERATOR_NAME", selected.operatorname)
            intent.putExtra("DTH_NUMBER", etDthNumber.text.toString().trim())
            intent.putExtra("AMOUNT", etAmount.text.toString().trim())
            startActivity(intent)
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        // Only the OPERATOR_API flag is handled; replies under any other flag are ignored.
        if (flag == "OPERATOR_API") {
            Log.e("OPERATOR_API", result)
            val jsonObject = JSONObject(result)
            // A status such as "true" passes. The failure JSON from AppApiCalls has "false", so it
            // goes to the toast with its message.
            if (jsonObject.getString("status").contains("true")) {
                val results = jsonObject.getJSONArray("result")
                // Clearing first means a second reply replaces the list instead of adding to it.
                operators.clear()
                for (i in 0 until results.length()) {
                    operators.add(Gson().fromJson(results.getJSONObject(i).toString(), OperatorsModel::class.java))
                }
                adapter.notifyDataSetChanged()
            } else {
                toast(jsonObject.getString("message"))
            }
        }
    }
}
