/*
 * Shows the AEPS eKYC screen, where the back icon goes back and the send-money button opens
 * AepsNewActivity.
 */
package com.calderia.mfplPay.activity_aeps_new

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calderia.mfplPay.databinding.ActivityAepsEkycBinding

class AepsEKycActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAepsEkycBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAepsEkycBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        setListener()

    }

    private fun setListener() {

        binding.ivBackBtn.setOnClickListener {
            onBackPressed()
        }

        binding.btnSendMoneyAeps.setOnClickListener {
            startActivity(Intent(this@AepsEKycActivity, AepsNewActivity::class.java))
            // Finishing after the start removes this screen from the back stack, so pressing back
            // in AepsNewActivity does not return here.
            finish()
        }

    }

}
