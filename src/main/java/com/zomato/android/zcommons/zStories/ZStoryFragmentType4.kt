package com.zomato.android.zcommons.zStories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

/** A story page whose overlay fades in over the story and out again. */
class ZStoryFragmentType4 : Fragment() {

    /** The page's views: the story's background and the overlay above it. */
    class Binding(val root: FrameLayout, val backgroundView: View, val overlayView: View)

    var binding: Binding? = null
    /** The story page this fragment shows. */
    var storyType4Data: ZStoryType4Data? = null
    /** How long the overlay's fade takes, in ms. */
    var animationDuration: Int = 300
    var isOverlayVisible: Boolean = false
    /** The story's player and the animation of its progress; both pause when the page is left. */
    var videoViewModel: ZStoryFragmentType2.StoryVideoViewModel? = null
    var animator: android.animation.ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val root = FrameLayout(context)
        val background = View(context)
        val overlay = View(context)
        root.addView(background, FrameLayout.LayoutParams(match, match))
        root.addView(overlay, FrameLayout.LayoutParams(match, match))
        binding = Binding(root, background, overlay)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
