package com.calderia.mfplPay

/** Only navigated to from the home screen: shows its title. */
class RefundPolicy : PlainScreenActivity("Refund Policy")
