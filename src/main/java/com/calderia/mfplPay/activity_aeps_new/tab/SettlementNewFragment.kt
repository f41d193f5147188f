/*
 * Runs a payout screen that sends money either to a saved bank account or to a wallet. On view
 * creation it loads the stored user, asks the server for the saved bank details and fills the bank
 * fields from the reply. Submitting checks the chosen type and the amount, fetches a charge, shows
 * a confirm dialog and then sends the payout. Each server reply returns through
 * onAPICallCompleteListner and is routed by the flag string given to AppApiCalls. The fields type,
 * charge, selectedWallet and selectedMode carry state from one step to the next, so the charge
 * reply must arrive before the payout is sent.
 */
package com.calderia.mfplPay.activity_aeps_new.tab

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import com.calderia.mfplPay.R
import com.calderia.mfplPay.databinding.FragmentSettlementNewBinding
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.payout.PayoutHistoryActivity
import com.calderia.mfplPay.payout.PayoutModel
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson

import org.json.JSONObject

class SettlementNewFragment : Fragment(), AppApiCalls.OnAPICallCompleteListener  {
    private lateinit var binding: FragmentSettlementNewBinding

    /**
     * These flag strings go to AppApiCalls with each request and are compared in the callback to
     * tell the replies apart, so a request and its handler must use the same constant.
     */
    private val SEND_AEPS_PAYOUT = "SEND_AEPS_PAYOUT"
    private val GET_ACCOUNT_DETAILS = "GET_ACCOUNT_DETAILS"
    private val GET_AEPS_CHARGE = "GET_AEPS_CHARGE"
    /**
     * Both stay empty until the user picks from the matching dropdown, and are sent with the
     * payout as they stand, so an untouched dropdown sends an empty string.
     */
    private var selectedWallet = ""
    private var selectedMode = ""
    lateinit var userModel: UserModel
    /**
     * Holds "payoutToBank" or "payoutToWallet" once a radio button is clicked; while it is empty
     * the send button only shows a toast.
     */
    var type: String = ""
    /**
     * Set from the charge reply and read again by the status dialog after the payout reply.
     */
    var charge: String = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettlementNewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

    }

    /**
     * userModel must be set before getAccountDetails and the listeners run, because both read
     * cus_id from it.
     */
    private fun initView() {
        val gson = Gson()
        val json = AppPrefs.getStringPref("userModel", requireContext())
        userModel = gson.fromJson(json, UserModel::class.java)
        getAccountDetails(userModel.cus_id)
        setDropDown()
        setListener()



    }

    /**
     * The progress bar is shown before the request and hidden either in the GET_ACCOUNT_DETAILS
     * branch of the callback or at once when there is no network.
     */
    private fun getAccountDetails(cus_id: String) {
        binding.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(requireContext()).isNetworkAvailable()){
            val mAPIcall = AppApiCalls(
                requireContext(),
                GET_ACCOUNT_DETAILS,
                this
            )
            mAPIcall.aepsPayountAccountDetails (cus_id)
        }else{
            binding.progressBar.visibility = View.GONE
            Toast.makeText(requireContext(), "Internet Error", Toast.LENGTH_SHORT).show()
        }

    }
    private fun setListener() {

        // The bank section starts hidden and is shown only when the bank option is clicked.
        binding.llPayOutToBAnk.visibility = View.GONE

        // Each option checks itself and unchecks the other, so the two buttons act as one
        // exclusive choice; the following if is always true after the assignment.
        binding.rbPayoutToBank.setOnClickListener {
            binding.rbPayoutToBank.isChecked = true
            if (binding.rbPayoutToBank.isChecked) {
                binding.llPayOutToBAnk.visibility = View.VISIBLE
                type = "payoutToBank"
                binding.rbPayoutToWallet.isChecked = false

            }
        }
        binding.rbPayoutToWallet.setOnClickListener{
            binding.rbPayoutToWallet.isChecked = true
            binding.llPayOutToBAnk.visibility = View.GONE
            if (binding.rbPayoutToWallet.isChecked) {
                type = "payoutToWallet"
                binding.rbPayoutToBank.isChecked = false

            }
        }


        // The bank path first needs all four account fields, which are filled only by the
        // account-details reply, so an empty one means the details never loaded and the toast asks
        // for a reload. Then the amount must parse as a whole number above zero: "0" puts an error
        // on the field, while "500" goes on to the charge request.
        binding.btnSendMoneyAeps.setOnClickListener{


                if (type.isEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        "Please Select Transaction Type",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (type == "payoutToBank") {
                        if (binding.etAepsUserName.text.toString().isEmpty()) {
                            Toast.makeText(requireContext(), "Please Reload the page", Toast.LENGTH_SHORT).show()

                        } else if (binding.etAepsUserBank.text.toString().isEmpty()) {
                            Toast.makeText(requireContext(), "Please Reload the page", Toast.LENGTH_SHORT).show()


                        } else if (binding.etAepsAccntNo.text.toString().isEmpty()) {
                            Toast.makeText(requireContext(), "Please Reload the page", Toast.LENGTH_SHORT).show()

                        }  else if (binding.etAepsBankIfsc.text.toString()
                                .isEmpty()
                        ) {
                            Toast.makeText(requireContext(), "Please Reload the page", Toast.LENGTH_SHORT).show()

                        } else if (binding.etAmountPay.text.toString().isEmpty() || binding.etAmountPay.text.toString()
                                .toInt() <= 0
                        ) {
                            binding.etAmountPay.requestFocus()
                            binding.etAmountPay.error = "Invalid Amount"
                        } else {
                            // A bank payout asks for the charge on the entered amount, for example
                            // 500.
                            getCharge(userModel.cus_id, binding.etAmountPay.text.toString())
                        }
                    } else {
                        if (binding.etAmountPay.text.toString().isEmpty() || binding.etAmountPay.text.toString()
                                .toInt() <= 0
                        ) {
                            binding.etAmountPay.requestFocus()
                            binding.etAmountPay.error = "Invalid Amount"
                        } else {
                            // A wallet payout still goes through the charge request and the
                            // confirm dialog, but asks with amount "0", and later sends "0" as its
                            // charge.
                            getCharge(userModel.cus_id, "0")
                        }

                    }

                }

        }


    }
    // Get Charge
    private fun getCharge(cus_id: String, amount: String) {
        binding.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(requireContext()).isNetworkAvailable()){
            val mAPIcall = AppApiCalls(
                requireContext(),
                GET_AEPS_CHARGE,
                this
            )
            mAPIcall.getAepsCharge(cus_id, amount)
        }else{
            binding.progressBar.visibility = View.GONE
            Toast.makeText(requireContext(), "Internet Error", Toast.LENGTH_SHORT).show()
        }

    }
    /**
     * Each dropdown stores the chosen entry as its displayed text, for example "SETTLEMENT WALLET"
     * or "NEFT", and that text is what the payout request sends.
     */
    private fun setDropDown(){

        // Wallet
        val wallets = listOf(
            "MAIN WALLET",
            "SETTLEMENT WALLET"
        )
        val walletAdapter = ArrayAdapter(
            this.requireContext(),
            android.R.layout.simple_dropdown_item_1line,
            wallets
        )
        binding.actvWallet.setAdapter(walletAdapter)
       binding.actvWallet.setOnItemClickListener { parent, _, pos, _ ->
            selectedWallet = parent.getItemAtPosition(pos) as String
        }

        // Mode

        val mode = listOf(
            "IMPS", "NEFT"
        )
        val modeAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_dropdown_item_1line, mode)
        binding.actvMode.setAdapter(modeAdapter)
        binding.actvMode.setOnItemClickListener { parent, _, pos, _ ->
            selectedMode  = parent.getItemAtPosition(pos) as String
        }


    }
    /**
     * Only one of the three flag checks below can match a given reply, so each reply runs a single
     * branch.
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        // A reply that comes after the screen was left has no screen to show on.
        if (!isAdded) return

        // Success and failure both open the status dialog with the server's message, reading the
        // amount from the field and the charge saved from the earlier charge reply.
        if (flag.equals(SEND_AEPS_PAYOUT)) {
            Log.e(flag, result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)

            // The status counts as success when its text contains "true", so "true" and "TRUE_OK"
            // both pass but "True" does not.
            if (status.contains("true")) {
                binding.progressBar.visibility = View.GONE
                val response = jsonObject.getString("message")
                showRequestStatusDialog(response, requireView().findViewById<EditText>(R.id.etAmountPay).text.toString(), charge )
            } else {
                val response = jsonObject.getString("message")
                showRequestStatusDialog(response, requireView().findViewById<EditText>(R.id.etAmountPay).text.toString(), charge)

                binding.progressBar.visibility = View.GONE



            }

        }
        if (flag.equals(GET_ACCOUNT_DETAILS)) {
            Log.e(flag, result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)

            if (status.contains("true")) {
                binding.progressBar.visibility = View.GONE
                // Each entry in the result array overwrites the four fields, so with two accounts
                // the second one is shown. With an empty array the fields stay empty, and a bank
                // payout then stops at the reload toast.
                val results = jsonObject.getJSONArray("result")
                val itemCount = results.length()
                for (i in 0 until itemCount) {
                    val itemJson = results.getJSONObject(i)
                    val cus_id = itemJson.getString("cus_id")
                    Log.e("cus_id ",cus_id)
                    val aepsmodel = Gson().fromJson(
                        itemJson.toString(),
                        PayoutModel::class.java
                    )
                binding.etAepsUserName.setText(aepsmodel.aeps_bankAccountName)
                binding.etAepsUserBank.setText(aepsmodel.bankName)
                binding.etAepsAccntNo.setText(aepsmodel.aeps_AccountNumber)
                binding.etAepsBankIfsc.setText(aepsmodel.aeps_bankIfscCode)
            }
            } else {
                // A failed account-details reply is read from the "message" key, while a failed
                // charge reply is read from "result".
                val response = jsonObject.getString("message")
                Toast.makeText(requireContext(), response, Toast.LENGTH_SHORT).show()
                binding.progressBar.visibility = View.GONE
            }

        }

        if (flag.equals(GET_AEPS_CHARGE)) {
            Log.e(flag, result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                binding.progressBar.visibility = View.GONE
                // The charge arrives as a string under "result" and is kept as a string for both
                // dialogs and for the payout request.
                val fetchedCharge = jsonObject.getString("result")
                charge = fetchedCharge
                showConfirmDialog(type, fetchedCharge)
            } else {
                binding.progressBar.visibility = View.GONE
                val response = jsonObject.getString("result")
                Toast.makeText(requireContext(), response, Toast.LENGTH_SHORT)
                    .show()
            }
        }



    }
    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so pressing OK is the
     * only way out. OK opens PayoutHistoryActivity and finishes the host activity, whatever status
     * was shown.
     */
    private fun showRequestStatusDialog(response: String, amount: String, charge: String) {
        val builder1 = AlertDialog.Builder(requireContext())
        builder1.setTitle("Request Status")
        val message: String
        // Only a bank payout lists the charge; for a wallet the message shows just the amount and
        // the status.
        if (type == "payoutToBank") {
            message = "Amount : ₹" + amount + " \nCharge :₹" + charge + " \nStatus :" + response
        } else {
            message = "Amount : ₹" + amount + " \nStatus :" + response
        }

        // Set the message for the AlertDialog
        builder1.setMessage(message)
        builder1.setCancelable(false)

        builder1.setPositiveButton(
            "OK"
        ) { dialog, id ->
            dialog.cancel()
            val historyIntent =
                Intent(activity, PayoutHistoryActivity::class.java)
            startActivity(historyIntent)
            requireActivity().finish()
        }

        val alert11 = builder1.create()
        alert11.show()
    }


    /**
     * The type passed in shadows the field of the same name, but both hold the same value because
     * the charge callback passes the field.
     */
    private fun showConfirmDialog(type: String, charge: String) {
        val builder1 = AlertDialog.Builder(requireContext())
        builder1.setTitle("Confirm")

        val message: String
        if (type == "payoutToBank") {
            message = "Amount : ₹" + requireView().findViewById<EditText>(R.id.etAmountPay).getText() + " \nCharge :₹" + charge
        } else {
            message = "Amount : ₹" + requireView().findViewById<EditText>(R.id.etAmountPay).getText()
        }
        builder1.setMessage(message)
        builder1.setCancelable(false)

        builder1.setPositiveButton(
            "OK"
        ) { dialog, id ->

            if (type == "payoutToBank") {
                aepsPayout(
                    userModel.cus_id,
                    binding.etAepsUserBank.text.toString(),
                    binding.etAepsAccntNo.text.toString(),
                    binding.etAepsBankIfsc.text.toString(),
                    binding.etAepsUserName.text.toString(),
                    binding.etAmountPay.text.toString(),
                    charge,
                    type,
                )
            } else {
                aepsPayout(userModel.cus_id, "", "", "", "",  requireView().findViewById<EditText>(R.id.etAmountPay).text.toString(), "0", type)
            }
            dialog.cancel()
        }

        // Cancel only closes the dialog, so no payout is sent and the fetched charge stays in the
        // field until the next charge reply.
        builder1.setNegativeButton(
            "Cancel"
        ) { dialog, id -> dialog.cancel() }

        val alert11 = builder1.create()
        alert11.show()
    }
    private fun aepsPayout(
        cus_id: String,
        bank_name: String,
        account_number: String,
        ifsc_code: String,
        account_holder_name: String,
        amount: String,
        charge: String,
        type: String
    ) {

        // The progress bar stays visible until the SEND_AEPS_PAYOUT branch of the callback hides
        // it, or is hidden at once when there is no network.
        requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
        if (AppCommonMethods(requireContext()).isNetworkAvailable()){
            val mAPIcall = AppApiCalls(
                requireContext(),
                SEND_AEPS_PAYOUT,
                this
            )
            // The wallet and mode chosen in the dropdowns are sent along with the arguments.
            mAPIcall.aepsPayout(
                cus_id,
                bank_name,
                account_number,
                ifsc_code,
                account_holder_name,
                amount,
                charge,
                type,
                selectedWallet,
                selectedMode
            )
        }else{
            requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            Toast.makeText(requireContext(), "Internet Error", Toast.LENGTH_SHORT).show()
        }

    }
}
