package com.calderia.mfplPay.model

import com.google.gson.annotations.SerializedName

/** One R-offer of the roffernumber reply: the reply gives its amount as "price", which the screens read as rs. */
data class ROfferSModel(
    @SerializedName("price")
    var rs: String? = null,
    var desc: String? = null,
    var ofrtext: String? = null
)
