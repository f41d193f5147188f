package com.calderia.mfplPay

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The base of the screens the app only navigates to: each shows its title and nothing more. */
open class PlainScreenActivity(private val screenTitle: String) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = screenTitle
        setContentView(TextView(this).apply {
            text = screenTitle
            textSize = 22f
            setPadding(48, 48, 48, 48)
        })
    }
}
