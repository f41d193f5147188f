package com.calderia.mfplPay.reports

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class ReportsActivity : PlainScreenActivity("Reports")
