package com.calderia.mfplPay.utils

/** Request flags that screens hand to AppApiCalls and find again in onAPICallCompleteListner. */
interface AppConstants {
    companion object {
        const val BOOK_ORDER = "BOOK_ORDER"
        const val CONTACTUS = "CONTACTUS"
        const val SERVICE_STATE = "SERVICE_STATE"
    }
}
