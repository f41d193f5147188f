/*
 * Groups a list of HomeRespChild items under one heading, using a mutable ArrayList.
 */
package com.calderia.mfplPay.model

data class HomeResp(
    val heading: String,
    val arrayList: ArrayList<HomeRespChild>
)
