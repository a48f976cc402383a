package com.zomato.ui.atomiclib.data.interfaces

/** A row that can animate in once shown: its [id] and whether it should ([shouldAnimate]). */
interface AnimatableItem {
    val id: String?
    val shouldAnimate: Boolean?
}
