package com.library.zomato.ordering.searchv14

/** The error overlay's retry after a failed filter load: the page loads its filtered results again. */
internal class OverlayRetryClickListener(private val fragment: SearchV14Fragment) : () -> Unit {
    override fun invoke() {
        fragment.searchViewModel.getDataWithAppliedFilters()
    }
}
