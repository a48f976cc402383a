package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Image-timer snippet 1 (an image with a countdown); it shows pressed (a posted press) while tapped. */
class ImageTimerType1View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
