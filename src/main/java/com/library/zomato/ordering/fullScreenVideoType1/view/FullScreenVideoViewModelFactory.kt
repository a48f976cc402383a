/*
 * Builds the full screen video view model from the page data stored in the fragment's arguments
 * under the key FullScreenVideoPageData.
 */
package com.library.zomato.ordering.fullScreenVideoType1.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.fullScreenVideoType1.data.FullScreenVideoPlayer0Repository
import com.library.zomato.ordering.fullScreenVideoType1.data.models.FullScreenVideoPageData
import com.library.zomato.ordering.fullScreenVideoType1.domain.FullScreenVideoPlayer0ViewModel

class FullScreenVideoViewModelFactory(val fragment: FullScreenVideoPlayer0Fragment) :
    ViewModelProvider.Factory {
    /**
     * modelClass is not consulted, so every call returns a FullScreenVideoPlayer0ViewModel. If the
     * arguments or page data are missing, the repository receives null.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val pageData =
            fragment.arguments?.getParcelable<FullScreenVideoPageData>("FullScreenVideoPageData")
        val repo = FullScreenVideoPlayer0Repository(pageData)
        return FullScreenVideoPlayer0ViewModel(repo) as T
    }
}
