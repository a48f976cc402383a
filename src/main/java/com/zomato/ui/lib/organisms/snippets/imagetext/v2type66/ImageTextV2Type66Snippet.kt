package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The image-text snippet of type v2 66 (a text row that handles no taps of its own). */
class ImageTextV2Type66Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
