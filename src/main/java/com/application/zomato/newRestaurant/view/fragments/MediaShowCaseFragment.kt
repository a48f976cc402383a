package com.application.zomato.newRestaurant.view.fragments

import android.animation.Animator
import android.widget.ImageView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The restaurant's media shown full screen; a tap on its close button closes it. */
class MediaShowCaseFragment : Fragment() {
    /** The everyday-cook media shown, with the bottom bar whose button runs [BottomContainer.clickAction]. */
    class EverydayCookData(val bottomContainer: BottomContainer? = null) : Serializable

    class BottomContainer(val clickAction: ActionItemData? = null) : Serializable

    var everydayCookData: EverydayCookData? = null

    /** The everyday-cook media's image. */
    lateinit var everydayCookImage: ImageView

    /** The media's showcase animation, started once the page shows on a live screen. */
    var animator: Animator? = null

    fun handleClick() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else activity?.finish()
    }

    /** Hides the system bars while the media shows full screen ([immersive]), or shows them again. */
    fun setImmersiveMode(immersive: Boolean) {
        val window = activity?.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView) ?: return
        if (immersive) controller.hide(WindowInsetsCompat.Type.systemBars()) else controller.show(WindowInsetsCompat.Type.systemBars())
    }
}
