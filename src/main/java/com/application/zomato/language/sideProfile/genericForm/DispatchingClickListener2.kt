/*
 * One click listener serves many unrelated screens and views. The integer type picks a branch, and
 * target is cast to the class that branch expects, so a wrong pairing throws ClassCastException.
 * The clicked view is never read, and each branch acts only on target's own state. Most branches
 * forward to an interaction or listener that may be null, in which case the click does nothing.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.phoneverification.helper.OtpLoginTracker as OtpLoginMetricsHelper
import com.application.zomato.phoneverification.view.OTPVerificationFragment
import com.application.zomato.phoneverification.view.PhoneVerificationActivity
import com.application.zomato.phoneverification.viewmodel.OTPVerificationViewModel
import com.application.zomato.user.profile.views.profile2fa.view.Otp2FAFragment
import com.zomato.crystal.v3.views.CrystalMapView
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetTypePromiseTime
import com.library.zomato.jumbo2.tables.OTPLoginMetrics
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartActivity
import com.library.zomato.ordering.fab.MenuFabHolder
import com.library.zomato.ordering.menucart.gold.views.OrderGoldView
import com.library.zomato.ordering.menucart.rv.viewholders.ActionButtonViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ExpandableHeaderHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsItemViewHolder
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.uikit.TrackingUtils as OrderingUiKitTracker
import com.library.zomato.ordering.utils.ZTracker
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.android.zmediakit.photos.photos.view.PhotoPreviewHolder
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiViewHelper
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatViewHolder
import com.zomato.library.locations.address.snippets.locationsnippettype1.LocationSnippetType1Holder
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.ReviewSnippetViewHolder
import com.zomato.ui.atomiclib.molecules.CheckBoxHolder
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetType2Holder

class DispatchingClickListener2(val target: Any, val type: Int) : android.view.View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // The form is submitted with false passed to submitForm.
            0 -> (target as GenericFormActivity).submitForm(false)
            1 -> (target as MediaShowCaseFragment).handleClick()
            2 -> {
                val fragment = target as NotificationPrefsFragment
                fragment.onRefreshClicked()
            }
            3 -> {
                val fragment = target as OTPVerificationFragment
                val viewModel = fragment.getViewModel()
                // The verification type is mapped through
                // PhoneVerificationActivity.getTrackingType, and the five remaining fields are
                // sent as empty strings.
                ZTracker.trackOtpLoginEvent(
                    "otp_by_call_login_using_other_methods",
                    PhoneVerificationActivity.getTrackingType(viewModel.verificationData.verificationType),
                    "", "", "", "", ""
                )
                // A second metrics event is recorded for the same tap, with the button reported as
                // enabled.
                OtpLoginMetricsHelper.trackEvent(
                    OTPLoginMetrics.EventName.EVENT_GO_BACK_TO_LOGIN_TAP, null, null, null,
                    OTPLoginMetrics.ButtonState.BUTTON_STATE_ENABLED.name
                )
                // Navigation back to login is requested only after both events are tracked, by
                // setting the view model's page action for its observers.
                viewModel.pageAction.value = OTPVerificationViewModel.PageAction.GoBackToLogin
            }
            4 -> {
                val fragment = target as Otp2FAFragment
                // When the fragment has no activity, for example after it is detached, the safe
                // call makes the click a no-op.
                fragment.activity?.onBackPressed()
            }
            5 -> {
                val mapView = target as CrystalMapView
                // The map is refreshed first, and then the recenter button is hidden.
                mapView.mapFragment?.refreshMap()
                mapView.recenterButton?.visibility = View.GONE
            }
            6 -> {
                val snippet = target as ImageTextSnippetTypePromiseTime
                // The snippet's current data is passed as it is, which may be null.
                snippet.interaction?.onTypePromiseTimeClicked(snippet.currentData)
            }
            7 -> (target as DineCheckoutCartActivity).onBackPressed()
            8 -> {
                val holder = target as MenuFabHolder
                val fabListData = holder.fabListData
                // Without fab list data no callback fires; otherwise the holder's position is
                // passed along with the data.
                if (fabListData != null) {
                    holder.listener?.onItemClicked(fabListData, holder.position)
                }
            }
            9 -> {
                val goldView = target as OrderGoldView
                goldView.handleClickAction(goldView.orderGoldStateData?.stateData?.cardData?.buttonData?.clickAction)
            }
            10 -> {
                val holder = target as ExpandableHeaderHolder
                val data = holder.data
                if (data != null) {
                    // The new state is the inverse of the stored one, so a header with expanded
                    // true collapses to false. The view is updated before the change is reported.
                    val expanded = !data.expanded
                    holder.updateExpandedState(expanded)
                    holder.notifyExpansionChanged(data, expanded)
                }
            }
            11 -> {
                val holder = target as ItemImageInstructionVH
                // A disabled item gets its own callback instead of the normal click
                val isDisabled = holder.data?.isEnabled == false
                if (isDisabled) {
                    holder.interaction?.onDisabledClicked()
                } else {
                    holder.interaction?.onItemClicked(holder.data)
                }
            }
            12 -> (target as ActionButtonViewHolder).interaction.onActionClicked()
            13 -> {
                val holder = target as SavingsItemViewHolder
                // The tap is tracked before the interaction is called, and both receive the right
                // button data, possibly null.
                OrderingUiKitTracker.trackEvent(holder.savingsData?.rightButtonData, "tap", null, null, null)
                holder.interaction?.onRightButtonClicked(holder.savingsData?.rightButtonData, holder.savingsData?.loaderSourceId)
            }
            14 -> (target as SpecialInstructionsBottomSheetV2).closeSheet()
            15 -> {
                val fragment = target as SmartMenuFragment
                // Comparing with true treats a missing communicator or menu button as not
                // expanded, so the fab click path runs.
                val isMenuExpanded = fragment.menuCommunicator?.getMenuButton()?.isExpanded == true
                if (isMenuExpanded) {
                    fragment.menuCommunicator?.getMenuButton()?.collapse()
                } else {
                    // The fab listener is called with a null argument.
                    fragment.getMenuFab().fabListener?.onMenuFabClicked(null)
                }
            }
            16 -> (target as FullScreenVideoPlayer1Activity).handleClick()
            17 -> (target as ZStoriesParentFragment).closeStories()
            18 -> {
                val fragment = target as ZStoryFragmentType5
                fragment.handleCloseClick()
            }
            19 -> {
                val holder = target as PhotoPreviewHolder
                val data = holder.data
                // With no data bound, the click is ignored.
                if (data != null) {
                    holder.interaction.onItemClicked(data)
                }
            }
            20 -> {
                val fragment = target as ActionInputBottomSheetFragmentType1
                // The listener is told that the action button was clicked, with null, before the
                // sheet is dismissed.
                fragment.listener?.onActionButtonClicked(null)
                fragment.dismiss()
            }
            21 -> {
                val fragment = target as TextInputBottomSheetChatSDKFragment
                fragment.listener?.onTextSubmitted(null)
                val activity = fragment.activity
                // The keyboard is hidden only while the host activity is still alive; requireView
                // throws if the fragment has no view.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    ChatUiViewHelper.hideKeyboard(activity, fragment.requireView())
                }
                // The sheet is dismissed whether or not the keyboard was hidden.
                fragment.dismiss()
            }
            // The safe cast skips the back press when the activity is missing or is not an
            // AppCompatActivity.
            22 -> ((target as ReadReceiptsFragment).activity as? AppCompatActivity)?.onBackPressed()
            23 -> (target as ChatViewHolder).interaction?.onItemClicked()
            24 -> {
                val holder = target as LocationSnippetType1Holder
                // The right icon's action wins; otherwise the whole container is treated as clicked
                holder.data?.rightIcon?.clickAction?.let {
                    holder.interaction?.onLocationSnippetType1RightIconClicked(it)
                } ?: holder.interaction?.onLocationSnippetType1ContainerClicked(holder.data)
            }
            25 -> (target as LocationSearchAdapter).interaction?.onSearchItemClicked()
            26 -> {
                val gallery = target as ZMenuGallery
                // The menu page opened is the one at the gallery's current index.
                gallery.openMenuPage(gallery.currentIndex)
            }
            27 -> (target as ReviewSnippetViewHolder).handleClick(1)
            // A click flips the box, so a checked box is unchecked and an unchecked one is checked.
            28 -> (target as CheckBoxHolder).checkBox.let { it.isChecked = !it.isChecked }
            else -> {
                val holder = target as CrystalSnippetType2Holder
                val data = holder.currentData
                // No callback fires without current data, though the right button's click action
                // passed on may still be null.
                if (data != null) {
                    holder.interaction?.onCrystalSnippetV2Type2RightIconClick(data.rightButton?.clickAction)
                }
            }
        }
    }
}
