package com.calderia.mfplPay.model

/** One operator of the getOperators reply's result array; operator_image is a file name under AppApiUrl.IMAGE_URL. */
data class OperatorsModel(
    val operatorname: String,
    val opcodenew: String,
    val operator_image: String
)
