/*
 * Holds a name and its balance, both as immutable, non-null Strings, in one data class.
 */
package com.calderia.mfplPay.model

data class HomeViewPager2Resp (val name: String, val balance: String)
