package com.library.zomato.ordering.menucart.helpers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.R
import com.application.zomato.app.CommonLib
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoActivity
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.PromoDetailsFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.loginless.UserLoggedInAction
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.zomato.library.locations.newuser.models.NewUserLocationInitConfig
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.zdatakit.utils.Utils
import java.lang.ref.WeakReference

/**
 * Opens the menu-cart screen's pages from [activityReference] (nothing once it has gone): the
 * customisation sheets ("MenuCustomizationFragment", "ChangeCustomizationFragment"), the other
 * sheets, the pages over the menu (promo details, search) and the app's pages. Pages that the
 * cart's next actions name come with a bundle whose "deeplink" says which page opens.
 */
class MenuCartNavigatorImpl {
    var activityReference: WeakReference<MenuCartActivity>? = null

    private val activity: MenuCartActivity?
        get() = activityReference?.get()?.takeIf { !it.isFinishing && !it.isDestroyed }

    private val fragmentManager: FragmentManager?
        get() = activity?.supportFragmentManager

    /** Results of pages opened for a result, by request code: run when the result comes back. */
    private val resultCallbacks = HashMap<Int, () -> Unit>()

    private fun showSheet(sheet: DialogFragment, tag: String) {
        fragmentManager?.let { sheet.show(it, tag) }
    }

    private fun removeByTags(tags: List<String>): Boolean {
        val manager = fragmentManager ?: return false
        var removed = false
        for (tag in tags) {
            val fragment = manager.findFragmentByTag(tag) ?: continue
            if (fragment is DialogFragment) fragment.dismissAllowingStateLoss()
            else manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            removed = true
        }
        return removed
    }

    private fun showCustomisation(data: CustomizationHelperData) =
        showSheet(MenuCustomizationFragment.newInstance(data), "MenuCustomizationFragment")

    private fun showChangeCustomisation(data: CustomizationHelperData) =
        showSheet(ChangeCustomizationFragment().apply { arguments = BaseMenuCustomizationFragment.createArguments(data) }, "ChangeCustomizationFragment")

    fun openMenuCustomization(data: CustomizationHelperData) = showCustomisation(data)
    fun openDetailCustomization(data: CustomizationHelperData) = showCustomisation(data)
    fun openCdMenuCustomization(data: CustomizationHelperData) = showCustomisation(data)
    fun openDiningMenuCustomization(data: CustomizationHelperData) = showCustomisation(data)
    fun openEdvCustomization(data: CustomizationHelperData) = showCustomisation(data)
    fun openCustomizationSheet(data: CustomizationHelperData) = showCustomisation(data)
    fun openEditCustomization(data: CustomizationHelperData) = showCustomisation(data)

    /** The item's customisations in the cart, to repeat one, add anew or remove one. */
    fun openMenuRepeat(data: CustomizationHelperData) = showChangeCustomisation(data)
    fun openMenuRepeatCustomization(data: CustomizationHelperData) = showChangeCustomisation(data)
    fun openRemoveCustomization(data: CustomizationHelperData) = showChangeCustomisation(data)

    /** Closes an open customisation sheet; whether one was open. */
    fun removeDialogFragment(): Boolean = removeByTags(listOf("MenuCustomizationFragment", "ChangeCustomizationFragment"))

    fun openOrderScheduleSelector(model: OrderScheduleSelectorFragment.InitModel, listener: OrderScheduleSelectorFragment.SelectionListener?) {
        val sheet = OrderScheduleSelectorFragment.newInstance(model)
        (listener as? OrderScheduleSelectorFragment.Listener)?.let { sheet.setListener(it) }
        showSheet(sheet, "OrderScheduleSelectorFragment")
    }

    fun openSpecialInstructionsV2(data: SpecialInstructionsV2Data?) {
        showSheet(SpecialInstructionsBottomSheetV2().apply { arguments = Bundle().apply { putSerializable("init_model", data) } }, "SpecialInstructionsBottomSheetV2")
    }

    /** Closes an open schedule or instructions sheet; whether one was open. */
    fun removeSheetFragment(): Boolean = removeByTags(listOf("OrderScheduleSelectorFragment", "SpecialInstructionsBottomSheetV2"))

    /** Shows the promo's details over the menu. */
    fun openPromoDetails(model: PromoDetailsFragment.InitModel) {
        val fragment = PromoDetailsFragment().apply { arguments = Bundle().apply { putSerializable("init_model", model) } }
        fragmentManager?.beginTransaction()?.add(R.id.menu_container, fragment, "PromoDetailsFragment")?.commitAllowingStateLoss()
    }

    /** Shows the menu's search over the menu, in the given colours. */
    fun openSearchBottomSheet(config: SearchBottomSheetColorConfig?, title: String?, subtitle: String?, source: String?) {
        activity?.updateSearchColorConfig(config, source)
        val fragment = MenuSearchFragment().apply { arguments = Bundle().apply { putString("title", title); putString("subtitle", subtitle); putString("source", source) } }
        fragmentManager?.beginTransaction()?.add(R.id.menu_container, fragment, "MenuSearchFragment")?.commitAllowingStateLoss()
    }

    /** Takes down a page shown over the menu (promo details, search); whether one was shown. */
    fun removeOverlayFragment(): Boolean = removeByTags(listOf("PromoDetailsFragment", "MenuSearchFragment"))

    /** A back press goes back one page of the screen's back stack, if it has one. */
    fun handleBackPress(): Boolean {
        val manager = fragmentManager ?: return false
        if (manager.backStackEntryCount == 0) return false
        manager.popBackStack()
        return true
    }

    fun openLogin(action: UserLoggedInAction) = CommonLib.openLoginPage(false, activity, action.name, null)

    fun openLocationSearch(config: LocationSearchActivityStarterConfig?) {
        val activity = activity ?: return
        val intent = LocationSearchActivity.newIntent(activity).putExtra(LocationSearchActivity.EXTRA_SEARCH_CONFIG, config)
        activity.startActivityForResult(intent, LocationSearchActivity.REQUEST_CODE)
    }

    /** A new user picks their first location (the location search). */
    fun openNewUserLocation(config: NewUserLocationInitConfig) {
        val activity = activity ?: return
        activity.startActivityForResult(LocationSearchActivity.newIntent(activity).putExtra("new_user_config", config), LocationSearchActivity.REQUEST_CODE)
    }

    /** Opens the page that [bundle]'s "deeplink" names, with the bundle as its extras. */
    fun openPage(bundle: Bundle) {
        val activity = activity ?: return
        Utils.openDeeplink(activity, bundle.getString("deeplink"), bundle)
    }

    fun openPageWithBundle(bundle: Bundle?) {
        bundle?.let { openPage(it) }
    }

    /** The restaurant page of [restaurant] (the menu's), opened at its info section [position]. */
    fun openRestaurantDetails(restaurant: Restaurant?, position: Int) {
        val activity = activity ?: return
        activity.startActivity(
            Intent(activity, ResMenuCartActivity::class.java)
                .putExtra("res_id", activity.initModel?.resId ?: 0)
                .putExtra("restaurant", restaurant)
                .putExtra("position", position)
        )
    }

    /** Plays [data]'s video full screen (the app's video page) from where it was ([playbackInfo]). */
    fun openFullScreenVideo(data: BaseVideoData, playbackInfo: PlaybackInfo, resId: Int?) {
        val activity = activity ?: return
        val url = data.url ?: return
        activity.startActivity(Intent(activity, FullScreenVideoActivity::class.java).putExtra("video_url", url)
            .putExtra("resume_position", playbackInfo.resumePosition).putExtra("res_id", resId))
    }

    /** Opens the phone page [bundle]'s "deeplink" names, its result coming back under [requestCode]. */
    fun openPhoneFlow(requestCode: Int, bundle: Bundle?) = openPageForResult(requestCode, bundle)

    /** Opens the page [bundle]'s "deeplink" names (the bundle its extras), its result coming back under [requestCode]. */
    private fun openPageForResult(requestCode: Int, bundle: Bundle?) {
        val activity = activity ?: return
        val deeplink = bundle?.getString("deeplink") ?: return
        activity.startActivityForResult(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(activity.packageName).putExtras(bundle), requestCode)
    }

    fun openChangePhone(bundle: Bundle?) = openPageWithBundle(bundle)
    fun openLinkWallet(bundle: Bundle?) = openPageWithBundle(bundle)
    fun openSpecialInstructions(bundle: Bundle?) = openPageWithBundle(bundle)
    fun openMultiOfferWall(bundle: Bundle?) = openPageWithBundle(bundle)
    fun openItemInstructions(bundle: Bundle?) = openPageWithBundle(bundle)
    fun addInstruction(bundle: Bundle?) = openPageWithBundle(bundle)

    /**
     * The offers page ([isV2]: its newer version, as the bundle's "deeplink_v2" names), for the
     * offer picked there: its result comes back under [REQUEST_CODE_PROMOS].
     */
    fun openPromos(isV2: Boolean, bundle: Bundle?) {
        if (isV2 && bundle?.getString("deeplink_v2") != null) {
            openPageForResult(REQUEST_CODE_PROMOS, Bundle(bundle).apply { putString("deeplink", bundle.getString("deeplink_v2")) })
        } else {
            openPageForResult(REQUEST_CODE_PROMOS, bundle)
        }
    }

    /** Directions to the place at [bundle]'s "latitude"/"longitude" in a maps app. */
    fun openDirections(bundle: Bundle?) {
        val activity = activity ?: return
        val lat = bundle?.getDouble("latitude") ?: return
        val lng = bundle.getDouble("longitude")
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=$lat,$lng")))
    }

    /** Opens a page for result [requestCode]; [onResult] runs when [onActivityResult] hears it. */
    fun openForResult(onResult: () -> Unit, requestCode: Int) {
        resultCallbacks[requestCode] = onResult
    }

    /** A page opened for result [requestCode] came back: its callback runs once. */
    fun onActivityResult(requestCode: Int) {
        resultCallbacks.remove(requestCode)?.invoke()
    }

    companion object {
        /** The request code of the offers page. */
        const val REQUEST_CODE_PROMOS = 103
    }
}
