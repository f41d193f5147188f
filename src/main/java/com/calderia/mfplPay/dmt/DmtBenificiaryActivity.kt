/*
 * Reads the signed-in user from preferences and the sender mobile from the intent, then requests
 * that sender's beneficiaries. onAPICallCompleteListner fills a list that the adapter was given by
 * reference, so refilling it in place and notifying redraws the rows. A tap on a row opens an
 * amount sheet, and its Next button hands a checked amount to showTransferMode. That sheet's Pay
 * button starts DmtConfirmPassActivity with the beneficiary, the amount and the chosen mode as
 * extras.
 */
package com.calderia.mfplPay.dmt

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import com.calderia.mfplPay.R
import com.calderia.mfplPay.databinding.DialogBottomSheetDmtSelectionBinding
import com.calderia.mfplPay.databinding.ItemDmtFundTransferNewBinding
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.recharge_services.prepaid_recharge_new_ui.DmtConfirmPassActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import org.json.JSONObject

/**
 * The beneficiaries of the sender "dmtMobile": add one (AddEkoBenificiary), or tap one to send money to it: the amount
 * (item_dmt_fund_transfer_new), then IMPS or NEFT (dialog_bottom_sheet_dmt_selection), then DmtConfirmPassActivity.
 */
class DmtBenificiaryActivity : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener,
    DmtBenificiaryAdapter.ListAdapterListener {
    lateinit var userModel: UserModel
    lateinit var dmtMobile: String
    /**
     * Tag passed to AppApiCalls and compared in the callback, so replies carrying any other flag
     * are ignored here.
     */
    private val BENIFICIARY_LIST = "BENIFICIARY_LIST"
    /**
     * The adapter keeps this same instance, so it must be cleared and refilled, not reassigned,
     * for the list on screen to change.
     */
    var benificiaryModelArrayList = ArrayList<BenificiaryModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dmt_benificiary)
        findViewById<Toolbar>(R.id.custToolbar).findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { onBackPressed() }

        userModel = Gson().fromJson(AppPrefs.getStringPref("userModel", this), UserModel::class.java)
        // extras!! throws if the activity was started with no extras, and a missing key gives the
        // text "null" because toString is called on a null String?.
        dmtMobile = intent.extras!!.getString("dmtMobile").toString()
        // Shows the bare mobile until a successful reply replaces it with the sender's name and
        // mobile.
        findViewById<TextView>(R.id.tvSender).text = dmtMobile

        val rvBenificiary = findViewById<RecyclerView>(R.id.rvBenificiary)
        rvBenificiary.layoutManager = LinearLayoutManager(this)
        rvBenificiary.adapter = DmtBenificiaryAdapter(benificiaryModelArrayList, this)

        findViewById<Button>(R.id.btnAddBenificiary).setOnClickListener {
            val b = Bundle()
            b.putString("dmtMobile", dmtMobile)
            val intent = Intent(this, AddEkoBenificiary::class.java)
            intent.putExtras(b)
            startActivity(intent)
        }

        // The loader is hidden again only in the reply handler.
        findViewById<TashieLoader>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            AppApiCalls(this, BENIFICIARY_LIST, this).benificiaryListDmt(dmtMobile, userModel.cus_id)
        } else
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag == BENIFICIARY_LIST) {
            Log.e("BENIFICIARY_LIST", result)
            findViewById<TashieLoader>(R.id.progress_bar).visibility = View.GONE
            val jsonObject = JSONObject(result)
            // Any status text containing "true" counts as success; otherwise the reply's "message"
            // is shown as a toast.
            if (jsonObject.getString("status").contains("true")) {
                val sender = Gson().fromJson(jsonObject.getJSONObject("sender").toString(), DmtUserModel::class.java)
                findViewById<TextView>(R.id.tvSender).text = sender.name + "\n" + sender.mobile
                // Clearing first means a repeated reply replaces the rows rather than adding
                // duplicates.
                benificiaryModelArrayList.clear()
                val results = jsonObject.getJSONArray("result")
                for (i in 0 until results.length()) {
                    benificiaryModelArrayList.add(Gson().fromJson(results.getJSONObject(i).toString(), BenificiaryModel::class.java))
                }
                findViewById<RecyclerView>(R.id.rvBenificiary).adapter!!.notifyDataSetChanged()
                // The empty-state text is shown only for a successful reply whose "result" array
                // is empty.
                findViewById<TextView>(R.id.tvNoData).visibility = if (benificiaryModelArrayList.isEmpty()) View.VISIBLE else View.GONE
            } else {
                Toast.makeText(this, jsonObject.getString("message"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A tapped beneficiary: the amount sheet, then the transfer mode sheet.
     */
    override fun onClickAtOKButton(benificiaryModel: BenificiaryModel?) {
        // A null model ends the tap without opening anything.
        val bene = benificiaryModel ?: return
        val amountSheet = BottomSheetDialog(this)
        val binding = ItemDmtFundTransferNewBinding.inflate(layoutInflater)
        // First letter for the avatar; an empty name gives empty text, since take(1) never fails
        // on a short string.
        binding.tvFirstLatter.text = bene.name.take(1).uppercase()
        binding.tvBankingName.text = bene.name
        binding.tvNumber.text = bene.account_no + "\n" + bene.bank_name
        binding.ivCross.setOnClickListener { amountSheet.dismiss() }
        binding.fbNext.setOnClickListener {
            val amount = binding.tvAmount.text.toString().trim()
            // Blank, non-numeric, zero or negative input all count as 0.0 or less and are
            // rejected. For example "250.50" passes, and the trimmed text, not the parsed number,
            // is passed on.
            if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) {
                binding.tvAmount.requestFocus()
                binding.tvAmount.error = "Please enter amount"
            } else {
                amountSheet.dismiss()
                showTransferMode(bene, amount)
            }
        }
        amountSheet.setContentView(binding.root)
        amountSheet.show()
    }

    private fun showTransferMode(bene: BenificiaryModel, amount: String) {
        val modeSheet = BottomSheetDialog(this)
        val binding = DialogBottomSheetDmtSelectionBinding.inflate(layoutInflater)
        // Local state captured by the three click listeners; IMPS is preselected, so Pay works
        // without a choice.
        var transType = "IMPS"
        binding.checkImps.setImageResource(R.drawable.ic_check)
        binding.clImps.setOnClickListener {
            transType = "IMPS"
            binding.checkImps.setImageResource(R.drawable.ic_check)
            // Clearing the other mark leaves one mode checked, matching transType.
            binding.checkNeft.setImageDrawable(null)
        }
        binding.clNeft.setOnClickListener {
            transType = "NEFT"
            binding.checkNeft.setImageResource(R.drawable.ic_check)
            binding.checkImps.setImageDrawable(null)
        }
        binding.tvPay.setOnClickListener {
            modeSheet.dismiss()
            val intent = Intent(this, DmtConfirmPassActivity::class.java)
            // RECIP_ID and BENE_ID both carry bene_id. ACCOUNT, IFSC, NAME and BANK_NAME come from
            // the tapped row, and CUS_MOB is the sender mobile from this screen's intent.
            intent.putExtra("TRANS_TYPE", transType)
            intent.putExtra("AMOUNT", amount)
            intent.putExtra("ACCOUNT", bene.account_no)
            intent.putExtra("IFSC", bene.ifsc)
            intent.putExtra("RECIP_ID", bene.bene_id)
            intent.putExtra("CUS_MOB", dmtMobile)
            intent.putExtra("BENE_ID", bene.bene_id)
            intent.putExtra("NAME", bene.name)
            intent.putExtra("BANK_NAME", bene.bank_name)
            startActivity(intent)
        }
        modeSheet.setContentView(binding.root)
        modeSheet.show()
    }
}
