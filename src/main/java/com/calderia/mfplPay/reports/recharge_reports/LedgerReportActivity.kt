package com.calderia.mfplPay.reports.recharge_reports

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class LedgerReportActivity : PlainScreenActivity("Ledger Report")
