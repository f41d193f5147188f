package com.lanrinia.typeone.upipay

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class UpiTransactionReport : PlainScreenActivity("UPI Transactions")
