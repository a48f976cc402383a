package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.healthy.data.NextPageDataHealthy
import com.library.zomato.ordering.healthy.viewmodel.HealthyViewModel

class MenuCustomizationHealthyObserver(
    private val viewModel: HealthyViewModel,
    private val fragment: MenuCustomizationFragment,
) : Observer<Any?> {
    /**
     * Each emission registers a new observer on resultLiveData tied to the view lifecycle,
     * carrying the latest next-page data.
     */
    override fun onChanged(response: Any?) {
        val nextPageDataHealthy = response as NextPageDataHealthy?
        viewModel.resultLiveData
            ?.observe(
                fragment.viewLifecycleOwner,
                HealthyPageObserver(fragment, nextPageDataHealthy, 0)
            )
    }
}
