package com.zomato.ui.lib.organisms.snippets.imagetext.v2type44

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.graphics.ColorUtils
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The image-text snippet view (v2type44); [snippetData] is what it shows, taps go to [interaction]. */
class ZV2ImageTextSnippetType44 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var snippetData: V2ImageTextSnippetDataType44? = null

    /** How many times the snippet's image animation plays (-1: without end). */
    var animationRepeatCount: Int = -1

    var interaction: Interaction? = null

    interface Interaction {
        fun v2ImageTextSnippetType44SnippetClick(data: V2ImageTextSnippetDataType44?)
    }

    /** The container's colour switch: its animator (counting from [animationStartValue] down to 0) and its two colours. */
    var colorAnimator: ValueAnimator? = null
    val animationStartValue = 100
    private var fromColor = Color.TRANSPARENT
    private var toColor = Color.TRANSPARENT

    /** Takes [data]'s colours; the container shows the first. */
    fun applyColorSwitchData(data: ColorSwitchData) {
        fromColor = AtomicViewUtils.getColorFromData(context, data.fromColor) ?: Color.TRANSPARENT
        toColor = AtomicViewUtils.getColorFromData(context, data.toColor) ?: fromColor
        setBackgroundColor(fromColor)
    }

    /** The container's colour at [fraction] (0 to 1) of the switch. */
    fun setColorSwitchProgress(fraction: Float) = setBackgroundColor(ColorUtils.blendARGB(fromColor, toColor, fraction))

    /** Stops a colour switch and takes the container's colour off. */
    fun resetContainerAnimation() {
        colorAnimator?.cancel()
        colorAnimator = null
        background = null
    }

    companion object {
        /** The tap that [snippet] posted (so its press shows first): [interaction] hears it with its data. */
        @JvmStatic
        fun runPostedTask(snippet: ZV2ImageTextSnippetType44) {
            snippet.interaction?.v2ImageTextSnippetType44SnippetClick(snippet.snippetData)
        }
    }
}
