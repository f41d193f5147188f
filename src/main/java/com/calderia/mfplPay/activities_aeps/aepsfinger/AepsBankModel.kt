package com.calderia.mfplPay.activities_aeps.aepsfinger

/** A bank of the AEPS bank list (/aeps/getbank result item); iinno is its IIN, sent with each AEPS transaction. */
data class AepsBankModel(
    val aeps_bank_id: String,
    val bankName: String,
    val iinno: String
)
