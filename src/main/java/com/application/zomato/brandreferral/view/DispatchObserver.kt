/*
 * Turns LiveData emissions into screen-specific UI reactions through one Observer class. Each
 * instance holds a target object and an integer case id, and onChanged switches on that id. Each
 * branch casts the target and the emitted value to the types it expects, then updates views,
 * adapters, view models or activity state on that target. The instance keeps no state beyond its
 * two constructor fields, so the caseId and target pairing chosen at construction decides all
 * behaviour; a mismatched pairing fails at the first cast.
 */
package com.application.zomato.brandreferral.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.text.selection.c_2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.subscription.view.ClickActionListener
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.data.MenuFabData
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitUtils
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.CommonsViewHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.viewmodel.CrystalFragmentV3VMImpl
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalBottomSheetFragmentV2
import com.zomato.crystal.view.LottieAnimationListener
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.application.zomato.zomatoPayV3.data.ZomatoPayV3HeaderData
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.video.timeDependant.ZStickyCtaData
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.utils.UiLibUtils
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import kotlin.Pair

/**
 * Shared observer whose reaction to a new value is chosen by [caseId] and applied to [target].
 */
class DispatchObserver(@JvmField val target: Any, @JvmField val caseId: Int) : Observer<Any?> {
    /**
     * Values may be null. Branches that cast to a nullable type pass null through or ignore it.
     * Branches that cast to a non-null type, such as 3, 4, 12, 13, 17, 21, 23, 26 and 28, throw at
     * the cast when null arrives.
     */
    override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                (target as BrandReferralActivity)
                (t as NitroOverlayData?).run {
                    // Yields the overlay as a typed NitroOverlay, or null when the view is missing
                    // or of another type; it is made visible before any item is applied.
                    val _this = target.run {
                        val nitroOverlay = this.nitroOverlay
                        nitroOverlay?.visibility = View.VISIBLE
                        (nitroOverlay as? NitroOverlay<NitroOverlayData>)

                    }
                    // The item is applied only when the cast above succeeded; a null overlay data
                    // value is still passed to setItem.
                    _this?.setItem(this)
                }
            }
            1 -> {
                (target as LegendsCalendarFragment)
                (t as ColorData?).run {
                    // Colours are applied only while the fragment is attached to a context; a
                    // ColorData that does not resolve to a colour falls back to sushi_pink_900.
                    val context: Context? = target.context
                    if (context != null) {
                        val color
                                = AtomicViewUtils.getColorFromData(context, this)
                            ?: ResourceUtils.getColor(R.color.sushi_pink_900)
                        // The same colour goes to header, content, app bar and footer so the four
                        // sections read as one surface.
                        target.headerContainer?.setBackgroundColor(color)
                        target.contentView?.setBackgroundColor(color)
                        target.appBarView?.setBackgroundColor(color)
                        target.footerView?.setBackgroundColor(color)
                    }
                    // Makes the run block evaluate to Unit whichever path the if took.
                    Unit
                }
            }
            2 -> {
                (target as NotificationPrefsFragment)
                (t as String?).run {
                    // Shows the emitted string as a short toast using the fragment's current
                    // context.
                    Toast.makeText(target.context, this, Toast.LENGTH_SHORT).show()
                }
            }
            3 -> {
                (target as ProPlanPageV2Fragment)
                (t as NitroOverlayData).run {
                    // The overlay is used without a null check here, unlike case 0.
                    target.overlay.setItem(this)
                }
            }
            4 -> {
                (target as ProMembershipRefundFragment)
                (t as List<UniversalRvData>).run {
                    // The whole list replaces the adapter's items on each emission.
                    target.getAdapter().setItems(this)
                }
            }
            5 -> {
                (target as SubscriptionFragment)
                (t as Boolean?)
                // The Boolean's value is ignored: any emission, true, false or null, finishes the
                // host activity, but only when the fragment is added and its activity is neither
                // finishing nor destroyed.
                target.takeIf { it.isAdded }
                    ?.activity
                    ?.takeIf { !it.isFinishing && !it.isDestroyed }
                    ?.let { UiLibUtils.getHostActivity(it) }
                    ?.finish()
            }
            6 -> {
                (target as HomeActivity)
                (t as Event<*>?)
                // The event content is ignored; each emission reloads home data for the view
                // model's final lat-lng and the current location provider id.
                target.getHomeViewModel().run {
                    // With no view model the block returns early and nothing is refreshed.
                    this ?: return@run
                    val finalLatLng = this.finalLatLng
                    val provider = LocationKitUtils.getProviderId()
                    // Work runs in the view model's scope, so it is tied to that view model's
                    // lifetime.
                    this.homeRepo.refreshData(finalLatLng, provider, this.viewModelScope)
                }
            }
            7 -> {
                (target as DineSuborderCartFragment)
                (t as Void?)
                // Any emission dismisses the fragment; the value carries no data.
                target.dismiss()
            }
            8 -> {
                (target as FullScreenVideoPlayer0Fragment)
                (t as ZStickyCtaData?)
                // A null value is passed on to the sticky CTA holder, which is skipped only when
                // the holder itself is null.
                target.stickyCtaButtonVH?.setData(t)
            }
            9 -> {
                (target as HomeListFragment)
                (t as Event<*>?)
                // Event content is ignored; every emission triggers a refresh.
                target.getHomeListViewModel().refresh()
            }
            10 -> {
                (target as MediatorLiveData<Any?>)
                (t as TabFloatingViewData?)
                // Forwards each emission, null included, into the mediator so its own observers
                // see the same value.
                target.value = t
            }
            11 -> {
                (target as BaseMenuCustomizationFragment)
                (t as TextData?)
                // The error text is always set; the resizing below depends on full-height mode.
                AtomicViewUtils.setTextData(target.errorMessageView, t)
                // Only in full-height mode are the sheet and its parts shrunk to fit the error
                // state.
                if (target.viewModel?.getFullHeightLiveData()?.value == true) {
                    // Forty percent of screen height: a 2000 px screen gives 800 px, used as peek
                    // height, bottom button height and the input to getContentHeight for the
                    // content container.
                    val errorToolbarHeight = (ViewUtils.getScreenHeight() * 0.4f).toInt()
                    target.setPeekHeight(errorToolbarHeight)
                    ViewUtils.setHeight(target.getContentContainer(), target.getContentHeight(errorToolbarHeight))
                    ViewUtils.setHeight(target.bottomButtonContainer, errorToolbarHeight)
                }
            }
            12 -> {
                (target as CartFullPageFragment)
                (t as Event<*>)
                // Non-String content or any other string leaves the cart untouched.
                when (t.content as? String) {
                    "order_success_state" -> target.cartViewModel?.onOrderSuccess()
                    "crystal_polling_state" -> {
                        // For the polling state, a stored pending order response is re-posted as a
                        // success resource; postValue delivers it to orderResponseLD observers
                        // asynchronously on the main thread.
                        target.cartViewModel?.let { viewModel ->
                            viewModel.cartDataProvider.premiumCheckoutFlow?.cartRepo?.run {
                                pendingOrderResponse?.let { orderResponse ->
                                    orderResponseLD.postValue(NetworkResource.success(orderResponse))
                                }
                            }
                        }
                    }
                }

            }
            13 -> {
                (target as ChangeCustomizationFragment)
                (t as CustomizationHelperData).run {
                    // Selections without an item id, null or blank, are dropped before they reach
                    // the view model.
                    if (!this.itemId.isNullOrBlank()) {
                        target.getCustomizationViewModel().onCustomizationSelected(this)
                    }
                }
            }
            14 -> {
                (target as EDVReviewFragment)
                (t as List<UniversalRvData>?).run {
                    // A null list is turned into an empty one, which clears the adapter instead of
                    // keeping stale rows.
                    target.adapter?.setItems(this ?: emptyList())
                }
            }
            15 -> {
                (target as MenuCustomizationFragment)
                (t as Boolean?)
                // Only an explicit true shows the progress view; false and null both hide it.
                target.progressView.visibility = (if ((t == true)) View.VISIBLE else View.GONE)
            }
            16 -> {
                (target as MenuFragment)
                (t as Void?)
                // Any emission closes the menu through the communicator; the value carries no
                // data.
                target.communicator.closeMenu()
            }
            17 -> {
                (target as MenuSearchFragment)
                (t as Boolean)
                // Only true starts a search; false does not cancel or clear anything.
                if (t) {
                    target.searchViewModel?.triggerSearch()
                }
            }
            18 -> {
                (target as SmartMenuFragment)
                // Handling of fab data is delegated to a static helper on the fragment, which
                // receives the value and the fragment.
                SmartMenuFragment.onFabDataChanged(t as MenuFabData?, target)
            }
            19 -> {
                // The cast smart-casts t to ZTextData? for the rest of this branch.
                t as ZTextData?
                val toolbarData = (target as FullScreenVideoPlayer2Activity)
                with(toolbarData.pageTitle) {
                    AtomicViewUtils.setZTextData(this, t)
                }
                val shareButton = target.shareButton
                // Share visibility is recomputed on each title emission: shown only when the view
                // model's share text is non-blank, hidden when it or the view model is null.
                shareButton.visibility = (if (!target.viewModel?.getShareData()?.sharableText.isNullOrBlank()) View.VISIBLE else View.GONE)
            }
            20 -> {
                (target as BaseGenericFormActivity)
                (t as Event<*>?)
                // The event payload is not passed on; the activity is only told that an event
                // arrived.
                BaseGenericFormActivity.onEventReceived(target)

            }
            21 -> {
                (target as BaseGenericBottomSheet)
                (t as ZTextData).run {
                    with(target.bottomText) {
                        AtomicViewUtils.setZTextData(
                            this,
                            this@run,
                            clickable = this@run.isClickable ?: false,
                            markdownVersion = this@run.markdownVersion
                        )
                        // Gravity follows the data's text alignment when present, otherwise the
                        // text is centred.
                        this.gravity = this@run.textAlignment?.let { AtomicViewUtils.getGravityFromAlignment(it) } ?: Gravity.CENTER
                    }
                }
            }
            22 -> {
                (target as CrystalFragmentV3VMImpl)
                (t as Boolean?)
                val action = target.pollAction
                // When delayed, the poll is posted with the view model as token at uptime plus
                // delayMillis; earlier delayed posts are not removed in this path, so each
                // emission schedules its own call.
                if (target.shouldDelay) {
                    target.getMainHandler().postAtTime({ action.invoke() }, target, SystemClock.uptimeMillis() + target.delayMillis)
                } else {
                    // The immediate path first drops every callback posted with this token, so
                    // pending delayed polls do not run after the direct call.
                    target.getMainHandler().removeCallbacksAndMessages(target)
                    action.invoke()
                }
            }
            23 -> {
                (target as CrystalFragmentV3)
                (t as Pair<*, *>).run {
                    AtomicViewUtils.setZTextData(target.headerTitle, ZTextData.create(
                        21,
                        this.first as TextData?,
                        colorRes = R.color.sushi_grey_400,
                    ))
                    AtomicViewUtils.setZTextData(target.headerSubtitle, ZTextData.create(
                        24,
                        this.second as TextData?,
                        colorRes = R.color.sushi_black
                    ))
                    // Sizes are applied after setZTextData, so these dip values replace any size
                    // that call set; the caption only gets its size here.
                    target.headerTitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, target.headerTitleSize)
                    target.headerSubtitle?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, target.headerSubtitleSize)
                    target.headerCaption?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, target.headerCaptionSize)
                }
            }
            24 -> {
                (target as CrystalBottomSheetFragmentV2)
                (t as AnimationData?).run {
                    // A null value or empty URL goes to the else branch, which clears the
                    // animation. A non-null result of also never reaches it, so a repeated
                    // identical URL does nothing.
                    this?.takeIf { !it.url.isNullOrEmpty() }
                        ?.also { animationData ->
                            if (animationData.url != target.currentAnimationUrl) {
                                // The isTracked flag limits impression tracking to once per
                                // AnimationData object, even if its URL is shown again later.
                                if (!this.isTracked) {
                                    c_2.g?.getTrackingProvider()?.trackImpression(this)
                                    this.isTracked = true
                                }
                                // The URL is stored before loading so the next emission with the
                                // same URL is skipped.
                                target.currentAnimationUrl = animationData.url
                                target.lottieView?.setAnimationFromUrl(animationData.url)
                                target.lottieView?.let { lottieView ->
                                    lottieView.layoutParams = lottieView.layoutParams?.apply {
                                        width = AtomicViewUtils.getScreenWidth()
                                        // Height keeps the animation's ratio at full screen width:
                                        // a 1080 px width with heightRatio 2.0 gives 540 px.
                                        // Layout params are changed only if the view already has
                                        // some.
                                        height = (AtomicViewUtils.getScreenWidth() / animationData.heightRatio).toInt()
                                    }
                                }
                                // A new load listener is added for each new URL, carrying the data
                                // for that load.
                                target.lottieView?.addLottieOnCompositionLoadedListener(LottieAnimationListener(target, animationData))
                            }
                        }
                        ?: run {
                            target.currentAnimationUrl = null
                            target.lottieView?.clearAnimation()
                            target.lottieView?.visibility = View.GONE
                        }
                }
            }
            25 -> {
                (target as DiningSearchV14Fragment)
                (t as ToggleData?).run {
                    // A toggle without a click action is treated like no toggle, and null is
                    // passed to updateGoldToggle.
                    if (this?.getClickAction() != null) {
                        target.updateGoldToggle(this)
                    } else {
                        target.updateGoldToggle(null)
                    }
                }
            }
            26 -> {
                (target as ZomatoPayV3CartFragment)
                (t as Pair<*, *>).run {
                        val headerData = this.first as ZomatoPayV3HeaderData?
                        val scrolled = this.second as Boolean
                        // A null header leaves title, subtitle and icons as they were.
                        if (headerData != null) {
                            // The scrolled title is used only while scrolled and when its text is
                            // non-empty; otherwise the regular title stays.
                            val titleData = if (scrolled && !headerData.scrolledTitleData?.text.isNullOrEmpty()) headerData.scrolledTitleData else headerData.titleData
                            with(target.binding) {
                                AtomicViewUtils.setZTextData(this.title, ZTextData.create(25, titleData))
                            }
                            with(target.binding) {
                                AtomicViewUtils.setZTextData(this.subtitle, ZTextData.create(22, headerData.subtitleData))
                            }
                            // Old icons are removed first so repeated emissions do not stack
                            // duplicate views.
                            target.binding.iconsContainer.removeAllViews()
                            headerData.icons?.forEach {
                                val context: Context? = target.binding.iconsContainer.context
                                if (context != null) {
                                    with(target.binding) {
                                        val iconView = ZIconFontTextView(context)
                                        // Micro spacing is applied as equal padding on all four
                                        // sides of each icon.
                                        val iconPadding = AtomicViewUtils.getDimenPx(R.dimen.sushi_spacing_micro, context)
                                        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
                                        AtomicViewUtils.setIconData(iconView, it)
                                        // Each icon gets its own click listener bound to that
                                        // icon's data and the fragment.
                                        iconView.setOnClickListener(ClickActionListener(8, it, target))
                                        this.iconsContainer.addView(iconView)
                                    }
                                }
                            }
                        }
                    }
            }
            27 -> {
                (target as LocationSearchActivity)
                (t as ZomatoLocation?)
                // Order matters: the keyboard is hidden, the result intent is set, selection is
                // reported, then the activity finishes.
                CommonsViewHelper.hideKeyboard(target)
                val resultIntent = Intent().apply {
                    putExtra(
                        "extra_zomato_location",
                        t
                    )
                }
                target.setResult(Activity.RESULT_OK, resultIntent)
                // The location must be non-null here; the !! throws before finish runs if it is
                // not.
                LocationSearchActivity.onLocationSelected(t!!)
                target.finish()
            }
            28 -> {
                (target as LocationSearchFragment)
                (t as Pair<*, *>)
                // Nothing happens if the reference, its referent or the search view model is null;
                // the pair goes on unchanged.
                target.listenerReference?.get()?.getSearchViewModel()?.handleSearchResult(t)

            }
            else -> {
                (target as GiftCardBalanceFragment)
                // Every caseId not matched above lands here, treating the target as the gift card
                // balance screen and delegating to its static handler.
                GiftCardBalanceFragment.onTransactionTabsChanged(t as TransactionTabsData?, target)
            }
        }
    }
}
