package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

/** A story page that loads its story; its retry button loads it again ([reloadStory]); a tap on it goes to [storyListener] with the page's story ([storyData]). */
class ZStoryFragmentType6 : Fragment() {
    /** Each load of the page's story (the page's observer fetches it). */
    val loadStoryEvent = MutableLiveData<Unit>()

    fun reloadStory() {
        loadStoryEvent.value = Unit
    }

    interface StoryListener {
        fun onStoryClicked(storyData: ZStoryType4Data?)
    }

    var storyListener: StoryListener? = null
    var storyData: ZStoryType4Data? = null

    /** Where the story was opened from (its opener sets it); its button's taps are handled under it. */
    var trackingSource: String = ""
}
