package com.library.zomato.ordering.fab

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView

/**
 * The menu's floating button of the second kind: its button ([holder]) opens a list of the menu's
 * sections ([popup]); [handler] runs its delayed steps (dropped when the menu is closed).
 */
class MenuFabV2 {
    val handler = Handler(Looper.getMainLooper())
    var popup: Popup? = null
    var holder: MenuFabV2Holder? = null

    /** The opened list of sections, [menuView]. */
    class Popup(val menuView: View?) {
        fun show() {
            menuView?.visibility = View.VISIBLE
        }

        /** Hides the list, then tells [onDismissed]. */
        fun dismiss(onDismissed: (() -> Unit)?) {
            menuView?.visibility = View.GONE
            onDismissed?.invoke()
        }
    }

    /** The button ([fabButton]) and the dimmed [overlay] behind the opened list. */
    inner class MenuFabV2Holder(val fabButton: View, val overlay: View) {
        /** The button's text ("Close" while the list is open). */
        lateinit var label: TextView

        /** The box the list opens in, sized to the [menuList] when it opens. */
        lateinit var menuContainer: View
        var menuList: View? = null

        /** Turns the button back into the menu button ([toMenuButton]) or into the close button (a quarter turn). */
        fun animateFab(toMenuButton: Boolean) {
            fabButton.animate().rotation(if (toMenuButton) 0f else 90f).start()
        }

        /** Opens the list ([open]) over the overlay, or closes it and then tells [onDone]. */
        fun toggleMenu(open: Boolean, onDone: (() -> Unit)?) {
            if (open) {
                onMenuFabClicked(fabButton)
                onDone?.invoke()
            } else {
                collapse(onDone)
            }
        }

        /** Closes the list (the overlay and the button switch to it while the list is open). */
        val closeClickListener = View.OnClickListener { collapse(null) }

        /** Opens the list of sections over the overlay. */
        fun onMenuFabClicked(view: View?) {
            overlay.visibility = View.VISIBLE
            overlay.isClickable = true
            overlay.setOnClickListener(closeClickListener)
            fabButton.setOnClickListener(closeClickListener)
            popup?.show()
        }

        /** Closes the list and hides the overlay, then tells [onCollapsed]. */
        fun collapse(onCollapsed: (() -> Unit)?) {
            handler.removeCallbacksAndMessages(null)
            overlay.visibility = View.GONE
            overlay.isClickable = false
            fabButton.setOnClickListener { onMenuFabClicked(it) }
            popup?.dismiss(onCollapsed)
        }
    }
}
