package com.calderia.mfplPay.activities_aeps.aepshistory

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class AepsLedgerActivity : PlainScreenActivity("AEPS Ledger")
