/*
 * Routes a view click to one of many screen-specific handlers, chosen by the integer kind fixed
 * when the listener is built. Each branch casts the stored target to the one type that branch
 * expects and then calls into it. Depending on the branch, that means sending an analytics event,
 * changing view state, dismissing a sheet or dialog, starting an activity, or forwarding to an
 * interaction callback. The listener keeps no state beyond target and kind, so one instance stands
 * for one pairing of object and action. Kind and target must agree when the listener is
 * constructed, since a target of any other type makes that branch's cast throw ClassCastException
 * at click time.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.R
import com.application.zomato.app.DiningSdkCommunicatorImpl
import com.application.zomato.language.LanguageFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.fragment.DiningTabsFragment
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.ProfileRefreshRunnable
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.imageTextType19.ZV3ImageTextSnippetType19
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.commonWidgetizedUiKit.base.models.page.response.success.pagelevel.ToolbarCallback
import com.daldelia.quickdelivery.ui.screens.pdp.views.PDPBottomSheetFragment
import com.library.zomato.jumbo2.tables.EventTable
import com.library.zomato.jumbo2.tables.InteractionTable
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.rv.viewholders.CustomisationGroupViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MiniCartSheetFragment
import com.library.zomato.ordering.nitro.menu.MenuButton
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.ZCheckableStripWithTags
import com.zomato.android.zcommons.aerobar.AerobarViewHolder
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.android.zmediakit.video.helper.viewhelper.VideoViewHelper
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.molecules.AttachmentSnippet
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.ExceptionLogger
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalMapViewV3
import com.zomato.dining.clickAction.DiningClickActionHandler
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.android.countrychooser.CountryChooserActivity
import com.zomato.ui.atomiclib.data.interfaces.SelectableItem
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.zdatakit.interfaces.ReviewTextClickListener

/**
 * Shared click listener; [kind] selects which handler runs for [target].
 */
class ClickDispatcher3(val target: Any?, val kind: Int) : View.OnClickListener {
    /**
     * Runs the branch matching kind; the clicked view itself is only used by the map and dining
     * search branches, so most branches work even when view is null.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Acts only when the item's isSelected is exactly false, so tapping an already
            // selected filter does nothing and never deselects it; the checkbox is set before the
            // listener is told, so the listener reads the checked value true.
            0 -> {
                val holder = target as FilterHolder
                val item = holder.item ?: return
                val selectable = item as SelectableItem
                if (selectable.isSelected == false) {
                    selectable.isSelected = true
                    val checkBox = holder.checkBox
                    checkBox.isChecked = true
                    holder.listener?.onCheckBoxChanged(checkBox.isChecked, item)
                }
            }
            // Forwards the fragment's language to its listener; nothing happens when no listener
            // is set.
            1 -> {
                val fragment = target as LanguageFragment
                val callback = fragment.listener
                callback?.onLanguageSelected(fragment.language)
            }
            // When initModel or its resId is null the id falls back to 0, so the header-tap event
            // is still sent, carrying "0" as its first value.
            2 -> {
                val activity = target as ResMenuCartActivity
                val resId = activity.initModel?.resId ?: 0
                val event = EventTable.Builder()
                event.eventName = "O2MenuHeaderTapped"
                event.firstValue = resId.toString()
                event.send()
            }
            3 -> {
                val fragment = target as DiningTabsFragment
                DiningTabsFragment.handleClick(fragment)
            }
            // The button text is resolved from whether the profile has an image, then compared
            // with the add-photo string ignoring case, so the first branch runs when the user has
            // no image.
            4 -> {
                val activity = target as EditProfileActivity
                val presenter = activity.presenter
                val photoButton = activity.binding.photoButton
                val photoButtonText = ResourceUtils.getString(if (presenter.viewModel.profile.user.getImage() != null) R.string.edit_photo else R.string.add_photo)
                if (photoButtonText.equals(ResourceUtils.getString(R.string.add_photo), ignoreCase = true)) {
                    val event = InteractionTable.Builder()
                    event.action = "profile_change_photo"
                    event.page = "edit_profile"
                    event.label = "tapped_add_profile_photo"
                    event.value = ""
                    event.type = "button_tap"
                    event.send()
                    // Starts media selection with the edit-profile source; the result comes back
                    // to the activity under request code 850.
                    val editActivity = presenter.view as EditProfileActivity
                    val intent = Intent(editActivity, SelectMediaActivity::class.java)
                    intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                    editActivity.startActivityForResult(intent, 850)
                } else {
                    val editActivity = presenter.view as EditProfileActivity
                    // Each step has its own try/catch, so a failure hiding the keyboard still lets
                    // the refresh runnable be posted 200 ms later.
                    try { CommonsViewHelper.hideKeyboard(editActivity) } catch (e: Exception) { ExceptionLogger.logException(e) }
                    try { Handler().postDelayed(ProfileRefreshRunnable(editActivity), 200L) } catch (e: Exception) { ExceptionLogger.logException(e) }
                }
            }
            // The header callback fires only when data is present, the profile is the user's own
            // and image clicks are not disabled; every other case ignores the tap.
            5 -> {
                val headerView = target as UserProfileHeaderView
                val viewModel = headerView.currentData
                if (viewModel != null && viewModel.isSelfProfile() && !viewModel.isImageClickDisabled) {
                    viewModel.callback?.onHeaderClicked()
                }
            }
            // Opens the country chooser for a result that returns to this fragment under request
            // code 1037; requireActivity throws if the fragment is not attached.
            6 -> {
                val fragment = target as UpdateContact2FAFragment
                fragment.startActivityForResult(Intent(fragment.requireActivity(), CountryChooserActivity::class.java), 1037)
            }
            7 -> {
                val snippet = target as ZV3ImageTextSnippetType19
                val dataObj = snippet.interaction
                dataObj?.onZV3ImageTextSnippetType19Clicked(snippet.currentData)
            }
            // The snippet's own notify-me handling runs before the interaction is told, so the
            // callback sees the snippet after that handling.
            8 -> {
                val holder = target as CartOrderItemSnippet
                CartOrderItemSnippet.handleNotifyMeClick(holder)
                holder.interaction?.onTypeProductCardNotifyMeClicked(holder.currentData)
            }
            9 -> {
                val callback = target as ToolbarCallback
                callback.onToolbarClicked()
            }
            10 -> {
                val fragment = target as PDPBottomSheetFragment
                fragment.dismiss()
            }
            // Opens the FAB menu: haptic feedback runs only on Android M and later, then both the
            // overlay and the FAB button get the close listener, so the next tap on either one
            // closes the menu.
            11 -> {
                val holder = target as MenuFabV2.MenuFabV2Holder
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.fabButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                }
                val fabFront = holder.overlay
                fabFront.isClickable = true
                val closeListener = holder.closeClickListener
                fabFront.setOnClickListener(closeListener)
                holder.fabButton.setOnClickListener(closeListener)
                val closeStr = ResourceUtils.getString(R.string.drawer_close)
                holder.label.text = closeStr
                // The container takes the menu list's current height before the open animation and
                // toggle run, so it is sized to the list it shows.
                val layoutParams = holder.menuContainer.layoutParams
                if (layoutParams != null) {
                    val front = holder.menuList
                    layoutParams.height = front!!.height
                }
                holder.animateFab(false)
                holder.toggleMenu(true, null)
            }
            // A null isEnabled counts as enabled, because only an explicit false routes to the
            // disabled callback; enabled items reach onItemClicked only when their menu item
            // exists and is visible.
            12 -> {
                val holder = target as CustomisationGroupViewHolder
                val item = holder.currentData
                if (item != null) {
                    val isDisabled = item.isEnabled == false
                    val interaction = holder.interaction
                    if (isDisabled) {
                        interaction.onDisabledItemClicked()
                    } else {
                        val menuItem = holder.currentData?.zMenuItem
                        if (menuItem != null && menuItem.isVisible) {
                            interaction.onItemClicked(item)
                        }
                    }
                }
            }
            // The expanded flag is read before updateImageState runs, so the callback receives the
            // state as it was at the moment of the tap; updateImageState still runs when no image
            // listener is set.
            13 -> {
                val holder = target as MenuItemViewHolder
                val menuItemData = holder.dataHolder.data
                if (menuItemData != null) {
                    val imageClickCallback = holder.imageClickListener
                    if (imageClickCallback != null) {
                        imageClickCallback.onMenuItemImageClicked(menuItemData, holder.getAdapterPosition(), holder.dataHolder.data?.imageExpanded == true)
                    }
                    holder.updateImageState()
                }
            }
            // An expanded menu button is collapsed, with the "ar_menu" tag passed only when the AR
            // menu is enabled; otherwise both FAB variants are collapsed and the second one's
            // pending handler messages are cleared. In every path the fragment ends marked as not
            // expanded.
            14 -> {
                val fragment = target as MenuFragment
                val mapsButton = fragment.getMenuButton()
                if (mapsButton != null && mapsButton.isExpanded) {
                    if (fragment.isArMenuEnabled()) {
                        MenuButton.collapse(fragment.getMenuButton(), false, "ar_menu", 1)
                    } else {
                        MenuButton.collapse(fragment.getMenuButton(), false, null, 3)
                    }
                } else {
                    val startMenuProvider = fragment.getMenuFab().holder
                    startMenuProvider?.collapse(null)
                    val fabV2 = fragment.getMenuFabV2()
                    if (fabV2 != null) {
                        val fabHolder = fabV2.holder
                        fabHolder?.collapse(null)
                        fabV2.handler.removeCallbacksAndMessages(null)
                    }
                }
                fragment.setFabExpanded(false)
            }
            15 -> {
                val fragment = target as MiniCartSheetFragment
                fragment.closeSheet()
            }
            // Leaves the promo screen through the host activity's back handling; nothing happens
            // when the fragment has no activity.
            16 -> {
                val fragment = target as PromoFragmentV3
                fragment.getActivity()?.onBackPressed()
            }
            // A header click action is resolved only while the fragment is added and its activity
            // is neither finishing nor destroyed; if an action exists but those checks fail, the
            // tap is dropped rather than falling back to handleHeaderClick.
            17 -> {
                val fragment = target as SearchV14Fragment
                val headerData = fragment.searchViewModel.headerDataLD.value as AutoSuggestionStateProviderData?
                val clickAction = headerData?.getClickAction()
                if (clickAction != null) {
                    val context = if (fragment.isAdded) fragment else null
                    if (context != null) {
                        val activityContext = context.activity
                        if (activityContext != null && !activityContext.isFinishing && !activityContext.isDestroyed) {
                            ActionItemResolver.resolve(clickAction, activityContext, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                        }
                    }
                } else {
                    fragment.handleHeaderClick(false)
                }
            }
            // Forwards the tap on the strip to its checkable child, so the whole strip toggles as
            // that child would.
            18 -> {
                val view = target as ZCheckableStripWithTags
                view.checkableView?.performClick()
            }
            19 -> {
                val holder = target as AerobarViewHolder
                holder.controller?.onAerobarClicked()
            }
            20 -> {
                val dialogFragment = target as ZBlurDialogFragment
                dialogFragment.dismiss()
            }
            // Toggles sound: a volume of exactly 0 counts as muted and becomes 100, and any other
            // value becomes 0. For example, a volume of 0.4 is set to 0, and a later tap sets it
            // to 100.
            21 -> {
                val helper = target as VideoViewHelper
                val player = helper.playerVm.player
                val volume: Float
                if (player != null) {
                    // A missing player counts as muted, though the later volume changes then do
                    // nothing.
                    volume = player.volume
                } else {
                    volume = 0.0f
                }
                val isMuted = volume == 0.0f
                val vm = helper.playerVm
                if (isMuted) {
                    vm.player?.volume = 100f
                } else {
                    vm.player?.volume = 0f
                }
            }
            22 -> {
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                fragment.interaction?.onDismissClicked()
            }
            // Nothing is reported unless both the icon data and its icon type are present.
            23 -> {
                val snippet = target as AttachmentSnippet
                val data = snippet.iconData
                val iconType = data?.iconType
                if (iconType != null) {
                    snippet.interaction?.onAttachmentIconClicked(iconType)
                }
            }
            // Goes back only when the activity exists and is not already finishing, which avoids a
            // second back press during teardown.
            24 -> {
                val fragment = target as CrystalFragmentV3
                val context = fragment.getActivity()
                if (context != null && !context.isFinishing) {
                    context.onBackPressed()
                }
            }
            // The map fragment is told first and then any external listener receives the same
            // clicked view; either call is skipped when its object is null.
            25 -> {
                val mapView = target as CrystalMapViewV3
                mapView.mapFragment?.onLocateClicked()
                mapView.externalClickListener?.onClick(view)
                // The locate button hides after the tap.
                mapView.locateButton.visibility = View.GONE
            }
            // Runs only when the clicked view has a context. The first right icon's click action
            // wins and is handled only for an added fragment with a live activity; with no such
            // action, search is opened through the dining communicator, using the page_type query
            // parameter and the stripped filter.
            26 -> {
                val fragment = target as DiningSearchV14Fragment
                view?.context?.let { ctx ->
                    val headerData = fragment.viewModel.getHeaderDataLD().getValue() as AutoSuggestionStateProviderData?
                    val clickAction = headerData?.rightIcons?.let { icons -> ListUtils2.getItemAt(0, icons) }?.clickAction
                    if (clickAction != null) {
                        val context = if (fragment.isAdded) fragment else null
                        if (context != null) {
                            val ctxActivity = context.activity
                            if (ctxActivity != null && !ctxActivity.isFinishing && !ctxActivity.isDestroyed) {
                                DiningClickActionHandler.handleClickAction(clickAction, ctxActivity, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                            }
                        }
                    } else {
                        (androidx.compose.ui.layout.d_2.c as DiningSdkCommunicatorImpl?)?.openSearch(ctx, fragment.viewModel.getSearchID(), null, fragment.viewModel.getExtraQueryParamsMap()?.get("page_type"), "search_icon", fragment.viewModel.createStrippedFilter(), fragment.viewModel.getSearchPiggybackData(), null, fragment.searchSource, null, false, null)
                    }
                }
            }
            // The header click action may be null and is still handed to handleActionItemData; the
            // tap is tracked with the header data read again from the current response.
            27 -> {
                val fragment = target as HCLobbyFragment
                val clickAction = fragment.viewModel?.getCurrentResponse()?.value?.getHeaderData()?.getClickAction()
                fragment.viewModel?.handleActionItemData(clickAction, null)
                val analyticsData = fragment.viewModel?.getCurrentResponse()?.value?.getHeaderData()
                UiKitUtils.trackEvent(analyticsData, "tap", null, null, null)
            }
            // Both close notifications are independent: if either reference or its target is null,
            // that call is skipped and the other still runs.
            28 -> {
                val fragment = target as LocationSearchFragment
                fragment.interactionRef?.get()?.onCloseClicked()
                fragment.callbackRef?.get()?.getSearchListener()?.onSearchClosed()
            }
            else -> {
                // Every kind not matched above, negative values included, lands here; a null
                // target means the tap is ignored.
                val callbacks = target as ReviewTextClickListener?
                callbacks?.onReviewTextClicked()
            }
        }
    }
}
