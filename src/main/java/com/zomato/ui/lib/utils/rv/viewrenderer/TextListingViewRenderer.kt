package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.lib.data.listing.TextListingData

/**
 * Renders [TextListingData] rows; taps go to its [TextListingClickListener].
 */
class TextListingViewRenderer(val listener: TextListingClickListener?) {

    interface TextListingClickListener {
        fun onTextListingClicked(textListingData: TextListingData)
    }
}
