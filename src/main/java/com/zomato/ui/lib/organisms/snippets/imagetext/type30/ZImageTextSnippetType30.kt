/*
 * Builds a horizontal row in code, with an image followed by a vertical column of title over
 * subtitle. setData stores the data and fills the three views. The click listener set in init
 * reads the stored data when tapped.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type30

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/** Shows an [ImageTextSnippetDataType30]: its image beside its title and subtitle; a tap goes to [interaction]. */
class ZImageTextSnippetType30(context: Context, val interaction: Interaction?) : LinearLayout(context), SnippetDataBinder<ImageTextSnippetDataType30> {

    /** Hears taps on the snippet. */
    interface Interaction {
        fun onImageTextSnippetType30Clicked(data: ImageTextSnippetDataType30?)
        fun onImageTextType30RightButtonClick(data: ImageTextSnippetDataType30?)
    }

    private val imageView = ImageView(context)
    private val titleView = TextView(context)
    private val subtitleView = TextView(context)
    /**
     * Stays null until setData runs, so a tap before binding passes null.
     */
    private var currentData: ImageTextSnippetDataType30? = null

    init {
        addView(imageView)
        // The outer layout keeps LinearLayout's default horizontal orientation, which puts this
        // column to the right of the image.
        addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(titleView)
            addView(subtitleView)
        })
        // The lambda reads currentData at tap time, so it always passes the most recently set
        // data.
        setOnClickListener { interaction?.onImageTextSnippetType30Clicked(currentData) }
    }

    override fun setData(data: ImageTextSnippetDataType30?) {
        // Stored before the views are filled, and null data passes null to each helper.
        currentData = data
        AtomicViewUtils.loadImage(imageView, data?.imageData, null)
        AtomicViewUtils.setTextData(titleView, data?.titleData)
        AtomicViewUtils.setTextData(subtitleView, data?.subtitleData)
    }
}
