package com.zomato.ui.lib.organisms.snippets.crystal.type9

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order-tracking snippet type 9: an image on its right, [rightImageWidthRatio] of its width wide. */
class CrystalSnippetType9 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val rightImageView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END)) }

    var rightImageWidthRatio: Float = 0.3f

    /** The snippet's data as it shows now. */
    var snippetData: CrystalSnippetDataType9? = null

    /** Gets taps on the snippet, with its action. */
    var interaction: Interaction? = null

    interface Interaction {
        fun onCrystalSnippetType9Clicked(actionItemData: ActionItemData?)
    }
}
