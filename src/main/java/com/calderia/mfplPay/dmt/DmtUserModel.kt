package com.calderia.mfplPay.dmt

/**
 * A money-transfer sender: the beneficiary list reply's "sender" object, read with Gson.
 */
class DmtUserModel(
    val mobile: String,
    val name: String
)
