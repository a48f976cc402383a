/*
 * Routes one shared View.OnClickListener to many screens, views and view holders: the integer type
 * fixed at construction picks a branch, and that branch casts target to the one class it expects
 * and calls into it. No state is kept between clicks, so each instance must be built with a target
 * whose class matches its type, or the cast throws ClassCastException on the first click. Types 0
 * to 28 each have their own branch, and any other value falls through to the V2ImageTextType23View
 * branch. Most branches either forward to a listener or interaction that may be null, or send a
 * tracking event before acting.
 */
package com.application.zomato.activities

import android.view.View
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.language.sideProfile.ChooseLanguageActivity
import com.application.zomato.pro.homepage.view.ProHomePageActivity
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.application.zomato.user.profile.viewModel.ProfileClickHandler
import com.application.zomato.utils.LocaleUtils
import com.facebook.internal.c0
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.QuickDeliveryCrystalPageView
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.history.orderDetails.view.DineHistoryOrderActivity
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.PromoViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModel
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.utils.ZTracker
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommonsKitHolder
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.OtpBottomSheetAction
import com.zomato.android.zcommons.utils.ActionHelper
import com.zomato.chatsdk.chatuikit.molecules.ChatMoleculeView
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.experiences.ExperiencePageFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.mediakit.reviews.views.ReviewTextSnippetForList
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetType14ViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.PostViewHolder
import com.zomato.ui.android.internal.listeners.ClickListenerWrapper
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8View
import com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1.CrystalHeaderBannerSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type23.V2ImageTextType23View
import com.zomato.zdatakit.interfaces.ReviewFeedbackListener
import java.util.Locale

/**
 * Shared click listener; [type] selects which handler runs for the given [target].
 */
class ViewClickDispatcher(
    val target: Any,
    val type: Int
) : View.OnClickListener {

    /**
     * The clicked view v is only used by types 5 and 23, which pass it on to another listener;
     * every other branch works from target alone.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as AboutUsActivity).openAboutUsScreen()
            }

            1 -> {
                val activity = target as ChooseLanguageActivity
                // A changed language is applied and vernacular strings for the new locale are
                // fetched when that feature is on, without finishing the screen; an unchanged
                // choice is tracked and then closes the activity.
                if (activity.currentLanguage != activity.selectedLanguage) {
                    LocaleUtils.setLanguage(activity, activity.selectedLanguage)
                    if (activity.zomatoFeatures.isVernacStringsEnabled) {
                        val selectedLanguage = activity.selectedLanguage
                        if (selectedLanguage != null) {
                            activity.vernacStringsRepo.fetchStrings(Locale(selectedLanguage), true)
                        }
                    }
                } else {
                    // The two "false" arguments are fixed values sent with every
                    // unchanged-language event.
                    ZTracker.trackLanguageChange(
                        LocaleUtils.getAppLanguage(),
                        LocaleUtils.getDeviceLanguage(activity),
                        activity.resources.configuration.layoutDirection.toString(),
                        Locale.getDefault().toLanguageTag(),
                        activity.toString(),
                        "false",
                        "false",
                        activity.currentLanguage
                    )
                    activity.finish()
                }
            }

            2 -> {
                (target as ProHomePageActivity).finish()
            }

            3 -> {
                (target as SubscriptionFragment).activity?.onBackPressed()
            }

            4 -> {
                (target as TabsFragment).onSearchBarClicked(null)
            }

            5 -> {
                // The smart cast lets the following lines use target as a UserProfileHeaderView
                // without a second cast.
                target as UserProfileHeaderView
                val profileData = target.currentData?.profileData
                if(profileData != null) {
                    // A new ProfileClickHandler is wrapped and run for each click, and the click
                    // is ignored while the header has no profile data.
                    ClickListenerWrapper(ProfileClickHandler(profileData)).onClick(v)
                }
            }
            6 -> {
                (target as c0).cancel()
            }
            7 -> {
                val view = target as QuickDeliveryCrystalPageView
                view.listener?.onActionClicked()
            }
            8 -> {
                val sheet = target as TipsCartBottomSheet
                // The failure view is hidden straight after the retry is requested, and it is
                // hidden even when no listener is set.
                sheet.listener?.retryPayment()
                sheet.pgFailure.visibility = View.GONE
            }
            9 -> {
                (target as DineHistoryOrderActivity).onBackPressed()
            }
            10 -> {
                target as MenuFabV2.MenuFabV2Holder
                target.onMenuFabClicked(null)
            }
            11 -> {
                (target as NewCartButton.ClickListener).onNewCartButtonClick()
            }
            12 -> {
                target as PromoViewHolder
                // A holder without promo data ignores the click instead of calling the listener.
                val promoData = target.promoData ?: return
                target.listener?.onPromoClicked(promoData)
            }
            13 -> {
                val holder = target as MenuItemViewHolder
                val promoMenuItem = holder.superHitItem
                if (promoMenuItem == null) {
                    return
                }
                // Only the super-hit item is sent, always with 0 and true as the remaining
                // arguments.
                holder.listener.onMenuItemImageClicked(promoMenuItem, 0, true)
            }

            14 -> {
                val holder = target as CartItemViewHolder
                val orderItemData = holder.cartOrderItemData
                if (orderItemData != null) {
                    // The holder's current adapter position is read at click time, so it reflects
                    // any moves since binding.
                    holder.listener?.onImageClick(orderItemData.orderItem, holder.adapterPosition)
                }
            }

            15 -> {
                val activity = target as MenuCartActivity
                // The back action runs first; the back click is tracked afterwards only if the
                // menu fragment and its view model can be found.
                activity.handleBackAction()
                val viewModel = activity.getMenuFragment()?.get(MenuFragmentViewModel::class.java)
                if (viewModel != null) {
                    viewModel.getTracker()?.trackBackClicked(viewModel.getInitModel().resId.toString())
                }
            }

            16 -> {
                val fragment = target as MenuStoriesFragment
                // Both branches pass the fragment's current isMinimized value on to
                // onMinimizeClicked.
                if (fragment.isMinimized) {
                    fragment.onMinimizeClicked(true)
                } else {
                    fragment.onMinimizeClicked(false)
                }
            }

            17 -> {
                val obj = (target as BaseOTPBottomSheet)
                val value = obj.timerData.timer.value
                // The button only acts when the timer value is exactly -1L; any other value, or a
                // null one, makes the click do nothing.
                if (value != null && value == -1L) {
                    // Tracking happens before the null checks below, so a click is tracked even
                    // when there is no click action to resolve.
                    AtomicInit.provider?.getTrackingProvider()?.trackClick(obj.otpData?.otpSnippetData?.otpButtonData)
                    val resolveAction = ActionHelper::resolveAction
                    val otpData = obj.otpData ?: return
                    val otpSnippetData = otpData.otpSnippetData ?: return
                    val otpButtonData = otpSnippetData.otpButtonData ?: return
                    val clickAction = otpButtonData.clickAction ?: return
                    val context = obj.getContext()
                    // The action is resolved only when the sheet has a context, which is passed as
                    // the receiver alongside the communicator's activity context.
                    context?.run {
                        resolveAction(
                            CommonsKitHolder.communicator.getActivityContext(), clickAction, null, OtpBottomSheetAction(obj), this, FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER, null
                        )
                    }
                }
            }
            18 -> {
                (target as ChatMoleculeView).onCloseClicked()
            }

            19 -> {
                target as CrystalFragmentV2
                // The counter is raised before the cooldown check, so the first tap inside the
                // cooldown sees 1 and later taps see more than 1.
                target.refreshCount++
                val currentTime = System.currentTimeMillis()
                val refreshButtonData = target.viewModel?.crystalResponseLiveData?.value?.headerData?.refreshButtonData
                val delay = refreshButtonData?.delay
                // A delay from the header data is in seconds; for example, a delay of 10 gives
                // 10000 ms, and missing data falls back to 20000 ms.
                val refreshCooldownMillis = if (refreshButtonData != null && delay != null) {
                    delay * 1000
                } else {
                    20000L
                }
                // Status 2 means a repeated tap inside the cooldown and shows the pulse animation,
                // 1 means a first tap inside it and shows an alert, and 0 means the cooldown has
                // passed, so the counter resets and a fresh fetch starts.
                val status = when {
                    (currentTime - target.lastRefreshTime < refreshCooldownMillis) && target.refreshCount > 1 -> {
                        target.startPulseAnimation(true, true)
                        2
                    }

                    currentTime - target.lastRefreshTime < refreshCooldownMillis -> {
                        target.showRefreshAlert(false)
                        1
                    }

                    else -> {
                        target.refreshCount = 0
                        target.viewModel?.fetchCrystal(0L, "MQTT_REFRESH_BTN", true)
                        0
                    }
                }
                // The event records the status code and the elapsed milliseconds since
                // lastRefreshTime; for example, a tap 5000 ms after the last refresh with a 20000
                // ms cooldown and a count of 1 logs status 1 and 5000.
                c_2.g?.getTrackingProvider()
                    ?.trackEvent(
                        refreshButtonData, "tap",
                        mapOf<String, Any>(
                            "var4" to status,
                            "var5" to (currentTime - target.lastRefreshTime)
                        )
                    )
            }

            20 -> {
                val fragment = target as ExperiencePageFragment
                // The screen falls back to a back press only when there is no listener or when
                // onPageAction returns null.
                if (fragment.listener?.onPageAction() == null) {
                    // The back press needs the fragment to be added and its activity to be neither
                    // finishing nor destroyed.
                    fragment.takeIf { it.isAdded }?.run { activity }?.run {
                        if (!isFinishing && !isDestroyed) {
                            onBackPressed()
                        }
                    }
                }
            }

            21 -> {
                (target as SaveAddressFragment).viewmodel.onCrossClicked()
            }

            22 -> {
                (target as LocationSearchFragment).listenerReference?.get()?.getSearchViewModel()?.clearSearch()
            }

            23 -> {
                target as ReviewTextSnippetForList
                target.clickListener?.apply {
                    // A feedback listener gets the original review text instead of the raw click;
                    // any other listener receives the view click.
                    if (this is ReviewFeedbackListener) {
                        onFeedback(target.originalReview)
                    } else {
                        onClick(v)
                    }
                }
            }

            24 -> {
                (target as PostViewHolder).listener.onPhotoClicked()
            }

            25 -> {
                val holder = target as FeedSnippetType14ViewHolder
                // The selected icon is set to the right icon before updateIcons, so the redraw
                // shows it as selected.
                holder.currentData?.let { it.selectedIcon = it.rightIcon }
                holder.updateIcons()
                c_2.g?.getTrackingProvider()?.trackClick(holder.currentData?.rightIcon)
                holder.listener?.rightIconClicked()
            }

            26 -> {
                val view = target as AccordionSnippetType8View
                // The right button data is tracked and its click action is forwarded, and both
                // cope with missing current data.
                c_2.g?.getTrackingProvider()?.trackClick(view.currentData?.rightButton)
                view.interaction?.onAccordion8RightButtonClicked(view.currentData?.rightButton?.clickAction)
            }

            27 -> {
                val banner = target as CrystalHeaderBannerSnippetType1
                banner.interaction?.onCrystalHeaderBannerSnippetType1Clicked(banner.currentData?.actionItemData)
            }

            28 -> {
                val snippet = target as ImageTextType8View
                snippet.interaction?.onImageTextType8Click(snippet.currentData)
            }

            else -> {
                // Any type above 28 or below 0 ends here, so the target must be a
                // V2ImageTextType23View.
                val snippet = target as V2ImageTextType23View
                if (snippet.currentData?.imageData?.shouldExpand == true) {
                    // Expandable images flip between expanded and collapsed, with a missing flag
                    // counted as collapsed: false becomes true and calls expandImage, and true
                    // becomes false and calls collapseImage.
                    val expand = !(snippet.currentData?.imageData?.isExpanded ?: false)
                    snippet.currentData?.imageData?.isExpanded = expand
                    if (expand) {
                        snippet.expandImage(false)
                    } else {
                        snippet.collapseImage(false)
                    }
                } else {
                    // Images that cannot expand are tracked and handed to the interaction with
                    // false instead of being toggled.
                    c_2.g?.getTrackingProvider()?.trackClick(snippet.currentData)
                    snippet.interaction?.onV2ImageTextSnippetType23Clicked(snippet.currentData, false)
                }
            }
        }
    }
}
