package com.zomato.ui.lib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A molecule whose tap hands its [data] to [interaction]. */
class ZClickableMolecule @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var data: Any? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onItemClicked(data: Any?)
    }
}
