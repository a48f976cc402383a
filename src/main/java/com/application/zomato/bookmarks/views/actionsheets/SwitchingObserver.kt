/*
 * Routes LiveData emissions to a reaction for one screen: the observer holds an untyped target and
 * an integer case index, and onChanged casts the target and the emitted value to the types that
 * case expects before acting. Depending on the case, the reaction launches an activity or a bottom
 * sheet, updates adapter rows through payloads, toggles view visibility, or passes the value to a
 * view model. The only state kept between emissions is the header offset listener used by case 22.
 * That case needs the same instance to stay registered, so it can detach the listener it added
 * earlier. If the index does not match the target, the first cast throws a ClassCastException.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.application.zomato.R
import com.application.zomato.activities.MultiSnippetClickListener
import com.application.zomato.brandreferral.repo.BrandReferralInitModel
import com.application.zomato.brandreferral.repo.BrandReferralResponse
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.language.LanguageBottomSheetData
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.red.RedWebView
import com.application.zomato.red.webview.WebViewIntentModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.user.profile.viewModel.UserProfileViewModel
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.user.stats.UserStatFragment
import com.application.zomato.zfe.ScrollToPillRunnable
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zfe.ZFEPillData
import com.application.zomato.zfe.ZFEUtils
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.calvizo.calvizoCommonsKit.base.data.DeliveryBgData
import com.calvizo.calvizoCommonsKit.databinding.CalvizoFragmentBinding
import com.daldelia.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.checkoutCart.view.CheckoutCartBottomSheetListener
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.dine.tableReview.view.TableReviewBottomSheetListener
import com.library.zomato.ordering.menucart.repo.CartMode
import com.library.zomato.ordering.menucart.viewmodels.MenuCartViewModel
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVCustomisationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.orderForSomeOne.data.OrderForSomeOneHeaderData
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.HeaderOffsetChangedListener
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.search.data.SearchAeroBarState
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.utils.ButtonNudgeUtils
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.commons.events.Event
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Activity
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.trivia.lobby.TriviaLobbyFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.reviewsFeed.feedback.FeedbackVM
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicUiUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.ResetRatingPayload
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextSnippetType38VR
import com.zomato.zdatakit.utils.Utils
import kotlin.jvm.internal.Ref

/**
 * Observer shared by several screens; [caseIndex] selects which screen's handler runs for [target].
 */
class SwitchingObserver(
    private val target: Any?,
    private val caseIndex: Int
) : Observer<Any?> {
    /**
     * Used only by case 22. It keeps the listener added on the previous emission so that listener
     * can be detached before a new one is attached. Without it, each emission would stack another
     * listener on the header.
     */
    private var offsetListener: HeaderOffsetChangedListener? = null

    /**
     * Covers the generic casts of value (lists, sets, pairs, paged lists). Their type arguments
     * are erased at runtime, so a wrong element type only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        val targetObj = target
        // Any index outside 0 to 28 falls to the else branch, which treats the target as the
        // confirm-location fragment.
        when (caseIndex) {
            0 -> {
                // The emitted value is ignored, so any emission, null included, fires the success
                // action taken from the init model. The call is skipped when interaction is null,
                // while a null success action is still passed through.
                val action = targetObj as BottomSheetBookmarkCollectionAction
                action.interaction?.onActionClicked(action.initModel?.resData?.successAction)
            }
            1 -> {
                val fragment = targetObj as BrandReferralFragment
                val response = value as BrandReferralResponse
                val context = fragment.context
                // The mode string is fixed. The init model and the fetched response travel as
                // Serializable extras under the keys init_model and page_content.
                val model = BrandReferralInitModel("collect")
                val intent = Intent(context, BrandReferralActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("init_model", model)
                bundle.putSerializable("page_content", response)
                intent.putExtras(bundle)
                fragment.startActivity(intent)
                // The transition is applied only while the fragment is still attached, because its
                // activity is null after detach.
                val activity = fragment.activity
                if (activity != null) {
                    AtomicUiUtils.applyActivityTransition(activity)
                }
            }
            2 -> {
                val activity = targetObj as ZomatoActivity
                val languages = value as List<Nothing>?
                if (!Utils.isActivityInvalid(activity)) {
                    val sheetData = LanguageBottomSheetData(ResourceUtils.getString(R.string.change_language), languages)
                    LanguageBottomSheet.newInstance(sheetData, true, ZomatoActivity.pendingLanguageId)
                        .show(activity.supportFragmentManager, "LanguageBottomSheet")
                }
            }
            3 -> {
                val activity = targetObj as HomeActivity
                val url = value as String?
                if (url != null) {
                    activity.startActivity(RedWebView.newIntent(activity, WebViewIntentModel(url)))
                }
            }
            4 -> {
                val fragment = targetObj as BeenHereFragment
                val list = value as PagedList<UniversalRvData>?
                if (list != null) {
                    fragment.adapter?.submitList(list)
                } else {
                    fragment.adapter?.updateLoadState(
                        if (NetworkUtils.isNetworkAvailable()) LoadState.FAILED else LoadState.INTERNET_NOT_AVBL
                    )
                }
            }
            5 -> {
                val fragment = targetObj as ProfileFragment
                val statsData = value as UserProfileViewModel.StatsData?
                if (statsData != null) {
                    val bundle = Bundle()
                    bundle.putInt("USERID", statsData.userId)
                    bundle.putString("stats_user_name", statsData.userName)
                    bundle.putString("stats_user_thumb", statsData.userThumb)
                    bundle.putBoolean("stats_user_verified", statsData.isVerified)
                    bundle.putInt("stats_num_reviews", statsData.reviewCount)
                    bundle.putString("color", statsData.color)
                    UserStatFragment.newInstance(bundle, true, true)
                        .show(fragment.childFragmentManager, "UserStatFragment")
                }
            }
            6 -> {
                val fragment = targetObj as ZFEDashboardFragment
                val pills = value as List<ZFEPillData>?
                val position = ZFEUtils.getPillsRailPosition(fragment.adapter).first
                if (position != null) {
                    // The IntRef is a mutable cell, so the same selected index can be handed to
                    // the scroll runnable posted below. A value of -1 means no pill to scroll to.
                    val selectedIndex = Ref.IntRef()
                    selectedIndex.element = -1
                    val horizontalRvData = fragment.adapter?.getItem(position) as? HorizontalRvData
                    for (pill in pills!!) {
                        val horizontalListItems = horizontalRvData?.horizontalListItems
                        if (horizontalListItems != null) {
                            // Each emitted pill is matched by id among the rail's children, and
                            // the emitted pills must be non-null. If several pills are selected,
                            // the last one wins. For example, pills a, b and c with only b
                            // selected, and b at child index 1, leave the selected index at 1. A
                            // selected pill missing from the rail sets it back to -1.
                            val index = horizontalListItems.indexOfFirst { it is ZFEPillData && it.id == pill.id }
                            if (pill.isSelected == true) {
                                selectedIndex.element = index
                            }
                            // Each pill goes out as a partial-change payload on the rail's row, so
                            // the horizontal list updates that one child instead of rebinding the
                            // whole row.
                            fragment.adapter?.notifyItemChanged(
                                position,
                                HorizontalListVR.HorizontalVRPayload.UpdateChildItem(index, pill)
                            )
                        }
                    }
                    if (selectedIndex.element != -1) {
                        // Posting to the root view runs the scroll on a later turn of the main
                        // thread instead of inside this observer callback.
                        fragment.rootView?.post(ScrollToPillRunnable(fragment, position, selectedIndex))
                    }
                }
            }
            7 -> {
                // Handling is delegated to a static method on the landing page fragment, which
                // receives the fragment and the nullable response.
                ZomatoMoneyLandingPageFragment.handleSnippetResponse(
                    targetObj as ZomatoMoneyLandingPageFragment,
                    value as SnippetResponseData?
                )
            }
            8 -> {
                val fragment = targetObj as ZomatoPayV3CartFragment
                val set = value as Set<Nothing>?
                val mapper = fragment.cartHelper
                val items = fragment.cartAdapter.items
                // The helper combines the current adapter items with the emitted set, which must
                // be non-null. It returns pairs that are written back one at a time through
                // updateItem.
                for (pair in mapper.getUpdatedItems(items, set!!)) {
                    fragment.cartAdapter.updateItem(pair.first, pair.second)
                }
                val topStickySnippetData = fragment.getViewModel().getCartResponse()?.topStickySnippetData
                // The top sticky snippet is rebuilt from the same set only when the current cart
                // response has one, so it stays consistent with the list rows.
                if (topStickySnippetData != null) {
                    fragment.setupTopStickySnippet(fragment.cartHelper.getUpdatedStickySnippet(topStickySnippetData, set))
                }
            }
            9 -> {
                val fragment = targetObj as ZPLFragment
                val selectedId = value as String?
                val buttonTextView = fragment.ctaTextView
                if (buttonTextView != null) {
                    // The CTA text is refreshed from the view model's button data on every
                    // emission, whatever the emitted id.
                    buttonTextView.text = fragment.viewModel?.buttonData?.text
                }
                val items = fragment.adapter?.items
                if (items != null) {
                    // Finds the type-38 snippet whose id, converted to a string, equals the
                    // emitted id.
                    val index = items.indexOfFirst {
                        it is V2ImageTextSnippetDataType38 && it.id.toString() == selectedId
                    }
                    val snippetData = fragment.adapter?.getItem(index) as? V2ImageTextSnippetDataType38
                    if (snippetData != null) {
                        // The row is deselected both in its data object and, through a
                        // SelectionPayload of false, in its bound view, so the change shows
                        // without a full rebind.
                        snippetData.isSelected = false
                    }
                    fragment.adapter?.notifyItemChanged(index, ImageTextSnippetType38VR.SelectionPayload(false))
                }
            }
            10 -> {
                val fragment = targetObj as CrystalTopFragmentV2
                val deliveryBgData = value as DeliveryBgData?
                if (deliveryBgData != null) {
                    val container = (fragment.viewBinding as CalvizoFragmentBinding).deliveryBgContainer.root
                    // The bottom padding comes from the view model and falls back to 0 when there
                    // is no view model.
                    container.setPadding(0, 0, 0, fragment.viewModel?.deliveryBgDataBottomPadding ?: 0)
                    val snippet = fragment.deliveryBgSnippet
                    if (snippet != null) {
                        snippet.data = deliveryBgData
                        val image = deliveryBgData.image
                        val binding = snippet.binding
                        // An animation takes precedence over a static image. A non-empty animation
                        // URL shows the animation view and hides the image. Failing that, a
                        // non-empty image URL shows the image. With neither, both views are
                        // hidden.
                        if (!image?.animationData?.url.isNullOrEmpty()) {
                            binding?.animationView?.setAnimationFromUrl(
                                AtomicUiUtils.normalizeUrl(image?.animationData?.url)
                            )
                            binding?.imageView?.visibility = View.GONE
                            binding?.animationView?.visibility = View.VISIBLE
                        } else if (!image?.url.isNullOrEmpty()) {
                            AtomicViewUtils.setImageData(binding?.imageView, image)
                            binding?.imageView?.visibility = View.VISIBLE
                            binding?.animationView?.visibility = View.GONE
                        } else {
                            binding?.imageView?.visibility = View.GONE
                            binding?.animationView?.visibility = View.GONE
                        }
                        binding?.root?.post(androidx.camera.core.l0(snippet, 5))
                        val colors = deliveryBgData.colors
                        if (colors != null) {
                            val context = binding?.root?.context
                            val resolvedColors = ArrayList<Int>()
                            // Each color entry is resolved against the snippet root's context.
                            // Entries that do not resolve are dropped, and so is every entry when
                            // the binding has no context.
                            for (colorData in colors) {
                                val color = if (context != null) AtomicViewUtils.resolveColor(context, colorData) else null
                                if (color != null) {
                                    resolvedColors.add(color)
                                }
                            }
                            val gradientColors = resolvedColors.toMutableList()
                            // A gradient needs at least two colors
                            if (gradientColors.size == 1) {
                                gradientColors.add(gradientColors[0])
                            }
                            // With no resolved colors, the existing background is left as it is.
                            // For example, a single resolved color c becomes [c, c] and is drawn
                            // as a flat linear gradient.
                            if (gradientColors.isNotEmpty()) {
                                // The snippet's own GradientDrawable instance is changed in place
                                // and set again as the background; no new drawable is created.
                                val gradientDrawable = snippet.gradientDrawable
                                gradientDrawable.colors = gradientColors.toIntArray()
                                gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
                                gradientDrawable.shape = GradientDrawable.RECTANGLE
                                binding?.root?.setBackgroundDrawable(gradientDrawable)
                            }
                        }
                    }
                    (fragment.viewBinding as CalvizoFragmentBinding).deliveryBgContainer.root.visibility = View.VISIBLE
                } else {
                    (fragment.viewBinding as CalvizoFragmentBinding).deliveryBgContainer.root.visibility = View.GONE
                }
            }
            11 -> {
                val sheet = targetObj as TipsCartBottomSheet
                val textData = value as ZTextData?
                if (textData == null) {
                    // The emitted value doubles as an on/off signal. Null hides the payment
                    // progress container, and any text shows the container with that text.
                    sheet.refreshProgressContainer.visibility = View.GONE
                } else {
                    sheet.refreshProgressContainer.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(sheet.processingPaymentText, textData)
                }
            }
            12 -> {
                val fragment = targetObj as DineCheckoutCartFragment
                val sheetData = value as ZDineBottomSheetData?
                val addedFragment = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val existingSheet = activity.supportFragmentManager.findFragmentByTag("DineBottomSheet") as? DineBottomSheet
                        // A sheet already registered under the same tag has its listener cleared
                        // before it is dismissed, so the old sheet no longer reports to this
                        // screen. A new sheet is then shown with the emitted data, which must be
                        // non-null.
                        if (existingSheet != null) {
                            existingSheet.listener = null
                            existingSheet.dismiss()
                        }
                        DineBottomSheet(sheetData!!, CheckoutCartBottomSheetListener(fragment))
                            .show(activity.supportFragmentManager, "DineBottomSheet")
                    }
                }
            }
            13 -> {
                val fragment = targetObj as DineTableReviewFragment
                val sheetData = value as ZDineBottomSheetData?
                val addedFragment = if (fragment.isAdded) fragment else null
                // Follows the same flow as the checkout case but with the table review listener.
                // Both cases use the DineBottomSheet tag, so within one activity a sheet opened by
                // either screen is replaced by the next one.
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val existingSheet = activity.supportFragmentManager.findFragmentByTag("DineBottomSheet") as? DineBottomSheet
                        if (existingSheet != null) {
                            existingSheet.listener = null
                            existingSheet.dismiss()
                        }
                        DineBottomSheet(sheetData!!, TableReviewBottomSheetListener(fragment))
                            .show(activity.supportFragmentManager, "DineBottomSheet")
                    }
                }
            }
            14 -> {
                val sheet = targetObj as CartActionBottomSheet
                val buttonData = value as ButtonData?
                sheet.bottomButton.setButtonData(buttonData, R.dimen.dimen_0)
                val clickAction = buttonData?.clickAction
                if (clickAction != null) {
                    sheet.bottomButton.setOnClickListener(MultiSnippetClickListener(buttonData, 1, sheet, clickAction))
                }
            }
            15 -> {
                val fragment = targetObj as CartOosRecommendationFragment
                val list = value as List<UniversalRvData>?
                fragment.adapter?.clearItems()
                fragment.adapter?.setItems(list!!)
            }
            16 -> {
                val fragment = targetObj as EDVCustomisationFragment
                // The value is the index of the page whose items changed, and it must be non-null.
                // Only the fragment whose pageIndex matches reloads its items. Without a view
                // model, that page falls back to an empty list.
                val changedPage = (value as Int?)!!
                val pageIndex = fragment.pageIndex
                if (changedPage == pageIndex) {
                    fragment.adapter?.setItems(fragment.viewModel?.getCustomisationItems(pageIndex) ?: emptyList())
                }
            }
            17 -> {
                val activity = targetObj as MenuCartActivity
                // The emitted value is ignored. The retain flag is set before the cart fragment is
                // shown in BACKGROUND mode, with false as the second argument.
                activity.retainCartInBackground = true
                activity.showCartFragment(CartMode.BACKGROUND, false)
            }
            18 -> {
                val viewModel = targetObj as MenuCartViewModel
                val query = value as String?
                viewModel.setSearchQuery(query!!, true)
            }
            19 -> {
                val activity = targetObj as PromoActivity
                val pair = value as Pair<Intent, Int>?
                if (!activity.isFinishing && !activity.isDestroyed) {
                    activity.startActivityForResult(pair!!.first, pair.second)
                }
            }
            20 -> {
                val fragment = targetObj as OrderForSomeOneFragment
                val headerData = (value as OrderForSomeOneHeaderData?)!!
                // The header title is rebuilt from the emitted data, which must be non-null, with
                // a fixed text colour. It is bound to the view with id title inside the fragment's
                // header.
                AtomicViewUtils.setTextData(
                    fragment.header.findViewById<ZTextView>(R.id.title),
                    ZTextData.Companion.create(26, headerData.title, textColorRes = R.color.sushi_black)
                )
            }
            21 -> {
                val activity = targetObj as FullScreenVideoPlayer1Activity
                val shareData = value as ShareData?
                if (shareData != null) {
                    activity.shareButton?.visibility = View.VISIBLE
                } else {
                    activity.shareButton?.visibility = View.GONE
                }
            }
            22 -> {
                val fragment = targetObj as ZomatoAwardsFragment
                val responseData = value as SnippetResponseData?
                val headerData = responseData?.snippetData as? HeaderSnippetDataType5
                fragment.bindExpandedSnippet(headerData?.expandedSnippetData)
                // The offset listener from the previous emission is replaced by a new one that
                // captures this emission's header data.
                offsetListener?.let { fragment.headerRoot.removeOnOffsetChangedListener(it) }
                val newListener = HeaderOffsetChangedListener(fragment, headerData)
                offsetListener = newListener
                fragment.headerRoot.addOnOffsetChangedListener(newListener)
                fragment.header.setSnippetInteraction(fragment)
                fragment.header.setData(responseData?.snippetData as? HeaderSnippetDataType5)
            }
            23 -> {
                val fragment = targetObj as AudioInputBottomSheetChatSDKFragment
                val text = value as String?
                fragment.speechTextView?.text = text
            }
            24 -> {
                val fragment = targetObj as CrystalFragmentV2
                val overlayData = (value as NitroOverlayData?)!!
                fragment.overlay?.setItem(overlayData)
                val overlayType = overlayData.overlayType
                // Overlay types 1 and 3 leave the overlay visible, and every other type hides it.
                // The item data is set either way.
                if (overlayType != 1 && overlayType != 3) {
                    fragment.overlay?.visibility = View.GONE
                } else {
                    fragment.overlay?.visibility = View.VISIBLE
                }
            }
            25 -> {
                val fragment = targetObj as DiningSearchV14Fragment
                val aeroBarState = value as SearchAeroBarState?
                if (aeroBarState != null) {
                    val baseActivity = fragment.activity as? BaseAppCompactActivity
                    if (baseActivity != null) {
                        if (aeroBarState.shouldShow) {
                            fragment.isAeroBarShown = true
                            (fragment.activity as? DiningSearchV14Activity)?.aeroBarVisible?.set(true)
                            fragment.aeroBarContainer?.visibility = View.VISIBLE
                            AeroBarHelper.showAeroBar(baseActivity, aeroBarState.config, false)
                        } else {
                            (fragment.activity as? DiningSearchV14Activity)?.aeroBarVisible?.set(false)
                            fragment.aeroBarContainer?.visibility = View.GONE
                            AeroBarHelper.hideAeroBar(baseActivity)
                        }
                    }
                }
            }
            26 -> {
                val fragment = targetObj as ZPayDiningStatusFragment
                val event = value as Event<*>
                val clickType = event.payload as? FeedbackVM.DIALOG_CLICK_TYPE
                // The payload is compared by enum name with NEGATIVE. On a match, each row holding
                // CrystalSnippetDataType1 is sent a ResetRatingPayload of 0, and other rows are
                // untouched. Any other payload, or a null one, does nothing.
                if (clickType?.name == FeedbackVM.DIALOG_CLICK_TYPE.NEGATIVE.toString()) {
                    fragment.adapter.items.forEachIndexed { index, item ->
                        if (item is CrystalSnippetDataType1) {
                            fragment.adapter.notifyItemChanged(index, ResetRatingPayload(0))
                        }
                    }
                }
            }
            27 -> {
                val fragment = targetObj as ZomatoPayV3CartFragment
                if (fragment.handler == null) {
                    // The handler is created on the first emission and stored on the fragment,
                    // then reused. Handler() binds to the calling thread's looper, which is the
                    // main thread because LiveData delivers observer callbacks there.
                    fragment.handler = Handler()
                }
                // Each emission posts one more delayed runnable, 1000 ms later, on the shared
                // handler.
                fragment.handler?.postDelayed(androidx.core.app.a_2(fragment, 22), 1000L)
            }
            28 -> {
                val fragment = targetObj as TriviaLobbyFragment
                val event = value as Event<*>?
                if (event != null) {
                    // The payload's post body, or null when the payload is of another type, is
                    // stored on the view model before fetchData is called. A null event does
                    // nothing.
                    val refreshModel = event.payload as? TriviaRefreshPagesModel
                    fragment.viewModel.postBody = refreshModel?.postBody
                    fragment.viewModel.fetchData()
                }
            }
            else -> {
                val fragment = targetObj as ConfirmLocationFragment
                val buttonData = value as ButtonData?
                if (fragment.viewModel.isLocationUpdated()) {
                    // This runs only when the view model reports an updated location. The
                    // init_model argument must then be present, since the non-null cast fails on
                    // null. A refresh happens only when that model is not flagged as the initial
                    // launch.
                    val initModel = fragment.arguments?.getSerializable("init_model") as ConfirmLocationFragment.InitModel
                    if (!initModel.isInitialLaunch) {
                        fragment.viewModel.refreshLocation()
                    }
                }
                // The confirm button takes the emitted data on every emission, whether or not the
                // nudge runs.
                fragment.confirmButton?.setButtonData(buttonData)
                // The nudge runs only when both the view model's nudge config and the check for
                // the confirm_location key allow it. The button data must then be non-null,
                // because its text is passed to the nudge.
                if (ButtonNudgeUtils.shouldShowNudge(fragment.viewModel.getNudgeConfig()) &&
                    ButtonNudgeUtils.isNudgeEnabled("confirm_location")
                ) {
                    // The show time is recorded first, and the job returned by showNudge is handed
                    // to the view model.
                    fragment.viewModel.setNudgeShownTime(System.currentTimeMillis())
                    fragment.viewModel.setNudgeJob(
                        ButtonNudgeUtils.showNudge(
                            fragment.nudgeView,
                            ButtonNudgeUtils.nudgeStartDelay,
                            ButtonNudgeUtils.nudgeDuration,
                            "confirm_location",
                            buttonData!!.text
                        )
                    )
                } else {
                    // When either check fails, the nudge view is hidden.
                    fragment.nudgeView?.visibility = View.GONE
                }
            }
        }
    }
}
