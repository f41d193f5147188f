package com.lanrinia.ldmoney.qrpay

/** One scan-and-pay record of the QR pay report (an object of the reply's "message" array). */
data class QrReportModel(
    val trnxid: String,
    val name: String,
    val amount: String,
    val status: String,
    val date: String
)
