package com.application.zomato.newRestaurant.viewmodel

import androidx.lifecycle.ViewModel
import com.zomato.commons.network.Resource

/** The restaurant page's menu view model. */
class ResMenuViewModelImpl : ViewModel() {
    companion object {
        /** The menu that a loaded [resource] carries; null while it loads or when it failed. */
        @JvmStatic
        fun mapMenuResource(viewModel: ResMenuViewModelImpl, resource: Resource<*>): Any? =
            resource.data.takeIf { resource.status == Resource.Status.SUCCESS }
    }
}
