package com.library.zomato.ordering.dine.commons.snippets.popup

import android.content.Context
import android.widget.FrameLayout

/** The dine-in pop-up; its button runs [onButtonClick]. */
class ZDinePopupView(context: Context, val onButtonClick: () -> Unit) : FrameLayout(context)
