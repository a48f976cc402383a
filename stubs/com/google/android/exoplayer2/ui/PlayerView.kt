// Stands for ExoPlayer's PlayerView: a view that holds the player it shows and how its video is sized (an AspectRatioFrameLayout resize mode); it draws no frames.
package com.google.android.exoplayer2.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.exoplayer2.Player

class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    var player: Player? = null

    private var resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT

    fun setResizeMode(resizeMode: Int) {
        this.resizeMode = resizeMode
    }

    fun getResizeMode(): Int = resizeMode
}
