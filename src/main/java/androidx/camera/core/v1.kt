/*
 * Runs one of several unrelated deferred actions through a single Runnable. The integer a picks
 * the branch, and b and c are cast to the types that branch needs. The branches cover camera
 * surface callbacks, menu deeplinks with metrics, Firebase provider registration and forced report
 * sending, Firestore channel setup, view animations and layout tweaks, dialog dismissal,
 * RecyclerView add animations and carousel auto-scroll. Each code must be paired with the matching
 * b and c types, because a mismatch fails with ClassCastException when run() executes.
 */
package androidx.camera.core

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.database.SQLException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.V3ImageTextSnippetDataType19
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.google.android.datatransport.Priority
import com.google.android.datatransport.Transport
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportImpl
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.inject.Provider
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.AlphaUpdateListener
import com.library.zomato.ordering.menucart.views.BottomSheetStateCallback
import com.library.zomato.ordering.menucart.views.CallbackAnimatorListener
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.OffsetUpdateListener
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuMetrics
import com.pinelabs.pineperks.screens.components.CardNumberTextView
import com.zomato.gamification.trivia.views.TriviaViewHelper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.DialogUtils
import com.zomato.ui.atomiclib.snippets.SnippetDialog
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.AddAnimationListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.crystal.type9.CrystalSnippetType9
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselSnippetType
import com.zomato.ui.lib.organisms.snippets.imagetext.type14.ZImageTextSnippetType14
import io.grpc.ManagedChannel
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * Runnable that performs one of several posted actions, selected by [a], on the two captured values [b] and [c].
 */
class v1(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Codes 0 through 15 each have their own branch. Any other value, including a negative
        // one, falls to the else branch, which expects b to be a ZImageTextSnippetType14.
        when (a) {
            0 -> {
                val listener = b as SurfaceRequest.g_2
                val info = c as SurfaceRequest.f_2
                (listener as androidx.camera.view.r).a(info)
            }
            1 -> {
                // b must really be a ResMenuCartActivity, although only the MenuCartActivity type
                // is used here.
                val activity: MenuCartActivity = b as ResMenuCartActivity
                val deeplink = c as String
                MenuFragment.Companion.openDeeplink(activity, deeplink, null, false)
                // resId stays null when the activity has no view model or the repository is
                // missing, and the event is then tracked with a null id.
                var resId: Int? = null
                val viewModel = activity.viewModel
                if (viewModel != null) {
                    val repository = viewModel.getRepository()
                    if (repository != null) {
                        resId = repository.resId
                    }
                }
                SmartMenuMetrics.trackEvent(MenuARMetrics.EventName.EVENT_DEEPLINK_OPEN, resId)
            }
            2 -> ZV3ImageTextSnippetType19.applyData(b as ZV3ImageTextSnippetType19, c as V3ImageTextSnippetDataType19)
            3 -> {
                val set = b as com.google.firebase.components.o<Any?>
                val provider = c as Provider<Any?>
                // Holding the lock on set makes the null check of set.b and the add one step for
                // any other code that also synchronizes on set.
                synchronized(set) {
                    // While set.b is null the provider itself is queued in set.a. Otherwise
                    // provider.get() is called at once and its value goes into set.b.
                    if (set.b == null) {
                        set.a.add(provider)
                    } else {
                        set.b.add(provider.get())
                    }
                }
            }
            4 -> {
                val queue = b as com.google.firebase.crashlytics.internal.send.c_2
                val latch = c as CountDownLatch
                try {
                    val transport: Transport<CrashlyticsReport> = queue.h
                    val priority = Priority.HIGHEST
                    // Only a TransportImpl gets a transport context at HIGHEST priority, which is
                    // passed on with the value 1. Any other transport skips sending, and the latch
                    // is still counted down.
                    if (transport is TransportImpl<*>) {
                        val context: TransportContext = transport.a.e(priority)
                        com.google.android.datatransport.runtime.s.a().d.a(context, 1)
                    } else if (Log.isLoggable(Logging.b("ForcedSender"), 5)) {
                        String.format("Expected instance of `TransportImpl`, got `%s`.", transport)
                    }
                } catch (e: SQLException) {
                    // Sending is best effort; the latch is released either way.
                }
                latch.countDown()
            }
            5 -> {
                val provider = b as com.google.firebase.firestore.remote.n
                val channel = c as ManagedChannel
                // The same provider and channel are wrapped in another posted action, code 3 of
                // x1, which is handed to provider.b.b instead of running here.
                val task = x1(3, provider, channel)
                provider.b.b(task)
            }
            6 -> (b as MenuFragmentViewModelImpl).handleActionItemData(c as ActionItemData)
            7 -> {
                val view = b as View
                val callback = c as () -> Unit
                // The view is made fully transparent before it is made visible, so it can fade in
                // without flashing at full opacity.
                view.alpha = 0.0f
                view.visibility = View.VISIBLE
                var height = view.height
                // Falls back to the layout height when the view is not measured yet. A
                // non-positive value such as MATCH_PARENT or WRAP_CONTENT gives 0. For example, an
                // unmeasured view with a layout height of 200 has its offset animated from -200 to
                // 0.
                if (height <= 0) {
                    val layoutHeight = view.layoutParams.height
                    height = if (layoutHeight <= 0) 0 else layoutHeight
                }
                val ofInt = ValueAnimator.ofInt(-height, 0)
                val ofAlpha = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f)
                ofInt.duration = 300L
                ofAlpha.duration = 300L
                ofInt.addUpdateListener(OffsetUpdateListener(view, 0))
                ofAlpha.addUpdateListener(AlphaUpdateListener(view, 0))
                // The callback goes only to the alpha animator's listener. Both animators last 300
                // ms and start together.
                ofAlpha.addListener(CallbackAnimatorListener(callback))
                ofInt.start()
                ofAlpha.start()
            }
            8 -> {
                val view = b as View
                val fragment = c as CartOosRecommendationFragment
                // BottomSheetBehavior.from throws IllegalArgumentException if the parent's layout
                // params carry no BottomSheetBehavior. The cast of view.parent also fails if the
                // view has no parent, so the safe cast only covers the generic type.
                val behavior = BottomSheetBehavior.from(view.parent as View) as? BottomSheetBehavior<*>
                behavior?.addBottomSheetCallback(BottomSheetStateCallback(fragment))
            }
            9 -> CardNumberTextView.applyText(b as TextView, c as String)
            10 -> {
                val parent = b as ViewGroup
                val overlayContainer = c as ViewGroup
                parent.removeView(overlayContainer)
            }
            11 -> TriviaViewHelper.handleView(b as TriviaViewHelper, c as View)
            12 -> {
                val dialog: Dialog = b as SnippetDialog
                val context = c as Context
                // The dialog is dismissed only when DialogUtils approves for this context.
                if (DialogUtils.shouldDismiss(dialog, context)) {
                    dialog.dismiss()
                }
            }
            13 -> {
                val additions = b as ArrayList<RecyclerView.ViewHolder>
                val animator = c as BounceBackItemAnimatorV2
                // Each holder is added to animator.addAnimations before its 250 ms fade to full
                // alpha starts, and AddAnimationListener receives the view, the animation, the
                // holder and the animator.
                for (item in additions) {
                    val holder = item as RecyclerView.ViewHolder
                    val itemView = holder.itemView
                    val animate = itemView.animate()
                    animator.addAnimations.add(holder)
                    animate.alpha(1.0f).setDuration(250L).setListener(AddAnimationListener(itemView, animate, holder, animator)).start()
                }
                // The batch is emptied and dropped from additionsList so that these holders are
                // not animated again.
                additions.clear()
                animator.additionsList.remove(additions)
            }
            14 -> {
                val snippet = b as CrystalSnippetType9
                val item = c as CrystalSnippetDataType9
                val layoutParams = snippet.rightImageView.layoutParams
                if (layoutParams != null) {
                    // The width is a fraction of the snippet's measured width, and the height
                    // keeps the image's aspect ratio. For example, a width of 1000 with a ratio of
                    // 0.3 gives 300, and an aspect ratio of 1.5 then gives a height of 200. An
                    // unmeasured snippet gives 0 for both.
                    val measuredWidth = (snippet.measuredWidth * snippet.rightImageWidthRatio).toInt()
                    layoutParams.width = measuredWidth
                    layoutParams.height = (measuredWidth / AtomicViewUtils.getAspectRatio(item.rightImageData)).toInt()
                }
                // The image data is set even when the layout params are null and no sizing was
                // done.
                val rightImageData = item.rightImageData
                AtomicViewUtils.setImageData(snippet.rightImageView, rightImageData, null)
            }
            15 -> {
                val carousel = b as MultiCarouselSnippetType
                val data = c as List<*>
                val currentItem = carousel.viewPager.currentItem
                val viewPager = carousel.viewPager
                // On the last page the carousel wraps back to page 0 and resets the indicator and
                // autoScrollPosition. Otherwise it scrolls to autoScrollPosition and advances it.
                // For example, with 3 items and current page 2 it returns to 0, and with
                // autoScrollPosition 1 it shows page 1 and the position becomes 2. Empty data
                // gives -1, so the else branch runs.
                if (currentItem == data.size - 1) {
                    carousel.autoScrollPosition = 0
                    val indicator = carousel.pagerIndicator
                    indicator?.reset()
                    indicator!!.setCurrentPosition(viewPager, 0)
                    viewPager.setCurrentItem(0, true)
                } else {
                    viewPager.setCurrentItem(carousel.autoScrollPosition, true)
                    carousel.autoScrollPosition++
                }
            }
            else -> {
                val snippet = b as ZImageTextSnippetType14
                val imageContainerMargin = c as Ref.IntRef
                val imageContainer = snippet.imageContainer
                val layoutParams = imageContainer?.layoutParams
                val params = layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    // Only the left margin is replaced, with the IntRef's element. The top and
                    // bottom margins are reused, and marginEnd is passed as the right margin.
                    params.setMargins(imageContainerMargin.element, params.topMargin, params.marginEnd, params.bottomMargin)
                    // Assigning the params back requests a new layout so that the changed margin
                    // takes effect. With a null container or params that are not
                    // MarginLayoutParams, nothing changes.
                    snippet.imageContainer?.layoutParams = params
                }
            }
        }
    }
}
