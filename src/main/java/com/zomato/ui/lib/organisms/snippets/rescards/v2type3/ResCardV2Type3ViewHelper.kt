package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.zomato.ui.lib.utils.SnippetViewCache

/** The views of restaurant cards V2 type 3 built ahead of time for a list (see ViewCachingUtils). */
object ResCardV2Type3ViewHelper : SnippetViewCache()
