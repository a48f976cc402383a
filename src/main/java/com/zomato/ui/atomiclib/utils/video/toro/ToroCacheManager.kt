package com.zomato.ui.atomiclib.utils.video.toro

/** The home list's name for the players' [CacheManager]. */
typealias ToroCacheManager = CacheManager
