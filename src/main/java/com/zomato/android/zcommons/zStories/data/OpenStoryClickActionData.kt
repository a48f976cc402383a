package com.zomato.android.zcommons.zStories.data

import java.io.Serializable

/** The click action that opens a story. */
class OpenStoryClickActionData : Serializable
