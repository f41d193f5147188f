/*
 * Pairs a name with an image value that is held as an Int.
 */
package com.calderia.mfplPay.model

data class HomeRespChild(
    val name: String,
    val image: Int
)
