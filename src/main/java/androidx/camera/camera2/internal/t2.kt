/*
 * Runs one of twenty-five deferred actions on a single target object, chosen by actionId when run
 * is called. Each branch casts target to the type it needs, so the id and the target must be
 * paired at construction; a mismatch throws ClassCastException only once run executes. Any id
 * outside 0 to 23 falls to the else branch, which treats target as a BaseVideoVM. The runnable
 * keeps no state of its own. Branches change fields, views and live data on the target, start
 * animations, or make one call on it.
 */
package androidx.camera.camera2.internal

import android.net.Uri
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.R
import com.google.android.exoplayer2.source.c0
import com.google.android.exoplayer2.ui.h_2
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.SuperHitCarouselVH
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.smartmenu.SmartMenu3dViewHelper
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.snippets.BaseMessageInputSnippet
import com.zomato.chatsdk.chatuikit.snippets.ChatSnippetView
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.mediakit.reviews.writereview.view.TagInputLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2ImageTextType57ViewHolder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoVM
import com.zomato.ui.lib.organisms.snippets.video.ztorohelper.ZExoPlayerViewHelper
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.functions.Function0
import payments.zomato.paymentkit.common.NoCvvFlowUtils

/**
 * Posted action on [target]; [actionId] selects which one runs.
 */
class t2(@JvmField val target: Any?, @JvmField val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                for (deferrableSurface in (target as ProcessingCaptureSession).e) {
                    deferrableSurface.b()
                }
            }
            1 -> {
                // The reference is read at run time, so whatever completer it holds then is the
                // one set with a null result; an empty reference makes the cast throw.
                val atomicReference = target as AtomicReference<*>
                (atomicReference.get() as CallbackToFutureAdapter.Completer<Any?>).set(null)
            }
            2 -> {
                val source = target as c0
                source.y()
            }
            3 -> (target as h_2).b()
            4 -> {
                val notificationTracking = target as NotificationTracking
                // Catching Throwable means any failure in building or sending the event is logged
                // through Jumbo.logException and never escapes run.
                try {
                    Jumbo.sendEvent("app_notification_events", null, JumboHelper.getNotificationTrackingData(notificationTracking))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            5 -> {
                val tipsCartBottomSheet = target as TipsCartBottomSheet
                val fm = tipsCartBottomSheet.childFragmentManager
                // The sheet's child fragment manager is used, so the no-CVV flow is attached
                // inside the sheet under no_cvv_flow_container.
                NoCvvFlowUtils.attachNoCvvFlow(tipsCartBottomSheet, fm, R.id.no_cvv_flow_container)
            }
            6 -> {
                val ztag = target as ZTag
                // The tag is GONE, so it takes no layout space.
                ztag.visibility = View.GONE
            }
            7 -> {
                val viewHolder = target as SuperHitCarouselVH
                val viewPager = viewHolder.viewPager
                if (viewPager != null) {
                    // With 4 pages, current item 3 is the last index, so nextIdx is 0, while 1
                    // gives 2. Without an adapter the item count is 0 and the last index is -1, so
                    // the pager always steps forward.
                    val i = viewPager.currentItem
                    val adapter = viewPager.adapter
                    // Wraps around to the first page after the last one.
                    val nextIdx = if (i == (adapter?.itemCount ?: 0) - 1) 0 else viewPager.currentItem + 1
                    // Going back to 0 resets the indicator and sets isResettingToStart before
                    // jumping without smooth scrolling, so the pager does not scroll back through
                    // every page; forward steps use the default smooth scroll.
                    if (nextIdx == 0) {
                        val indicator = viewHolder.pagerIndicator
                        if (indicator != null) indicator.reset()
                        viewHolder.isResettingToStart = true
                        viewPager.setCurrentItem(nextIdx, false)
                    } else {
                        viewPager.setCurrentItem(nextIdx)
                    }
                }
            }
            8 -> {
                val menuFragmentViewModelImpl = target as MenuFragmentViewModelImpl
                // Curation is refreshed only when a curator model exists, and filtersUpdated is
                // set to true either way, after that refresh.
                if (menuFragmentViewModelImpl.initModel.curatorModel != null) {
                    menuFragmentViewModelImpl.handleCurationUpdate("curation_source_filter_update")
                }
                menuFragmentViewModelImpl.filtersUpdated.setValue(true)
            }
            9 -> {
                val menuStoriesFragment = target as MenuStoriesFragment
                val cartRepo = menuStoriesFragment.cartRepo
                val selectedItems = cartRepo?.selectedItems
                // True only when the cart repo and its selected items both exist and the list is
                // empty; a missing repo or list takes the shift-up branch.
                val emptySelection = (cartRepo != null && selectedItems != null && selectedItems.isEmpty()) as Boolean
                if (emptySelection) {
                    // translationYBy is relative, so isShiftedUp guards each direction to move the
                    // container once per state change instead of stacking offsets.
                    if (menuStoriesFragment.isShiftedUp) {
                        menuStoriesFragment.containerView?.animate()?.translationYBy(menuStoriesFragment.bottomOffset.toFloat())
                        menuStoriesFragment.isShiftedUp = false
                    }
                } else {
                    val cartButton = menuStoriesFragment.communicator?.getMenuButton()
                    val button = (if (cartButton is MenuButton) cartButton else null)
                    // bottomOffset is stored before shifting so the later shift down reverses the
                    // same amount, e.g. up by 120 and later down by 120. If the button is not a
                    // MenuButton the offset is 0 and the container is marked shifted without
                    // moving.
                    menuStoriesFragment.bottomOffset = button?.menuDataContainerHeight ?: 0
                    if (!menuStoriesFragment.isShiftedUp) {
                        menuStoriesFragment.containerView?.animate()?.translationYBy((menuStoriesFragment.bottomOffset * -1).toFloat())
                        menuStoriesFragment.isShiftedUp = true
                    }
                }
            }
            10 -> {
                val smartMenu3dViewHelper = target as SmartMenu3dViewHelper
                smartMenu3dViewHelper.sceneController.refresh()
            }
            11 -> {
                val fullScreenVideoPlayer1Activity = target as FullScreenVideoPlayer1Activity
                val playerMenuBottomSheet = fullScreenVideoPlayer1Activity.bottomSheetFragment
                // The sheet is shown only if one already exists, under a fixed tag in the
                // activity's fragment manager.
                if (playerMenuBottomSheet != null) {
                    playerMenuBottomSheet.show(fullScreenVideoPlayer1Activity.getSupportFragmentManager(), "bottomSheetFragmentTag")
                }
            }
            12 -> {
                val detailedScratchCardActivity = target as DetailedScratchCardActivity
                val translateAnimation = detailedScratchCardActivity.slideAnimation
                // The container is made visible only when an animation exists to bring it in.
                if (translateAnimation != null) {
                    detailedScratchCardActivity.binding.animatedView?.startAnimation(translateAnimation)
                    detailedScratchCardActivity.binding.animatedView?.visibility = View.VISIBLE
                }
            }
            13 -> {
                val zStoryFragmentType2 = target as ZStoryFragmentType2
                zStoryFragmentType2.storyAnimator?.start()
            }
            14 -> {
                val imagePreviewFragment = target as ImagePreviewFragment
                val viewPager = imagePreviewFragment.viewPager
                // Moves straight to the selected position without smooth scrolling, so
                // intermediate pages are not scrolled past.
                viewPager.setCurrentItem(imagePreviewFragment.selectedPosition, false)
            }
            15 -> {
                val messageInputSnippet = target as BaseMessageInputSnippet
                messageInputSnippet.overlayView?.visibility = View.GONE
            }
            16 -> ChatSnippetView.runPendingUpdate(target as ChatSnippetView)
            17 -> {
                // The target must be a no-argument function, and its return value is discarded.
                val function = target as Function0<Any>
                function.invoke()
            }
            18 -> {
                val crystalTopFragmentV2 = target as CrystalTopFragmentV2
                // Work happens only while the fragment is added and its activity is neither
                // finishing nor destroyed, so a run arriving after the screen closed does nothing.
                val fragment = if (crystalTopFragmentV2.isAdded) crystalTopFragmentV2 else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // initMap runs before the map fragment is refreshed, and isMapInitialised
                        // and the view model callback follow even when mapView or its mapFragment
                        // is null.
                        fragment.initMap()
                        val crystalViewRendererImpl = fragment.mapView
                        if (crystalViewRendererImpl != null) {
                            val json4Homogeneous = crystalViewRendererImpl.mapFragment
                            if (json4Homogeneous != null) {
                                json4Homogeneous.refreshMap()
                            }
                        }
                        fragment.isMapInitialised = true
                        val crystalViewModel = fragment.viewModel
                        if (crystalViewModel != null) {
                            crystalViewModel.onMapInitialised()
                        }
                    }
                }
            }
            19 -> {
                val diningMapsFragment = target as DiningMapsFragment
                val diningMapsLandingPageView = diningMapsFragment.landingPageView
                // offset is the landing view's height plus macro spacing, e.g. 300 and 8 give 308;
                // without that view the stored landingPageOffset is used.
                val offset = if (diningMapsLandingPageView != null) {
                    ResourceUtils.getDimension(R.dimen.sushi_spacing_macro) + diningMapsLandingPageView.getHeight()
                } else {
                    diningMapsFragment.landingPageOffset
                }
                // The location and filter buttons slide sideways by offset and the header moves up
                // by the same amount, while the landing view returns to translationY 0. All four
                // take 500 ms, and any missing view is skipped.
                val aniemael = diningMapsFragment.locationButton?.animate()?.translationX(offset)?.setDuration(500L)
                if (aniemael != null) {
                    aniemael.start()
                }
                val animate2 = diningMapsFragment.filterButton?.animate()?.translationX(offset)?.setDuration(500L)
                if (animate2 != null) {
                    animate2.start()
                }
                val animate3 = diningMapsFragment.headerView?.animate()?.translationY(-offset)?.setDuration(500L)
                if (animate3 != null) {
                    animate3.start()
                }
                val animate4 = diningMapsFragment.landingPageView?.animate()?.translationY(0.0f)?.setDuration(500L)
                if (animate4 != null) {
                    animate4.start()
                }
            }
            20 -> {
                val confirmLocationRepo = target as ConfirmLocationRepo
                confirmLocationRepo.loadStateLiveData.setValue(LoadState.LOADED)
            }
            // Triggers the layout's click handling as a tap would.
            21 -> (target as TagInputLayout).performClick()
            22 -> {
                // Only this branch accepts a null target: the cast is to a nullable type, and J0
                // is then skipped.
                val container = target as Container?
                container?.J0()
            }
            // The snippet view is put in the pressed state, and this branch never clears it.
            23 -> (target as V2ImageTextType57ViewHolder).snippetView.setPressed(true)
            else -> {
                // Every id above 23 or below 0 lands here, so the target must be a BaseVideoVM.
                val baseVideoVM = target as BaseVideoVM
                val builder = ZExoPlayerViewHelper.Builder()
                builder.playerView = baseVideoVM.playerView
                val baseData = baseVideoVM.videoData
                // Without video data there is no address to play, so no player is set up.
                val url = baseData?.url ?: return
                builder.uri = Uri.parse(url)
                val baseData2 = baseVideoVM.videoData
                // videoData is read a second time, and a null value here leaves the config null
                // while the url already taken is kept.
                builder.videoConfig = if (baseData2 != null) baseData2.snippetVideoConfig else null
                val helper = builder.build()
                // build may return null, and the view model's helper is then left as it was.
                if (helper != null) {
                    baseVideoVM.setPlayerHelper(helper)
                }
            }
        }
    }
}
