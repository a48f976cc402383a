package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.TagData

/** What changed in a row already shown, sent as the payload of its adapter's notifyItemChanged so that only that part is drawn again. */
sealed class RendererPayload {
    /** The row's tag is now [tagData]. */
    class TagUpdate(val tagData: TagData?) : RendererPayload()
}
