package com.calderia.mfplPay.model

/** One plan of a category array in the browse-plans (roffer) reply: its amount and description. */
data class OfferSModel(
    var rs: String? = null,
    var desc: String? = null
)
