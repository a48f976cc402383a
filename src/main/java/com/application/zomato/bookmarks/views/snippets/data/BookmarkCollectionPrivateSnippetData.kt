package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The "private collection" row: its texts, whether it is ticked, and the form [key] it answers. */
class BookmarkCollectionPrivateSnippetData(
    val titleData: ZTextData?,
    val subtitleData: ZTextData?,
    var selected: Boolean,
    val key: String?
) : UniversalRvData
