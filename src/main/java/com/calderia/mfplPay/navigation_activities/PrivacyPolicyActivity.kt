/*
 * A fixed screen showing the layout from ActivityPrivacyPolicyBinding, whose only behaviour is a
 * back arrow that uses the normal back handling.
 */
package com.calderia.mfplPay.navigation_activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.calderia.mfplPay.databinding.ActivityPrivacyPolicyBinding

class PrivacyPolicyActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPrivacyPolicyBinding
    /**
     * The binding must be set as content before initView, because the listener reaches the back
     * button through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrivacyPolicyBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        initView()
    }

    private fun initView() {
        setListener()
    }

    private fun setListener() {
        binding.ivBackBtn.setOnClickListener {
            onBackPressed()
        }

    }
}
