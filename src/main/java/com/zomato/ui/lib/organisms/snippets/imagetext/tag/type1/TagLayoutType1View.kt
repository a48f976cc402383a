package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A row of tags (tag layout type 1); a tap on a tag goes to [interaction]. */
class TagLayoutType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs) {
    interface Interaction {
        fun onTagLayoutType1Clicked(item: TagLayoutItemDataType1)
    }
}

/** A tag of [TagLayoutType1View]. */
class TagLayoutItemDataType1 : UniversalRvData, Serializable
