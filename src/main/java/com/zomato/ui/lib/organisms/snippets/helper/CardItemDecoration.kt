package com.zomato.ui.lib.organisms.snippets.helper

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

/** Paints each item of a list as a card: its background colour with the kit's rounded corners. */
class CardItemDecoration(provider: CardBackgroundProvider) : SnippetBgDecoration(provider) {

    override fun getCornerRadius(parent: RecyclerView): Float =
        parent.resources.getDimension(R.dimen.sushi_corner_radius)
}
