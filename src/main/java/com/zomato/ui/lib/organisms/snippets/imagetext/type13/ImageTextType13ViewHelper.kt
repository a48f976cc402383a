package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.zomato.ui.lib.utils.SnippetViewCache

/** The views of image-text snippets type 13 built ahead of time for a list (see ViewCachingUtils). */
object ImageTextType13ViewHelper : SnippetViewCache()
