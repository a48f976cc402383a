package com.zomato.android.zcommons.baseClasses

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import com.zomato.android.zcommons.baseinterface.KeyboardVisibilityListener

/**
 * The base of the app's fragments: looks up objects that a parent screen shares with its children
 * ([get]) and reports the soft keyboard opening and closing ([setKeyboardListener]).
 */
open class BaseFragment : Fragment() {

    private var keyboardRoot: View? = null
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * An object of type [clazz] that this screen shares with its children, such as a view model.
     * A fragment that owns one overrides this and falls back to super; the default asks the parent
     * fragment, then takes the parent fragment or the activity itself when it is of that type, else
     * what that host shares when it is a [SharedObjectProvider].
     */
    open fun <T> get(clazz: Class<T>): T? = hostShared(this, clazz)

    /** The object of type [clazz] that a parent screen shares with this one ([get]). */
    fun <T> getFromParent(clazz: Class<T>): T? = get(clazz)

    /** The fragment's context while it is attached, else null. */
    fun getSafeContext(): Context? = if (isAdded) context else null

    /**
     * Reports to [listener] each time the soft keyboard opens or closes while this fragment is
     * started: the keyboard counts as open when it covers more than [KEYBOARD_MIN_SCREEN_FRACTION]
     * of the window. A later call replaces the listener; stopping the fragment removes it.
     */
    fun setKeyboardListener(listener: KeyboardVisibilityListener) {
        removeKeyboardListener()
        val root = activity?.window?.decorView ?: return
        var isShown: Boolean? = null
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val visible = Rect()
            root.getWindowVisibleDisplayFrame(visible)
            val height = root.rootView.height
            val shown = height > 0 && height - visible.bottom > height * KEYBOARD_MIN_SCREEN_FRACTION
            if (shown != isShown) {
                isShown = shown
                if (shown) listener.onKeyboardShown() else listener.onKeyboardHidden()
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        keyboardRoot = root
        keyboardLayoutListener = layoutListener
    }

    private fun removeKeyboardListener() {
        val listener = keyboardLayoutListener ?: return
        keyboardRoot?.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
        keyboardRoot = null
        keyboardLayoutListener = null
    }

    override fun onStop() {
        removeKeyboardListener()
        super.onStop()
    }

    companion object {
        private const val KEYBOARD_MIN_SCREEN_FRACTION = 0.15f
    }
}

/**
 * What the screen hosting [fragment] shares of type [clazz]: the parent fragment's [BaseFragment.get],
 * else the parent fragment or the activity itself when it is of that type, else what that host
 * shares when it is a [SharedObjectProvider].
 */
internal fun <T> hostShared(fragment: Fragment, clazz: Class<T>): T? {
    val parent = fragment.parentFragment
    (parent as? BaseFragment)?.get(clazz)?.let { return it }
    val host: Any? = parent ?: fragment.activity
    return if (clazz.isInstance(host)) clazz.cast(host) else (host as? SharedObjectProvider)?.get(clazz)
}
