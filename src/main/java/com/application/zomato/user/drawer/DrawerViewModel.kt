/*
 * Holds the drawer's page state and turns the drawer's taps into LiveData events for the observing
 * screen to act on. Setting pageState, which is a HeaderDataProvider or null, drives every derived
 * field. Each derived field is a LiveData map that picks one part of that state, or null when the
 * state is null. The click-listener overrides wrap the tapped item in a DataWrapper and post it to
 * the matching event LiveData. Text, tag and action-bar taps also log the tapped title through
 * DrawerTracker. All events go out through postValue, so they may be sent from any thread and
 * reach observers on the main thread.
 */
package com.application.zomato.user.drawer

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.application.zomato.tabbed.data.HeaderDataProvider
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.zomato.android.zcommons.tabbed.data.ActionBarItemData
import com.zomato.commons.common.DataWrapper
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.data.tooltip.ZTooltipDataContainer
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.lib.data.listing.TextTagItemData
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TextListingViewRenderer
import com.library.zomato.ordering.views.actionBar.ActionBarViewHolder
import com.zomato.zdatakit.userModals.UserCompact

class DrawerViewModel : ViewModel(), TextListingViewRenderer.TextListingClickListener, TextTagItemViewRenderer.TextTagClickListener, ActionBarViewHolder.ActionBarClickListener {
    /**
     * This is the single source for the drawer UI: each new value re-runs every observed mapping
     * below, and setting null makes all of them emit null rather than keep their old values.
     */
    val pageState = MutableLiveData<HeaderDataProvider?>()

    val titleText = pageState.map { it?.titleText }
    val subtitleText = pageState.map { it?.subtitleText }
    val iconUrl = pageState.map { it?.iconUrl }
    val badgeCount = pageState.map { it?.badgeCount }

    val bannerData = pageState.map { it?.bannerData }

    val menuItems = pageState.map { it?.menuItems }

    val headerTitle = pageState.map { it?.headerData?.title }

    val headerSubtitle = pageState.map { it?.headerData?.subtitle }

    init {
        // These mappings are created but never observed.
        pageState.map { it?.headerData }
        pageState.map { it?.headerData?.image?.clickAction }
    }

    val headerImage = pageState.map { it?.headerData?.image }

    val footerData = pageState.map { it?.footerData }

    val profileData = pageState.map { it?.profileData }

    val walletData = pageState.map { it?.walletData }

    val ordersData = pageState.map { it?.ordersData }

    val favouritesData = pageState.map { it?.favouritesData }

    val supportData = pageState.map { it?.supportData }

    val settingsData = pageState.map { it?.settingsData }

    val loginState = pageState.map { it?.loginState }

    val faqData = pageState.map { it?.faqData }

    val logoutState = pageState.map { it?.logoutState }

    /**
     * These are event streams for the observing screen, each value being a DataWrapper around the
     * item; because postValue is used, two posts made before the main thread runs leave only the
     * last one delivered.
     */
    val userEvent = MutableLiveData<DataWrapper<UserCompact?>?>()

    val textListingEvent = MutableLiveData<DataWrapper<TextListingData?>?>()

    val textTagEvent = MutableLiveData<DataWrapper<TextTagItemData?>?>()

    val actionItemEvent = MutableLiveData<DataWrapper<ActionItemData?>?>()

    val tooltipActionEvent = MutableLiveData<DataWrapper<Triple<String?, View, TooltipActionData>?>?>()

    val tooltipEvent = MutableLiveData<DataWrapper<Triple<String?, View, ZTooltipDataContainer>?>?>()

    val errorEvent = MutableLiveData<DataWrapper<String?>?>()

    /** The drawer's server-built page (its sections); the drawer lists it as rows. */
    val dynamicDrawerData = pageState.map { it?.dynamicDrawerData }

    /** Handles the drawer's taps first once the drawer has one (the latest drawer data made it). */
    var clickHandler: DrawerClickHandlerImpl? = null

    /**
     * Posts the tapped row, then logs its title, or an empty string when the title is missing.
     */
    override fun onTextListingClicked(textListingData: TextListingData) {
        textListingEvent.postValue(DataWrapper(textListingData))
        DrawerTracker.trackClick(textListingData.title?.text ?: "")
    }

    /**
     * Drops the tap unless the instance id, view and tooltip data are all present, since the three
     * travel together as one Triple.
     */
    override fun onTooltipActionClicked(instanceId: String?, view: View?, tooltipActionData: TooltipActionData?) {
        if (view != null && instanceId != null && tooltipActionData != null) {
            tooltipActionEvent.postValue(DataWrapper(Triple(instanceId, view, tooltipActionData)))
        }
    }

    /**
     * Uses the same null check as the action callback, but posts the container data to
     * tooltipEvent instead.
     */
    override fun onTooltipContainerClicked(instanceId: String?, view: View?, tooltipActionData: ZTooltipDataContainer?) {
        if (view != null && instanceId != null && tooltipActionData != null) {
            tooltipEvent.postValue(DataWrapper(Triple(instanceId, view, tooltipActionData)))
        }
    }

    /**
     * Reads the current page state; with no state, header or image, it still posts a DataWrapper
     * holding null on the action stream.
     */
    fun postHeaderClickAction() {
        val value = pageState.value
        actionItemEvent.postValue(DataWrapper(value?.headerData?.image?.clickAction))
    }

    override fun onTextTagItemClicked(textTagItemData: TextTagItemData) {
        textTagEvent.postValue(DataWrapper(textTagItemData))
        DrawerTracker.trackClick(textTagItemData.title?.text ?: "")
    }

    /**
     * A result that carries an item goes to the action stream; without one, errorType, which may
     * itself be null, is posted as an error instead.
     */
    override fun onActionItemResult(actionItemData: ActionItemData?, errorType: String?) {
        if(actionItemData != null) {
                actionItemEvent.postValue(DataWrapper(actionItemData))
        } else {
            errorEvent.postValue(DataWrapper(errorType))
        }
    }


    /**
     * Posts only the bar item's clickAction, which may be null, then logs the item's title.
     */
    override fun onActionItemClicked(actionBarItemData: ActionBarItemData) {
        actionItemEvent.postValue(DataWrapper(actionBarItemData.clickAction))
        DrawerTracker.trackClick((actionBarItemData.title?.text ?: ""))
    }

    /**
     * Forwarded without tracking, unlike the other tap callbacks.
     */
    override fun onBottomContainerClicked(actionItemData: ActionItemData) {
        actionItemEvent.postValue(DataWrapper(actionItemData))
    }
}
