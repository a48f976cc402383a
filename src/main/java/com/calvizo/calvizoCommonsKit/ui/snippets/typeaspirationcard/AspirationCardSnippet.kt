/*
 * Holds, as plain mutable fields, the product data an aspiration card shows and the product card's
 * own listener type, so its taps reuse that card's callbacks; both stay null until a caller sets
 * them.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeBaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.TypeBaseProductCardView

/** An aspiration card showing a product ([baseProductCardItem]); a tap tells [baseProductCardItemSnippetListener]. */
class AspirationCardSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var baseProductCardItem: TypeBaseProductCardData? = null
    var baseProductCardItemSnippetListener: TypeBaseProductCardView.Interaction? = null
}
