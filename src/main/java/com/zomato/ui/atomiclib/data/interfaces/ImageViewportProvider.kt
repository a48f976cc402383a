package com.zomato.ui.atomiclib.data.interfaces

/** Gives the size (px) an image is loaded at, and whether the server's crop parameters are dropped. */
interface ImageViewportProvider {
    fun getViewportHeight(): Int

    fun getViewportWidth(): Int

    fun dropCropParams(): Boolean
}
