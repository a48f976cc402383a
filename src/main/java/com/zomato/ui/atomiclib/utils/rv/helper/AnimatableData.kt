package com.zomato.ui.atomiclib.utils.rv.helper

/** An item whose view may play an animation when it is shown. */
interface AnimatableData {
    var shouldAnimate: Boolean?
}
