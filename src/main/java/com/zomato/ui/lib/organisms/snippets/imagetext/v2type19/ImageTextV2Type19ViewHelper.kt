package com.zomato.ui.lib.organisms.snippets.imagetext.v2type19

import com.zomato.ui.lib.utils.SnippetViewCache

/** The views of image-text snippets V2 type 19 built ahead of time for a list (see ViewCachingUtils). */
object ImageTextV2Type19ViewHelper : SnippetViewCache()
