package com.zomato.ui.lib.utils.rv.viewrenderer

/** The renderer of an empty snippet (a row of no height). */
typealias EmptySnippetVR = com.zomato.crystal.util.EmptySnippetRenderer
