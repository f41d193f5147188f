/*
 * Holds one history record read from JSON, with each Kotlin property mapped by @SerializedName to
 * a snake_case key such as his_amount or his_status.
 */
package com.calderia.mfplPay.model

import com.google.gson.annotations.SerializedName

/**
 * All ten properties are nullable, mutable Strings that default to null, so any key absent from a
 * record leaves that property null.
 */
data class GetCommonHistory (
    @SerializedName("his_id" )
    var hisId: String? = null,
    @SerializedName("his_amount" )
    var hisAmount: String? = null,
    @SerializedName("his_type")
    var hisType: String? = null,
    @SerializedName("his_narration")
    var hisNarration: String? = null,
    @SerializedName("his_cus_id")
    var hisCusId: String? = null,
    @SerializedName("his_utr")
    var hisUtr: String? = null,
    @SerializedName("his_txnid")
    var hisTxnid: String? = null,
    @SerializedName("his_date")
    var hisDate: String? = null,
    @SerializedName("his_accno")
    var hisAccno: String? = null,
    @SerializedName("his_status")
    var hisStatus: String? = null
)
