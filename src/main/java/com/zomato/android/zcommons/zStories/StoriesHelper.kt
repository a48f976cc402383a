package com.zomato.android.zcommons.zStories

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView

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
}
