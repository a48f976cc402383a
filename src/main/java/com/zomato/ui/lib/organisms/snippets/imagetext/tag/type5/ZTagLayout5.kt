package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row of a tag (type 5) that takes taps: a tap tells [listener] with the row's data. */
class ZTagLayout5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val listener: Listener? = null
) : FrameLayout(context, attrs) {
    interface Listener {
        fun onZTagLayout5Clicked(data: ZTagLayout5Data?)
    }

    var tagLayoutData: ZTagLayout5Data? = null
}

/** A tag row's data: its tag and the list row it belongs to. */
class ZTagLayout5Data(
    val tagData: TagData? = null,
    val rvItemData: UniversalRvData? = null
)
