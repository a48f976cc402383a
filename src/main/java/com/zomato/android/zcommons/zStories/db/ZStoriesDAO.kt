package com.zomato.android.zcommons.zStories.db

/** The access to the stories stored on this device. */
interface ZStoriesDAO
