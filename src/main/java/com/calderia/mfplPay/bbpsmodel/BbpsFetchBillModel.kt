package com.calderia.mfplPay.bbpsmodel

/** A fetched bill, with the keys of the fetch reply. */
data class BbpsFetchBillModel(
    val duedate: String,
    val customer_id: String,
    val amount: String,
    val name: String
)
