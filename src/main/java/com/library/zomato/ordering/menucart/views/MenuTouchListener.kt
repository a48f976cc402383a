/*
 * Serves as one touch listener for several targets, chosen by type: 0 hides the customization
 * fragment's keyboard, 1 replaces a RecyclerView's item animator on touch, 2 gives a ZTagLayout5
 * its own press, click, haptic and tracking handling, and any other type refreshes an instructions
 * snippet. Only type 2 consumes the event; the others return false so the view's own touch
 * handling still runs.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Build
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.data.action.UpdateSnippetActionData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type5.ZTagLayout5
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsSnippetView

class MenuTouchListener(
    private val target: Any,
    private val type: Int,
): View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (type) {
            0 -> {
                (target as MenuCustomizationFragment).hideKeyboardAndClearFocus()
                return false
            }
            1 -> {
                (target as RecyclerView).apply {
                    // With a non-default animator, running animations are ended before a
                    // DefaultItemAnimator is swapped in and the listener removes itself, so the
                    // swap happens once; if the animator is already default the listener stays
                    // attached.
                    if (itemAnimator !is DefaultItemAnimator) {
                        itemAnimator?.endAnimations()
                        itemAnimator = DefaultItemAnimator()
                        setOnTouchListener(null)
                    }
                }
                return false
            }
            2 -> {
                val tagLayout5 = target as ZTagLayout5
                // A selected view gets no press or click, yet the touch is still consumed below.
                if (!v.isSelected) {
                    when (event.actionMasked) {
                        // The pressed state is set by hand because returning true keeps the view's
                        // own touch handling from running.
                        MotionEvent.ACTION_DOWN -> {
                            v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                            v.isPressed = true
                        }

                        // Other actions, including cancel, leave the pressed state as it is.
                        MotionEvent.ACTION_UP -> {
                            // A release outside the view's bounds cancels the click (no listener
                            // call and no tracking) but still clears the pressed state.
                            v.isPressed = false
                            // Bounds are in view-local coordinates and inclusive, e.g. a 100 by 40
                            // view accepts x 100, y 0 but not x -1.
                            if (event.x in 0.0F..v.width.toFloat() && event.y in 0.0F..v.height.toFloat()) {
                                v.performClick()
                                // VIRTUAL_KEY_RELEASE is available from API 27, so older versions
                                // repeat the press haptic.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY_RELEASE)
                                } else {
                                    v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                                }
                                // An update action without its own data takes the tag's item data
                                (tagLayout5.tagLayoutData?.tagData?.clickAction?.actionData as? UpdateSnippetActionData)
                                    ?.takeIf { it.data == null }
                                    ?.let { it.rvItemData = tagLayout5.tagLayoutData?.rvItemData }
                                // The listener runs after the action data is filled in, so it sees
                                // the attached rvItemData.
                                tagLayout5.listener?.onZTagLayout5Clicked(tagLayout5.tagLayoutData)
                                AtomicInit.provider?.getTrackingProvider()?.trackClick(tagLayout5.tagLayoutData?.tagData)
                            }
                        }
                    }
                }
                return true
            }
            else -> {
                (target as InstructionsSnippetView).refresh()
            }
        }
        return false
    }
}
