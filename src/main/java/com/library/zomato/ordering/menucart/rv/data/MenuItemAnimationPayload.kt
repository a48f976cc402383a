package com.library.zomato.ordering.menucart.rv.data

/** Tells a menu row to redraw its highlight (shimmer) animation. */
class MenuItemAnimationPayload
