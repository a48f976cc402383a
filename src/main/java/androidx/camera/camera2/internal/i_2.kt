/*
 * Holds a numeric kind plus a target and an argument, and on run casts both to the types that kind
 * expects and does one fixed piece of work with them. The cast happens only inside run, so a
 * mismatched pair fails with ClassCastException when the Runnable executes, not when it is built.
 * The branches detach a capture callback, forward a camera disconnect, rethrow a Violation, log a
 * smart-menu item, open a DRM session for a format, push a config update into a channel, sync a
 * subcategory rail, size a filter sheet, and start view or item animations. Each instance keeps
 * its own pair, and any kind outside 0 to 13 takes the PremiumCheckoutFragment branch.
 */
package androidx.camera.camera2.internal

import android.content.Context
import android.hardware.camera2.CameraDevice
import android.view.View
import androidx.camera.camera2.internal.compat.a0
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.fragment.app.strictmode.Violation
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.appsflyer.internal.AFa1eSDK
import com.appsflyer.internal.AFf1qSDK
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.core.h_2
import com.google.firebase.firestore.core.p
import com.google.firebase.remoteconfig.ConfigUpdate
import com.library.zomato.ordering.menucart.helpers.SubcategoryRailHelper
import com.library.zomato.ordering.menucart.rv.data.MenuSubcategoryRailItemData
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationHeaderData
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuMetrics
import com.pinelabs.pineperks.utils.ScreenUtility
import com.zomato.crystal.view.CrystalViewUtils
import com.zomato.crystal.view.OfferSnippetAnimationCallback
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.ZRadioButtonSnippetType7
import com.zomato.ui.lib.utils.ViewAnimator2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

// Runs one of several deferred actions, chosen by kind, on target with argument.
class i_2(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val task = target as v
                val lazyCallback = argument as CameraCaptureCallback
                val captureSession = task.w
                // The callback is removed from both a and b, so neither collection still holds it
                // afterwards.
                captureSession.a.remove(lazyCallback)
                captureSession.b.remove(lazyCallback)
            }
            1 -> {
                val forwarder = target as a0.b_2
                val cameraDevice = argument as CameraDevice
                forwarder.a.onDisconnected(cameraDevice)
            }
            2 -> {
                val violation = argument as Violation
                // Throwing here makes the Violation an exception on whatever thread runs this
                // Runnable, not at the place where it was found.
                throw violation
            }
            3 -> {
                val menuCustomisationHeaderData = target as MenuCustomisationHeaderData?
                val firstActivity: MenuCartActivity = argument as ResMenuCartActivity
                // Nothing is tracked if the header data is null, its item id is null, or the
                // activity has no smart menu fragment; a null zMenuItem still reaches
                // trackItemEvent, with null id, name and category.
                if (menuCustomisationHeaderData != null) {
                    val itemId = menuCustomisationHeaderData.getItemId()
                    if (itemId != null) {
                        val arFragment = firstActivity.findSmartMenuFragment()
                        if (arFragment != null) {
                            val cartRepository = arFragment.cartRepository
                            val zMenuItem = if (cartRepository != null) cartRepository.getMenuItem(itemId) else null
                            val smartMenuMetrics = SmartMenuMetrics
                            val repository = arFragment.cartRepository
                            // resId is null whenever the fragment has no cart repository.
                            val resId = repository?.resId
                            val id = zMenuItem?.id
                            val name = zMenuItem?.menuName
                            val mj = arFragment.getCategoryName(zMenuItem?.categoryId)
                            smartMenuMetrics.trackItemEvent(resId, id, name, mj)
                        }
                    }
                }
            }
            4 -> {
                val afRPCCallback = target as AFa1eSDK
                val jSONObject = argument as AFf1qSDK
                AFa1eSDK.b(afRPCCallback, jSONObject)
            }
            5 -> {
                val drmSessionHolder = target as DefaultDrmSessionManager.d_2
                val format = argument as Format
                val manager = drmSessionHolder.`this$0`
                // A session is opened only while manager.p is nonzero and the holder's c flag is
                // unset; t must be set in that case, or the !! throws NullPointerException.
                if (manager.p != 0 && !drmSessionHolder.c) {
                    val looper = manager.t!!
                    // The new session is kept in the holder's b, and the holder is then added to
                    // the manager's n.
                    drmSessionHolder.b = manager.e(looper, drmSessionHolder.a, format, false)
                    manager.n.add(drmSessionHolder)
                }
            }
            6 -> {
                val firestoreComponent = target as h_2
                val firestoreValue = argument as p
                h_2.a(firestoreComponent, firestoreValue)
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val callbackFlowScope = target as ProducerScope<ConfigUpdate>
                val configUpdate = argument as ConfigUpdate
                // trySendBlocking blocks this thread until the channel takes the update or is
                // closed; the returned result is ignored, so an update sent to a closed flow is
                // dropped.
                callbackFlowScope.trySendBlocking(configUpdate)
            }
            8 -> {
                val railHelper = target as SubcategoryRailHelper
                val localSelectedCategoryId = argument as String?
                railHelper.adapter.items.forEachIndexed { index, universalRvData ->
                    val universalRvData2 = universalRvData as UniversalRvData
                    val menuSubcategoryRailItemData = universalRvData2 as? MenuSubcategoryRailItemData
                    if (menuSubcategoryRailItemData != null) {
                        val zMenuCategory = menuSubcategoryRailItemData.getZMenuCategory()
                        val id2 = zMenuCategory.id
                        val selected = menuSubcategoryRailItemData.isSelected()
                        // Items whose selection already matches are skipped, so only changed rows
                        // are notified and the rail scrolls only on a new selection.
                        if (id2 == localSelectedCategoryId && !selected) {
                            menuSubcategoryRailItemData.setSelected(true)
                            railHelper.adapter.notifyItemChanged(index, MenuSubcategoryRailItemData.Payload(true))
                            railHelper.scrollToPosition(index, true)
                        } else if (id2 != localSelectedCategoryId && selected) {
                            menuSubcategoryRailItemData.setSelected(false)
                            railHelper.adapter.notifyItemChanged(index, MenuSubcategoryRailItemData.Payload(false))
                        }
                    }
                }
            }
            9 -> {
                val fragment = target as FilterV14Fragment
                val firstView = argument as View?
                val atDialogHeights = fragment.getDialogHeight()
                if (firstView != null) {
                    // BottomSheetBehavior.from throws IllegalArgumentException unless the parent
                    // is a CoordinatorLayout child with a bottom sheet behavior; the parent cast
                    // throws if the parent is not a View.
                    val bottomSheetBehavior = BottomSheetBehavior.from(firstView.parent as View)
                    // Passing false applies the new peek height without animating, so the sheet
                    // matches the dialog height at once.
                    bottomSheetBehavior.setPeekHeight(atDialogHeights, false)
                }
                ViewUtils.setViewHeight(firstView, atDialogHeights)
                val mContentView = fragment.recyclerView
                if (mContentView != null) {
                    // Both content containers lose their bottom margin; each is set only when the
                    // fragment currently has it.
                    CrystalViewUtils.setBottomMargin(mContentView, 0)
                }
                val it = fragment.linearLayout
                if (it != null) {
                    CrystalViewUtils.setBottomMargin(it, 0)
                }
            }
            10 -> {
                val screenUtility = target as ScreenUtility
                val weakActivityContext = argument as Context
                ScreenUtility.onContextPosted(screenUtility, weakActivityContext)
            }
            11 -> {
                val crystalOfferSnippetView = target as CrystalOfferSnippetView
                val runnable = argument as Runnable?
                val viewAnimator2 = ViewAnimator2(null)
                val callback = OfferSnippetAnimationCallback(crystalOfferSnippetView, runnable)
                ViewAnimator2.animate(viewAnimator2, crystalOfferSnippetView, callback)
            }
            12 -> {
                val zBaseItemAnimator = target as SqueezeItemAnimator
                @Suppress("UNCHECKED_CAST")
                val arrayList = argument as ArrayList<SqueezeItemAnimator.ChangeInfo>
                // remove returns true only if this exact list is still pending, so a batch that
                // was already taken out of changesList is not animated twice; the list is cleared
                // once every change has started.
                if (zBaseItemAnimator.changesList.remove(arrayList)) {
                    for (changeInfo in arrayList) {
                        zBaseItemAnimator.animateChangeImpl(changeInfo)
                    }
                    arrayList.clear()
                }
            }
            13 -> {
                val zRadioButtonSnippetType7 = target as ZRadioButtonSnippetType7
                val clickedItemPosition = argument as Ref.IntRef
                val recyclerView = zRadioButtonSnippetType7.recyclerView
                // A null RecyclerView counts as not computing layout, so the adapter is still
                // notified when the snippet has no view.
                val isComputingLayout = recyclerView != null &&
                    recyclerView.isComputingLayout
                // While the RecyclerView computes a layout both the scroll and the notify are
                // skipped, since RecyclerView throws IllegalStateException for adapter changes
                // made during layout.
                if (!isComputingLayout) {
                    val recyclerView2 = zRadioButtonSnippetType7.recyclerView
                    val layoutManager = if (recyclerView2 != null) recyclerView2.getLayoutManager() else null
                    val castToSpan = layoutManager as? SpanLayoutConfigGridLayoutManager
                    if (castToSpan != null) {
                        // The scroll runs only when the layout manager is a
                        // SpanLayoutConfigGridLayoutManager and passes no state.
                        castToSpan.smoothScrollToPosition(recyclerView2, null, clickedItemPosition.element)
                    }
                    val adapter = zRadioButtonSnippetType7.adapter
                    if (adapter != null) {
                        // The IntRef is read when this runs, so it uses the latest clicked
                        // position, not the one stored when the Runnable was made.
                        adapter.notifyItemChanged(clickedItemPosition.element, SelectSnippetPayload(true))
                    }
                }
            }
            else -> {
                val premiumCheckoutFragment = target as PremiumCheckoutFragment
                val function0 = argument as Function0<*>?
                if (premiumCheckoutFragment.state == "crystal_polling_state") {
                    premiumCheckoutFragment.pollingTriggered = true
                    premiumCheckoutFragment.handlePollingState()
                }
                if (function0 != null) {
                    function0.invoke()
                }
            }
        }
    }
}
