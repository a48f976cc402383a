/*
 * Routes values from androidx lifecycle observers and from the event bus into many different
 * screens. The integer kind picks one branch of onChanged, and that branch casts target to the
 * screen type it expects. Each instance serves one target and one kind for its whole life, so the
 * class is registered many times with different pairs. Most branches read the value, check that
 * the screen is still attached where the branch needs it, and then push the value into views or a
 * screen method. Kind 21 goes to updateHeaderViews, which alone keeps state in the dispatcher: the
 * shimmer animator, cancelled by each later emission.
 */
package com.application.zomato.brandreferral.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.activity.h_2
import androidx.appcompat.widget.o2
import androidx.appcompat.widget.r2
import androidx.camera.camera2.internal.g0
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.history.GoldHistoryActivity
import com.application.zomato.login.MultiTypeClickListener
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.newRestaurant.view.SwitchClickListener
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher
import com.application.zomato.pro.planPage.v1.data.ProPlanPageBottomContainer
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.cancelmembership.ClickDispatcher
import com.application.zomato.user.profile.model.ProfileModel
import com.application.zomato.user.profile.views.ProfileFragment
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.commonskit.GsonHelper
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.data.NavigationHeader
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.rv.viewholders.PromoCarouselV6ViewHolder
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.commons.events.Event
import com.zomato.commons.events.EventListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.zomatoPayV3.statusPage.LottieDetachListener
import com.zomato.dining.zomatoPayV3.statusPage.LottieFailureListener
import com.zomato.dining.zomatoPayV3.statusPage.LottieLoadListener
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageHeader
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTagData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.data.action.SearchRefreshData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ItemQuantityUpdate
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.MaxQuantityUpdate
import com.zomato.ui.lib.utils.SplitColorDrawable
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardClaimFragment
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.ui.multiimagetext.MultiImageTextSnippetData
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

/**
 * Binds one target to one kind. onChanged casts target with as in the branch that kind selects, so
 * a target whose class does not match that branch's screen type throws ClassCastException on the
 * first value. Implementing both Observer and EventListener lets one instance be registered as a
 * LiveData observer or on the event bus.
 */
class ObserverDispatcher2(
    val target: Any,
    val kind: Int
) : Observer<Any?>, EventListener {

    /**
     * Holds the infinite shimmer animator started by updateHeaderViews, so a later emission on the
     * same dispatcher can cancel it. Only that method writes it, and it stays null for every other
     * kind.
     */
    private var shimmerAnimator: ObjectAnimator? = null

    /** An event posted to the event bus is handled as a new value (kind 14: the search's refresh event). */
    override fun onEventReceived(event: Event<*>) = onChanged(event)

    /**
     * Renders a status page header on the ZPayDiningStatusFragment target in three independent
     * passes: expanded header, collapsed header, then the shimmer strip. A null value is accepted,
     * and each pass then takes its empty path.
     */
    private fun updateHeaderViews(value: Any?) {
        val fragment = target as ZPayDiningStatusFragment
        val header = value as ZPayDiningStatusPageHeader?
        fragment.appBarLayout?.visibility = View.VISIBLE
        fragment.appBarLayout?.addOnOffsetChangedListener(fragment.offsetChangedListener)
        // The back icon is always painted white here. When there is no collapsed header, a later
        // step replaces it with the back glyph in black.
        AtomicViewUtils.setZIconData(
            fragment.backButton,
            ZIconData.Companion.create(header?.iconData, colorRes = R.color.sushi_white)
        )

        val expandedHeader = header?.expandedHeader
        // Without an expanded header the collapsing area is frozen. Scroll flags of 0 keep the
        // toolbar from scrolling with the content, and disabling nested scrolling on the list
        // stops list drags from moving the app bar.
        if (expandedHeader == null) {
            fragment.appBarLayout?.setExpanded(false)
            // layoutParams is cast with as, so this needs a non-null collapsing toolbar whose
            // params are AppBarLayout.LayoutParams. The params must be assigned back for the new
            // flags to take effect.
            val layoutParams = fragment.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams
            layoutParams.scrollFlags = 0
            fragment.collapsingToolbar?.layoutParams = layoutParams
            fragment.recyclerView?.let { ViewCompat.setNestedScrollingEnabled(it, false) }
            fragment.expandedHeaderContainer?.visibility = View.GONE
        } else {
            // Alpha is restored to 1, so the container starts fully visible whatever alpha it had
            // from an earlier emission or scroll.
            fragment.expandedHeaderContainer?.alpha = 1f
            val layoutParams = fragment.collapsingToolbar?.layoutParams as AppBarLayout.LayoutParams
            // Unlike the 0 in the empty branch, these non-zero flags let the toolbar scroll with
            // the list. That is why nested scrolling on the list is switched back on below.
            layoutParams.scrollFlags = 3
            fragment.collapsingToolbar?.layoutParams = layoutParams
            fragment.expandedHeaderContainer?.visibility = View.VISIBLE
            fragment.recyclerView?.let { ViewCompat.setNestedScrollingEnabled(it, true) }
            fragment.context?.let { context ->
                if (AtomicViewUtils.resolveColor(context, expandedHeader.bgColor) != null) {
                    fragment.setHeaderBgColor(expandedHeader.bgColor)
                }
            }

            // takeIf yields null when there is no image data, so the image block runs only with
            // both a view and data. Otherwise the header image view is hidden.
            val headerImage = fragment.headerImage?.takeIf { expandedHeader.imageData != null }
            if (headerImage != null) {
                headerImage.visibility = View.VISIBLE
                val defaultSize = fragment.defaultImageSize
                // Width and height come from the data's dp values through dpToPx, and each falls
                // back to defaultImageSize on its own. Data with only a width therefore still gets
                // the default height.
                val width = expandedHeader.imageData?.width?.let { AtomicViewUtils.dpToPx(it) } ?: defaultSize
                val height = expandedHeader.imageData?.height?.let { AtomicViewUtils.dpToPx(it) } ?: defaultSize
                if (headerImage.imageView.layoutParams.width != width ||
                    headerImage.imageView.layoutParams.height != height
                ) {
                    val imageLayoutParams = headerImage.imageView.layoutParams
                    imageLayoutParams.width = width
                    imageLayoutParams.height = height
                }
                AtomicViewUtils.loadImage(headerImage.imageView, expandedHeader.imageData, null)
                // The aspect ratio defaults to 1, a square, when the image data gives none.
                headerImage.imageView.setAspectRatio(expandedHeader.imageData?.aspectRatio ?: 1f)
                val animationData = expandedHeader.imageData?.animationData
                // Animation data sends the image down the Lottie path. Plain image data is bound
                // through setData on the header image instead.
                if (animationData != null) {
                    val lottieAnimationView = headerImage.lottieAnimationView
                    // A non-blank URL starts an asynchronous composition load from that URL. A
                    // null or blank URL hides the Lottie view instead, and nothing is loaded.
                    if (!animationData.url.isNullOrBlank()) {
                        val task = LottieCompositionFactory.fromUrl(lottieAnimationView.context, animationData.url)
                        // The holder is filled before it is registered, and the same holder goes
                        // to both the load listener and the detach listener. All of them therefore
                        // point at the one listener instance attached to task.
                        val listenerRef = Ref.ObjectRef<LottieListener<LottieComposition>>()
                        // resetAnimation clears whatever the view was running before the new
                        // task's listeners are attached.
                        lottieAnimationView.resetAnimation()
                        listenerRef.element = LottieLoadListener(lottieAnimationView, listenerRef, task)
                        task.addFailureListener(LottieFailureListener(lottieAnimationView))
                        task.addListener(listenerRef.element)
                        lottieAnimationView.addCompositionListener(
                            LottieDetachListener(task, listenerRef, lottieAnimationView, animationData)
                        )
                    } else {
                        lottieAnimationView.visibility = View.GONE
                    }
                } else {
                    headerImage.setData(ZImageData.Companion.create(expandedHeader.imageData))
                }
                // Both the Lottie view and the image view are given size_64 for width and height.
                // For the image view these are the last values set in this block. The Lottie
                // params change only when that view already has params.
                headerImage.lottieAnimationView.layoutParams?.let {
                    it.height = ResourceUtils.getDimensionPixelOffset(R.dimen.size_64)
                    it.width = ResourceUtils.getDimensionPixelOffset(R.dimen.size_64)
                }
                val imageLayoutParams = headerImage.imageView.layoutParams
                imageLayoutParams.height = ResourceUtils.getDimensionPixelOffset(R.dimen.size_64)
                imageLayoutParams.width = ResourceUtils.getDimensionPixelOffset(R.dimen.size_64)
            } else {
                fragment.headerImage?.visibility = View.GONE
            }

            // loadImage is called even when bgImage is null. Whether the image shows is controlled
            // by alpha, 1 with an image and 0 without, so the view keeps its layout space either
            // way.
            fragment.bgImageView?.let { AtomicViewUtils.loadImage(it, expandedHeader.bgImage, null) }
            if (expandedHeader.bgImage != null) {
                fragment.bgImageView?.alpha = 1f
            } else {
                fragment.bgImageView?.alpha = 0f
            }

            // Every expanded-header text is drawn white, each with its own text type number.
            AtomicViewUtils.setTextData(
                fragment.titleView,
                ZTextData.Companion.create(36, expandedHeader.titleData, colorRes = R.color.color_white)
            )
            AtomicViewUtils.setTextData(
                fragment.subtitleView,
                ZTextData.Companion.create(24, expandedHeader.subtitleData, colorRes = R.color.color_white)
            )
            AtomicViewUtils.setTextData(
                fragment.subtitle2View,
                ZTextData.Companion.create(29, expandedHeader.subtitle2Data, colorRes = R.color.color_white)
            )
            AtomicViewUtils.setTextData(
                fragment.subtitle3View,
                ZTextData.Companion.create(34, expandedHeader.subtitle3Data, colorRes = R.color.color_white)
            )
            AtomicViewUtils.setTextData(
                fragment.subtitle4View,
                ZTextData.Companion.create(29, expandedHeader.subtitle4Data, colorRes = R.color.color_white)
            )
            // The header tag is bound twice with white on green 500. The second call goes through
            // setZTagDataWithVisibility and sets a zero border.
            fragment.headerTag?.setTagData(expandedHeader.tagData, R.color.sushi_white, R.color.sushi_green_500)
            fragment.headerTag?.setZTagDataWithVisibility(
                ZTagData.Companion.create(
                    expandedHeader.tagData,
                    R.color.sushi_white,
                    bgColorRes = R.color.sushi_green_500,
                    borderWidth = 0
                )
            )

            // bottomShown is Unit when the static bottom card was drawn and null otherwise. It is
            // null when there is no bottom container or when shouldUseAnimatedContainer is true. A
            // null flag and a false flag both count as static.
            val bottomShown = expandedHeader.bottomContainer
                ?.takeIf { it.shouldUseAnimatedContainer != true }
                ?.let { bottomContainer ->
                    fragment.bottomContainerBackground?.alpha = 1f
                    fragment.bottomContainerCard?.alpha = 1f
                    fragment.bottomContainerBackground?.visibility = View.VISIBLE
                    fragment.bottomContainerCard?.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(
                        fragment.bottomTitle,
                        ZTextData.Companion.create(24, bottomContainer.titleData, colorRes = R.color.sushi_green_500)
                    )
                    AtomicViewUtils.setTextData(
                        fragment.bottomSubtitle,
                        ZTextData.Companion.create(22, bottomContainer.subtitleData, colorRes = R.color.sushi_grey_200)
                    )
                    AtomicViewUtils.loadImage(fragment.bottomImage, bottomContainer.image, null)
                    AtomicViewUtils.loadImage(
                        fragment.bottomButtonImage,
                        bottomContainer.bottomButtonContainer?.image,
                        null
                    )
                    fragment.bottomSeparator?.let {
                        AtomicViewUtils.setSeparatorData(it, bottomContainer.separator)
                    }
                    fragment.bottomButtonTitle?.let {
                        AtomicViewUtils.setTextData(
                            it,
                            ZTextData.Companion.create(
                                23,
                                bottomContainer.bottomButtonContainer?.title,
                                colorRes = R.color.sushi_grey_900
                            )
                        )
                    }
                    // The button row is hidden only when both its image and its title are missing.
                    // A bottomButtonContainer that is itself null counts as both missing.
                    if (bottomContainer.bottomButtonContainer?.image == null &&
                        bottomContainer.bottomButtonContainer?.title == null
                    ) {
                        fragment.bottomButtonLayout?.visibility = View.GONE
                    } else {
                        fragment.bottomButtonLayout?.visibility = View.VISIBLE
                    }
                    fragment.bottomButtonLayout?.setOnClickListener(ClickDispatcher(16, bottomContainer, fragment))
                    fragment.bottomImage?.setOnClickListener(SwitchClickListener(14, bottomContainer, fragment))
                    fragment.bottomTag?.setTagData(bottomContainer.tag)
                    fragment.bottomTag?.setBackgroundColorOrGradient(bottomContainer.tag)
                    fragment.bottomTag?.setPadding(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.size_8),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.dimen_16),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.size_8)
                    )
                    // The split background combines the expanded header colour (green 500 if it
                    // does not resolve) with indigo 050. The ratio is taken from bgColorRatio, or
                    // 0.5 when the data has none.
                    val bgColorRatio = bottomContainer.bgColorRatio ?: 0.5f
                    // Everything in this block needs a context. A fragment without one gets
                    // neither the rounded card background nor the split background.
                    fragment.context?.let { context ->
                        fragment.bottomContainerCard?.let { card ->
                            val cardColor = AtomicViewUtils.resolveColor(context, bottomContainer.bgColor)
                                ?: ResourceUtils.getColor(R.color.sushi_white)
                            // The card is given a rounded background using the page-side spacing
                            // dimension and the container's bgColor, falling back to white when
                            // that colour does not resolve.
                            AtomicViewUtils.setRoundedBackground(
                                ResourceUtils.getDimension(R.dimen.sushi_spacing_page_side),
                                cardColor,
                                card
                            )
                        }
                        val startColor = AtomicViewUtils.resolveColor(context, expandedHeader.bgColor)
                            ?: ResourceUtils.getColor(R.color.sushi_green_500)
                        val endColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
                        fragment.bottomContainerBackground?.background =
                            SplitColorDrawable(context, intArrayOf(startColor, endColor), bgColorRatio)
                    }
                }

            // This runs whenever the static card was not drawn. It hides the card and its
            // background and sets the container's bottom padding to the page-side spacing. The
            // animated branch below then overrides that bottom padding with 0.
            if (bottomShown == null) {
                fragment.bottomContainerBackground?.visibility = View.GONE
                fragment.bottomContainerCard?.visibility = View.GONE
                fragment.expandedHeaderContainer?.setPadding(
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.size_20),
                    0,
                    ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
                )
                // Only a container whose shouldUseAnimatedContainer is exactly true reaches the
                // animated layout. In every other case animatedShown is null and the animated
                // container is hidden below.
                val animatedShown = expandedHeader.bottomContainer
                    ?.takeIf { it.shouldUseAnimatedContainer == true }
                    ?.let { animatedData ->
                        fragment.animatedContainer?.visibility = View.VISIBLE
                        // The animated container takes the space below the header, so the expanded
                        // container keeps only its top padding of size_20.
                        fragment.expandedHeaderContainer?.setPadding(
                            0,
                            ResourceUtils.getDimensionPixelOffset(R.dimen.size_20),
                            0,
                            0
                        )
                        fragment.animatedTag?.setTagData(animatedData.tag)
                        fragment.animatedTag?.setPadding(
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side),
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                        )
                        fragment.animatedTitle?.let {
                            AtomicViewUtils.setTextData(it, ZTextData.Companion.create(25, animatedData.titleData))
                        }
                        fragment.animatedSubtitle?.let {
                            AtomicViewUtils.setTextData(it, ZTextData.Companion.create(25, animatedData.subtitleData))
                        }
                        fragment.animatedSubtitle2?.let {
                            AtomicViewUtils.setTextData(it, ZTextData.Companion.create(25, animatedData.subtitle2Data))
                        }
                        fragment.animatedButtonTitle?.let {
                            AtomicViewUtils.setTextData(
                                it,
                                ZTextData.Companion.create(25, animatedData.bottomButtonContainer?.title)
                            )
                        }
                        AtomicViewUtils.setRoundedCorners(
                            ResourceUtils.getDimension(R.dimen.dimen_20),
                            0,
                            fragment.animatedTag
                        )
                        // The fade runs at most once per fragment. isAnimationShown is set as soon
                        // as the fade is scheduled, not when it ends, so an emission during the
                        // 1000 ms delay or the 500 ms fade does not start a second one. The tag
                        // becomes INVISIBLE rather than GONE, so it keeps its space.
                        if (animatedData.shouldAnimate == true && !fragment.isAnimationShown) {
                            fragment.animatedTag?.visibility = View.INVISIBLE
                            // The subtitle waits 1000 ms and then fades to 0 over 500 ms, so it is
                            // fully transparent 1.5 s after this emission; the end action runs
                            // after that.
                            fragment.animatedSubtitle?.animate()
                                ?.alpha(0f)
                                ?.setInterpolator(LinearInterpolator())
                                ?.setDuration(500L)
                                ?.setStartDelay(1000L)
                                ?.withEndAction(r2(fragment, 13))
                                ?.start()
                            fragment.isAnimationShown = true
                        }
                    }
                if (animatedShown == null) {
                    fragment.animatedContainer?.visibility = View.GONE
                }
            }
        }

        // The collapsed section runs whatever the expanded section did. With no collapsed header,
        // the back button shows the back glyph in black and the app bar is asked to expand.
        val collapsedHeader = header?.collapsedHeader
        if (collapsedHeader == null) {
            fragment.backButton?.visibility = View.VISIBLE
            fragment.backButton?.text = fragment.resources.getString(R.string.icon_font_back)
            fragment.backButton?.setTextColor(Color.BLACK)
            fragment.appBarLayout?.setExpanded(true)
        } else {
            fragment.context?.let { context ->
                val bgColor = collapsedHeader.bgColor ?: ColorData("white", "500")
                AtomicViewUtils.resolveColor(context, bgColor)?.let {
                    fragment.collapsingToolbar?.setStatusBarScrimColor(it)
                }
            }
            AtomicViewUtils.setTextData(
                fragment.collapsedTitle,
                ZTextData.Companion.create(25, collapsedHeader.titleData, colorRes = R.color.color_black)
            )
            AtomicViewUtils.setTextData(
                fragment.collapsedSubtitle,
                ZTextData.Companion.create(23, collapsedHeader.subtitleData, colorRes = R.color.color_black)
            )
            // Icons are rebuilt from scratch each emission; the views are removed from the
            // container and collapsedIconViews is cleared with them.
            fragment.collapsedIconsContainer?.removeAllViews()
            fragment.collapsedIconViews.clear()
            collapsedHeader.icons?.forEach { data ->
                val context = fragment.collapsedIconsContainer?.context ?: return@forEach
                val iconView = ZIconFontTextView(context)
                // generateViewId gives each rebuilt icon a fresh id, so the icons rebuilt on every
                // emission do not reuse ids of other generated views.
                iconView.id = View.generateViewId()
                fragment.collapsedIconsContainer?.let { group ->
                    val padding = AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro, context)
                    iconView.setPadding(padding, padding, padding, padding)
                    AtomicViewUtils.setIconData(iconView, data)
                    iconView.setTextColor(
                        iconView.context?.let { AtomicViewUtils.resolveColor(it, data.color) } ?: -1
                    )
                    iconView.setOnClickListener(MultiTypeClickListener(13, data, fragment))
                    group.addView(iconView)
                }
                fragment.collapsedIconViews.add(iconView)
            }
        }

        // Only shouldAnimate exactly true runs the shimmer. False, null or a null header cancel
        // the stored animator and hide the strip.
        if (header?.shouldAnimate == true) {
            // The previous animator is cancelled first, so two infinite sweeps never run at once
            // from this dispatcher.
            shimmerAnimator?.cancel()
            fragment.shimmerView?.visibility = View.VISIBLE
            // endTranslation is typed Number so the screen width and the 0f fallback fit one
            // variable. For example, on a 1080 px screen with size_120 resolving to 360 px, the
            // strip moves from -360 to 1080 each cycle. Without a context the sweep stops at 0.
            val endTranslation: Number = fragment.context?.let { AtomicViewUtils.getScreenWidth(it) } ?: 0f
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            // The gradient is symmetric: the two outer stops share green 100 and the two inner
            // stops share green 200, laid out left to right.
            drawable.colors = intArrayOf(
                ResourceUtils.getColor(R.color.sushi_green_100),
                ResourceUtils.getColor(R.color.sushi_green_200),
                ResourceUtils.getColor(R.color.sushi_green_200),
                ResourceUtils.getColor(R.color.sushi_green_100)
            )
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            fragment.shimmerView?.background = drawable
            val animator = ObjectAnimator.ofFloat(
                fragment.shimmerView,
                "translationX",
                -ResourceUtils.getDimension(R.dimen.size_120),
                endTranslation.toFloat()
            )
            animator.interpolator = LinearInterpolator()
            animator.duration = 1200L
            // The sweep repeats until the animator is cancelled.
            // A later emission cancels the previous animator before starting another.
            animator.repeatCount = ValueAnimator.INFINITE
            // The animator cancels itself once the fragment's view is gone or shimmerView now
            // points at a different view than the one being animated. This way a destroyed or
            // rebuilt layout ends the infinite loop.
            animator.addUpdateListener {
                if (fragment.view == null || fragment.shimmerView !== animator.target) animator.cancel()
            }
            shimmerAnimator = animator
            animator.start()
        } else {
            shimmerAnimator?.cancel()
            fragment.shimmerView?.visibility = View.GONE
        }
    }

    /**
     * Every branch casts target with as, and most also cast value. The value type for each kind
     * therefore comes from the producer, and a mismatch throws ClassCastException. Several
     * branches first check isAdded and that the activity is neither finishing nor destroyed before
     * touching UI.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The overlay is set to an overlayType 0 item before anything else, on every
                // emission including null ones.
                val t = target as BrandReferralFragment
                @Suppress("UNCHECKED_CAST")
                val p1 = value as Pair<Boolean, List<UniversalRvData>?>?
                @Suppress("UNCHECKED_CAST")
                (t.nitroOverlay as? NitroOverlay<NitroOverlayData>)?.setItem(
                    NitroOverlayData().apply { overlayType = 0 }
                )
                val data = p1?.second
                // A null pair or a null list clears the adapter and hides the container. An empty
                // list does not take this path and is shown like any other.
                if (p1 == null || data == null) {
                    t.adapter?.clearData()
                    t.container?.visibility = View.GONE
                    return
                }
                t.container?.visibility = View.VISIBLE
                // When first is false, the list is sized and filled right away. When first is
                // true, the list is handed to a task posted on the fragment's handler one second
                // later, and none of the sizing below runs on this emission.
                if (!p1.first) {
                    // Card height is the screen height minus heightOffset, applied to header,
                    // content and list. For example, a 2000 px screen with a 400 px offset gives
                    // 1600 px for each. Only the list gets requestLayout here.
                    val cardHeight = ViewUtils.getScreenHeight() - t.heightOffset
                    t.headerView?.layoutParams?.height = cardHeight
                    t.contentView?.layoutParams?.height = cardHeight
                    t.listView?.layoutParams?.height = cardHeight
                    t.listView?.requestLayout()
                    t.adapter?.setData(data)
                    t.onListLoaded()
                    // After setData and onListLoaded, one more task is posted to the container's
                    // queue and runs after the current work.
                    t.container?.post(o2(t, 5))
                } else {
                    t.handler.postDelayed(g0(4, t, data), 1000L)
                }
            }

            1 -> {
                val t = target as FeedingIndiaCartFragment
                @Suppress("UNCHECKED_CAST")
                val p = value as Pair<Intent, Number>?
                p?.let {
                    val context = t
                    // The pair holds the intent to launch and a numeric request code, and toInt
                    // truncates it, so 101.7 becomes 101. The launch happens only while the
                    // fragment is added and its activity is alive; otherwise the value is dropped.
                    if (context.isAdded) {
                        // return leaves onChanged entirely when the fragment has no activity.
                        val activity = context.activity ?: return
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            context.startActivityForResult(it.first, it.second.toInt())
                        }
                    }
                }
            }

            2 -> {
                // The value is ignored, and any emission triggers a refresh.
                val t = target as GoldHistoryActivity
                t.viewmodel.refresh()
            }

            3 -> {
                val t = target as ResMenuCartActivity
                val p1 = value as NavigationHeader?
                val rb = t.binding

                // Nothing changes unless both the expanded title text and the binding exist, so a
                // null value leaves the toolbar as it was.
                val text = p1?.expandedTitle?.text
                if (text == null || rb == null) return

                val toolbarEditText = rb.toolbarTitle ?: return

                // show
                toolbarEditText.setText(text)
                toolbarEditText.alpha = 1f
                toolbarEditText.visibility = View.VISIBLE
            }

            4 -> {
                val t = target as ProPlanPageV2Fragment
                val p1 = value as ProPlanPageBottomContainer?
                val llBottomContainer = t.llBottomContainer

                // Buttons from an earlier emission are removed from llBottomContainer before the
                // new set is appended.
                if (p1 != null) {
                    // Walking from the last child down keeps the indexes of children not yet
                    // visited stable while ZButtons are removed. Children that are not ZButtons
                    // stay in the container.
                    for (i in llBottomContainer.childCount - 1 downTo 0) {
                        if (llBottomContainer.getChildAt(i) is ZButton) llBottomContainer.removeViewAt(i)
                    }
                    val ribbonData = p1.ribbonData
                    val tvTitle = t.label

                    /* ---------- Title styling ---------- */
                    AtomicViewUtils.setTextData(
                        tvTitle,
                        ZTextData.Companion.create(21, ribbonData?.title, colorRes = R.color.sushi_blue_500)
                    )

                    /* ---------- Gravity & background color ---------- */
                    val gravity =
                        ribbonData?.title?.alignment?.let { AtomicViewUtils.getGravityFromAlignment(it) }
                            ?: Gravity.CENTER
                    // The ribbon title's alignment picks the gravity. Gravity.CENTER is used when
                    // there is no ribbon, title or alignment.
                    t.label.gravity = gravity

                    // The label background is set from the ribbon colour. When that colour does
                    // not resolve, the background is cleared, so a colour from an earlier emission
                    // does not remain.
                    AtomicViewUtils.resolveColor(tvTitle.context, ribbonData?.bgColor)?.let {
                        tvTitle.setBackgroundColor(it.toInt())
                    } ?: run {
                        tvTitle.background = null
                    }

                    /* ---------- Buttons ---------- */
                    p1.buttons?.let { buttons ->
                        t.llBottomContainer.context?.let { ctx ->
                            buttons.forEachIndexed { index, buttonData ->
                                val container = t.llBottomContainer
                                // Buttons are built only when the list exists and the container
                                // has a context. Each one is appended after whatever children
                                // survived the removal above.
                                val zButton = ZButton(ctx)
                                zButton.layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                zButton.setButtonData(buttonData, R.dimen.dimen_0)

                                // The top margin is sushi_spacing_macro for buttons of type "text"
                                // and padding_side for any other type. The bottom margin is
                                // sushi_spacing_extra only for the last button and dimen_0 for the
                                // rest, so with three buttons only index 2 gets the extra space.
                                val top = AtomicViewUtils.getDimensionPixelOffset(
                                    if (buttonData.type == "text")
                                        R.dimen.sushi_spacing_macro
                                    else
                                        R.dimen.padding_side,
                                    zButton.context
                                )
                                val start =
                                    AtomicViewUtils.getDimensionPixelOffset(R.dimen.padding_side, zButton.context)

                                val end =
                                    AtomicViewUtils.getDimensionPixelOffset(R.dimen.padding_side, zButton.context)

                                val bottom = AtomicViewUtils.getDimensionPixelOffset(
                                    if (index == buttons.size - 1)
                                        R.dimen.sushi_spacing_extra
                                    else
                                        R.dimen.dimen_0,
                                    zButton.context
                                )

                                AtomicViewUtils.setMargins(zButton, start, top, end, bottom)

                                zButton.setOnClickListener(
                                    ViewClickDispatcher(1, t, buttonData)
                                )

                                container.addView(zButton)
                            }
                        }
                    }
                }

                // A null value hides the container but keeps its old buttons, because removal only
                // runs for non-null values.
                llBottomContainer.visibility =
                    if (p1 != null) View.VISIBLE else View.GONE
            }

            5 -> {
                val t = target as ProfileFragment
                val p1 = value as ProfileModel?
                p1?.let {
                    // A null profile is ignored. Otherwise the adapter gets the new model before
                    // its tabs are rebuilt.
                    t.tabsAdapter?.profileData = it
                    t.tabsAdapter?.updateTabs()
                }
            }

            6 -> {
                val t = target as PostOrderPaymentActivity
                // The handler is created on the first emission with Handler(), bound to the
                // calling thread's looper, and then reused. Each emission posts another task one
                // second out, so two emissions within a second queue two tasks.
                if (t.handler == null) {
                    t.handler = Handler()
                }
                t.handler?.postDelayed(h_2(t, 11), 1000L)
            }

            7 -> {
                val t = target as DineCheckoutCartFragment
                val data = value as String?

                if (data == null) {
                    // A null message hides the container. Any string, even an empty one, shows it.
                    t.messageContainer?.visibility = View.GONE
                } else {
                    t.messageContainer?.visibility = View.VISIBLE
                    t.messageText?.text = data
                }
            }

            8 -> {
                val t = target as HomeListFragment
                // value must be an Event. Only OrderItem and MenuItemMaxQuantityAllowedPayload
                // contents update the list, by item id with a new quantity or a new maximum
                // quantity. Any other content is ignored.
                when (val b = (value as Event<*>).content) {
                    is OrderItem ->
                        t.notifyItemChangedById(
                            ItemQuantityUpdate(
                                b.item_id,
                                b.quantity
                            )
                        )

                    is MenuItemMaxQuantityAllowedPayload ->
                        t.notifyItemChangedById(
                            MaxQuantityUpdate(
                                b.id,
                                b.maxQuantity
                            )
                        )
                }
            }

            9 -> {
                val t = target as PromoCarouselV6ViewHolder
                // The value is ignored. Any emission turns auto-scroll off in the carousel data
                // and stops the scroll that is running.
                t.promoCarouselData?.autoScrollEnabled = false
                t.stopAutoScroll()
            }

            10 -> {
                val t = target as MenuCustomizationFragment
                // The error text is drawn in red, and a null TextData is passed to setTextData as
                // is.
                val p1 = value as TextData?
                AtomicViewUtils.setTextData(
                    t.getErrorTextView(),
                    ZTextData.Companion.create(23, p1, colorRes = R.color.sushi_red_500)
                )
            }

            11 -> {
                val t = target as MenuSearchFragment
                // Visible rows are refreshed only while the fragment is added and its activity is
                // alive. The value itself is never read.
                if (t.isAdded) {
                    val activity = t.activity ?: return
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        MenuCartUIHelper.refreshVisibleItems(t.recyclerView, t.adapter)
                    }
                }
            }

            12 -> {
                val t = target as OrderScheduleSelectorFragment
                val dataType = value as NitroOverlayData?
                dataType?.let { t.parentOverlay.setItem(it) }
                // A null value leaves the overlay's item unchanged but still hides it. Only
                // overlayType 1 shows the overlay.
                if (dataType?.overlayType == 1) {
                    t.parentOverlay.visibility = View.VISIBLE
                } else {
                    t.parentOverlay.visibility = View.GONE
                }
            }

            13 -> {
                val t = target as AutoSuggestionV14Fragment
                // Only true shows loading. False and null both hide it.
                val isLoading = value as Boolean?
                if (isLoading == true) {
                    t.showLoading()
                } else {
                    t.hideLoading()
                }
            }

            14 -> {
                val t = target as SearchV14Fragment
                val data = (value as Event<*>).content as? SearchRefreshData
                // An event whose pageType is null or blank applies to every search fragment.
                // Otherwise pageType must equal this fragment's initModel pageType, so a fragment
                // with no initModel ignores typed events. Null content also passes, and then it
                // refreshes without custom params.
                if (data?.pageType.isNullOrBlank() || data?.pageType == t.initModel?.pageType) {
                    if (data != null) {
                        // postBody is parsed with Gson into a HashMap and set as custom query
                        // params before the refresh, so the refresh uses them.
                        @Suppress("UNCHECKED_CAST")
                        val postBodyMap = GsonHelper.fromJson(
                            hashMapOf<String, Any>().javaClass,
                            data.postBody
                        ) as HashMap<String, Any>?
                        t.searchViewModel.setCustomQueryParams(postBodyMap)
                    }
                    t.searchViewModel.refreshWithAppliedFilterOrGetInitalData()
                }
            }

            // value must be a Pair or null. All handling is in handleVideoEvent on the activity's
            // class.
            15 ->
                FullScreenVideoPlayer2Activity.handleVideoEvent(
                    target as FullScreenVideoPlayer2Activity,
                    value as Pair<*, *>?
                )

            16 -> {
                val t = target as GenericFormBottomSheet
                // A null header hides the header view, but the rest of this branch still runs and
                // applies its defaults.
                val p1 = value as GenericFormBottomSheetData.Header?
                t.header.visibility = if (p1 == null) View.GONE else View.VISIBLE
                val alignmentGravity = AtomicViewUtils.getGravity(p1?.title?.alignment)

                val clParams = t.titleSubtitleContainer.layoutParams as ConstraintLayout.LayoutParams
                // A bias of 0.5 centres the title block in its ConstraintLayout when the title
                // alignment maps to Gravity.CENTER. Any other alignment pins it to the start with
                // 0.
                clParams.horizontalBias = if (alignmentGravity == Gravity.CENTER) 0.5f else 0f
                t.titleSubtitleContainer.layoutParams = clParams

                t.title.gravity = alignmentGravity
                AtomicViewUtils.setTextData(
                    t.title,
                    ZTextData.Companion.create(
                        26,
                        p1?.title,
                        ResourceUtils.getString(R.string.details)
                    )
                )

                t.subtitle.gravity = AtomicViewUtils.getGravity(p1?.subtitle?.alignment)
                AtomicViewUtils.setTextData(
                    t.subtitle,
                    ZTextData.Companion.create(13, p1?.subtitle, colorRes = R.color.sushi_grey_600)
                )

                AtomicViewUtils.setZIconData(
                    t.backButton,
                    ZIconData.Companion.create(p1?.leftIcon)
                )

                // The icon size comes from the icon's size through dpToPx, or from
                // sushi_textsize_500 when there is none. setTextSize gets COMPLEX_UNIT_PX because
                // both values are already pixels and must not be scaled again.
                val arrowIconSizeVar = p1?.leftIcon?.size
                    ?.let { size -> AtomicViewUtils.dpToPx(size).toFloat() }
                    ?: ResourceUtils.getDimension(R.dimen.sushi_textsize_500)
                t.backButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, arrowIconSizeVar)

                // The header colour is the header's bgColor, else the form's bgColor, else white.
                // The separator shows only when no colour resolved, so a coloured header hides it.
                val bgColor = t.context?.let { context ->
                    AtomicViewUtils.resolveColor(
                        context,
                        p1?.bgColor ?: t.formData?.bgColor
                    )
                }
                t.header.setBackgroundColor(
                    bgColor ?: ResourceUtils.getColor(R.color.sushi_white)
                )
                t.view?.findViewById<View>(R.id.nitro_seperator_seperator)?.visibility =
                    if (bgColor == null) View.VISIBLE else View.GONE

                val headerSpacingConfig = p1?.headerSpacingConfig
                // With no spacing config, all four sides get sushi_spacing_base. With a config,
                // each side uses its own dp value or sushi_spacing_femto, so sides without a value
                // fall back one by one.
                if (headerSpacingConfig == null) {
                    t.titleSubtitleContainer.setPadding(
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    )
                } else {
                    t.titleSubtitleContainer.setPadding(
                        headerSpacingConfig.startPadding?.let { AtomicViewUtils.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        headerSpacingConfig.topPadding?.let { AtomicViewUtils.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        headerSpacingConfig.endPadding?.let { AtomicViewUtils.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto),
                        headerSpacingConfig.bottomPadding?.let { AtomicViewUtils.dpToPx(it) }
                            ?: ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                    )
                }
            }

            17 -> {
                val t = target as GenericListingFragment
                @Suppress("UNCHECKED_CAST")
                (value as List<BlockerItemData?>?)?.forEach {
                    // Each blocker is handled in list order with the crystal action-item resolver
                    // flow. Null entries and entries without blockerData are skipped. A finishing
                    // or destroyed activity skips only the current entry, and as? gives null when
                    // blockerData is not an ActionItemData.
                    it?.blockerData?.let { blockerData ->
                        if (t.isAdded) {
                            t.activity?.let { activity ->
                                if (activity.isFinishing || activity.isDestroyed) return@forEach
                                t.handleBlockerAction(
                                    blockerData as? ActionItemData,
                                    FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER,
                                    null
                                )
                            }

                        }
                    }
                }
            }

            18 -> {
                val t = target as CrystalFragmentV3
                // The item is set before visibility is decided. overlayType 1 or 3 shows the
                // overlay, and every other type hides it.
                val nitroOverlayData = value as NitroOverlayData
                @Suppress("UNCHECKED_CAST")
                (t.overlay as? BaseNitroOverlay<NitroOverlayData>)?.setItem(nitroOverlayData)
                (nitroOverlayData.overlayType == 1 || nitroOverlayData.overlayType == 3).let { isShow ->
                    if (isShow)
                        t.overlay?.visibility = View.VISIBLE
                    else
                        t.overlay?.visibility = View.GONE
                }
            }

            19 -> {
                val t = target as CrystalFragmentV2
                t.handleActionItem(value as ActionItemData?)
            }

            20 -> {
                val t = target as CrystalTopFragmentV2
                t.updateSnippet(value as Pair<*, *>?)
            }

            21 -> {
                updateHeaderViews(value)
            }

            22 -> {
                val t = target as SaveAddressFragment
                // value must be a non-null Int, the state code passed straight to
                // handleStateChange.
                val p1 = value as Int
                t.handleStateChange(p1)
            }

            23 -> {
                val t = target as FeedbackFragment
                t.onActionItemClicked(value as ActionItemData?)
            }

            24 -> {
                val t = target as GiftCardClaimFragment
                // The host activity is closed only while the fragment is added and the activity is
                // not already finishing or destroyed. The value is ignored.
                if (t.isAdded) {
                    t.activity?.let { activity ->
                        if (activity.isFinishing || activity.isDestroyed) return
                        activity.finish()
                    }
                }
            }

            25 -> {
                val t = target as RetryV2BottomSheetFragment
                // True shows the loading state and false shows the error state built with the
                // activity, both only while the fragment is attached and its activity is alive.
                val p1 = value as Boolean?
                if (t.isAdded) {
                    t.activity?.let { activity ->
                        if (activity.isFinishing || activity.isDestroyed) return
                        if (p1!!) {
                            t.noContentView?.showLoadingState()
                        } else {
                            t.noContentView?.setErrorState(activity)
                        }
                    }
                }
            }

            else -> {
                // Every kind not handled above, including values above 25 and negatives, lands
                // here and casts target to VPAVerificationActivity. A null snippet hides the view.
                val t = target as VPAVerificationActivity
                val p1 = value as MultiImageTextSnippetData?
                if (p1 != null) {
                    t.snippetView?.visibility = View.VISIBLE
                    t.snippetView?.setData(p1)
                } else {
                    t.snippetView?.visibility = View.GONE
                }
            }
        }
    }
}
