/*
 * Collects a beneficiary's name, account number (typed twice), IFSC, bank and mobile number for
 * the sender whose number arrives in the launching intent, then either adds that beneficiary or
 * checks the account on the server. Tapping the bank field fetches a bank list through
 * AppApiCalls. Every server reply comes back to onAPICallCompleteListner, which chooses a branch
 * by the flag string given when the call was made. The list opens in a bottom sheet that has fixed
 * bank rows and a searchable RecyclerView, and both paths write the bank name, bank_code and
 * sometimes the IFSC into the form. Adding reads bank_code, so a bank pick must happen before the
 * add button succeeds.
 */
package com.calderia.mfplPay.dmt

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.calderia.mfplPay.R
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_add_eko_benificiary.*
import kotlinx.android.synthetic.main.layout_list_bottomsheet_banklist.view.*

import org.json.JSONException
import org.json.JSONObject

class AddEkoBenificiary : AppCompatActivity(), BankListAdapter.ListAdapterListener, AppApiCalls.OnAPICallCompleteListener {

    /**
     * Full bank list from the last successful list reply. filter only reads it, and the adapter
     * receives filtered copies, so searching never shrinks this source list.
     */
    var bankListModelArrayList = ArrayList<BankListModel>()
    /**
     * Assigned only by a fixed bank row or by onClickAtOKButton, in the same handler that fills
     * etBeneficiaryBank. It is read by addBeneficiary.
     */
    lateinit var bank_code: String
    lateinit var dmtMobile: String
    lateinit var bankListAdapter: BankListAdapter
    lateinit var userModel: UserModel
    /**
     * The three flag strings tag each AppApiCalls request and are compared in
     * onAPICallCompleteListner to route the reply. RECIPIENT_LIST tags the bank-list request.
     */
    private val RECIPIENT_LIST = "RECIPIENT_LIST"
    private val ADD_BENEFICIARY = "ADD_BENEFICIARY"
    private val VERIFY_ACCOUNT = "VERIFY_ACCOUNT"
    /**
     * Kept as a field so the row clicks and onClickAtOKButton can dismiss the sheet that
     * ShowBottomSheetBankList created. It stays null until the first list is shown.
     */
    var bottomSheetDialogUsers: BottomSheetDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_eko_benificiary)

        //Set Toolbar
        custToolbar.findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { onBackPressed() }

        //Set Intent Value
        val bundle = intent.extras
        // The `!!` makes the activity require extras. If the "dmtMobile" key is missing, getString
        // returns null and toString() turns it into the text "null" instead of failing.
        dmtMobile = bundle!!.getString("dmtMobile").toString()

        // Get Shared Prefs Data
        val gson = Gson()
        // The user JSON saved in preferences is parsed with Gson. Its cus_id is sent with both the
        // add request and the verify request.
        val json: String = AppPrefs.getStringPref("userModel", this)
        userModel = gson.fromJson(json, UserModel::class.java)

        //BankSelectionClick
        with(AppCommonMethods) {
            etBeneficiaryBank.setDebouncedOnClickListener {
                bankList()
            }
        }

        // Adding needs name, account, confirm account, IFSC and bank to be non-empty, and the two
        // account fields to match. The mobile number may be blank here.
        btnAddBeneficiary.setOnClickListener {
            // The checks run in order and stop at the first failing field, which gets focus and an
            // error text. For example, an empty name with a bad account only flags the name.
            val BenefName = etBeneficiaryName.text.toString()
            if (BenefName.length == 0) {
                etBeneficiaryName.requestFocus()
                etBeneficiaryName.error = "Invalid Beneficiary Name"
            } else if (etBenifAccnNo.text.toString().length == 0) {
                etBenifAccnNo.requestFocus()
                etBenifAccnNo.error = "Invalid Bank Account"
            }
            else if (etConfirmAccount.text.toString().length == 0) {
                etConfirmAccount.requestFocus()
                etConfirmAccount.error = "Invalid Bank Account"
            }
            else if (etConfirmAccount.text.toString() != etBenifAccnNo.text.toString()) {
                etConfirmAccount.requestFocus()
                etConfirmAccount.error = "Account numbers do not match"
            }
            else if (etBenifIFSCNo.text.toString().length == 0) {
                etBenifIFSCNo.requestFocus()
                etBenifIFSCNo.error = "Invalid Bank IFSC"
            }
            else if (etBeneficiaryBank.text.toString().length == 0) {
                etBeneficiaryBank.requestFocus()
                etBeneficiaryBank.error = "Invalid Bank Name"
            } else {
                val android_id = android.provider.Settings.System.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                Log.e("DEVICE ID", "" + android_id)

                // The account number is taken from the confirm field, which the check above has
                // just shown equals etBenifAccnNo.
                addBeneficiary(dmtMobile, etBeneficiaryName.text.toString(), etConfirmAccount.text.toString(), etBenifIFSCNo.text.toString(), etMobileNo.text.toString(), userModel.cus_id)

            }

        }

        // Same chain as the add button, except the mobile number is required here. On success it
        // calls accountCheck, which sends no bank code, rather than addBeneficiary.
        btnVerifyBeneficiarys.setOnClickListener {
            val BenefName = etBeneficiaryName.text.toString()
            if (BenefName.length == 0) {
                etBeneficiaryName.requestFocus()
                etBeneficiaryName.error = "Invalid Beneficiary Name"
            }  else if (etMobileNo.text.toString().length == 0) {
                etMobileNo.requestFocus()
                etMobileNo.error = "Invalid Mobile Number"
            }
             else if (etBenifAccnNo.text.toString().length == 0) {
                etBenifAccnNo.requestFocus()
                etBenifAccnNo.error = "Invalid Bank Account"
            }
           else if (etConfirmAccount.text.toString().length == 0) {
                etConfirmAccount.requestFocus()
                etConfirmAccount.error = "Invalid Bank Account"
            }
            else if (etConfirmAccount.text.toString() != etBenifAccnNo.text.toString()) {
                etConfirmAccount.requestFocus()
                etConfirmAccount.error = "Account numbers do not match"
            }

            else if (etBenifIFSCNo.text.toString().length == 0) {
                etBenifIFSCNo.requestFocus()
                etBenifIFSCNo.error = "Invalid Bank IFSC"
            }
            else if (etBeneficiaryBank.text.toString().length == 0) {
                etBeneficiaryBank.requestFocus()
                etBeneficiaryBank.error = "Invalid Bank Name"
            } else {
                val android_id = android.provider.Settings.System.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
                Log.e("DEVICE ID", "" + android_id)

                accountCheck(dmtMobile, etConfirmAccount.text.toString(), etBenifIFSCNo.text.toString(), userModel.cus_id)

            }

        }
        // Shows a tick while both account fields hold the same text and a cross otherwise. Only
        // edits to the confirm field refresh the icon, so editing etBenifAccnNo afterwards leaves
        // it unchanged.
        etConfirmAccount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (etBenifAccnNo.text.toString()==etConfirmAccount.text.toString()){
                    ivAccNumberConfirm.setImageDrawable(resources.getDrawable(R.drawable.ic_baseline_check_circle_24))
                }
                else{
                    ivAccNumberConfirm.setImageDrawable(resources.getDrawable(R.drawable.ic_baseline_cancel))
                }
            }
        })

    }

    /**
     * The spinner is shown before the network check and hidden again only on the offline branch.
     * On the online branch the RECIPIENT_LIST reply hides it.
     */
    fun bankList() {
        progress_bar.visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, RECIPIENT_LIST, this)
            mAPIcall.bankListDmt()
        } else {
            progress_bar.visibility = View.GONE
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a fresh sheet and adapter on each call over the current bankListModelArrayList, then
     * reassigns bottomSheetDialogUsers and bankListAdapter. Each row click sets the bank field and
     * bank_code and then dismisses the sheet.
     */
    private fun ShowBottomSheetBankList() {

        val view = layoutInflater.inflate(R.layout.layout_list_bottomsheet_banklist, null)
        // filter runs in afterTextChanged, which fires after onTextChanged. So the fixed rows are
        // hidden or shown before the list is narrowed.
        view.etSearchMobName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.e("LENGTH", "st: " + s.length + " count:" + count)
                // The fixed rows and divider6 show only while the search box is empty. Typing "a"
                // hides them, and deleting back to "" shows them again.
                if (s.length == 0 && count == 0) {
                    view.ll_bank.visibility = View.VISIBLE
                    view.ll_bank2.visibility = View.VISIBLE
                    view.ll_bank3.visibility = View.VISIBLE
                    view.divider6.visibility = View.VISIBLE
                } else {
                    view.ll_bank.visibility = View.GONE
                    view.ll_bank2.visibility = View.GONE
                    view.ll_bank3.visibility = View.GONE
                    view.divider6.visibility = View.GONE
                }
            }


        })
        view.rvBankList.layoutManager = LinearLayoutManager(this)
        // The adapter starts with the full list. filter later swaps in subsets through updateList.
        bankListAdapter = BankListAdapter(view.rvBankList.context, bankListModelArrayList, this)
        view.rvBankList.adapter = bankListAdapter
        bottomSheetDialogUsers= BottomSheetDialog(this)
        bottomSheetDialogUsers!!.setContentView(view)

        // view.parent exists only after setContentView above. BottomSheetBehavior is read from
        // that container so the sheet can open fully expanded instead of half height.
        val parentView=view.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parentView)
        bottomSheetBehavior.state= BottomSheetBehavior.STATE_EXPANDED


        // Lift the sheet above the soft keyboard while it is shown
        view.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            view. getWindowVisibleDisplayFrame(r)
            val screenHeight =  view.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            // Setting the same margin again would request another layout, and so on every frame.
            val margin = if (keypadHeight > screenHeight * 0.15) keypadHeight else 0
            if ((view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin == margin) return@addOnGlobalLayoutListener


            // Worked case: with a root height of 2000 and r.bottom at 1200, keypadHeight is 800,
            // which is above 300 (15%), so the margin becomes 800. With r.bottom at 1900, 100 is
            // under 300, so the margin resets to 0, which treats a short button bar as no
            // keyboard.
            if (keypadHeight > screenHeight * 0.15) {

                val marginLayoutParams= view.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin= keypadHeight
                view.layoutParams = marginLayoutParams

            } else {

                val marginLayoutParams= view.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.bottomMargin= 0

                view.layoutParams = marginLayoutParams
            }
        }



        // Each fixed row writes a display name and a bank_code. Only the rows that also set
        // etBenifIFSCNo change the IFSC, and the others leave whatever the user typed there.
        view.rl_sbi.setOnClickListener {
            etBeneficiaryBank.setText("State Bank of India")
            bank_code = "108"
            bottomSheetDialogUsers!!.dismiss()
        }
        view.rl_axis.setOnClickListener {
            etBeneficiaryBank.setText("Axis Bank")
            bank_code = "1"
            bottomSheetDialogUsers!!.dismiss()
        }
        view.rl_pnb.setOnClickListener {
            etBeneficiaryBank.setText("Punjab National Bank")
            etBenifIFSCNo.setText("PUNB0476200")
            bank_code = "11"
            bottomSheetDialogUsers!!.dismiss()

        }
        view.rl_ib.setOnClickListener {
            etBeneficiaryBank.setText("Indian Bank")
            bank_code = "9"
            bottomSheetDialogUsers!!.dismiss()

        }
        view.rl_bob.setOnClickListener {
            etBeneficiaryBank.setText("Bank of Baroda")
            bank_code = "2"
            bottomSheetDialogUsers!!.dismiss()

        }
        view.rl_hdfc.setOnClickListener {
            etBeneficiaryBank.setText("HDFC Bank")
            etBenifIFSCNo.setText("HDFC0000313")
            bank_code = "6"
            bottomSheetDialogUsers!!.dismiss()
        }
        view.rl_icici.setOnClickListener {
            etBeneficiaryBank.setText("ICICI Bank")
            bank_code = "7"
            bottomSheetDialogUsers!!.dismiss()

        }
        view.rl_union.setOnClickListener {
            etBeneficiaryBank.setText("Union Bank of India")
            bank_code = "13"
            bottomSheetDialogUsers!!.dismiss()

        }
        view.rl_canara.setOnClickListener {
            etBeneficiaryBank.setText("Canara Bank")
            etBenifIFSCNo.setText("CNRB0002880")
            bank_code = "30"
            bottomSheetDialogUsers!!.dismiss()

        }
        view.rl_bank_of_india.setOnClickListener {
            etBeneficiaryBank.setText("Bank of India")
            bank_code = "3"
            bottomSheetDialogUsers!!.dismiss()

        }
        view.rl_federal.setOnClickListener {
            etBeneficiaryBank.setText("Federal Bank")
            bank_code = "86"
            bottomSheetDialogUsers!!.dismiss()

        }
        view.rl_kerala.setOnClickListener {
            etBeneficiaryBank.setText("Kerala Gramin Bank")
            bank_code = "232"
            bottomSheetDialogUsers!!.dismiss()

        }

        view.ivClose.setOnClickListener {
            bottomSheetDialogUsers!!.dismiss()
        }

        bottomSheetDialogUsers!!.show()

    }

    /**
     * Returns true only when the primary clip exists, has at least one item, and that first item
     * carries text.
     */
    private fun isClipboardContainsText(): Boolean {
        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboardManager.primaryClip
        Log.e("BOTTOM_SHEET_2","clipB:"+clipboardManager+" clipData:"+clipData)

        return clipData != null && clipData.itemCount > 0 && clipData.getItemAt(0).text != null
    }

    /**
     * Fills the three sheet fields from the first clipboard item. A non-text item has a null text,
     * which toString makes "null", so each field gets "null" because no label is found.
     */
    private fun showBottomSheetDialog() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_dialog, null)
        bottomSheetDialog.setContentView(view)

        val etName = view.findViewById<EditText>(R.id.etName)
        val etAccountNumber = view.findViewById<EditText>(R.id.etAccountNumber)
        val etIfscCode = view.findViewById<EditText>(R.id.etIfscCode)

        val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = clipboardManager.primaryClip

        Log.e("BOTTOM_SHEET","clipB:"+clipboardManager+" clipData:"+clipData)
        if (clipData != null && clipData.itemCount > 0) {
            val copiedText = clipData.getItemAt(0).text.toString()
            val (name, accountNumber, ifscCode) = parseCopiedText(copiedText)
            etName.setText(name)
            etAccountNumber.setText(accountNumber)
            etIfscCode.setText(ifscCode)
        }



        bottomSheetDialog.show()
    }

    /**
     * substringAfter returns the whole text when the label is missing, so a missing label yields
     * the first line. For example, "Name: X\nAccount Number: 12" gives ("X", "12", "Name: X")
     * because there is no "IFSC Code: ".
     */
    private fun parseCopiedText(text: String): Triple<String, String, String> {
        val name = text.substringAfter("Name: ").substringBefore("\n")
        val accountNumber = text.substringAfter("Account Number: ").substringBefore("\n")
        val ifscCode = text.substringAfter("IFSC Code: ").substringBefore("\n")
        return Triple(name, accountNumber, ifscCode)
    }

    /**
     * Called by BankListAdapter when a list row is chosen. A null model only closes the sheet,
     * while a real one also overwrites the IFSC field with the bank's ifsc.
     */
    override fun onClickAtOKButton(bankListModel: BankListModel?) {

        if (bankListModel != null) {
            etBeneficiaryBank.text = bankListModel.BANK_NAME
            etBenifIFSCNo.setText(bankListModel.ifsc)
            bank_code = bankListModel.bankID
        }
        if (bottomSheetDialogUsers!=null)bottomSheetDialogUsers!!.dismiss()

    }

    /**
     * Malformed JSON or a missing key throws JSONException out of this method. The three flag
     * checks are separate ifs, but only one can match a given flag.
     */
    @Throws(JSONException::class)
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {

        if (flag == RECIPIENT_LIST) {
            // Clearing first keeps repeated taps on the bank field from appending duplicates.
            bankListModelArrayList.clear()
            Log.e("RECIPIENT_LIST", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)

            // contains("true") accepts any status text that includes "true", not only the exact
            // value. A failed status hides the spinner and shows no message.
            if (status.contains("true")) {
                progress_bar.visibility = View.INVISIBLE
                val results = jsonObject.getJSONArray("message")

                for (i in 0 until results.length()) {

                    val itemJson = results.getJSONObject(i)
                    val bankName = itemJson.getString("BANK_NAME")
                    Log.e("srno", bankName);
                    // Each array element is parsed twice: getString demands BANK_NAME, and Gson
                    // maps the same object onto BankListModel.
                    val bankListModel = Gson().fromJson(itemJson.toString(), BankListModel::class.java)
                    bankListModelArrayList.add(bankListModel)

                }
                ShowBottomSheetBankList()
            } else {
                progress_bar.visibility = View.INVISIBLE
            }
        }


        //ADD_BENEFICIARY AFTER ADD BENEFICIARY GETTING RESPONSE HERE
        if (flag == ADD_BENEFICIARY) {
            Log.e("ADD_BENEFICIARY", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)

            // Success and failure both reopen DmtBenificiaryActivity with the same dmtMobile and
            // finish this screen. Only the toast differs.
            if (status.contains("true")) {
                progress_bar.visibility = View.INVISIBLE
                toast("Beneficiary Added Successfully")
                val bundle = Bundle()
                bundle.putString("dmtMobile", dmtMobile)
                val intent = Intent(this, DmtBenificiaryActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()

            } else {
                progress_bar.visibility = View.INVISIBLE
                toast("Beneficiary Adding Failed")
                val bundle = Bundle()
                bundle.putString("dmtMobile", dmtMobile)
                val intent = Intent(this, DmtBenificiaryActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
        }
        if (flag == VERIFY_ACCOUNT) {
            Log.e("VERIFY_ACCOUNT", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)

            // A verified account overwrites the name field with the server's name and shows it in
            // a dialog. The returned ifsc and account number are passed to alertDialog but not
            // written into the form.
            if (status.contains("true")) {
                val accountDetails = jsonObject.getJSONObject("message")
                etBeneficiaryName.setText(accountDetails.getString("name"))

                val name : String = accountDetails.getString("name")
                val ifscs : String = accountDetails.getString("ifsc")
                val acc_num : String = accountDetails.getString("account_number")
                alertDialog(name, ifscs,acc_num)

                progress_bar.visibility = View.INVISIBLE

            } else {

               progress_bar.visibility = View.INVISIBLE

            }
        }
    }


    /**
     * The match ignores case and looks anywhere in BANK_NAME. For example, "bank" matches "Axis
     * Bank" and "Bank of Baroda", and an empty string matches every entry.
     */
    fun filter(text: String) {
        val temp = ArrayList<BankListModel>()
        for (d in this.bankListModelArrayList) {
            if ((d.BANK_NAME.contains(text,true))) {
                temp.add(d)
            }
        }
        //update recyclerview
        bankListAdapter.updateList(temp)
    }


    /**
     * bank_code comes from the field, not from a parameter, so it holds whichever bank was picked
     * last. The reply is handled under ADD_BENEFICIARY.
     */
    private fun addBeneficiary(senderMobile: String, name: String,bank_acct:String,ifsc:String,mobileNo:String,cus_id:String) {
        progress_bar.visibility = View.VISIBLE

        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, ADD_BENEFICIARY, this)
            mAPIcall.addBeneficiaryAccount(name, bank_code, senderMobile,mobileNo,ifsc,bank_acct,cus_id)
        } else {
            progress_bar.visibility = View.GONE
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Follows the same spinner and network pattern as the other calls. Its reply is tagged
     * VERIFY_ACCOUNT, so it is handled by the same branch as accountCheck.
     */
    private fun verifyBankAccount(adhar_number: String, pan_number: String, mobile_number:String,account_number:String,bank_code:String) {
        progress_bar.visibility = View.VISIBLE

        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, VERIFY_ACCOUNT, this)
            mAPIcall.verifBenefAccount(adhar_number, pan_number, mobile_number,account_number,bank_code)
        } else {
            progress_bar.visibility = View.GONE
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The verify button passes dmtMobile as the first argument. The reply goes to the
     * VERIFY_ACCOUNT branch, which hides the spinner.
     */
    private fun accountCheck(name: String, bank_acct:String,ifsc:String,cus_id:String) {
        progress_bar.visibility = View.VISIBLE

        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, VERIFY_ACCOUNT, this)
            mAPIcall.checkAccount(name, bank_acct,ifsc,cus_id)
        } else {
            progress_bar.visibility = View.GONE
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * The dialog shows only the name. OK has no action of its own and simply closes the dialog.
     */
    private fun alertDialog( name:String,ifsc:String,accountNumber: String){
        val dialog= AlertDialog.Builder(this)
        dialog.setMessage("Benificiary Name- $name")
        dialog.setTitle("Benificiary Detail")
        dialog.setPositiveButton("OK"){ _, _ ->
        }
        val alertDialog: AlertDialog = dialog.create()
        alertDialog.show()

    }

}
