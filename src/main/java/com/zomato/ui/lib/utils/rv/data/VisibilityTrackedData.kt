package com.zomato.ui.lib.utils.rv.data

/** A list item whose share on screen is followed: the last share seen ([visibilityPercentage], 0 to 100). */
interface VisibilityTrackedData {
    var visibilityPercentage: Float
}
