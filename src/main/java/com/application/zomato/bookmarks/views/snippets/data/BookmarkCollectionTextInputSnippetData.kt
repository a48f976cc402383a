package com.application.zomato.bookmarks.views.snippets.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A text input of the bookmark collection sheet (the name, a note): the [field]'s text type, the
 * [hint], the typed [value], the line below it ([errorMessage], the characters left), and the
 * lengths at which that line turns yellow ([warningLength]) and red ([maxLength]).
 */
class BookmarkCollectionTextInputSnippetData(
    val field: ZTextData?,
    val hint: TextData?,
    var value: String?,
    var errorMessage: ZTextData?,
    val maxLength: Int,
    val warningLength: Int,
    /** The key under which the typed [value] is sent when the bookmark is saved. */
    val postKey: String? = null
) : UniversalRvData
