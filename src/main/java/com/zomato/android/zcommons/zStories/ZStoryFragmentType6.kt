package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/** A story page that loads its story; its retry button loads it again ([reloadStory]). */
class ZStoryFragmentType6 : Fragment() {
    /** Each load of the page's story (the page's observer fetches it). */
    val loadStoryEvent = MutableLiveData<Unit>()

    fun reloadStory() {
        loadStoryEvent.value = Unit
    }
}
