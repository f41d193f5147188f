package com.calderia.mfplPay.bbpsmodel

/** A biller of one bill category, as the getservice reply lists it. */
data class BbpsOperator(
    val name: String,
    val operator_id: String
)
