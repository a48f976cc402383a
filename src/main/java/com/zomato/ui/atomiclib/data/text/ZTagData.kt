package com.zomato.ui.atomiclib.data.text

import com.zomato.ui.atomiclib.data.TagData

/** A tag ready to show: the server's [tagData], filled with [defaultBgColorRes] when it names no colour. */
class ZTagData(val tagData: TagData?, val defaultBgColorRes: Int) {
    companion object {
        @JvmStatic
        fun create(tagData: TagData?, defaultBgColorRes: Int): ZTagData = ZTagData(tagData, defaultBgColorRes)
    }
}
