package com.zomato.android.zcommons.utils

/** The app's loader animation (a Lottie file of the assets). */
object LoaderAnimationUtils {
    @JvmStatic
    fun getLoaderAnimation(): String = "lottie_loader.json"
}
