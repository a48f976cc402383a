/*
 * Binds one header model onto the fragment's views: click handlers, the bottom and background
 * Lottie animations, the titles, a fade-in for changed subtitles, either the header pill or the
 * third subtitle, the status bar, the background colours and the refresh button. Several fields on
 * the fragment keep state between calls: bottomAnimationUrl, bgAnimationUrl, pillState and
 * shouldDelayHeaderBinding. Because of them, a later call with the same data skips reloading
 * animations, skips restyling the pill and skips the first-time delay. Order matters within a
 * call: the subtitle change checks read the views' current text before the new text is written
 * into them.
 */
package com.zomato.crystal.v3.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.CurrentStatusBar
import com.zomato.ui.lib.utils.UiLibUtils
import java.util.ArrayList

/**
 * A one-argument function object that holds the fragment and writes each HeaderData it receives
 * into that fragment's views and fields.
 */
internal class CrystalFragmentV3ObserveLiveData16(
    private val fragment: CrystalFragmentV3,
) : Function1<HeaderData?, Unit> {
    override fun invoke(data: HeaderData?) {
        // A null model returns straight away, so every view keeps what the previous call bound.
        if (data == null) {
            return
        }

        // Title, subtitle and icon all pass the same model to handleHeaderClick, and each call
        // replaces the listeners so they capture the newest data.
        fragment.subtitleView?.setOnClickListener { fragment.handleHeaderClick(data) }

        fragment.titleView?.setOnClickListener { fragment.handleHeaderClick(data) }

        fragment.headerIconView?.setOnClickListener { fragment.handleHeaderClick(data) }

        fragment.refreshButtonContainer?.setOnClickListener { fragment.onRefreshClicked() }

        // The let block ends in Unit so the elvis branch runs only when bottomImageData, its
        // animationData or a non-empty url is missing, not when the url is merely unchanged.
        data.bottomImageData?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let { animationData ->
            if (animationData.url != fragment.bottomAnimationUrl) {
                // Caching the url lets a repeat emission with the same url skip the fetch, the
                // relayout and a second composition listener.
                fragment.bottomAnimationUrl = animationData.url
                fragment.bottomAnimationView?.setAnimationFromUrl(animationData.url)
                fragment.bottomAnimationView?.let { lottieAnimationView ->
                    val verticalOffsetRatio = data.bottomImageData?.imageOffsetRatio?.vertical
                    // The offset is a share of the animation's height, which is screen width
                    // divided by heightRatio, e.g. 1080 / 2 * 0.5 = 270 px; with no vertical ratio
                    // it is 0.
                    val verticalOffset = if (verticalOffsetRatio != null) {
                        (AtomicViewUtils.getScreenWidth() / animationData.heightRatio * verticalOffsetRatio).toInt()
                    } else {
                        0
                    }
                    // The offset is negated, so a positive ratio becomes a negative bottom margin
                    // that pulls the view down past its container's bottom edge.
                    AtomicViewUtils.setMargins(lottieAnimationView, 0, 0, 0, verticalOffset * -1)
                }
                fragment.bottomAnimationView?.let { lottieAnimationView ->
                    val layoutParams = lottieAnimationView.layoutParams
                    if (layoutParams != null) {
                        layoutParams.width = AtomicViewUtils.getScreenWidth()
                        // The view is sized to full screen width with height set by the ratio,
                        // e.g. 1080 / 2 = 540 px, matching the height used for the offset above.
                        layoutParams.height = (AtomicViewUtils.getScreenWidth() / animationData.heightRatio).toInt()
                    }
                    // Assigning the params back is what makes the view request a new layout with
                    // the changed size.
                    lottieAnimationView.layoutParams = layoutParams
                }
                // The listener is added only when the url has changed, so listeners do not pile up
                // across identical emissions.
                fragment.bottomAnimationView?.addLottieOnCompositionLoadedListener(BottomAnimationLoadedListener(fragment, animationData))
            }
            Unit
        } ?: run {
            // Clearing the cached url means the same url arriving later is treated as new and
            // loaded again.
            fragment.bottomAnimationUrl = null
            fragment.bottomAnimationView?.clearAnimation()
            fragment.bottomAnimationView?.visibility = View.GONE
        }

        // The background animation follows the same url-caching pattern but sets no size or
        // margins here.
        data.bgImage?.animationData?.takeIf { !it.url.isNullOrEmpty() }?.let { bgAnimationData ->
            if (bgAnimationData.url != fragment.bgAnimationUrl) {
                fragment.bgAnimationUrl = bgAnimationData.url
                fragment.bgAnimationView?.setAnimationFromUrl(bgAnimationData.url)
                fragment.bgAnimationView?.addLottieOnCompositionLoadedListener(BgAnimationLoadedListener(fragment, bgAnimationData))
            }
            Unit
        } ?: run {
            fragment.bgAnimationUrl = null
            // Unlike the bottom animation, the animation is not cleared here; the view is only
            // hidden.
            fragment.bgAnimationView?.visibility = View.GONE
        }

        // The static background image is loaded on every call, whether or not a background
        // animation is present.
        AtomicViewUtils.loadImage(fragment.bgImageView, data.bgImage, null)

        // An impression is sent on every non-null emission, including repeats of the same model,
        // whenever a tracking provider is available.
        c_2.g?.getTrackingProvider()?.trackImpression(data)

        AtomicViewUtils.setTextData(
            fragment.titleView,
            ZTextData.Companion.create(21, data.title, colorRes = R.color.sushi_grey_400),
        )

        AtomicViewUtils.setTextData(
            fragment.subtitleView,
            ZTextData.Companion.create(24, data.subtitle, colorRes = R.color.sushi_black),
        )

        fragment.headerView?.setInteraction(fragment)

        // Setup waits for a posted runnable so the container's first child is read after the
        // current layout pass.
        fragment.bottomSheetContainer?.post {
            fragment.setupBottomSheet(fragment.bottomSheetContainer!!.getChildAt(0))
        }

        // Sizes come from fragment fields in dip and are applied after setTextData, so they
        // override any size the text data carries.
        fragment.titleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.headerTitleSize)
        fragment.subtitleView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.headerSubtitleSize)
        fragment.headerIconView?.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fragment.iconTextSize)

        // Trimmed old and new texts are compared so whitespace-only differences do not count as a
        // change; this must run before the new subtitle2 text is set further down.
        val subTitle2: CharSequence? = fragment.subtitle2View?.text?.trim()
        val newSubTitle2: String? = data.subtitle2?.text?.trim()
        val isSubtitle2Changed = subTitle2 != newSubTitle2

        // A subtitle3 that is not visible never counts as changed, so it will not fade in while
        // the pill is showing.
        val isSubtitle3Changed: Boolean = if (fragment.subtitle3View?.visibility != View.VISIBLE) false else {
            val subTitle3: CharSequence? = fragment.subtitle3View?.text?.trim()
            val newSubTitle3: String? = data.subtitle3?.text?.trim()
            subTitle3 != newSubTitle3
        }

        // Each view gets a 0-to-1 alpha fade over 500 ms with acceleration, but only changed views
        // are added to the set, so an unchanged subtitle does not flicker.
        val animatorSet = AnimatorSet()
        val subtitle2Animator = fragment.subtitle2View?.let {
            fragment.createAlphaAnimator(it, 0.0f, 1.0f, 500L, AccelerateInterpolator())
        }
        val subtitle3Animator = fragment.subtitle3View?.let {
            fragment.createAlphaAnimator(it, 0.0f, 1.0f, 500L, AccelerateInterpolator())
        }
        val animationList = ArrayList<Animator>()

        if (subtitle2Animator != null && isSubtitle2Changed) {
            animationList.add(subtitle2Animator)
        }
        if (subtitle3Animator != null && isSubtitle3Changed) {
            animationList.add(subtitle3Animator)
        }

        // With an empty list the set starts and ends without animating anything.
        animatorSet.playTogether(animationList)
        animatorSet.start()

        // Only subtitle2 is written here; subtitle3 text is set only in the branch with no pill.
        AtomicViewUtils.setTextData(
            fragment.subtitle2View,
            ZTextData.Companion.create(47, data.subtitle2, colorRes = R.color.sushi_black),
        )

        // A present pill replaces subtitle3. If the pill has no pillNewState, neither the pill
        // container nor subtitle3 changes visibility.
        val headerPillData = data.headerPillData
        if (headerPillData != null) {
            val pillNewState = headerPillData.pillNewState
            if (pillNewState != null) {
                // A missing width ratio means the pill may span the full screen width.
                val safeWidthRatio = data.headerPillData?.widthRatio ?: 1f
                val leftRightSpacing = fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_10)
                val rightImageSize = fragment.getResources().getDimensionPixelOffset(R.dimen.size_8)
                val refreshText = ResourceUtils.getString(R.string.icon_font_refresh)
                // This is the refresh glyph's measured width plus dimen_8_5 of padding on each
                // side.
                val refreshTextSize = UiLibUtils.getTextBounds(refreshText, ResourceUtils.getDimension(R.dimen.sushi_textsize_500), null).width() + fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_8_5) * 2

                // With a refresh button, two size_12 gaps, dimen_10, two size_8 images and the
                // button width are subtracted. Without one, two size_30 gaps and two size_8 images
                // are subtracted, e.g. 1080 − 2·90 − 2·24 = 852 px if those dimens resolve to 90
                // and 24.
                val pillWidth = if (data.refreshButtonData != null) {
                    ((AtomicViewUtils.getScreenWidth() * safeWidthRatio).toInt() - fragment.getResources().getDimensionPixelOffset(R.dimen.size_12) - fragment.getResources().getDimensionPixelOffset(R.dimen.size_12) - leftRightSpacing - rightImageSize * 2 - refreshTextSize)
                } else {
                    ((AtomicViewUtils.getScreenWidth() * safeWidthRatio).toInt() - fragment.getResources().getDimensionPixelOffset(R.dimen.size_30) - fragment.getResources().getDimensionPixelOffset(R.dimen.size_30) - rightImageSize * 2)
                }

                // When a right side exists the left side gets half the width, e.g. 852 / 2 = 426
                // px.
                val availableWidth = (if (data.headerPillData?.rightData != null) (pillWidth / 2) else pillWidth)
                val headerText = data.headerPillData?.leftData?.titleData?.text ?: ""
                val resources = fragment.getResources()
                val headerPillFont = data.headerPillData?.leftData?.titleData?.font
                // Without a font on the left title, the medium/400 text size is used for
                // measuring.
                val headerPillTextSize: Int = if (headerPillFont != null) {
                    AtomicViewUtils.getTextSizeRes(headerPillFont)
                } else {
                    AtomicViewUtils.getTextSizeRes(TextSizeData("medium", "400"))
                }

                val wrapContentWidth = UiLibUtils.getTextBounds(headerText, resources.getDimension(headerPillTextSize), null).width()
                // This is the left label's natural width: the text bounds plus two size_8 images
                // and a dimen_16 gap.
                val leftLabelWidthExpected = wrapContentWidth + fragment.getResources().getDimensionPixelOffset(R.dimen.size_8) * 2 + fragment.getResources().getDimensionPixelOffset(R.dimen.dimen_16)
                // With two sides the left title is capped at the smaller of half the width and its
                // natural width, e.g. min(426, 300) = 300. With one side it may use the whole pill
                // width.
                if (data.headerPillData?.rightData != null) {
                    fragment.leftPillTitle?.maxWidth = availableWidth.coerceAtMost(leftLabelWidthExpected)
                } else {
                    fragment.leftPillTitle?.maxWidth = availableWidth
                }

                fragment.pillContainer?.visibility = View.VISIBLE
                // Hiding subtitle3 here also makes the next call treat subtitle3 as unchanged.
                fragment.subtitle3View?.visibility = View.GONE

                // A full restyle runs only when the new state differs from the cached one;
                // otherwise only the two titles are rewritten in the else branch.
                if (pillNewState != fragment.pillState) {
                    fragment.pillState = pillNewState
                    val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)

                    fragment.pillContainer?.let { pillContainer ->
                        val safeBgColor = fragment.context?.let { AtomicViewUtils.getColor(it, headerPillData.bgColor) } ?: 0
                        val safeStrokeColor = fragment.context?.let { context ->
                            val borderColor = headerPillData.borderData?.colors?.let { ListHelper.getOrNull(0, it) }
                            AtomicViewUtils.getColor(context, borderColor)
                        } ?: 0
                        val strokeWidth = headerPillData.borderData?.width?.let { AtomicViewUtils.dpToPx(it) } ?: 0
                        AtomicViewUtils.setRoundedRectBackground(pillContainer, safeBgColor, cornerRadius, safeStrokeColor, strokeWidth, null)
                    }

                    fragment.leftPillImage?.let { imageView ->
                        UiLibUtils.setImage(imageView, headerPillData.leftData?.imageData, fragment.getResources().getDimensionPixelOffset(R.dimen.size_20), fragment.getResources().getDimensionPixelOffset(R.dimen.size_20))
                    }

                    fragment.leftPillTitle?.let { titleView ->
                        AtomicViewUtils.setTextData(
                            titleView,
                            ZTextData.Companion.create(22, headerPillData.leftData?.titleData, colorRes = R.color.sushi_grey_900),
                        )
                    }

                    // Spacing is updated after the title has been laid out, and the update is
                    // skipped if the fragment has lost its context by then.
                    fragment.leftPillTitle?.post {
                        if (fragment.context == null) return@post
                        fragment.updateSpacingAfterLeftPillLayout()
                    }

                    fragment.rightPillImage?.let { imageView ->
                        UiLibUtils.setImage(imageView, headerPillData.rightData?.imageData, fragment.getResources().getDimensionPixelOffset(R.dimen.size_20), fragment.getResources().getDimensionPixelOffset(R.dimen.size_20))
                    }

                    fragment.rightPillTitle?.let { titleView ->
                        AtomicViewUtils.setTextData(
                            titleView,
                            ZTextData.Companion.create(22, headerPillData.rightData?.titleData, colorRes = R.color.sushi_grey_900),
                        )
                    }

                    // Each side's container is shown whenever its title text is non-null, even if
                    // that text is empty.
                    headerPillData.leftData?.titleData?.text?.let {
                        fragment.leftPillContainer?.visibility = View.VISIBLE
                        Unit
                    } ?: run {
                        fragment.leftPillContainer?.visibility = View.GONE
                    }

                    headerPillData.rightData?.titleData?.text?.let {
                        fragment.rightPillContainer?.visibility = View.VISIBLE
                        Unit
                    } ?: run {
                        fragment.rightPillContainer?.visibility = View.GONE
                    }

                    // The separator is styled only when both sides have non-empty text: a thin
                    // line of pico width when shouldShowLineSeparator is true, a small rounded
                    // block otherwise.
                    if (!headerPillData.leftData?.titleData?.text.isNullOrEmpty() &&
                        !headerPillData.rightData?.titleData?.text.isNullOrEmpty()
                    ) {
                        fragment.pillSeparator?.let { separator ->
                            if (headerPillData.shouldShowLineSeparator == true) {
                                fragment.pillSeparator?.setBackgroundColor(
                                    separator.context?.let { AtomicViewUtils.getColor(it, headerPillData.separatorColor) } ?: 0,
                                )
                                separator.layoutParams = LinearLayout.LayoutParams(
                                    ResourceUtils.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                )
                            } else {
                                AtomicViewUtils.setRoundedBackground(
                                    separator,
                                    separator.context?.let { AtomicViewUtils.getColor(it, headerPillData.separatorColor) } ?: 0,
                                    ResourceUtils.getDimension(R.dimen.sushi_spacing_nano),
                                    separator.context?.let { AtomicViewUtils.getColor(it, headerPillData.separatorColor) } ?: 0,
                                    ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto),
                                )
                            }
                        }
                    }

                    // These visibility rules also run again below for both branches, so the result
                    // stays the same.
                    if (headerPillData.leftData?.titleData?.text.isNullOrEmpty() ||
                        headerPillData.rightData?.titleData?.text.isNullOrEmpty()
                    ) {
                        fragment.pillSeparator?.visibility = View.GONE
                    } else {
                        fragment.pillSeparator?.visibility = View.VISIBLE
                    }
                } else {
                    fragment.leftPillTitle?.let { titleView ->
                        AtomicViewUtils.setTextData(
                            titleView,
                            ZTextData.Companion.create(22, headerPillData.leftData?.titleData, colorRes = R.color.sushi_grey_900),
                        )
                    }
                    fragment.rightPillTitle?.let { titleView ->
                        AtomicViewUtils.setTextData(
                            titleView,
                            ZTextData.Companion.create(22, headerPillData.rightData?.titleData, colorRes = R.color.sushi_grey_900),
                        )
                    }
                }

                // Runs whether or not the pill was restyled, so the separator shows exactly when
                // both titles are non-empty.
                if (headerPillData.leftData?.titleData?.text.isNullOrEmpty() ||
                    headerPillData.rightData?.titleData?.text.isNullOrEmpty()
                ) {
                    fragment.pillSeparator?.visibility = View.GONE
                } else {
                    fragment.pillSeparator?.visibility = View.VISIBLE
                }
            }
        } else {
            // With no pill model the pill is hidden and subtitle3 is shown and bound instead.
            fragment.pillContainer?.visibility = View.GONE
            fragment.subtitle3View?.visibility = View.VISIBLE
            fragment.subtitle3View?.let { subtitle3View ->
                AtomicViewUtils.setTextData(
                    subtitle3View,
                    ZTextData.Companion.create(25, data.subtitle3, colorRes = R.color.sushi_black),
                )
            }
        }
        // The status bar is made transparent and set to LIGHT first, then the style chosen below
        // overrides it.
        fragment.applyStatusBarColor(ResourceUtils.getColor(R.color.color_transparent))
        fragment.applyStatusBarStyle(CurrentStatusBar.LIGHT)
        // Light text maps to the DARK style with white back arrow and icon; null or false maps to
        // LIGHT with black ones. The chosen style is stored in statusBarStyle.
        if (data.isStatusBarTextColorLight == true) {
            fragment.applyStatusBarStyle(CurrentStatusBar.DARK)
            fragment.statusBarStyle = CurrentStatusBar.DARK
            fragment.setBackArrowIcon(data.backIcon, ResourceUtils.getColor(R.color.sushi_white))
            fragment.headerIconView?.setTextColor(ResourceUtils.getColor(R.color.sushi_white))
        } else {
            fragment.applyStatusBarStyle(CurrentStatusBar.LIGHT)
            fragment.statusBarStyle = CurrentStatusBar.LIGHT
            fragment.setBackArrowIcon(data.backIcon, ResourceUtils.getColor(R.color.sushi_black))
            fragment.headerIconView?.setTextColor(ResourceUtils.getColor(R.color.sushi_black))
        }
        // One resolved colour, white when bgColor is missing, paints the header, the header
        // background and the toolbar. Nothing is painted when the context is null.
        fragment.context?.let { context ->
            ZColorData.Companion
                .create(
                    data.bgColor,
                    defaultColorRes = R.color.sushi_white,
                ).getColor(context)
        }?.let {
            fragment.headerContainer?.setBackgroundColor(it)
            fragment.headerBackgroundView?.setBackgroundColor(it)
            fragment.toolbarContainer?.setBackgroundColor(it)
        }

        // A pending delay is used only once: the flag is cleared and animateHeader runs after 200
        // ms. Every later call transitions the header straight away.
        if (!fragment.shouldDelayHeaderBinding) {
            fragment.updateHeaderWithTransition(headerData = data)
        } else {
            fragment.shouldDelayHeaderBinding = false
            fragment.handler.postDelayed({ fragment.animateHeader() }, 200L)
        }
        // A present refresh button is tracked, shown and given a rounded background the same way
        // as the pill. It also narrows the pill wrapper's side margins to dimen_12.
        data.refreshButtonData?.let { refreshButtonData ->
            c_2.g?.getTrackingProvider()?.trackImpression(refreshButtonData)
            fragment.refreshButtonContainer?.visibility = View.VISIBLE
            fragment.refreshButtonContainer?.let { container ->
                val safeBgColor = fragment.context?.let { AtomicViewUtils.getColor(it, refreshButtonData.bgColor) } ?: 0
                val cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                val safeStrokeColor = fragment.context?.let { context ->
                    val borderColor = refreshButtonData.borderData?.colors?.let { ListHelper.getOrNull(0, it) }
                    AtomicViewUtils.getColor(context, borderColor)
                } ?: 0
                val strokeWidth = refreshButtonData.borderData?.width?.let { AtomicViewUtils.dpToPx(it) } ?: 0
                AtomicViewUtils.setRoundedRectBackground(
                    container,
                    safeBgColor,
                    cornerRadius,
                    safeStrokeColor,
                    strokeWidth,
                    null,
                )
            }

            AtomicViewUtils.setMarginRes(fragment.pillWrapper, R.dimen.dimen_12, right = R.dimen.dimen_12)
            // With no prefix icon the default refresh glyph is used.
            fragment.refreshIconView?.text = refreshButtonData.prefixIcon?.code ?: ResourceUtils.getString(R.string.icon_font_refresh)
            fragment.refreshIconView?.let { iconView ->
                iconView.setTextColor(
                    fragment.context?.let {
                        // White is used when the icon has no resolvable colour or the fragment has
                        // no context.
                        AtomicViewUtils.getColor(it, refreshButtonData.prefixIcon?.color) ?: ResourceUtils.getColor(R.color.sushi_white)
                    } ?: ResourceUtils.getColor(R.color.sushi_white),
                )
            }
        } ?: run {
            // With no refresh button the pill wrapper gets the wider size_30 margins used in the
            // width calculation above.
            fragment.refreshButtonContainer?.visibility = View.GONE
            AtomicViewUtils.setMarginRes(fragment.pillWrapper, R.dimen.size_30, right = R.dimen.size_30)
        }

        // When the stored pip flag is true, the header and pip container keep their current
        // visibility.
        if (!BasePreferencesManager.getBoolean("current_pip_mode", false)) {
            fragment.headerContainer?.visibility = View.VISIBLE
            fragment.pipContainer?.visibility = View.GONE
        }
        // The header layout is updated last, after every visibility and size above has been set.
        fragment.updateHeaderLayout()
    }
}
