package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.library.mediakit.reviews.api.model.ReviewTagItemData

/** The review page's row of tags; a tapped tag goes to [interaction]. */
class TagInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTagClicked(tag: ReviewTagItemData)

        /** The layout took the focus (to type a tag). */
        fun onTagInputFocus()
    }

    var interaction: Interaction? = null

    /** Focuses the layout ([focused]) or clears its focus. */
    fun setFocus(focused: Boolean) {
        isFocusableInTouchMode = focused
        if (focused) requestFocus() else clearFocus()
    }
}
