package com.zomato.ui.atomiclib

import com.application.zomato.R

/** Tables of the UI kit's views. */
object ClickRouter {

    /**
     * ZUKButton's layout attributes, in the order of the indexes it reads: fixed height, fixed
     * width, icon, title, subtitle, size, type, enabled, colour (res/values/attrs_zuk.xml).
     */
    @JvmField
    val ZUK_BUTTON_ATTRS: IntArray = R.styleable.ZUKButton
}
