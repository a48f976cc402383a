package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import com.zomato.ui.lib.utils.SnippetViewCache

/** The views of videos of restaurant cards V2 type 11 built ahead of time for a list (see ViewCachingUtils). */
object VideoViewHelper : SnippetViewCache()
