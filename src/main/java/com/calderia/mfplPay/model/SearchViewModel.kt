package com.calderia.mfplPay.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The plan screen's search text, shared by its tab fragments (activity scope). */
class SearchViewModel : ViewModel() {
    private val _query = MutableLiveData<String>()
    val query: LiveData<String> = _query

    fun setQuery(q: String) {
        _query.value = q
    }
}
