/*
 * Holds type 21 data and a callback in a LinearLayout; nothing in the class draws the data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type21

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The image-text snippet of type 21 ([data]); its tap goes to [interaction]. */
class ImageTextType21Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /**
     * Can be set or replaced at any time after construction.
     */
    var interaction: Interaction? = null
    var data: UniversalRvData? = null

    interface Interaction {
        /**
         * Gets the snippet's data, which may be null.
         */
        fun onImageTextType21Click(data: UniversalRvData?)
    }
}
