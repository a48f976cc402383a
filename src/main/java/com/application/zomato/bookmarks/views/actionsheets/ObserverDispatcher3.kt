/*
 * Passes each new LiveData value to one of thirty handlers, chosen by the `kind` given at
 * construction. Each branch casts `host` to the screen or view model it expects and casts the
 * emitted value to that screen's data type. So a `kind` paired with the wrong host type throws a
 * ClassCastException on the first emission. Short branches run inline in onChanged, and longer
 * ones go to private helpers that read and change the host's fields directly. The dispatcher keeps
 * no state of its own beyond `host` and `kind`, so each instance serves one observed stream with
 * one fixed handler.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.bookmarks.data.NextPageBookmarkActionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionData
import com.application.zomato.bookmarks.data.NextPageBookmarkCollectionSelectionItem
import com.application.zomato.bookmarks.data.NextPageBookmarkInputTextItem
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionActionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.brandreferral.view.ClickDispatcher as BrandReferralClickListener
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.loginConsent.MultiTargetClickListener as LoginConsentClickListener
import com.application.zomato.pro.membership.domain.MembershipPageState
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.application.zomato.subscription.repo.SubscriptionHeaderData
import com.application.zomato.subscription.view.ClickActionListener
import com.application.zomato.subscription.view.SubscriptionClickListener
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomePipLifecycleObserver
import com.application.zomato.zfe.ZFEOnboardingFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerClickListener
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.ui.IconGenerator
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewActivity
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewInitModel
import com.library.zomato.ordering.dine.welcome.data.ZDineWelcomePageData
import com.library.zomato.ordering.dine.welcome.view.DineTableSanitizationBottomSheet
import com.library.zomato.ordering.dine.welcome.view.DineWelcomeFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.offerwall.v3.view.PromoFragmentV3
import com.library.zomato.ordering.offerwall.v3.view.UpdatePromoCodeSelectionStatus
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.library.zomato.ordering.utils.DineEventKey
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.logging.CrashLogger
import com.zomato.commons.network.Resource
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewAboutData
import com.zomato.reviewsFeed.feed.models.PostCommentPayload
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ChildItemIdentifier
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getPlaceholderDrawable
import com.zomato.ui.atomiclib.utils.getSafely
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.setBottomCornerRadius
import com.zomato.ui.atomiclib.utils.setGradientBackground
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setOptionalPadding
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.toIconText
import com.zomato.ui.atomiclib.utils.updateAppearance
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.map.MapData
import com.zomato.ui.lib.organisms.snippets.crystal.data.ChooseOneSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetDataType17
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.UpdateRadioButtonSelectionStatus
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetDataType3
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.LayoutAnimationHelper
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.zimageloader.ZImageLoader

import java.util.LinkedList

import okhttp3.FormBody

import payments.zomato.paymentkit.base.PaymentsBaseActivity
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

/**
 * `host` is untyped and only checked by the casts inside each branch. `kind` picks the branch: any
 * value outside 0 to 28 reaches the final branch, which expects a NativeOTPActivity host and a
 * Boolean value.
 */
class ObserverDispatcher3(val host: Any?, val kind: Int) : Observer<Any?> {

    /**
     * LiveData calls this on the main thread with each new value. The branch depends only on
     * `kind`, so one instance handles every value from its stream the same way.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Bookmark-collection sheet. Turns a Resource holding NextPageBookmarkCollectionData
            // into the view model's list items, title, footer button, note input and
            // private-collection toggle. It then seeds the save-parameter maps from what is about
            // to be shown.
            0 -> {
                val viewModel = host as BottomSheetBookmarkCollectionViewModel
                // The emitted Resource must be non-null. A null one has no status, matches neither
                // LOADING nor SUCCESS, and reaches the else branch, where `resource!!` throws.
                val resource = value as Resource<*>?
                when (resource?.status) {
                    Resource.Status.LOADING -> viewModel.onLoading()

                    Resource.Status.SUCCESS -> {
                        val pageData = resource?.data as NextPageBookmarkCollectionData?
                        val pageTitle = pageData?.pageTitle?.takeIf { !it.text.isNullOrBlank() }
                        // A title whose text is null or blank is dropped, so titleData keeps
                        // whatever value it held before this emission.
                        if (pageTitle != null) {
                            viewModel.titleData.value = ZTextData.create(26, pageTitle)
                        }

                        // Page items become snippet data by their concrete type, and `list` keeps
                        // the order of pageItems. An item of any type other than the three tested
                        // below adds nothing and is skipped without error.
                        val list = ArrayList<UniversalRvData>()
                        val pageItems = pageData?.pageItems
                        if (pageItems != null) {
                            val curatedItems = ArrayList<UniversalRvData>()
                            for (pageItem in pageItems) {
                                // A text-input item with no textInputField adds nothing. The
                                // `continue` stops it from also being tested against the later
                                // types.
                                if (pageItem is NextPageBookmarkInputTextItem) {
                                    val textInputField = pageItem.textInputField
                                    if (textInputField != null) {
                                        curatedItems.add(
                                            BottomSheetBookmarkCollectionCurator.createTextInputSnippetData(
                                                textInputField,
                                                ZTextData.create(24, null, "")
                                            )
                                        )
                                    }
                                    continue
                                }
                                // Action items carry their image and action data over unchanged;
                                // only the title is wrapped as text data.
                                if (pageItem is NextPageBookmarkActionItem) {
                                    curatedItems.add(
                                        BookmarkCollectionActionSnippetData(
                                            ZTextData.create(25, pageItem.title),
                                            pageItem.imageData,
                                            pageItem.actionItemData
                                        )
                                    )
                                    continue
                                }
                                if (pageItem is NextPageBookmarkCollectionSelectionItem) {
                                    val titleData = ZTextData.create(24, pageItem.title)
                                    val subtitleData = ZTextData.create(
                                        22, pageItem.subtitle,
                                        colorRes = R.color.sushi_grey_700
                                    )
                                    // isSelected is an Int flag: only exactly 1 counts as
                                    // selected, so 0, 2 or a null flag all give false.
                                    val isSelected = pageItem.isSelected == 1
                                    // Every selection row gets the same spacing built from the
                                    // base, between and base spacing resources. A fresh
                                    // configuration object is made for each row.
                                    val spacingConfiguration = viewModel.curator.getSpacingConfiguration(
                                        R.dimen.sushi_spacing_base,
                                        R.dimen.sushi_spacing_between,
                                        R.dimen.sushi_spacing_base,
                                        null
                                    )
                                    val selectionData = BookmarkCollectionSelectionSnippetData(
                                        titleData, subtitleData, pageItem.imageData,
                                        pageItem.postbackParams, isSelected, spacingConfiguration
                                    )
                                    // The page item's base tracking data is copied onto the
                                    // snippet before the snippet joins the list.
                                    selectionData.extractAndSaveBaseTrackingData(pageItem)
                                    curatedItems.add(selectionData)
                                }
                            }
                            list.addAll(curatedItems)
                        }

                        // An empty result counts as an error with a null message. That covers no
                        // pageItems at all and no item of a known type. Otherwise the loading flag
                        // is cleared. In both cases the footer and the list are still written
                        // below.
                        if (list.isNotEmpty()) {
                            viewModel.isLoading.value = false
                        } else {
                            viewModel.onError(null)
                        }

                        // With no footer section, the footer button, note and private-snippet
                        // LiveData keep their earlier values. With a footer, the note and private
                        // snippet are set to null when missing, which clears any earlier ones.
                        val footerSection = pageData?.footerSection
                        if (footerSection != null) {
                            // The button is marked disabled on the response object itself before
                            // it is published to footerButtonData.
                            footerSection.buttonData?.isActionDisabled = 1
                            viewModel.footerButtonData.value = footerSection.buttonData
                            val note = footerSection.note
                            viewModel.noteInputData.value = if (note != null) {
                                BottomSheetBookmarkCollectionCurator.createTextInputSnippetData(
                                    note,
                                    ZTextData.create(12, null, "")
                                )
                            } else {
                                null
                            }
                            val collectionPrivateSnippet = footerSection.collectionPrivateSnippet
                            // The private toggle follows the same rule as selection rows: it
                            // counts as selected only when isSelected equals 1. Its key is carried
                            // along with the texts.
                            viewModel.privateSnippetData.value = if (collectionPrivateSnippet != null) {
                                val titleData = ZTextData.create(
                                    23, collectionPrivateSnippet.title,
                                    colorRes = R.color.sushi_grey_700
                                )
                                val subtitleData = ZTextData.create(
                                    22, collectionPrivateSnippet.subtitle,
                                    colorRes = R.color.sushi_grey_500
                                )
                                val isSelected = collectionPrivateSnippet.isSelected == 1
                                BookmarkCollectionPrivateSnippetData(
                                    titleData, subtitleData, isSelected, collectionPrivateSnippet.key
                                )
                            } else {
                                null
                            }
                        }

                        // rvItems is set and then read straight back. Setting `value` on the main
                        // thread updates it at once, so `items` is the list just built.
                        viewModel.rvItems.value = list
                        val items = viewModel.rvItems.value
                        val privateData = viewModel.privateSnippetData.value
                        val noteData = viewModel.noteInputData.value
                        val paramBuilder = viewModel.paramBuilder
                        val builder = FormBody.Builder()
                        // selectedParams is filled from exactly what the sheet now shows, so it
                        // starts out matching the sheet's initial state. First the text inputs and
                        // selection rows from the list, then the private toggle, then the note
                        // input.
                        val selectedParams = paramBuilder.selectedParams
                        if (items != null) {
                            for (item in items) {
                                if (item is BookmarkCollectionTextInputSnippetData) {
                                    BookmarkSaveCollectionParamBuilder.addTextInputParams(selectedParams, item)
                                    continue
                                }
                                if (item is BookmarkCollectionSelectionSnippetData) {
                                    BookmarkSaveCollectionParamBuilder.addSelectionParams(selectedParams, item)
                                }
                            }
                        }
                        if (privateData != null) {
                            BookmarkSaveCollectionParamBuilder.addPrivateParams(selectedParams, privateData)
                        }
                        if (noteData != null) {
                            BookmarkSaveCollectionParamBuilder.addTextInputParams(selectedParams, noteData)
                        }
                        // Each key's values are copied into a new sorted set in finalParams.
                        // finalParams then holds a sorted snapshot without duplicates that is a
                        // separate set from selectedParams' values. For example, values [b, a, b]
                        // under one key become {a, b}.
                        for (entry in selectedParams.entries) {
                            val set = sortedSetOf<String>()
                            set.addAll(entry.value)
                            paramBuilder.finalParams[entry.key] = set
                        }
                        builder.build()

                        // Tracking is sent only when the response data object itself implements
                        // TrackingDataProvider. Otherwise nothing is sent.
                        val trackingData = resource?.data as? TrackingDataProvider
                        if (trackingData != null) {
                            androidx.compose.foundation.text.selection.c_2.g?.getTrackingProvider()?.trackData(trackingData)
                        }
                    }

                    else -> viewModel.onError(resource!!.message)
                }
            }

            // Shows the message as a short toast only while the fragment is attached and its
            // activity is neither finishing nor destroyed. A null message is still passed to
            // makeText.
            1 -> {
                val fragment = host as FeedingIndiaCartFragment
                val message = value as String?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            // Page-state handling lives in ProMembershipFragment; this branch only casts the value
            // and the host and forwards them.
            2 -> {
                ProMembershipFragment.onPageStateChanged(
                    value as MembershipPageState?,
                    host as ProMembershipFragment
                )
            }

            // A null title is forwarded as is, and nothing happens when the fragment has no
            // listener set.
            3 -> {
                val fragment = host as GoldFaqFragment
                val title = value as String?
                fragment.listener?.setPageTitle(title)
            }

            // Subscription header. Lays out the optional header image, corner radius, padding,
            // subtitle, navigation colours, header visibility and status-bar style from
            // SubscriptionHeaderData. The steps run in order, because the closing back-icon colour
            // reads headerBgColor as set earlier in this branch.
            4 -> {
                val fragment = host as SubscriptionFragment
                val data = value as SubscriptionHeaderData?
                val bgMedia = data?.bgMedia
                if (bgMedia != null) {
                    // Only a media type of "image", compared without regard to case, can show the
                    // header image. Any other type, or no bgMedia at all, hides it.
                    if (bgMedia.type.equals("image", true)) {
                        fragment.headerImage?.visibility = View.VISIBLE
                        fragment.headerContainer?.visibility = View.VISIBLE
                        val imageData = bgMedia.mediaData as? ImageData
                        if (imageData != null && !imageData.url.isNullOrEmpty()) {
                            // Height keeps the image's aspect ratio at full screen width, and the
                            // ratio defaults to 1.48 when none is given. On a 1080 px wide screen
                            // that gives 1080 / 1.48 ≈ 729.7, truncated to 729 px.
                            val height = (ViewUtils.getScreenWidth() / (imageData.aspectRatio ?: 1.48f)).toInt()
                            fragment.headerImage?.layoutParams?.height = height
                            // Alpha starts at 0 and is animated to 1 over 1000 ms once the load is
                            // requested, so the image fades in instead of popping.
                            fragment.headerImage?.alpha = 0f
                            fragment.headerImage?.visibility = View.VISIBLE
                            val placeholder = imageData.placeHolderColor.getPlaceholderDrawable(fragment.headerImage)
                            ZImageLoader.loadImage(
                                fragment.headerImage,
                                imageData.url,
                                placeholder,
                                imageData.crossFadeConfig?.toImageLoaderCrossFadeConfig()
                            )
                            fragment.headerImage?.animate()?.alpha(1f)?.setDuration(1000L)?.start()
                            fragment.headerImage?.setOnClickListener(
                                SubscriptionClickListener(0, fragment, imageData)
                            )
                        }
                    } else {
                        fragment.headerImage?.visibility = View.GONE
                    }
                } else {
                    fragment.headerImage?.visibility = View.GONE
                }

                // Radius and padding arrive as dp values and are converted to px. A missing value
                // leaves that view's current radius or padding alone.
                data?.bottomCornerRadius?.let { radius ->
                    fragment.headerContainer?.setBottomCornerRadius(radius.toInt().dpToPx(), null)
                }
                data?.bottomPadding?.let { padding ->
                    fragment.subtitleView.setOptionalPadding(null, null, null, padding.toInt().dpToPx())
                }
                // The subtitle is always rebound, even when data is null, so a null emission
                // clears it through whatever bindTextData does with null text.
                fragment.subtitleView.bindTextData(
                    ZTextData.create(
                        32, data?.subtitle1Data, colorRes = R.color.sushi_white
                    )
                )

                // headerBgColor falls back to black when the fragment has no context or the colour
                // data cannot be resolved. Without any bgColorData it keeps its previous value.
                data?.navigationHeaderData?.bgColorData?.let { bgColorData ->
                    val context = fragment.context
                    fragment.headerBgColor = if (context != null) {
                        context.getColorFromData(bgColorData) ?: ResourceUtils.getColor(R.color.black)
                    } else {
                        ResourceUtils.getColor(R.color.black)
                    }
                }
                // The left icon's code is turned into icon text for the back icon; without
                // leftIconData the icon text is left as it was.
                data?.navigationHeaderData?.leftIconData?.let { leftIconData ->
                    fragment.backIcon?.text = leftIconData.code.toIconText()
                }
                val titleData = data?.navigationHeaderData?.titleData
                if (titleData != null) {
                    fragment.titleView.bindTextData(
                        ZTextData.create(
                            35, titleData, colorRes = R.color.sushi_black
                        )
                    )
                    fragment.titleView?.visibility = View.GONE
                } else {
                    fragment.titleView?.visibility = View.GONE
                }

                // shouldHideHeader swaps the app bar for a plain spacer. False shows the app bar
                // and hides headerSpace, true does the reverse, and null leaves both unchanged.
                data?.shouldHideHeader?.let { shouldHideHeader ->
                    fragment.appBarLayout?.visibility = if (!shouldHideHeader) View.VISIBLE else View.GONE
                    fragment.headerSpace?.visibility = if (!shouldHideHeader) View.GONE else View.VISIBLE
                }
                // A true value applies the light status bar and false the dark one. Nothing is
                // changed when the flag is null or the fragment has no activity.
                data?.isStatusBarTextColorLight?.let { isLight ->
                    val bar = if (isLight) CurrentStatusBar.LIGHT else CurrentStatusBar.DARK
                    val activity = fragment.activity
                    if (activity != null) {
                        if (bar == CurrentStatusBar.LIGHT) {
                            StatusBarUtils.setLightStatusBar(activity)
                        } else {
                            StatusBarUtils.applyDarkStatusBar(activity)
                        }
                    }
                }

                // The back icon colour contrasts with the header background: white on a dark
                // headerBgColor, black otherwise.
                if (SubscriptionFragment.isColorDark(fragment.headerBgColor)) {
                    fragment.backIcon?.setTextColor(fragment.resources.getColor(R.color.white))
                } else {
                    fragment.backIcon?.setTextColor(fragment.resources.getColor(R.color.black))
                }
            }

            // The event's content is passed on only when it is a Boolean; any other content
            // reaches updatePipState as null.
            5 -> {
                val observer = host as HomePipLifecycleObserver
                val event = value as Event<*>
                observer.updatePipState(event.content as? Boolean)
            }

            // The loader is hidden on every event. The refresh is requested even when the content
            // is not GenericRefreshData, in which case null is passed.
            6 -> {
                val fragment = host as ZFEOnboardingFragment
                val event = value as Event<*>
                val data = event.content as? GenericRefreshData
                fragment.hideLoader()
                fragment.interaction?.refreshPage(data)
            }

            // After a suborder is placed, this branch publishes a dine event and then starts the
            // table review screen. NEW_TASK with CLEAR_TASK replaces the current task, so back
            // navigation does not return to these screens. The fragment is dismissed and its
            // listener told only after the new activity has been started. The model must be
            // non-null whenever the fragment is attached and its activity is alive.
            7 -> {
                val fragment = host as DineSuborderCartFragment
                val model = value as DineTableReviewInitModel?
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        EventManager.publish(Event(DineEventKey, "dine_event_suborder_placed"))
                        val intent = DineTableReviewActivity.createIntent(activity, model!!)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(intent)
                        fragment.dismiss()
                        fragment.listener?.onSuborderPlaced()
                    }
                }
            }

            // Welcome page. A null value is ignored. pageData is stored on the fragment before the
            // views are bound from it.
            8 -> {
                val fragment = host as DineWelcomeFragment
                val data = value as ZDineWelcomePageData?
                if (data != null) {
                    fragment.pageData = data
                    fragment.headerTitle.setTextData(data.headerTitle)
                    fragment.headerSubtitle.setTextData(data.headerSubtitle)
                    fragment.logo.setImageData(data.logo, null)
                    fragment.viewPager.setData(data.carouselData)
                    fragment.setDisclaimer(data.disclaimerData)
                    fragment.setButtons(data.primaryButtonData, data.secondaryButtonData)
                    val sanitizationPageData = data.sanitizationPageData
                    // The sanitization sheet opens only while the fragment is attached and its
                    // activity is alive. The tag lookup skips it when a sheet with that tag is
                    // already present, so repeated emissions do not stack sheets.
                    if (sanitizationPageData != null && fragment.isAdded) {
                        val activity = fragment.activity
                        if (activity != null && !activity.isFinishing && !activity.isDestroyed &&
                            activity.supportFragmentManager.findFragmentByTag("DineTableSanitizationBottomSheet") == null
                        ) {
                            val sheet = DineTableSanitizationBottomSheet()
                            val bundle = Bundle()
                            // The sheet gets the fragment's init model and the sanitization page
                            // data through these two argument keys. It is made non-cancelable, so
                            // back presses and outside taps do not dismiss it.
                            bundle.putSerializable("init_model", fragment.initModel)
                            bundle.putSerializable("page_data", sanitizationPageData)
                            sheet.arguments = bundle
                            sheet.isCancelable = false
                            sheet.show(activity.supportFragmentManager, "DineTableSanitizationBottomSheet")
                        }
                    }
                }
            }

            // Reorders home stories so that watched ones move to the end. The event content is not
            // used; the emission only triggers the work. Any exception in this block is logged to
            // CrashLogger, so it does not propagate out of onChanged.
            9 -> {
                val fragment = host as HomeListFragment
                value as Event<*>
                try {
                    val storyItems = fragment.getType17Snippets() as? ArrayList<V2ImageTextSnippetDataType17>
                    // Watched ids are stored as one string joined by '#'. For example "a#b" splits
                    // into [a, b]. An empty stored string skips all the work below.
                    val watchedStories = BasePreferencesManager.getString("watched_stories_catch", "")!!
                    if (watchedStories.isNotEmpty()) {
                        var watchedIds: ArrayList<String>? = ArrayList()
                        if (watchedStories.isNotEmpty()) {
                            watchedIds!!.addAll(watchedStories.split("#"))
                        }
                        val storyLine = LinkedList<V2ImageTextSnippetDataType17>()
                        // storyLine starts empty and is handed to the view model with the watched
                        // string and the current zStories. Afterwards its contents go into
                        // zStories and are passed to updateHorizontalLists.
                        fragment.getHomeListViewModel().swapAndUpdateZStoryLine(
                            storyLine, watchedStories, fragment.getHomeListViewModel().zStories
                        )
                        val zStories = fragment.getHomeListViewModel().zStories
                        fragment.getHomeListViewModel().zStories.removeAll(zStories)
                        fragment.getHomeListViewModel().zStories.addAll(storyLine)
                        if (watchedIds!!.size <= 0) {
                            watchedIds = null
                        }
                        if (watchedIds != null) {
                            // For each watched id, the first story with that id is marked CLICKED
                            // and moved to the end of storyItems. With ids [a, b] and items [a, b,
                            // c]: moving a gives [b, c, a], then moving b gives [c, a, b]. Ids
                            // with no matching story are skipped.
                            for (watchedId in watchedIds) {
                                if (storyItems != null) {
                                    val story = storyItems.firstOrNull { it.id == watchedId }
                                    if (story != null) {
                                        story.progressiveImageData?.loadingState = ProgressiveImageView.Status.CLICKED
                                        storyItems.remove(story)
                                        storyItems.add(storyItems.size, story)
                                    }
                                }
                            }
                        }
                        fragment.updateHorizontalLists(storyLine)
                    }
                } catch (e: Exception) {
                    CrashLogger.log(e)
                }
            }

            10 -> {
                val fragment = host as InstructionsFragment
                // The sticky snippet is rendered from the value as is, and a null value is passed
                // through.
                fragment.renderStickySnippet(value as ChooseOneSnippetType1Data?)
            }

            // Enabled and disabled states each set their own click handler, button colour and text
            // colour. The button state listener is told only after the view has been updated. The
            // value must be non-null, because `isEnabled!!` throws on null.
            11 -> {
                val fragment = host as BaseMenuCustomizationFragment
                val isEnabled = value as Boolean?
                val button = fragment.addButton
                if (isEnabled!!) {
                    button.setOnClickListener(BrandReferralClickListener(fragment, 14))
                    // The enabled colour is accent 500 when the button has a context that resolves
                    // it; otherwise it falls back to color_primary.
                    val context = button.context
                    val buttonColor = if (context != null) {
                        context.getColorFromData(ColorData("accent", "500"))
                            ?: button.resources.getColor(R.color.color_primary)
                    } else {
                        button.resources.getColor(R.color.color_primary)
                    }
                    button.setButtonColor(buttonColor)
                    button.setTextColor(button.resources.getColor(R.color.sushi_white))
                } else {
                    button.setOnClickListener(LoginConsentClickListener(fragment, 11))
                    button.setButtonColor(button.resources.getColor(R.color.sushi_grey_200))
                    button.setTextColor(button.resources.getColor(R.color.sushi_grey_400))
                }
                if (isEnabled) {
                    fragment.getButtonStateListener().onEnabled()
                } else {
                    fragment.getButtonStateListener().onDisabled()
                }
            }

            12 -> {
                val fragment = host as CartFragment
                val event = value as Event<*>
                // Only two string states are acted on. Any other string, or content that is not a
                // String, is ignored.
                val state = event.content as? String
                if (state != null) {
                    if (state == "order_success_state") {
                        fragment.getViewModel()?.onOrderSuccess()
                    } else if (state == "crystal_polling_state") {
                        // For crystal_polling_state, the stored last order response is posted
                        // again as a success, and every observer of orderResponseLiveData receives
                        // it once more. Nothing is posted when there is no view model, no premium
                        // checkout flow or no stored response.
                        val viewModel = fragment.getViewModel()
                        if (viewModel != null) {
                            val premiumCheckoutFlow = viewModel.cartDataProvider.premiumCheckoutFlow
                            if (premiumCheckoutFlow != null) {
                                val cartRepo = premiumCheckoutFlow.cartRepo
                                val response = cartRepo.lastOrderResponse
                                if (response != null) {
                                    cartRepo.orderResponseLiveData.postValue(NetworkResource.success(response))
                                }
                            }
                        }
                    }
                }
            }

            13 -> {
                val fragment = host as ChangeCustomizationFragment
                // The emitted list is copied into a new ArrayList, so the adapter does not hold
                // the emitted list itself. A null list throws at `!!`.
                val list = value as List<UniversalRvData>?
                fragment.getAdapter().setItems(ArrayList(list!!))
            }

            // Kinds 14 and 16 to 28, and the final else, hand the raw value to a private helper
            // that performs its own casts of `host` and the value.
            14 -> {
                updatePromoSelection(value)
            }

            15 -> {
                val sheet = host as RatingFormBottomSheet
                val event = value as Event<*>
                // When the content has apiData, the container plays a layout animation and the
                // whole sheet content is loaded. When apiData is missing, only the existing items
                // are refreshed. Null or non-form content does nothing.
                val data = event.content as? GenericFormBottomSheetData
                if (data?.apiData != null) {
                    val group = sheet.getContentContainer()
                    // The layout animation must be assigned before startLayoutAnimation, which
                    // then plays it on the container's children.
                    group.layoutAnimation = LayoutAnimationHelper.getLayoutAnimation(true)
                    sheet.getContentContainer().startLayoutAnimation()
                    sheet.viewModel?.loadBottomSheetContent(data)
                } else if (data != null) {
                    sheet.viewModel?.refreshBottomSheetItems(data)
                }
            }

            16 -> {
                onSheetEvent(value)
            }

            17 -> {
                showBottomSubtitle(value)
            }

            18 -> {
                onRefreshRequested(value)
            }

            19 -> {
                onSearchVisibilityChanged(value)
            }

            20 -> {
                renderMapMarkers(value)
            }

            21 -> {
                onLocationSelected(value)
            }

            22 -> {
                onCommentPosted(value)
            }

            23 -> {
                setLoaderVisible(value)
            }

            24 -> {
                bindReviewAbout(value)
            }

            25 -> {
                bindHeader(value)
            }

            26 -> {
                bindCartButton(value)
            }

            27 -> {
                bindSnackbar(value)
            }

            28 -> {
                setActivityTitle(value)
            }

            else -> {
                // Every kind not matched above, negative values included, ends up here.
                toggleProgress(value)
            }
        }
    }

    /**
     * Finds the adapter item whose parent and child ids both match the event, comparing without
     * regard to case. That item then gets a selection-status update at its index. The index is -1
     * when there is no adapter, no items or no match, and then nothing is updated. Only the first
     * match is updated.
     */
    private fun updatePromoSelection(obj: Any?) {
        host as PromoFragmentV3
        obj as UpdatePromoCodeSelectionStatus
        val index =
            host.getAdapter()?.items?.indexOfFirst {
                it is ChildItemIdentifier &&
                        it.parentId.equals(obj.parentId, true) &&
                        it.id.equals(obj.childId, true)
            } ?: -1
        if (index != -1) {
            host.getAdapter()?.updateItem(
                index,
                UpdateRadioButtonSelectionStatus(
                    obj.childId, obj.parentId,
                    obj.isSelected
                )
            )
        }
    }

    /**
     * Any event closes the sheet, whatever its content. The cast only checks that the value is an
     * Event.
     */
    private fun onSheetEvent(obj: Any?) {
        host as GenericBottomSheetV2
        obj as Event<*>
        host.closeSheet()
    }

    /**
     * Sets the subtitle text, passing null through, and replays the fall-down animation on every
     * emission, including repeated identical values.
     */
    private fun showBottomSubtitle(obj: Any?) {
        host as TvShowDetailActivity
        val it = obj as ZTextData?
        host.bottomSheetSubtitle2.setTextData(it)
        host.bottomSheetSubtitle2.startAnimation(
            AnimationUtils.loadAnimation(
                host, R.anim.item_animation_fall_down
            )
        )
    }

    /**
     * Only true triggers a refresh. False does nothing, and null throws at `!!`.
     */
    private fun onRefreshRequested(obj: Any?) {
        host as CrystalFragmentV2
        val isRequested = obj as Boolean?
        if (isRequested!!) {
            host.viewModel?.refreshData()
        }
    }

    /**
     * The value must be a non-null Boolean. It is inverted before being passed, so true is sent as
     * false.
     */
    private fun onSearchVisibilityChanged(it: Any?) {
        host as DiningSearchV14Fragment
        it as Boolean
        host.updateSearchVisibility(!it, null)
    }

    /**
     * Redraws every POI marker, its label view and every aerial path from a MapData. The earlier
     * markers, label views, lists and POI title are cleared first. Each marker entry becomes a
     * PoiData, drawn with one shared bitmap icon and paired with an inflated label placed at its
     * screen point. Each aerial path then gets a rotated text label at midPosition and a dashed
     * curve of 100 points.
     */
    private fun renderMapMarkers(obj: Any?) {
        host as LocationMapFragment
        obj as MapData
        host.map.clear()
        host.poiMarkers.clear()
        val poiViewList = host.poiViews
        poiViewList.clear()
        host.binding.poiContainer.removeAllViews()
        host.viewmodel.poiTitle.setValue(null)

        val tempPOIsList = host.tempPoiList
        tempPOIsList.clear()

        val mAerialPathList = host.aerialPathList
        mAerialPathList.clear()

        val markerList = obj.markerList
        // Returns when markerList is null or empty. Because the clearing above has already run,
        // the map is left without POIs, labels or paths.
        if (!(markerList?.isNotEmpty() == true)) {
            return
        }

        val markerListSize = obj.markerList?.size

        // Entries missing a latitude or a longitude are skipped. The others become PoiData with
        // their tag as the name, keeping markerList order.
        for (i in 0 until markerListSize!!) {
            val tmpLat = obj.markerList?.let { getSafely(i, it) }?.latitude
            val tmpLon = obj.markerList?.let { getSafely(i, it) }?.longitude
            if (tmpLat != null && tmpLon != null) {
                val latlng = obj.markerList?.let { getSafely(i, it) }?.latitude
                    ?.let {
                        obj.markerList?.let { list -> getSafely(i, list) }?.longitude
                            ?.let { it1 ->
                                ZLatLng(
                                    it,
                                    it1
                                )
                            }
                    }
                val name = obj.markerList?.let { getSafely(i, it) }?.tag
                tempPOIsList.add(LocationMapFragment.PoiData(latlng!!, name))
            }
        }

        if (obj.aerialPaths != null) {
            obj.aerialPaths?.forEach { mAerialPathList.add(it) }
        }
        val drawable =
            ResourceUtils.getDrawable(
                R.drawable.location_correction_poi_marker
            )

        // The marker drawable is drawn once into an ARGB_8888 bitmap at its intrinsic size. The
        // single descriptor built from it is reused for every marker below.
        val imageBitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(imageBitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        val descriptor =
            BitmapDescriptorFactory.fromBitmap(imageBitmap)

        for (poiData in tempPOIsList) {
            val latlng = poiData.latLng
            // An anchor of (0.5, 0.5) centres the icon on the POI's coordinates instead of hanging
            // it above them.
            val option =
                MarkerOptions().position(
                    LatLng(
                        latlng.latitude,
                        latlng.longitude
                    )
                )
                    .icon(descriptor).anchor(0.5f, 0.5f)
            option.visible(true)

            val marker = host.map.addMarker(option)
            // toScreenLocation gives the POI's pixel point for the current camera. That point
            // becomes the label's left and top margins, so the label's top-left corner starts at
            // the marker. The labels are not moved again in this method.
            val screenPosition = host.map.projection.toScreenLocation(
                LatLng(
                    poiData.latLng.latitude,
                    poiData.latLng.longitude
                )
            )
            val layout = LayoutInflater.from(host.activity).inflate(R.layout.poi_layout, null, false)

            val params =
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
            params.leftMargin = screenPosition.x
            params.topMargin = screenPosition.y
            layout.setLayoutParams(params)

            val poiText =
                layout.requireViewById<ZTextView>(R.id.poi_title_lt)

            // The label text comes from the tag's text. The white colour set here is overwritten
            // further down by the tag text colour.
            poiText.setText(poiData.tag?.tagText?.text)
            (layout.requireViewById<ZTextView>(R.id.poi_title_lt)).setTextColor(
                ResourceUtils.getColor(R.color.sushi_color_white)
            )

            // triangle stays null when the fragment has no context. In that case all four arrow
            // views receive a null drawable.
            var triangle: Drawable? = null
            host.context?.let {
                triangle =
                    AppCompatResources.getDrawable(
                        it,
                        R.drawable.poi_triangle_white_black
                    )
            }

            val triangleCol = ViewUtils.getColorOrDefault(
                host.context,
                poiData.tag?.tagColorData,
                ResourceUtils.getColor(R.color.sushi_color_black)
            )
            // The tag colour tint is applied only when no border colour is given. The same
            // drawable instance is set on all four arrow views, so they share one tint.
            if (poiData.tag?.borderColor == null) {
                triangle?.setColorFilter(triangleCol, PorterDuff.Mode.SRC_ATOP)
            }

            (layout.findViewById(R.id.top_left_arrow) as ZImageView?)?.setImageDrawable(
                triangle
            )
            (layout.findViewById(R.id.top_right_arrow) as ZImageView?)?.setImageDrawable(
                triangle
            )
            (layout.findViewById(R.id.bottom_left_arrow) as ZImageView?)?.setImageDrawable(
                triangle
            )
            (layout.findViewById(R.id.bottom_right_arrow) as ZImageView?)?.setImageDrawable(
                triangle
            )

            // The label's background uses the tag colour, with a border colour that is borderColor
            // when present and otherwise tagColorData. Each colour falls back to black when it
            // cannot be resolved.
            ViewUtils.setRoundedBackground(
                layout.requireViewById(R.id.poi_title_lt),
                ViewUtils.getColorOrDefault(
                    host.context,
                    poiData.tag?.tagColorData,
                    ResourceUtils.getColor(R.color.sushi_color_black)
                ),
                ResourceUtils.getDimension(R.dimen.sushi_corner_radius),
                ViewUtils.getColorOrDefault(
                    host.context,
                    poiData.tag?.borderColor ?: poiData.tag?.tagColorData,
                    ResourceUtils.getColor(R.color.sushi_color_black)
                ),
                ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )

            // This replaces the white text colour set earlier with the tag text colour, or black
            // when that is missing.
            val textColor = ViewUtils.getColorOrDefault(
                host.context,
                poiData.tag?.tagText?.color,
                ResourceUtils.getColor(R.color.sushi_color_black)
            )
            (layout.requireViewById<ZTextView>(R.id.poi_title_lt)).setTextColor(
                textColor
            )

            // The label is not clickable here, and its touches go to the fragment, which serves as
            // the OnTouchListener.
            layout.setClickable(false)
            layout.setOnTouchListener(host)
            // When the comparison of the POI with the camera target gives 10 or less, the label is
            // set to GONE and its text becomes poiTitle. Otherwise it is added as INVISIBLE. No
            // label is made visible in this loop.
            if (androidx.compose.foundation.text.n.a(
                    poiData.latLng.toLatLng(),
                    host.map.cameraPosition.target
                ) <= 10
            ) {
                layout.setVisibility(View.GONE)
                host.viewmodel.poiTitle.setValue(
                    poiData.tag?.tagText?.text
                )
            } else {
                layout.setVisibility(View.INVISIBLE)
            }

            host.binding.poiContainer.addView(
                layout
            )

            // A PoiMarkerView is recorded only when addMarker returned a marker. The label view is
            // added to the container either way.
            if (marker != null) poiViewList.add(
                LocationMapFragment.PoiMarkerView(
                    marker,
                    layout,
                    LocationMapFragment.POIOrientation.RIGHT,
                    LocationMapFragment.POIOrientation.BOTTOM,
                    poiData
                )
            )
        }

        // Posted to run 200 ms later on the container, after every label has been added to it.
        host.binding.poiContainer.postDelayed(androidx.activity.l_2(host, 12), 200L)

        // Click listeners are attached after the loop, so each one covers a marker and label pair
        // that is already complete.
        for (poiView in poiViewList) {
            poiView.view.setOnClickListener(CancelOrderTimerClickListener(8, poiView, host))
        }

        // A path missing its source or destination gets null positions, and those nulls are still
        // passed to the calls below.
        for (aerialPath in mAerialPathList) {
            val polyOptions = PolylineOptions()
            val srcPosition: LatLng?
            val destPosition: LatLng?
            if (aerialPath.source != null && aerialPath.destination != null) {
                srcPosition =
                    LatLng(
                        aerialPath.source?.latitude!!,
                        aerialPath.source?.longitude!!
                    )
                destPosition =
                    LatLng(
                        aerialPath.destination?.latitude!!,
                        aerialPath.destination?.longitude!!
                    )
            } else {
                srcPosition = null
                destPosition = null
            }

            val distance = androidx.compose.foundation.text.n.a(srcPosition, destPosition)
            var degree = androidx.compose.foundation.text.n.b(srcPosition, destPosition)
            val midPosition = androidx.compose.foundation.text.n.c(srcPosition, distance * 0.5, degree)
            val title = aerialPath.title?.text

            val view =
                LayoutInflater.from(host.context).inflate(
                    R.layout.map_distance_text_view,
                    null,
                    false
                )

            // Keep the distance label parallel to the path
            val angle: Double
            // A degree in [-180, 0] is turned by +90, and one in (0, 180] by -90. For example, -30
            // becomes 60 and 120 becomes 30. Anything outside ±180 is used as is.
            if (degree <= 0 && degree >= -180) {
                angle = degree + 90
            } else if (degree > 0 && degree <= 180) {
                angle = degree - 90
            } else {
                angle = degree
            }

            val distanceTextView = view?.findViewById(R.id.distance) as TextView?
            distanceTextView?.setRotation(angle.toFloat())
            distanceTextView?.setText(title)

            // IconGenerator renders the inflated label into a bitmap on a transparent background,
            // so only the rotated text appears on the map.
            val iconFactory = IconGenerator(host.context)
            iconFactory.setBackground(
                ColorDrawable(
                    ResourceUtils.getColor(R.color.color_transparent)
                )
            )
            iconFactory.setContentView(view)
            val descriptor1 = BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon())
            host.map.addMarker(
                MarkerOptions().icon(descriptor1).position(midPosition).anchor(
                    0.5f, 0.5f
                )
            )

            // With scale 1.0 and arc 0.2: centerDistance = 0.99 × distance × 0.5 / 0.2 = 2.475 ×
            // distance, and radius = 1.01 × distance × 0.5 / 0.2 = 2.525 × distance. For a
            // distance of 1000 that gives 2475 and 2525.
            val scale = 1.0
            val arc = 2 * 0.1
            val centerDistance = (scale - 0.1 * 0.1) * distance * 0.5 / arc
            val radius = (scale + 0.1 * 0.1) * distance * 0.5 / arc
            // degree is turned a further 90 the opposite way from the label angle before arcCenter
            // is computed. For example, -30 becomes -120 and 120 becomes 210.
            if (degree <= 0 && degree >= -180) {
                degree -= 90
            } else if (degree > 0 && degree <= 180) {
                degree += 90
            }
            val arcCenter = androidx.compose.foundation.text.n.c(midPosition, centerDistance, degree)

            val pattern = arrayListOf<PatternItem>(Dash(30f), Gap(20f))
            val startHeading = androidx.compose.foundation.text.n.b(arcCenter, srcPosition)
            // The gap between the start and end values taken from arcCenter is split into 100
            // equal steps, and steps 1 to 100 each add a point. For a start of 10 and an end of
            // 30, inc is 0.2 and the points use 10.2, 10.4 and so on up to exactly 30.
            val inc = (androidx.compose.foundation.text.n.b(arcCenter, destPosition) - startHeading) / 100
            for (step in 1..100) {
                polyOptions.add(androidx.compose.foundation.text.n.c(arcCenter, radius, step * inc + startHeading))
            }
            // The curve is drawn as 30 px dashes with 20 px gaps, 3 px wide, and is not geodesic.
            polyOptions.pattern(pattern).width(3f).geodesic(false)
            host.map.addPolyline(polyOptions)
        }
    }

    private fun onLocationSelected(it: Any?) {
        host as LocationSearchFragment
        // Nothing is sent when the referenced listener or its search callback is null. When both
        // exist, the text must be non-null, because `it!!` throws on null.
        it as TextData?
        (host.listenerReference?.get() as LocationSearchFragment.LocationSearchListener?)?.getSearchCallback()
            ?.onSearchTextReceived(it!!)
    }

    private fun onCommentPosted(obj: Any?) {
        host as BaseFeedViewModel
        obj as Event<*>
        val postCommentPayload = obj.content as? PostCommentPayload
        // Events without a PostCommentPayload are dropped. postValue may be called from any thread
        // and delivers to observers on the main thread.
        if (postCommentPayload != null) {
            host.postCommentLiveData.postValue(postCommentPayload)
        }
    }

    private fun setLoaderVisible(obj: Any?) {
        host as FeedbackFragment
        val isVisible = obj as Boolean?
        val loaderContainer = host.loaderContainer
        // The value must be a non-null Boolean, because `!!` throws on null. True shows the loader
        // and false removes it from layout.
        loaderContainer.setVisibility(if (isVisible!!) View.VISIBLE else View.GONE)
    }

    private fun bindReviewAbout(it: Any?) {
        host as ReviewDisplayFragment
        it as ReviewAboutData?
        var v: Unit? = null
        // `v` is set only when the image was loaded. Without it, the container ends hidden: for
        // null data, and also when the image view is missing, even though the title may already be
        // bound.
        if (it != null) {
            host.reviewAboutContainer?.setVisibility(View.VISIBLE)
            // The gradient falls back to sushi_teal_900 and is drawn bottom-left to top-right. Its
            // last argument is the base spacing in px.
            host.reviewAboutContainer?.let { view ->
                view.setGradientBackground(
                    it.bgGradient, R.color.sushi_teal_900, GradientDrawable.Orientation.BL_TR,
                    0,
                    host.resources
                        .getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
                )
            }

            val titleView = host.reviewAboutContainer?.findViewById<ZTextView>(R.id.title)
            val imageView = host.reviewAboutContainer?.findViewById<ZRoundedImageView>(R.id.image)
            if (titleView != null) {
                val titleData = ZTextData.create(
                    22, it.title, colorRes = R.color.sushi_white
                )
                titleView.bindTextData(titleData)
            }

            if (imageView != null) {
                val imageLayoutParams = imageView.getLayoutParams()
                if (imageLayoutParams != null) {
                    // Missing image width or height falls back to -2, which is
                    // LayoutParams.WRAP_CONTENT. Sizes that are given are dp values converted to
                    // px.
                    imageLayoutParams.width =
                        it.image?.width?.dpToPx() ?: -2
                    imageLayoutParams.height =
                        it.image?.height?.dpToPx() ?: -2
                    imageView.setLayoutParams(imageLayoutParams)
                }
            }

            if (imageView != null) {
                imageView.loadImageData(
                    it.image,
                    null
                )
                v = Unit
            }
        }

        if (v == null) {
            host.reviewAboutContainer?.setVisibility(View.GONE)
        }
    }

    private fun bindHeader(it: Any?) {
        host as GiftCardCustomisationFragment
        // The close listener and the title are set on every emission, even for null data. The
        // action button is configured only from the first entry of buttonList. Without that entry
        // the method returns and the button keeps its previous setup.
        it as HeaderData?
        host.closeButton?.setOnClickListener(InteractiveClickListener(host, 17))
        host.titleView?.let { view ->
            view.setTextData(
                ZTextData.create(35, it?.title)
            )
        }

        val buttonData = it?.buttonList?.let { buttonList -> getSafely(0, buttonList) }
        if (buttonData == null) {
            return
        }
        // A missing font defaults to semibold 400. It is written into the button data object
        // itself, so later reads of that object see the default.
        buttonData.font = buttonData.font ?: TextSizeData("semibold", "400")
        host.actionButton?.setButtonData(buttonData, R.dimen.sushi_spacing_micro)
        host.actionButton?.setOnClickListener(ClickActionListener(18, host, buttonData))
    }

    private fun bindCartButton(it: Any?) {
        host as GiftCartFragment
        it as GenericCartButton.GenericCartButtonData?
        if (it != null) {
            host.cartContainer?.setVisibility(View.VISIBLE)
            host.cartButton?.setCartButtonData(it)

            // isCartAnimated makes the slide-in play once per appearance. It is set when the cart
            // is first shown and cleared when it is hidden, so hiding and then showing it again
            // replays the animation.
            if (!host.isCartAnimated) {
                host.isCartAnimated = true
                host.cartContainer?.startAnimation(
                    AnimationUtils.loadAnimation(
                        host.cartContainer?.context,
                        R.anim.item_animation_slide_from_bottom
                    )
                )
            }

            // The container is size_100 tall when the subtitle text is non-empty and size_80
            // otherwise; a null subtitle counts as empty.
            val isThereAnyData: Boolean = it.subtitleData?.text
                ?.isNotEmpty() == true

            val updatedHeight = if (isThereAnyData) R.dimen.size_100
            else R.dimen.size_80
            com.zomato.android.zcommons.legacyViews.utils.ViewUtils.setHeight(
                host.cartContainer,
                ResourceUtils.getDimensionPixelSize(updatedHeight)
            )
        } else {
            host.cartContainer?.setVisibility(View.GONE)
            host.isCartAnimated = false
        }
    }

    private fun bindSnackbar(obj: Any?) {
        host as ZWalletCartFragment
        val it = obj as SnackbarSnippetDataType3?
        if (it != null) {
            host.bottomContainer?.setVisibility(View.GONE)
            host.snackbar?.setVisibility(View.VISIBLE)
            host.snackbar?.setData(it)

            // The separator is made INVISIBLE, not GONE, so it keeps its space. The early return
            // keeps the bottom container hidden only while the snackbar view exists.
            val snackbar = host.snackbar?.also { view ->
                view.bottomSeparator?.setVisibility(View.INVISIBLE)
                view.updateAppearance()
            }
            if (snackbar != null) {
                return
            }
        }
        // Reached for null data or when there is no snackbar view: the bottom container is shown
        // and the snackbar hidden.
        host.bottomContainer?.setVisibility(View.VISIBLE)
        host.snackbar?.setVisibility(View.GONE)
    }

    private fun setActivityTitle(it: Any?) {
        host as CardCVVFragment
        it as String?
        if (!TextUtils.isEmpty(it)) {
            // Null or empty titles are ignored. The title is set only when the host's activity is
            // a PaymentsBaseActivity.
            val activity = host.activity
            if (activity is PaymentsBaseActivity) {
                activity.setTitle(it)
            }
        }
    }

    private fun toggleProgress(isEnabled: Any?) {
        host as NativeOTPActivity
        isEnabled as Boolean?
        if (isEnabled == null) return
        // A null value leaves everything unchanged. Otherwise the keyboard is hidden for both true
        // and false before progressView is shown or removed.
        KeyboardUtils.hideKeyboard(host)
        if (isEnabled) {
            host.progressView?.setVisibility(View.VISIBLE)
        } else {
            host.progressView?.setVisibility(View.GONE)
        }
    }

}
