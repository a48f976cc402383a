/*
 * Routes taps from many unrelated screens through one View.OnClickListener. The constructor takes
 * an untyped target and an integer action id, and onClick switches on the id, casts the target to
 * the type that branch expects and calls into it. Most branches track the click through UiKitUtils
 * and then hand a click action to an interaction, view model or listener; others dismiss a dialog,
 * finish the host or change a view directly. The id and target type must match, or the cast throws
 * ClassCastException at click time, and any id outside 0 to 28 lands in the
 * InteractiveSnippetType1 branch.
 */
package com.application.zomato.loginConsent

import android.content.Intent
import android.view.View

import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.npsreview.NpsReviewActivity
import com.application.zomato.photocake.cropper.CropperUtils
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.ui.popup.CalvizoDialogFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.jumbo2.tables.TablesTracker
import com.library.zomato.ordering.dine.commons.snippets.paymentPendingSnippet.ZDinePaymentPendingSnippet
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemWithImageViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartGoldItemViewHolder
import com.library.zomato.ordering.menucart.helpers.MenuCartHelper
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.uikit.UiKitUtils
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType5
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.dining.smartView.SmartViewFragment
import com.zomato.gamification.trivia.quiz.QuizOptionView
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2View
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationSearchAdapter
import com.zomato.notifications.NotificationKitProvider
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.ZCheckboxType4Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1

/**
 * Click listener shared by several screens; [actionId] selects the handler that runs for [target].
 */
class MultiTargetClickListener(@JvmField val target: Any, @JvmField val actionId: Int) :
    View.OnClickListener {

    /**
     * The view may be null for most branches. Only branch 10 dereferences it with !!, so a null
     * view there throws NullPointerException. Branches 6, 11 and 20 pass it on unchanged.
     */
    override fun onClick(v: View?) {
        // Local alias of the UiKitUtils object. Branches below use the alias and the object name
        // interchangeably for the same calls.
        val uiKitUtils = UiKitUtils
        when (actionId) {
            0 -> {
                val activity = target as LoginConsentActivity
                // The loader is shown and the button label is blanked before any tracking or
                // handling, so the button looks busy while the action runs.
                activity.loaderView().visibility = View.VISIBLE
                activity.actionButton().text = ""
                // Makes sure the lazily created tracker exists before tracking the tap
                activity.tracker
                val currentData = activity.actionButton().currentData
                // Tracking is skipped when the button has no bound data, but handleClickAction
                // below still runs and then receives a null click action.
                if (currentData != null) {
                    UiKitUtils.trackEvent(currentData, "tap", null, null, null)
                }
                activity.handleClickAction(activity.actionButton().currentData?.clickAction)
            }
            1 -> {
                val activity = target as NpsReviewActivity
                activity.handleButtonClick()
            }
            2 -> {
                val fragment = target as SubscriptionFragment
                // The click is tracked before the action is resolved. A missing view model or an
                // empty footer LiveData means null is tracked.
                uiKitUtils.trackClickEvent(fragment.viewModel?.footerContentLD?.value?.buttonData)
                val subscriptionViewModel = fragment.viewModel
                // resolveAction is called only when the view model exists. It can still receive
                // null if the footer LiveData has no value yet.
                subscriptionViewModel?.resolveAction(subscriptionViewModel.footerContentLD?.value?.buttonData?.clickAction)
            }
            3 -> {
                val fragment = target as DrawerFragment
                fragment.viewModel?.postHeaderClickAction()
            }
            4 -> {
                val fragment = target as CalvizoDialogFragment
                fragment.dialog?.dismiss()
            }
            5 -> {
                val snippet = target as ZDinePaymentPendingSnippet
                val interaction = snippet.interaction
                interaction?.onButtonClicked(snippet.currentData?.buttonData?.clickAction)
            }
            // Delegates to a handler on the dialog class and passes the clicked view along.
            6 -> MakeOrderCancelDialogV2.handleClick(target as MakeOrderCancelDialogV2, v)
            7 -> {
                val holder = target as MenuItemWithImageViewHolder
                val menuItemData = holder.state.menuItemData
                // Without bound menu item data, nothing happens at all, including the image state
                // update below.
                if (menuItemData != null) {
                    val interaction = holder.interaction
                    if (interaction != null) {
                        val adapterPosition = holder.adapterPosition
                        // The expanded flag is read before updateImageState runs below, and a null
                        // flag is passed as false.
                        interaction.onMenuItemImageClicked(
                            menuItemData,
                            adapterPosition,
                            holder.state.menuItemData?.imageExpanded == true
                        )
                    }
                    // Runs whether or not an interaction is set, as long as menu item data exists.
                    holder.updateImageState()
                }
            }
            8 -> {
                val holder = target as SavingsItemViewHolder
                val interaction = holder.interaction
                // The suffix icon of the title takes the click first when a listener is set
                if (holder.savingsData?.titleData?.suffixIcon != null) {
                    uiKitUtils.trackClickEvent(holder.savingsData?.titleData?.suffixIcon)
                    if (interaction != null) {
                        interaction.onSuffixIconClicked(
                            holder.savingsData?.titleData?.suffixIcon?.clickAction,
                            holder.savingsData?.loaderSourceId
                        )
                        // Returning here stops the right-button or item click from also firing. If
                        // the suffix icon exists but interaction is null, the tap is tracked and
                        // then falls through to the checks below.
                        return
                    }
                }
                // A right button, when present, takes the tap instead of the whole item. Both
                // paths pass loaderSourceId and do nothing without an interaction.
                if (holder.savingsData?.rightButtonData != null) {
                    uiKitUtils.trackClickEvent(holder.savingsData?.rightButtonData)
                    interaction?.onRightButtonClicked(
                        holder.savingsData?.rightButtonData,
                        holder.savingsData?.loaderSourceId
                    )
                } else {
                    interaction?.onItemClicked(
                        holder.savingsData?.clickActionData,
                        holder.savingsData?.loaderSourceId
                    )
                }
            }
            9 -> {
                val holder = target as CartGoldItemViewHolder
                // Tracking runs even without an interaction. The interaction receives the whole
                // gold item data, not only its button.
                uiKitUtils.trackClickEvent(holder.goldItemData?.rightButtonData)
                val interaction = holder.interaction
                if (interaction != null) {
                    val goldItemData = holder.goldItemData
                    interaction.onRightButtonClicked(goldItemData, goldItemData?.loaderSourceId)
                }
            }
            10 -> {
                val fragment = target as AddOnRecommendationFragment
                // A disabled view ignores the tap entirely: no flag, no tracking, no checkout and
                // no dismissal.
                if (v!!.isEnabled) {
                    fragment.isCheckoutClicked = true
                    val addOnRecommendationViewModel = fragment.viewModel
                    if (addOnRecommendationViewModel != null) {
                        val cartHelper = addOnRecommendationViewModel.cartHelper
                        if (cartHelper.isTrackingEnabled()) {
                            // Every event field is a string. A missing checkout label and a null
                            // item array both become empty strings, and the count and subtotal are
                            // converted with toString.
                            val buttonText = addOnRecommendationViewModel.checkoutButtonData.value?.first?.toString() ?: ""
                            val itemCount = cartHelper.getSelectedItemCount()
                            val selectedItems = cartHelper.selectedItems
                            val cartRepository = cartHelper.cartRepository
                            val discountedSubtotal = cartRepository.getDiscountedSubtotal(selectedItems)
                            val itemArrayAsString = MenuCartHelper.getItemArrayAsString(selectedItems, false) ?: ""
                            val builder = TablesTracker.Builder()
                            builder.eventName = "O2MenuInterstitialCheckoutTapped"
                            builder.resId = cartRepository.resId.toString()
                            builder.buttonText = buttonText
                            builder.itemCount = itemCount.toString()
                            builder.subtotal = discountedSubtotal.toString()
                            builder.items = itemArrayAsString
                            Jumbo.logEvent(builder.build())
                        }
                    }
                    // These three steps run even when tracking is disabled. Checkout comes first,
                    // then the listener, then dismissal, and a null view model skips only the
                    // checkout call.
                    fragment.viewModel?.cartHelper?.onCheckout()
                    fragment.onCheckoutListener?.invoke()
                    fragment.dismiss()
                }
            }
            11 -> {
                val fragment = target as BaseMenuCustomizationFragment
                // Passes the clicked view along to the fragment.
                fragment.scrollToFirstInvalidSection(v)
            }
            12 -> (target as GenericPreviewDialogFragment).dismiss()
            13 -> (target as ClearCartBottomSheet).dismiss()
            14 -> {
                val holder = target as CartLocationVH
                val selectionButton = holder.selectionButton
                // Inverts the button's current checked state, whatever it was.
                selectionButton.isChecked = !selectionButton.isChecked
            }
            15 -> {
                val fragment = target as ZStoriesParentFragment
                // Finishing the host activity closes the stories. Nothing happens while the
                // fragment is detached and has no activity.
                fragment.activity?.finish()
            }
            16 -> {
                val fragment = target as ZStoryFragmentType5
                // storyData is passed as is, even if null.
                fragment.interaction?.onStoryClicked(fragment.storyData)
            }
            17 -> {
                val fragment = target as ChatSDKDialogFragment
                fragment.listener?.onActionClicked(fragment)
            }
            18 -> {
                val snippet = target as ImageBubbleSnippet
                val imageBubbleData = snippet.currentData
                // The image click listener is not called while the snippet has no bound data.
                if (imageBubbleData != null) {
                    snippet.imageItemClickListener?.onImageItemClicked(imageBubbleData)
                }
            }
            19 -> {
                val fragment = target as SmartViewFragment
                val navigationProvider = fragment.navigationProvider
                if (navigationProvider != null) {
                    navigationProvider.onBackClicked()
                } else {
                    // Without a navigation provider fall back to the hosting activity's back press
                    val addedFragment = if (fragment.isAdded) fragment else null
                    if (addedFragment != null) {
                        val activity = addedFragment.activity
                        // When the activity is finishing or destroyed, back is not pressed, so a
                        // tap during teardown does nothing.
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                            activity.onBackPressed()
                        }
                    }
                }
            }
            20 -> {
                val optionView = target as QuizOptionView
                // The extra map records the enabled and selected state at tap time, under the keys
                // var20 and var21, before the interaction is told.
                uiKitUtils.trackClickEvent(
                    optionView.optionData,
                    mapOf("var20" to optionView.isEnabled, "var21" to optionView.isSelected)
                )
                optionView.interaction?.onOptionClicked(v, optionView.optionData)
            }
            21 -> {
                val snippet = target as LocationSnippetType2View
                snippet.interaction?.onLocationSnippetType2Clicked(snippet.snippetData)
            }
            22 -> {
                val fragment = target as ConsumerLocationFragment
                val context = fragment.context
                if (context != null) {
                    // Logged-in users go to bookmarks, and others get the login intent tagged with
                    // this source string. Both launches also need CropperUtils.instance to be
                    // non-null.
                    if (CommonLib.isUserLoggedIn()) {
                        if (CropperUtils.instance != null) {
                            context.startActivity(Intent(context, NitroBookmarksActivity::class.java))
                        }
                    } else if (CropperUtils.instance != null) {
                        context.startActivity(ZomatoActivity.createIntent(context, "ConsumerLocationBookmark"))
                    }
                }
                // Called in every case, even when the context is null or no screen was launched.
                fragment.onBookmarkClickHandled()
            }
            23 -> {
                val adapter = target as LocationSearchAdapter
                adapter.interaction?.onSearchItemClicked()
            }
            24 -> {
                val fragment = target as NotificationPermissionFragment
                val tracker = NotificationKitProvider.getTracker()
                if (tracker != null) {
                    (tracker as NotificationKitTrackerImpl).trackPermissionClick(
                        false,
                        NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
                    )
                }
                fragment.viewModel?.onPermissionDenied()
                // The view model hears of the denial before dismissal. dismissAllowingStateLoss
                // still dismisses after the host's state is saved, where plain dismiss would
                // throw.
                fragment.dismissAllowingStateLoss()
            }
            25 -> {
                val gallery = target as ZMenuGallery
                // Advances one page, so current item 2 becomes 3. No bound check is done here.
                val nextItem = gallery.viewPager.currentItem + 1
                gallery.viewPager.currentItem = nextItem
            }
            26 -> {
                val holder = target as FeedSnippetViewHolder
                // Moves the holder forward by one step.
                holder.navigateBy(1)
            }
            27 -> {
                val stepper = target as ZStepperV2
                // For example, with a count of 5 and a maxCount of 5, the listener hears
                // onMaxReached instead of onIncrement. This code never changes count itself.
                if (stepper.count >= stepper.maxCount) {
                    stepper.stepperListener?.onMaxReached()
                } else {
                    stepper.stepperListener?.onIncrement()
                }
            }
            28 -> {
                val snippet = target as ZCheckboxType4Snippet
                // Flips the checkbox's checked state.
                snippet.checkbox.toggle()
            }
            else -> {
                // Every id not listed above, including negative ones, ends here.
                val snippet = target as InteractiveSnippetType1
                snippet.onSnippetClicked()
            }
        }
    }
}
