/*
 * Builds the AEPS transaction screen from two parts: a device dropdown and a five-tab ViewPager2
 * whose pages come from AepsNewVpAdapter. The dropdown choice is restored from, and saved to, the
 * "MyPrefs" shared preferences. initView runs dropDown before setViewPager, and both use binding,
 * so they must run after setContentView in onCreate. A device the user picks is also stored in the
 * companion selectedDevice, which other code can read without a reference to this activity.
 */
package com.calderia.mfplPay.activity_aeps_new

import android.content.Context
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.calderia.mfplPay.R
import com.calderia.mfplPay.databinding.ActivityAepsNewBinding
import com.google.android.material.tabs.TabLayoutMediator

class AepsNewActivity : AppCompatActivity() {
    companion object{
        /**
         * Stays empty until the user picks an item in this session; a device restored from
         * preferences is shown on screen but not copied here.
         */
        var selectedDevice : String = ""
    }
    private lateinit var binding: ActivityAepsNewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAepsNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        dropDown()
        setViewPager()

    }

    private fun dropDown() {

        val deviceList = listOf("Mantra MFS100", "Morpho")

        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, deviceList)

        binding.autoCompleteTextView.setAdapter(adapter)
        val sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // This is null when no device has been saved yet, which leaves the field blank and the
        // image as the layout set it.
        val savedDevice = sharedPreferences.getString("selectedDevice", null)
        if (savedDevice != null) {
            // Passing false turns off filtering, so restoring the text does not open the dropdown
            // with a narrowed list.
            binding.autoCompleteTextView.setText(savedDevice, false)
            updateImage(savedDevice)
        }
        binding.autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            selectedDevice = parent.getItemAtPosition(position) as String
            // The key is the same one read above, so the choice comes back on the next launch;
            // apply writes in the background.
            sharedPreferences.edit().putString("selectedDevice", selectedDevice).apply()
            updateImage(selectedDevice)
        }

    }

    /**
     * Only the two names in deviceList change the image; any other string leaves the current image
     * in place.
     */
    private fun updateImage(device: String) {
        when (device) {
            "Mantra MFS100" -> {
                binding.ivDevice.setImageResource(R.drawable.img_mantra)
            }
            "Morpho" -> {
                binding.ivDevice.setImageResource(R.drawable.img_morpho)
            }
        }
    }

    private fun setViewPager() {
        binding.viewPager.adapter = AepsNewVpAdapter(this)

        // Positions 0 to 4 must match the fragment order in AepsNewVpAdapter.createFragment, or a
        // tab's label and icon would sit over the wrong page. attach must come after the adapter
        // is set.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = "Withdraw"
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.img_withdraw_b)
                }
                1 -> {
                    tab.text = "Mini Statement"
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.img_mini_stat_b)
                }
                2 -> {
                    tab.text = "Bal Enquire"
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.img_bal_enq_b)
                }
                3 -> {
                    tab.text = "Aadhaar Pay"
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.img_aadhaar_digital_b)
                }
                4 -> {
                    tab.text = "Settlement"
                    tab.icon = ContextCompat.getDrawable(this, R.drawable.img_settement_b)
                }
            }
        }.attach()

    }
}
