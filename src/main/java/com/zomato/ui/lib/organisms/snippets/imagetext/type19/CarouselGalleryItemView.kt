package com.zomato.ui.lib.organisms.snippets.imagetext.type19

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** An item of the carousel gallery as a view; a tap on it goes to [interaction] with its item. */
class CarouselGalleryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: CarouselGalleryItemHolder.Listener? = null
) : FrameLayout(context, attrs)
