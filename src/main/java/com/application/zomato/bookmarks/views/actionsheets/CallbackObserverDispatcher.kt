/*
 * Routes every value emitted by an observed LiveData to one of many screens, picking the handling
 * branch by the integer id fixed at construction. Each branch casts the shared target to the
 * single type it expects and the emitted value to its own payload type, then updates views,
 * adapters or view models, or shows toasts and dialogs. The target and id must be paired
 * correctly, because a target of another class makes the cast in onChanged throw
 * ClassCastException. Ids 0 to 28 have their own branches, and any other id treats the target as a
 * FeedbackFragment and finishes its activity.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.login.LoginRepository
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.commonskit.RetrofitHelper
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.rv.data.FavoriteCategoryData
import com.library.zomato.ordering.menucart.rv.data.MenuItemHideSeparatorPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Activity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.anim.DineActionProgressData
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericsnippetslist.GenericDialogData
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewImages
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.android.zcommons.search.data.SearchVisibilityData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationCallback
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter.LoadMoreRequestState
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.UiLibUtils
import java.util.LinkedHashMap
import kotlin.Pair
import payments.zomato.paymentkit.common.NoCvvHelper
import payments.zomato.paymentkit.models.NoCvvDetailsData
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment as DiningZomatoPayV3CartFragment

/**
 * Shared LiveData observer; [callbackId] selects which screen handles the emitted value.
 */
class CallbackObserverDispatcher(@JvmField val target: Any, @JvmField val callbackId: Int) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread for each new value, so every branch can touch views
     * directly. The value is untyped, and each branch decides whether null is ignored, handled or
     * not allowed.
     */
    override fun onChanged(it: Any?) {
        when (callbackId) {
            0 -> {
                // The toast is shown only while the fragment is added and still has an activity.
                // Otherwise the branch returns without doing anything.
                val fragment = target as BottomSheetBookmarkCollectionAction
                val message = it as String?
                fragment.activity?.takeIf { fragment.isAdded }?.also { activity ->
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                } ?: return
            }
            1 -> {
                val fragment = target as BrandReferralFragment
                val bottomData = it as BrandReferralBottomContainerButtonData?
                fragment.containerLayout?.removeAllViews()
                // This check is true when the data is null, when items is null, or when items is
                // non-empty. Only an explicitly empty list reaches the else branch and hides the
                // container. A null payload leaves the container visible and empty.
                if (bottomData?.items?.isEmpty() != true) {
                    var borderMargin = 0
                    fragment.containerLayout?.visibility = View.VISIBLE
                    // A null orientation compares unequal to "horizontal" and gives the vertical
                    // layout. Horizontal puts sushi_spacing_base into spacing and leaves
                    // borderMargin at 0. Vertical does the reverse, with spacing 0 and
                    // borderMargin set to the base spacing.
                    val spacing = if (bottomData?.orientation.equals("horizontal", ignoreCase = true)) {
                        fragment.containerLayout?.orientation = LinearLayout.HORIZONTAL
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    } else {
                        fragment.containerLayout?.orientation = LinearLayout.VERTICAL
                        borderMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                        0

                    }
                    bottomData?.items?.forEachIndexed { index, it ->

                        val view = if (it.clickAction?.actionType == "collect_coupon") {
                            val context = fragment.containerLayout?.context

                            // The context comes from containerLayout, so this path needs the
                            // container to be present.
                            val layout = FrameLayout(context!!)
                            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                            if (index > 0) { // Applying border margin to all buttons except the first
                                // In a horizontal row, every item after the first gets a left gap
                                // of the base spacing and no top gap. In a column it gets a top
                                // gap and no left gap.
                                layoutParams.setMargins(spacing, borderMargin, 0, 0)
                            }

                            // A weight of 1 on every wrapper makes horizontal items share the row
                            // width equally.
                            layoutParams.weight = 1.0f
                            layout.setLayoutParams(layoutParams)
                            layout.addView(fragment.createButtonView(it, index, borderMargin, spacing))

                            // The loader starts GONE and indeterminate, is tinted white with
                            // SRC_IN, and is centred over the button inside the same frame.
                            val loader = ProgressBar(fragment.context, null, android.R.attr.progressBarStyleSmallInverse).apply {
                                val loaderSpacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro)
                                val loaderParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                AtomicViewUtils.updatePaddingValues(this@apply, top = loaderSpacing, bottom = loaderSpacing)
                                loaderParams.gravity = Gravity.CENTER
                                visibility = View.GONE
                                isIndeterminate = true
                                indeterminateDrawable?.setColorFilter(
                                    ContextCompat.getColor(this@apply.context, R.color.sushi_white),
                                    PorterDuff.Mode.SRC_IN
                                )
                                setLayoutParams(loaderParams)
                            }
                            layout.addView(loader)
                            layout

                        } else {

                            fragment.createButtonView(it, index, borderMargin, spacing)

                        }
                        // createButtonView may return null, and null views are skipped instead of
                        // being added.
                        view?.let {
                            fragment.containerLayout?.addView(it)
                        }
                    }
                } else {
                    fragment.containerLayout?.visibility = View.GONE
                }
            }
            2 -> {
                // Any non-null emission shows the static GenericFormActivity.errorMessage. The
                // emitted value itself is never read.
                it ?: return
                Toast.makeText(ResourceUtils.context, GenericFormActivity.errorMessage, Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val fragment = target as ZomatoActivity
                // Only a true value reacts. It then attaches a SwitchingObserver with id 2 to the
                // languages LiveData, scoped to this activity's lifecycle, and only if that
                // LiveData already holds a value.
                if (it as Boolean? == true) {
                    val liveData = LoginRepository.languagesLiveData
                    if (liveData.value != null) {
                        liveData.observe(fragment, SwitchingObserver(fragment, 2))
                    }
                }
            }
            4 -> {
                val fragment = target as MenuSeeAllFragment
                val resource = it as Resource<List<UniversalRvData>>?
                val container = fragment.viewHolder
                // A null resource is not allowed here. SUCCESS with null data leaves the progress
                // view as it is.
                when (resource!!.status) {
                    Resource.Status.SUCCESS -> {
                        val dataList = resource.data
                        if (dataList != null) {
                            container?.progressView?.visibility = View.GONE
                            (dataList.firstOrNull { item ->
                                item is ZButtonItemRendererData
                            } as? ZButtonItemRendererData)?.zButtonItemData?.apply {
                                // Only the first button item in the list is restyled (theme
                                // colour, centred, no suffix icon), and this happens before the
                                // list reaches the adapter.
                                buttonColor = ColorData("theme", "500")
                                gravity = Gravity.CENTER
                                suffixIcon = null
                            }
                            fragment.adapter?.setData(dataList)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // The progress view is hidden and also faded to alpha 0 over 200 ms. The
                        // generic error text is then set, and the error container fades to alpha 1
                        // over 300 ms.
                        container?.progressView?.visibility = View.GONE
                        container?.apply {
                            val errorMsg = ResourceUtils.getString(R.string.error_generic)
                            progressView?.animate()?.alpha(0f)?.setDuration(200)?.start()
                            errorText?.text = errorMsg
                            errorContainer?.animate()?.alpha(1f)?.setDuration(300)?.start()
                        }
                    }
                    Resource.Status.LOADING -> {
                        container?.progressView?.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            5 -> {
                val fragment = target as ProPlanPageV2Fragment
                // The payload pairs a load-more state with the next page of items. Failure states
                // only update the footer state. Success updates the state and then appends the
                // items, treating a null list as empty. Any other state, including null, is
                // ignored.
                val pair = it as Pair<LoadMoreRequestState?, List<UniversalRvData>?>
                val loadMoreState = pair.first
                val dataList = pair.second
                when (loadMoreState) {
                    LoadMoreRequestState.REQUEST_FAILED, LoadMoreRequestState.CRITICAL_ERROR -> {
                        fragment.adapter?.updateLoadMoreState(loadMoreState)
                    }
                    LoadMoreRequestState.REQUEST_SUCCESS -> {
                        fragment.adapter?.updateLoadMoreState(loadMoreState)
                        fragment.adapter?.addItems(dataList ?: emptyList())
                    }
                    else -> {
                    }
                }
            }
            6 -> {
                val fragment = target as ProMembershipRefundSuccessFragment
                // A null resource returns early. For SUCCESS the data must be non-null because of
                // the !! below.
                val resource = it as Resource<List<UniversalRvData>>? ?: return
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        val dataList = resource.data!!
                        fragment.overlayContainer?.visibility = View.GONE
                        // The overlay type is set to 0 on success, 2 while loading and 1 on error,
                        // and the container is shown for the last two.
                        fragment.overlay?.setOverlayType(0)
                        fragment.adapter?.setData(dataList)
                    }
                    Resource.Status.LOADING -> {
                        fragment.overlayContainer?.visibility = View.VISIBLE
                        fragment.overlay?.setOverlayType(2)
                    }
                    Resource.Status.ERROR -> {
                        val message = resource.message

                        fragment.overlayContainer?.visibility = View.VISIBLE

                        fragment.overlay?.data?.apply {
                            overlayType = 1
                            val noContentViewData = NoContentViewData()
                            // The no-content type is chosen like this. Offline gives 0. Online
                            // with an empty or null message gives 1. Online with a message gives
                            // -1, uses the error image, and shows the message as the title. For
                            // example, a "Server busy" message while connected produces type -1
                            // titled "Server busy".
                            if (NetworkUtils.isNetworkAvailable()) {
                                if (TextUtils.isEmpty(message)) {
                                    noContentViewData.type = 1
                                } else {
                                    noContentViewData.type = -1
                                    noContentViewData.image = NoContentViewImages.errorImage
                                    noContentViewData.title = message ?: ResourceUtils.getString(R.string.nothing_here_yet)
                                }
                            } else {
                                noContentViewData.type = 0
                            }
                            this.noContentViewData = noContentViewData
                        }
                        // The mutated data object is passed back to setItem so the overlay
                        // re-renders. If the overlay had no data, the apply block is skipped and
                        // setItem receives null.
                        fragment.overlay?.setItem(fragment.overlay?.data)
                    }
                    else -> {
                    }
                }
            }
            7 -> {
                val fragment = target as CoverPhotoFragment
                val data = it as NitroOverlayData?
                fragment.binding.nitroOverlay.setItem(data)
            }
            8 -> {
                // The emitted value is ignored. Every emission opens ChooseRestaurantActivity with
                // the review target, provided the fragment still has an activity.
                val fragment = target as ProfileFragment
                fragment.activity?.let { activity ->
                    ChooseRestaurantActivity.start(activity, ChooseRestaurantActivity.Target.TARGET_REVIEW)
                }
            }
            9 -> {
                val fragment = target as ZomatoPayV3CartFragment
                val data = it as NoCvvDetailsData? ?: return
                // The branch continues only for non-null data on an added fragment. The activity
                // check below also skips the no-CVV UI while the activity is finishing or
                // destroyed.
                val paymentKitFragment = fragment.takeIf { fragment.isAdded } ?: return
                paymentKitFragment.getActivity()?.let { activity ->
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // The no-CVV details are shown through the fragment's child fragment
                        // manager and anchored on its bottom container.
                        NoCvvHelper.showNoCvvDetails(fragment, fragment.childFragmentManager, fragment.binding.bottomContainer, data)
                    }
                }
            }
            10 -> {
                val sheet = target as TipsCartBottomSheet
                val data = it as NitroOverlayData?
                sheet.overlay.setItem(data)
                // The payload must be non-null. Any non-zero overlay type hides the cart button
                // container, and this branch never makes it visible again. Type 1 additionally
                // reports the error to the tips view model.
                if (data!!.overlayType != 0) {
                    sheet.cartButtonContainer.visibility = View.GONE
                }
                if (data.overlayType == 1) {
                    sheet.getTipsViewModel().onOverlayError()
                }
            }
            11 -> {
                val fragment = target as GiftingFragment
                // A null list is not allowed, because of the !!.
                val dataList = it as List<UniversalRvData>?
                fragment.adapter?.setData(dataList!!)
            }
            12 -> {
                val fragment = target as AddOnRecommendationFragment
                // The pair holds the button label first and the button data second, and the pair
                // itself must be non-null. When the button data has no size, "large" is written
                // into that shared object.
                val pair = (it as Pair<CharSequence?, ButtonData?>?)!!
                pair.second?.apply {
                    size = size ?: "large"
                }
                fragment.actionButton?.setZButtonWithProtectedSize(pair.second)
                fragment.actionButton?.text = pair.first
                // The button is hidden when the label is null or empty, and shown otherwise.
                if (pair.first.isNullOrEmpty()) {
                    fragment.actionButton?.visibility = View.GONE
                } else {
                    fragment.actionButton?.visibility = View.VISIBLE
                }
                // In inline mode the divider is made INVISIBLE, so it keeps its space. Otherwise
                // it is shown only when there is a label, and removed from layout when there is
                // not.
                if (fragment.isInlineMode()) {
                    fragment.dividerView?.visibility = View.INVISIBLE
                } else {
                    if (!pair.first.isNullOrEmpty()) {
                        fragment.dividerView?.visibility = View.VISIBLE
                    } else {
                        fragment.dividerView?.visibility = View.GONE
                    }
                }
                // In inline mode, a selection count above 0 expands the fragment. A missing view
                // model or counter counts as 0 and collapses it.
                if (fragment.isInlineMode()) {
                    if (fragment.viewModel?.selectionCounter?.getCount() ?: 0 > 0) {
                        fragment.showExpandedState()
                    } else {
                        fragment.showCollapsedState()
                    }
                }
                val btn = pair.second
                val viewModel = fragment.viewModel

                // This block runs after the inline block, so its outcome is the one that stays.
                // With a view model and a count of 0 or less, a primary button type expands and
                // any other type collapses. Every other case collapses. For example, inline mode
                // with count 3 is first expanded above and then collapsed here.
                if (viewModel != null && viewModel.selectionCounter.getCount() <= 0) {
                    if (ZButton.primaryButtonTypes.contains(btn?.type))
                        fragment.showExpandedState()
                    else
                        fragment.showCollapsedState()
                } else
                    fragment.showCollapsedState()
            }
            13 -> {
                val fragment = target as MenuSearchFragment
                // Any non-null value is passed on untyped, and null is ignored.
                if (it != null) {
                    fragment.applySearchResult(it)
                }
            }
            14 -> {
                val viewModel = target as MenuCartViewModel
                // The target here is a view model, not a screen. The value must be non-null
                // FavoriteCategoryData, and its count, category id and added flag are passed
                // through unchanged.
                val data = it as FavoriteCategoryData
                viewModel.updateFavoriteCategory(data.count, data.catId, data.isAdded)
            }
            15 -> {
                val fragment = target as MenuTabFragment
                // Null payloads are ignored.
                val payload = it as MenuItemHideSeparatorPayload?
                if (payload != null) {
                    fragment.hideSeparator(payload)
                }
            }

            16 -> {
                val fragment = target as PromoActivity
                val message = it as String?
                if (!TextUtils.isEmpty(message)) {
                    fragment.promoCodeInput.views.errorText.visibility = View.VISIBLE
                    fragment.promoCodeInput.views.errorText.text = message
                }
            }
            17 -> {
                val fragment = target as CheckPhoneVerificationFragment
                val response = it as Resource<VerifyPhoneResponse>?
                if (response == null) {
                    fragment.isLoading = false
                    Toast.makeText(fragment.hostActivity, ResourceUtils.getString(R.string.error_try_again), Toast.LENGTH_SHORT).show()
                    return
                }
                with (fragment) {
                    val data = response.data
                    when (response.status) {
                        Resource.Status.LOADING -> isLoading = true
                        Resource.Status.ERROR -> {
                            isLoading = false
                            // The server's message is preferred when the response data has a
                            // non-empty one, and the generic try-again string is used otherwise.
                            val error = if (data != null && !TextUtils.isEmpty(data.getMessage())) data.getMessage() else ResourceUtils.getString(R.string.error_try_again)
                            Toast.makeText(hostActivity, error, Toast.LENGTH_SHORT).show()
                        }
                        Resource.Status.SUCCESS -> {
                            isLoading = false
                            // SUCCESS without data only clears the loading flag.
                            data ?: return
                            // A verified value of 1 requires the host to be a
                            // PersonalDetailsActivity and ends handling here.
                            if (data.getVerified() == 1) {
                                (hostActivity as PersonalDetailsActivity).onPhoneVerified(phoneNumber, countryCode)
                                return
                            }
                            // The call flow is entered only when verificationType equals "call",
                            // ignoring case.
                            if ("call".equals(verificationType, ignoreCase = true)) {
                                val phone = phoneNumber
                                val countryCode = countryCode
                                // Passing null removes every pending callback and message on the
                                // handler, so no earlier scheduled work runs after this point.
                                handler.removeCallbacksAndMessages(null)
                                if (phoneService == null) {
                                    // The service and the callback below are created lazily and
                                    // then reused on later emissions. Any in-flight call is
                                    // cancelled before the timer restarts.
                                    phoneService = RetrofitHelper.createService(PhoneVerificationService::class.java)
                                }
                                call?.cancel()
                                if (phoneCallback == null) {
                                    phoneCallback = PhoneVerificationCallback(fragment, phone, countryCode)
                                }
                                // The current time is stored before the timer starts.
                                lastCallTime = System.currentTimeMillis()
                                fragment.startTimer()
                            }
                        }
                        else -> {
                        }
                    }
                }
            }
            18 -> {
                val fragment = target as AutoSuggestionTabsFragment
                // A null payload returns. The rest runs only when the host activity is an
                // AutoSuggestionV14Activity.
                val data = (it as SearchVisibilityData?) ?: return
                (fragment.activity as? AutoSuggestionV14Activity)?.run {
                    val isSearchVisible = overlayVisibleFlag
                    // Four things are kept in step: the fragment's isSearchVisible flag, the
                    // activity's overlay flag, the results overlay visibility, and the aero bar.
                    // The aero bar is notified with data.tag when the overlay is shown, and
                    // without a tag when it is hidden.
                    if (data.isVisible) {
                        fragment.isSearchVisible = true
                        isSearchVisible?.set(true)
                        fragment.resultsOverlay?.visibility = View.VISIBLE
                        AeroBarHelper.onOverlayShown(this, data.tag, false)
                    } else {
                        fragment.isSearchVisible = false
                        isSearchVisible?.set(false)
                        fragment.resultsOverlay?.visibility = View.GONE
                        AeroBarHelper.onOverlayHidden(this)
                    }
                }
            }
            19 -> {
                val activity = target as FullScreenVideoPlayer1Activity
                // The emitted value is ignored. The threshold action's success action is resolved
                // from the page view model, and a null action is passed as it is.
                ActionItemResolver.resolve(
                    activity.pageViewModel?.thresholdAction?.successAction,
                    UiLibUtils.resolveContext(activity))
            }
            20 -> {
                val fragment = target as BaseGenericBottomSheet
                // Nullable button data is forwarded unchanged.
                val buttonData = it as ButtonData?
                fragment.bindBottomButton2(buttonData)
            }
            21 -> {
                val fragment = target as CrystalFragmentV2
                // A null value or a missing loader view returns before any state changes.
                val shown = (it as Boolean?) ?: return
                val loader = fragment.loaderView ?: return
                // Showing sets isLoading, reveals the loader, reloads when the view model asks for
                // it, and starts the shimmer. Hiding only removes the loader and stops the
                // shimmer, without resetting isLoading.
                if (shown) {
                    fragment.isLoading = true
                    loader.visibility = View.VISIBLE
                    if (fragment.viewModel?.shouldReload() == true) {
                        fragment.viewModel?.reload()
                    }
                    fragment.shimmerLayout?.startShimmer()
                } else {
                    loader.visibility = View.GONE
                    fragment.shimmerLayout?.stopShimmer()
                }
            }
            22 -> {
                val fragment = target as CrystalTopFragmentV2

                with(fragment) {
                    // The emitted value is ignored. The logo scales from 2x back to 1x over 1000
                    // ms with a decelerating interpolator. When skipNextAnimation is set, this
                    // emission only clears the flag, so with the flag set two emissions give one
                    // skip followed by one animation.
                    if (!skipNextAnimation) {
                        logoView?.let { logo ->
                            logo.scaleX = 2f
                            logo.scaleY = 2f

                            logo.animate().setDuration(1000).scaleX(1f).scaleY(1f)
                                .setInterpolator(DecelerateInterpolator(2.0f)).start()
                        }
                    } else {
                        skipNextAnimation = false
                    }
                }
            }
            23 -> {
                val fragment = target as ResPageV2Fragment
                // The event must be non-null. A refresh happens only when its payload is
                // RefreshResPageV2ActionData, and a null resId is sent as an empty res_id
                // parameter, together with true.
                val data = it as Event<*>
                (data.data as? RefreshResPageV2ActionData)?.also { actionData ->
                    fragment.viewModel().refreshWithParams(LinkedHashMap<String, String>().apply {
                        this["res_id"] = actionData.resId ?: ""
                    }, true)
                }
            }
            24 -> {
                val fragment = target as ZPayDiningStatusFragment
                (it as GenericDialogData?)?.let {
                    // A non-null dialog payload is shown as a snippet dialog on the child fragment
                    // manager, and null is ignored.
                    GenericSnippetDialogFragment.newInstance(it, "DiningSdk")
                        .show(
                            fragment.childFragmentManager,
                            "ZPayDineoutStatusFragment"
                        )
                }
            }
            25 -> {
                val fragment = target as DiningZomatoPayV3CartFragment
                val dineActionProgressData = it as DineActionProgressData?
                val dineActionAnimator = fragment.animatorLazy.value
                dineActionAnimator.startAnimation(dineActionProgressData!!)
            }
            26 -> {
                val fragment = target as SaveAddressFragment
                val data = it as ActionItemData?
                if (data != null && data.actionType != "update_form_field") {
                    fragment.handleActionItem(data)
                }
            }
            27 -> {
                val activity = target as LocationSearchActivity
                val initModel = (it as ConfirmLocationFragment.InitModel?) ?: return
                // The search is dismissed before the confirm-location screen opens. A null init
                // model returns first.
                activity.dismissSearch()
                activity.openConfirmLocation(initModel)
            }
            28 -> {
                val fragment = target as LocationSearchFragment
                // The pair holds a number first and a LoadState second. It is applied only when
                // the state is present, the fragment is added and its view reference still
                // resolves. The first element must be a Number and is converted with toInt.
                val data = it as Pair<*, *>?
                if (data != null) {
                    val loadState = data.second as LoadState?
                    if (loadState != null && fragment.isAdded) {
                        fragment.viewRef?.get()?.also { view ->
                            view.setLoadState(loadState, (data.first as Number).toInt())
                        }
                    }
                }
            }
            else -> {
                // Every id without its own branch ends up here, ignores the value and finishes the
                // fragment's activity.
                val fragment = target as FeedbackFragment
                fragment.activity?.finish()
            }
        }
    }
}
