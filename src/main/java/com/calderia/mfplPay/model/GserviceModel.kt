/*
 * Describes one service by its service_id, name and status, all held as Strings.
 */
package com.calderia.mfplPay.model

data class GserviceModel(
    val service_id: String,
    val name: String,
    val status: String
)
