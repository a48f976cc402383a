package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView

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

    /** The card's image carousel, its curved text under it and the tag at the image's bottom right. */
    val media = CarouselGalleryView(context).also { addView(it) }
    var curvedTv2: TextView? = TextView(context).also { addView(it) }
    val bottomRightTag = TextView(context).also { addView(it) }

    interface TopRightIconListener {
        fun onTopRightCircularIconClicked(id: String?, view: ImageView, iconData: IconData?)
    }
}
