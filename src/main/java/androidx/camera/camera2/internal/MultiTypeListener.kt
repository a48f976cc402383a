/*
 * Handles callbacks from camera futures, Play Services task continuations, map camera idle, clicks
 * and activity results, and each one acts on the object held in target. Where a callback serves
 * several owner types, kind selects the branch and target is cast to that branch's type. A
 * mismatched target and kind therefore fails with ClassCastException when the callback first
 * fires. The task continuation copies a task's outcome into a completion source. Camera idle
 * places the dining map once and then triggers data fetches. Activity results handle storage or
 * notification permission outcomes. Clicks close a dialog, report a review or set a subtitle.
 */
package androidx.camera.camera2.internal

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.LiveDataObservable
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.application.zomato.R
import com.application.zomato.appblocker.AppBlockerWebViewDialogFragment
import com.application.zomato.ordertracking.OrderTrackingActionImpl
import com.application.zomato.ordertracking.OrderTrackingClientHandler
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.zomato.android.zcommons.permissions.PermissionDialogHelper
import com.zomato.android.zcommons.permissions.PermissionRequest
import com.zomato.android.zcommons.permissions.PermissionUtils
import com.zomato.android.zcommons.permissions.StoragePermissionStatus
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.StringResources
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.util.CrystalSnippetInteractionProvider
import com.zomato.crystal.util.CrystalSnippetInteractionProviderV2Impl
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.viewmodel.ShowActionData
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.maps.viewmodel.DiningMapsViewModel
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.interfaces.ResPageInteractionListener
import com.zomato.restaurantkit.newRestaurant.v14respage.vm.ReviewItemViewModel
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ActionClickListener
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardOrderSummaryFragment

/**
 * One listener class serving several callbacks; [kind] picks the behaviour where
 * a callback is shared by more than one owner type held in [target].
 */
class MultiTypeListener(@JvmField val target: Any?, @JvmField val kind: Int) : CallbackToFutureAdapter.Resolver<Any?>, com.google.android.exoplayer2.u0.e_2, com.google.android.exoplayer2.util.q.a_2<Any?>, Continuation<Any?, Any?>, GoogleMap.OnCameraIdleListener, ActionClickListener, ActivityResultCallback<Any?> {
    /**
     * The returned value only labels the future in its debug text; it does not affect completion,
     * which the posted runnable handles with the completer.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return when (kind) {
            0 -> {
                val cameraTask = this.target as v
                val runnable = androidx.appcompat.app.h0(2,cameraTask,completer)
                // Kind 0 runs the work on target's executor c and labels it with a fixed name.
                cameraTask.c.execute(runnable)
                "updateSessionConfigAsync"
            }
            else -> {
                val liveDataObservable = this.target as LiveDataObservable
                androidx.camera.core.impl.utils.executor.a_2.c().execute(androidx.camera.core.impl.n0(0,liveDataObservable,completer))
                // Any other kind posts to the executor from a_2.c() and labels the future with the
                // observable's text plus uptime in milliseconds, for example "obs [fetch@12345]".
                liveDataObservable.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
            }
        }
    }

    /**
     * Passes the target, as the changed device info, to each listener it is called with; both
     * casts fail if either object has another type.
     */
    override fun invoke(listener: Any?) {
        val deviceInfo = this.target as com.google.android.exoplayer2.l_2
        (listener as Player.b_2).onDeviceInfoChanged(deviceInfo)
    }

    /**
     * Copies a finished task's outcome into target. A canceled task is neither successful nor has
     * an exception, so it leaves the source unset. The returned null is only the continuation's
     * own result.
     */
    override fun then(task: Task<Any?>): Any? {
        val completionSource = this.target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            completionSource.setResult(task.result)
        } else if (task.exception != null) {
            completionSource.setException(task.exception!!)
        }
        return null
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val activity = this.target as CrystalActivityV2
                val map = result as Map<String, Boolean>
                val companion = CrystalActivityV2.Companion
                // Only a DENIED status prompts again; any other status goes straight on to the
                // invoice download below.
                if (PermissionUtils.getStoragePermissionStatus(map) == StoragePermissionStatus.DENIED) {
                    // The permission names are the result map's keys, so the dialog asks again for
                    // exactly the permissions just requested.
                    val permissions = map.keys.toTypedArray()
                    val handler: OrderTrackingClientHandler = OrderTrackingSDK.getClientHandler()
                    val resources: StringResources = StringResources.PERMISSION_MESSAGE_DOWNLOAD
                    when (resources) {
                        StringResources.PERMISSION_MESSAGE_DOWNLOAD -> {
                            val number: Number? = R.string.permission_storage_message_download
                            val text = number?.let {
                                ResourceUtils.getString(it.toInt())
                            }
                            // If the resource lookup gives null, an empty message is shown instead
                            // of skipping the dialog.
                            val message = text ?: ""
                            val permissionRequest: PermissionRequest = PermissionRequest(permissions, activity, message)
                            PermissionDialogHelper.showPermissionDialog(permissionRequest, activity, activity.permissionLauncher)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // The fragment is found by the tag "CrystalFragment". If it is absent, is not
                    // a CrystalFragmentV2, or has no interaction provider, the result is dropped
                    // without any effect.
                    val fragment = activity.supportFragmentManager.findFragmentByTag("CrystalFragment")
                    val crystalFragment = fragment as? CrystalFragmentV2
                    if (crystalFragment != null) {
                        val interactionProvider : CrystalSnippetInteractionProviderV2Impl? = crystalFragment.interactionProvider
                        interactionProvider?.let {
                            val viewModel : ShowActionData? = crystalFragment.viewModel
                            // The action item and callback both come from the view model's
                            // download invoice helper; each may be null when the view model or
                            // helper is missing, and both are still passed on.
                            val actionItem: ActionItemData? = viewModel?.getDownloadInvoiceHelper()?.actionItemData
                            val currentViewModel = crystalFragment.viewModel
                            val actionCallback : ActionCallback? = currentViewModel?.getDownloadInvoiceHelper()?.actionCallback
                            it.handleActionItem(actionItem, actionCallback = actionCallback)
                            Unit
                        }
                    }
                }
            }
            else -> {
                val fragment = this.target as CrystalFragmentV2
                // For this kind the result is a single grant flag; the tracker, if present, sees
                // every outcome, but only a grant refreshes the fragment.
                val granted = result as Boolean
                val companion = CrystalFragmentV2.Companion
                val handler: OrderTrackingClientHandler = OrderTrackingSDK.getClientHandler()
                val tracker = OrderTrackingActionImpl.notificationKitTracker
                tracker?.onPermissionResult(granted)

                if (granted) {
                    fragment.refreshCrystal(null, false)
                }
                Unit
            }
        }
    }

    override fun onCameraIdle() {
        val diningMapsFragment : DiningMapsFragment = this.target as DiningMapsFragment
         // Coordinates are read as strings from the init model's map; a missing model or map gives
         // nulls, which select the fallback branches below.
         val camera_latitude = diningMapsFragment.initModel?.map?.get("lat");
         val camera_longitude = diningMapsFragment.initModel?.map?.get("lon")
        val camera_zoom = diningMapsFragment.initModel?.map?.get("zoom");
        // Initial placement runs on one idle only, because the flag is cleared after whichever
        // branch ran. With lat "12.9", lon "77.6" and zoom "14", the camera moves to (12.9, 77.6)
        // at zoom 14. With zoom alone, including when lat or lon is missing, it animates the zoom
        // over 500 ms. Without zoom, it fetches the initial map data directly.
        if (diningMapsFragment.shouldSetInitialCamera) {
            if (!camera_latitude.isNullOrEmpty() && camera_longitude.isNullOrEmpty().not() && camera_zoom.isNullOrEmpty().not()) {
                val latLng = LatLng(camera_latitude!!.toDouble(),camera_longitude!!.toDouble())
                val zoom = camera_zoom!!.toFloat()
                diningMapsFragment.moveCamera(latLng, zoom, fetchOnIdle = true)
            }
            else if (camera_zoom.isNullOrEmpty().not()) {
                diningMapsFragment.googleMap?.let {
                    val cameraUpdate = CameraUpdateFactory.zoomTo(camera_zoom!!.toFloat())
                     val duration = 500
                     val callback : GoogleMap.CancelableCallback? = DiningMapsFragment.ZoomAnimationCallback(diningMapsFragment)
                     it.animateCamera(cameraUpdate, duration, callback)
                }
            }
            else {
                diningMapsFragment.viewModel?.let {
                    it.fetchMapData(isInitialLoad = true)
                }
            }
            diningMapsFragment.shouldSetInitialCamera = false
        }
        // This is checked separately from initial placement: a value of 1 triggers one fetch and
        // is replaced with 3, so later idles skip this fetch while the value stays 3.
        if (diningMapsFragment.cameraIdleAction == 1) {
            diningMapsFragment.viewModel?.let {
                it.fetchMapData()
            }
            diningMapsFragment.cameraIdleAction = 3
        }
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The clicked view is unused in every branch; kind 0 only closes the dialog.
                val fragment : AppBlockerWebViewDialogFragment = this.target as AppBlockerWebViewDialogFragment
                val companion1 = AppBlockerWebViewDialogFragment.Companion
                fragment.closeDialog()
            }
            1 -> {
                val reviewViewModel = this.target as ReviewItemViewModel
                // A click does nothing when there is no review data or when the listener reference
                // returns null.
                if (reviewViewModel.reviewRvData?.review != null) {
                    val listener : ResPageInteractionListener? = reviewViewModel.listenerReference.get() as ResPageInteractionListener?
                    if (listener != null) {
                        val data = reviewViewModel.reviewRvData?.review
                        listener.onReviewClicked(data)
                    }
                }
            }
            else -> {
                val fragment : GiftCardOrderSummaryFragment = this.target as GiftCardOrderSummaryFragment
                val companion2 = GiftCardOrderSummaryFragment.Companion
                fragment.viewModel?.let {
                    // The order id comes from the fragment arguments under "KEY_ORDER_ID", and
                    // missing arguments or a missing key pass null to setSubtitle; nothing happens
                    // while the view model is null.
                    val arg : Bundle? = fragment.arguments
                    var orderId : String? = arg?.getString("KEY_ORDER_ID")
                    it.setSubtitle(orderId)
                }
            }
        }
    }
}
