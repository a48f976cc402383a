package com.zomato.crystal.v3.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The masthead of the order-tracking screen: CrystalFragmentV3 places one (tag
 * "CrystalTopFragmentV3") in its base_fragment_container, above the toolbar. Its view is the
 * container the masthead content is laid into; it fills the space the parent gives it.
 */
class CrystalTopFragmentV3 : Fragment() {
    /** The masthead's map, the offer snippets shown over it, and how their entrance is spaced (ms). */
    var crystalMapView: CrystalMapView? = null
    var offerSnippets: List<View>? = null
    val handler = Handler(Looper.getMainLooper())
    val offerAnimationInterval = 100L
    val offerAnimationStartDelay = 50L

    /** Hides the offer snippets (the map then shows the offer). */
    fun collapseOffers() {
        offerSnippets?.forEach { it.visibility = View.GONE }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        FrameLayout(inflater.context).apply {
            layoutParams =
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
        }
}
