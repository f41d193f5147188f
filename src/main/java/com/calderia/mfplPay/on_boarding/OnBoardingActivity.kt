/*
 * Shows the first-run screen: it applies the saved language, labels the language link, and pages
 * through three onboarding GIFs, revealing the login button only on the last one. Tapping the
 * language link sets clickOnLang and opens LanguageActivity; when this activity returns to the
 * foreground, onRestart calls refresh, which relaunches it so onCreate applies the newly chosen
 * locale.
 */
package com.calderia.mfplPay.on_boarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.calderia.mfplPay.R
import com.calderia.mfplPay.authentication.LoginActivity
import com.calderia.mfplPay.databinding.ActivityOnBoardingBinding
import com.calderia.mfplPay.language.LanguageActivity
import com.calderia.mfplPay.utils.ChooseLanguage

class OnBoardingActivity : AppCompatActivity() {

    lateinit var binding: ActivityOnBoardingBinding
    /**
     * Stays false until the language link is tapped, so returning from other screens does not
     * trigger a relaunch.
     */
    var clickOnLang:Boolean=false
    lateinit var language: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBoardingBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)


        language = ChooseLanguage.selectedLang(this).toString()
        // With an empty value no locale is applied and the label keeps its layout text; any code
        // other than "hi" or "en" is labelled English.
        if (language.isNotEmpty()) {
            ChooseLanguage.setLocate(language, this)
            if (language == "hi") {
                binding.tvLanguage.setText(R.string.hindi)
            } else if (language == "en") {
                binding.tvLanguage.setText(R.string.english)
            } else {
                findViewById<TextView>(R.id.tvLanguage).setText(R.string.english)
            }

        }
        initView()
    }

    private fun initView() {
        setViewPager()
        setListener()
    }

    private fun setListener() {
        binding.tvLanguage.setOnClickListener {
            clickOnLang=true
            startActivity(Intent(this, LanguageActivity::class.java))
        }

        binding.btnLogin.setOnClickListener {
            val i = Intent(this, LoginActivity::class.java)
            startActivity(i)
            // Finishing removes onboarding from the back stack, so Back from login does not return
            // here.
            finish()
        }
    }

    fun refresh() {
        if (clickOnLang) {
            // Relaunches with the same intent so onCreate re-reads the language, and finishes this
            // instance so that it is replaced.
            startActivity(intent)
            finish()
        }
    }

    override fun onRestart() {
        super.onRestart()
        refresh()
    }

    private fun setViewPager() {
        val gifResIds = listOf(R.raw.on_boarding_browse_plan,R.raw.on_boarding_bowse_plan_2,R.raw.on_boarding_browse_plan_3)
        binding.viewPager.adapter= OnBoardingVpAdapter(gifResIds)
        binding.dotsIndicator.setViewPager2( binding.viewPager)

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With three GIFs the last index is 2, so the button shows on page 2 and hides on
                // pages 0 and 1.
                if (position == gifResIds.size - 1) {
                    // Show the button on the last page
                    binding.btnLogin.visibility = View.VISIBLE
                } else {
                    // Hide the button on other pages
                    binding.btnLogin.visibility = View.GONE
                }
            }
        })

    }
}
