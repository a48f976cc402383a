package com.library.zomato.ordering.dine.welcome.domain

import androidx.lifecycle.ViewModel
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.zomato.commons.network.Resource

/** The dining table welcome page's view model. */
class DineWelcomeViewModelImpl : ViewModel() {
    companion object {
        /** The welcome page that a loaded [resource] carries; null while it loads or when it failed. */
        @JvmStatic
        fun mapWelcomeResource(viewModel: DineWelcomeViewModelImpl, resource: Resource<*>): ZDineWelcomePageData? =
            resource.data.takeIf { resource.status == Resource.Status.SUCCESS } as? ZDineWelcomePageData
    }
}
