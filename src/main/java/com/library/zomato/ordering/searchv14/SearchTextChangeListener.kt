package com.library.zomato.ordering.searchv14

import android.text.Editable
import android.text.TextWatcher

/** Follows the page's search field: once its text is emptied, the page hears that the search was cleared. */
internal class SearchTextChangeListener(private val fragment: SearchV14Fragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        if (s.isNullOrEmpty()) fragment.onSearchCleared()
    }
}
