package com.calderia.mfplPay.payout

/** The agent's payout bank account (/aeps/getPayoutDetails result item). */
data class PayoutModel(
    val aeps_bankAccountName: String?,
    val bankName: String?,
    val aeps_AccountNumber: String?,
    val aeps_bankIfscCode: String?
)
