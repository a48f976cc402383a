package com.zomato.ui.atomiclib.utils.rv.helper

/** Spaces a list's rows as its [spacingProvider] gives them (the generic list pages' decoration). */
open class GenericSpacingDecoration(spacingProvider: ItemSpacingDecoration.SpacingProvider) : ItemSpacingDecoration(spacingProvider)
