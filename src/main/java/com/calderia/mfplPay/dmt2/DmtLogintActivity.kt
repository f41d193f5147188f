package com.calderia.mfplPay.dmt2

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class DmtLogintActivity : PlainScreenActivity("Express DMT")
