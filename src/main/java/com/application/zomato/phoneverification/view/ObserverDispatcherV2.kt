/*
 * Wraps a (Any?) -> Unit lambda as an androidx.lifecycle Observer. The integer kind, fixed at
 * construction, chooses a branch that reads one screen or view-model class's static member before
 * the value is delivered. Every path, including the fallback, passes the received item to callback
 * exactly once per onChanged call, unchanged and including null. Because callback and kind are
 * vals, each instance keeps one branch for its lifetime and can be handed to anything that accepts
 * an Observer<Any?>.
 */
package com.application.zomato.phoneverification.view

import androidx.lifecycle.Observer
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.tips.TipsCartBottomSheet
import com.daldelia.quickdelivery.ui.screens.feed.views.FeedFragment
import com.daldelia.quickdelivery.ui.screens.print.views.CalvizoPrintLandingPageFragment
import com.daldelia.quickdelivery.ui.screens.productListing.views.ProductListingCategoriesFragment
import com.library.zomato.ordering.crystal.tips.TipsCartVMImpl
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.offerwall.view.PromoFragmentV2
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.cartkit.genericcartV2.GenericCartViewModel
import com.zomato.chatsdk.activities.CallbackActivity

/**
 * Observer that forwards every value to [callback]; [kind] selects which screen's
 * static member is read before the value is forwarded.
 */
class ObserverDispatcherV2(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?> {
    /**
     * Invoked by the observed source for each emitted value, on the main thread when that source
     * is LiveData. Callback runs inline, so its work and any exception it throws happen inside
     * this call.
     */
    override fun onChanged(item: Any?) {
        // Explicit cases cover kinds 0 through 28. For example, kind 12 reads the
        // FullScreenVideoPlayer0Fragment member and then forwards, and kind 25 reads
        // BaseGenericFormActivity's GENERIC_FORM_OBSERVER_ACTION_IDS and then forwards.
        when (kind) {
            0 -> {
                OTPVerificationFragment.MobileNumberObserverActionType0
                callback.invoke(item)
            }
            1 -> {
                // This numbering belongs to this class only. Kind 1 here reads
                // TrainOrderingFragment, whereas ObserverDispatcherV1 maps 1 to CropImageFragment,
                // so a kind must be chosen for the dispatcher it is given to.
                TrainOrderingFragment.ZomatoPayObserverTypeId0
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
            5 -> {
                ZomatoPayV3CartFragment.ZomatoPayV3CartObserverActionType0
                callback.invoke(item)
            }
            6 -> {
                TipsCartBottomSheet.TipsCartObserverActionsId0
                callback.invoke(item)
            }
            7 -> {
                FeedFragment.FeedObserverId0
                callback.invoke(item)
            }
            8 -> {
                CalvizoPrintLandingPageFragment.CalvizoPrintLandingPageObserverId0
                callback.invoke(item)
            }
            9 -> {
                ProductListingCategoriesFragment.CategoryObserverType0
                callback.invoke(item)
            }
            // Kinds 10, 14, 15, 16, 24 and 26 read nothing and only forward the value.
            10 -> {
                callback.invoke(item)
            }
            11 -> {
                TipsCartVMImpl.TipsCartVMObserverIdId0
                callback.invoke(item)
            }
            12 -> {
                FullScreenVideoPlayer0Fragment.FullScreenVideoPlayer0ObserverId0
                callback.invoke(item)
            }
            13 -> {
                MenuTabFragmentViewModelImpl.MenuTabObserverTypeId0
                callback.invoke(item)
            }
            14 -> {
                callback.invoke(item)
            }
            15 -> {
                callback.invoke(item)
            }
            16 -> {
                callback.invoke(item)
            }
            17 -> {
                BaseMenuCustomizationFragment.MenuCustomizationObserverType0
                callback.invoke(item)
            }
            18 -> {
                ChangeCustomizationFragment.ChangeCustomizationObserverId0
                callback.invoke(item)
            }
            19 -> {
                MenuTabFragment.MenuTabObserverTypeId0
                callback.invoke(item)
            }
            // The two offer-wall screens have separate kinds: 20 for PromoFragmentV3 and 21 for
            // PromoFragmentV2.
            20 -> {
                PromoFragmentV3.PromoObserverType0
                callback.invoke(item)
            }
            21 -> {
                PromoFragmentV2.PromoObserverType0
                callback.invoke(item)
            }
            22 -> {
                POCFragment.POCFragmentObserverType0
                callback.invoke(item)
            }
            23 -> {
                SearchV14Fragment.SearchV14ItemObserver1
                callback.invoke(item)
            }
            24 -> {
                callback.invoke(item)
            }
            25 -> {
                BaseGenericFormActivity.GENERIC_FORM_OBSERVER_ACTION_IDS
                callback.invoke(item)
            }
            26 -> {
                callback.invoke(item)
            }
            27 -> {
                GenericCartFragment.GenericCartFragmentObserverId0
                callback.invoke(item)
            }
            // Kinds 27 and 28 read members of the generic cart fragment and its view model
            // respectively.
            28 -> {
                GenericCartViewModel.GenericCartObserverTypeId0
                callback.invoke(item)
            }
            else -> {
                CallbackActivity.SDKCallbackObserverType0
                callback.invoke(item)
            }
        }
    }
}
