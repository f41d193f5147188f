package com.calderia.mfplPay.activities_aeps

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class AxisBankActivity : PlainScreenActivity("Axis Bank")
