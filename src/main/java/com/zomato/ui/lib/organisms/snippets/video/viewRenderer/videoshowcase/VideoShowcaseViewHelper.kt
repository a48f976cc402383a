package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.zomato.ui.lib.utils.SnippetViewCache

/** The views of video showcase snippets built ahead of time for a list (see ViewCachingUtils). */
object VideoShowcaseViewHelper : SnippetViewCache()
