package com.calderia.mfplPay.model

/** One row of the home screen's recent transactions. */
data class MainRecentTranModel(val name: String)
