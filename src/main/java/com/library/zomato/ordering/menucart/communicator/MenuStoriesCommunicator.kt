package com.library.zomato.ordering.menucart.communicator

/** The menu's stories as its host drives them: open one, close them, pause or resume playing. */
interface MenuStoriesCommunicator {
    fun openStory(position: Int)

    fun closeStories()

    fun pauseStories()

    fun resumeStories()
}
