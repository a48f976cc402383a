package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.IconData

/** An icon ready for an icon-font view. */
class ZIconData private constructor(val iconData: IconData?) {
    companion object {
        @JvmStatic
        fun from(iconData: IconData?): ZIconData = ZIconData(iconData)

        /** The same as [from]. */
        @JvmStatic
        fun create(iconData: IconData?): ZIconData = from(iconData)
    }
}
