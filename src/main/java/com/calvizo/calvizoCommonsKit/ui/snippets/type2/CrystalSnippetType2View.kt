package com.calvizo.calvizoCommonsKit.ui.snippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** The order-tracking snippet of type 2; its screen hears of taps on its first and second (right) buttons. */
class CrystalSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onCrystalSnippetType2FirstButtonClicked(data: CrystalSnippetDataType2?)
        fun onCrystalSnippetType2SecondButtonClicked(data: CrystalSnippetDataType2?)

        /** The snippet's left image was tapped. */
        fun onLeftImageClicked(data: CrystalSnippetDataType2?)
    }

    /** Told of a tap on the snippet itself, with its action. */
    interface Listener {
        fun onCrystalSnippetV2Type2Clicked(clickAction: ActionItemData)
    }

    var listener: Listener? = null

    /** The snippet shown. */
    var data: CrystalSnippetDataType2? = null
}
