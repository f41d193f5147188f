package com.calderia.mfplPay.activities_aeps

import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.calderia.mfplPay.R

/**
 * Shows the invoice page at the "url" extra.
 */
class InvoiceViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_invoice_view)
        findViewById<WebView>(R.id.webView).loadUrl(intent.extras?.getString("url") ?: "")
    }
}
