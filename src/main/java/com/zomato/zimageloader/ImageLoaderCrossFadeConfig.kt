package com.zomato.zimageloader

/** The image loader's fade-in of a loaded image: [durationMs] long. */
class ImageLoaderCrossFadeConfig(val durationMs: Long = DEFAULT_DURATION) {
    companion object {
        const val DEFAULT_DURATION = 300L
    }
}
