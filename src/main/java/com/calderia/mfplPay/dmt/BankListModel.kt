package com.calderia.mfplPay.dmt

/**
 * One bank of the money-transfer bank list (getBankNames "message" items, read with Gson).
 */
class BankListModel(
    val BANK_NAME: String,
    val ifsc: String?,
    val bankID: String
)
