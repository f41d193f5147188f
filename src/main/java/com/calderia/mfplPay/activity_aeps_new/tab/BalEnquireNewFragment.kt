/*
 * Collects the inputs for a balance-check request and hands them to a fingerprint-capture
 * activity. On view creation the fragment reads the stored user model and coordinates, then wires
 * tiles that each set a fixed bank. A separate bank-list activity can also set the bank through
 * its static fields, which onResume copies in. The scan button validates bank, mobile number,
 * Aadhaar length and the checkbox in turn. Only when all pass does checkDevice read the saved
 * device name and start the capture activity with a bundle of every collected value.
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
import com.calderia.mfplPay.databinding.FragmentBalEnquireNewBinding
import com.calderia.mfplPay.model.UserModel
import com.calderia.mfplPay.utils.AppCommonMethods
import com.calderia.mfplPay.utils.AppPrefs
import com.google.gson.Gson

class BalEnquireNewFragment : Fragment() {
    /**
     * Assigned in onCreateView, so every listener and onResume can rely on it being set before
     * they run.
     */
    private lateinit var binding: FragmentBalEnquireNewBinding

    lateinit var sharedPreferences: SharedPreferences
    /**
     * Read afresh on each access, so a device chosen elsewhere is seen at the next click; a
     * missing key or stored null yields an empty string. It depends on sharedPreferences, which
     * initView sets.
     */
    val savedDevice: String get() = sharedPreferences.getString("selectedDevice", null) ?: ""
    /**
     * Stays empty until a bank tile or a return from the bank list sets it, and is sent unchanged
     * in the bundle as the bank identifier.
     */
    var nationalBankIdenticationNumber = ""
    var latitude = ""
    var longitude = ""
    var user_type = ""
    /**
     * Sent as the transaction type; together with the sendAmount of "0" in checkDevice, the bundle
     * describes a request that moves no money.
     */
    var transactionType = "balancecheck"
    lateinit var userModel: UserModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentBalEnquireNewBinding.inflate(layoutInflater, container, false)


        // Pull-to-refresh only resets the form fields; see refreshData.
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
        // Clear the input fields after a short delay, then stop the refresh indicator
        Handler(Looper.getMainLooper()).postDelayed({
            // The posted block runs on the main looper, so the view updates happen on the UI
            // thread. The bank selection is left as is, and only the two text fields are cleared.
            binding.etMobileNo.text?.clear()
            binding.etAadhaarNo.text?.clear()
            binding.swipeRefreshLayout.isRefreshing = false
        }, 2000)
    }

    private fun initView() {
        val gson = Gson()
        val useData = AppPrefs.getStringPref("userModel", requireContext())
        // Rebuilds the user from the JSON saved under "userModel"; cus_type and cus_id are the
        // only fields this fragment reads from it.
        userModel = gson.fromJson(useData, UserModel::class.java)
        user_type = userModel.cus_type
        // Coordinates are kept as the stored strings and passed through to the bundle without
        // parsing.
        latitude = AppPrefs.getStringPref("latitude", requireContext())
        longitude = AppPrefs.getStringPref("longitude", requireContext())

        // Initialize SharedPreferences
        sharedPreferences =
            requireActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        // Listeners are wired only after sharedPreferences is assigned, so a click can never read
        // savedDevice before its backing store exists.
        setListener()
    }

    private fun setListener() {
        Log.e("SELECT_BANK", "setListener: " + BankListNewActivity.selectBank)

        // Each tile hides the list, shows the selection card, and sets the shown name, the
        // identifier and the logo. All tiles write the same fields, so the last tile tapped wins.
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
        // Both controls open the bank list. Its choice comes back through that activity's static
        // fields, read in onResume, not through an activity result.
        binding.tvViewAllBank.setOnClickListener {
            startActivity(Intent(activity, BankListNewActivity::class.java))

        }
        binding.ivBankList.setOnClickListener {
            startActivity(Intent(activity, BankListNewActivity::class.java))

        }


        with(AppCommonMethods) {
            // The with block puts AppCommonMethods members in scope, so its
            // setDebouncedOnClickListener extension resolves on the button.
            binding.btnScanFing.setDebouncedOnClickListener {
                // Checks run in order and stop at the first failure. For example, with a bank
                // shown and a bad mobile number, only the mobile field gets an error and the
                // Aadhaar field is not examined. The bank check tests the shown name, not the
                // identifier field.
                if (binding.tvBankName.text.toString().isEmpty()) {
                    Toast.makeText(
                        requireContext(),
                        "Please Select Bank",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (!AppCommonMethods.checkForMobile(binding.etMobileNo)) {
                    binding.etMobileNo.requestFocus()
                    binding.etMobileNo.error = "Invalid " + "Mobile"
                } else if (binding.etAadhaarNo.text.toString().length < 12 || binding.etAadhaarNo.text.isNullOrEmpty()) {
                    binding.etAadhaarNo.requestFocus()
                    binding.etAadhaarNo.error = "Invalid " + "Aadhar Number"
                } else if (!binding.checkBox.isChecked) {
                    Toast.makeText(
                        requireContext(), "All field was require!!", Toast.LENGTH_SHORT
                    ).show()
                } else {
                    if (savedDevice != null) {
                        checkDevice()
                    }

                }
            }
        }


    }

    /**
     * The saved name is compared against two exact, case-sensitive strings. Any other non-empty
     * value matches no branch, so nothing is started and no message is shown.
     */
    private fun checkDevice() {
        // An empty string means no device was ever saved under "selectedDevice", which is the
        // default of savedDevice.
        if (savedDevice.isEmpty()) {
            binding.progressBar.visibility = View.GONE
            Toast.makeText(requireContext(), "Please Select A Device", Toast.LENGTH_SHORT).show()
        } else if (savedDevice == "Mantra MFS100") {
            binding.progressBar.visibility = View.GONE
            // The receiving activity reads these keys. The bank name comes from the shown text, so
            // it matches whichever of the tiles or the bank list set it last.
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

        } else if (savedDevice == "Morpho") {
            // Builds the same keys and values as the first branch and starts the same activity
            // class.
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

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the bank list, and logs the static state
        // that is about to be applied.
        Log.e(
            "SELECT_BANK",
            "setListener: " + BankListNewActivity.selectBank + " or nationalBankIdenticationNumber:" + BankListNewActivity.nationalBankIdenticationNumber
        )
        // Nothing here clears the flag, so each later resume applies the list's choice again,
        // replacing any tile tapped in between.
        if (BankListNewActivity.selectBank) {
            binding.clBankList.visibility = View.GONE
            binding.clSelectBank.visibility = View.VISIBLE
            binding.tvBankName.text = BankListNewActivity.BANK_NAME
            nationalBankIdenticationNumber = BankListNewActivity.nationalBankIdenticationNumber
            // The list supplies only a name and an identifier, so a generic bank icon is shown
            // instead of a logo.
            binding.ivBankSelct.setImageResource(R.drawable.ic_baseline_account_balance_24_pri)
        }
    }


}
