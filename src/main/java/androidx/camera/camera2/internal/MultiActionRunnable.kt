/*
 * Runs one of five unrelated actions chosen by caseIndex, reading target, firstArg and secondArg
 * through casts to the types that branch expects. A caller must pair caseIndex with matching
 * argument types, or the cast in the chosen branch throws ClassCastException. Any caseIndex other
 * than 0 to 3 takes the final branch, so a wrong index there is caught only by that branch's
 * casts. Nothing is returned; each branch works through side effects on its target or arguments.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.camera.core.CameraControl
import androidx.camera.core.internal.ImmutableZoomState
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.R
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardGameSnippet
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.interfaces.NitroTooltipDismissListener
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import kotlin.jvm.internal.Ref

class MultiActionRunnable(
    val target: Any,
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any
) : Runnable {

    override fun run() {
        when (caseIndex) {
            0 -> {
                val control = target as n3
                val completer = firstArg as CallbackToFutureAdapter.Completer<Void>
                val newState = secondArg as androidx.camera.core.j2

                // When control.f is true, the new state goes to control.b and then, with its c()
                // value and the completer, to control.e.e, which is left to complete the future;
                // otherwise the completer is failed here.
                if (control.f) {
                    control.b(newState)
                    control.e.e(newState.c(), completer)
                    control.a.t()
                } else {
                    val zoomState: androidx.camera.core.internal.a_2
                    // control.c.d(1.0f) and the ImmutableZoomState.d copy happen under one lock on
                    // control.c, so no other holder of that lock can change c between the two
                    // calls.
                    synchronized(control.c) {
                        control.c.d(1.0f)
                        zoomState = ImmutableZoomState.d(control.c)
                    }
                    control.b(zoomState)
                    completer.setException(
                        CameraControl.OperationCanceledException("Camera is not active.")
                    )
                }
            }
            1 -> {
                val executor = target as com.google.firebase.concurrent.g_2
                val command = firstArg as Runnable
                val completer = secondArg as com.google.firebase.concurrent.h_2.b_2
                // The command and completer are not run here: they are wrapped in s with case 4
                // and handed to executor.a, which decides the thread they run on.
                executor.a.execute(s(4, command, completer))
            }
            2 -> {
                val sheet = target as GenericFormBottomSheet
                // IntRef elements are read when run executes, not when this runnable was created,
                // so later writes to them are seen.
                val selectedPosition = firstArg as Ref.IntRef
                val deselectedPosition = secondArg as Ref.IntRef
                // When selection is disabled, nothing is notified and the list keeps its current
                // highlight.
                if (!sheet.viewModel.isSelectionDisabled()) {
                    val items = sheet.adapter?.items
                    if (items != null) {
                        // position of the horizontal list, -1 when there is none
                        val index = items.indexOfFirst { it is HorizontalRvData }
                        // Three partial updates go to the same adapter position in this order:
                        // scroll to the selected index, mark that index selected, then mark the
                        // previous index unselected.
                        sheet.adapter?.notifyItemChanged(
                            index,
                            HorizontalListVR.HorizontalVRPayload.ScrollToPosition(selectedPosition.element, true)
                        )
                        sheet.adapter?.notifyItemChanged(
                            index,
                            HorizontalListVR.HorizontalVRPayload.ItemPayload(
                                selectedPosition.element,
                                SelectSnippetPayload(true)
                            )
                        )
                        sheet.adapter?.notifyItemChanged(
                            index,
                            HorizontalListVR.HorizontalVRPayload.ItemPayload(
                                deselectedPosition.element,
                                SelectSnippetPayload(false)
                            )
                        )
                    }
                }
            }
            3 -> {
                val snippet = target as ScratchCardGameSnippet
                val asset = firstArg as AssetPosition
                // normalLockView.element must hold a non-null View, since it is cast to View and
                // searched for R.id.normalLockImage.
                val normalLockView = secondArg as Ref.ObjectRef<*>
                snippet.interactionListener?.onAssetClicked(
                    asset.clickAction,
                    (normalLockView.element as View).findViewById<View>(R.id.normalLockImage)
                )
                // After the click is forwarded, the touch listener is removed, so touchView stops
                // handling touches.
                snippet.touchView?.setOnTouchListener(null)
            }
            else -> {
                val context = target as Context
                val dismissListener = firstArg as NitroTooltipDismissListener?
                val helper = secondArg as NitroTooltipHelper
                // A finishing or destroyed Activity returns before the listener or the tooltip is
                // touched; a Context that is not an Activity skips this check.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) return
                // The listener hears of the dismissal before helper.tooltip is dismissed, and a
                // null listener or tooltip is skipped.
                dismissListener?.onDismiss()
                helper.tooltip?.dismiss()
            }
        }
    }
}
