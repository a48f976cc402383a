package com.zomato.android.zcommons.zStories.db

import android.content.Context

/** The app's one store of stories, and its access ([zStoriesDao]). */
class ZStoriesDb private constructor() {
    private val dao = object : ZStoriesDAO {}

    fun zStoriesDao(): ZStoriesDAO = dao

    companion object {
        @Volatile
        private var instance: ZStoriesDb? = null

        @JvmStatic
        fun getInstance(context: Context): ZStoriesDb =
            instance ?: synchronized(this) { instance ?: ZStoriesDb().also { instance = it } }
    }
}
