package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * Gives each list item the spacing its screen's provider returns for its position (see
 * [ItemSpacingDecoration]); screens stack it with their background and card decorations.
 */
open class SpacingItemDecoration(spacingProvider: ItemSpacingDecoration.SpacingProvider) :
    ItemSpacingDecoration(spacingProvider)
