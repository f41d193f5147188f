package com.calderia.mfplPay.fund_services

import com.calderia.mfplPay.PlainScreenActivity

/** Only navigated to from the home screen: shows its title. */
class AddMoneyActivity : PlainScreenActivity("Add Money")
