package com.library.zomato.ordering.postordercart.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView

/** The post-order cart page; a full-page confetti animation plays over it. */
class POCFragment : Fragment() {

    lateinit var fullPageConfettiView: ZLottieAnimationView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(inflater.context)
        fullPageConfettiView = ZLottieAnimationView(inflater.context).apply { visibility = View.GONE }
        root.addView(fullPageConfettiView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return root
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val POCFragmentObserverType0: Int = 0
    }
}
