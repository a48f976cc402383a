/*
 * Declares the calls a screen gets when the server asks it to reload one of its pages or to show a
 * bottom sheet. Most calls take that request's own data type, which may be null, and the screen
 * that implements them decides what each reload does. Two calls carry no data at all: the
 * single-page refresh and the refresh of everything.
 */
package com.zomato.android.zcommons.refreshAction

import com.zomato.android.zcommons.refreshAction.data.CartRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshMapsPageData
import com.zomato.android.zcommons.refreshAction.data.RefreshProfileData
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.android.zcommons.refreshAction.data.ZomatoPayRefreshCartActionData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.ORPRefreshPageData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.data.bottomsheet.DateTimePickerBottomSheetData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * A screen that refreshes its pages when a "refresh_pages" action names them: the generic
 * listing, and (for the screens that show them) the menu, cart, search and the other pages below.
 */
interface RefreshActionListener {
    fun refreshGenericListing(data: GenericRefreshData?)
    fun refreshOrpPage(data: ORPRefreshPageData?)
    fun refreshMenuPage(data: MenuRefreshPageData?)
    fun refreshTrBookingPage(data: RefreshTrBookingPageActionData?)
    /**
     * Carries no data, unlike the page-specific calls around it.
     */
    fun refreshPage()
    fun refreshCartPage(data: CartRefreshPageData?)
    /**
     * Carries no data either, so the implementing screen alone decides which of its pages reload.
     */
    fun refreshAll()
    fun refreshGenericCart(data: RefreshGenericCartData?)
    fun refreshProfile(data: RefreshProfileData?)
    /**
     * Shows a picker sheet instead of refreshing a page.
     */
    fun showDateTimePickerBottomSheet(data: DateTimePickerBottomSheetData?)
    /**
     * The only call whose data cannot be null. A caller has to build a RefreshMapsPageData even
     * though that class holds no fields.
     */
    fun refreshMapsPage(data: RefreshMapsPageData)
    /**
     * Like the picker call, this shows a sheet and reloads nothing.
     */
    fun showGenericBottomSheet(data: GenericBottomSheetData?)
    fun refreshSearch(data: SearchRefreshData?)
    fun refreshZomatoPayCart(data: ZomatoPayRefreshCartActionData?)
}
