package com.zomato.ui.atomiclib.lottie

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** An image view that shows an image (its still picture; an animation shows its still frame). */
class ZLottieImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    fun setData(data: ZImageData?) {
        AtomicViewUtils.setImageData(this, data?.imageData)
    }
}
