package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter

/** The restaurant card v2 type 3 showing [data]; a tap on its top-right round icon goes to [interaction]. */
class ZV2ResCardType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Any? = null
) : FrameLayout(context, attrs) {

    var data: ZV2ResCardData3? = null

    val circularIconView = ImageView(context).also {
        addView(it)
        it.setOnClickListener(ClickRouter(this, 23))
    }

    interface TopRightIconListener {
        fun onTopRightCircularIconClicked(id: String?, view: ImageView, iconData: IconData?)
    }
}
