package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An action row of the bookmark collection sheet: its title and image; a tap runs [actionItemData]. */
class BookmarkCollectionActionSnippetData(
    val titleData: ZTextData?,
    val imageData: ImageData?,
    val actionItemData: ActionItemData?
) : UniversalRvData
