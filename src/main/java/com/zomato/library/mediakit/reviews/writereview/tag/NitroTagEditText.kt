package com.zomato.library.mediakit.reviews.writereview.tag

import android.content.Context
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The review's text box; each tagged name in the text is a bold span, mapped in [tagMap] to the tag's index.
 * [selectionChangedListener] is told where the cursor moved; [TagSearchListener] hears the tag being typed.
 */
class NitroTagEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    val tagMap: HashMap<StyleSpan, Int> = HashMap()

    interface OnSelectionChangedListener {
        fun onSelectionChanged(i: Int)
    }

    interface TagSearchListener {
        /** The tag being typed changed to [searchTag] (empty or null: no tag is being typed). */
        fun onTagSearchChanged(searchTag: String?)
    }

    var selectionChangedListener: OnSelectionChangedListener? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        selectionChangedListener?.onSelectionChanged(selStart)
    }
}
