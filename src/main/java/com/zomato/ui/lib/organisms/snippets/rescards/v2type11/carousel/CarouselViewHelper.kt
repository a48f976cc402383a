package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import com.zomato.ui.lib.utils.SnippetViewCache

/** The views of carousels of restaurant cards V2 type 11 built ahead of time for a list (see ViewCachingUtils). */
object CarouselViewHelper : SnippetViewCache()
