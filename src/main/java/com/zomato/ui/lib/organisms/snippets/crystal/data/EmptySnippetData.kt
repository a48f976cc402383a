package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * A blank row of the list: space of [height] pixels (wrap-content when null).
 */
class EmptySnippetData(val height: Int? = null) : UniversalRvData {

    /** The snippet's id on the page and its spacing flags, copied from the snippet's response. */
    var id: String? = null
    var shouldRemoveOffset: Boolean? = null
    var shouldAddOffset: Boolean? = null

    /** The row's colour; null leaves it clear. */
    var bgColor: ColorData? = null

    /** A blank row of [height] pixels in [bgColor], known by [id]. */
    constructor(bgColor: ColorData?, height: Int?, id: String?) : this(height) {
        this.bgColor = bgColor
        this.id = id
    }

    /** A blank row of [height] pixels in [bgColor]. */
    constructor(height: Int?, bgColor: ColorData?) : this(height) {
        this.bgColor = bgColor
    }

    /**
     * The defaults form of the six-field empty snippet: only the height (its fifth field) is kept
     * here; a set bit of [mask] leaves its argument unset.
     */
    constructor(a0: Any?, a1: Any?, a2: Any?, a3: Any?, height: Int?, a5: Any?, mask: Int, marker: DefaultConstructorMarker?) :
        this(if (mask and 16 != 0) null else height)
}
