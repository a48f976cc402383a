package com.zomato.android.zcommons.zStories

import android.content.Context
import android.graphics.Canvas
import android.view.View

/** A view that draws another view ([source]) as it looks now: a copy of a story's part for a screenshot. */
class MirrorView(context: Context, private val source: View) : View(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(resolveSize(source.width, widthMeasureSpec), resolveSize(source.height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        source.draw(canvas)
    }
}
