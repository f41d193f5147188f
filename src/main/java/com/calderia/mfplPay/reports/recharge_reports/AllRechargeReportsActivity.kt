package com.calderia.mfplPay.reports.recharge_reports

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calderia.mfplPay.R

/** The recharge reports screen, reached after a DTH recharge: only navigated to, so it shows its title. */
class AllRechargeReportsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = TextView(this)
        title.text = getString(R.string.recharge_all_reports)
        title.textSize = 20f
        title.setPadding(48, 48, 48, 48)
        setContentView(title)
    }
}
