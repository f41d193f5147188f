/*
 * Data class, so two records with equal fields compare equal.
 */
package com.calderia.mfplPay.model

data class BankDetails(
    val bank_account: String,
    val bank_name: String,
    val account_id: String,
    val ifsc_code: String
)
