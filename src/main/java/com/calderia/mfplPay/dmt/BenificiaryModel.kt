package com.calderia.mfplPay.dmt

/**
 * One beneficiary of a sender (the beneficiary list reply's "result" items, read with Gson).
 */
class BenificiaryModel(
    val bene_id: String,
    val name: String,
    val account_no: String,
    val ifsc: String,
    val bank_name: String,
    val mobile: String?
)
