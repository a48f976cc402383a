package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.viewmodel.HealthyViewModel

class MenuCustomizationHealthyObserver(
    private val viewModel: HealthyViewModel,
    private val fragment: MenuCustomizationFragment,
) : Observer<Any?> {
    private var pageObserver: HealthyPageObserver? = null

    /**
     * Each emission replaces the observer on resultLiveData tied to the view lifecycle
     * with one carrying the latest next-page data.
     */
    override fun onChanged(response: Any?) {
        val nextPageDataHealthy = response as NextPageDataHealthy?
        pageObserver?.let { viewModel.resultLiveData?.removeObserver(it) }
        val observer = HealthyPageObserver(fragment, nextPageDataHealthy, 0)
        pageObserver = observer
        viewModel.resultLiveData
            ?.observe(
                fragment.viewLifecycleOwner,
                observer
            )
    }
}
