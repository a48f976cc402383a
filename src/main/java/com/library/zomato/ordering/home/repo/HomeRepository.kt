package com.library.zomato.ordering.home.repo

import com.zomato.android.zcommons.zStories.db.ZStoriesDAO

/** The home list's repository: loads the page from [fetcher]; [storiesDao] holds the stories seen on this device. */
class HomeRepository(
    fetcher: HomeFetcher,
    val storiesDao: ZStoriesDAO?,
) : HomeRepository2(fetcher.api, fetcher.params)
