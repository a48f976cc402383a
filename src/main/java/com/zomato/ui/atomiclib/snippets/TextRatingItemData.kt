package com.zomato.ui.atomiclib.snippets

import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A rating shown as text ([titleData], e.g. "4"), with a star beside it when [showsStarDrawable]. */
class TextRatingItemData : Serializable {
    var titleData: TextData? = null
        private set
    var showsStarDrawable: Boolean = false
        private set

    fun setTitle(title: TextData?) {
        titleData = title
    }

    fun setShowStarDrawable(show: Boolean) {
        showsStarDrawable = show
    }
}
