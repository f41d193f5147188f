package com.calderia.mfplPay.payout

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to: a plain screen showing its title. */
class PayoutHistoryActivity : PlainScreenActivity("Payout History")
