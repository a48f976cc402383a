package com.zomato.ui.lib.organisms.snippets.imagetext.v3type1

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/** V3 image-text row 1: [snippetView] is the row's snippet, which holds the data bound to it. */
class V3ImageTextType1ViewHolder(val snippetView: SnippetView) : RecyclerView.ViewHolder(snippetView) {

    class SnippetView(context: Context) : FrameLayout(context) {
        var currentData: Any? = null
    }
}
