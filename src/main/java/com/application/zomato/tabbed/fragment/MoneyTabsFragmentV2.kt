package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.camera.core.impl.TaggedRunnable
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.zomato.ui.atomiclib.data.image.ImageData

/**
 * The money tab's page: its header image ([imageView]) shows [imageData] once the view is laid out;
 * its header animation ([lottieView]) plays the animation at [lottieSource].
 */
class MoneyTabsFragmentV2 : Fragment() {
    var imageView: ImageView? = null
    var imageData: ImageData? = null

    var lottieView: LottieAnimationView? = null
        private set

    /** The url of the header's animation, from the page's arguments (null: none). */
    val lottieSource: String?
        get() = arguments?.getString(ARG_LOTTIE_SOURCE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).also { root ->
            imageView = ImageView(root.context).also {
                root.addView(it)
                it.post(TaggedRunnable(this, 2))
            }
            lottieView = LottieAnimationView(root.context).also { root.addView(it) }
        }

    companion object {
        const val ARG_LOTTIE_SOURCE = "lottie_source"
    }
}
