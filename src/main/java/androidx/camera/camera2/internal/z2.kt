/*
 * Runs one of fifteen unrelated actions, chosen by an integer kind, against an untyped target and
 * payload that each branch casts to the types it needs. The three constructor values are fixed,
 * and run reads kind once to choose a branch. A kind that does not match its target and payload
 * fails with a ClassCastException only when run executes, not at construction. Several UI branches
 * first check that the fragment is added and its activity is neither finishing nor destroyed
 * before touching views. Any kind outside 0 to 13 and 14 falls into the last branch.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.view.Surface
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.room.`m$a`

import com.application.zomato.R
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.crystalrevolution.view.InstructionsBottomSheet
import com.library.zomato.ordering.menucart.gold.data.GoldElementData
import com.library.zomato.ordering.menucart.gold.data.OrderGoldStateData
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.commons.helpers.CommonsUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.FadeInListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.FadeOutListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetView
import com.zomato.ui.lib.utils.UiLibUtils

import io.grpc.ManagedChannel

import java.util.ArrayList

import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2SizeRunnable

/**
 * The caller must pair each kind with the target and payload types its branch casts to. Because
 * the properties are typed Any?, nothing checks that pairing before run executes.
 */
class z2(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    private fun notifyTableObservers() {
        val client = target as androidx.room.m
        val tables = payload as Array<String>
        val tracker = client.b
        // One copy is made before the loop, and that same array goes to every wrapper, so the
        // caller's own array is never handed out.
        val tableNames = tables.copyOf(tables.size)
        // The lock is held on the map itself while each wrapper.b call runs, so those calls
        // execute inside the lock. Other code that synchronizes on tracker.k cannot change the map
        // mid-iteration.
        synchronized(tracker.k) {
            for ((observer, wrapper) in tracker.k) {
                // Remote observers are not notified locally.
                if (observer !is `m$a`) {
                    wrapper.b(tableNames)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                // The callback is removed from base.c and base.d while base.b is locked. Only
                // after the lock is released are callback.q and callback.f.m called with the
                // session, so those calls never run under base.b.
                val callback = target as c3
                val session = payload as SynchronizedCaptureSession
                val base = callback.b
                synchronized(base.b) {
                    base.c.remove(callback)
                    base.d.remove(callback)
                }
                callback.q(session)
                callback.f.m(session)
            }
            1 -> {
                // This branch only forwards the task to callback.a and adds no logic of its own.
                val task = target as androidx.camera.core.c_2
                val callback = payload as androidx.camera.core.impl.j0.a_2
                callback.a(task)
            }
            2 -> {
                val consumer = target as Consumer<Any?>
                val surface = payload as Surface
                // The surface is wrapped together with the constant 4 into a new h_2 before the
                // consumer receives it, so the consumer never sees the bare Surface.
                consumer.accept(androidx.camera.core.h_2(surface, 4))
            }
            3 -> {
                notifyTableObservers()
            }
            4 -> {
                val holder = target as DownloadService.a_2
                val service = payload as DownloadService
                // Reads only; nothing is forwarded to the service here.
                val downloads = holder.b.k
                val helpers = DownloadService.f
            }
            5 -> {
                // Only the entry's key is used, cast and invoked with the event; the entry's value
                // is ignored.
                val entry = target as Map.Entry<*, *>
                val event = payload as com.google.firebase.events.a_2<Any?>
                (entry.key as com.google.firebase.events.b_2<Any?>).a(event)
            }
            6 -> {
                val helper = target as com.google.firebase.firestore.core.h_2
                val event = payload as com.google.firebase.firestore.core.p
                com.google.firebase.firestore.core.h_2.b(helper, event)
            }
            7 -> {
                val remoteStream = target as com.google.firebase.firestore.remote.n
                val channel = payload as ManagedChannel
                // channel.l() is called before the new task is created, and the task is stored in
                // remoteStream.a, replacing whatever value the field held before. Tasks.call runs
                // the callable on the executor d_2.c and returns its Task.
                channel.l()
                remoteStream.a = Tasks.call(com.google.firebase.firestore.util.d_2.c,
                    com.google.ar.sceneform.utilities.d_2(remoteStream, 1))
            }
            8 -> {
                val gaugeManager = target as com.google.firebase.perf.session.gauges.a_2
                val timer = payload as Timer
                // b may return null for this timer. Only a non-null result is appended to
                // gaugeManager.a, so the list never gains null entries.
                val metric = gaugeManager.b(timer)
                if (metric != null) {
                    gaugeManager.a.add(metric)
                }
            }
            9 -> {
                val fragment = target as InstructionsBottomSheet
                val slot = payload as View
                // The cap is 80% of device height, truncated to an int; for example, a 2000 px
                // device gives 1600. A slot at or below the cap is left unchanged.
                val maxHeight = (ViewUtils.getDeviceHeight() * 0.8).toInt()
                if (slot.height > maxHeight) {
                    val parent = slot.parent
                    // The slot's parent must be a View that carries a BottomSheetBehavior;
                    // BottomSheetBehavior.from throws IllegalArgumentException otherwise. The peek
                    // height is set without animation, and the slot itself is clamped to the same
                    // height.
                    val behavior = BottomSheetBehavior.from(parent as View)
                    behavior.setPeekHeight(maxHeight, false)
                    ViewUtils.setViewHeight(slot, maxHeight)
                }
            }
            10 -> {
                val fragment = target as MenuFragment
                val params = payload as ConstraintLayout.LayoutParams?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val context = addedFragment.context
                        val tabHeight: Int
                        if (context != null) {
                            // The lookup goes from the root container to layout_holder, then to
                            // layout_holder_menu_fab, then to tabSnippetType5. If any link is
                            // missing, items stays null and the tab height falls back to 0.
                            val fabHolder: View? = fragment.getRootContainer()
                                ?.findViewById<LinearLayout>(R.id.layout_holder)
                                ?.findViewById<FrameLayout>(R.id.layout_holder_menu_fab)
                            var items: List<BaseTabSnippetItem>? = null
                            if (fabHolder != null) {
                                val tabView = fabHolder.findViewById<BaseTabSnippetView>(R.id.tabSnippetType5)
                                if (tabView != null) {
                                    val currentData = tabView.currentData
                                    if (currentData != null) {
                                        items = currentData.items
                                    }
                                }
                            }
                            // The fab holder's height counts only when the tab snippet actually
                            // has items, so an empty tab strip adds no margin.
                            tabHeight = if (!CommonsUtils.isCollectionEmpty(items) && fabHolder != null) {
                                UiLibUtils.getViewHeight(context, fabHolder, 0)
                            } else {
                                0
                            }
                        } else {
                            tabHeight = 0
                        }
                        val marginContext = addedFragment.context
                        // Keep the anchored view clear of the fab tabs plus a fixed spacing.
                        val bottomMargin = tabHeight + (if (marginContext != null)
                            AtomicViewUtils.getDimensionPixelOffset(R.dimen.dimen_16, marginContext) else 0)
                        // Margin example: a tab height of 120 px plus a dimen_16 offset of 48 px
                        // gives 168. Layout params are reassigned only when this value differs
                        // from the current bottom margin, or when params is null, which avoids
                        // repeated layout updates for an unchanged margin.
                        if (params == null || bottomMargin != params.bottomMargin) {
                            if (params != null) {
                                params.bottomMargin = bottomMargin
                            }
                            val view = fragment.getBottomMarginView()
                            if (view != null) {
                                view.layoutParams = params
                            }
                        }
                    }
                }
            }
            11 -> {
                val fragment = target as MenuFragment
                val goldData = payload as GoldElementData?
                val goldFab = fragment.goldFabHelper
                if (goldFab != null) {
                    // State data is used only when goldData exists and showFab is true. Otherwise
                    // fabData and savePrice are both reset to null and the fab is hidden in the
                    // else branch.
                    val stateData: OrderGoldStateData? =
                        if (goldData != null && goldData.showFab) goldData.stateData else null
                    goldFab.fabData = stateData?.stateData?.fabData
                    goldFab.savePrice = stateData?.stateData?.savePrice
                    val fabData = goldFab.fabData
                    if (fabData != null) {
                        val tagView = goldFab.tagTextView
                        if (tagView != null) {
                            var defaultColor = ResourceUtils.getColor(R.color.sushi_pink_400)
                            val titleData = fabData.titleData
                            if (titleData != null) {
                                val text = titleData.tagText?.text
                                val saveAmount = CommonsUtils.safeString(goldFab.savePrice)
                                // The "@@" placeholder is replaced with the save price,
                                // case-sensitively; for example, "Save @@" with "₹50" becomes
                                // "Save ₹50". A null tag text leaves the view text null.
                                tagView.text = text?.replace("@@", saveAmount, false)
                                val rootView = goldFab.rootView
                                val context = rootView.context
                                val textColor = if (context != null) {
                                    AtomicViewUtils.getColorFromData(context, titleData.tagText?.color) ?: defaultColor
                                } else {
                                    defaultColor
                                }
                                tagView.setTextColor(textColor)
                                val tagContext = tagView.context
                                // The background falls back to sushi_white, while the text, stroke
                                // and border colors all fall back to defaultColor, which is
                                // sushi_pink_400.
                                val backgroundColor = if (tagContext != null) {
                                    AtomicViewUtils.getColorFromData(tagContext, titleData.tagColorData)
                                        ?: ResourceUtils.getColor(R.color.sushi_white)
                                } else {
                                    ResourceUtils.getColor(R.color.sushi_white)
                                }
                                val cornerRadius = ResourceUtils.getDimension(R.dimen.menu_fab_corner_radius)
                                val strokeContext = rootView.context
                                val strokeTextColor = if (strokeContext != null) {
                                    AtomicViewUtils.getColorFromData(strokeContext, titleData.tagText?.color) ?: defaultColor
                                } else {
                                    defaultColor
                                }
                                val borderContext = rootView.context
                                val borderColor = if (borderContext != null) {
                                    AtomicViewUtils.getColorFromData(borderContext, titleData.borderColor) ?: defaultColor
                                } else {
                                    defaultColor
                                }
                                ViewUtils.setRoundedBackground(tagView, backgroundColor, cornerRadius, strokeTextColor, borderColor)
                                tagView.setTextDrawableStart(titleData.tagText?.prefixIcon?.code)
                                tagView.setTextDrawableEnd(titleData.tagText?.suffixIcon?.code)
                                // The icon tint prefers the prefix icon's color and falls back to
                                // the suffix icon's color. It is resolved into defaultColor only
                                // here, after every earlier use of defaultColor, so it does not
                                // change the text, stroke or border colors.
                                val iconColor: ColorData? = titleData.tagText?.prefixIcon?.color
                                    ?: titleData.tagText?.suffixIcon?.color
                                tagView.compoundDrawablePadding =
                                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_between)
                                val iconContext = rootView.context
                                if (iconContext != null) {
                                    val resolved = AtomicViewUtils.getColorFromData(iconContext, iconColor)
                                    if (resolved != null) {
                                        defaultColor = resolved
                                    }
                                }
                                tagView.setCompoundDrawableColor(defaultColor)
                            }
                        }
                        // The fab is shown whenever fabData exists, even if tagView or titleData
                        // is missing and no tag styling was applied.
                        goldFab.setFabVisible(true)
                    } else {
                        goldFab.setFabVisible(false)
                    }
                }
            }
            12 -> {
                val fragment = target as GenericLocationSearchBottomSheet
                val context = payload as Context
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        fragment.searchBar?.setEditTextFocus(true)
                        // The "input_method" service is cast safely; if the cast fails, the
                        // keyboard request is skipped. The flag value 1 is
                        // InputMethodManager.SHOW_IMPLICIT, and the search bar gets focus before
                        // the keyboard is requested.
                        val manager = context.getSystemService("input_method") as? InputMethodManager
                        if (manager != null) {
                            manager.showSoftInput(fragment.searchBar?.editText, 1)
                        }
                    }
                }
            }
            13 -> {
                val fragment = target as FeedbackFragment
                val dy = payload as Int?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val recyclerView = fragment.recyclerView
                        // The list scrolls vertically by dy pixels with animation; the horizontal
                        // offset stays 0.
                        recyclerView.smoothScrollBy(0, dy!!)
                    }
                }
            }
            14 -> {
                // The name `animator` here holds the batch of ChangeInfo entries, and `holder` is
                // the SqueezeItemAnimator that owns them.
                val animator = target as ArrayList<SqueezeItemAnimator.ChangeInfo>
                val holder = payload as SqueezeItemAnimator
                for (changeInfo in animator) {
                    val oldView = changeInfo.oldHolder?.itemView
                    val newView = changeInfo.newHolder?.itemView
                    val listener = holder.changeAnimations
                    val duration = holder.changeDuration
                    if (oldView != null) {
                        val oldAnim = oldView.animate().setDuration(duration)
                        val oldVh = changeInfo.oldHolder
                        if (oldVh != null) {
                            // Each view holder is added to changeAnimations before its animation
                            // starts, so it is tracked for the whole run. The listeners receive
                            // the same animator, change info, animation and view.
                            listener.add(oldVh)
                        }
                        oldAnim.translationX(0f)
                        oldAnim.translationY(0f)
                        // The old item's translation is reset to 0 while it fades to alpha 0. The
                        // new item does the mirror image below, resetting translation and fading
                        // in to alpha 1, and both animations use changeDuration.
                        oldAnim.alpha(0f).setListener(
                            FadeOutListener(holder, changeInfo, oldAnim, oldView)).start()
                    }
                    if (newView != null) {
                        val newAnim = newView.animate()
                        val newVh = changeInfo.newHolder
                        if (newVh != null) {
                            listener.add(newVh)
                        }
                        newAnim.translationX(0f).translationY(0f).setDuration(duration).alpha(1f).setListener(
                            FadeInListener(holder, changeInfo, newAnim, newView)).start()
                    }
                }
                // The batch is emptied and removed from changesList after all its animations
                // start, so the same changes cannot be started a second time.
                animator.clear()
                holder.changesList.remove(animator)
            }
            else -> {
                val fragment = target as RetryV2BottomSheetFragment
                val view = payload as View
                val ratio = fragment.heightRatio
                // Height example: a screen height of 2400 px with a heightRatio of 0.5 gives 1200.
                // The sizing runnable is posted to the view's message queue, so it runs after this
                // run returns rather than inline.
                val height = (AtomicViewUtils.getScreenHeight() * ratio).toInt()
                view.post(RetryV2SizeRunnable(fragment, height, view))
            }
        }
    }
}
