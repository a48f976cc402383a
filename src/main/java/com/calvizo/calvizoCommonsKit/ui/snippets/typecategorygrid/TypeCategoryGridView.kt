package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorygrid

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A grid of categories ([data]); a tap on it goes to [interaction]. */
class TypeCategoryGridView(context: Context) : FrameLayout(context) {
    var interaction: Interaction? = null
    var data: UniversalRvData? = null

    interface Interaction {
        fun onTypeCategoryGridClicked(data: UniversalRvData?)
    }
}
