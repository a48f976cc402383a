package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener

/**
 * A screen that shows its pages' bottom sheets: it builds its page ([onCreatePage]) as it is
 * created, and a tap on its dimmed background ([onViewClicked]) closes the sheets it shows.
 */
abstract class BottomSheetHelperActivity : AppCompatActivity() {

    /** Sets up the page (its content view). */
    abstract fun onCreatePage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreatePage()
    }

    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * Tells [listener] each time the soft keyboard opens or closes: the keyboard counts as open
     * while the window's visible part is shorter than the screen by more than a sixth of it.
     * A new listener replaces the one set before.
     */
    fun setKeyboardVisibilityListener(listener: KeyboardVisibilityListener) {
        val root = window.decorView
        keyboardLayoutListener?.let { root.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        var shown: Boolean? = null
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val height = root.rootView.height
            val isShown = height - visible.bottom > height / 6
            if (isShown != shown) {
                shown = isShown
                if (isShown) listener.onKeyboardShown() else listener.onKeyboardHidden()
            }
        }
        keyboardLayoutListener = layoutListener
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    /** The page's background was tapped: the bottom sheets it shows close. */
    open fun onViewClicked() {
        supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}
