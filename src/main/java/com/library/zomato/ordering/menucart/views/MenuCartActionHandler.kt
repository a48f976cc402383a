/*
 * Declares what the menu-cart screen opens and runs for its pages: customisation pages and sheets,
 * the schedule selector, offers, search, promos, combos, stories, video, restaurant info and gold
 * plans, plus taps on buttons, action items and bottom buttons. Since it extends
 * UserLoggedInCallBackListener, an implementer also takes that listener's login callbacks. Three
 * methods return a Boolean the caller can branch on; the rest return nothing.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.os.Bundle
import com.library.zomato.ordering.data.BottomButtons
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.data.MenuCombosData
import com.library.zomato.ordering.data.MenuStoriesData
import com.library.zomato.ordering.data.SearchBottomSheetColorConfig
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.android.zcommons.baseinterface.UserLoggedInCallBackListener
import com.zomato.crystal.data.SpecialInstructionsV2Data
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData

/** What the menu-cart screen opens and runs for its pages (customisations, sheets, stories, searches …). */
interface MenuCartActionHandler : UserLoggedInCallBackListener {
    /**
     * openPageFromBundle gets everything it needs from the Bundle; openPageFromViewModel takes no
     * argument, so what it opens must come from the implementer's own state.
     */
    fun openPageFromBundle(bundle: Bundle)
    fun openPageFromViewModel()
    fun openForResult(requestCode: Int)
    /**
     * This and the next ten methods each take one CustomizationHelperData and differ only in which
     * customisation page or sheet they name.
     */
    fun showMenuCustomization(customizationHelperData: CustomizationHelperData)
    fun showMenuCustomizationSheet(customizationHelperData: CustomizationHelperData)
    /**
     * MenuFragment calls this with the content of its open-customisation event, which
     * getContentIfNotHandled yields once per event, so one event opens the page once.
     */
    fun openMenuCustomization(customizationHelperData: CustomizationHelperData)
    fun openCustomizationSheet(customizationHelperData: CustomizationHelperData)
    fun openDetailCustomization(customizationHelperData: CustomizationHelperData)
    fun openDiningMenuCustomization(customizationHelperData: CustomizationHelperData)
    fun openEditCustomization(customizationHelperData: CustomizationHelperData)
    fun openEdvCustomization(customizationHelperData: CustomizationHelperData)
    fun openCdMenuCustomization(customizationHelperData: CustomizationHelperData)
    fun openMenuRepeatCustomization(customizationHelperData: CustomizationHelperData)
    fun openRemoveCustomization(customizationHelperData: CustomizationHelperData)
    /**
     * Unlike closeAllOverlays, this returns a Boolean for the caller to act on.
     */
    fun closeMenuOverlay(): Boolean
    /**
     * The two flags are independent, so any of their four combinations can be passed.
     */
    fun closeAllOverlays(refreshMenu: Boolean, resumeAr: Boolean)
    /**
     * The listener may be null, so the selector can open without anyone hearing the pick.
     */
    fun openOrderScheduleSelector(model: OrderScheduleSelectorFragment.InitModel, listener: OrderScheduleSelectorFragment.SelectionListener?)
    fun openOfferItemSelectionSheet(data: ActionData?)
    fun onOfferSheetClosed()
    /**
     * Query and source may be null; openMode and animate are always given.
     */
    fun openSearch(query: String?, source: String?, openMode: String, animate: Boolean)
    fun openSearchBottomSheet(config: SearchBottomSheetColorConfig?, title: String?, subtitle: String?, source: String?)
    fun openPromoDetails(promoModel: PromoDetailsFragment.InitModel)
    fun refreshMenu()
    fun reloadMenuItems()
    fun openSpecialInstructionsV2(data: SpecialInstructionsV2Data?)
    fun openMenuCombos(data: MenuCombosData?)
    fun openMenuStories(data: MenuStoriesData?)
    fun openStory(position: Int)
    fun pauseStories()
    fun resumeStories()
    fun closeMenuStories()
    fun openVideo(data: BaseVideoData, playbackInfo: PlaybackInfo)
    fun openRestaurantInfo(position: Int)
    fun openGoldPlanPage(model: GoldPlanBottomSheetFragment.InitModel)
    fun removeNoCvvFragment(): Boolean
    fun removePremiumCheckoutFragment(): Boolean
    /** Signs the user in, then runs [onPostLogin]. */
    fun loginWithAction(onPostLogin: (Context) -> Unit, forceLogin: Boolean?)
    /**
     * These four tap handlers accept null data, so implementers must handle a tap that carries
     * nothing.
     */
    fun onButtonClicked(buttonData: ButtonData?)
    fun onActionItemClicked(actionItemData: ActionItemData?)
    fun onSnippetActionClicked(actionItemData: ActionItemData?)
    fun onBottomButtonClicked(bottomButtons: BottomButtons?)
    fun onRetry()
    fun finishIfRequired()
}
