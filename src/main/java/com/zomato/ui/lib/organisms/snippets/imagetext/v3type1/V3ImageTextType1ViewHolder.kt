package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** V3 image-text row 1: [snippetView] is the row's snippet, which holds the data bound to it. */
class V3ImageTextType1ViewHolder(val snippetView: SnippetView) : RecyclerView.ViewHolder(snippetView) {

    class SnippetView(context: android.content.Context) : android.widget.FrameLayout(context) {
        var currentData: Any? = null
    }
}
