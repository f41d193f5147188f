/*
 * Runs a cash-withdrawal screen: the user picks a bank, enters a mobile number, an Aadhaar number
 * and an amount, ticks a box, and is then sent to a fingerprint-capture activity. On start,
 * initView loads the stored user profile and requests the dashboard, whose reply fills the KYC
 * status fields. The scan button validates the form, and aepsPayment then asks for the service
 * state. onAPICallCompleteListner receives every reply and tells them apart by flag. A
 * service-state reply may call aepsf, and that reply's success opens the capture activity through
 * openDevice. The bank choice comes either from the quick tiles or from static fields of
 * BankListNewActivity, which are read in onResume.
 */
package com.calderia.mfplPay.activity_aeps_new.tab

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.calderia.mfplPay.R
import com.calderia.mfplPay.activities_aeps.AepsOnboardActivity
import com.calderia.mfplPay.activities_aeps.aepsfinger.MantraDeviceActivity
import com.calderia.mfplPay.activity_aeps_new.BankListNewActivity
import com.calderia.mfplPay.databinding.FragmentWithdrawNewBinding
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.user_profile.KycVerificationActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppConstants
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The fragment is the listener for every AppApiCalls request it starts, so all replies arrive in
 * one callback and are routed by the flag string given to each call.
 */
class WithdrawNewFragment : Fragment(), AppApiCalls.OnAPICallCompleteListener {
    private lateinit var binding: FragmentWithdrawNewBinding
    /**
     * A reply is handled only when its flag equals one of the strings checked in
     * onAPICallCompleteListner; any other flag is ignored.
     */
    private val AEPS_VARF = "AEPS_VARF"
    private val DASHBOARD_API = "DASHBOARD_API"
    lateinit var sharedPreferences: SharedPreferences
    /**
     * Read afresh from the "MyPrefs" file on each access, so a device chosen elsewhere is seen at
     * once; a missing key yields an empty string. Reading it before initView sets
     * sharedPreferences throws, because that property is lateinit.
     */
    val savedDevice: String get() = sharedPreferences.getString("selectedDevice", null) ?: ""
    lateinit var userModel: UserModel
    /**
     * Starts empty, is set by a quick tile or copied from BankListNewActivity in onResume, and is
     * passed on as an extra in openDevice.
     */
    var nationalBankIdenticationNumber = ""
    /**
     * Nothing here changes it; it is sent as the transactionType extra.
     */
    var transactionType = "cashwithdrawal"
    var latitude = ""
    var longitude = ""
    var name = ""
    var service_id = ""
    var service_status = ""
    var user_type = ""
    /**
     * These three stay empty until a successful dashboard reply fills them, and an empty value
     * matches none of the KYC branches.
     */
    var aeps_kyc_status = ""
    var newaepskyc_status = ""
    var adminkycstatus = ""
    /**
     * Set to "1" in aepsPayment and never reset here; the service-state handler starts
     * verification only while it is "1".
     */
    private var dts = ""

    /**
     * Rebuilt in openDevice for each launch of the capture screen.
     */
    private var bundle: Bundle? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWithdrawNewBinding.inflate(layoutInflater, container, false)

        // Pull-to-refresh only clears the three input fields; it does not reload the dashboard or
        // the bank choice.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun refreshData() {
// After a delay, clear the inputs and end the refreshing animation
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etMobileNo.text?.clear()
            binding.etAadhaarNo.text?.clear()
            binding.etAmount.text?.clear()
            binding.swipeRefreshLayout.setRefreshing(false) // Stop the animation
        }, 2000) // 2-second delay
    }

    /**
     * Order matters: userModel must be parsed before its cus_id is sent to the dashboard call, and
     * sharedPreferences must be set before savedDevice is read.
     */
    private fun initView() {
        val gson = Gson()
        val json: String? = AppPrefs.getStringPref("userModel", requireContext())
        // Expects a stored "userModel" JSON; cus_id and cus_type from it are used throughout the
        // screen.
        userModel = gson.fromJson(json, UserModel::class.java)
        user_type = userModel.cus_type
        latitude = AppPrefs.getStringPref("latitude", requireContext())
        longitude = AppPrefs.getStringPref("longitude", requireContext())
        sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // The retailer's KYC statuses come in the dashboard reply's "cusdata", as on the home screen.
        AppApiCalls(requireContext(), DASHBOARD_API, this).dashboard(userModel.cus_id)
        setListener()
    }

    private fun setListener() {
        Log.e("SELECT_BANK", "setListener: "+BankListNewActivity.selectBank)
        // Shows a bank already chosen in BankListNewActivity. onResume, which runs after this,
        // repeats the display and also copies that bank's number.
        if(BankListNewActivity.selectBank){
            binding.clBankList.visibility=View.GONE
            binding.clSelectBank.visibility=View.VISIBLE
            binding.tvBankName.text= BankListNewActivity.BANK_NAME
            binding.ivBankSelct.setImageResource(R.drawable.ic_baseline_account_balance_24_pri)

        }
        // Each quick tile hides the tile grid, shows the selected-bank row and stores a fixed
        // number in nationalBankIdenticationNumber; no network call is made.
        binding.clSbi.setOnClickListener {
            binding.clBankList.visibility=View.GONE
            binding.clSelectBank.visibility=View.VISIBLE
            binding.tvBankName.text= "State bank of india"
            nationalBankIdenticationNumber= "607094"
            binding.ivBankSelct.setImageResource(R.drawable.img_sbi)
        }
        binding.clBoi.setOnClickListener {
            binding.clBankList.visibility=View.GONE
            binding.clSelectBank.visibility=View.VISIBLE
            binding.tvBankName.text= "Bank of India"
            nationalBankIdenticationNumber= "508505"
            binding.ivBankSelct.setImageResource(R.drawable.img_bank_of_india_bank)
        }
        binding.clIcici.setOnClickListener {
            binding.clBankList.visibility=View.GONE
            binding.clSelectBank.visibility=View.VISIBLE
            binding.tvBankName.text= "ICICI Bank"
            nationalBankIdenticationNumber= "508534"
            binding.ivBankSelct.setImageResource(R.drawable.icici_logo)
        }
        binding.clBob.setOnClickListener {
            binding.clBankList.visibility=View.GONE
            binding.clSelectBank.visibility=View.VISIBLE
            binding.tvBankName.text= "Bank of Baroda"
            nationalBankIdenticationNumber= "606985"
            binding.ivBankSelct.setImageResource(R.drawable.img_bob_bank)
        }
        binding.clPnb.setOnClickListener {
            binding.clBankList.visibility=View.GONE
            binding.clSelectBank.visibility=View.VISIBLE
            binding.tvBankName.text= "Punjab National Bank"
            nationalBankIdenticationNumber= "607027"
            binding.ivBankSelct.setImageResource(R.drawable.ic_punjab_national_bank)
        }
        binding.clInb.setOnClickListener {
            binding.clBankList.visibility=View.GONE
            binding.clSelectBank.visibility=View.VISIBLE
            binding.tvBankName.text= "Indian Bank"
            nationalBankIdenticationNumber= "607105"
            binding.ivBankSelct.setImageResource(R.drawable.img_indian)
        }
        binding.clAxis.setOnClickListener {
            binding.clBankList.visibility=View.GONE
            binding.clSelectBank.visibility=View.VISIBLE
            binding.tvBankName.text= "Axis Bank"
            nationalBankIdenticationNumber= "607153"
            binding.ivBankSelct.setImageResource(R.drawable.img_axis_bank)
        }
        binding.clHdfc.setOnClickListener {
            binding.clBankList.visibility=View.GONE
            binding.clSelectBank.visibility=View.VISIBLE
            binding.tvBankName.text= "HDFC Bank"
            nationalBankIdenticationNumber= "607152"
            binding.ivBankSelct.setImageResource(R.drawable.img_hdfc_bank)
        }
        // The choice made in the list comes back through BankListNewActivity's static fields,
        // which onResume reads on return.
        binding.tvViewAllBank.setOnClickListener {
            startActivity(Intent(activity,BankListNewActivity::class.java))
        }
        binding.ivBankList.setOnClickListener {
            startActivity(Intent(activity,BankListNewActivity::class.java))
        }

        // Presets only fill the amount field, which stays editable.
        binding.tvRs500.setOnClickListener {
            binding.etAmount.setText("500")
        }
        binding.tvRs1000.setOnClickListener {
            binding.etAmount.setText("1000")
        }
        binding.tvRs2000.setOnClickListener {
            binding.etAmount.setText("2000")
        }
        binding.tvRs3000.setOnClickListener {
            binding.etAmount.setText("3000")
        }
        binding.tvRs5000.setOnClickListener {
            binding.etAmount.setText("5000")
        }

        // Debounced so rapid taps do not start several service checks. The checks run in order and
        // only the first failure is reported; for example, an Aadhaar entry of "12345" has length
        // 5 < 12, so that field gets the error and the amount is not checked. Only a minimum
        // length is tested, so a 13-digit entry passes.
        AppCommonMethods.setDebouncedOnClickListener(binding.btnScanFing) {
            // The shown bank name serves as the sign that a bank has been chosen.
            if (binding.tvBankName.text.toString().isEmpty()) {
                Toast.makeText(requireContext(), "Please Select Bank", Toast.LENGTH_SHORT).show()
            } else if (!AppCommonMethods.checkForMobile(binding.etMobileNo)) {
                binding.etMobileNo.requestFocus()
                binding.etMobileNo.error = "Invalid Mobile"
            } else if (binding.etAadhaarNo.text.toString().length < 12 || binding.etAadhaarNo.text.isNullOrEmpty()) {
                binding.etAadhaarNo.requestFocus()
                binding.etAadhaarNo.error = "Invalid Aadhaar Number"
            }else if (binding.etAmount.text.toString().isEmpty()) {
                binding.etAmount.requestFocus()
                binding.etAmount.error = "Enter Amount"
            }
            else if (!(binding.checkBox.isChecked)) {
                Toast.makeText(requireContext(), "All field was require!!", Toast.LENGTH_SHORT).show()
            }
            else{
                if (savedDevice != null) {
                    aepsPayment()
                }
            }
        }
    }

    /**
     * Marks a payment as pending, so the later service-state reply knows it may go on to
     * verification.
     */
    private fun aepsPayment() {
        dts = "1"
        getservicestatus("AEPS")

    }

    /**
     * The spinner shown here is hidden again in each branch of the service-state handler. When
     * offline, only the toast appears and the spinner is not shown.
     */
    private fun getservicestatus(service: String) {
        if (AppCommonMethods(requireContext()).isNetworkAvailable()) {
            binding.progressBar.visibility = View.VISIBLE
            val mAPIcall = AppApiCalls(requireContext(), AppConstants.SERVICE_STATE,this@WithdrawNewFragment)
            mAPIcall.getservicestatus(service)
        } else {
            Toast.makeText(requireContext(), "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

     /**
      * Runs on first display and again after returning from BankListNewActivity. While its
      * selectBank flag is true, every resume replaces a tile choice with the list's bank and
      * number.
      */
     override fun onResume() {
        super.onResume()
         Log.e("SELECT_BANK", "setListener: "+BankListNewActivity.selectBank+ " or nationalBankIdenticationNumber:"+BankListNewActivity.nationalBankIdenticationNumber)
         if(BankListNewActivity.selectBank){
             binding.clBankList.visibility=View.GONE
             binding.clSelectBank.visibility=View.VISIBLE
             binding.tvBankName.text=  BankListNewActivity.BANK_NAME
             nationalBankIdenticationNumber=  BankListNewActivity.nationalBankIdenticationNumber
             binding.ivBankSelct.setImageResource(R.drawable.ic_baseline_account_balance_24_pri)
         }
    }

    /**
     * The three flag checks are independent ifs. A reply that is not JSON, or that lacks "status",
     * makes JSONObject or getString throw.
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        // A reply that comes after the screen was left has no screen to show on.
        if (!isAdded) return
        // Success is read as the status containing "true". A failed dashboard reply leaves the KYC
        // statuses empty.
        if (flag == DASHBOARD_API && JSONObject(result).getString("status").contains("true")) {
            val cusdata = JSONObject(result).getJSONObject("cusdata")
            aeps_kyc_status = cusdata.getString("aeps_kyc_status")
            newaepskyc_status = cusdata.getString("newaepskyc_status")
            adminkycstatus = cusdata.getString("adminkycstatus")
        }
        if (flag == AppConstants.SERVICE_STATE) {
            Log.e("SERVICE_STATE", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                // Each pass overwrites the same three fields, so only the last array entry counts.
                // For example, with [AEPS active, X inactive] name ends as "X" and the inactive
                // toast appears. With an empty array the earlier values remain, which start empty.
                val services = jsonObject.getJSONArray("result")
                for (i in 0 until services.length()) {
                    val itemJson = services.getJSONObject(i)
                    service_id = itemJson.getString("service_id")
                    name = itemJson.getString("name")
                    service_status = itemJson.getString("status")
                }
                // Reached only when the last entry is AEPS and active; the spinner is hidden
                // before any branch is taken.
                if ((name == "AEPS")) {
                    if ((service_status == "active")) {
                        binding.progressBar.visibility = View.GONE
                        // Only the "retailer" customer type may go on; any other type gets the
                        // logout dialog.
                        if (user_type == "retailer") {
                            // The branches are checked in order. For example, "KYC Completed" with
                            // "not-done" opens KycVerificationActivity; any other aeps_kyc_status
                            // with "not-done" opens onboarding; then an admin status of "Pending"
                            // shows a toast. Otherwise the code goes to verification. If the
                            // dashboard reply has not arrived yet, all three statuses are empty,
                            // so the flow goes straight to aepsf.
                            if (aeps_kyc_status == "KYC Completed" && newaepskyc_status == "not-done") {
                                val intent = Intent(requireActivity(), KycVerificationActivity::class.java)
                                startActivity(intent)
                            } else if (newaepskyc_status == "not-done") {
                                Toast.makeText(requireContext(), "Complete your KYC", Toast.LENGTH_SHORT).show()
                                val intent = Intent(requireActivity(), AepsOnboardActivity::class.java)
                                startActivity(intent)
                            }
                            else if (adminkycstatus == "Pending" ){
                                Toast.makeText(requireContext(), "Processing...", Toast.LENGTH_SHORT).show()
                            }
                            else if (dts == "1") {
                                aepsf(userModel.cus_id)
                            }
                        } else {
                            AppCommonMethods.logoutdDialog(requireContext())
                        }
                    }
                }
                // Any other last entry means AEPS can't be used now.
                if (name != "AEPS" || service_status != "active") {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), "Service is Inactive", Toast.LENGTH_SHORT).show()
                }
            } else {
                binding.progressBar.visibility = View.GONE
                Toast.makeText(requireContext(), "Fail", Toast.LENGTH_SHORT).show()
            }

        }
        // The spinner is hidden on both outcomes; only success goes on to openDevice.
        if (flag == AEPS_VARF) {
            Log.e("AEPS_BANKS", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                binding.progressBar.visibility = View.INVISIBLE
                openDevice()
            } else {
                // On failure the spinner is hidden and the server's message is shown.
                binding.progressBar.visibility = View.INVISIBLE
                Toast.makeText(requireContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Only two exact device names launch capture, and both use MantraDeviceActivity with identical
     * extras. An empty name shows a toast, and any other name does nothing. The Aadhaar number,
     * mobile number and amount are read from the fields at this moment, as typed.
     */
    private fun openDevice() {
        if (savedDevice.isEmpty()) {
            Toast.makeText(requireContext(), "Please Select A Device", Toast.LENGTH_SHORT).show()
        } else if (savedDevice == "Mantra MFS100") {
            val intent = Intent(activity, MantraDeviceActivity::class.java)
            bundle = Bundle()
            bundle!!.putString("from", "transaction")
            bundle!!.putString("cus_id", userModel.cus_id)
            bundle!!.putString("aadhar_no", binding.etAadhaarNo.text.toString())
            bundle!!.putString("nationalBankIdenticationNumber", nationalBankIdenticationNumber)
            bundle!!.putString("mobile_no", binding.etMobileNo.text.toString())
            bundle!!.putString("transactionType", transactionType)
            bundle!!.putString("sendAmount", binding.etAmount.text.toString())
            bundle!!.putString("bankName", binding.tvBankName.text.toString())
            bundle!!.putString("selectedDevice",savedDevice)
            intent.putExtras(bundle!!)
            startActivity(intent)
        } else if (savedDevice == "Morpho") {
            val intent = Intent(activity, MantraDeviceActivity::class.java)
            bundle = Bundle()
            bundle!!.putString("from", "transaction")
            bundle!!.putString("cus_id", userModel.cus_id)
            bundle!!.putString("aadhar_no", binding.etAadhaarNo.text.toString())
            bundle!!.putString("nationalBankIdenticationNumber", nationalBankIdenticationNumber)
            bundle!!.putString("mobile_no", binding.etMobileNo.text.toString())
            bundle!!.putString("transactionType", transactionType)
            bundle!!.putString("sendAmount", binding.etAmount.text.toString())
            bundle!!.putString("bankName", binding.tvBankName.text.toString())
            bundle!!.putString("selectedDevice",savedDevice)
            intent.putExtras(bundle!!)
            startActivity(intent)
        }
    }

    /**
     * The spinner is shown before the network check and hidden again beside the error toast when
     * no connection is available.
     */
    fun aepsf(cusid: String) {
        // Shown before the network check so the user sees progress while the verification request
        // is pending.
        binding.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(requireContext()).isNetworkAvailable()) {
            val mAPIcall = AppApiCalls(requireContext(), AEPS_VARF, this)
            mAPIcall.getaepsf(cusid)
        } else {
            binding.progressBar.visibility = View.INVISIBLE
            Toast.makeText(requireContext(), "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }
}
