package com.calderia.mfplPay.model

/** One banner of a pager: its id and its image (an https URL or a data: URI). */
data class BannerModel(
    val id: String,
    val image: String
)
