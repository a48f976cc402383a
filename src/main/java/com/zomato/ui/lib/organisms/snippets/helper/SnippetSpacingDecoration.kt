package com.zomato.ui.lib.organisms.snippets.helper

import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

/** The space between a list's snippets, as its [spacingProvider] gives it for each row. */
class SnippetSpacingDecoration(spacingProvider: SpacingProvider) : ItemSpacingDecoration(spacingProvider)
