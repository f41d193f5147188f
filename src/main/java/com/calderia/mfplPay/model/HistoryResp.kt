/*
 * Pairs a name with an amount, both kept as plain Strings rather than numbers.
 */
package com.calderia.mfplPay.model

data class HistoryResp(
    val name: String,
    val amount: String
)
