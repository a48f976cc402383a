package com.library.zomato.ordering.menucart.rv.renderers

/** Tells the cart's savings row to start its animation (sent once the popup above it closes). */
class SavingSnippetAnimationStartPayload
