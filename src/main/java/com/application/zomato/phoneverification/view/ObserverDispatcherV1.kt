/*
 * Adapts a single (Any?) -> Unit lambda to the androidx.lifecycle Observer interface. An integer
 * kind, fixed at construction, decides which screen or view-model class's static member is read on
 * each delivery. Whatever the kind, onChanged ends by handing the received value to callback
 * exactly once, unchanged and possibly null. Both properties are vals, so a given instance always
 * takes the same branch. An instance can be registered wherever an Observer<Any?> is accepted,
 * such as LiveData.observe.
 */
package com.application.zomato.phoneverification.view

import androidx.lifecycle.Observer
import com.application.zomato.photocake.cropper.ui.CropImageFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.TipsCartBottomSheet
import com.daldelia.quickdelivery.ui.screens.cancelorder.CancelOrderBottomSheet
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingCategoriesFragment
import com.library.zomato.ordering.crystal.tips.TipsCartVMImpl
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2

/**
 * Observer that forwards every value to [callback]; [kind] selects which screen's
 * static member is read before the value is forwarded.
 */
class ObserverDispatcherV1(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?> {
    /**
     * Called by the observed source with each new value, on the main thread when that source is
     * LiveData. The branch runs synchronously, so callback finishes before onChanged returns, and
     * any exception it throws propagates to the caller.
     */
    override fun onChanged(item: Any?) {
        // Kinds 0 through 28 have explicit branches, and anything else, including negative
        // numbers, takes the else branch. For example, kind 7 reads the TipsCartBottomSheet member
        // and then forwards, while kind 40 forwards straight away.
        when (kind) {
            0 -> {
                OTPVerificationFragment.MobileNumberObserverActionType0
                callback.invoke(item)
            }
            1 -> {
                // Kind 1 here reads the CropImageFragment member, whereas kind 1 in
                // ObserverDispatcherV2 reads TrainOrderingFragment's. A kind number is only
                // meaningful together with the dispatcher class it is passed to.
                CropImageFragment.CropImageObserverActionsId0
                callback.invoke(item)
            }
            2 -> {
                DrawerFragment.DrawerObserverId0
                callback.invoke(item)
            }
            3 -> {
                ProfileFragment.ProfileObserverActionsType0
                callback.invoke(item)
            }
            4 -> {
                ZFEOnboardingFragment.ZFEObserverType0
                callback.invoke(item)
            }
            // Kinds 5, 11, 14, 16, 17, 20, 21 and 28 read no member and behave exactly like the
            // else branch.
            5 -> {
                callback.invoke(item)
            }
            6 -> {
                ZomatoPayV3CartFragment.ZomatoPayV3CartObserverActionType0
                callback.invoke(item)
            }
            7 -> {
                TipsCartBottomSheet.TipsCartObserverActionsId0
                callback.invoke(item)
            }
            8 -> {
                CancelOrderBottomSheet.CancelObserverType0
                callback.invoke(item)
            }
            9 -> {
                CalvizoPrintLandingPageFragment.CalvizoPrintLandingPageObserverId0
                callback.invoke(item)
            }
            10 -> {
                ProductListingCategoriesFragment.CategoryObserverType0
                callback.invoke(item)
            }
            11 -> {
                callback.invoke(item)
            }
            12 -> {
                TipsCartVMImpl.TipsCartVMObserverIdId0
                callback.invoke(item)
            }
            13 -> {
                HomeListFragment.HomeListItemObserverTypeId0
                callback.invoke(item)
            }
            14 -> {
                callback.invoke(item)
            }
            15 -> {
                MenuTabFragmentViewModelImpl.MenuTabObserverTypeId0
                callback.invoke(item)
            }
            16 -> {
                callback.invoke(item)
            }
            17 -> {
                callback.invoke(item)
            }
            18 -> {
                MenuTabFragment.MenuTabObserverTypeId0
                callback.invoke(item)
            }
            19 -> {
                PromoFragmentV2.PromoObserverType0
                callback.invoke(item)
            }
            20 -> {
                callback.invoke(item)
            }
            21 -> {
                callback.invoke(item)
            }
            22 -> {
                CameraActivity.OBSERVER_CAMERA_X
                callback.invoke(item)
            }
            23 -> {
                CallbackActivity.SDKCallbackObserverType0
                callback.invoke(item)
            }
            24 -> {
                ChatMainWindowFragment.ChatSDKMessageActionTypeId0
                callback.invoke(item)
            }
            25 -> {
                ChatSDKMainActivityVM.CharSDKObserverTypeId1
                callback.invoke(item)
            }
            26 -> {
                CrystalFragmentV3.CrystalFragmentObserverId0
                callback.invoke(item)
            }
            27 -> {
                CrystalBottomSheetFragmentV2.CrystalBottomSheetObserverType0
                callback.invoke(item)
            }
            // Kind 28 is the last explicit case and, like kind 5, only forwards the value.
            28 -> {
                callback.invoke(item)
            }
            else -> {
                // Fallback for out-of-range kinds. It forwards without reading any member, so an
                // unexpected kind still delivers the value to callback.
                callback.invoke(item)
            }
        }
    }
}
