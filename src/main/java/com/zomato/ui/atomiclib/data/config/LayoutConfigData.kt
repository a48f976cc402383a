package com.zomato.ui.atomiclib.data.config

import java.io.Serializable

/** The spacing around a view and its padding, as dimension resource ids (0: none). */
class LayoutConfigData(
    var topSpacingResId: Int = 0,
    var bottomSpacingResId: Int = 0,
    var leftSpacingResId: Int = 0,
    var rightSpacingResId: Int = 0,
    var topPaddingResId: Int = 0,
    var bottomPaddingResId: Int = 0,
    var leftPaddingResId: Int = 0,
    var rightPaddingResId: Int = 0
) : Serializable {

    /** Sets the spacing above the view. */
    fun setMarginTop(resId: Int) {
        topSpacingResId = resId
    }

    /** Sets the spacing below the view. */
    fun setMarginBottom(resId: Int) {
        bottomSpacingResId = resId
    }

    /** Sets the spacing before the view (its left). */
    fun setMarginStart(resId: Int) {
        leftSpacingResId = resId
    }

    /** Sets the padding at the view's start (its left). */
    fun setPaddingStart(resId: Int) {
        leftPaddingResId = resId
    }

    /** Sets the padding at the view's end (its right). */
    fun setPaddingEnd(resId: Int) {
        rightPaddingResId = resId
    }

    /** Sets the padding at the view's top. */
    fun setPaddingTop(resId: Int) {
        topPaddingResId = resId
    }

    /** Sets the padding at the view's bottom. */
    fun setPaddingBottom(resId: Int) {
        bottomPaddingResId = resId
    }
}
