package com.calderia.mfplPay.model

/** The dashboard's balances of the signed-in user, as 2-decimal text: main wallet and AEPS wallet. */
data class CusdataModel(
    var cus_bal: String,
    var aeps_bal: String?
)
