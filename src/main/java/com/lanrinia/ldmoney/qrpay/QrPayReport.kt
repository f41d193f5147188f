/*
 * Shows the logged-in customer's QR payment history for a chosen date range. onCreate rebuilds the
 * user from a JSON preference, fills both date fields with today's date and requests that day's
 * records at once. The Go button and the refresh menu item send the same request again, converting
 * the displayed dd/MM/yyyy dates to yyyy-MM-dd first. The reply arrives in
 * onAPICallCompleteListner tagged with DMTHISTORY_REPORT, which empties the shared list, parses
 * each record with Gson and binds a new adapter to the RecyclerView. The progress bar is shown
 * before each request and hidden again when the tagged reply is handled.
 */
package com.lanrinia.ldmoney.qrpay

import android.app.DatePickerDialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.RelativeLayout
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONObject

class QrPayReport : AppCompatActivity(), AppApiCalls.OnAPICallCompleteListener,
    PopupMenu.OnMenuItemClickListener {


    /**
     * Shared list that each tagged reply empties and refills; the adapter is given this same
     * instance, so it holds only the latest reply's records.
     */
    var dmtHistoryModelArrayList: ArrayList<QrReportModel>
    /**
     * Tag given to AppApiCalls and compared in the callback to pick out the history reply.
     */
    private val DMTHISTORY_REPORT: String = "DMTHISTORY_REPORT"
    /**
     * Assigned in onCreate from the stored preference; reading cus_id before that throws because
     * the property is lateinit.
     */
    lateinit var userModel: UserModel
    /**
     * Recreated on every successful reply rather than updated in place.
     */
    lateinit var dmtHistoryAdapter: QrHistoryAdapter

    init {
        dmtHistoryModelArrayList = ArrayList()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 23 and up colours the status bar with the theme-aware getColor; API 21 and 22 set
        // the light status bar flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor =
                this.resources.getColor(android.R.color.black, getTheme())
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window
                .decorView
                .systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        }
        setContentView(R.layout.activity_qr_pay_report)
        ////////////////toolbar
        val custToolbar: Toolbar = findViewById(R.id.custToolbar)
        val ibBack: ImageView = custToolbar.findViewById(R.id.ivBackBtn)
        ibBack.setOnClickListener {
            onBackPressed()
        }
        ///////end of toolbar
        val gson = Gson()
        // The user record is stored as a JSON string under "userModel" and rebuilt here with Gson.
        val json = AppPrefs.getStringPref("userModel", this@QrPayReport)
        userModel = gson.fromJson(json, UserModel::class.java)
        val date: Date = AppCommonMethods.getCurrentDateTime()
        // Uses the Date.toString extension at the end of this class, so both fields start with a
        // zero-padded day/month/year string.
        val dateInString: String = date.toString("dd/MM/yyyy")
        findViewById<TextView>(R.id.tvSelectFromDate).setText(dateInString)
        findViewById<TextView>(R.id.tvSelectToDate).setText(dateInString)
        // Initial load covers today only; each field is converted from dd/MM/yyyy to yyyy-MM-dd,
        // the format the request is sent with.
        dmtHistory(
            userModel.cus_id, "" + AppCommonMethods.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd",
                findViewById<TextView>(R.id.tvSelectFromDate).text.toString()), "" +
                    AppCommonMethods.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd", findViewById<TextView>(
                        R.id.tvSelectToDate).text.toString()))
        findViewById<TextView>(R.id.tvSelectFromDate).setOnClickListener { FromdatePicker() }
        findViewById<TextView>(R.id.tvSelectToDate).setOnClickListener { TodatePicker() }
        // Go checks the range before it requests anything.
        findViewById<Button>(R.id.btnGo).setOnClickListener {
            compareTwoDates(
                findViewById<TextView>(R.id.tvSelectFromDate).text.toString(),
                findViewById<TextView>(R.id.tvSelectToDate).text.toString()
            )
        }

    }

    fun FromdatePicker() {
        // Get Current Date
        val c = Calendar.getInstance()
        // The picker always opens on today's date, not on the date already in the field.
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        val dpd = DatePickerDialog(this, { view, mYear, mMonth, mDay ->
            // Display Selected date in textbox

            val mmMonth = mMonth + 1
            val date = "$mDay/$mmMonth/$mYear"

            findViewById<TextView>(R.id.tvSelectFromDate).text = date

        }, year, month, day)
        dpd.show()
    }

    /**
     * Works like FromdatePicker but writes to the to-date field.
     */
    fun TodatePicker() {
        val c: Calendar = Calendar.getInstance()
        val year: Int = c.get(Calendar.YEAR)
        val month: Int = c.get(Calendar.MONTH)
        val day: Int = c.get(Calendar.DAY_OF_MONTH)
        val dpd = DatePickerDialog(this, { view, mYear, mMonth, mDay ->
            // Display Selected date in textbox
            val mmMonth = mMonth + 1

            val date = "$mDay/$mmMonth/$mYear"
            findViewById<TextView>(R.id.tvSelectToDate).text = date

        }, year, month, day)
        dpd.show()
    }

    /**
     * Both strings are parsed with dd/MM/yyyy; a to-date on or after the from-date leads to a
     * request, an earlier one shows an "Invalid date" snackbar, and unparseable text is only
     * logged.
     */
    fun compareTwoDates(date: String, dateafter: String) {


        val dateFormat: SimpleDateFormat = SimpleDateFormat("dd/MM/yyyy")
        try {
            val convertedDate = dateFormat.parse(date)
            val convertedDate2 = dateFormat.parse(dateafter)


            // Equal dates pass, so a single-day range is allowed.
            if (convertedDate2!!.after(convertedDate) || convertedDate2.equals(convertedDate)) {
                dmtHistory(
                    userModel.cus_id, "" + AppCommonMethods.convertDateFormat(
                        "dd/MM/yyyy",
                        "yyyy-MM-dd",
                        findViewById<TextView>(R.id.tvSelectFromDate).text.toString()
                    ), "" +
                            AppCommonMethods.convertDateFormat(
                                "dd/MM/yyyy",
                                "yyyy-MM-dd",
                                findViewById<TextView>(R.id.tvSelectToDate).text.toString()
                            )
                )
                val rv = findViewById<RecyclerView>(R.id.rvDmtHistory)
                rv.layoutManager = LinearLayoutManager(this)
                dmtHistoryAdapter =
                    QrHistoryAdapter(rv.context, dmtHistoryModelArrayList)
            } else {
                val layout = findViewById<RelativeLayout>(R.id.rl_main)
                AppCommonMethods.onSNACK(layout, "Invalid date")
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }


    }


    /**
     * Shows the progress bar, then sends the request only when a network is available; the reply
     * comes back through onAPICallCompleteListner with the DMTHISTORY_REPORT tag. Without a network
     * the bar is hidden again.
     */
    fun dmtHistory(cus_id: String, fromdate: String, todate: String) {
        findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.VISIBLE)
        if (AppCommonMethods(this).isNetworkAvailable) {
            val mAPIcall =
                AppApiCalls(this, DMTHISTORY_REPORT, this)
            // Both dates arrive here already in yyyy-MM-dd form.
            mAPIcall.sqrHistory(cus_id, fromdate, todate)
        } else {
            Toast.makeText(this, "Internet Error", Toast.LENGTH_SHORT).show()
            findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.INVISIBLE)
        }
    }

    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        // Replies with any other flag are ignored.
        if (flag.equals(DMTHISTORY_REPORT)) {
            // Clearing first means a new range replaces the old rows instead of adding to them.
            dmtHistoryModelArrayList.clear()
            Log.e("DMTHISTORY_REPORT", result)
            val jsonObject = JSONObject(result)
            val status: String = jsonObject.getString("status")
            Log.e("status", status)
            // Success is tested with contains, so any status text that includes "true" counts;
            // otherwise the emptied list is shown and the progress bar is hidden.
            if (status.contains("true")) {
                findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.INVISIBLE)
                // "message" holds the array of records; each object is mapped whole to
                // QrReportModel.
                val results = jsonObject.getJSONArray("message")

                for (i in 0 until results.length()) {

                    val itemJson = results.getJSONObject(i)
                    // Read only for logging; getString throws a JSONException if a record lacks
                    // trnxid, which stops parsing of the remaining records.
                    val dmt_transactions_id: String = itemJson.getString("trnxid")
                    Log.e("dmt_trnx_id ", dmt_transactions_id)

                    val gson = Gson()
                    val qrReportModel: QrReportModel =
                        gson.fromJson(itemJson.toString(), QrReportModel::class.java)
                    dmtHistoryModelArrayList.add(qrReportModel)

                }

                // A new layout manager and adapter are attached on every reply, and both wrap the
                // same shared list.
                val rv = findViewById<RecyclerView>(R.id.rvDmtHistory)
                rv.layoutManager = LinearLayoutManager(this)
                dmtHistoryAdapter = QrHistoryAdapter(rv.context, dmtHistoryModelArrayList)
                findViewById<RecyclerView>(R.id.rvDmtHistory).adapter = dmtHistoryAdapter
                findViewById<RecyclerView>(R.id.rvDmtHistory).adapter!!.notifyDataSetChanged()

            } else {

                findViewById<ProgressBar>(R.id.progress_bar).setVisibility(View.INVISIBLE)
                findViewById<RecyclerView>(R.id.rvDmtHistory).adapter?.notifyDataSetChanged()


            }

        }

    }

    /**
     * Inflates menu_main into the action bar and returns true so the menu is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Taps on the options menu inflated above arrive here and are handled as onMenuItemClick.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = onMenuItemClick(item)

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // Refresh sends the request with whatever dates the fields hold, without the range check
        // that Go applies.
        return if (item!!.itemId == R.id.action_refresh) {

            dmtHistory(
                userModel.cus_id, "" + AppCommonMethods.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd",
                    findViewById<TextView>(R.id.tvSelectFromDate).text.toString()), "" +
                        AppCommonMethods.convertDateFormat("dd/MM/yyyy", "yyyy-MM-dd", findViewById<TextView>(
                            R.id.tvSelectToDate).text.toString()))
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Member extension, visible only inside this activity; it formats with the given pattern and,
     * by default, the device locale.
     */
    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)

    }
}
