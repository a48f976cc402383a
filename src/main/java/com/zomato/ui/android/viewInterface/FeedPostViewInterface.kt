package com.zomato.ui.android.viewInterface

/** A feed post's card: whether it expands, and the type and visibility of its bottom separator. */
interface FeedPostViewInterface {
    fun isExpandable(): Boolean

    fun getBottomSeparatorType(): Int

    fun getBottomSeparatorVisibility(): Int
}
