package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData

/** An icon ready for an icon-font view. */
class ZIconData private constructor(val iconData: IconData?, val defaultColor: Int? = null) {
    companion object {
        /** The glyph of [icon] (an icon-font code), in the colour resource [defaultColor] where the view has no colour list of its own. */
        @JvmStatic
        fun create(icon: String?, defaultColor: Int): ZIconData = ZIconData(IconData(icon, null), defaultColor)

        @JvmStatic
        fun from(iconData: IconData?): ZIconData = ZIconData(iconData)

        /** [iconData] in the colour resource [colorRes] where the data has no colour. */
        @JvmStatic
        fun create(iconData: IconData?, colorRes: Int): ZIconData = ZIconData(iconData, colorRes)

        /** The same as [from]. */
        @JvmStatic
        fun create(iconData: IconData?): ZIconData = from(iconData)
    }
}
