package com.zomato.ui.lib.organisms.snippets.videoSnippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.lib.organisms.searchbar.ClickRouter
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** A video's controls of which only some show; its mute button goes to [controlsViewModel]. */
class ZVideoSelectiveControlsType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var controlsViewModel: VideoAllControlsType1VM? = null
) : FrameLayout(context, attrs) {

    val muteButton = ImageView(context).also {
        addView(it)
        it.setOnClickListener(ClickRouter(this, 26))
    }
}
