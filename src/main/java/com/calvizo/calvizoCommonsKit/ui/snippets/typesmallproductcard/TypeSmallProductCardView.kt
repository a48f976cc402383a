package com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard

import android.content.Context
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeBaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeBaseProductCardView

/** The small product card; a tap on it tells [interaction] with the card's [data]. */
class TypeSmallProductCardView(context: Context) : FrameLayout(context) {
    var interaction: TypeBaseProductCardView.Interaction? = null
    var data: TypeBaseProductCardData? = null
}
