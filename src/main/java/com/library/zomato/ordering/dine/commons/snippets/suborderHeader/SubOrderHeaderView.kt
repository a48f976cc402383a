package com.library.zomato.ordering.dine.commons.snippets.suborderHeader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header of a sub-order of a dining bill; a tap opens or closes its items ([contentView]) and tells [listener]. */
class SubOrderHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** A sub-order's header: its title and whether its items show. */
    class SubOrderHeaderData(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("is_expanded")
        var isExpanded: Boolean = false
    ) : Serializable

    interface Listener {
        /** [data]'s header (at [position], -1 when unknown) was tapped while [isExpanded]. */
        fun onExpandChanged(data: SubOrderHeaderData, position: Int, isExpanded: Boolean)
    }

    var data: SubOrderHeaderData? = null
    var listener: Listener? = null

    /** The sub-order's items under the header. */
    var contentView: View? = null

    /** Shows the items when [expanded], else hides them; [animate] fades them in or out. */
    fun updateExpandedState(expanded: Boolean, animate: Boolean) {
        val content = contentView ?: return
        content.visibility = if (expanded) View.VISIBLE else View.GONE
        if (animate && expanded) {
            content.alpha = 0f
            content.animate().alpha(1f).start()
        }
    }
}
