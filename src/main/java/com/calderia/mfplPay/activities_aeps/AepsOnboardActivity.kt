package com.calderia.mfplPay.activities_aeps

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.calderia.mfplPay.R

/** Only navigated to: a plain screen showing its title (its label in the manifest). */
class AepsOnboardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_aeps_plain)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { onBackPressed() }
    }
}
