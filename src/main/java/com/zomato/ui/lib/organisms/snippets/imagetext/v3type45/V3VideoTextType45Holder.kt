/*
 * A FrameLayout that keeps the BaseVideoData it shows and passes its own clicks to a ClickRouter
 * built from this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** The snippet showing [videoData]; a tap on it goes to [listener]. */
class V3VideoTextType45Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Listener? = null
) : FrameLayout(context, attrs) {

    /**
     * This stays null until data is bound, and the Listener callback accepts null data.
     */
    var videoData: BaseVideoData? = null

    init {
        setOnClickListener(ClickRouter(this, 16))
    }

    interface Listener {
        fun onZV3VideoTextSnippetType45Clicked(data: BaseVideoData?)
    }
}
