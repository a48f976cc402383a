package com.zomato.ui.lib.organisms.snippets.imagetext.v3type6

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** V3 image-text snippet 6 with an [actionButton]; its tap goes to [interaction] with the snippet's data. */
class ImageTextV3Type6Snippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    var snippetData: V3ImageTextSnippetDataType6? = null
    var interaction: Interaction? = null
    val actionButton = ZButton(context).also { addView(it) }

    /** The snippet's content, and the shimmer swept across it in [shimmerColors] while [shimmerAnimator] runs. */
    val contentView: View get() = this
    val shimmerView = View(context).also {
        it.visibility = GONE
        addView(it, LayoutParams(resources.getDimensionPixelOffset(R.dimen.size_25), LayoutParams.MATCH_PARENT))
    }
    val shimmerColors = intArrayOf(Color.TRANSPARENT, 0x66FFFFFF, Color.TRANSPARENT)
    var shimmerAnimator: ObjectAnimator? = null

    interface Interaction {
        fun onV3ImageTextSnippetType6ButtonClicked(actionItemData: ActionItemData?, data: V3ImageTextSnippetDataType6?)
    }

    companion object
}

/** The snippet's data (from the server): its title and button. */
class V3ImageTextSnippetDataType6(
    @SerializedName("title") val title: TextData? = null,
    @SerializedName("button") private val buttonData: ButtonData? = null
) : Serializable {
    fun getButtonData(): ButtonData? = buttonData
}
