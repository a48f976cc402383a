/*
 * Runs one of fifteen numbered deferred actions, or a popup dismissal for any other type, from a
 * single Runnable that is built with a target object and an integer type. The type picks a branch
 * in run(), and that branch casts the target to the class it expects and then works on it:
 * cancelling a future, starting or reversing view animations, refreshing images, retrying a
 * listing, adjusting layout params, or setting up Firebase notification delegation. Nothing is
 * shared between branches, and each run works only on the target it was given.
 */
package androidx.camera.core.impl

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.BaseBundle
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.ar.sceneform.rendering.ViewRenderable
import com.google.ar.sceneform.utilities.AndroidPreconditions
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.messaging.FirebaseMessaging
import com.library.zomato.ordering.menucart.rv.viewholders.OrderPromoViewHolder
import com.library.zomato.ordering.menucart.views.AlphaUpdateListener as MenuCartAlphaUpdateListener
import com.library.zomato.ordering.menucart.views.MenuCartAnimatorEndListener
import com.library.zomato.ordering.menucart.views.OffsetUpdateListener as MenuCartTranslateUpdateListener
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationBarIndicator
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.commons.logging.ErrorLogger
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackSnippetViewHolder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetDataType15ImageContainerData

/**
 * Nothing checks the target's class when the object is built. A target that does not match its
 * type fails with ClassCastException only when run() executes.
 */
class TaggedRunnable(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        // Each numbered type casts the target unconditionally. A null target with any type
        // therefore fails at the cast, except in branches that never read the target.
        when (type) {
            // Passing true lets cancel interrupt the task's thread if the task is already running.
            0 -> (target as ListenableFuture<*>).cancel(true)
            1 -> androidx.work.impl.background.systemalarm.d_2.b(target as androidx.work.impl.background.systemalarm.d_2)
            2 -> {
                val fragment = target as MoneyTabsFragmentV2
                if (fragment.imageView != null) {
                    fragment.imageView?.let { AtomicViewUtils.loadImage(it, fragment.imageData, null) }
                }
            }
            3 -> {
                val view = target as com.google.android.exoplayer2.ui.k_2
                view.o()
            }
            4 -> {
                target as ViewRenderable
                // AndroidPreconditions.a() runs before any field is touched. The detach only
                // happens while k is set, and k is then nulled, so running this branch a second
                // time does nothing.
                AndroidPreconditions.a()
                if (target.k != null) {
                    target.k?.let { it.a.f.remove(target.r) }
                    target.k = null
                }
            }
            5 -> {
                val messaging = target as FirebaseMessaging
                val context: Context = messaging.d
                val applicationContext = context.getApplicationContext()
                // Preferences come from the application context when there is one, and otherwise
                // from the given context. Both use the same file name in private mode (0).
                val sharedPreferences = if (applicationContext == null) { context.getSharedPreferences("com.google.firebase.messaging", 0) } else { applicationContext.getSharedPreferences("com.google.firebase.messaging", 0) }
                // The whole setup is skipped once proxy_notification_initialized is stored as
                // true.
                if (!sharedPreferences.getBoolean("proxy_notification_initialized", false)) {
                    // Delegation defaults to true unless the manifest metadata holds the key. A
                    // missing package manager, missing app info, missing metadata, a missing key
                    // or NameNotFoundException all yield true.
                    val delegationEnabled = try {
                        val appContext = context.getApplicationContext()
                        val packageManager = appContext.getPackageManager()
                        if (packageManager != null) {
                            // Without GET_META_DATA, applicationInfo.metaData is null and the key
                            // check always falls through to true.
                            val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA)
                            if (applicationInfo != null) {
                                val metaData: BaseBundle? = applicationInfo.metaData
                                if (metaData != null && metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled")
                                } else {
                                    true
                                }
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    } catch (e: PackageManager.NameNotFoundException) {
                        true
                    }
                    // Below Android 10 (Q), t is never built. On Q and above, t gets the resolved
                    // flag and a new TaskCompletionSource, and run() executes it on the current
                    // thread.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                        Tasks.forResult(null)
                    } else {
                        com.google.firebase.messaging.t(context, delegationEnabled, TaskCompletionSource()).run()
                    }
                }
            }
            6 -> {
                val viewHolder = this.target as OrderPromoViewHolder
                val imageContainer: V2ImageTextSnippetDataType15ImageContainerData? = viewHolder.promoData?.promo?.imageContainer
                if (imageContainer != null) {
                    // This increments the played count, so a container that has played twice moves
                    // to 3.
                    val animationPlayedCurrentCount = viewHolder.promoData?.promo?.imageContainer?.let { it.animationPlayedCurrentCount + 1 } ?: 1
                    imageContainer.animationPlayedCurrentCount = animationPlayedCurrentCount
                }
                // The next position is the current one plus one, or 0 when there is no container.
                // For example, with three images and current position 2, currentPos becomes 3.
                val currentPos = viewHolder.promoData?.promo?.imageContainer?.let { it.animationCurrentImagePosition + 1 } ?: 0
                val imageData: ImageData? = viewHolder.promoData?.promo?.imageContainer?.images?.let { ListUtils2.getItemSafely(currentPos, it) }
                if (imageData != null) {
                    viewHolder.setImage(imageData, currentPos)
                } else {
                    // Wrap around to the first image once the list is exhausted
                    viewHolder.setImage(viewHolder.promoData?.promo?.imageContainer?.images?.let { ListUtils2.getItemSafely(0, it) }, 0)
                }
                // This call is made on both branches, so the rotation goes on after it wraps back
                // to image 0.
                viewHolder.scheduleNextImage()
            }
            7 -> {
                val rootView = target as View
                // The measured height is preferred, then a positive layout height. WRAP_CONTENT
                // (-2) or MATCH_PARENT (-1) counts as 0, and in that case the view only slides to
                // y = 0.
                val height = if (rootView.height > 0) rootView.height else (if (rootView.layoutParams.height > 0) rootView.layoutParams.height else 0)
                // The view slides from its current y to minus its height, which moves it fully
                // above its origin.
                val translateAnimator = ValueAnimator.ofInt(rootView.y.toInt(), -height)
                val alphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 1.0f, 0.0f)

                translateAnimator.duration = 300
                alphaAnimator.duration = 300

                translateAnimator.addUpdateListener(
                        MenuCartTranslateUpdateListener(
                                rootView, 0))
                alphaAnimator.addUpdateListener(
                        MenuCartAlphaUpdateListener(
                                rootView, 0))
                // The end listener sits on the alpha animator only. Both animators run for 300 ms,
                // so they finish together.
                alphaAnimator.addListener(MenuCartAnimatorEndListener(rootView))

                translateAnimator.start()
                alphaAnimator.start()
            }
            8 -> {
                val targetFragment = target as MenuStoriesFragment
                // Setting duration on the ViewPropertyAnimator is enough, because it starts on its
                // own. The container moves up by 100 px more on each run, and nothing happens when
                // containerView is null.
                targetFragment.containerView?.animate()?.translationYBy(-100f)?.duration = 300
            }
            9 -> {
                val targetFragment = target as GenericListingFragment
                val fragment1: Fragment? = if (targetFragment.isAdded()) targetFragment else null
                val currentActivity: Activity? = fragment1?.activity
                // Retry only happens while the fragment is added and its activity is neither
                // finishing nor destroyed. This keeps a late post from working on a dead screen.
                if (currentActivity != null && (!currentActivity.isFinishing() and !currentActivity.isDestroyed())) {
                    val controller = targetFragment.viewModel
                    if (controller != null) {
                        controller.retry()
                    }
                }
            }
            10 -> {
                val indicator = target as BottomNavigationBarIndicator
                // The tab that is already selected is selected again, which reapplies its state
                // with false as the second argument.
                indicator.selectTab(indicator.selectedTab, false)
            }
            11 -> {
                val fragment1 = target as ZStoryFragmentType3
                // A null storyAnimator makes this a no-op.
                fragment1.storyAnimator?.start()
            }
            12 -> {
                val activity1 = target as LocationSearchActivity
                val binding = activity1.binding
                // Back is only pressed while the overlay is shown.
                if (binding.overlayView.visibility == View.VISIBLE) {
                    activity1.onBackPressed()
                }
            }
            13 -> {
                val holder = target as FeedbackSnippetViewHolder
                try {
                    val container = holder.container
                    // A MeasureSpec of 0 is UNSPECIFIED in both dimensions, so measuredWidth
                    // becomes the container's natural width.
                    container.measure(0, 0)
                    // For example, content that needs 200 px in a container laid out at 300 px
                    // fits. The container then wraps (-2 is WRAP_CONTENT) with weight 0. Otherwise
                    // it takes the dimen_0 width with weight 1.
                    val fitsInWidth = (container.measuredWidth < container.width)
                    val width = if (fitsInWidth) -2 else AtomicViewUtils.getDimenPixels(R.dimen.dimen_0, holder.rootLayout.context)
                    val weight = if (fitsInWidth) 0.0f else 1.0f
                    val params: ViewGroup.LayoutParams = container.layoutParams
                    params.width = width
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Weight only applies under LinearLayout params. Other parents get just the
                    // width and height.
                    if (params is LinearLayout.LayoutParams) {
                        params.weight = weight
                    }
                    // Assigning layoutParams again is what makes the view request a new layout
                    // with the changed values.
                    container.layoutParams = params
                } catch (e: Exception) {
                    ErrorLogger.logException(e)
                }
            }
            14 -> {
                val galleryView = target as BaseGalleryView
                galleryView.autoScroll()
            }
            else -> {
                // Every type outside 0 to 14 lands here. Such a target must be a PopupWindow, or
                // the cast throws.
                val targetPopupWindow = target as PopupWindow

                targetPopupWindow.dismiss()
            }
        }
    }
}
