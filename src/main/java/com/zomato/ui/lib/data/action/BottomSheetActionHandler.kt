package com.zomato.ui.lib.data.action

import com.zomato.android.zcommons.zStories.ZStoriesPiggybackWrapper
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.android.zcommons.zStories.data.ZStoryPiggybackData
import com.zomato.ui.lib.organisms.snippets.helper.StorySnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17

/** A page that opens the sheets and full-screen pages that its snippets ask for. */
interface BottomSheetActionHandler {
    /** Opens the order-scheduling sheet of [actionItem]. */
    fun openOrderScheduling(actionItem: ApiCallActionData?)

    /** Opens the stories of [data]. */
    fun openStories(data: ZStoriesPiggybackWrapper)

    /** A story of the page was tapped: its stories open. */
    fun onStoryClicked(
        storyData: V2ImageTextSnippetDataType17,
        storySnippets: List<StorySnippet>,
        storyPiggybackList: List<ZStoryPiggybackData>?
    )
}
