// Stands for the Maps SDK utility library's IconGenerator (com.google.maps.android.ui, not
// served): draws a content view on a background into a bitmap, for a map marker's icon.
package com.google.maps.android.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View

class IconGenerator(private val context: Context?) {
    private var background: Drawable? = null
    private var contentView: View? = null

    fun setBackground(background: Drawable?) {
        this.background = background
    }

    fun setContentView(contentView: View?) {
        this.contentView = contentView
    }

    /** The content view measured at its wanted size and drawn over the background. */
    fun makeIcon(): Bitmap {
        val view = contentView
        val unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view?.measure(unspecified, unspecified)
        val width = maxOf(1, view?.measuredWidth ?: 0)
        val height = maxOf(1, view?.measuredHeight ?: 0)
        view?.layout(0, 0, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        background?.let {
            it.setBounds(0, 0, width, height)
            it.draw(canvas)
        }
        view?.draw(canvas)
        return bitmap
    }
}
