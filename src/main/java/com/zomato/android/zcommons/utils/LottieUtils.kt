package com.zomato.android.zcommons.utils

import com.application.zomato.R

object LottieUtils {
    /** The raw resource of the app's loading animation. */
    @JvmStatic
    fun getLoaderAnimation(): Int = R.raw.lottie_loader
}
