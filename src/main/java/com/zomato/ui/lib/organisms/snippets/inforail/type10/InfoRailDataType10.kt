package com.zomato.ui.lib.organisms.snippets.inforail.type10

import java.io.Serializable

/** The info rail type 10's data; [viewHeight] is the height its view measured, kept for later rows. */
class InfoRailDataType10 : Serializable {
    @Transient
    var viewHeight: Int = 0
}
