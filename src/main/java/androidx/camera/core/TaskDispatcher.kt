/*
 * Dispatches one deferred action chosen by an integer id, so a single Runnable type can carry work
 * for unrelated screens, players and animators. The caller fixes the id and two untyped inputs at
 * construction, and run casts those inputs to the types the chosen branch expects before acting on
 * them. Nothing is stored between runs. Ids 0 through 6 each have their own branch, and every
 * other id, negative ones included, falls to the branch that closes images and clears a buffer.
 */
package androidx.camera.core

import android.animation.ValueAnimator
import android.media.Image
import android.view.Surface
import android.view.View

import androidx.core.util.Consumer
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.application.zomato.zfe.ZFEOnboardingFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.MenuCombosFragment
import com.zomato.crystal.view.HeightUtils
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.image.ColorSwitchData
import com.zomato.ui.atomiclib.data.image.ContainerAnimationData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.MoveAnimationListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.ZButtonItemVR
import com.zomato.ui.lib.organisms.snippets.headers.SnippetAnimatorUpdateListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ColorSwitchAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44

import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Runs one of several deferred tasks; [taskId] selects the task and
 * [target] / [argument] are its two inputs.
 */
class TaskDispatcher(val taskId: Int, val target: Any?, val argument: Any?) : Runnable {

    /**
     * Needed because the generic casts to Consumer, ArrayList and Array cannot be checked at
     * runtime; a wrong input type for a given id only fails once an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Every branch casts target and argument without checking, so passing inputs that do not
        // match the id throws ClassCastException here.
        when (taskId) {
            0 -> {
                val consumer = target as Consumer<Any>
                val surface = argument as Surface
                // The consumer receives whatever h_2 returns for this surface and the value 3.
                consumer.accept(h_2(surface, 3))
            }
            1 -> {
                val fragment = target as ZFEOnboardingFragment
                // A null flag is written to the item as null, while the change payload falls back
                // to true.
                val enabled = argument as Boolean?
                val items = fragment.adapter?.items ?: return
                // Returns without effect when there is no adapter or no button item in the list.
                val buttonData = items.firstOrNull { (it as UniversalRvData) is ZButtonItemRendererData } as UniversalRvData?
                    ?: return
                val index = fragment.adapter?.items?.indexOf(buttonData)
                (buttonData as? ZButtonItemRendererData)?.zButtonItemData?.isEnabled = enabled
                // The index is looked up in the same list the item came from, so it is not -1 in
                // the normal case.
                fragment.adapter?.notifyItemChanged(index!!, ZButtonItemVR.ButtonStatePayload(enabled ?: true))
            }
            2 -> {
                // Applies a newly known seek map to the media period.
                val period = target as com.google.android.exoplayer2.source.c0
                val seekMap = argument as com.google.android.exoplayer2.extractor.o
                // The seek map is kept only while r is null; otherwise a map built by b_2 is used
                // instead.
                period.y = if (period.r == null) seekMap else com.google.android.exoplayer2.extractor.o.b_2(-9223372036854775807L)
                period.z = seekMap.i()
                val isLive = !period.F && seekMap.i() == -9223372036854775807L
                period.A = isLive
                period.B = if (isLive) 7 else 1
                (period.g as com.google.android.exoplayer2.source.d0).c(period.z, seekMap.d(), period.A)
                if (!period.v) {
                    period.y()
                }
            }
            3 -> {
                val menuCombosFragment = target as MenuCombosFragment
                val view = argument as View?
                val mediaList = menuCombosFragment.combosData?.mediaList
                // Only a non-null, empty media list gives the shorter height. For a 2000 px screen
                // that is 1400 px, while a null or non-empty list gives 1800 px.
                val height = if (mediaList != null && mediaList.size == 0) {
                    (ViewUtils.getScreenHeight() * 0.7).toInt()
                } else {
                    (ViewUtils.getScreenHeight() * 0.9).toInt()
                }
                val recyclerView = menuCombosFragment.recyclerView
                if (recyclerView != null) {
                    HeightUtils.setMaxHeight(recyclerView, height)
                }
                val parent = view?.parent
                val sheet = parent as? View
                // If the view has no parent, or its parent is not a View, the bottom sheet is left
                // as is, but the view height is still set.
                if (sheet != null) {
                    val behavior = BottomSheetBehavior.from(sheet)
                    // The peek height is set equal to the capped height, without animating the
                    // change.
                    behavior.setPeekHeight(height, false)
                    behavior.setFitToContents(true)
                }
                ViewUtils.setViewHeight(view, height)
            }
            4 -> {
                val locationSearchActivity = target as LocationSearchActivity
                val runnable = argument as Runnable
                // The runnable is skipped once the activity is finishing.
                if (!locationSearchActivity.isFinishing) {
                    runnable.run()
                }
            }
            5 -> {
                val arrayList = target as ArrayList<ZBaseItemAnimator.MoveInfo>
                val animator = argument as SqueezeItemAnimator
                for (item in arrayList) {
                    val holder = item.holder
                    val view2 = holder.itemView
                    val deltaX = item.toX - item.fromX
                    val deltaY = item.toY - item.fromY
                    // View.animate returns the same animator each time, so these resets and the
                    // settings below form one animation back to the resting position. For example,
                    // fromX 10 and toX 40 give deltaX 30, and translationX is animated to 0.
                    if (deltaX != 0) {
                        view2.animate().translationX(0f)
                    }
                    if (deltaY != 0) {
                        view2.animate().translationY(0f)
                    }
                    val animate = view2.animate()
                    animator.movingHolders.add(holder)
                    // Transient state keeps the view from being recycled while it moves.
                    view2.setHasTransientState(true)
                    animate.setDuration(animator.moveDuration)
                        .setListener(MoveAnimationListener(animator, holder, deltaX, view2, deltaY, animate))
                        .start()
                }
                // The batch is emptied and then removed from the pending moves, so it is not
                // started twice.
                arrayList.clear()
                animator.pendingMoves.remove(arrayList)
            }
            6 -> {
                val snippet = target as ZV2ImageTextSnippetType44
                val animationData = argument as ContainerAnimationData
                val colorSwitchData = animationData.containerAnimationData as? ColorSwitchData
                // Without color switch data, the container animation is reset and no animator is
                // started.
                if (colorSwitchData == null) {
                    snippet.resetContainerAnimation()
                } else {
                    // A running animation is cancelled before the new data is applied, so two
                    // animators never drive the same snippet.
                    if (snippet.colorAnimator?.isRunning == true) {
                        snippet.colorAnimator?.cancel()
                    }
                    snippet.applyColorSwitchData(colorSwitchData)
                    // The value counts down from the snippet's start value to 0. It begins after a
                    // 500 ms delay and lasts 1500 ms.
                    val animator = ValueAnimator.ofInt(snippet.animationStartValue, 0)
                    snippet.colorAnimator = animator
                    animator?.interpolator = FastOutSlowInInterpolator()
                    snippet.colorAnimator?.addUpdateListener(SnippetAnimatorUpdateListener(snippet, 1))
                    snippet.colorAnimator?.addListener(ColorSwitchAnimatorListener(snippet))
                    snippet.colorAnimator?.setStartDelay(500L)
                    snippet.colorAnimator?.setDuration(1500L)
                    snippet.colorAnimator?.start()
                }
            }
            else -> {
                val images = target as Array<Image>
                val buffer = argument as ByteBuffer
                // Every image in the array is closed before the buffer is reset. Clearing the
                // buffer sets its position to 0 and its limit to its capacity without erasing its
                // contents.
                for (image in images) {
                    image.close()
                }
                (buffer as Buffer).clear()
            }
        }
    }
}
