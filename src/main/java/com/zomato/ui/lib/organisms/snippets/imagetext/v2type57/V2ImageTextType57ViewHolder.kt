package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of an image-text snippet of type V2-57: it holds the snippet's view. */
class V2ImageTextType57ViewHolder(val snippetView: View) : RecyclerView.ViewHolder(snippetView)
