/*
 * A Runnable that holds one target object and an integer selector, and on each run casts the
 * target to the type that selector expects and performs one unrelated action on it. The actions
 * include forwarding a back press, starting background or scheduler work, cancelling a payment
 * browser flow, setting padding on fragment containers, fading in a map overlay, animating or
 * auto-scrolling views, and resizing and expanding a bottom sheet. Nothing is shared between the
 * cases. Each case reads or changes only the fields and views of its own target, so the behaviour
 * depends entirely on which pair of values was passed to the constructor.
 */
package androidx.activity

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.camera.core.i1
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.amazon.apay.hardened.activity.APayBrowserActivity
import com.amazon.identity.auth.device.authorization.ServiceConnectionState
import com.amazon.identity.auth.device.authorization.ThirdPartyAuthorizationHelper
import com.application.zomato.R
import com.application.zomato.subscription.view.SubscriptionFragment
import com.appsflyer.internal.AFc1sSDK
import com.clevertap.android.sdk.Utils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.android.zcommons.tabbed.bottomnavigationbar.BottomNavigationHost
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.databinding.LayoutAddressPickerBinding
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextBinder
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.ScrollableAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type3.ZImageTextSnippetType3
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type67.ImageTextType67View
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerType1View
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.ZRatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerType2
import com.zomato.ui.lib.utils.autoscroll.ZAutoScrollerHelperImpl
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import io.grpc.internal.f2
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * b is the target and a picks the case; both are fixed when the object is built, so every run
 * repeats the same case. If b does not have the type that case casts to, the Kotlin cast throws
 * ClassCastException before any work is done.
 */
class l_2(@JvmField val b: Any, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val tmp = (b as OnBackPressedDispatcher)
                tmp.onBackPressed()
            }

            1 -> {
                val context = b as Context
                // A fresh executor is built on each run, with core size 0, at most one thread and
                // an unbounded queue. The submitted task therefore runs on a background thread,
                // never on the caller's thread.
                val executor = ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                executor.execute(i1(context, 2))
            }

            2 -> {
                val activity = b as APayBrowserActivity
                // Cancel only while the authorization service has not been started.
                if (!activity.isFinishing() &&
                    ThirdPartyAuthorizationHelper.serviceStatus ==
                    ServiceConnectionState.UNINITIATED) {

                    activity.a.j = true
                    activity.runOnUiThread(com.amazon.apay.hardened.activity.a_2(activity, "OPERATION_CANCELLED"))
                }
            }

            3 -> {
                val fragment = b as SubscriptionFragment
                // With bottom navigation, the bottom padding equals the host's navigation bar
                // height. If the activity is not a BottomNavigationHost, or the content container
                // is null, no padding changes.
                if (fragment.hasBottomNavigation()) {
                    val activity = fragment.activity as? BottomNavigationHost
                    if (activity != null) {
                        val bottomPadding: Int = activity.getBottomNavigationHeight()
                        val container = fragment.contentContainer
                        container?.setPadding(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelSize(R.dimen.zerodp),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            bottomPadding
                        )
                    }
                } else {
                    // Without bottom navigation, a null view model or footer value counts as
                    // having no second button and no background media. For example, a footer with
                    // a second button gives the content a size_100 bottom padding instead of
                    // size_40.
                    val container = fragment.contentContainer
                    if (container != null) {
                        container.setPadding(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelSize(R.dimen.zerodp),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            if(fragment.viewModel
                                    ?.footerContentLD
                                    ?.value
                                    ?.bottomButton2Data == null
                            ){
                                ResourceUtils.getDimensionPixelSize(R.dimen.size_40)
                            }else{
                                ResourceUtils.getDimensionPixelSize(R.dimen.size_100)
                            }
                        )
                    }
                    val view = fragment.footerContainer
                    if (view != null) {
                        view.setPadding(
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base),
                            if( fragment.viewModel
                                    ?.footerContentLD
                                    ?.value
                                    ?.bgMedia != null
                            ) {
                                ResourceUtils.getDimensionPixelSize(R.dimen.zerodp)
                            } else {
                                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
                            })
                    }
                }
            }

            4 -> {
                AFc1sSDK.b(b as AFc1sSDK)
            }

            5 -> {
                val registry = b as com.clevertap.android.sdk.variables.a_2
                // Each list is iterated while holding its own lock. Entries in b are passed to
                // Utils.j on every run and kept, while c is cleared after its pass, so its entries
                // are not seen again by later runs.
                synchronized(registry.b) {
                    for (callback in registry.b) {
                        Utils.j(callback)
                    }
                }
                synchronized(registry.c) {
                    for (callback in registry.c) {
                        Utils.j(callback)
                    }
                    registry.c.clear()
                }
            }

            6 -> {
                val tmp3 = (b as com.google.android.exoplayer2.source.hls.k_2)
                tmp3.C = true
                tmp3.C()
            }

            7 -> {
                val scheduler = b as com.google.firebase.firestore.local.k_2
                scheduler.b.start()
            }

            8 -> {
                val fragment = b as AddOnRecommendationFragment
                // GridLayoutManager extends LinearLayoutManager, so both branches give the same
                // type. A missing or different manager gives null, and both visible positions then
                // default to 0.
                val manager: LinearLayoutManager? = if (fragment.isGridLayout()) {
                    fragment.recyclerView?.layoutManager as? GridLayoutManager
                } else {
                    fragment.recyclerView?.layoutManager as? LinearLayoutManager
                }
                var position = manager?.findFirstVisibleItemPosition() ?: 0
                val lastPosition = manager?.findLastVisibleItemPosition() ?: 0
                val iTypeCount = fragment.adapter?.getDataCount() ?: 0
                // The padding logic is skipped only when the adapter is empty and the first
                // visible position is 0 at the same time.
                if (iTypeCount != 0 || position != 0) {
                    val lastView = manager?.findViewByPosition(lastPosition)
                    // If the last visible item's view ends above the bottom container's top, the
                    // last visible position is used. For example, first 3 and last 7 with bottoms
                    // 1400 < 1500 gives 7. A null last view leaves its rect at all zeros, so any
                    // container top above 0 also picks the last position.
                    if (position != lastPosition) {
                        val rect2 = Rect()
                        if (lastView != null) {
                            lastView.getGlobalVisibleRect(rect2)
                        }
                        val rect3 = Rect()
                        fragment.bottomContainer?.getGlobalVisibleRect(rect3)
                        // The last item counts once it ends above the bottom container.
                        if (rect2.bottom < rect3.top) {
                            position = lastPosition
                        }
                    }
                    // The list is treated as scrolled to its end when the item count is at most
                    // position + 1. For example, 8 items at position 7 gives 8 <= 8, so the bottom
                    // padding is removed.
                    if (iTypeCount <= position + 1) {
                        val rvCategoryContents = fragment.recyclerView
                        if (rvCategoryContents != null) {
                            rvCategoryContents.setPadding(rvCategoryContents.paddingLeft, rvCategoryContents.paddingTop, rvCategoryContents.paddingRight, 0)
                        }
                    } else {
                        val rvCategoryContents2 = fragment.recyclerView
                        if (rvCategoryContents2 != null) {
                            val iVal: Int = rvCategoryContents2.paddingLeft
                            val i2: Int = rvCategoryContents2.paddingTop
                            val paddingRight = rvCategoryContents2.paddingRight
                            // Not at the end, the bottom padding is twice the sum of the footer
                            // height, the bottom container height and four base spacings. For
                            // example, (100 + 150 + 4×16) × 2 = 628.
                            val sushi_spacing_base = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 4
                            val footerFrame = fragment.footerContainer
                            val iHeight = footerFrame?.height ?: 0
                            val h2 = fragment.bottomContainer

                            val iHeight2 = (iHeight + (h2?.height ?: 0) + sushi_spacing_base) * 2
                            rvCategoryContents2.setPadding(iVal, i2, paddingRight, iHeight2)
                        }
                    }
                }
            }

            9 -> {
                val activity = b as MenuCartActivity
                val cartToolbarViewModel = activity.viewModel
                if (cartToolbarViewModel != null) {
                    // The view model is started only if the activity has one; otherwise this case
                    // does nothing.
                    cartToolbarViewModel.start()
                }
            }

            10 -> {
                (b as CrystalTopFragmentV3).onDelayedUpdate()
            }

            11 -> {
                val hcGamePlayFragment = b as HCGamePlayFragment
                // The repository is marked as not running only while the fragment is added and its
                // activity is neither finishing nor destroyed. A presenter that is null also skips
                // it.
                val fragment: Fragment? = if (hcGamePlayFragment.isAdded) hcGamePlayFragment else null
                if (fragment != null) {
                    val activity: Activity? = fragment.activity
                    if (activity != null && if(!activity.isFinishing and
                        !activity.isDestroyed) {activity} else {null} != null)
                    {
                        val hcGameplayPresenter = hcGamePlayFragment.presenter
                        if (hcGameplayPresenter != null) {
                            val hcGamePlayRepo = hcGameplayPresenter.repo
                            hcGamePlayRepo.setRunning(false)
                        }
                    }
                }
            }

            12 -> {
                val locationMapFragment = b as LocationMapFragment
                val layoutAddressPickerBinding: LayoutAddressPickerBinding = locationMapFragment.binding
                val transition = Fade(Fade.IN)
                transition.duration = 400L
                // beginDelayedTransition must come before the visibility change, so that the
                // change is captured and animated as a 400 ms fade-in.
                TransitionManager.beginDelayedTransition(layoutAddressPickerBinding.overlayContainer, transition)
                locationMapFragment.binding.overlayContainer.setVisibility(View.VISIBLE)
                // The overlay is refilled from the fragment's stored container data, then a layout
                // pass is requested for the new content.
                locationMapFragment.refreshContainer(locationMapFragment.containerData)
                locationMapFragment.binding.overlayContainer.requestLayout()
            }

            13 -> CarouselGalleryView.handleDelayedUpdate(b as CarouselGalleryView)
            14 -> ZImageTextSnippetType3.handleDelayedUpdate(b as ZImageTextSnippetType3)
            15 -> {
                val imageTextType67View = b as ImageTextType67View
                imageTextType67View.setPressed(true)
            }

            16 -> {
                val imageTimerType1View = b as ImageTimerType1View
                imageTimerType1View.setPressed(true)
            }

            17 -> {
                val ratingSnippet = b as RatingSnippetType1
                val textView = ratingSnippet.titleView
                if (textView != null) {
                    val data: ZRatingSnippetType1Data? = ratingSnippet.data
                    // Binding happens only when the title view exists. A null data object binds
                    // null as the title.
                    StaticTextBinder.bindTextData(textView, if (data == null) null else data.zTitle1Data)
                }
            }
            18 -> {
                val fragment2 = b as ViewPagerType2
                // The container shrinks to 96% on both axes over 75 ms, with a runnable set as the
                // end action. A null container skips the whole chain.
                fragment2.containerView
                    ?.animate()
                    ?.scaleX(0.96f)
                    ?.scaleY(0.96f)
                    ?.setDuration(75L)
                    ?.withEndAction(i1(fragment2,22))
                    ?.start()


            }
            19 -> {
                val autoScroller = b as ZAutoScrollerHelperImpl
                val rv= autoScroller.recyclerView
                // The position is incremented before it is checked. For example, 499 becomes 500,
                // and with a ScrollableAdapter that resets it to 0 and jumps there without
                // animation. With any other adapter, the list smooth-scrolls to the new position
                // and the counter keeps growing.
                autoScroller.currentPosition++
                // Jump back to the start after 500 auto-scroll steps.
                if (rv.adapter is ScrollableAdapter && autoScroller.currentPosition == 500) {
                    autoScroller.currentPosition = 0
                    rv.scrollToPosition(0)
                } else {
                    rv.smoothScrollToPosition(autoScroller.currentPosition)
                }
            }
            20 -> {
                val zMoneyBottomSheet = b as ZMoneyBottomSheet
                val currentView = zMoneyBottomSheet.getView()
                if (currentView != null) {
                    val measuredHeight = currentView.height
                    // The cap is the screen height times the sheet ratio. For example, 0.8 × 2000
                    // gives a cap of 1600.
                    val intermediateHeight = (zMoneyBottomSheet.sheetHeightRatio * AtomicViewUtils.getScreenHeight()).toInt()
                    // Shrink the list so the sheet stays within its maximum height.
                    if (measuredHeight >= intermediateHeight) {
                        // availableWidthForTitles holds the summed heights with margins of the
                        // cross button, bottom view, title and subtitle. Views that are null or
                        // not VISIBLE add 0.
                        val availableWidthForTitles = (zMoneyBottomSheet.crossButtonContainer?.takeIf { it.visibility == View.VISIBLE }?.let { AtomicViewUtils.getHeightWithMargins(it) } ?: 0) + (zMoneyBottomSheet.bottomViewContainer?.takeIf { it.visibility == View.VISIBLE }?.let { AtomicViewUtils.getHeightWithMargins(it) } ?: 0) + (zMoneyBottomSheet.title?.takeIf { it.visibility == View.VISIBLE }?.let { AtomicViewUtils.getHeightWithMargins(it) } ?: 0) + (zMoneyBottomSheet.subtitle?.takeIf { it.visibility == View.VISIBLE }?.let { AtomicViewUtils.getHeightWithMargins(it) } ?: 0)
                        // This is the recycler view's margin share, its height with margins minus
                        // its measured height. Subtracting it makes the recycler plus its margins
                        // fit in what remains. For example, 1600 − 400 − 32 gives a height of
                        // 1168.
                        val recyclerViewExtraHeight = (zMoneyBottomSheet.recyclerView?.let { AtomicViewUtils.getHeightWithMargins(it) } ?: 0) - (zMoneyBottomSheet.recyclerView?.getMeasuredHeight() ?: 0)
                        ViewUtils.setViewHeight(zMoneyBottomSheet.recyclerView, intermediateHeight - availableWidthForTitles - recyclerViewExtraHeight)
                    }
                    // The sheet is expanded whether or not the list was resized. skipCollapsed
                    // makes hiding the sheet pass straight over the collapsed state.
                    // BottomSheetBehavior.from throws if the parent view has no
                    // BottomSheetBehavior.
                    val behavior = BottomSheetBehavior.from(currentView.parent as View)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                }
            }
            else -> {
                // Every selector outside 0 to 20 lands here, so b must then be an f2.c_2. The call
                // goes through that object's enclosing f2 instance.
                val outer = (b as f2.c_2).`this$0`
                (outer.b as io.grpc.internal.j_2).a(outer.a_2())
            }
        }
    }
}
