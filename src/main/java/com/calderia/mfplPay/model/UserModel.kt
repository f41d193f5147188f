package com.calderia.mfplPay.model

/** The signed-in user, as the login reply's result object gives it. */
data class UserModel(
    val cus_id: String,
    val cus_name: String,
    val cus_mobile: String,
    val cus_pass: String,
    val cus_pin: String,
    val cus_type: String
)
