/*
 * Runs a bill payment screen: the user picks an operator from a searchable bottom sheet, the
 * server's parameter list for that operator becomes input fields, a bill is fetched, and a PIN
 * check comes before the payment. Every request goes through an AppApiCalls built with a flag
 * string and this activity as listener, so each response returns to onAPICallCompleteListner,
 * which branches on that flag. Steps share state through fields and views: oprid holds the chosen
 * operator, and the fetched name and amount sit in TextViews that the pay call reads back. The
 * order is operator list, operator choice, params, fetch, PIN, then pay.
 */
package com.calderia.mfplPay.activities_bbps.bill_payment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.agrawalsuneet.dotsloader.loaders.TashieLoader
import com.calderia.mfplPay.R
import com.calderia.mfplPay.bbpsadapter.BbpsOperatorAdapter
import com.calderia.mfplPay.bbpsadapter.BbpsStateListAdapter
import com.calderia.mfplPay.bbpsmodel.BbpsFetchBillModel
import com.calderia.mfplPay.bbpsmodel.BbpsOperator
import com.calderia.mfplPay.bbpsmodel.BbpsStateModel
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.calderia.mfplPay.utils.toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Acts as listener for both list adapters and for every API response. The adapters call
 * onClickAtOKButton or onClickAtOKButtons when a row is chosen, and AppApiCalls calls
 * onAPICallCompleteListner with the flag the request was created with.
 */
class BillPaymentActivity : AppCompatActivity(), BbpsStateListAdapter.ListAdapterListener,BbpsOperatorAdapter.ListAdapterListener,
    AppApiCalls.OnAPICallCompleteListener {
    lateinit var stateListAdapter: BbpsStateListAdapter
    /**
     * Rebuilt each time the operator bottom sheet opens. filters reads it, so a search can only
     * run after a sheet has been built, or the lateinit access throws.
     */
    lateinit var opListAdapter: BbpsOperatorAdapter
    /**
     * Request tags. Each response is routed by comparing its flag with these strings, so no two of
     * them may share a value.
     */
    private val STATE_LIST = "STATE_LIST"
    private val BBPS_GET_PARAMS = "BBPS_GET_PARAMS"
    private val OPER_LIST = "OPER_LIST"
    private val FETCH_BILL = "FETCH_BILL"
    private val PAY_BILL = "PAY_BILL"
    /**
     * Filled in onCreate from the stored "userModel" preference. Its cus_id, cus_mobile, cus_pass
     * and cus_type are later read by the fetch, PIN and pay requests.
     */
    lateinit var userModel: UserModel
    lateinit var fbill: BbpsFetchBillModel
    /**
     * Taken from the "op_code" extra and sent by oplist to choose which operators the server
     * lists. Because getString(...).toString() is used, a missing extra becomes the text "null",
     * not an empty string. The same holds for the location and screen name below.
     */
    var opid = ""
    var latitude = ""
    var longitude = ""
    var screenName = ""
    /**
     * operator_id of the operator chosen in the sheet. It stays empty until a choice is made, and
     * is then sent with the params, fetch and pay requests.
     */
    var oprid = ""
    /**
     * Cleared and refilled by their list responses. The operator adapter is built over
     * operatorArrayList itself, and searching shows filtered copies without changing it.
     */
    var stateListModelArrayList = ArrayList<BbpsStateModel>()
    var operatorArrayList = ArrayList<BbpsOperator>()
    /**
     * Replaced by a new dialog each time a sheet is built. Choosing a row dismisses whichever one
     * is current.
     */
    var bottomSheetDialogUsers: BottomSheetDialog? = null
    /**
     * Assigned by confirmPin. The CONFIRMPIN_API branch dismisses it, which relies on confirmPin
     * having run before any PIN response arrives.
     */
    lateinit var dialog: Dialog
    private val CONFIRMPIN_API = "CONFIRMPIN_API"

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bill_payment)
        // Gson parses the stored JSON string. This assumes the preference already holds a
        // UserModel written earlier in the app.
        userModel = Gson().fromJson(AppPrefs.getStringPref("userModel", this), UserModel::class.java)
        findViewById<Toolbar>(R.id.custToolbars).findViewById<ImageView>(R.id.ivBackBtns)
            .setOnClickListener { onBackPressed() }
        val bundle = intent.extras
        // Without extras the fields keep their empty defaults and the header keeps its layout
        // text.
        if (bundle != null) {
            opid = bundle.getString("op_code").toString()
            latitude = bundle.getString("latitude").toString()
            longitude = bundle.getString("longitude").toString()
            screenName = bundle.getString("screen_name").toString()
            findViewById<TextView>(R.id.headerName).text = screenName
        }
            with(AppCommonMethods) {
                // Shows the loader first. The OPER_LIST branch hides it again, and so does
                // oplist's offline branch, so both outcomes clear it.
                findViewById<TextView>(R.id.etSelectOp).setDebouncedOnClickListener {
                    findViewById<TashieLoader>(R.id.progress_barx).visibility = View.VISIBLE
                    Log.e("OP_ID", "opid: $opid")
                    oplist(opid)
                }
            }

            // Checks run in order and stop at the first failure: operator, sender name, utility
            // number, then amount. tvBillAmountVal2 is only filled by a successful FETCH_BILL
            // response and is cleared when the operator changes, so paying needs a bill fetched
            // for the current operator.
            findViewById<MaterialButton>(R.id.btnPbill).setOnClickListener {
                if (findViewById<TextView>(R.id.etSelectOp).text.toString() == "") {
                    findViewById<TextView>(R.id.etSelectOp).requestFocus()
                    findViewById<TextView>(R.id.etSelectOp).error = "Please Select Operator"
                } else if (findViewById<EditText>(R.id.etSenderName).text.toString() == "") {
                    findViewById<EditText>(R.id.etSenderName).requestFocus()
                    findViewById<EditText>(R.id.etSenderName).error =
                        "Please enter sender name"
                } else if (findViewById<EditText>(R.id.etUtilityno).text.toString() == "") {
                    findViewById<EditText>(R.id.etUtilityno).requestFocus()
                    findViewById<EditText>(R.id.etUtilityno).error =
                        "Please enter sender name number"
                } else if (findViewById<TextView>(R.id.tvBillAmountVal2).text.isNullOrEmpty()) {
                    Toast.makeText(this, "amount was empty!!", Toast.LENGTH_SHORT).show()
                } else {
                    // Hidden so it cannot be tapped again while the PIN step runs. The PAY_BILL
                    // response, a refused or unsent PIN check or Cancel shows it again.
                    findViewById<MaterialButton>(R.id.btnPbill).visibility = View.INVISIBLE
                    confirmPin()
                }
            }
    }
    /**
     * When nothing has focus, a new View stands in so the call still has a view to read a window
     * token from.
     */
    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        var view = currentFocus
        if (view == null) view = View(this)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    @SuppressLint("SetTextI18n")
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        if (flag.equals(STATE_LIST)) {
            stateListModelArrayList.clear()
            Log.e("RECIPIENT_LIST", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {

                // Each element of "message" is converted back to text and mapped to a
                // BbpsStateModel by Gson.
                val jsonArray = jsonObject.getJSONArray("message")
                for (i in 0 until jsonArray.length()) {
                    val jsonItemObject = jsonArray.getJSONObject(i)
                    val bankListModel =
                        Gson().fromJson(jsonItemObject.toString(), BbpsStateModel::class.java)
                    stateListModelArrayList.add(bankListModel)
                }
                ShowBottomSheetBankLists()

            }
        }
        // Builds one label and one EditText per element of "data", in array order, and appends
        // them to ll_bbps. Field i in editTextList therefore matches element i of jsonArray, which
        // the fetch click depends on when it reads param_name.
        if (flag.equals(BBPS_GET_PARAMS)) {
            Log.e("BBPS_GET_PARAMS_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            jsonObject.getString("count")
            if (status.contains("true")) {
                val jsonArray = jsonObject.getJSONArray("data")
                // Shared by every watcher and by the fetch click listener made in this response,
                // so all of them see the full set of fields once the loop ends.
                val editTextList = mutableListOf<EditText>()
                for (index in 0 until jsonArray.length()) {
                    val jsonItemObject = jsonArray.getJSONObject(index)
                    val param_label = jsonItemObject.getString("param_label")
                    jsonItemObject.getString("param_name")
                    val newTextView = TextView(this)
                    val textViewLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    textViewLayoutParams.topMargin =
                        resources.getDimensionPixelSize(R.dimen._8sdp)
                    newTextView.layoutParams = textViewLayoutParams
                    newTextView.text = param_label
                    newTextView.setTextColor(resources.getColor(R.color.colorPrimaryDark))
                    newTextView.setPadding(
                        0,
                        resources.getDimensionPixelSize(R.dimen._1sdp),
                        0,
                        resources.getDimensionPixelSize(R.dimen._1sdp)
                    )
                    newTextView.isAllCaps = true

                    // Create the EditText
                    val newEditText = EditText(this)
                    val editTextLayoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        resources.getDimensionPixelSize(R.dimen._30sdp)
                    )
                    editTextLayoutParams.topMargin =
                        resources.getDimensionPixelSize(R.dimen._5sdp)
                    newEditText.layoutParams = editTextLayoutParams
                    newEditText.setPadding(
                        resources.getDimensionPixelSize(R.dimen._4sdp),
                        0,
                        0,
                        0
                    )
                    newEditText.setBackgroundResource(R.drawable.bg_edittext)
                    newEditText.maxLines = 1
                    newEditText.setTextColor(resources.getColor(R.color.black))
                    // The size comes from a dimension resource that is already in pixels, so
                    // COMPLEX_UNIT_PX keeps it from being scaled a second time.
                    newEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._12sdp))
                    newEditText.addTextChangedListener(object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Rechecks every field on each edit. For example, with two fields, typing
                        // "12" into the first while the second is blank keeps btnFbill GONE, and
                        // typing into the second then shows it.
                        override fun afterTextChanged(s: Editable?) {
                            val allFieldsFilled =
                                editTextList.all { it.text.isNotBlank() } // Check if all EditText fields are non-blank

                            findViewById<Button>(R.id.btnFbill).visibility =
                                if (allFieldsFilled) View.VISIBLE else View.GONE
                        }
                    })

                    // Set again on every pass of the loop, and the last assignment wins. Every
                    // version captures the same jsonArray and editTextList, so the behaviour is
                    // the same whichever one remains.
                    findViewById<Button>(R.id.btnFbill).setOnClickListener {
                        if (findViewById<TextView>(R.id.etSelectOp).text.toString() == "") {
                            findViewById<TextView>(R.id.etSelectOp).requestFocus()
                            findViewById<TextView>(R.id.etSelectOp).error = "Please Select Operator"
                        } else if (findViewById<EditText>(R.id.etUtilityno).text.toString() == "") {
                            findViewById<EditText>(R.id.etUtilityno).requestFocus()
                            findViewById<EditText>(R.id.etUtilityno).error =
                                "Please enter sender number"
                        } else if (findViewById<EditText>(R.id.etSenderName).text.toString() == "") {
                            findViewById<EditText>(R.id.etSenderName).requestFocus()
                            findViewById<EditText>(R.id.etSenderName).error =
                                "Please enter sender name"
                        } else {
                            // Builds a list like [{"key": param_name, "value": typed text}] in
                            // field order. It stops at the first empty field, marking that field
                            // with an error, and nothing is sent.
                            val paramsArray = JSONArray()
                            for (i in editTextList.indices) {
                                val value = editTextList[i].text.toString()
                                if (value.isEmpty()) {
                                    editTextList[i].requestFocus()
                                    editTextList[i].error = "This field is required"
                                    return@setOnClickListener // Exit the click listener if any field is empty
                                }
                                val paramItemObject = jsonArray.getJSONObject(i)
                                val paramObject = JSONObject()
                                paramObject.put("key", paramItemObject.getString("param_name"))
                                paramObject.put("value", value)
                                paramsArray.put(paramObject)
                            }
                            Log.d("DynamicParams", paramsArray.toString())
                            hideKeyboard()
                            // etUtilityno is passed as the mobile argument and etSenderName as
                            // sendername. The oprid set when the operator was chosen identifies
                            // the biller.
                            fetchbill(
                                userModel.cus_id,
                                findViewById<EditText>(R.id.etUtilityno).text.toString(),
                                findViewById<EditText>(R.id.etSenderName).text.toString(),
                                oprid,
                                latitude,
                                longitude,
                                paramsArray
                            )
                        }
                    }
                    // Label first, then its field, so every label sits directly above its input.
                    editTextList.add(newEditText)
                    findViewById<LinearLayout>(R.id.ll_bbps).addView(newTextView)
                    findViewById<LinearLayout>(R.id.ll_bbps).addView(newEditText)
                }
                // The loader is hidden on both outcomes. A failed params response adds no fields
                // and shows no message.
                findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
            } else {
                findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
            }
        }

        // On success, fills operatorArrayList from "message" and opens the sheet. On failure it
        // only hides the loader the operator click showed, with no message.
        if (flag.equals(OPER_LIST)) {
            operatorArrayList.clear()
            Log.e("OPER_LIST", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
                val jsonArray = jsonObject.getJSONArray("message")
                for (i in 0 until jsonArray.length()) {
                    val jsonItemObject = jsonArray.getJSONObject(i)
                    val bankListModel =
                        Gson().fromJson(jsonItemObject.toString(), BbpsOperator::class.java)
                    operatorArrayList.add(bankListModel)
                }
                ShowBottomSheetBankLists()

            } else {
                findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
            }
        }
        // On success, hides the fetch button and fills the bill card. tvBillDate's label is
        // replaced with "Customer Id:", and the amount goes into two views. tvBillAmountVal2 is
        // the one the pay button checks and the pay call sends. On failure, the server message is
        // shown and the fetch button returns for a retry.
        if (flag.equals(FETCH_BILL)) {
            findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
            Log.e("OPER_LIST", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                findViewById<Button>(R.id.btnFbill).visibility = View.INVISIBLE
                findViewById<CardView>(R.id.cv_fetch_bill_details).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tvDueDateVal).text = jsonObject.getString("duedate")
                findViewById<TextView>(R.id.tvBillDate).text = "Customer Id:"
                findViewById<TextView>(R.id.tvBillDateVal).text = jsonObject.getString("customer_id")
                findViewById<TextView>(R.id.tvBillAmountVal).text = jsonObject.getString("amount")
                findViewById<TextView>(R.id.tvBillAmountVal2).text = jsonObject.getString("amount")
                findViewById<TextView>(R.id.tvCustomerNameVal).text = jsonObject.getString("name")
            } else {
                val message = jsonObject.getString("message")
                Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
                findViewById<Button>(R.id.btnFbill).visibility = View.VISIBLE
            }
        }
        // Hides the loader and restores the pay button before parsing, so the button comes back
        // whatever the response holds.
        if (flag.equals(PAY_BILL)) {
            findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
            findViewById<MaterialButton>(R.id.btnPbill).visibility = View.VISIBLE
            Log.e("OPER_LIST", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {

                val message = jsonObject.getString("message")
                // Both outcomes show the result dialog, titled by outcome. Its OK button finishes the
                // activity after a payment only.
                showPaymentResultDialog(message)
            }else {
                val message = jsonObject.getString("message")
                showPaymentResultDialog(message, true)
                findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
                findViewById<MaterialButton>(R.id.btnPbill).visibility = View.VISIBLE
            }
        }
        // On success the payment starts straight away, using the fields and fetched values on
        // screen. On failure the server message is shown and the pay button returns. The dialog
        // was already dismissed when the PIN was submitted, so dismiss here has no further effect.
        if (flag.equals(CONFIRMPIN_API)) {
            Log.e("CONFIRMPIN_API", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            val message = jsonObject.getString("message")
            Log.e("status", status)
            Log.e("message", message)
            if (status.contains("true")) {
                // Values go by position: etUtilityno fills paybill's utility and mobile parameters,
                // the fetched customer name fills sendername, then come
                // the chosen operator id, the location and the fetched amount. Keep this order if
                // paybill's parameters change.
                paybill(
                    userModel.cus_id,
                    findViewById<EditText>(R.id.etUtilityno).text.toString(),
                    findViewById<EditText>(R.id.etUtilityno).text.toString(),
                    findViewById<TextView>(R.id.tvCustomerNameVal).text.toString(),
                    oprid,
                    latitude,
                    longitude,
                    findViewById<TextView>(R.id.tvBillAmountVal2).text.toString()
                )
                dialog.dismiss()
            } else {
                toast(message)
                findViewById<MaterialButton>(R.id.btnPbill).visibility = View.VISIBLE
                dialog.dismiss()
            }
        }

    }

    /**
     * Requests the state list, whose response fills stateListModelArrayList. Offline, it only
     * shows a toast.
     */
    fun statelist() {
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, STATE_LIST, this)
            mAPIcall.stateListBbps()
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Requests the input parameters for one operator. The BBPS_GET_PARAMS branch turns the
     * response into fields. Offline, it only shows a toast.
     */
    fun bbpsGetParams(opid: String) {
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, BBPS_GET_PARAMS, this)
            mAPIcall.bbpsGetParams(opid)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Offline, it also hides the loader shown by the operator click, because no response will come
     * to hide it.
     */
    fun oplist(opid: String) {
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, OPER_LIST, this)
            mAPIcall.oplist(opid)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
            findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
        }
    }
    /**
     * Shows the loader before the network check. It is hidden by the FETCH_BILL branch or by the
     * offline branch below.
     */
    fun fetchbill(
        cus_id: String,
        mobile: String,
        sendername: String,
        operator: String,
        latitudes: String,
        longitudes: String,
        paramJson: JSONArray,
    ) {
        findViewById<TashieLoader>(R.id.progress_barx).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, FETCH_BILL, this)
            mAPIcall.fbill(
                cus_id,
                mobile,
                sendername,
                operator,
                latitudes,
                longitudes,
                paramJson
            )
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
            findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
        }
    }
    /**
     * Converts an eight-digit year-month-day string into the same fields split by hyphens.
     * SimpleDateFormat.parse throws ParseException when the start of the input does not match the
     * pattern.
     */
    fun formatDateString(inputDate: String): String {
        val inputFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val date = inputFormat.parse(inputDate)
        return outputFormat.format(date)
    }
    /**
     * Offline, it also restores the pay button, hidden when Pay was tapped, because no PAY_BILL
     * response will come to do so.
     */
    fun paybill(
        cus_id: String,
        utility: String,
        mobile: String,
        sendername: String,
        operator: String,
        latitudes: String,
        longitudes: String,
        amount: String
    ){
        findViewById<TashieLoader>(R.id.progress_barx).visibility = View.VISIBLE
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, PAY_BILL, this)
            mAPIcall.pbill(
                cus_id,
                utility,
                mobile,
                sendername,
                operator,
                latitudes,
                longitudes,
                amount
            )
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
            findViewById<TashieLoader>(R.id.progress_barx).visibility = View.INVISIBLE
            findViewById<MaterialButton>(R.id.btnPbill).visibility = View.VISIBLE
        }
    }
    /**
     * Inflates a new sheet on each call and binds a new adapter over operatorArrayList. Typing in
     * the search field narrows the list through filters. The header and the three bank sections of
     * the shared layout are hidden, leaving the search box and the list.
     */
    private fun ShowBottomSheetBankLists() {
        val dialogView = layoutInflater.inflate(R.layout.layout_list_bottomsheet_banklist, null)

        dialogView.findViewById<EditText>(R.id.etSearchMobName).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // Runs after every edit, including deletions, so clearing the box shows the
                    // full list again.
                    filters(editable.toString())
                }
            })

        val bankListRecyclerView: RecyclerView = dialogView.findViewById(R.id.rvBankList)
        bankListRecyclerView.setLayoutManager(LinearLayoutManager(this))
        opListAdapter =
            BbpsOperatorAdapter(bankListRecyclerView.getContext(), operatorArrayList, this)
        dialogView.findViewById<RecyclerView>(R.id.rvBankList).setAdapter(opListAdapter)

        bottomSheetDialogUsers = BottomSheetDialog(this)


        bottomSheetDialogUsers!!.setContentView(dialogView)

        dialogView.findViewById<ConstraintLayout>(R.id.constraintLayoutHead).visibility =
            View.GONE
        dialogView.findViewById<LinearLayout>(R.id.ll_bank).visibility =
            View.GONE
        dialogView.findViewById<LinearLayout>(R.id.ll_bank2).visibility =
            View.GONE
        dialogView.findViewById<LinearLayout>(R.id.ll_bank3).visibility =
            View.GONE
        dialogView.findViewById<View>(R.id.divider6).visibility =
            View.GONE

        // After setContentView, dialogView's parent is the sheet container that
        // BottomSheetBehavior.from needs. Called before that, from has no parent holding the
        // behaviour.
        val parent = dialogView.parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(parent)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED

    // Set up the ViewTreeObserver to handle keyboard visibility changes
        dialogView.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        dialogView.getWindowVisibleDisplayFrame(rect)

        val screenHeight = dialogView.rootView.height
        val keypadHeight = screenHeight - rect.bottom
        // Setting the same margin again would request another layout, and so on every frame.
        val margin = if (keypadHeight > screenHeight * 0.15) keypadHeight else 0
        if ((dialogView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin == margin) return@addOnGlobalLayoutListener

        // Check if keyboard is visible
        if (keypadHeight > screenHeight * 0.15) {
            // Keyboard is visible, adjust the layout accordingly
            val params = dialogView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = keypadHeight
            dialogView.layoutParams = params
        } else {
            // Keyboard is hidden, reset the layout
            val params = dialogView.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = 0
            dialogView.layoutParams = params
        }
    }
        bottomSheetDialogUsers!!.show()
}
    /**
     * Keeps states whose operator_location_name contains the text, ignoring case. Empty text keeps
     * every state.
     */
    fun filter(text: String) {
        val temp: MutableList<BbpsStateModel> = ArrayList()
        for (d in stateListModelArrayList) {
            if (d.operator_location_name.contains(text, true)) {
                temp.add(d)
            }
        }
        stateListAdapter.updateList(temp)
    }
    /**
     * Keeps operators whose name contains the text, ignoring case. For example, "ELEC" keeps
     * "Electricity Board". Empty text keeps them all.
     */
    fun filters(text: String) {
        val temp: MutableList<BbpsOperator> = ArrayList()
        for (d in operatorArrayList) {
            if (d.name.contains(text, true)) {
                temp.add(d)
            }
        }
        opListAdapter.updateList(temp)
    }
    @SuppressLint("SetTextI18n")
    override fun onClickAtOKButton(state: BbpsStateModel?) {
        if (stateListModelArrayList != null) {
        }
        bottomSheetDialogUsers?.dismiss()
    }
    @SuppressLint("SetTextI18n")
    override fun onClickAtOKButtons(operator: BbpsOperator?) {
        if (stateListModelArrayList != null) {
            if (operator != null) {
                findViewById<TextView>(R.id.etSelectOp).text = operator.name
                findViewById<LinearLayout>(R.id.ll_bbps).visibility = View.VISIBLE
            }
            if (operator != null) {
                oprid = operator.operator_id
                Log.e("ON_CLICK_BUTTON_MOBILE_RECHARGE", "onClickAtOKButtons: $oprid")
                // The params response builds this operator's input fields inside ll_bbps, which is
                // made visible above. The earlier operator's fields, fetch button and fetched bill go.
                findViewById<LinearLayout>(R.id.ll_bbps).removeAllViews()
                findViewById<Button>(R.id.btnFbill).visibility = View.GONE
                findViewById<CardView>(R.id.cv_fetch_bill_details).visibility = View.GONE
                findViewById<TextView>(R.id.tvBillAmountVal2).text = ""
                bbpsGetParams(oprid)
            }
        }
        bottomSheetDialogUsers?.dismiss()
    }
    /**
     * Builds a new PIN dialog on each call and stores it in dialog. It is not cancelable, so only
     * Cancel or a submitted PIN closes it. Submitting an empty PIN only marks the field. Otherwise
     * the PIN check is sent and the dialog closes at once, so the response arrives with no dialog
     * showing.
     */
    fun confirmPin() {
        dialog = Dialog(this, R.style.ThemeOverlay_MaterialComponents_Dialog)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.layout_dialog_confirmpin)
        dialog.findViewById<EditText>(R.id.et_pin).requestFocus()
        dialog.findViewById<TextView>(R.id.tvDialogCancel)
            .setOnClickListener { dialog.dismiss(); findViewById<MaterialButton>(R.id.btnPbill).visibility = View.VISIBLE }
        // Asks for the soft keyboard as soon as the dialog shows, to go with the focus requested
        // on et_pin.
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.findViewById<TextView>(R.id.tvConfirmPin).setOnClickListener {

            if (dialog.findViewById<EditText>(R.id.et_pin).text.toString().isEmpty()) {
                dialog.findViewById<EditText>(R.id.et_pin).requestFocus()
                dialog.findViewById<EditText>(R.id.et_pin).error = "Please Enter Pin"
            } else {
                confirmPinApi(
                    userModel.cus_mobile,
                    dialog.findViewById<EditText>(R.id.et_pin).text.toString(),
                    AppPrefs.getStringPref("deviceId", this),
                    AppPrefs.getStringPref("deviceName", this),
                    userModel.cus_pass, userModel.cus_mobile,
                    userModel.cus_type
                )

                dialog.dismiss()
            }
        }
        dialog.show()
    }
    /**
     * Sends the PIN check tagged CONFIRMPIN_API. Offline, it restores the pay button, because the
     * dialog is already closed and no response will come to do so.
     */
    private fun confirmPinApi(
        mobile: String,
        pin: String,
        deviceId: String,
        deviceName: String,
        pass: String,
        cus_mobile: String,
        cus_type: String
    ) {
        if (AppCommonMethods(this).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(this, CONFIRMPIN_API, this)
            mAPIcall.verifyPin(mobile, pin)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
            findViewById<MaterialButton>(R.id.btnPbill).visibility = View.VISIBLE
        }
    }
    /**
     * OK finishes the activity after a payment; after a failure it leaves the screen open for a
     * retry. Dismissing with back or an outside tap leaves the screen open, because the dialog is
     * cancelable.
     */
    private fun showPaymentResultDialog(msg: String, failed: Boolean = false) {
        val alertDialog = AlertDialog.Builder(this)
        // failed chooses both the title and the icon, so a success and a failure show different
        // headings with the same server message.
        alertDialog.setTitle(if (failed) "Bill Payment Failed" else "Bill Payment Successfully")
        alertDialog.setMessage(msg)
        alertDialog.setIcon(if (failed) R.drawable.ic_baseline_reportg else R.drawable.ic_successa)
        alertDialog.setNeutralButton("OK"
        ) { _, _ ->
           if (!failed) finish()
        }
        val alert = alertDialog.create()
        val window = alert.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
        }
        alert.setCancelable(true)
        alert.show()
    }

    /**
     * Shows a message under a "Bill Fetched" title. It has no buttons, and because it is
     * cancelable, back or a tap outside closes it.
     */
    private fun billfetched(msg: String) {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Bill Fetched")
        alertDialog.setMessage(msg)

        val alert = alertDialog.create()
        val window = alert.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
        }
        alert.setCancelable(true)
        alert.show()
    }

    /**
     * Shows a fixed error text under a "Contact to admin" title. Its OK button only closes the
     * dialog, and back or a tap outside also closes it.
     */
    private fun contacttoadmin() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Contact to admin")
        alertDialog.setMessage("Please Contact to admin something went wrong")
        alertDialog.setIcon(R.drawable.ic_baseline_reportg)
        alertDialog.setNeutralButton("OK"
        ) { _, _ -> }
        val alert = alertDialog.create()

        alert.setCancelable(true)
        alert.show()
    }

}
