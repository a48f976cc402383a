package com.zomato.ui.lib.organisms.snippets.helper

/** The name some screens use for [SnippetBgDecoration]. */
typealias SnippetBackgroundDecoration = SnippetBgDecoration
