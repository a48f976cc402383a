/*
 * Runs one of many unrelated deferred actions, picking it by the integer a and casting b and c to
 * the types that action needs. Whoever builds the runnable must pair a with matching objects in b
 * and c, since a wrong pairing only fails with a ClassCastException when run is called, not at
 * construction. The actions cover analytics event queueing with threshold or timed flushing, a
 * billing history query, video playlist and spherical surface updates, local query reference
 * bookkeeping, passing a RolloutsState on, showing dialogs and offer views, and rounded view
 * backgrounds. Branches share no state with each other; each works only on the objects it was
 * given.
 */
package androidx.camera.camera2.internal

import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import android.view.View
import androidx.camera.core.impl.SessionConfig
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.facebook.appevents.AccessTokenAppIdPair
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventCollection
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.FlushReason
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper
import com.google.firebase.firestore.util.Assert
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.leaderboard.repo.LBBottomHeaderData
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.v3.views.OfferPillRunnable
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetDataType56
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type56.V2ImageTextSnippetType56View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.util.concurrent.TimeUnit

/**
 * a selects the branch; b usually holds the object being acted on and c the argument passed to it,
 * though case 1 passes them to the launcher in the reverse order.
 */
class d0(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    /**
     * a is read once per call, and each branch casts b and c fresh, so one instance always repeats
     * the same action.
     */
    override fun run() {
        when (a) {
            0 -> {
                (b as SessionConfig.b_2).b()
            }
            1 -> {
                // The static launcher takes the view first and the fragment second, the reverse of
                // how they are stored in b and c.
                TabsFragment.launchAddViewInSubtabFrame(c as View, b as TabsFragment)
            }
            2 -> {
                val accessTokenAppIdPair = b as AccessTokenAppIdPair
                val appEvent = c as AppEvent
                val tag = com.facebook.appevents.g_2.a
                // When this guard call on the g_2 class returns true, the branch returns before
                // touching the collection or any timer.
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.g_2::class.java)) return

                // Any Throwable from queueing or flushing is handed to a_2.a together with the
                // class, so it does not escape run.
                try {
                    val collection: AppEventCollection = com.facebook.appevents.g_2.c
                    // Adding the event happens under the collection's lock, so it is serialized
                    // with any other code that locks the same object; if d returns null for this
                    // pair, the event is not added.
                    synchronized(collection) {
                        val sessionEvents: com.facebook.appevents.r? = collection.d(accessTokenAppIdPair)
                        sessionEvents?.a(appEvent)
                    }
                    // An immediate flush needs both conditions: flush behavior other than
                    // EXPLICIT_ONLY and a count above g_2.b. For example, if g_2.b were 100, the
                    // 101st queued event flushes at once and the 100th does not.
                    if (com.facebook.appevents.j_2.a_2.b() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY &&
                        com.facebook.appevents.g_2.c.c() > com.facebook.appevents.g_2.b
                    ) {
                        com.facebook.appevents.g_2.d(FlushReason.EVENT_THRESHOLD)
                    } else if (com.facebook.appevents.g_2.e == null) {
                        com.facebook.appevents.g_2.e = com.facebook.appevents.g_2.d.schedule(
                            com.facebook.appevents.g_2.f,
                            15L,
                            TimeUnit.SECONDS
                        )
                    }
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.g_2::class.java, th)
                }
            }
            3 -> {
                val wrapper = b as InAppPurchaseBillingClientWrapper
                val queryPurchaseHistoryRunnable = c as Runnable
                if (com.facebook.internal.instrument.crashshield.a_2.b(InAppPurchaseBillingClientWrapper::class.java)) return

                try {
                    // The ArrayList constructor copies r, so d receives its own list instead of
                    // the live field.
                    wrapper.d(ArrayList(wrapper.r), queryPurchaseHistoryRunnable)
                } catch (th: Throwable) {
                    com.facebook.internal.instrument.crashshield.a_2.a(InAppPurchaseBillingClientWrapper::class.java, th)
                }
            }
            4 -> {
                val playlistBundle = b as com.google.android.exoplayer2.source.hls.playlist.a_2.b_2
                val uri = c as Uri
                // The flag must be cleared before b(uri) runs so that the call sees it as false.
                playlistBundle.i = false
                playlistBundle.b(uri)
            }
            5 -> {
                val sphericalSurfaceView = b as com.google.android.exoplayer2.video.spherical.g_2
                val surfaceTexture = c as SurfaceTexture
                // The previous texture and surface are kept aside so that listeners get the new
                // surface before the old pair is released.
                val oldSurfaceTexture = sphericalSurfaceView.g
                val oldSurface = sphericalSurfaceView.h
                val surface = Surface(surfaceTexture)
                sphericalSurfaceView.g = surfaceTexture
                sphericalSurfaceView.h = surface
                for (listener in sphericalSurfaceView.a) {
                    listener.d(surface)
                }
                // On the first call either old value can be null, and the null checks skip
                // releasing it.
                oldSurfaceTexture?.release()
                if (oldSurface != null) {
                    oldSurface.release()
                }
            }
            6 -> {
                val handler = b as com.google.firebase.firestore.local.k_2
                val data = c as List<com.google.firebase.firestore.local.l_2>
                // Each entry gives a target id, keys in c whose references are added, keys in d
                // whose references are removed, and a flag b that controls the snapshot version
                // update below.
                for (viewChanges in data) {
                    val targetId = viewChanges.a
                    val referenceSet = handler.h
                    val set = viewChanges.c
                    val listIterator = set.iterator()
                    while (listIterator.hasNext()) {
                        val documentKey = listIterator.next()
                        val reference = com.google.firebase.firestore.local.c_2(documentKey, targetId)
                        // Both fields take the reassigned result of each call, so a and b must be
                        // updated together for every reference to keep them in step.
                        referenceSet.a = referenceSet.a.b(reference)
                        referenceSet.b = referenceSet.b.b(reference)
                    }
                    val set2 = viewChanges.d
                    val listIterator2 = set2.iterator()
                    while (listIterator2.hasNext()) {
                        val documentKey = listIterator2.next()
                        // o is called for every key in d before any of those keys' references are
                        // removed by the next loop.
                        handler.a.f().o(documentKey)
                    }
                    val listIterator3 = set2.iterator()
                    while (listIterator3.hasNext()) {
                        val documentKey = listIterator3.next()
                        val reference = com.google.firebase.firestore.local.c_2(documentKey, targetId)
                        referenceSet.a = referenceSet.a.e(reference)
                        referenceSet.b = referenceSet.b.e(reference)
                    }
                    // Only for entries whose flag b is false, a copy of the target data is built
                    // with targetData.e in both the fifth and sixth slots. For example, e = v7 and
                    // f = v3 give a copy where both are v7.
                    if (!viewChanges.b) {
                        val sparseArray = handler.j
                        val targetData = sparseArray.get(targetId)
                        // An unknown target id fails this assertion, with the id in the message,
                        // before the null value is dereferenced.
                        Assert.b(targetData != null, "Can't set limbo-free snapshot version for unknown target: %s", targetId)
                        val snapshotVersion = targetData.e
                        val updatedTargetData = com.google.firebase.firestore.local.e1(
                            targetData.a,
                            targetData.b,
                            targetData.c,
                            targetData.d,
                            snapshotVersion,
                            snapshotVersion,
                            targetData.g,
                            targetData.h
                        )
                        sparseArray.put(targetId, updatedTargetData)
                        // The updated data always replaces the map entry, but it goes to
                        // handler.i.e only when k_2.d approves the old and new pair.
                        if (com.google.firebase.firestore.local.k_2.d(targetData, updatedTargetData, null)) {
                            handler.i.e(updatedTargetData)
                        }
                    }
                }
            }
            8 -> {
                (b as com.google.firebase.remoteconfig.interop.rollouts.d_2).a(c as RolloutsState)
            }
            9 -> {
                // Case 9 rounds the user tag image's background with a radius of half its height.
                val leaderBoardFragment = b as LeaderBoardFragment
                val lBBottomHeaderData = c as LBBottomHeaderData?
                val leaderboardBinding = leaderBoardFragment.binding
                // A missing binding or user info layout gives a null image view, which is still
                // passed to applyRoundedBackground.
                val imageView = if (leaderboardBinding != null && leaderboardBinding.llUserInfo != null) leaderboardBinding.llUserInfo.ivUserTag else null
                val context = leaderBoardFragment.getContext()
                // The tag color comes from the bottom header data. themeColor500 is used when the
                // context is null, or when getColor returns null because any link in the data
                // chain is missing.
                val color = if (context != null) {
                    val container2 = lBBottomHeaderData?.container2
                    val topLeftTag = container2?.topLeftTag
                    val tagColor = topLeftTag?.tagColorData
                    val colorInt = AtomicUiUtils.getColor(context, tagColor)
                    colorInt ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                } else {
                    ResourceUtils.getColorFromAttr(R.attr.themeColor500)
                }
                val leaderboardBinding2 = leaderBoardFragment.binding
                // The division is integer division: a tag 37 px tall gives a radius of 18, and a
                // view not yet laid out (height 0) gives 0.
                val roundingRadius = (if (leaderboardBinding2 != null && leaderboardBinding2.llUserInfo != null) {
                    val view = leaderboardBinding2.llUserInfo.ivUserTag
                    view?.getHeight() ?: 0
                } else {
                    0
                }) / 2
                ViewUtils.applyRoundedBackground(roundingRadius, color, imageView)
            }
            10 -> {
                val recommendationModel = c as OpenAddOnRecommendationModel
                // The dialog is shown only when the fragment is added, has an activity, and that
                // activity is neither finishing nor destroyed; otherwise the branch returns
                // silently.
                val fragment: Fragment = (b as MenuSearchFragment).takeIf { it.isAdded() } ?: return
                val activity = fragment.getActivity() ?: return
                if (activity.isFinishing() || activity.isDestroyed()) return
                AddOnRecommendationFragment.newInstance(recommendationModel).show(fragment.getChildFragmentManager(), "AddOnRecommendationFragment")
            }
            11 -> {
                val recommendationModel = c as OpenAddOnRecommendationModel
                // This is the same guard and dialog as case 10, for a MenuTabFragment host.
                val fragment: Fragment = (b as MenuTabFragment).takeIf { it.isAdded() } ?: return
                val activity = fragment.getActivity() ?: return
                if (activity.isFinishing() || activity.isDestroyed()) return
                AddOnRecommendationFragment.newInstance(recommendationModel).show(fragment.getChildFragmentManager(), "AddOnRecommendationFragment")
            }
            12 -> {
                val crystalFragmentV3VMImpl = b as CrystalFragmentV3VMImpl
                val actionItemData = c as ActionItemData
                // The action item is forwarded with the remaining three arguments left null.
                crystalFragmentV3VMImpl.handleActionItemData(actionItemData, null, null, null)
            }
            13 -> {
                val parent = b as CrystalTopFragmentV3
                val offersData = c as CrystalOffersData
                // The same attached-and-alive guard as cases 10 and 11 protects all the view work
                // below.
                val fragment: Fragment = parent.takeIf { it.isAdded() } ?: return
                val hostingActivity = fragment.getActivity() ?: return
                if (hostingActivity.isFinishing() || hostingActivity.isDestroyed()) return

                // The direction button is made visible whenever the map view exists, before the
                // offer pill is set up.
                parent.crystalMapView?.setDirectionButtonVisibility(true)

                if (parent.crystalMapView != null) {
                    // The pill id comes from the first item of the first order status timeline
                    // snippet, when that item is a V2ImageTextSnippetType79Data. A missing link or
                    // a different type at any step passes a null id.
                    val timelineDataV2 = offersData.timelineDataV2
                    var data: SnippetResponseData? = null
                    val orderStatusTimelineData = timelineDataV2?.orderStatusTimelineData
                    if (orderStatusTimelineData != null) {
                        data = ListUtils.getItemSafely(0, orderStatusTimelineData)
                    }
                    val snippetData = data?.snippetData as? SnippetItemListResponse<UniversalRvData> ?: null
                    val itemList = snippetData?.itemList
                    var data2: UniversalRvData? = null
                    if (snippetData != null && itemList != null) {
                        data2 = ListUtils.getItemSafely(0, itemList)
                    }
                    val v2ImageTextSnippetType79Data = data2 as? V2ImageTextSnippetType79Data

                    // The runnable is built around the fragment and passed to the map view as the
                    // pill's deletion runnable, together with the offer pill button data.
                    val deletionRunnable = OfferPillRunnable(parent)
                    parent.crystalMapView?.setOfferPill(v2ImageTextSnippetType79Data?.id, deletionRunnable, offersData.offerPillButton)
                }

                // Alpha is set to 0 before the container is made visible, so the 150 ms fade
                // starts from transparent.
                parent.offersContainer?.setAlpha(0.0f)
                parent.offersContainer?.setVisibility(View.VISIBLE)
                AnimatorUtil.fadeInAnimator(parent.offersContainer!!, 150L).start()

                val offerViews = parent.offerViews
                // When offer views already exist, each is reset to full scale, shown and faded in
                // over 50 ms. The branch then returns without adding new views or calling
                // onOffersShown.
                if (offerViews != null && !offerViews.isEmpty()) {
                    val listIterator = offerViews.iterator()
                    while (listIterator.hasNext()) {
                        val view = listIterator.next()
                        view.setScaleX(1.0f)
                        view.setScaleY(1.0f)
                        view.setVisibility(View.VISIBLE)
                        AnimatorUtil.fadeInAnimator(view, 50L).start()
                    }
                    return
                }

                // Without marker data or a screen point for it, the branch stops after the
                // container is shown and adds no offer views.
                val markerData = offersData.markerData ?: return
                val point = parent.crystalMapView?.getPointForMarker(markerData) ?: return

                // The three offers sit at x offsets of 0.05, -0.25 and -0.45 of screen width, and
                // y offsets of -0.3, -0.4 and -0.14 of the height value. With width 1080 and
                // height 1000 that gives (54, -300), (-270, -400) and (-486, -140). A missing
                // height gives y 0, and a missing offer passes null data.
                CrystalTopFragmentV3.addOfferView(
                    parent,
                    (ListUtils.getItemSafely(0, offersData.offers) as? SnippetResponseData)?.snippetData as? CrystalOfferSnippetData,
                    offersData.config?.shimmerMaxCount,
                    point,
                    AtomicUiUtils.getScreenWidth(hostingActivity) * 0.05f,
                    parent.viewModel?.getHeightLiveData()?.getValue()?.let { (it * -0.3).toFloat() } ?: 0.0f
                )

                CrystalTopFragmentV3.addOfferView(
                    parent,
                    (ListUtils.getItemSafely(1, offersData.offers) as? SnippetResponseData)?.snippetData as? CrystalOfferSnippetData,
                    offersData.config?.shimmerMaxCount,
                    point,
                    AtomicUiUtils.getScreenWidth(hostingActivity) * -0.25f,
                    parent.viewModel?.getHeightLiveData()?.getValue()?.let { it * -0.4f } ?: 0.0f
                )

                CrystalTopFragmentV3.addOfferView(
                    parent,
                    (ListUtils.getItemSafely(2, offersData.offers) as? SnippetResponseData)?.snippetData as? CrystalOfferSnippetData,
                    offersData.config?.shimmerMaxCount,
                    point,
                    AtomicUiUtils.getScreenWidth(hostingActivity) * -0.45f,
                    parent.viewModel?.getHeightLiveData()?.getValue()?.let { it * -0.14f } ?: 0.0f
                )

                // Both callbacks run only after all three views are added, and only on this
                // first-time path.
                parent.viewModel?.onOffersShown()
                CrystalTopFragmentV3.onOfferViewsAdded(parent, point)
            }
            else -> {
                // Every a without its own case ends here, so b must be a
                // V2ImageTextSnippetType56View and c its data or null.
                val type56 = b as V2ImageTextSnippetType56View
                val v2ImageTextSnippetDataType56 = c as V2ImageTextSnippetDataType56?

                val bgColorResId = AtomicUiUtils.getColor(type56.getContext(), v2ImageTextSnippetDataType56?.bgColor)
                // White is the fill when the data is null or its bgColor does not resolve.
                val fillColor = bgColorResId ?: type56.getResources().getColor(R.color.sushi_white)

                // Integer division first, as the height is halved before conversion to float
                val cornerRadius = (type56.getHeight() / 2).toFloat()

                val borderColorResId = AtomicUiUtils.getColor(type56.getContext(), v2ImageTextSnippetDataType56?.borderColor)
                // Grey 400 is the border color when the data is null or its borderColor does not
                // resolve.
                val borderColor = borderColorResId ?: type56.getResources().getColor(R.color.sushi_grey_400)

                // The border width is dimen_point_five converted to whole pixels by
                // getDimensionPixelSize.
                val borderWidth = type56.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_point_five)

                // Fill, radius, border color and border width are applied in one call on the
                // snippet view itself.
                AtomicUiUtils.setRoundedBackground(type56, fillColor, cornerRadius, borderColor, borderWidth)
            }
        }
    }
}
