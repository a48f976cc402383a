package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.TagData

/**
 * A tag ready to show: the server's [tagData], filled with [defaultBgColorRes] when it names no
 * colour; its text in [textColorRes] (0: the data's own) and outlined [borderWidth] px wide.
 */
class ZTagData(val tagData: TagData?, val defaultBgColorRes: Int, val textColorRes: Int = 0, val borderWidth: Int = 0) {
    companion object {
        @JvmStatic
        fun create(tagData: TagData?, defaultBgColorRes: Int): ZTagData = ZTagData(tagData, defaultBgColorRes)

        /** [tagData] in [textColorRes] on a [bgColorRes] box, outlined [borderWidth] px wide. */
        @JvmStatic
        fun create(tagData: TagData?, textColorRes: Int, bgColorRes: Int, borderWidth: Int = 0): ZTagData =
            ZTagData(tagData, bgColorRes, textColorRes, borderWidth)
    }
}
