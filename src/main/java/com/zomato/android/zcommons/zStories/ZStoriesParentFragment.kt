package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/** Holds the story pages; its close button finishes the stories screen. */
class ZStoriesParentFragment : Fragment() {
    fun closeStories() {
        activity?.finish()
    }
}
