/*
 * Routes LiveData emissions to screen-specific handlers. Each DispatchingObserver is built for one
 * observed stream, holding a target object and an integer kind. onChanged casts both the target
 * and the emitted value to the types that kind expects, then calls the matching private helper or
 * a static method on the target's class. The helpers update views, view models, adapters or the
 * host activity directly, using fields and flags that the targets expose. The observer keeps no
 * state beyond target and kind. Pairing a kind with a target of the wrong type fails with a
 * ClassCastException on the first emission.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.repo.LegendsCalendarHeaderData
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.subscription.view.SubscriptionAlertListener
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.fragment.ActionClickListener
import com.application.zomato.tabbed.home.ClickActionListener
import com.application.zomato.tabbed.home.GoldToggleClickListener
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeActivityObserver
import com.application.zomato.tabbed.home.MultiActionClickListener
import com.application.zomato.trainOrdering.TrainOrderingFragment
import com.application.zomato.zplv2.view.ZPLMatchFragment
import com.library.zomato.ordering.dine.suborderCart.domain.DineSuborderCartErrorDialogData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.OrderingAlertUtils
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.search.goldtoggle.GoldToggleViewHolder
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.data.Position
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.DataWrapper
import com.zomato.commons.common.SingleEvent
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.CollectionUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.CrystalOffersData
import com.zomato.crystal.data.CrystalResponseV2
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.rv.AddressTagView
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.providers.AtomicProviderHolder
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.V2TagRatingData
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.organisms.snippets.crystal.data.RestaurantRatingSnippetData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.zomato.walletkit.money.intro.ZomatoMoneyIntroPageFragment
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment

/**
 * Observer shared by several screens: [kind] selects which screen's handling
 * is applied to [target] when a new value arrives.
 */
class DispatchingObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    /**
     * Kinds 0 through 28 each map to one screen, and any other kind falls through to the card CVV
     * handler. Branches 0, 2, 5, 11, 12, 14, 16 and 27 ignore the emitted value and act only as
     * triggers. Branches 8, 9, 17, 20 and 25 cast to non-null types, so their streams must never
     * emit null.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> dismissCartFragment(target as FeedingIndiaCartFragment)
            1 -> toggleDineActionLoader(target as GoldCartFragment, value as DineActionProgressData?)
            2 -> finishActivity(target as GenericFormActivity)
            3 -> setupHeader(target as LegendsCalendarFragment, value as LegendsCalendarHeaderData?)
            4 -> showLoading(target as NotificationPrefsFragment, value as Int?)
            5 -> onLogin(target as ProPlanPageV2Fragment)
            6 -> handleActionClick(target as SubscriptionFragment, value as ActionItemData?)
            // The whole floating-view area of the home screen is rebuilt from the emitted
            // TabFloatingViewData. A null value clears the area and resets its alignment.
            7 -> handleFloatingViewData(
                target as HomeActivity,
                value as TabFloatingViewData?,
            )
            8 -> setOverlayData(target as TrainOrderingFragment, value as NitroOverlayData)
            9 -> setFragmentOnVisibilityChange(target as ZPLMatchFragment, value as Event<*>)
            10 -> DineSuborderCartFragment.showErrorDialog(
                target as DineSuborderCartFragment,
                value as DineSuborderCartErrorDialogData?,
            )
            // The emitted value is not read here; any emission on this stream makes the list fetch
            // its next page.
            11 -> HomeListFragment.getPaginatedListData(target as HomeListFragment)
            12 -> maybeShowFabTour(target as MenuTabFragmentViewModelImpl)
            13 -> updateTextOfMiniMessageView(
                target as BaseMenuCustomizationFragment,
                value as SpannableString?,
            )
            14 -> dismissDialog(target as ChangeCustomizationFragment)
            15 -> onLinkedDishAdded(
                target as MenuSearchFragment,
                value as AddedLinkedDishInfoModel?,
            )
            16 -> MenuTabFragment.clearSearch(target as MenuTabFragment)
            17 -> (
                target as SearchV14Fragment
                ).handleResourceState(value as Resource<List<UniversalRvData>>)
            18 -> SmartMenuFragment.onMenuInfoUpdated(target as SmartMenuFragment, value as ArrayList<*>?)
            19 -> BaseGenericBottomSheet.bindPageContent(
                target as BaseGenericBottomSheet,
                value as List<*>?,
            )
            20 -> setRatingSubmittedEvent(
                target as CrystalFragmentV3VMImpl,
                value as Event<*>,
            )
            21 -> initMap(target as CrystalTopFragmentV3, value as CrystalOffersData?)
            22 -> setFilterNosInFilterPills(
                target as DiningSearchV14Fragment,
                value as HashMap<*, *>?,
            )
            23 -> onTagClicked(target as AddressTagView, value as AddressTag?)
            24 -> onLatLngFromActivitiesPublished(
                target as LocationMapFragment,
                value as ZLatLng?,
            )
            25 -> showProgressBar(target as ChooseRestaurantActivity, value as Boolean)
            // Kinds 26, 27 and the fallback cast target inside their own helpers, so only the
            // value, or nothing, is passed.
            26 -> applyReviewVisibility(value)
            27 -> finishGiftCardActivity()
            28 -> imageScrollbarList(
                target as ZomatoMoneyIntroPageFragment,
                value as List<*>?,
            )
            else -> updateCvvText(value)
        }
    }

    /**
     * The fragment is dismissed only while its host activity is alive. A detached fragment (null
     * activity), or an activity that is finishing or destroyed, leaves the fragment untouched.
     */
    private fun dismissCartFragment(fragment: FeedingIndiaCartFragment) {
        val activity = fragment.activity
        if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
            fragment.dismiss()
        }
    }

    private fun toggleDineActionLoader(fragment: GoldCartFragment, data: DineActionProgressData?) {
        // Progress updates need no handling on this screen.
    }

    private fun finishActivity(activity: GenericFormActivity) {
        activity.finish()
    }

    /**
     * Applies header data in three independent parts: the background media, the navigation bar
     * colour and the icon and title. Each part is skipped when its own piece of data is null, so a
     * partial payload updates only what it carries.
     */
    private fun setupHeader(fragment: LegendsCalendarFragment, data: LegendsCalendarHeaderData?) {
        val bgMedia = data?.bgMedia
        if (bgMedia != null) {
            // Only media of type "image" (compared without case) shows the header image and
            // overlay. Any other media type hides both.
            if (bgMedia.type.equals("image", ignoreCase = true)) {
                fragment.headerImage?.visibility = View.VISIBLE
                fragment.headerOverlay?.visibility = View.VISIBLE
                val imageData = bgMedia.mediaData as? ImageData
                if (imageData != null) {
                    val url = imageData.url
                    // A blank or missing URL leaves the image and overlay visible but loads
                    // nothing into them.
                    val validImageData = if (!url.isNullOrEmpty()) imageData else null
                    if (validImageData != null) {
                        val aspectRatio = validImageData.aspectRatio
                        // The height keeps the image's aspect ratio across the full device width.
                        // For example, a 1080 px wide device with no ratio given uses 1.48, so
                        // 1080 / 1.48 = 729.7 is truncated to 729 px.
                        val imageHeight = (ViewUtils.getDeviceWidth().toFloat() / (aspectRatio ?: 1.48f)).toInt()
                        fragment.headerImage?.layoutParams?.height = imageHeight
                        // Alpha is set to 0 before the load starts, so that the animation below
                        // fades the image in over one second instead of it popping in.
                        fragment.headerImage?.alpha = 0f
                        fragment.headerImage?.visibility = View.VISIBLE
                        val placeholder = AtomicViewUtils.getPlaceholderDrawable(
                            imageData.placeHolderColor,
                            fragment.headerImage,
                        )
                        val crossFadeConfig = imageData.crossFadeConfig
                        ZImageLoader.loadImage(
                            fragment.headerImage,
                            imageData.url,
                            placeholder,
                            crossFadeConfig?.toImageLoaderCrossFadeConfig(),
                        )
                        fragment.headerImage?.animate()?.alpha(1f)?.setDuration(1000L)?.start()
                    }
                }
            } else {
                // With non-image media, both the image and the overlay are hidden.
                fragment.headerImage?.visibility = View.GONE
                fragment.headerOverlay?.visibility = View.GONE
            }
        } else {
            // With no media at all, only the image is hidden; the overlay keeps its current
            // visibility.
            fragment.headerImage?.visibility = View.GONE
        }
        val bgColorData = data?.navigationHeaderData?.bgColorData
        if (bgColorData != null) {
            val context = fragment.context
            // Falls back to black when the fragment has no context or when the colour data does
            // not resolve.
            fragment.headerBgColor = if (context != null) {
                AtomicViewUtils.getColorFromData(context, bgColorData) ?: ResourceUtils.getColor(R.color.black)
            } else {
                ResourceUtils.getColor(R.color.black)
            }
        }
        val leftIconData = data?.navigationHeaderData?.leftIconData
        if (leftIconData != null) {
            fragment.backIcon?.text = AtomicViewUtils.getIconText(leftIconData.code)
        }
        val titleData = data?.navigationHeaderData?.titleData
        if (titleData != null) {
            // Without title data, the header title view is hidden rather than left with stale
            // text.
            AtomicViewUtils.setTextData(
                fragment.headerTitle,
                ZTextData.Companion.create(35, titleData, defaultTextColor = R.color.sushi_black),
            )
            fragment.headerTitle?.visibility = View.VISIBLE
        } else {
            fragment.headerTitle?.visibility = View.GONE
        }
    }

    /**
     * Uses a non-null assertion, so this stream must never emit null, or a NullPointerException is
     * thrown. Nothing happens if the overlay view is absent.
     */
    private fun showLoading(fragment: NotificationPrefsFragment, overlayType: Int?) {
        fragment.nitroOverlay?.setOverlayType(overlayType!!)
    }

    /**
     * Any emission, such as a completed login, reloads the plan page through the view model.
     * Nothing happens if the view model is null.
     */
    private fun onLogin(fragment: ProPlanPageV2Fragment) {
        fragment.viewModel?.loadPage(false)
    }

    /**
     * Acts only when the action carries AlertData. "custom_alert_type_2" shows an ordering alert
     * wired to a SubscriptionAlertListener, and "custom_alert" shows a generic alert popup. Other
     * types, including a null type (treated as an empty string), do nothing.
     */
    private fun handleActionClick(fragment: SubscriptionFragment, data: ActionItemData?) {
        if (data != null && data.actionData is AlertData) {
            val actionType = data.actionType ?: ""
            val alertData = data.actionData as AlertData
            if (actionType.equals("custom_alert_type_2", ignoreCase = true)) {
                OrderingAlertUtils.showCustomAlert(fragment.activity, alertData, SubscriptionAlertListener(fragment))
            } else if (actionType.equals("custom_alert", ignoreCase = true)) {
                val context = fragment.context
                val activity = fragment.activity
                // The popup below is shown only after this null check passes. Otherwise an
                // UninitializedPropertyAccessException is thrown and no popup appears.
                if (androidx.compose.foundation.text.selection.c_2.e == null) {
                    throw UninitializedPropertyAccessException(
                        "lateinit property communicator has not been initialized",
                    )
                }
                BaseAlertPopupUtils.showAlertPopup("ExampleApp", context, activity, alertData, null)
            }
        }
    }

    /**
     * The container is emptied and hidden first, so that each emission replaces the previous
     * floating view. Toggle, button and image data each take their own branch, and any other type
     * leaves the container empty and hidden.
     */
    private fun handleFloatingViewData(activity: HomeActivity, data: TabFloatingViewData?) {
        activity.getHomeBinding().floatingViewContainer.removeAllViews()
        activity.getHomeBinding().floatingViewContainer.visibility = View.GONE
        val floatingViewData = data?.floatingViewData
        // Toggle data is bound into the separate gold toggle layout rather than the floating
        // container, which stays hidden. The activity keeps the toggle data and view holder and
        // starts observing its toggle state.
        if (floatingViewData is ToggleData) {
            activity.toggleData = floatingViewData
            val toggleRoot = activity.getHomeBinding().goldToggleLayout.root
            val toggleViewHolder = GoldToggleViewHolder(toggleRoot)
            activity.goldToggleViewHolder = toggleViewHolder
            toggleViewHolder.bind(floatingViewData, GoldToggleClickListener(floatingViewData, activity))
            activity.getToggleStateLiveData().observe(activity, HomeActivityObserver(activity, 1))
        } else if (floatingViewData is ButtonData) {
            // A wrap-content ZButton is built from the button data and receives its own click
            // listener.
            activity.getHomeBinding().floatingViewContainer.visibility = View.VISIBLE
            val binding = activity.getHomeBinding()
            val button = ZButton(activity)
            button.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
            )
            button.setButtonData(floatingViewData, R.dimen.dimen_0)
            button.setOnClickListener(ActionClickListener(1, activity, floatingViewData))
            binding.floatingViewContainer.addView(button)
        } else if (floatingViewData is ImageData) {
            activity.getHomeBinding().floatingViewContainer.visibility = View.VISIBLE
            val animationData = floatingViewData.animationData
            // With animation data, a Lottie view is used; without it, the branch further down
            // shows a static rounded image.
            if (animationData != null) {
                val binding = activity.getHomeBinding()
                val view = ZLottieAnimationView(activity)
                view.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
                if (!floatingViewData.animationData?.url.isNullOrEmpty()) {
                    val heightText = floatingViewData.animationData?.height
                    // The height comes from the animation's height in dp, or defaults to the
                    // size_52 dimension. Twice the border width is subtracted, and the width
                    // follows the aspect ratio, defaulting to 2.15. For example, 150 px with a
                    // border of 2 gives 146 px high and 2.15 × 146 = 313.9, truncated to 313 px
                    // wide.
                    val viewHeight = if (heightText != null) {
                        AtomicViewUtils.dpToPx(heightText.toInt())
                    } else {
                        AtomicViewUtils.getDimensionPixelOffset(R.dimen.size_52, view.context)
                    }
                    val borderWidth = floatingViewData.border?.width
                    val borderSize = if (borderWidth != null) (borderWidth * 2).toInt() else 0
                    val contentHeight = viewHeight - borderSize
                    val contentWidth = ((floatingViewData.aspectRatio ?: 2.15f) * contentHeight).toInt()
                    val layoutParams = view.layoutParams
                    layoutParams.width = contentWidth
                    layoutParams.height = contentHeight
                    view.layoutParams = layoutParams
                    view.requestLayout()
                }
                view.setAnimationData(animationData)
                view.setOnClickListener(ClickActionListener(0, floatingViewData, activity))
                // Only the ROUNDED image type gets rounded corners and elevation.
                if (floatingViewData.type?.name == "ROUNDED") {
                    AtomicViewUtils.setRoundedCorners(ResourceUtils.getDimension(R.dimen.sushi_spacing_extra), 0, view)
                    view.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                }
                // View.foreground is available from API 23 (M). Older devices get no ripple
                // overlay.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.foreground = AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.feedback_ripple_white_overlay,
                    )
                }
                binding.floatingViewContainer.addView(view)
            } else {
                // With no animation data, a rounded image is sized using the same 2.15 ratio and
                // size_52 defaults as the animated branch, and it uses a multi-action click
                // listener.
                val binding = activity.getHomeBinding()
                val view = ZRoundedImageView(activity)
                view.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                )
                AtomicViewUtils.setImageDimensions(view, floatingViewData, 2.15f, R.dimen.size_52)
                AtomicViewUtils.setImageData(view, floatingViewData, null)
                view.setOnClickListener(MultiActionClickListener(0, floatingViewData, activity))
                if (floatingViewData.type?.name == "ROUNDED") {
                    AtomicViewUtils.setRoundedCorners(ResourceUtils.getDimension(R.dimen.sushi_spacing_extra), 0, view)
                    view.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    view.foreground = AppCompatResources.getDrawable(
                        view.context,
                        R.drawable.feedback_ripple_white_overlay,
                    )
                }
                binding.floatingViewContainer.addView(view)
            }
            // An impression is tracked only for image floating views, and only when the provider
            // holder and its tracking provider are both available.
            val providerHolder: AtomicProviderHolder? = androidx.compose.foundation.text.selection.c_2.g
            if (providerHolder != null) {
                val trackingProvider = providerHolder.getTrackingProvider()
                trackingProvider?.trackImpression(floatingViewData as TrackableData)
            }
        }
        // BOTTOM_CENTER centres the container horizontally. Any other position, or no position,
        // pins it to the parent's end. Each branch removes the opposing rule so that a previous
        // emission cannot leave both rules set.
        val position = data?.config?.position
        if (position != null) {
            if (data.config?.position == Position.BOTTOM_CENTER.type) {
                val params = activity.getHomeBinding().floatingViewContainer.layoutParams as? RelativeLayout.LayoutParams
                params?.removeRule(RelativeLayout.ALIGN_PARENT_END)
                params?.addRule(RelativeLayout.CENTER_HORIZONTAL)
                activity.getHomeBinding().floatingViewContainer.layoutParams = params
            } else {
                val params = activity.getHomeBinding().floatingViewContainer.layoutParams as? RelativeLayout.LayoutParams
                params?.addRule(RelativeLayout.ALIGN_PARENT_END)
                params?.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                activity.getHomeBinding().floatingViewContainer.layoutParams = params
            }
        } else {
            val params = activity.getHomeBinding().floatingViewContainer.layoutParams as? RelativeLayout.LayoutParams
            params?.addRule(RelativeLayout.ALIGN_PARENT_END)
            params?.removeRule(RelativeLayout.CENTER_HORIZONTAL)
            activity.getHomeBinding().floatingViewContainer.layoutParams = params
        }
    }

    /**
     * The overlay is updated with every emission. The list adapter is cleared only for overlay
     * type 1, so that old rows do not show under that overlay.
     */
    private fun setOverlayData(fragment: TrainOrderingFragment, data: NitroOverlayData) {
        (fragment.nitroOverlay as NitroOverlay<NitroOverlayData>).setItem(data)
        if (data.overlayType != 0 && data.overlayType == 1) {
            fragment.adapter?.clearData()
        }
    }

    /**
     * When the event content is not a TriviaRefreshPagesModel, the model is null. The post body
     * map is then built from a null body, and data is still requested.
     */
    private fun setFragmentOnVisibilityChange(fragment: ZPLMatchFragment, event: Event<*>) {
        val model = event.content as? TriviaRefreshPagesModel
        val postBodyMap = ZUtilKT.getPostBodyMap(model?.postBody)
        fragment.viewModel?.getData(postBodyMap)
    }

    /**
     * The FAB tour is posted only when several conditions hold. The tooltip TTL must be non-zero
     * and must have elapsed since the last recorded showing. No popup or dialog may currently be
     * showing, and the menu must have no blocker items.
     */
    private fun maybeShowFabTour(viewModel: MenuTabFragmentViewModelImpl) {
        val tooltipTtlInDays: Long =
            viewModel.getMenuFabButtonData()?.value?.tooltipConfig?.tooltipTtlInDays ?: 0L
        var shouldShowTour = true
        if (tooltipTtlInDays != 0L) {
            val lastShownTime = BasePreferencesManager.getLong("last_fab_tour_shown_time_in_mill_sec", 0L)
            val currentTimeMillis = System.currentTimeMillis()
            // The TTL is in days and is converted to milliseconds. For example, 3 days gives
            // 259,200,000 ms, so the tour waits until the stored time plus that amount is earlier
            // than now. A missing stored time defaults to 0, which lets the tour show at once.
            val ttlInMillis = tooltipTtlInDays * 86400000
            if (ttlInMillis == 0L || lastShownTime + ttlInMillis >= currentTimeMillis) {
                shouldShowTour = false
            }
        } else {
            shouldShowTour = false
        }
        // The tour event is posted rather than shown directly, so this method only signals the
        // fragment through the view model.
        if (shouldShowTour && viewModel.currentPopupData.value == null &&
            viewModel.getCurrentDialogData().value == null
        ) {
            val menuInfo = viewModel.getMenuResponse().menuInfo
            if (CollectionUtils.isEmpty(menuInfo?.blockerItems)) {
                viewModel.getShowFabTourEvent().postValue(true)
            }
        }
    }

    /**
     * The snackbar title's "customisation_price" placeholder is filled with the price text. The
     * message is null, which clears the view, when there is neither a price nor a snackbar, or
     * when the snackbar has no title text.
     */
    private fun updateTextOfMiniMessageView(fragment: BaseMenuCustomizationFragment, price: SpannableString?) {
        val view = fragment.getMiniMessageView()
        val snackbar = fragment.getCustomisationData().customisationConfig?.snackbar
        val message = if (price != null || snackbar != null) {
            val placeholders: MutableMap<String, String> = LinkedHashMap()
            placeholders["customisation_price"] = price.toString()
            snackbar?.title?.text?.let { ListUtils2.replacePlaceholders(it, placeholders) }
        } else {
            null
        }
        view.text = message
    }

    private fun dismissDialog(fragment: ChangeCustomizationFragment) {
        fragment.dismiss()
    }

    /**
     * The model is only dereferenced when the fragment's view model is a MenuCartViewModel. In
     * that case a null emission throws because of the non-null assertion.
     */
    private fun onLinkedDishAdded(fragment: MenuSearchFragment, model: AddedLinkedDishInfoModel?) {
        val menuCartViewModel = fragment.viewModel as? MenuCartViewModel
        menuCartViewModel?.addLinkedDish(model!!)
    }

    /**
     * The event carries the submitted rating. A non-zero or missing rating updates only the type-2
     * crystal snippet with a tag showing that rating. A rating of 0 instead resets the value of
     * the restaurant rating snippets (v1 and v2). Each changed snippet is pushed as a SingleEvent
     * so that its view can rebind.
     */
    private fun setRatingSubmittedEvent(viewModel: CrystalFragmentV3VMImpl, event: Event<*>) {
        val ratingValue = event.content as? Int
        val response = viewModel.crystalResponseLiveData.value as CrystalResponseV2?
        val items = response?.items ?: return
        for (item in items) {
            val snippetUpdateEvent = viewModel.snippetUpdateLiveData
            // The type-2 snippet gets a "tag_v2" rating tag, coloured for the rating (0 when
            // missing) and titled with its text. For example, a rating of 4 produces a tag titled
            // "4". The loop then skips to the next item.
            if (ratingValue == null || ratingValue != 0) {
                if (item.snippetConfig?.identifier == viewModel.type2SnippetIdentifier) {
                    val crystalData = item.snippetData as? CrystalSnippetDataType2
                    if (crystalData != null) {
                        val tagRatingData = V2TagRatingData()
                        tagRatingData.bgColor = UiLibUtils.getRatingBgColor(ratingValue ?: 0)
                        tagRatingData.titleData = TextData(ratingValue?.toString())
                        val iconColor = ColorData("white", "500")
                        tagRatingData.iconData = IconData("e905", color = iconColor)
                        crystalData.setRatingSnippet(RatingSnippetItemData("tag_v2", tagRatingData))
                        snippetUpdateEvent.setValue(SingleEvent(crystalData))
                    }
                    continue
                }
            }
            // Every other item is skipped unless the rating is exactly 0.
            if (ratingValue == null || ratingValue != 0) {
                continue
            }
            if (item.snippetConfig?.identifier != viewModel.ratingSnippetIdentifier &&
                item.snippetConfig?.identifier != viewModel.ratingSnippetV2Identifier
            ) {
                continue
            }
            val ratingSnippetData = item.snippetData as? RestaurantRatingSnippetData
            if (ratingSnippetData != null) {
                // Sets the rating snippet's value to 0 before pushing the update.
                ratingSnippetData.rating?.setValue(ratingValue)
                snippetUpdateEvent.setValue(SingleEvent(ratingSnippetData))
            }
        }
    }

    /**
     * The offers animation runs at most once per fragment. It needs offers data, a ready map and
     * an attached context. If the map is not ready yet, the flag stays false, so a later emission
     * can still start it.
     */
    private fun initMap(fragment: CrystalTopFragmentV3, data: CrystalOffersData?) {
        if (data != null && !fragment.isOffersAnimationShown) {
            val isMapReady = fragment.crystalMapView?.mapFragment?.isMapReady() ?: false
            if (isMapReady && fragment.context != null) {
                fragment.crystalMapView?.setDirectionButtonVisibility(false)
                // The flag is set before the animation starts, so a repeated emission during the
                // animation cannot start it a second time.
                fragment.isOffersAnimationShown = true
                fragment.prepareForOffers()
                fragment.crystalMapView?.clearMarkers()
                val onAnimationStart = androidx.camera.camera2.internal.u(14, fragment, data)
                val onAnimationEnd = androidx.camera.core.c1(fragment, 14)
                fragment.crystalMapView?.animateOffers(onAnimationStart, onAnimationEnd)
            }
        }
    }

    /**
     * Updates filter pill titles with counts keyed by each filter's parent model ID. A null or
     * empty map returns at once, as does a search list without a "MIXED_PILLS" row.
     */
    private fun setFilterNosInFilterPills(fragment: DiningSearchV14Fragment, filterCounts: HashMap<*, *>?) {
        if (filterCounts == null || filterCounts.size <= 0) {
            return
        }
        val pillsRowIndex = fragment.getSearchAdapter().items.indexOfFirst {
            it is HorizontalPillRvData && it.listType == "MIXED_PILLS"
        }
        if (pillsRowIndex == -1) {
            return
        }
        val pillRvData = fragment.getSearchAdapter().getItem(pillsRowIndex) as? HorizontalPillRvData
        for (entry in filterCounts.entries) {
            val horizontalItems = pillRvData?.horizontalListItems
            // Each key is matched against the pill's parentModelID ignoring case. A key with no
            // matching FilterItem pill is skipped.
            val pillIndex: Int? = horizontalItems?.indexOfFirst { item ->
                item is PillRenderer.PillData && item.data is FilterObject.FilterItem &&
                    (entry.key as String?).equals(
                        (item.data as? FilterObject.FilterItem)?.parentModelID,
                        ignoreCase = true,
                    )
            }
            if (pillIndex == null || pillIndex == -1) {
                continue
            }
            val pillData = horizontalItems[pillIndex] as PillRenderer.PillData
            if (pillData.data !is FilterObject.FilterItem) {
                continue
            }
            val filterItem = pillData.data as FilterObject.FilterItem
            // Counts are applied only to pills whose append config asks for it. Other matched
            // pills keep their text and are not refreshed.
            if (filterItem.filterTitleAppendConfig?.shouldAppendCountInTitle == true) {
                // A count of 0 restores the plain title, taken from the append config or, failing
                // that, the item's own text. For example, a count of 3 formats the title and 3
                // through the text_with_number string resource.
                if ((entry.value as Number).toInt() == 0) {
                    val textData = filterItem.textData
                    if (textData != null) {
                        textData.text = filterItem.filterTitleAppendConfig?.title?.text ?: filterItem.textData?.text
                    }
                } else {
                    val textData = filterItem.textData
                    if (textData != null) {
                        val title = filterItem.filterTitleAppendConfig?.title?.text ?: filterItem.textData?.text
                        textData.text = ResourceUtils.getString(R.string.text_with_number, title, entry.value)
                    }
                }
                // A PillUpdated payload refreshes only the changed pill within the row, instead of
                // rebinding the whole horizontal list.
                fragment.getSearchAdapter().notifyItemChanged(
                    pillsRowIndex,
                    HorizontalPillVR.Payload.PillUpdated(pillIndex, pillData),
                )
            }
        }
    }

    /**
     * Toggles the list of non-default address tags. Tapping a default tag while the others are
     * shown removes adapter items from position 0. Tapping a non-default tag, or emitting null,
     * while they are hidden inserts them at position 0. The error view is hidden on every
     * emission.
     */
    private fun onTagClicked(view: AddressTagView, tag: AddressTag?) {
        view.errorView.visibility = View.GONE
        if (tag != null && tag.default && view.areOtherTagsShown) {
            val tagsAdapter = view.adapter
            if (tagsAdapter != null) {
                tagsAdapter.removeItems(0, tagsAdapter.itemCount - 1)
            }
            view.areOtherTagsShown = false
        } else if ((tag == null || !tag.default) && !view.areOtherTagsShown) {
            // The tags are inserted and the shown flag is set only when a tag field exists. The
            // list still scrolls to the top either way.
            val tagField = view.tagField
            if (tagField != null) {
                val tagsAdapter = view.adapter
                if (tagsAdapter != null) {
                    // Each non-default tag is wrapped with the field's currently selected tag and
                    // its enabled flag, so that the rows can render selection state.
                    val otherTags = (tagField.list as Iterable<AddressTag>)
                        .filter { !it.default }
                        .map { AddressTagWithSelection(it, tagField.selectedAddressTag, tagField.tagsEnabled) }
                    tagsAdapter.addItems(0, otherTags.toMutableList())
                }
                view.areOtherTagsShown = true
            }
            view.tagsRecyclerView.smoothScrollToPosition(0)
        }
    }

    /**
     * The position is always stored, even when null, so it can be used later. The map moves only
     * when a position is given and the map has already loaded.
     */
    private fun onLatLngFromActivitiesPublished(fragment: LocationMapFragment, latLng: ZLatLng?) {
        fragment.publishedLatLng = latLng
        if (latLng != null && fragment.isMapLoaded) {
            fragment.moveMapTo(latLng)
        }
    }

    /**
     * A null emission throws, because the value is cast to a non-null Boolean.
     */
    private fun showProgressBar(activity: ChooseRestaurantActivity, show: Boolean) {
        activity.binding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * A null list leaves the adapter unchanged. Elements that are not UniversalRvData are dropped
     * before the data is set.
     */
    private fun imageScrollbarList(fragment: ZomatoMoneyIntroPageFragment, items: List<*>?) {
        if (items != null) {
            fragment.adapter?.setData(items.filterIsInstance<UniversalRvData>())
        }
    }

    /**
     * When the footer exists, true hides it and false shows it. A null emission then throws
     * because of the non-null assertion.
     */
    private fun applyReviewVisibility(value: Any?) {
        val fragment = target as ReviewDisplayFragment
        val hide = value as Boolean?
        val view = fragment.footerView
        if (view != null) {
            view.visibility = if (hide!!) View.GONE else View.VISIBLE
        }
    }

    /**
     * The host activity is finished only while the fragment is added and that activity is neither
     * finishing nor destroyed.
     */
    private fun finishGiftCardActivity() {
        val fragment: Fragment? = (target as GiftCardBalanceFragment).takeIf { it.isAdded }
        if (fragment != null) {
            val activity = fragment.activity
            if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                fragment.activity?.finish()
            }
        }
    }

    /**
     * Empty or null text makes the error invisible while keeping its layout space. Any other text
     * is shown as the error message.
     */
    private fun updateCvvText(value: Any?) {
        val fragment = target as CardCVVFragment
        val text = value as String?
        if (TextUtils.isEmpty(text)) {
            fragment.binding.cvvErrorText.visibility = View.INVISIBLE
        } else {
            fragment.binding.cvvErrorText.visibility = View.VISIBLE
            fragment.binding.cvvErrorText.text = text
        }
    }
}
