package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** The server's answer for a set of stories. */
class ZStoriesResponseData : Serializable
