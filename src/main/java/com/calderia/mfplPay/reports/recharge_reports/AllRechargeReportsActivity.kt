package com.calderia.mfplPay.reports.recharge_reports

import com.calderia.mfplPay.PlainScreenActivity

/** The recharge reports screen, reached after a DTH recharge: only navigated to, so it shows its title. */
class AllRechargeReportsActivity : PlainScreenActivity("All Recharge Reports")
