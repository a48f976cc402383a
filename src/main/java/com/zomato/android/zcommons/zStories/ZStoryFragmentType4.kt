package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data

/** A story page whose overlay fades in over the story and out again. */
class ZStoryFragmentType4 : Fragment() {

    /**
     * The page's views: the story's background and the overlay above it; the animated icon's
     * container (its [borderView] ring behind [iconView]) and the [placeholder] it stands in for.
     */
    class Binding(
        val root: FrameLayout, val backgroundView: View, val overlayView: View,
        val flAnimationContainer: FrameLayout, val placeholder: View, val iconView: View, val borderView: View
    )

    var binding: Binding? = null
    /** The story page this fragment shows. */
    var storyType4Data: ZStoryType4Data? = null
    /** How long the overlay's fade takes, in ms. */
    var animationDuration: Int = 300
    var isOverlayVisible: Boolean = false
    /** How far the animated icon moves, in px: the title's width and its gap. */
    var animationOffset: Float = 0f
    /** The alpha of the icon's and its ring's black tint. */
    var baseAlpha: Float = 0.4f
    /** The story's player and the animation of its progress; both pause when the page is left. */
    var videoViewModel: ZStoryFragmentType2.StoryVideoViewModel? = null
    var animator: ValueAnimator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val root = FrameLayout(context)
        val background = View(context)
        val overlay = View(context)
        root.addView(background, FrameLayout.LayoutParams(match, match))
        root.addView(overlay, FrameLayout.LayoutParams(match, match))
        val container = FrameLayout(context).apply { visibility = View.GONE }
        val placeholder = View(context)
        val icon = View(context)
        val border = View(context)
        container.addView(border)
        container.addView(icon)
        root.addView(placeholder)
        root.addView(container)
        binding = Binding(root, background, overlay, container, placeholder, icon, border)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
