package com.zomato.ui.atomiclib.snippets

import android.R
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.getColorFromData

/** The text sizes (sp) a rating snippet takes in each place it is shown. */
enum class RATING_DIMEN_TYPES(val textSizeSp: Float) {
    ORDER_HISTORY(13f)
}

/** Shows a [RatingSnippetItemData]'s rating text at the size of the place it is shown in. */
class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.textViewStyle
) : ZTextView(context, attrs, defStyleAttr) {

    /** A rating whose data is no text hides the view. */
    fun setRatingSnippetData(dimensionType: RATING_DIMEN_TYPES, ratingSnippet: RatingSnippetItemData?) {
        val textData = ratingSnippet?.ratingData as? TextData
        if (textData?.text.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        text = textData?.text
        setTextSize(TypedValue.COMPLEX_UNIT_SP, dimensionType.textSizeSp)
        context.getColorFromData(textData?.color)?.let { setTextColor(it) }
    }
}
