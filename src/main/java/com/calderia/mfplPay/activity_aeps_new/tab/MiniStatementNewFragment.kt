/*
 * Collects a bank choice, a mobile number, an Aadhaar number and a consent checkbox. It then
 * starts a device activity with these values plus the stored customer id and coordinates, for a
 * transaction typed "ministatement" with an amount of "0". A bank comes either from one of eight
 * fixed tiles, which set the shown name and a code string, or from BankListNewActivity, whose
 * static fields are copied in onResume. The device is picked by a name kept in the "MyPrefs"
 * preferences. initView must run before any click handler, since it fills userModel and
 * sharedPreferences, which the handlers and savedDevice read.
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
import com.calderia.mfplPay.activities_aeps.aepsfinger.MantraDeviceActivity
import com.calderia.mfplPay.activity_aeps_new.BankListNewActivity
import com.calderia.mfplPay.databinding.FragmentMiniStatementNewBinding
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson

class MiniStatementNewFragment : Fragment() {
    private lateinit var binding: FragmentMiniStatementNewBinding
    lateinit var userModel: UserModel
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Empty until a bank tile or onResume sets it, then passed on as the
     * "nationalBankIdenticationNumber" extra.
     */
    var nationalBankIdenticationNumber: String = ""
    var latitude: String = ""
    var longitude = ""
    var user_type: String = ""
    /**
     * Sent unchanged as the "transactionType" extra, and checkDevice2 also tests it against
     * "ministatement" or "balancecheck".
     */
    var transactionType: String = "ministatement"
    /**
     * Read afresh from "MyPrefs" on each access, so a device saved elsewhere is seen on the next
     * tap. A missing key yields an empty string, which checkDevice treats as no device. Reading it
     * before initView assigns sharedPreferences throws, because that property is lateinit.
     */
    val savedDevice: String get() = sharedPreferences.getString("selectedDevice", null) ?: ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be set here because onViewCreated, onResume and every listener use it.
        binding = FragmentMiniStatementNewBinding.inflate(layoutInflater, container, false)
        // Pulling to refresh only clears the two input fields and reloads nothing.
        binding.swipeRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        return binding.root
    }

    private fun refreshData() {
        // Clear the inputs and stop the refresh indicator after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etMobileNo.text?.clear()
            binding.etAadhaarNo.text?.clear()
            binding.swipeRefreshLayout.isRefreshing = false
        }, 2000) // 2 seconds
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        val gson = Gson()
        val json =
            AppPrefs.getStringPref("userModel", requireContext())
        // The JSON stored under "userModel" is parsed into UserModel. cus_type goes to user_type,
        // and cus_id is later put into the extras.
        userModel = gson.fromJson(json, UserModel::class.java)
        user_type = userModel.cus_type
        // Coordinates stay as the strings stored in AppPrefs and are forwarded unparsed.
        latitude = AppPrefs.getStringPref("latitude", requireContext())
        longitude = AppPrefs.getStringPref("longitude", requireContext())

        sharedPreferences = requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Listeners are attached only after sharedPreferences is assigned, because the scan
        // button's handler reads savedDevice.
        setListener()
    }

    private fun setListener() {

        Log.e("SELECT_BANK", "setListener: " + BankListNewActivity.selectBank)
        // Each tile hides the bank list, shows the selected-bank panel and sets the name, code and
        // logo. A later tap on another tile replaces all three.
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

        // Both this link and the icon open the full list. The choice made there comes back through
        // BankListNewActivity's static fields, which are read in onResume rather than as an
        // activity result.
        binding.tvViewAllBank.setOnClickListener {
            startActivity(Intent(activity, BankListNewActivity::class.java))
        }

        binding.ivBankList.setOnClickListener {
            startActivity(Intent(activity, BankListNewActivity::class.java))
        }

        // with(AppCommonMethods) brings setDebouncedOnClickListener and checkForMobile into scope
        // for the handler below.
        with(AppCommonMethods) {
            binding.btnScanFing.setDebouncedOnClickListener {
                // Checks run in order and stop at the first failure: bank, then mobile, then
                // Aadhaar, then the checkbox. Only when all of them pass does checkDevice run. The
                // bank test relies on tvBankName being empty until a bank is picked.
                if (binding.tvBankName.text.toString().isEmpty()) {
                    Toast.makeText(requireContext(), "Please Select Bank", Toast.LENGTH_SHORT).show()

                } else if (!checkForMobile(binding.etMobileNo)) {
                    binding.etMobileNo.requestFocus()
                    binding.etMobileNo.error = "Invalid Mobile"

                } else if (binding.etAadhaarNo.text.toString().length < 12 || binding.etAadhaarNo.text.isNullOrEmpty()) {
                    binding.etAadhaarNo.requestFocus()
                    binding.etAadhaarNo.error = "Invalid Aadhar Number"
                } else if (binding.checkBox.isChecked) {
                    if (savedDevice != null) {
                        checkDevice()
                    }
                } else {
                    // Reached only when the bank, mobile and Aadhaar checks all pass but the
                    // checkbox is unchecked.
                    Toast.makeText(requireContext(), "All field was require!!", Toast.LENGTH_SHORT).show()
                }

            }
        }

    }



    /**
     * Builds the same extras as checkDevice except "bankName", after confirming that
     * transactionType is "ministatement" or "balancecheck". With the default value that test
     * passes. Both accepted device names start the same activity, using activity rather than
     * requireContext() as the Intent context.
     */
    private fun checkDevice2() {
        if (transactionType == "ministatement" || transactionType == "balancecheck") {
            val sendAmount = "0"
            if (savedDevice.isEmpty()) {
                Toast.makeText(
                    requireContext(),
                    "Please Select A Device",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (savedDevice == "Mantra MFS100") {
                val bundle = Bundle()
                bundle.putString("latitude", latitude)
                bundle.putString("longitude", longitude)
                bundle.putString("cus_id", userModel.cus_id)
                bundle.putString("aadhar_no", binding.etAadhaarNo.text.toString())
                bundle.putString(
                    "nationalBankIdenticationNumber",
                    nationalBankIdenticationNumber
                )
                bundle.putString("mobile_no", binding.etMobileNo.text.toString())
                bundle.putString("transactionType", transactionType)
                bundle.putString("sendAmount", sendAmount)
                bundle.putString("from", "transaction")
                val intent = Intent(activity, MantraDeviceActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            } else if (savedDevice == "Morpho") {
                val bundle = Bundle()
                bundle.putString("latitude", latitude)
                bundle.putString("longitude", longitude)
                bundle.putString("cus_id", userModel.cus_id)
                bundle.putString("aadhar_no", binding.etAadhaarNo.text.toString())
                bundle.putString(
                    "nationalBankIdenticationNumber",
                    nationalBankIdenticationNumber
                )
                bundle.putString("mobile_no", binding.etMobileNo.text.toString())
                bundle.putString("transactionType", transactionType)
                bundle.putString("sendAmount", sendAmount)
                bundle.putString("from", "transaction")
                val intent = Intent(activity, MantraDeviceActivity::class.java)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Branches on the stored device name. An empty name shows a toast. Either of the two
     * recognised names starts the same activity with identical extras. Any other name falls
     * through with no action, and the progress bar is hidden only in the three matched branches.
     */
    private fun checkDevice() {
        if (savedDevice.isEmpty()) {
            binding.progressBar.visibility = View.GONE
            Toast.makeText(
                requireContext(),
                "Please Select A Device",
                Toast.LENGTH_SHORT
            ).show()
        } else if (savedDevice == "Mantra MFS100") {
            binding.progressBar.visibility = View.GONE
            val bundle = Bundle()
            bundle.putString("cus_id", userModel.cus_id)
            bundle.putString("aadhar_no", binding.etAadhaarNo.text.toString())
            bundle.putString("nationalBankIdenticationNumber", nationalBankIdenticationNumber)
            bundle.putString("latitude", latitude)
            bundle.putString("longitude", longitude)
            bundle.putString("mobile_no", binding.etMobileNo.text.toString())
            bundle.putString("transactionType", transactionType)
            // The amount is the literal "0" whatever the form holds. bankName is the text shown in
            // tvBankName, which is either a tile's name or BankListNewActivity.BANK_NAME.
            bundle.putString("sendAmount", "0")
            bundle.putString("bankName", binding.tvBankName.text.toString())
            bundle.putString("from", "transaction")
            val intent = Intent(requireContext(), MantraDeviceActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)

        } else if (savedDevice == "Morpho") {
            binding.progressBar.visibility = View.GONE
            val bundle = Bundle()
            bundle.putString("cus_id", userModel.cus_id)
            bundle.putString("aadhar_no", binding.etAadhaarNo.text.toString())
            bundle.putString("nationalBankIdenticationNumber", nationalBankIdenticationNumber)
            bundle.putString("latitude", latitude)
            bundle.putString("longitude", longitude)
            bundle.putString("mobile_no", binding.etMobileNo.text.toString())
            bundle.putString("transactionType", transactionType)
            bundle.putString("sendAmount", "0")
            bundle.putString("bankName", binding.tvBankName.text.toString())
            bundle.putString("from", "transaction")
            val intent = Intent(requireContext(), MantraDeviceActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)

        }
    }

    /**
     * Runs again on return from BankListNewActivity. If selectBank is true, the static name and
     * code replace the current choice and a generic bank icon is shown. While that flag stays
     * true, every resume reapplies them, overwriting a tile tapped earlier on this screen.
     */
    override fun onResume() {
        super.onResume()

        Log.e("SELECT_BANK", "setListener: " + BankListNewActivity.selectBank + " or nationalBankIdenticationNumber:" + BankListNewActivity.nationalBankIdenticationNumber)
        if (BankListNewActivity.selectBank) {
            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = BankListNewActivity.BANK_NAME
            nationalBankIdenticationNumber = BankListNewActivity.nationalBankIdenticationNumber
            binding.ivBankSelct.setImageResource(R.drawable.ic_baseline_account_balance_24_pri)
        }
    }

}
