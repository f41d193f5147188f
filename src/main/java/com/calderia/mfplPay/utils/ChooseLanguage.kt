package com.calderia.mfplPay.utils

import android.content.Context
import java.util.Locale

/** The language the user chose for the app: stored, and applied to the app's resources. */
object ChooseLanguage {
    private const val KEY = "app_language"

    /** The stored language code (en, hi, or, bh, bn, ml), or "" when none was chosen. */
    fun selectedLang(context: Context): String = AppPrefs.getStringPref(KEY, context)

    fun setLocate(lang: String, context: Context) {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val resources = context.resources
        val config = resources.configuration
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        resources.updateConfiguration(config, resources.displayMetrics)
        AppPrefs.putStringPref(KEY, lang, context)
    }
}
