/*
 * Feeds a stories network resource into the search fragment's list. When a context is attached,
 * the stories helper processes the resource with the adapter, the story snippets and the banner
 * snippet data. The banner's story loading state is then updated in every case.
 */
package com.library.zomato.ordering.searchv14

import androidx.compose.foundation.text.selection.AnalyticsManagerHolder
import com.zomato.android.zcommons.zStories.StoriesHelper
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import java.lang.ref.WeakReference

internal suspend fun ObserveStoriesData12(
            fragment: SearchV14Fragment,
            resource: Resource<ZStoriesResponseData>,
        ) {
            fragment.context?.let {
                // Fails early when the communicator has not been initialised yet
                AnalyticsManagerHolder.communicator
                // The context is passed as a weak reference, so the helper does not keep it alive.
                StoriesHelper.handleStoriesResponse(
                    WeakReference(it),
                    fragment.universalAdapter,
                    fragment.storySnippets as? MutableList<UniversalRvData>,
                    resource,
                    fragment.bannerSnippetData,
                    "SampleApp"
                )
            }
            // This runs even without a context, with the banner id or null.
            StoriesHelper.updateStoryLoadingState(
                fragment.universalAdapter,
                ProgressiveImageView.Status.CLICKED,
                fragment.bannerSnippetData?.id,
                false
            )
        }
