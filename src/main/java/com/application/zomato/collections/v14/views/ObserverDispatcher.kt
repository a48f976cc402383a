/*
 * Routes values from observed LiveData streams to screen-specific handlers, one stream per
 * instance. The integer `type` passed at construction selects the handler used for every emission.
 * `target` is cast to the screen class that handler expects, and the handler then writes into that
 * screen's views, adapters and fields. The dispatcher keeps no state of its own beyond these two
 * constructor values. A `type` that does not match the class of `target`, or a value of the wrong
 * shape, fails with ClassCastException at the handler's first cast. Handlers that use `!!` also
 * fail on null emissions.
 */
package com.application.zomato.collections.v14.views

import android.animation.AnimatorInflater
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.data.model.CitizenShipCheckbox
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.feedingindia.cartPage.view.ZDonationOptionsData
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.subscription.repo.SubscriptionFooterData
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.bookmarks.NitroBookmarksViewModel
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.dine.history.timeline.data.DineTimelinePageModel
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.setData
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPagerAdapter
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericForm.GenericFormResponse
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.RefreshPageData
import com.zomato.android.zcommons.search.data.AutoSuggestionStateProviderData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTopFragmentV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3CartPageResponse
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartButtonListener
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.IdentifiableData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterObserverUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.ScrollableRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.AlertActionData
import com.zomato.ui.lib.data.action.ScrollToItemActionData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.lib.organisms.snippets.crystal.type6.CrystalSnippetDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type53.V2ImageTextSnippetDataType53
import com.zomato.ui.lib.organisms.snippets.models.SnippetItemListResponse
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * `type` never changes, so one instance always runs the same handler. Values 0 to 28 map to the
 * named handlers below. Any other value, including negatives, falls to the game-event handler in
 * the else branch.
 */
class ObserverDispatcher(val target: Any, val type: Int) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread for each new value. The value can be null, and each
     * handler decides whether null is ignored, hides views, or throws at a `!!` or a non-null
     * cast.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> setupData(value)
            1 -> handleDonationCartItem(value)
            2 -> bindGoldCartItem(value)
            3 -> setupWeekList(value)
            4 -> bindTitle(value)
            5 -> onActivation(value)
            6 -> bindFaqButton(value)
            7 -> loadFooter(value)
            8 -> showToast(value)
            9 -> refreshBookmarks(value)
            10 -> initObserver(value)
            11 -> updateAlertData(value)
            12 -> checkVisibility(value)
            13 -> initFromBase(value)
            14 -> updatePrimaryText(value)
            15 -> openChangeCustomizationsFragment(value)
            16 -> loadRestaurantRequest(value)
            17 -> animateIcon(value)
            18 -> scrollToPosition(value)
            19 -> setupView(value)
            20 -> updateSearchHeader(value)
            21 -> setupTabs(value)
            22 -> setFormResponse(value)
            23 -> handleClick(value)
            24 -> handleActionItem(value)
            25 -> animateHeader(value)
            26 -> bindCrystalItem(value)
            27 -> bindHeaderSnippet(value)
            28 -> bindZomatoPayCartButton(value)
            else -> onGameEvent(value)
        }
    }

    /**
     * Hands the whole item list to AdapterObserverUtils.submitItems, with the view model's
     * onItemsUpdated passed as a function reference. The `!!` makes a null emission throw, so this
     * stream must only emit lists.
     */
    private fun setupData(value: Any?) {
        val innerTarget = target as CollectionDetailsFragment
        innerTarget.apply {
            AdapterObserverUtils.submitItems(adapter, value!!, collectionDetailsViewModel::onItemsUpdated)
        }
    }

    /**
     * Handles two value types on a cart screen. A donation option deselects the other options, and
     * a citizenship checkbox shows or hides the cart button container. Any other value passes the
     * lifecycle check and then does nothing.
     */
    private fun handleDonationCartItem(value: Any?) {
        val innerTarget = target as FeedingIndiaCartFragment
        // Work happens only while the fragment is added and its activity is neither finishing nor
        // destroyed; otherwise the emission is dropped.
        val fragment = if (innerTarget.isAdded) innerTarget else null
        fragment?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
            if (value is ZDonationOptionsData) {
                val adapter = innerTarget.getAdapter()
                // Unselect every other donation option
                val donationIndices = ArrayList<Int>()
                // The first pass records the position of every donation option in the adapter. The
                // second pass re-reads each one through getItem and updates only those with a
                // different postKey. Example: options at positions 2, 3 and 4 with postKeys a, b
                // and c, and an emitted option with postKey b, give updates at positions 2 and 4
                // only.
                adapter.items.forEachIndexed { index, item ->
                    if (item is ZDonationOptionsData) {
                        donationIndices.add(index)
                    }
                }
                for (index in donationIndices) {
                    val item = adapter.getItem(index)
                    // Matching is by postKey, not by object identity. Any option with the same
                    // postKey as the emitted one keeps whatever isSelected it already has; this
                    // method never sets an option to selected.
                    if (item is ZDonationOptionsData && item.postKey != value.postKey) {
                        item.isSelected = false
                        adapter.updateItem(index, item)
                    }
                }
            }
            // Only an explicit false hides the container. A null isSelected shows it, the same as
            // true.
            if (value is CitizenShipCheckbox) {
                innerTarget.apply {
                    if (value.isSelected == false) { cartButtonContainer.visibility = View.GONE }
                    else { cartButtonContainer.visibility = View.VISIBLE }
                }
            }
        }
    }

    /**
     * Null data hides the cart button. Non-null data is bound, the button is shown, and the
     * paddings are recomputed. Nothing at all happens when there is no binding or no cart button
     * view.
     */
    private fun bindGoldCartItem(value: Any?) {
        val innerTarget = target as GoldCartFragment
        val data = value as NewCartButton.CartButtonData?
        val binding = innerTarget.binding
        val cartButton = binding?.cartButton
        if (cartButton != null) {
            // GONE is the default so that a null emission hides a button shown by an earlier one.
            var visibility = View.GONE
            if (data != null) {
                binding?.cartButton?.setData(data)
                // The padding update is posted to the view's queue so it runs after the new button
                // data and visibility set in this call.
                if (innerTarget.view != null) {
                    innerTarget.view?.post {
                        innerTarget.updateGoldCartPaddings()
                    }
                }
                visibility = View.VISIBLE
            }
            cartButton.visibility = visibility
        }
    }

    /**
     * The value must be a Pair whose first element is the list of rows and whose second element is
     * a Boolean. Null or any other shape throws at the casts. The list is made visible on every
     * emission.
     */
    private fun setupWeekList(value: Any?) {
        val innerTarget = target as LegendsCalendarFragment
        val data = value as Pair<*, *>
        innerTarget.apply {
            legendsCalendarList?.visibility = View.VISIBLE
            calendarAdapter?.setItems(data.first as List<UniversalRvData>)
            // The layout animation is scheduled after setItems, so it plays over the new rows at
            // the next layout pass. It runs only when the second element is true.
            if (data.second as Boolean) {
                legendsCalendarList?.scheduleLayoutAnimation()
            }
        }
    }

    /**
     * A null value or missing titleData passes null to the toolbar text. TextView shows that as
     * empty text.
     */
    private fun bindTitle(value: Any?) {
        val innerTarget = target as NotificationPrefsFragment
        innerTarget.toolbarTitle.text = (value as TitleRvData?)?.titleData?.text
    }

    /**
     * Every emission calls onSubscribeSuccess, whatever the value is, including null.
     */
    private fun onActivation(value: Any?) {
        val innerTarget = target as ProMembershipFragment
        innerTarget.apply {
            onSubscribeSuccess()
        }
    }

    /**
     * A null value is ignored. Otherwise the button data goes to the fragment's listener, and
     * nothing happens when the listener is null.
     */
    private fun bindFaqButton(value: Any?) {
        val innerTarget = target as GoldFaqFragment
        (value as ButtonData?)?.let {
            innerTarget.listener?.setupBottomButton(it)
        }
    }

    /**
     * Rebuilds the footer from the data. It sets the scroll threshold and the title, then picks
     * one of two button styles, binds a second button that stays hidden, loads the background
     * image and fixes the list padding after layout. A gradient on the button data selects the
     * custom gradient button; without a gradient the standard profilePageButton is used.
     */
    private fun loadFooter(value: Any?) {
        val innerTarget = target as SubscriptionFragment
        val data = value as SubscriptionFooterData?
        innerTarget.footerView?.visibility = View.GONE
        // Stores -1 when the data or its visibleAfter is null.
        innerTarget.shouldHideScrollListener = data?.visibleAfter ?: -1
        innerTarget.footerTextView?.let {
            AtomicViewUtils.setTextData(it, ZTextData.create(22, data?.topTitle, colorRes = R.color.sushi_grey_700))
        }
        val buttonData = data?.buttonData
        if (buttonData != null) {
            val gradientColorData = buttonData.gradientColorData
            // Example: button data carrying gradientColorData shows `button` and descLayLl and
            // hides profilePageButton. The same data without a gradient hides `button` and
            // descLayLl and binds profilePageButton instead.
            if (gradientColorData != null) {
                innerTarget.profilePageButton?.visibility = View.GONE
                innerTarget.button?.visibility = View.VISIBLE
                innerTarget.descLayLl?.visibility = View.VISIBLE
                // The corner radius is written into the received gradient object itself before it
                // is drawn, so the data instance is changed too.
                gradientColorData.cornerRadius = AtomicViewUtils.dpToPx(12f)
                innerTarget.button?.let {
                    AtomicViewUtils.setGradientBackground(it, gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                }
                AtomicViewUtils.setTextData(
                    innerTarget.descLayLl,
                    ZTextData.create(
                        35,
                        TextData(
                            buttonData.text,
                            buttonData.color,
                            prefixIcon = buttonData.prefixIcon,
                            suffixIcon = buttonData.suffixIcon
                        ),
                        colorRes = R.color.sushi_white
                    )
                )
                // Gives the gradient button a press animation loaded from an animator resource,
                // using the fragment's context.
                innerTarget.button?.stateListAnimator =
                    AnimatorInflater.loadStateListAnimator(innerTarget.context, R.animator.sushi_text_button_click_animator)
            } else {
                innerTarget.button?.visibility = View.GONE
                // Clearing the animator removes a press effect that the gradient branch may have
                // installed on an earlier emission.
                innerTarget.button?.stateListAnimator = null
                innerTarget.descLayLl?.visibility = View.GONE
                // Missing size and type are written onto the data object as "large" and "solid"
                // before binding. Values that are already set are kept.
                buttonData.size = buttonData.size ?: "large"
                buttonData.type = buttonData.type ?: "solid"
                innerTarget.profilePageButton?.gravity = Gravity.CENTER
                // `data` is smart-cast to non-null here because buttonData came from it and was
                // checked for null.
                innerTarget.profilePageButton?.setButtonData(data.buttonData, R.dimen.dimen_0)
            }
        } else {
            // Without button data, only `button` is hidden. profilePageButton and descLayLl keep
            // whatever visibility earlier emissions gave them.
            innerTarget.button?.visibility = View.GONE
        }
        // The second button and its label receive their data on every emission but are hidden
        // straight after, so they never show from this method.
        innerTarget.bottomButton2?.setButtonData(data?.bottomButton2Data, R.dimen.dimen_0)
        innerTarget.bottomButton2?.visibility = View.GONE
        innerTarget.bottomButton2Label?.let {
            AtomicViewUtils.setTextData(it, ZTextData.create(23, data?.bottomButton2Label, colorRes = R.color.sushi_white))
        }
        innerTarget.bottomButton2Label?.visibility = View.GONE
        // A bgMedia whose media is not ImageData gives null here, the same as having no media, and
        // the image is loaded with null.
        val imageData = data?.bgMedia?.mediaData as? ImageData
        AtomicViewUtils.loadImage(innerTarget.bgImageView, imageData, null)
        innerTarget.bgImageView?.let { imageView ->
            if (imageData?.clickAction != null) {
                imageView.stateListAnimator = AnimatorInflater.loadStateListAnimator(imageView.context, R.animator.scale_animator)
            } else {
                imageView.stateListAnimator = null
            }
        }
        // With an image present the footer's elevation is set to zero. Without one, the elevation
        // keeps its previous value.
        if (imageData != null) {
            innerTarget.footerView?.elevation = 0f
        }
        // adjustListBottomPadding is posted so it runs after the footer changes above have been
        // applied.
        innerTarget.footerView?.post {
            innerTarget.adjustListBottomPadding()
        }
    }

    /**
     * Any non-null value that is not a String throws ClassCastException at the cast below.
     */
    private fun showToast(value: Any?) {
        val innerTarget = target as HomeActivity
        // The toast is shown only for a non-empty message, and only while the activity is not
        // finishing; earlier toasts are removed first so they do not stack.
        val toastMessage = value as String?
        if (toastMessage != null
                && !innerTarget.isFinishing
                && !TextUtils.isEmpty(toastMessage)) {
            CommonsViewHelper.removeAllToasts(innerTarget)
            Toast.makeText(innerTarget, toastMessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Every emission triggers a repository refresh. The activity's viewModel must be a
     * NitroBookmarksViewModel, or the cast throws.
     */
    private fun refreshBookmarks(value: Any?) {
        val innerTarget = target as NitroBookmarksActivity
        (innerTarget.viewModel as NitroBookmarksViewModel).bookmarksRepository.refresh()
    }

    /**
     * The page model carries one update flag per part. Each flagged part is applied on its own, in
     * this order: overlay, item list, page header, request type, load-more state. A null model
     * throws at the `!!`.
     */
    private fun initObserver(value: Any?) {
        val innerTarget = target as DineTimelineFragment
        val pageModel = (value as DineTimelinePageModel?)!!
        if (pageModel.updateNitroOverlayData) {
            (innerTarget.nitroOverlay as NitroOverlay<NitroOverlayData>).setItem(pageModel.nitroOverlayData)
        }
        // This flag replaces the whole adapter list with rvItems. The FINISHED load-more branch
        // below appends rvItems instead.
        if (pageModel.updateRvItems) {
            innerTarget.adapter().setItems(pageModel.rvItems)
        }
        if (pageModel.updatePageHeader) {
            innerTarget.interactionListener?.updatePageHeader(pageModel.headerData)
        }
        if (pageModel.updateRequestType) {
            // A null requestType leaves the stored one unchanged, even when its update flag is
            // set.
            pageModel.requestType?.let {
                innerTarget.requestType = it
            }
        }
        if (pageModel.updateLoadMoreRequestStatus) {
            // STARTED, FINISHED and ERROR are each passed to the adapter. Only FINISHED also
            // appends rvItems, after the state is set. Example: a model with FINISHED and three
            // new rows sets the state and then adds those three rows at the end. Any other state
            // is ignored.
            when (pageModel.loadMoreRequestState) {
                UniversalAdapter.LoadMoreRequestState.STARTED -> {
                    innerTarget.adapter().setLoadMoreState(pageModel.loadMoreRequestState)
                }
                UniversalAdapter.LoadMoreRequestState.FINISHED -> {
                    innerTarget.adapter().setLoadMoreState(pageModel.loadMoreRequestState)
                    HelperAdapter.appendItems(innerTarget.adapter(), pageModel.rvItems)
                }
                UniversalAdapter.LoadMoreRequestState.ERROR -> {
                    innerTarget.adapter().setLoadMoreState(pageModel.loadMoreRequestState)
                }
                else -> {}
            }
        }
    }

    /**
     * The cast is non-null, so a null emission throws instead of being skipped.
     */
    private fun updateAlertData(value: Any?) {
        val innerTarget = target as DineSuborderCartFragment
        innerTarget.handleAlertAction(value as AlertActionData)
    }

    /**
     * Only an Event whose content is RefreshPageData with page exactly "search" fires the
     * visibility event. The match is case-sensitive, so "Search" does not match. A null page, or
     * content of another type, compares false and does nothing.
     */
    private fun checkVisibility(value: Any?) {
        val innerTarget = target as HomeListFragment
        val eventData = value as Event<*>
        val refreshPageData = eventData.content as? RefreshPageData
        val page = refreshPageData?.page
        if (page.equals("search", ignoreCase = false)) {
            innerTarget.notifyCompletelyVisibleItemEvent()
        }
    }

    /**
     * The pair's first element is the selector's init model and its second is the selection
     * listener. Both go to the cart view model, and nothing opens when getCartViewModel returns
     * null.
     */
    private fun initFromBase(value: Any?) {
        val innerTarget = target as BaseCartFragment
        innerTarget.apply {
            val scheduleTimingPair = value as Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.SelectionListener>
            getCartViewModel()?.openScheduleSelectorBottomSheet(scheduleTimingPair.first, scheduleTimingPair.second)
        }
    }

    /**
     * With button data, the message is drawn with the data's prefix and suffix icon codes, in the
     * sushi_white color, at the sushi_textsize_500 dimension. Without button data, the message is
     * set as plain text.
     */
    private fun updatePrimaryText(value: Any?) {
        val innerTarget = target as BaseMenuCustomizationFragment
        val addButtonMessageData = value as AddButtonMessageData
        val buttonData = addButtonMessageData.buttonData
        if (buttonData != null) {
            AtomicViewUtils.setTextWithIcons(
                innerTarget.addButton,
                addButtonMessageData.message.toString(),
                ContextCompat.getColor(innerTarget.requireContext(), R.color.sushi_white),
                buttonData.suffixIcon?.code,
                buttonData.prefixIcon?.code,
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_textsize_500).toFloat())
        } else {
            innerTarget.addButton.text = addButtonMessageData.message
        }
    }

    /**
     * A null Bundle throws at the `!!`. The customisation screen opens only when the host activity
     * is a MenuCartActivity; otherwise nothing happens.
     */
    private fun openChangeCustomizationsFragment(value: Any?) {
        val innerTarget = target as ChangeCustomizationFragment
        val bundle = (value as Bundle?)!!
        (innerTarget.activity as? MenuCartActivity)?.showCustomize(bundle, MenuCustomisationOpenedFrom.MENU)
    }

    /**
     * The pair holds a query String and a Number. The Number goes through toInt, so Int, Long or
     * Double all work. Example: Pair("soup", 2L) calls loadMenuSearchContent(2, "soup"). The call
     * is skipped when the view model is not a MenuCartViewModel.
     */
    private fun loadRestaurantRequest(value: Any?) {
        val innerTarget = target as MenuSearchFragment
        val pair = value as Pair<*, *>
        (innerTarget.viewModel as? MenuCartViewModel)?.let { viewModel ->
            val query = pair.first as String
            viewModel.loadMenuSearchContent((pair.second as Number).toInt(), query)
        }
    }

    /**
     * Content that is not a Boolean gives a null status. The method returns early when there is no
     * adapter, and only the first ActionItemsBarData in the list is updated.
     */
    private fun animateIcon(value: Any?) {
        val innerTarget = target as MenuTabFragment
        val isBookmarked = (value as Event<*>).content as? Boolean
        val data = innerTarget.adapter?.items ?: return
        val actionItemsBar = data.firstOrNull { it is ActionItemsBarData } as ActionItemsBarData?
        actionItemsBar?.actionItemsData?.forEachIndexed { index, item ->
            if (item.clickAction?.actionType == "ACTION_ADD_BOOKMARK") {
                val actionData = item.clickAction?.actionData as? BookmarkClickActionData
                actionData?.status = isBookmarked
                // The bar's row is found with indexOf because notifyItemChanged needs the adapter
                // position, not the action's index inside the bar.
                innerTarget.adapter?.notifyItemChanged(data.indexOf(actionItemsBar))
            }
        }
    }

    /**
     * Scrolls to the first item that is both ScrollableRvData and IdentifiableData and whose id
     * equals the requested id, ignoring case. Example: requested id "OFFERS" matches an item with
     * id "offers". A null value or a null id does nothing.
     */
    private fun scrollToPosition(value: Any?) {
        val innerTarget = target as PromoFragmentV3
        val data = value as ScrollToItemActionData?
        if (data?.id != null) {
            // indexOfFirst returns -1 when nothing matches, which equals RecyclerView.NO_POSITION.
            // A missing adapter or item list falls back to that same value, so all three cases
            // stop at the check below.
            val found = innerTarget.getAdapter()?.items?.indexOfFirst { itemData ->
                itemData is ScrollableRvData && itemData is IdentifiableData &&
                    itemData.id.equals(data.id, ignoreCase = true)
            } ?: RecyclerView.NO_POSITION
            if (found != RecyclerView.NO_POSITION) {
                // The fragment's one smooth scroller is re-targeted and reused for each request.
                innerTarget.linearSmoothScroller?.targetPosition = found
                innerTarget.recyclerView?.layoutManager?.startSmoothScroll(innerTarget.linearSmoothScroller)
            }
        }
    }

    /**
     * The cast is non-null, so a null emission throws. The pair's two nullable strings go to
     * updateFooter as they are.
     */
    private fun setupView(value: Any?) {
        val innerTarget = target as RatingFormBottomSheet
        innerTarget.updateFooter(value as Pair<String?, String?>)
    }

    /**
     * Recomputes the search header from the suggestion state. It sets the colors and the status
     * bar style first, then the left, right and back icons, the avatar, the title and subtitle,
     * and last the toolbar height, the location row and the background. When no color is resolved,
     * the action color falls back to sushi_black and the background to sushi_white. Null data also
     * hides the second and third icons and the avatar.
     */
    private fun updateSearchHeader(value: Any?) {
        val innerTarget = target as SearchV14Fragment
        val data = value as AutoSuggestionStateProviderData?

        innerTarget.originalOrScrolledActionBarColor = innerTarget.context?.let {
            AtomicViewUtils.getColorFromData(it, data?.textColor)
        } ?: ResourceUtils.getColor(R.color.sushi_black)

        // White text needs a dark status bar
        val textColor = innerTarget.context?.let { AtomicViewUtils.getColorFromData(it, data?.textColor) }
        // Example: a text color that resolves to exactly the sushi_white color gives DARK. Any
        // other color, or no color, gives LIGHT.
        innerTarget.originalOrScrolledStatusBar = if (
            textColor != null && textColor == ResourceUtils.getColor(R.color.sushi_white)
        ) CurrentStatusBar.DARK else CurrentStatusBar.LIGHT

        innerTarget.originalOrScrolledBackgroundColor = innerTarget.context?.let {
            AtomicViewUtils.getColorFromData(it, data?.bgColor)
        } ?: ResourceUtils.getColor(R.color.sushi_white)

        // The background is applied at once only when the absolute scroll offset equals the drag
        // threshold exactly. Otherwise the new color is only stored in
        // originalOrScrolledBackgroundColor.
        if (Math.abs(innerTarget.scrollOffset) == innerTarget.dragDistanceThreshold) {
            innerTarget.locationSnippetContainer?.setBackgroundColor(innerTarget.originalOrScrolledBackgroundColor)
        }

        innerTarget.setActionColor(innerTarget.originalOrScrolledActionBarColor)
        val newStatusBar = innerTarget.originalOrScrolledStatusBar
        // applyStatusBarStyle runs only when the style changes. currentStatusBar is updated first,
        // so the stored value and the applied style match.
        if (newStatusBar != innerTarget.currentStatusBar) {
            innerTarget.currentStatusBar = newStatusBar
            innerTarget.applyStatusBarStyle(newStatusBar)
        }

        // An empty icon code leaves the current left icon as it is.
        data?.leftIcon?.code?.let { code ->
            if (code.isNotEmpty()) {
                innerTarget.locationSnippet?.setLeftActionIconFont(code)
            }
        }

        // The left click action is replaced on every emission and becomes null when there is no
        // left icon.
        innerTarget.pendingAction = data?.leftIcon?.clickAction

        val rightIcons = data?.rightIcons
        // Index 0 of rightIcons configures the first action. A missing first icon leaves that
        // action untouched, unlike the second and third slots, which are hidden.
        rightIcons?.let { ListUtils.getItemAt(0, it) }?.let {
            innerTarget.configureFirstAction(true, it)
        }

        // An icon with a null or empty code counts as missing. The block yields Unit only when a
        // click listener is attached. So the second slot stays visible only if the icon has both a
        // code and a clickAction; otherwise it is shown and then hidden again below.
        val secondIcon = rightIcons?.let { ListUtils.getItemAt(1, it) }?.takeIf { !it.code.isNullOrEmpty() }
        val secondActionBound = secondIcon?.let { action ->
            innerTarget.locationSnippet?.setSecondActionIconFont(action.code!!)
            innerTarget.locationSnippet?.setSecondActionVisibility(true)
            val clickAction = action.clickAction
            val locationSnippet = innerTarget.locationSnippet
            if (clickAction != null && locationSnippet != null) {
                locationSnippet.setSecondActionClickListener {
                    innerTarget.handleActionClicked(clickAction)
                }
                Unit
            } else {
                null
            }
        }
        if (secondActionBound == null) {
            innerTarget.locationSnippet?.setSecondActionVisibility(false)
        }

        // Works like the second slot, and also reads shouldShowIconOnScroll. Example: with that
        // flag true, hideFiltersOnScroll becomes true and the icon starts hidden even when it has
        // a clickAction. With false or null the icon is shown, as long as it has a clickAction.
        val thirdIcon = rightIcons?.let { ListUtils.getItemAt(2, it) }?.takeIf { !it.code.isNullOrEmpty() }
        val thirdActionBound = thirdIcon?.let { action ->
            innerTarget.locationSnippet?.setThirdActionIconFont(action.code!!)
            innerTarget.locationSnippet?.setThirdActionVisibility(true)
            innerTarget.hideFiltersOnScroll = action.shouldShowIconOnScroll ?: false
            if (action.shouldShowIconOnScroll == true)
                innerTarget.locationSnippet?.setThirdActionVisibility(false)
            else
                innerTarget.locationSnippet?.setThirdActionVisibility(true)
            val clickAction = action.clickAction
            val locationSnippet = innerTarget.locationSnippet
            if (clickAction != null && locationSnippet != null) {
                locationSnippet.setThirdActionIconFontClickAction {
                    innerTarget.handleActionClicked(clickAction)
                }
                Unit
            } else {
                null
            }
        }
        if (thirdActionBound == null) {
            innerTarget.locationSnippet?.setThirdActionVisibility(false)
        }

        // Both flags are compared with `!= true`, so null counts as false. The underline and the
        // title are shown unless the data explicitly says to hide them.
        innerTarget.locationSnippet?.setLocationUnderlineVisible(data?.shouldHideUnderline != true)
        innerTarget.locationSnippet?.setTitleVisibility(data?.shouldShowHeaderOnScroll != true)

        // The back button background is drawn from bgColor. backButtonBgColor is stored only when
        // a context exists and the color resolves.
        data?.backButtonConfig?.bgColor?.let { bgColor ->
            innerTarget.locationSnippet?.let { locationSnippet ->
                locationSnippet.setLeftActionIconFontBackgroundDrawable(
                    locationSnippet.getLeftActionIconFontView(),
                    bgColor,
                    null
                )
            }
            innerTarget.context?.let { AtomicViewUtils.getColorFromData(it, bgColor) }?.let {
                innerTarget.backButtonBgColor = it
            }
        }

        // The avatar is loaded only when the image has a non-empty url and the avatar view exists.
        // In every other case it is set to GONE. A successful load does not set it VISIBLE here.
        val bgImageShown = data?.bgImageData?.takeIf { !it.url.isNullOrEmpty() }?.let { imageData ->
            innerTarget.avatarImage?.let { UiLibUtils.setImageSize(it, imageData, 1.0f, R.dimen.size_32) }
            innerTarget.avatarImage?.let {
                AtomicViewUtils.loadImage(it, imageData, null)
                Unit
            }
        }
        if (bgImageShown == null) {
            innerTarget.avatarImage?.visibility = View.GONE
        }

        // shouldHideBackButton true hides the left action. Otherwise the back color is applied and
        // stored only when it resolves. With no backButtonConfig the back button is left as it
        // was.
        data?.backButtonConfig?.let { backButtonConfig ->
            if (backButtonConfig.shouldHideBackButton == true) {
                innerTarget.locationSnippet?.setLeftActionVisibility(false)
            } else {
                innerTarget.context?.let { AtomicViewUtils.getColorFromData(it, backButtonConfig.color) }?.let { color ->
                    innerTarget.locationSnippet?.setLeftActionColor(color)
                    innerTarget.backButtonColor = color
                }
            }
        }

        // A title with neither a suffix icon nor a font is set as plain text; otherwise the whole
        // TextData is passed. An empty or missing title leaves the previous title in place, while
        // the subtitle is set on every call, even to null.
        if (!data?.title?.text.isNullOrEmpty()) {
            if (data?.title?.suffixIcon == null && data?.title?.font == null) {
                innerTarget.locationSnippet?.setTitle(data?.title?.text)
            } else {
                innerTarget.locationSnippet?.setTitle(data?.title)
            }
        }
        innerTarget.locationSnippet?.setSubtitle(data?.subtitle)

        val canShowTitle = data?.shouldShowHeaderOnScroll ?: false
        innerTarget.isTitleCentered = canShowTitle
        // The top of the window's visible frame is taken as the status bar height. A top of 0
        // keeps the previously stored statusBarHeight.
        val r = Rect()
        innerTarget.activity?.window?.decorView?.getWindowVisibleDisplayFrame(r)
        r.top.let {
            if (it != 0) {
                innerTarget.statusBarHeight = it
            }
        }

        // Hiding the header sets the toolbar height to statusBarHeight instead of zero. That is
        // why the frame is measured just above.
        val shouldHideHeader = data?.shouldHideHeader == true
        (innerTarget.toolbar?.layoutParams as? ViewGroup.MarginLayoutParams)?.also { param ->
            if (!shouldHideHeader) {
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                param.height = innerTarget.statusBarHeight
            }
            // The toolbar's parent is asked to lay out again so the new height takes effect.
            innerTarget.toolbar?.parent?.requestLayout()
        }
        if (shouldHideHeader) {
            innerTarget.locationBackground?.visibility = View.GONE
        } else {
            // With the location hidden, the inner container stays visible only when the title is
            // centered. The dashed underline is hidden in both cases, and isLocRendered is false.
            if (data?.shouldHideLocation == true) {
                if (innerTarget.isTitleCentered) {
                    innerTarget.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility = View.VISIBLE
                    innerTarget.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility = View.GONE
                } else {
                    innerTarget.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility = View.GONE
                    innerTarget.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility = View.GONE
                }
                innerTarget.isLocRendered = false
            } else {
                innerTarget.locationSnippet?.findViewById<View>(R.id.location_inner_container)?.visibility = View.VISIBLE
                innerTarget.locationSnippet?.findViewById<View>(R.id.location_dashed_underline)?.visibility = if (data?.shouldHideUnderline == true) View.GONE else View.VISIBLE
                // isLocRendered is true only when the location row is shown and the data has no
                // title.
                innerTarget.isLocRendered = data?.title == null
            }
            innerTarget.locationBackground?.visibility = View.VISIBLE
        }

        // The bottom padding is recomputed after the toolbar's new height and visibility have been
        // laid out.
        innerTarget.toolbar?.post { innerTarget.updateRvBottomPadding() }

        val bgGradientColor = data?.bgGradientColor
        val toolbar = innerTarget.toolbar
        // Without a gradient or a toolbar, the toolbar background is cleared instead of keeping
        // one from an earlier emission.
        if (bgGradientColor != null && toolbar != null) {
            AtomicViewUtils.setGradientBackground(toolbar, bgGradientColor, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
        } else {
            innerTarget.toolbar?.background = null
        }
    }

    /**
     * Only a response whose snippetData is an item list, and whose first item is a
     * V2ImageTextSnippetDataType53, changes anything. Every other value leaves the header as it
     * was.
     */
    private fun bindHeaderSnippet(value: Any?) {
        val innerTarget = target as DiningSearchV14Fragment
        val snippetResponseData = value as SnippetResponseData?
        val itemListResponse = snippetResponseData?.snippetData as? SnippetItemListResponse<*>
        val snippetData = itemListResponse?.itemList?.let { ListUtils.getItemAt(0, it) } as? V2ImageTextSnippetDataType53
        if (snippetData != null) {
            innerTarget.headerContainer?.let {
                // The fade begins before the visibility changes below so that the transition
                // captures them.
                TransitionManager.beginDelayedTransition(it, Fade(Fade.IN))
            }
            innerTarget.statusBarStyle = CurrentStatusBar.LIGHT
            innerTarget.headerContainer?.visibility = View.VISIBLE
            innerTarget.headerSnippet?.visibility = View.VISIBLE
            innerTarget.headerSnippet?.setData(snippetData)
            innerTarget.toolbarContainer?.visibility = View.GONE
            innerTarget.headerSeparator?.visibility = View.GONE
            val gradientColorData = snippetData.gradientColorData
            val headerContainer = innerTarget.headerContainer
            if (gradientColorData != null && headerContainer != null) {
                AtomicViewUtils.setGradientBackground(headerContainer, gradientColorData, orientation = GradientDrawable.Orientation.LEFT_RIGHT)
                // This return skips the plain bgColor, so a gradient wins when the snippet has
                // both.
                return
            }
            innerTarget.context?.let { AtomicViewUtils.getColorFromData(it, snippetData.bgColor) }?.let { color ->
                innerTarget.headerContainer?.setBackgroundColor(color)
            }
        }
    }

    /**
     * Null data hides the cart button. Otherwise the bottom spacing is chosen in this order: the
     * data's own bottomSpacing converted from dp to px; the default spacing when the ribbon has a
     * header; the extended spacing when the subtotal error flag is true; the default when it is
     * false; the extended spacing when it is unset. Example: no bottomSpacing, no ribbon header
     * and an unset flag give the extended spacing.
     */
    private fun bindZomatoPayCartButton(value: Any?) {
        val innerTarget = target as ZomatoPayV3CartFragment
        val data = value as GenericCartButton.GenericCartButtonData?
        if (data != null) {
            // A one-click payment error keeps the button hidden even when data arrives. Its data
            // is still bound below.
            innerTarget.binding.cartButton.visibility = if (!innerTarget.getViewModel().isOneClickPaymentError()) View.VISIBLE else View.GONE
            val bottomSpacing = data.bottomSpacing
            if (bottomSpacing != null) {
                innerTarget.setBottomSpacing(AtomicViewUtils.floatDpToPx(bottomSpacing))
            } else {
                val ribbonData = innerTarget.getViewModel().ribbonLiveData.value as ZomatoPayV3CartPageResponse.RibbonData?
                val header = ribbonData?.header
                if (header != null) {
                    innerTarget.setBottomSpacing(innerTarget.defaultBottomSpacing)
                } else if (innerTarget.getViewModel().shouldShowSubtotalIneligibleError.value == true) {
                    innerTarget.setBottomSpacing(innerTarget.extendedBottomSpacing)
                } else if (innerTarget.getViewModel().shouldShowSubtotalIneligibleError.value == false) {
                    innerTarget.setBottomSpacing(innerTarget.defaultBottomSpacing)
                } else {
                    innerTarget.setBottomSpacing(innerTarget.extendedBottomSpacing)
                }
            }
            innerTarget.binding.cartButton.setCartButtonData(data)
            // A new listener is created and passed to initializeV2 on every emission.
            innerTarget.binding.cartButton.initializeV2(ZomatoPayV3CartButtonListener(innerTarget))
        } else {
            innerTarget.binding.cartButton.visibility = View.GONE
        }
    }

    /**
     * Each emission scales the view from 2x back to 1x over 1000 ms, with a decelerating curve.
     * When skipNextAnimation is set, this emission is skipped and the flag is cleared, so only one
     * emission is skipped.
     */
    private fun animateHeader(value: Any?) {
        val innerTarget = target as CrystalTopFragmentV3
        if (!innerTarget.skipNextAnimation) {
            innerTarget.animatedView?.apply {
                scaleX = 2.0f
                scaleY = 2.0f
                animate().setDuration(1000L).scaleX(1.0f).scaleY(1.0f)
                    .setInterpolator(DecelerateInterpolator(2.0f)).start()
            }
        } else {
            innerTarget.skipNextAnimation = false
        }
    }

    /**
     * Null hides the snippet container and its separator. Non-null data fills the title, subtitle
     * and optional right tag, sends an impression event, and then shows the container and
     * separator.
     */
    private fun bindCrystalItem(value: Any?) {
        val innerTarget = target as CrystalFragmentV2
        val crystalSnippetDataType6 = value as CrystalSnippetDataType6?
        if (crystalSnippetDataType6 != null) {
            AtomicViewUtils.setTextData(
                innerTarget.snippetTitle,
                ZTextData.create(12, crystalSnippetDataType6.title, colorRes = R.color.sushi_grey_600)
            )
            AtomicViewUtils.setTextData(
                innerTarget.snippetSubtitle,
                ZTextData.create(34, crystalSnippetDataType6.subtitle, colorRes = R.color.sushi_black)
            )

            val rightTag = crystalSnippetDataType6.rightTag
            if (rightTag != null) {
                innerTarget.rightTagView?.visibility = View.VISIBLE
                // Used both as corner radius and as vertical padding of the tag
                val tagSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
                // layoutMacro is the tag's horizontal padding. tagSpacing, truncated to an int, is
                // its vertical padding.
                val layoutMacro = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                innerTarget.rightTagView?.let { tagView ->
                    val backgroundColor = innerTarget.context?.let {
                        AtomicViewUtils.getColorFromData(it, rightTag.tagColorData)
                    } ?: ResourceUtils.getColor(R.color.sushi_white)
                    val borderColor = innerTarget.context?.let {
                        AtomicViewUtils.getColorFromData(it, rightTag.borderColor)
                    } ?: ResourceUtils.getColor(R.color.sushi_green_500)
                    AtomicViewUtils.setRoundedRectBackground(
                        tagView,
                        backgroundColor,
                        tagSpacing,
                        borderColor,
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico),
                        null
                    )
                }
                AtomicViewUtils.setTextData(
                    innerTarget.rightTagView,
                    ZTextData.create(35, crystalSnippetDataType6.rightTag?.tagText)
                )
                innerTarget.rightTagView?.setPadding(
                    layoutMacro,
                    tagSpacing.toInt(),
                    layoutMacro,
                    tagSpacing.toInt()
                )
            } else {
                innerTarget.rightTagView?.visibility = View.GONE
            }
            // The impression payload joins the title, subtitle and tag text with no separator,
            // under the key var5. Example: "Order", "On time" and "Live" give "OrderOn timeLive".
            // Missing parts are simply left out.
            val impressionEventMap = HashMap<String, String>()
            val s = StringBuilder()
            crystalSnippetDataType6.title?.text?.let { s.append(it) }
            crystalSnippetDataType6.subtitle?.text?.let { s.append(it) }
            crystalSnippetDataType6.rightTag?.tagText?.text?.let { s.append(it) }
            impressionEventMap["var5"] = s.toString()
            // No event is sent when the provider holder or its tracking provider is null.
            AtomicInit.providerHolder?.trackingProvider?.trackEvent(crystalSnippetDataType6, "impression", impressionEventMap)
            innerTarget.snippetContainer?.visibility = View.VISIBLE
            innerTarget.snippetSeparator?.visibility = View.VISIBLE
        } else {
            innerTarget.snippetContainer?.visibility = View.GONE
            innerTarget.snippetSeparator?.visibility = View.GONE
        }
    }

    /**
     * The event content is read directly. Content that is not an ActionItemData reaches
     * processClick as null.
     */
    private fun handleClick(value: Any?) {
        val innerTarget = target as CrystalFragmentV3VMImpl
        val eventData = (value as Event<*>).content
        innerTarget.processClick(eventData as? ActionItemData)
    }

    /**
     * The value is passed through as it is, including null.
     */
    private fun handleActionItem(value: Any?) {
        val innerTarget = target as CrystalFragmentV3
        innerTarget.handleActionItem(value as ActionItemData?)
    }

    /**
     * With a view model and a page load action, dismissPage is posted true only for
     * "dismiss_page", and the action is posted to updateClickLiveData in every case. postValue
     * delivers later on the main thread, so setPageLevelData below runs before observers see
     * either post. Without a view model nothing is posted, but the page data is still set.
     */
    private fun setFormResponse(value: Any?) {
        val innerTarget = target as BaseGenericFormActivity
        val genericFormResponse = value as GenericFormResponse?
        innerTarget.viewModel?.let {
            genericFormResponse?.pageLoadAction?.let { pageLoadAction ->
                if (pageLoadAction.actionType == "dismiss_page") {
                    it.dismissPage.postValue(true)
                }
                it.updateClickLiveData.postValue(pageLoadAction)
            }
        }
        innerTarget.setPageLevelData(genericFormResponse?.response)
    }

    /**
     * One tab or none hides the tab layout, adds bottom padding to the subtitle and shows the
     * separator. Two or more tabs show the tab layout but leave that padding and separator as they
     * were. A null list does nothing.
     */
    private fun setupTabs(value: Any?) {
        val innerTarget = target as TvShowDetailActivity
        val tabList = value as List<String>?
        tabList?.let {
            if (it.size <= 1) {
                innerTarget.tabLayout.visibility = View.GONE
                innerTarget.bottomSheetSubtitle3.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_page_side))
                innerTarget.separator.visibility = View.VISIBLE
            } else {
                innerTarget.tabLayout.visibility = View.VISIBLE
            }
            innerTarget.tabLayout.setupWithViewPager(innerTarget.viewpager)

            // One item list per tab; empty when there is no view model
            val fragments = ArrayList<List<UniversalRvData>>()
            it.forEachIndexed { index, _ ->
                val viewModel = innerTarget.viewModel
                // Each tab index takes the tab at the same index from the page data, and only when
                // the page resource's status is SUCCESS. A null page-data value throws at the
                // `!!`, and a missing view model gives an empty list.
                val items: List<UniversalRvData> = if (viewModel != null) {
                    val rvItems = ArrayList<UniversalRvData>()
                    val resource = viewModel.repository.pageDataLiveData.value!!
                        .takeIf { pageResource -> pageResource.status == Resource.Status.SUCCESS }
                    val tabData = (resource?.data as TvShowDetailPageData?)?.bottomSheetData?.tabs
                        ?.let { tabs -> ListUtils.getItemAt(index, tabs) }
                    if (tabData != null) {
                        // With seasons, the items are a title row for the active season followed
                        // by that season's snippets, and activeSeasonIndex defaults to 0. Example:
                        // index 1 of three seasons uses the second season's title and snippets.
                        // Without seasons, the tab's own snippets are used.
                        if ((tabData.seasons?.size ?: 0) > 0) {
                            val title = tabData.seasons?.let { seasons ->
                                ListUtils.getItemAt(tabData.activeSeasonIndex ?: 0, seasons)
                            }?.title
                            val textData = ZTextData.create(25, title)
                            val layoutConfigData = LayoutConfigData(0, 0, R.dimen.sushi_spacing_page_side)
                            val itemData = ZTextViewItemData(textData, layoutConfigData = layoutConfigData)
                            rvItems.add(ZTextViewItemRendererData(itemData))
                            val snippets = tabData.seasons?.let { seasons ->
                                ListUtils.getItemAt(tabData.activeSeasonIndex ?: 0, seasons)
                            }?.snippets
                            rvItems.addAll(SearchResultCurator.curateResults(snippets))
                        } else {
                            rvItems.addAll(SearchResultCurator.curateResults(tabData.snippets))
                        }
                    }
                    rvItems
                } else {
                    emptyList()
                }
                fragments.add(items)
            }

            // Titles and item lists are built in the same order, so list i belongs to tab i.
            innerTarget.viewpager.adapter = TvShowDetailPagerAdapter(
                it,
                fragments,
                innerTarget.viewModel,
                innerTarget.supportFragmentManager
            )
        }
    }

    /**
     * Event content that is not a Pair is ignored. Pair elements that are not strings reach
     * handleGameEvent as null.
     */
    private fun onGameEvent(value: Any?) {
        val innerTarget = target as HCGamePlayFragment
        val pair = (value as Event<*>).content as? Pair<*, *>
        if (pair != null) {
            val first = pair.first as? String
            val second = pair.second as? String
            innerTarget.handleGameEvent(first, second)
        }
    }

}
