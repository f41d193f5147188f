/*
 * Loads the AEPS bank list from the network, shows it in a RecyclerView with a live name search,
 * and hands back the bank the user confirms. onCreate starts the request, and AppApiCalls answers
 * through onAPICallCompleteListner. That callback parses the JSON into bankListModelArrayList and
 * only then builds the adapter. Typed search text is filtered against that list and pushed into
 * the adapter. Confirming a bank fills the companion fields and finishes the screen, so the
 * calling screen reads the result from those static values.
 */
package com.calderia.mfplPay.activity_aeps_new

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calderia.mfplPay.activities_aeps.aepsfinger.AepsBankModel
import com.calderia.mfplPay.activities_aeps.aepsfinger.BankAepsListAdapter
import com.calderia.mfplPay.databinding.ActivityBankListNewBinding
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.google.gson.Gson
import org.json.JSONObject

class BankListNewActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener,
    BankAepsListAdapter.ListAdapterListener {
    /**
     * These results are never reset here, so an earlier pick stays until a new bank is confirmed.
     */
    companion object {
        var selectBank: Boolean = false
        var BANK_NAME: String = ""
        var nationalBankIdenticationNumber: String = ""
    }

    lateinit var bankListAdapter: BankAepsListAdapter
    private lateinit var binding: ActivityBankListNewBinding
    /**
     * This tag is passed to AppApiCalls and compared in the callback to recognise the response.
     */
    private val AEPS_BANKS: String = "AEPS_BANKS"
    var bankListModelArrayList = ArrayList<AepsBankModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBankListNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        bankListAeps()
        setListener()

    }

    private fun setListener() {

        binding.ivBackBtn.setOnClickListener {
            onBackPressed()
        }

        binding.etSearchMobName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){}

            override fun afterTextChanged(s: Editable?) {
                filter(s.toString())
            }
        })
    }

    /**
     * The match is a case-insensitive substring, so empty text keeps every bank. Before setAdapter
     * has run there is no bankListAdapter yet, and nothing is shown to narrow.
     */
    fun filter(text: String) {
        // For the text "nat", a bank named "National Bank" is kept and "City Bank" is dropped.
        val temp = ArrayList<AepsBankModel>()
        for (d in bankListModelArrayList) {
            if (d.bankName.contains(text, true)) {
                temp.add(d)
            }
        }
        //update recyclerview
        if (::bankListAdapter.isInitialized) bankListAdapter.updateList(temp)

    }


    fun bankListAeps() {
        with(binding) {
            progressBar.visibility = View.VISIBLE
        }
        val appCommonMethods = AppCommonMethods(this)
        if (appCommonMethods.isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(
                this,
                AEPS_BANKS,
                this
            )
            mAPIcall.bankListAeps()
        } else {
            // Without a network no request is made, so the spinner is hidden and the list stays
            // empty.
            binding.progressBar.visibility = View.INVISIBLE
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A null bank is ignored and the screen stays open.
     */
    override fun onClickAtOKButton(bank: AepsBankModel?) {
        if (bank != null) {
            BANK_NAME = bank.bankName
            // This holds the bank's iinno value alongside its name.
            nationalBankIdenticationNumber = bank.iinno
            Log.e("BANK_NAME", "onClickAtOKButton: " + BANK_NAME)
            selectBank = true
            finish()
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == AEPS_BANKS) {
            // The list is cleared first, so a repeated response replaces the entries rather than
            // adding to them; this happens even when status is not true.
            bankListModelArrayList.clear()
            Log.e(AEPS_BANKS, result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            // The check uses contains rather than equality, so any status string that holds "true"
            // counts as success.
            if (status.contains("true")) {
                binding.progressBar.visibility = View.INVISIBLE
                val results = jsonObject.getJSONArray("result")
                var i = 0
                val length = results.length()
                while (i < length) {
                    // The i++ here moves the index forward; with three entries it reads 0, 1 and
                    // 2, and stops when i reaches 3.
                    val itemJson = results.getJSONObject(i++)
                    // getString throws a JSONException if an entry lacks aeps_bank_id, even though
                    // the value is only logged.
                    val aeps_bank_id = itemJson.getString("aeps_bank_id")
                    Log.e("aeps_bank_id ", aeps_bank_id)
                    val bankListModel =
                        Gson().fromJson(itemJson.toString(), AepsBankModel::class.java)
                    bankListModelArrayList.add(bankListModel)
                }
                // Each successful response runs setAdapter again, which builds a new adapter over
                // the refilled list.
                setAdapter()
            } else {
                binding.progressBar.visibility = View.INVISIBLE
            }
        }

    }

    private fun setAdapter() {
        val recyclerView: RecyclerView = binding.rvBankList
        recyclerView.layoutManager = LinearLayoutManager(this)
        // This activity is passed in as the listener, so onClickAtOKButton receives the bank that
        // is confirmed in the list.
        bankListAdapter = BankAepsListAdapter(recyclerView.context, bankListModelArrayList, this)
        binding.rvBankList.adapter = bankListAdapter
    }

}
