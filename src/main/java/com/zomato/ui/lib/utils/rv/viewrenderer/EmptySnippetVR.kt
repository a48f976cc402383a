package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.crystal.util.EmptySnippetRenderer

/** The renderer of an empty snippet (a row of no height). */
typealias EmptySnippetVR = EmptySnippetRenderer
