package com.zomato.android.zcommons.zStories

import android.content.Context
import com.zomato.android.zcommons.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import java.lang.ref.WeakReference

/** Keeps which stories the user has seen: the ids of the stories shown, and each screen's story states. */
object StoriesHelper {

    /** A screen's story states, by story id; [onChanged] is told of each change it is to show. */
    class StoryTracker {
        val statuses: HashMap<String, ProgressiveImageView.Status> = HashMap()
        var onChanged: ((String, ProgressiveImageView.Status) -> Unit)? = null
    }

    /** The ids of the stories the app has shown. */
    @JvmStatic
    val storyIds: MutableSet<String> = LinkedHashSet()

    /** Records [status] for [storyId] in [tracker]; with [notify] the screen redraws the story. */
    @JvmStatic
    fun updateStoryStatus(tracker: StoryTracker?, status: ProgressiveImageView.Status, storyId: String, notify: Boolean) {
        tracker ?: return
        tracker.statuses[storyId] = status
        if (notify) tracker.onChanged?.invoke(storyId, status)
    }

    /**
     * Sets the image state of the story row [storyId] of [adapter] to [status] and redraws it;
     * with [updateAll] every story row gets it.
     */
    @JvmStatic
    fun updateStoryLoadingState(adapter: UniversalAdapter, status: ProgressiveImageView.Status, storyId: String?, updateAll: Boolean) {
        adapter.items.forEachIndexed { index, item ->
            val story = item as? V2ImageTextSnippetDataType17 ?: return@forEachIndexed
            if (updateAll || story.id == storyId) {
                (story.progressiveImageData ?: return@forEachIndexed).loadingState = status
                adapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Shows a stories [resource] of the page [source] on the story row of [banner] in [adapter]:
     * loading while it loads; once it succeeds the story counts as shown ([storyIds]) and the row
     * (and its copy in [storySnippets], the page's story rows) is marked clicked; an error puts the
     * row back to unclicked. Nothing happens once the page's [context] is gone.
     */
    @JvmStatic
    fun handleStoriesResponse(
        context: WeakReference<Context>,
        adapter: UniversalAdapter,
        storySnippets: MutableList<UniversalRvData>?,
        resource: Resource<ZStoriesResponseData>,
        banner: V2ImageTextSnippetDataType17?,
        source: String,
    ) {
        context.get() ?: return
        val id = banner?.id
        val status = when (resource.status) {
            Resource.Status.LOADING -> ProgressiveImageView.Status.LOADING
            Resource.Status.SUCCESS -> ProgressiveImageView.Status.CLICKED
            Resource.Status.ERROR -> ProgressiveImageView.Status.UNCLICKED
        }
        if (resource.status == Resource.Status.SUCCESS && id != null) storyIds.add(id)
        storySnippets?.forEach { story ->
            if (story is V2ImageTextSnippetDataType17 && story.id == id) story.progressiveImageData?.loadingState = status
        }
        updateStoryLoadingState(adapter, status, id, false)
    }
}
