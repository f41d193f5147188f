package com.calderia.mfplPay.dmt

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.calderia.mfplPay.R

/**
 * The money-transfer receipt ("Print" of the transfer's result dialog): its title and the transaction id "TRANS_ID".
 */
class DmtPecieptNewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dmt_peciept_new)
        findViewById<Toolbar>(R.id.custToolbar).findViewById<ImageView>(R.id.ivBackBtn).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tvTransId).text = intent.getStringExtra("TRANS_ID") ?: ""
    }
}
