/*
 * Lets the user pick one of six app languages and hands the choice to ChooseLanguage. On creation,
 * setData reads the stored code and shows only the matching check icon. Each row's click listener
 * runs a helper that moves the check icon and the highlight colour to that row, then records the
 * code in lang. Nothing is stored until Continue is tapped, which passes lang to
 * ChooseLanguage.setLocate, restarts the activity and finishes it.
 */
package com.calderia.mfplPay.language

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.calderia.mfplPay.databinding.ActivityLanguageBinding
import com.calderia.mfplPay.utils.ChooseLanguage

class LanguageActivity : AppCompatActivity() {

    /**
     * Set in onCreate before init runs, because every helper and listener reads views through it.
     */
    private lateinit var binding: ActivityLanguageBinding
    /**
     * Holds the code that Continue will apply. It starts as the stored language and is overwritten
     * by each row tap, so the last tap wins.
     */
    private var lang = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * setData must run before setListener so that lang holds the stored code before any tap can
     * change it.
     */
    private fun init() {
        setData()
        setListener()
    }

    private fun setData() {
        // Whatever selectedLang returns is turned into a String, and the branches below compare
        // only that text.
        lang = ChooseLanguage.selectedLang(this@LanguageActivity).toString()
        Log.e("LANGUAGE", "setData: $lang")

        // With no stored language, English is checked. lang stays empty, so Continue does nothing
        // until a row is tapped.
        if (lang.isEmpty()) {
            binding.ivOdia.visibility = View.GONE
            binding.ivHindi.visibility = View.GONE
            binding.ivEnglish.visibility = View.VISIBLE
            binding.ivBhojpuri.visibility = View.GONE
            binding.ivBangla.visibility = View.GONE
            binding.ivMalayalam.visibility = View.GONE
        } else if (lang == "en") {
            binding.ivOdia.visibility = View.GONE
            binding.ivHindi.visibility = View.GONE
            binding.ivEnglish.visibility = View.VISIBLE
            binding.ivBhojpuri.visibility = View.GONE
            binding.ivBangla.visibility = View.GONE
            binding.ivMalayalam.visibility = View.GONE
        } else if (lang == "hi") {
            binding.ivOdia.visibility = View.GONE
            binding.ivHindi.visibility = View.VISIBLE
            binding.ivEnglish.visibility = View.GONE
            binding.ivBhojpuri.visibility = View.GONE
            binding.ivBangla.visibility = View.GONE
            binding.ivMalayalam.visibility = View.GONE
        } else if (lang == "bh") {
            binding.ivOdia.visibility = View.GONE
            binding.ivHindi.visibility = View.GONE
            binding.ivEnglish.visibility = View.GONE
            binding.ivBhojpuri.visibility = View.VISIBLE
            binding.ivBangla.visibility = View.GONE
            binding.ivMalayalam.visibility = View.GONE
        } else if (lang == "bn") {
            binding.ivOdia.visibility = View.GONE
            binding.ivHindi.visibility = View.GONE
            binding.ivEnglish.visibility = View.GONE
            binding.ivBhojpuri.visibility = View.GONE
            binding.ivBangla.visibility = View.VISIBLE
            binding.ivMalayalam.visibility = View.GONE
        } else if (lang == "ml") {
            binding.ivOdia.visibility = View.GONE
            binding.ivHindi.visibility = View.GONE
            binding.ivEnglish.visibility = View.GONE
            binding.ivBhojpuri.visibility = View.GONE
            binding.ivBangla.visibility = View.GONE
            binding.ivMalayalam.visibility = View.VISIBLE
        } else if (lang == "or") {
            binding.ivOdia.visibility = View.VISIBLE
            binding.ivHindi.visibility = View.GONE
            binding.ivEnglish.visibility = View.GONE
            binding.ivBhojpuri.visibility = View.GONE
            binding.ivBangla.visibility = View.GONE
            binding.ivMalayalam.visibility = View.GONE
        }
    }

    /**
     * Each row helper shows exactly one check icon and paints that row's text in the highlight
     * colour, with the other five rows black. setData changes only the icons, so text colours are
     * set only after the first tap.
     */
    private fun english() {
        binding.ivOdia.visibility = View.GONE
        binding.ivHindi.visibility = View.GONE
        binding.ivEnglish.visibility = View.VISIBLE
        binding.ivBhojpuri.visibility = View.GONE
        binding.ivBangla.visibility = View.GONE
        binding.ivMalayalam.visibility = View.GONE

        binding.tvHindi.setTextColor(Color.parseColor("#000000"))
        binding.tvEnglish.setTextColor(Color.parseColor("#2e3192"))
        binding.tvBhojpuri.setTextColor(Color.parseColor("#000000"))
        binding.tvBangla.setTextColor(Color.parseColor("#000000"))
        binding.tvMalayalam.setTextColor(Color.parseColor("#000000"))
        binding.tvOdia.setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Same pattern as english, with the Hindi icon and text selected.
     */
    private fun hindi() {
        binding.ivOdia.visibility = View.GONE
        binding.ivHindi.visibility = View.VISIBLE
        binding.ivEnglish.visibility = View.GONE
        binding.ivBhojpuri.visibility = View.GONE
        binding.ivBangla.visibility = View.GONE
        binding.ivMalayalam.visibility = View.GONE

        binding.tvHindi.setTextColor(Color.parseColor("#2e3192"))
        binding.tvEnglish.setTextColor(Color.parseColor("#000000"))
        binding.tvBhojpuri.setTextColor(Color.parseColor("#000000"))
        binding.tvBangla.setTextColor(Color.parseColor("#000000"))
        binding.tvMalayalam.setTextColor(Color.parseColor("#000000"))
        binding.tvOdia.setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Same pattern as english, with the Odia icon and text selected.
     */
    private fun odia() {
        binding.ivOdia.visibility = View.VISIBLE
        binding.ivHindi.visibility = View.GONE
        binding.ivEnglish.visibility = View.GONE
        binding.ivBhojpuri.visibility = View.GONE
        binding.ivBangla.visibility = View.GONE
        binding.ivMalayalam.visibility = View.GONE

        binding.tvHindi.setTextColor(Color.parseColor("#000000"))
        binding.tvEnglish.setTextColor(Color.parseColor("#000000"))
        binding.tvBhojpuri.setTextColor(Color.parseColor("#000000"))
        binding.tvBangla.setTextColor(Color.parseColor("#000000"))
        binding.tvMalayalam.setTextColor(Color.parseColor("#000000"))
        binding.tvOdia.setTextColor(Color.parseColor("#2e3192"))
    }

    /**
     * Same pattern as english, with the Bhojpuri icon and text selected.
     */
    private fun bhojpuri() {
        binding.ivOdia.visibility = View.GONE
        binding.ivHindi.visibility = View.GONE
        binding.ivEnglish.visibility = View.GONE
        binding.ivBhojpuri.visibility = View.VISIBLE
        binding.ivBangla.visibility = View.GONE
        binding.ivMalayalam.visibility = View.GONE

        binding.tvHindi.setTextColor(Color.parseColor("#000000"))
        binding.tvEnglish.setTextColor(Color.parseColor("#000000"))
        binding.tvBhojpuri.setTextColor(Color.parseColor("#2e3192"))
        binding.tvBangla.setTextColor(Color.parseColor("#000000"))
        binding.tvMalayalam.setTextColor(Color.parseColor("#000000"))
        binding.tvOdia.setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Same pattern as english, with the Bangla icon and text selected.
     */
    private fun bangla() {
        binding.ivOdia.visibility = View.GONE
        binding.ivHindi.visibility = View.GONE
        binding.ivEnglish.visibility = View.GONE
        binding.ivBhojpuri.visibility = View.GONE
        binding.ivBangla.visibility = View.VISIBLE
        binding.ivMalayalam.visibility = View.GONE

        binding.tvHindi.setTextColor(Color.parseColor("#000000"))
        binding.tvEnglish.setTextColor(Color.parseColor("#000000"))
        binding.tvBhojpuri.setTextColor(Color.parseColor("#000000"))
        binding.tvBangla.setTextColor(Color.parseColor("#2e3192"))
        binding.tvMalayalam.setTextColor(Color.parseColor("#000000"))
        binding.tvOdia.setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Same pattern as english, with the Malayalam icon and text selected.
     */
    private fun malayalam() {
        binding.ivOdia.visibility = View.GONE
        binding.ivHindi.visibility = View.GONE
        binding.ivEnglish.visibility = View.GONE
        binding.ivBhojpuri.visibility = View.GONE
        binding.ivBangla.visibility = View.GONE
        binding.ivMalayalam.visibility = View.VISIBLE

        binding.tvHindi.setTextColor(Color.parseColor("#000000"))
        binding.tvEnglish.setTextColor(Color.parseColor("#000000"))
        binding.tvBhojpuri.setTextColor(Color.parseColor("#000000"))
        binding.tvBangla.setTextColor(Color.parseColor("#000000"))
        binding.tvMalayalam.setTextColor(Color.parseColor("#2e3192"))
        binding.tvOdia.setTextColor(Color.parseColor("#000000"))
    }

    /**
     * Six row listeners update the display and lang together. The Continue listener is the only
     * place a choice is applied, and the back button leaves without applying anything.
     */
    private fun setListener() {

        binding.ivBackBtn.setOnClickListener {
            onBackPressed()
        }

        // The display is updated first and the code is recorded second. These codes must match the
        // strings that setData and the Continue check compare against, or a choice will not show
        // again on the next visit.
        binding.clEnglish.setOnClickListener {
            english()
            lang = "en"
        }
        binding.clHindi.setOnClickListener {
            hindi()
            lang = "hi"
        }
        binding.clOdia.setOnClickListener {
            odia()
            lang = "or"
        }
        binding.clBhojpuri.setOnClickListener {
            bhojpuri()
            lang = "bh"
        }
        binding.clBangla.setOnClickListener {
            bangla()
            lang = "bn"
        }
        binding.clMalayalam.setOnClickListener {
            malayalam()
            lang = "ml"
        }

        // If the stored code was valid and no row was tapped, Continue applies that stored code
        // again.
        binding.viewBtnContinue.setOnClickListener {
            // Only these six codes are accepted. For example, an empty lang from a first visit
            // without any tap fails every test, so the tap is ignored.
            if (lang == "en" || lang == "hi" || lang == "or" || lang == "bh" || lang == "bn" || lang == "ml") {

                // The code is handed to ChooseLanguage before recreate and finish are called, so
                // the choice is passed on before this screen closes.
                ChooseLanguage.setLocate(lang, this)
                ActivityCompat.recreate(this)
                finish()
            }
        }

    }

}
