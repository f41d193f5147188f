package com.calderia.mfplPay.bbpsmodel

/** A state (billers' location), as the BBPS state list reply gives it. */
data class BbpsStateModel(
    val operator_location_name: String
)
