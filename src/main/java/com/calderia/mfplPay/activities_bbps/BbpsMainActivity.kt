package com.calderia.mfplPay.activities_bbps

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class BbpsMainActivity : PlainScreenActivity("Bill Payments")
