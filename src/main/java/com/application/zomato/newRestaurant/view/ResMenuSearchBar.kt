package com.application.zomato.newRestaurant.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ViewFlipper

/**
 * The restaurant page's search bar: the query field (in its frame) or, in its place, a flipper
 * that turns through search hints.
 */
class ResMenuSearchBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val queryField = EditText(context)
    private val queryFrame = FrameLayout(context).apply { addView(queryField) }
    private val hintFlipper = ViewFlipper(context).apply { visibility = View.GONE }

    init {
        addView(queryFrame, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(hintFlipper, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun getEditText(): EditText = queryField

    fun getEditTextFrameLayout(): FrameLayout = queryFrame

    fun getViewFlipper(): ViewFlipper = hintFlipper
}
