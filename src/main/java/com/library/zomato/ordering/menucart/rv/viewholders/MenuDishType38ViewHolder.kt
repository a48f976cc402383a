package com.library.zomato.ordering.menucart.rv.viewholders

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A menu dish row (image-text type 38): its description ([dishDesc]) fills the lines that its
 * container ([descContainer]) has room for, at most [maxDescriptionLines].
 */
class MenuDishType38ViewHolder(
    itemView: View,
    val descContainer: View,
    val dishDesc: DescriptionTextView,
    val maxDescriptionLines: Int,
) : RecyclerView.ViewHolder(itemView) {

    /** The dish's description, cut with an ellipsis to the lines it may take. */
    class DescriptionTextView(context: Context) : AppCompatTextView(context) {
        /** Shows [text] in at most [lines] lines of [availableWidth] pixels, ending with an ellipsis when cut. */
        fun setTruncatedText(text: CharSequence, lines: Int, availableWidth: Int) {
            maxLines = lines
            ellipsize = TextUtils.TruncateAt.END
            val room = availableWidth.coerceAtLeast(0) * lines.toFloat()
            this.text = TextUtils.ellipsize(text, paint, room, TextUtils.TruncateAt.END)
        }
    }
}
