package com.zomato.ui.lib.utils.rv.viewrenderer

/** The tips snippet (type 3) of the cart, whose custom tip row takes keyboard updates. */
object TipsSnippetViewRendererType3 {
    /** The custom tip was saved ([isSaved]) or its edit cancelled ([isCancelled]); null: not told. [isDataUpdate]: the row's data changed. */
    class UpdatePayload(val isSaved: Boolean? = null, val isCancelled: Boolean? = null, val isDataUpdate: Boolean = false)
}
