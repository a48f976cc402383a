package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** A story handed to the stories screen with the page that opened it. */
class ZStoryPiggybackData : Serializable
