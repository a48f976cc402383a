/*
 * Routes refresh actions to one menu view model. Only menu, cart and search refreshes do anything;
 * every other callback is an empty no-op. A menu refresh reloads through the view model, and a
 * cart refresh goes through GoldCartView.Actions with that same view model. A search refresh posts
 * two events on the shared EventBus instead of touching the view model.
 */
package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.gold.views.GoldCartView
import com.zomato.android.zcommons.refreshAction.RefreshActionListener
import com.zomato.android.zcommons.refreshAction.RefreshGenericCartData
import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.android.zcommons.utils.PrimarySearchRefreshEvent
import com.zomato.android.zcommons.utils.SecondarySearchRefreshEvent
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventBus
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * Every effective callback acts on the view model instance passed in here.
 */
class MenuCartRefreshListener(val viewModel: MenuFragmentViewModelImpl) : RefreshActionListener {
    override fun refreshOrpPage(data: ORPRefreshPageData?) {}

    override fun refreshGenericListing(data: GenericRefreshData?) {}

    override fun refreshMenuPage(data: MenuRefreshPageData?) {
        // The incoming MenuRefreshPageData is ignored, and refreshMenu always receives null, so no
        // payload from the action reaches the view model.
        viewModel.refreshMenu(null)
    }

    override fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?) {}

    override fun refreshPage() {}

    override fun refreshCartPage(data: CartRefreshPageData?) {
        // The CartRefreshPageData is ignored, and false and 3 are passed as fixed arguments
        // whatever the action carries.
        GoldCartView.Actions.refreshCart(viewModel, false, 3)
    }

    /**
     * This is an empty body, so a refresh-all action reloads neither the menu nor the cart through
     * this listener.
     */
    override fun refreshAll() {}

    override fun refreshGenericCart(data: RefreshGenericCartData?) {}

    override fun refreshProfile(data: RefreshProfileData?) {}

    override fun showDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?) {}

    override fun refreshMapsPage(data: RefreshMapsPageData) {}

    override fun showGenericBottomSheet(data: GenericBottomSheetData?) {}

    /**
     * The SearchRefreshData argument is not forwarded, and both posted events carry null data.
     */
    override fun refreshSearch(data: SearchRefreshData?) {
        // Posts both search refresh events on the shared event bus
        EventBus.post(Event(PrimarySearchRefreshEvent, null))
        EventBus.post(Event(SecondarySearchRefreshEvent, null))
    }

    override fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?) {}
}
