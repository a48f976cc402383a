package com.library.zomato.ordering.menucart.communicator

import android.R
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment

/** The stories of [activity]'s menu: a [MenuStoriesFragment] over the menu, tagged "MenuStoriesFragment". */
class MenuStoriesCommunicatorImpl(private val activity: MenuCartActivity) : MenuStoriesCommunicator {

    /** Shows the stories from the story at [position] (a page already open moves to it). */
    override fun openStory(position: Int) {
        if (activity.isFinishing || activity.isDestroyed) return
        val open = activity.findMenuStoriesFragment()
        if (open != null) {
            open.position = position
            return
        }
        activity.supportFragmentManager.beginTransaction()
            .add(R.id.content, MenuStoriesFragment.newInstance(position), TAG)
            .commitAllowingStateLoss()
    }

    override fun closeStories() {
        val open = activity.findMenuStoriesFragment() ?: return
        activity.supportFragmentManager.beginTransaction().remove(open).commitAllowingStateLoss()
    }

    override fun pauseStories() {
        activity.findMenuStoriesFragment()?.pausePlayback()
    }

    override fun resumeStories() {
        activity.findMenuStoriesFragment()?.resumePlayback()
    }

    companion object {
        const val TAG = "MenuStoriesFragment"
    }
}
