/*
 * Pairs an mccCode and its mccDescription with a c_id, all as non-null Strings.
 */
package com.calderia.mfplPay.model

data class GetCompanyTypeResp(
    val mccCode: String,
    val c_id: String,
    val mccDescription: String
)
