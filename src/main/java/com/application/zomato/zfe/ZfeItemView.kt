package com.application.zomato.zfe

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.subscription.view.MultiTargetClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** A ZFE item: its title; a tap on it tells [listener] with the item's [data]. */
class ZfeItemView(context: Context, val listener: Listener?) : FrameLayout(context) {
    interface Listener {
        fun onItemClicked(data: ZfeItemData?)
    }

    /** An item's title and the action its tap runs. */
    class ZfeItemData(val title: TextData? = null, val clickAction: ActionItemData? = null) : Serializable

    private val titleView = ZTextView(context).also { addView(it) }

    var data: ZfeItemData? = null
        set(value) {
            field = value
            AtomicViewUtils.setTextData(titleView, value?.title)
        }

    init {
        setOnClickListener(MultiTargetClickListener(this, 1))
    }
}
