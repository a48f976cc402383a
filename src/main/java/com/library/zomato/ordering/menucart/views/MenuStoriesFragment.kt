package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.repo.MenuCartRepository

/**
 * The menu's stories over the menu, from the story at [position]; they play until paused
 * ([isPlaying]). [handler] runs the page's delayed steps on the main thread. Its minimise button
 * toggles it between the full and the minimised state ([isMinimized]).
 */
class MenuStoriesFragment : Fragment() {

    val handler = Handler(Looper.getMainLooper())

    /** The story shown. */
    var position: Int = 0

    var isPlaying: Boolean = true
        private set

    /** The hint over the stories (how to move between them) and whether it was slid away. */
    var hintView: View? = null
    var isHintHidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        position = arguments?.getInt(POSITION) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { isClickable = true }

    var isMinimized: Boolean = false

    /** The menu page's views that the stories cover while they play (the page gives them). */
    interface Communicator {
        fun getTopView(): View?
        fun getBottomView(): View?
        fun getOverlayView(): View?
        fun getContentContainer(): View?

        /** The page's cart button (a MenuButton when the page shows one). */
        fun getMenuButton(): View?
    }

    /** The cart whose picked items the stories make room for, and the stories' container. */
    var cartRepo: MenuCartRepository? = null
    var containerView: View? = null

    /** Whether the container was moved up above the cart button, and by how much ([bottomOffset], px). */
    var isShiftedUp = false
    var bottomOffset = 0

    var communicator: Communicator? = null

    /** The visibilities the page's top, bottom and overlay views had before the stories (null: not saved). */
    var topViewVisibility: Int? = null
    var bottomViewVisibility: Int? = null
    var overlayViewVisibility: Int? = null

    /** The menu page, told when the stories enter or leave their full-screen story mode. */
    interface MenuFragmentListener {
        fun onStoryModeChanged(inStoryMode: Boolean)
    }

    var menuFragmentListener: MenuFragmentListener? = null

    /** Whether the stories show full screen, over the page. */
    var inStoryMode: Boolean = false
        private set

    fun setStoryMode(storyMode: Boolean) {
        inStoryMode = storyMode
    }

    /** Expands the strip when it was [wasMinimized], else minimises it. */
    fun onMinimizeClicked(wasMinimized: Boolean) {
        isMinimized = !wasMinimized
        view?.scaleY = if (isMinimized) 0.5f else 1f
        view?.visibility = View.VISIBLE
    }

    /** Leaves story mode (the menu page hears it) and removes the stories. */
    fun closeStories() {
        setStoryMode(false)
        menuFragmentListener?.onStoryModeChanged(false)
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    fun pausePlayback() {
        isPlaying = false
    }

    fun resumePlayback() {
        isPlaying = true
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val POSITION = "position"

        fun newInstance(position: Int): MenuStoriesFragment =
            MenuStoriesFragment().apply { arguments = Bundle().apply { putInt(POSITION, position) } }
    }
}
