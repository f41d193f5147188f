package com.calderia.mfplPay

/** The terms of service page (extra "url"). */
class TermsAndConditionsActivity : MainWebViewActivity()
