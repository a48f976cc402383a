package com.zomato.android.zcommons.zStories

import androidx.fragment.app.Fragment

/** Holds the story pages; its close button finishes the stories screen. */
class ZStoriesParentFragment : Fragment() {
    /** The story page shown now (the last one added). */
    val currentStoryFragment: Fragment? get() = childFragmentManager.fragments.lastOrNull()

    fun closeStories() {
        activity?.finish()
    }
}
