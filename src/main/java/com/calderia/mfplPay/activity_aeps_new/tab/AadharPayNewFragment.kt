/*
 * Collects an Aadhaar Pay request (bank, mobile, Aadhaar number and amount), checks it on screen,
 * then runs two server checks before handing the data to TwoFactor. On start it loads the stored
 * user, location and device preferences and requests the dashboard, whose reply fills the three
 * KYC status fields. Tapping scan validates the inputs and asks for the AEPS service state. That
 * reply, read together with the cached KYC statuses and the user type, leads to KYC or onboarding,
 * to a message, or to the verification call. A successful verification reply builds the extras for
 * TwoFactor from the current field values.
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
import com.calderia.mfplPay.activities_aeps.aepsfinger.TwoFactor
import com.calderia.mfplPay.activity_aeps_new.BankListNewActivity
import com.calderia.mfplPay.databinding.FragmentAadharPayNewBinding
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.network_calls.AppApiCalls
import com.calderia.mfplPay.user_profile.KycVerificationActivity
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppConstants
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Acts as listener for all three of its API calls, so every reply passes through
 * onAPICallCompleteListner on this instance.
 */
class AadharPayNewFragment : Fragment(), AppApiCalls.OnAPICallCompleteListener {
    private lateinit var binding: FragmentAadharPayNewBinding
    private var bundle: Bundle? = null
    lateinit var userModel: UserModel
    lateinit var sharedPreferences: SharedPreferences
    /**
     * These flags are tested in separate if blocks, so each must differ from
     * AppConstants.SERVICE_STATE or one reply would run two handlers.
     */
    private val AEPS_VARF = "AEPS_VARF"
    private val DASHBOARD_API = "DASHBOARD_API"

    /**
     * Empty until a bank is chosen, either by a quick-pick tile or from BankListNewActivity in
     * onResume; it is sent to TwoFactor as it stands.
     */
    var nationalBankIdenticationNumber =""
    /**
     * Not changed within this class, so every request goes out as cashwithdrawal alongside
     * servicetype AP.
     */
    var transactionType ="cashwithdrawal"
    /**
     * Reads selectedDevice from MyPrefs on each access and yields an empty string when absent. It
     * needs sharedPreferences, which initView sets, before first use.
     */
    val savedDevice: String get() = sharedPreferences.getString("selectedDevice", null) ?: ""
    var latitude =""
    var longitude =""
    var name =""
    var service_id =""
    var service_status =""

    /**
     * These stay empty until the dashboard reply arrives, and only that reply fills the three KYC
     * fields.
     */
    var user_type = ""
    var aeps_kyc_status = ""
    var newaepskyc_status = ""
    var adminkycstatus = ""
    /**
     * Set to "1" when the scan button passes validation; the service-state handler calls aepsf
     * only when it holds that value.
     */
    private var dts = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAadharPayNewBinding.inflate(layoutInflater,container,false)

        // Set up the refresh listener for pull to refresh
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * The three text fields are cleared after a fixed 2000 ms delay; the chosen bank and
     * nationalBankIdenticationNumber keep their values.
     */
    private fun refreshData() {
        // Clear the input fields after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etMobileNo.text?.clear()
            binding.etAadhaarNo.text?.clear()
            binding.etAmount.text?.clear()

            // Stop the refresh animation
            binding.swipeRefreshLayout.isRefreshing = false
        }, 2000) // 2000 milliseconds = 2 seconds
    }

    private fun initView() {

        val gson = Gson()
        val json = AppPrefs.getStringPref("userModel",requireContext())
        // Gson maps the stored userModel JSON; its cus_id drives the dashboard and verification
        // requests, and cus_type drives the retailer check.
        userModel = gson.fromJson(json, UserModel::class.java)
        user_type = userModel.cus_type
        latitude = AppPrefs.getStringPref("latitude",requireContext())
        longitude = AppPrefs.getStringPref("longitude",requireContext())
        // Must run before anything reads savedDevice, because that getter uses this lateinit
        // field.
        sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // The retailer's KYC statuses come in the dashboard reply's "cusdata", as on the home screen.
        AppApiCalls(requireContext(), DASHBOARD_API, this).dashboard(userModel.cus_id)
        // Listeners are attached right after the dashboard request is sent, so a quick tap can
        // reach the service check before the KYC statuses are filled.
        setListener()
    }

    private fun setListener() {
        Log.e("SELECT_BANK", "setListener: "+BankListNewActivity.selectBank )
        // Each quick-pick tile hides the bank list, shows the selected-bank row and stores a fixed
        // code together with the name and logo.
        binding.clSbi.setOnClickListener {
           binding.clBankList.visibility = View.GONE
           binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = "State bank of india"
            nationalBankIdenticationNumber = "607094"
            binding.ivBankSelct.setImageResource(R.drawable.img_sbi)
        }
        binding.clBoi.setOnClickListener {
            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = "Bank of India"
            nationalBankIdenticationNumber = "508505"
            binding.ivBankSelct.setImageResource(R.drawable.img_bank_of_india_bank)
        }
        binding.clIcici.setOnClickListener {
            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = "ICICI Bank"
            nationalBankIdenticationNumber = "508534"
            binding.ivBankSelct.setImageResource(R.drawable.icici_logo)
        }
        binding.clBob.setOnClickListener {
            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = "Bank of Baroda"
            nationalBankIdenticationNumber = "606985"
            binding.ivBankSelct.setImageResource(R.drawable.img_bob_bank)
        }
        binding.clPnb.setOnClickListener {
            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = "Punjab National Bank"
            nationalBankIdenticationNumber = "607027"
            binding.ivBankSelct.setImageResource(R.drawable.ic_punjab_national_bank)
        }
        binding.clInb.setOnClickListener {
            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = "Indian Bank"
            nationalBankIdenticationNumber = "607105"
            binding.ivBankSelct.setImageResource(R.drawable.img_indian)
        }
        binding.clAxis.setOnClickListener {
            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = "Axis Bank"
            nationalBankIdenticationNumber = "607153"
            binding.ivBankSelct.setImageResource(R.drawable.img_axis_bank)
        }
        binding.clHdfc.setOnClickListener {
            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = "HDFC Bank"
            nationalBankIdenticationNumber = "607152"
            binding.ivBankSelct.setImageResource(R.drawable.img_hdfc_bank)
        }
        // Both open the full list; the choice comes back through static fields of
        // BankListNewActivity that onResume reads.
        binding.tvViewAllBank.setOnClickListener {
            startActivity(Intent(activity,BankListNewActivity::class.java))
        }
        binding.ivBankList.setOnClickListener {
            startActivity(Intent(activity,BankListNewActivity::class.java))
        }
        // Preset buttons replace the amount text rather than adding to it.
        binding.tvRs500.setOnClickListener { binding.etAmount.setText("500") }

        binding.tvRs1000.setOnClickListener { binding.etAmount.setText("1000") }

        binding.tvRs2000.setOnClickListener { binding.etAmount.setText("2000") }

        binding.tvRs3000.setOnClickListener { binding.etAmount.setText("3000") }

        binding.tvRs5000.setOnClickListener {  binding.etAmount.setText("5000")  }

        // Checks run in order and stop at the first failure: bank name text, mobile via
        // checkForMobile, Aadhaar length, amount, then the checkbox. For example, a filled form
        // with an 11-character Aadhaar number gets the Invalid Aadhar Number error and no request
        // goes out.
        AppCommonMethods.setDebouncedOnClickListener(binding.btnScanFing) {
                if (binding.tvBankName.text.toString().isEmpty()) {
                    Toast.makeText(requireContext(), "Please Select Bank", Toast.LENGTH_SHORT).show()
                } else {
                    if (!AppCommonMethods.checkForMobile(binding.etMobileNo))  {
                        binding.etMobileNo.requestFocus()
                        binding.etMobileNo.error = "Invalid Mobile"
                    } else {
                        // Text of 12 or more characters passes this check; anything shorter fails.
                        if (binding.etAadhaarNo.text.toString().length < 12 || binding.etAadhaarNo.text.isNullOrEmpty()) {
                            binding.etAadhaarNo.requestFocus()
                            binding.etAadhaarNo.error = "Invalid Aadhar Number"
                        } else {
                            // The amount is checked only for being non-empty, and it is passed on
                            // as typed.
                            if (binding.etAmount.text.toString().isEmpty()){
                                binding.etAmount.requestFocus()
                                binding.etAmount.error = "Enter Amount"
                                return@setDebouncedOnClickListener
                            }
                            if (!binding.checkBox.isChecked) {
                                Toast.makeText(requireContext(), "All field was require!!", Toast.LENGTH_SHORT).show()
                            } else {
                                if(savedDevice !=null){
                                    aadhaarPayment()
                                }
                            }
                        }
                    }
                }
            }
    }
    /**
     * Does not call verification itself: it marks the request and starts the service check, whose
     * reply decides what follows.
     */
    private fun aadhaarPayment() {
            dts = "1"
            getservicestatus("AEPS")
    }
    private fun getservicestatus(service: String) {
        // The progress bar is shown only when a request actually goes out; the SERVICE_STATE
        // handler hides it again.
        if (AppCommonMethods(requireContext()).isNetworkAvailable()) {
            binding.progressBar.visibility = View.VISIBLE
            val mAPIcall = AppApiCalls(requireContext(), AppConstants.SERVICE_STATE, this)
            mAPIcall.getservicestatus(service)
        } else {
            Toast.makeText(requireContext(), "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }
    override fun onResume() {
        super.onResume()
        Log.e("SELECT_BANK", "setListener: "+BankListNewActivity.selectBank )
        // Whenever this static flag is true at resume, the values from BankListNewActivity replace
        // whatever tile was picked before.
        if (BankListNewActivity.selectBank){

            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = BankListNewActivity.BANK_NAME
            nationalBankIdenticationNumber = BankListNewActivity.nationalBankIdenticationNumber
            // A choice from the list always gets the generic bank icon rather than a bank logo.
            binding.ivBankSelct.setImageResource(R.drawable.ic_baseline_account_balance_24_pri)
        }

    }
    /**
     * The API replies arrive here and are told apart by flag: DASHBOARD_API for the KYC statuses,
     * SERVICE_STATE for the service check, AEPS_VARF for verification.
     */
    override fun onAPICallCompleteListner(item: Any?, flag: String?, result: String) {
        // A reply that comes after the screen was left has no screen to show on.
        if (!isAdded) return
        // getString throws when status or cusdata is missing; a reply whose status lacks "true"
        // leaves the three statuses as they were.
        if (flag.equals(DASHBOARD_API) && JSONObject(result).getString("status").contains("true")) {
            val cusdata = JSONObject(result).getJSONObject("cusdata")
            aeps_kyc_status = cusdata.getString("aeps_kyc_status")
            newaepskyc_status = cusdata.getString("newaepskyc_status")
            adminkycstatus = cusdata.getString("adminkycstatus")
        }
        if (flag.equals(AppConstants.SERVICE_STATE)) {
            Log.e("SERVICE_STATE", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            if (status.contains("true")) {
                val services = jsonObject.getJSONArray("result")
                // Each pass overwrites service_id, name and service_status, so the check below
                // sees the last entry. With an empty array they keep their earlier values, which
                // are empty on the first check and lead to "Service is Inactive".
                var i = 0
                val l = services.length()
                while (i < l) {
                    val itemJson = services.getJSONObject(i++)
                     service_id = itemJson.getString("service_id")
                     name = itemJson.getString("name")
                    service_status = itemJson.getString("status")
                }
                if (name == "AEPS" && service_status == "active") {
                    binding.progressBar.visibility = View.GONE

                    // Any cus_type other than "retailer" goes to logoutdDialog instead of the KYC
                    // checks.
                    if (user_type == "retailer") {
                        // Branch order matters: "KYC Completed" with "not-done" goes to
                        // KycVerificationActivity before the plain "not-done" case goes to
                        // AepsOnboardActivity, and a Pending adminkycstatus only shows a toast. If
                        // the dashboard reply has not arrived yet, all three are empty, none
                        // match, and the flow goes to verification.
                        if (aeps_kyc_status == "KYC Completed" && newaepskyc_status == "not-done") {
                            // Start the KycVerificationActivity
                            val intent = Intent(requireActivity(), KycVerificationActivity::class.java)
                            startActivity(intent)
                        } else if (newaepskyc_status == "not-done") {
                            // Display a message that the kyc_status is not "done"
                            Toast.makeText(requireContext(), "Complete your KYC", Toast.LENGTH_SHORT).show()
                            val intent = Intent(requireActivity(), AepsOnboardActivity::class.java)
                            startActivity(intent)
                        } else if (adminkycstatus == "Pending") {
                            Toast.makeText(requireContext(), "Processing...", Toast.LENGTH_SHORT).show()
                        } else {
                            if (dts == "1"){
                               aepsf(userModel.cus_id)
                            }
                        }
                    } else {
                        AppCommonMethods.logoutdDialog(requireContext())
                    }

                } else {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(requireContext(), "Service is Inactive", Toast.LENGTH_SHORT).show()
                }
            }else{
                binding.progressBar.visibility = View.GONE
                Toast.makeText(requireContext(), "Fail", Toast.LENGTH_SHORT).show()
            }
        }
        if (flag.equals(AEPS_VARF)) {
            Log.e("AEPS_BANKS", result)
            val jsonObject = JSONObject(result)
            val status = jsonObject.getString("status")
            Log.e("status", status)
            // On failure the progress bar is hidden and the server's message is shown.
            if (status.contains("true")) {
                // Field texts are read now, at reply time, so any edits made after the scan tap
                // are what TwoFactor receives.
                binding.progressBar.visibility = View.INVISIBLE
                val bundle = Bundle()
                bundle.putString("cus_id", userModel.cus_id)
                bundle.putString("aadhar_no", binding.etAadhaarNo.text.toString())
                bundle.putString("nationalBankIdenticationNumber", nationalBankIdenticationNumber)
                bundle.putString("latitude", latitude)
                bundle.putString("longitude", longitude)
                // servicetype and from are fixed here, and selected_device may be an empty string
                // when no device was saved.
                bundle.putString("servicetype", "AP")
                bundle.putString("selected_device", savedDevice)
                bundle.putString("mobile_no", binding.etMobileNo.text.toString())
                bundle.putString("transactionType", transactionType)
                bundle.putString("sendAmount", binding.etAmount.text.toString())
                bundle.putString("bankName", binding.tvBankName.text.toString())
                bundle.putString("from", "transaction")
                val intent = Intent(requireContext(), TwoFactor::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else {
                binding.progressBar.visibility = View.INVISIBLE
                // optString yields an empty string when message is missing, so the toast can be
                // blank.
                Toast.makeText(requireContext(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows the progress bar before checking the network, and hides it again with the toast when
     * there is no connection.
     */
    fun aepsf(cusid:String) {
        binding.progressBar.visibility = View.VISIBLE
        if (AppCommonMethods(requireContext()).isNetworkAvailable()) {
            // getapf sends the cus_id, and its reply returns to onAPICallCompleteListner under
            // AEPS_VARF.
            val mAPIcall = AppApiCalls(requireContext(), AEPS_VARF, this)
            mAPIcall.getapf(cusid)
        } else {
            binding.progressBar.visibility = View.INVISIBLE
            Toast.makeText(requireContext(), "Internet Error", Toast.LENGTH_SHORT).show()
        }
    }

}
