package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat's date-range field; a tap asks its listener to pick the range of the field [viewData]. */
class ChatDateRangePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var viewData: ViewData? = null

    /** The field: its id, which the picked range answers. */
    class ViewData(val id: String?)

    interface ChatDateRangePickerListener {
        fun onDateRangePickerClicked(id: String)
    }
}
