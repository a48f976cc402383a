/*
 * Builds one list snippet as a vertical LinearLayout: it inflates a fixed layout, binds a
 * V3ImageTextSnippetType34Data into it and passes user actions to an optional interaction. The
 * constructor looks up each child view once and wires click handlers that read currentData at
 * click time, so they always act on the last bound data. setData stores the data first, then sets
 * the title and subtitle and shows or hides each section in turn: tag, tooltip, scrolling subtitle
 * row, bottom items, switch pills, checkbox and the expand/collapse header. Sections that rebuild
 * child views clear them first, so binding again does not stack duplicates. Collapse, loading and
 * impression flags are written back into the data object itself, so they survive a rebind of the
 * same instance.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type34

import android.animation.Animator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import kotlin.jvm.internal.Ref
import com.application.zomato.R
import com.zomato.sushilib.utils.theme.getThemeColor
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.buttonSizeToDimen
import com.zomato.ui.atomiclib.utils.color
import com.zomato.ui.atomiclib.utils.dimen
import com.zomato.ui.atomiclib.utils.dp
import com.zomato.ui.atomiclib.utils.drawRoundedRectBorder
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.markDownText
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.resolveTextSize
import com.zomato.ui.atomiclib.utils.runOnLayout
import com.zomato.ui.atomiclib.utils.setBackgroundAndStroke
import com.zomato.ui.atomiclib.utils.setClickListenerWithTracking
import com.zomato.ui.atomiclib.utils.setConfig
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.atomiclib.utils.setLayoutMargins
import com.zomato.ui.atomiclib.utils.setPadding
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setRoundedRectBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTextWithIcons
import com.zomato.ui.atomiclib.utils.setZIconData
import com.zomato.ui.atomiclib.utils.underlinedText
import com.zomato.ui.atomiclib.utils.weight
import com.zomato.ui.atomiclib.utils.rv.data.LoadingPayload
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.lib.utils.applyRipple
import com.zomato.ui.lib.utils.removeRipple

/**
 * Implements SnippetDataBinder so an adapter can call setData. The interaction is optional, and
 * every callback into it is skipped when it is null.
 */
class ZV3ImageTextSnippetType34 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType34Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr),
    SnippetDataBinder<V3ImageTextSnippetType34Data> {

    val strokeWidth = dimen(R.dimen.sushi_spacing_pico, context)
    /**
     * Corner radius of the tag background drawn behind subtitle1.
     */
    val subtitleBorderRadius = dimen(R.dimen.sushi_spacing_macro, context)
    /**
     * Fallback corner radius for the tooltip when data.bottomRadius is null, and the radius used
     * when horizontal padding is set.
     */
    val radiusDefault = dimen(R.dimen.sushi_spacing_extra, context)
    /**
     * Start and end margin given to each subtitle item's text view in the scrolling row.
     */
    val baseMargin = dimen(R.dimen.sushi_spacing_mini, context)
    /**
     * Together with colorTransparent, the two colour stops of the fade gradients at both ends of
     * the subtitle row.
     */
    val colorWhite = AtomicInit.getColor(R.color.sushi_white)
    val colorTransparent = AtomicInit.getColor(R.color.color_transparent)
    /**
     * Float pixel radius shared by the switch container background, its ripple and each switch
     * pill, so their corners line up.
     */
    private val spacingLoose = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_loose).toFloat()
    /**
     * Writes the new checked state back into the data (setData reads it back to decide both the
     * checked state and whether the animation runs), plays the checkbox animation on the first
     * check, and tells the interaction.
     */
    private val onCheckedChangeListener: CompoundButton.OnCheckedChangeListener = CheckedChangeDispatcher(this, 0)
    /**
     * Last bound data, or null. Click handlers read it lazily, so before the first setData they do
     * nothing, except the item click, which passes null on to the interaction.
     */
    var currentData: V3ImageTextSnippetType34Data? = null

    val bottomSeparator: ZSeparator
    val bottomButton: ZButton
    val rightIcon: ZIconFontTextView
    val topContainerRightIcon: ZIconFontTextView
    val subtitle2: ZTextView
    val image: ZRoundedImageView
    val topContainerLeftImage: ZRoundedImageView
    val title: ZTextView
    val topContainer: LinearLayout
    val mainContainer: ConstraintLayout
    val topContainerTitle: ZTextView
    val subtitle1: ZTextView
    val scrollView: HorizontalScrollView
    val instructionContainer: LinearLayout
    val titleSubtitleContainer: View
    val toolTipContainer: ToolTipBackgroundView
    val toolTipTitle: ZTextView
    val toolTipImage: ZRoundedImageView
    val toolTipButton: ZButtonWithLoader
    val rightButton: ZButton
    val rightGradient: View
    val leftGradient: View
    val startGuideLine: Guideline
    val endGuideline: Guideline
    val bottomContainer: LinearLayout
    val checkboxTitle: ZTextView
    val checkBox: ZCheckBox
    val checkBoxLottie: ZLottieAnimationView
    val switchContainer: LinearLayout

    init {
        // Both end and cancel go to onCheckBoxAnimationEnd, so the real checkbox is restored and
        // the animation is recorded as shown even when playback is cut short.
        val checkBoxAnimatorListener = object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                onCheckBoxAnimationEnd()
            }

            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {
                onCheckBoxAnimationEnd()
            }

            override fun onAnimationRepeat(animation: Animator) {}
        }
        orientation = VERTICAL
        // The layout is inflated into this view itself, so the views found below are its children.
        inflate(context, R.layout.layout_v3_image_text_snippet_type34, this)
        // requireViewById throws IllegalArgumentException when an id is absent, so a layout
        // missing any of these views fails at construction, not later during binding.
        bottomSeparator = requireViewById(R.id.bottom_separator)
        bottomButton = requireViewById(R.id.bottom_button)
        rightIcon = requireViewById(R.id.right_icon)
        topContainerRightIcon = requireViewById(R.id.right_icon_top_container)
        subtitle2 = requireViewById(R.id.subtitle2)
        image = requireViewById(R.id.image)
        topContainerLeftImage = requireViewById(R.id.image_top_container)
        title = requireViewById(R.id.title)
        topContainer = requireViewById(R.id.top_container)
        mainContainer = requireViewById(R.id.main_container)
        topContainerTitle = requireViewById(R.id.tv_title_top_container)
        subtitle1 = requireViewById(R.id.subtitle1)
        scrollView = requireViewById(R.id.scroll_view)
        instructionContainer = requireViewById(R.id.instructions_container)
        titleSubtitleContainer = requireViewById(R.id.title_subtitle_container)
        toolTipContainer = requireViewById(R.id.tool_tip_container)
        toolTipTitle = requireViewById(R.id.tooltip_title)
        toolTipImage = requireViewById(R.id.tooltip_image)
        toolTipButton = requireViewById(R.id.tooltip_button)
        rightButton = requireViewById(R.id.right_button)
        rightGradient = requireViewById(R.id.right_gradient)
        leftGradient = requireViewById(R.id.left_gradient)
        startGuideLine = requireViewById(R.id.start_guideline)
        endGuideline = requireViewById(R.id.end_guideline)
        bottomContainer = requireViewById(R.id.bottom_container)
        checkboxTitle = requireViewById(R.id.checkbox_title)
        checkBox = requireViewById(R.id.checkbox)
        checkBoxLottie = requireViewById(R.id.checkbox_lottie)
        switchContainer = requireViewById(R.id.switch_container)

        checkBoxLottie.k(checkBoxAnimatorListener)

        // Full width and wrap height are set here, so the view carries layout params before any
        // parent adds it.
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Toggles collapse on the data. A null isCollapsed counts as false, so the first tap
        // collapses: isCollapsed becomes true, the icon turns to 180 degrees and mainContainer
        // goes GONE. A second tap reverses all three.
        topContainer?.setClickListenerWithTracking({ currentData }) {
            currentData?.isCollapsed = !(currentData?.isCollapsed ?: false)
            topContainerRightIcon.rotation = if (currentData?.isCollapsed == true) 180f else 0f
            mainContainer.visibility = if (currentData?.isCollapsed == true) View.GONE else View.VISIBLE
            updateExpandCollapseTitle()
        }

        // Runs the same toggle as the header above; the two blocks must stay identical or the
        // icon, the content and the title will disagree.
        rightIcon?.setClickListenerWithTracking({ currentData }) {
            currentData?.isCollapsed = !(currentData?.isCollapsed ?: false)
            topContainerRightIcon.rotation = if (currentData?.isCollapsed == true) 180f else 0f
            mainContainer.visibility = if (currentData?.isCollapsed == true) View.GONE else View.VISIBLE
            updateExpandCollapseTitle()
        }

        setOnClickListener {
            interaction?.onItemClicked(currentData)
        }
        // The first lambda supplies the button data for tracking. The click reaches the
        // interaction only when the bound data has a button.
        bottomButton.setClickListenerWithTracking({ currentData?.button }) {
            currentData?.button?.let {
                interaction?.onButtonClicked(it)
            }
        }
        rightButton.setClickListenerWithTracking({ currentData?.rightButton }) {
            currentData?.rightButton?.let { interaction?.onButtonClicked(it) }
        }
        // Builds a map of every item to true and then sets the applied item to false. If several
        // items are applied, only the last one found is set to false. Example: A applied, B with
        // isApplied false, C with isApplied null gives {A:false, B:true, C:true}. The interaction
        // is then called once for each item whose isApplied is exactly false, here only B, so null
        // items get no call. Equal items share one map key.
        switchContainer?.setOnClickListener {
            currentData?.switchData?.let { switchRadioSnippetData ->
                var appliedItem: SwitchItem? = null
                val isItemClickableMap = switchRadioSnippetData.items?.associate {
                    if (it.isApplied == true) {
                        appliedItem = it
                    }
                    it to true
                }?.toMutableMap()

                // The applied item is not clickable
                appliedItem?.let {
                    isItemClickableMap?.set(it, false)
                }

                switchRadioSnippetData.items?.forEach {
                    if (it.isApplied == false) {
                        interaction?.onSwitchContainerItemClick(
                            switchItemData = it,
                            isItemClickableConfig = isItemClickableMap ?: emptyMap()
                        )
                    }
                }
            }
        }
        toolTipButton?.setClickListenerWithTracking({ currentData?.bottomToolTipData?.rightButtonData }) {
            currentData?.bottomToolTipData?.rightButtonData?.let { interaction?.onButtonClicked(it) }
        }
        // A tap anywhere on the tooltip is replayed as a tooltip button click, so it goes through
        // the same tracking and callback.
        toolTipContainer.setOnClickListener {
            toolTipButton.performClick()
        }

        // The loader's progress bar is tinted with the theme colour and sized to 16 dimen on both
        // sides. If the button has no progress bar child, this step is skipped.
        toolTipButton.setProgressBartColor(ColorData("theme", "500"))
        toolTipButton.findViewById<ProgressBar?>(R.id.progressBar)?.let {
            val progressBarLayoutParams = it.layoutParams
            progressBarLayoutParams?.width = resources.getDimensionPixelOffset(R.dimen.dimen_16)
            progressBarLayoutParams?.height = resources.getDimensionPixelOffset(R.dimen.dimen_16)
        }

    }

    /**
     * The data is stored before the null check. setData(null) therefore clears what click handlers
     * see but leaves the views showing the previous binding.
     */
    override fun setData(data: V3ImageTextSnippetType34Data?) {
        currentData = data
        if (data == null) return
        title.setTextViewType(13)
        title.setTextData(
            ZTextData.create(13, currentData?.titleData, defaultTextColor = R.color.sushi_grey_800),
        )

        subtitle2?.setTextData(
            ZTextData.create(12, currentData?.subtitleData, defaultTextColor = R.color.sushi_grey_600),
        )

        // The tag is shown only when its text is non-empty. Its background falls back to blue 100
        // when tagColorData does not resolve to a colour.
        val hideToolTip = currentData?.tagData?.tagText?.text.isNullOrEmpty()
        if (!hideToolTip) {
            val toolTipColor = toolTipContainer.context.resolveColor(currentData?.tagData?.tagColorData)
                ?: ContextCompat.getColor(context, R.color.sushi_blue_100)

            subtitle1?.setTextData(
                ZTextData.create(22, currentData?.tagData?.tagText, defaultTextColor = R.color.sushi_blue_500),
            )

            setRoundedRectBackground(subtitleBorderRadius.toFloat(), toolTipColor, subtitle1)
        } else {
            subtitle1?.visibility = View.GONE
        }

        image?.setImageData(currentData?.leftImage, 1f)

        rightIcon?.setIconData(currentData?.rightIcon)

        // The separator is visible only when a config is present, and it is configured from that
        // same config.
        val separatorConfig = data.bottomSeparator
        if (separatorConfig != null) {
            bottomSeparator?.visibility = View.VISIBLE
            bottomSeparator?.setConfig(data.bottomSeparator)
        } else {
            bottomSeparator?.visibility = View.GONE
        }
        rightButton?.setButtonData(currentData?.rightButton, R.dimen.dimen_0)

        // Runs once now so the button has text and size before layout, and again in the
        // runOnLayout block for non-underline types.
        updateBottomButton()
        // Waits for layout because the available width is known only after measuring.
        bottomButton.runOnLayout {
            // For underline types the text is forced onto one line and cut to fit. Example: a 300
            // px wide button with 16 px padding on each side leaves 268 px, and
            // TextUtils.ellipsize trims the end of the text to fit that width before it is
            // underlined.
            val isSingleLine =
                currentData?.button?.type == "underline" || currentData?.button?.type == "underlined"
            if (isSingleLine) {
                bottomButton?.isSingleLine = true
                val width = bottomButton.width - bottomButton.paddingLeft - bottomButton.paddingRight
                // Markdown is rendered before ellipsizing, so the measured text matches what is
                // drawn.
                val markDownText = if (currentData?.button?.isMarkdown == 1) {
                    markDownText(getContext(), currentData?.button?.text, null, 1)
                } else {
                    currentData?.button?.text
                }
                val estimatedString = TextUtils.ellipsize(
                    markDownText,
                    bottomButton.paint,
                    width.toFloat(),
                    TextUtils.TruncateAt.END,
                )
                bottomButton?.text = context?.underlinedText(
                    estimatedString.toString(),
                    currentData?.button?.underlineData,
                )
            } else {
                bottomButton?.isSingleLine = false
                updateBottomButton()
            }
        }

        // The tooltip appears only when bottomToolTipData exists, and everything from here to the
        // impression call applies only to it.
        if (currentData?.bottomToolTipData == null) {
            toolTipContainer?.visibility = View.GONE
        } else {
            // Do this if bottomToolTipData is not null
            toolTipContainer?.visibility = View.VISIBLE
            toolTipTitle?.setTextData(
                ZTextData.create(12, data.bottomToolTipData?.titleData, defaultTextColor = R.color.sushi_yellow_700),
            )

            toolTipImage?.setImageData(data.bottomToolTipData?.leftImage, 1f)

            toolTipButton?.setData(data.bottomToolTipData?.rightButtonData)
            // Applied after the button's data is set, so the loader reflects data.isLoading;
            // updateLoadingState acts only while the button is visible.
            updateLoadingState(LoadingPayload(data.isLoading))
            // Background and border fall back to yellow 050 and yellow 300 when the data colours
            // do not resolve.
            val bgColor = toolTipContainer?.context?.color(data.bottomToolTipData?.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_yellow_050)

            val strokeColor = toolTipContainer?.context?.color(data.bottomToolTipData?.borderColorData)
                ?: ContextCompat.getColor(context, R.color.sushi_yellow_300)

            // determine radius
            val radius = data.bottomRadius?.toInt() ?: radiusDefault
            // With horizontalPadding set, the value is used in dp on both sides and radiusDefault
            // goes into both radius arguments. Without it, side padding is 0 and the radius is
            // bottomRadius cut to an Int, so 12.7 becomes 12, or radiusDefault when bottomRadius
            // is null.
            data.bottomToolTipData?.horizontalPadding?.let {
                toolTipContainer.setPadding(
                    it.dp,
                    null,
                    it.dp,
                    null,
                )
                toolTipContainer.drawBackground(strokeColor, bgColor, radiusDefault, radiusDefault)
            } ?: toolTipContainer.apply {
                setPadding(0, null, 0, null)
                drawBackground(strokeColor, bgColor, null, radius)
            }

            // The impression is tracked once per data instance, because isTracked is stored on the
            // data; rebinding the same instance does not track it again.
            if (data.bottomToolTipData?.isTracked != true) {
                data.bottomToolTipData?.isTracked = true
                AtomicInit.atomicConfig?.trackingProvider?.trackImpression(data.bottomToolTipData)
            }
        }

        // The row is cleared before rebuilding. Each subtitle item adds two children, an icon and
        // then a text view, so three items give six views.
        instructionContainer?.removeAllViews()
        val itemData = currentData?.subtitleItemsData
        val hideSubtitleIcons = itemData.isNullOrEmpty()
        if (hideSubtitleIcons) {
            scrollView.visibility = View.GONE
            rightGradient?.visibility = View.GONE
            leftGradient?.visibility = View.GONE
            instructionContainer.visibility = View.GONE
        } else {
            scrollView.visibility = View.VISIBLE
            instructionContainer.visibility = View.VISIBLE
            rightGradient?.visibility = View.VISIBLE
            leftGradient?.visibility = View.VISIBLE
            currentData?.subtitleItemsData?.forEach {
                instructionContainer.addView(
                    ZIconFontTextView(instructionContainer.context).apply {
                        setIconData(it.iconData)
                    },
                )

                instructionContainer.addView(
                    ZTextView(instructionContainer.context).apply {
                        setTextData(
                            ZTextData.create(12, it.title, defaultTextColor = R.color.sushi_grey_700),
                        )
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            marginStart = baseMargin
                            marginEnd = baseMargin
                        }
                    },
                )
            }
            // The right fade runs from white at the right edge to transparent leftward, and the
            // left fade mirrors it, so content scrolling under either edge fades out.
            rightGradient?.apply {
                background = GradientDrawable(
                    GradientDrawable.Orientation.RIGHT_LEFT,
                    intArrayOf(
                        colorWhite,
                        colorTransparent,
                    ),
                )
            }

            leftGradient?.apply {
                background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    intArrayOf(
                        colorWhite,
                        colorTransparent,
                    ),
                )
            }
        }

        // The marginStart and marginEnd values are used as dimension resource ids and turned into
        // pixels; with no layoutConfigData both guidelines sit at 0. An id that is not a dimension
        // resource makes getDimensionPixelSize throw Resources.NotFoundException.
        val start = currentData
            ?.layoutConfigData
            ?.let { context.resources.getDimensionPixelSize(it.marginStart) }
            ?: 0
        val end = currentData
            ?.layoutConfigData
            ?.let { context.resources.getDimensionPixelSize(it.marginEnd) }
            ?: 0
        endGuideline.setGuidelineEnd(end)
        startGuideLine.setGuidelineBegin(start)

        // Bottom container
        bottomContainer.removeAllViews()
        // Builds one item view per entry. The first item gets a mini end margin and later items
        // get a mini start margin, so two items are separated by two mini spacings. A null or
        // empty list hides the container.
        currentData?.bottomContainerItems
            ?.takeIf(List<*>::isNotEmpty)
            ?.let { itemsData ->
                itemsData.forEachIndexed { index, item ->
                    V3ImageTextType34BottomContainerItemView(
                        context = context,
                        interaction = interaction,
                    ).apply {
                        setData(item)
                        if (index > 0) {
                            setLayoutMargins(startMargin = R.dimen.sushi_spacing_mini)
                        } else {
                            setLayoutMargins(
                                endMargin = R.dimen.sushi_spacing_mini,
                            )
                        }

                        bottomContainer.addView(this)
                        weight = 1f
                    }
                }
                bottomContainer.visibility = View.VISIBLE
            }
            ?: run { bottomContainer.visibility = View.GONE }

        // Switch container
        switchContainer.removeAllViews()
        // The ripple is removed first, so an empty switch list leaves neither a ripple nor any
        // pills behind.
        currentData?.switchData
            ?.let { data ->
                switchContainer.visibility = View.VISIBLE
                switchContainer.removeRipple()
                if (data.items.isNullOrEmpty()) {
                    switchContainer.visibility = View.GONE
                    // This branch yields Unit, so the let result is non-null and the fallback
                    // below runs only when switchData itself is null.
                    Unit
                } else {
                    switchContainer.visibility = View.VISIBLE
                    val bgColor = switchContainer.context?.color(data.bgColor)
                        ?: resources.getColor(R.color.color_transparent)

                    val borderColor = switchContainer.context?.color(data.borderColor)
                        ?: resources.getColor(R.color.sushi_grey_200)

                    val borderWidth = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
                    // Eight equal values give all four corners the same x and y radius, with a
                    // border one pico spacing wide.
                    switchContainer.setBackgroundAndStroke(
                        bgColor,
                        floatArrayOf(
                            spacingLoose,
                            spacingLoose,
                            spacingLoose,
                            spacingLoose,
                            spacingLoose,
                            spacingLoose,
                            spacingLoose,
                            spacingLoose,
                        ),
                        borderColor,
                        borderWidth,
                    )
                    switchContainer.applyRipple(
                        rippleColor = R.color.sushi_grey_050,
                        curvatureRadius = spacingLoose,
                    )

                    data.items?.forEachIndexed { index, item ->
                        val switchItemView = ZIconFontTextView(switchContainer.context!!).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                            gravity = Gravity.CENTER
                            val padding = R.dimen.sushi_spacing_mini
                            setPaddingDimens(
                                padding,
                                padding,
                                padding,
                                padding,
                            )

                            val bgColorInt: Int
                            // The applied item uses the selected colour, falling back to grey 900,
                            // and the selected prefix icon. Any other item uses the default
                            // colour, falling back to transparent, and the default prefix icon.
                            if (item.isApplied == true) {
                                bgColorInt = switchContainer.context?.color(item.colorConfig?.selectedBgColor)
                                    ?: resources.getColor(R.color.sushi_grey_900)

                                setIconData(item.prefixIconConfig?.selectedPrefixIcon)
                            } else {
                                bgColorInt = switchContainer.context?.color(item.colorConfig?.defaultBgColor)
                                    ?: resources.getColor(R.color.color_transparent)

                                setIconData(item.prefixIconConfig?.defaultPrefixIcon)
                            }

                            setRoundedRectBackground(spacingLoose, bgColorInt, this)

                            // Every pill after the first gets a start margin of dimen_5 from the
                            // pill before it.
                            if (index != 0) {
                                val startMarginDimen = R.dimen.dimen_5
                                setLayoutMargins(startMargin = startMarginDimen)
                            }
                            // Unlike the tooltip, a pill impression is tracked on every bind, with
                            // no flag guarding it.
                            AtomicInit.atomicConfig?.trackingProvider?.trackImpression(item)
                        }
                        switchContainer.addView(switchItemView)
                        // A tap on a pill is replayed as a container click, so whichever pill is
                        // tapped, the whole-list handler above runs.
                        switchItemView.setClickListenerWithTracking({ item }) {
                            switchContainer.performClick()
                        }
                    }
                }
            }
            ?: run { switchContainer.visibility = View.GONE }

        // Empty checkbox text hides all three checkbox views. Otherwise the animated path is taken
        // only when the interaction exists and reports that the animation has not been shown; a
        // null interaction compares unequal to false and takes the plain path.
        val isCheckBoxChecked = currentData?.checkBoxData?.isChecked ?: false
        val isCheckBoxTextEmpty = currentData?.checkBoxData?.text?.text.isNullOrEmpty()
        if (isCheckBoxTextEmpty) {
            checkboxTitle.visibility = View.GONE
            checkBox.visibility = View.GONE
            checkBoxLottie.visibility = View.GONE
        } else {
            if (interaction?.haveShownPureVegFleetCheckboxAnimation() == false) {
                setCheckBoxVisibility(true, isCheckBoxChecked)
                bindCheckBoxSection(true, isCheckBoxChecked)
            } else {
                setCheckBoxVisibility(false, isCheckBoxChecked)
                bindCheckBoxSection(false, isCheckBoxChecked)
            }
        }

        if (currentData?.expandCollapseConfig != null) {
            topContainerRightIcon.let { expandCollapseIcon ->
                if (currentData?.expandCollapseConfig == null) {
                    topContainer.visibility = View.GONE
                } else {
                    // A collapsed state already on the data is kept; otherwise the config's
                    // isCollapsed, defaulting to false, is copied in. Example: config says
                    // collapsed and the user expands, so isCollapsed is false; binding the same
                    // instance again sets it back to true.
                    currentData?.let { data ->
                        data.isCollapsed = if (data.isCollapsed == true) {
                            true
                        } else {
                            currentData?.expandCollapseConfig?.isCollapsed ?: false
                        }
                    }

                    topContainer.visibility =
                        if (currentData?.expandCollapseConfig != null) View.VISIBLE else View.GONE

                    topContainerTitle.apply {
                        setTextViewType(13)
                        // Runs after isCollapsed has been made non-null above, so one of the two
                        // titles is always applied.
                        updateExpandCollapseTitle()
                    }

                    topContainerLeftImage.loadImage(
                        currentData?.expandCollapseConfig?.leftImage,
                        R.dimen.sushi_spacing_extra,
                        R.dimen.sushi_spacing_extra,
                    )

                    topContainerLeftImage?.setImageData(currentData?.expandCollapseConfig?.leftImage, 1f)

                    val leftIconData = IconData(
                        code = "e824",
                        color = ColorData("grey", "500"),
                    )

                    // The header icon is fixed in grey 500; its rotation alone shows the collapse
                    // state.
                    expandCollapseIcon.setZIconData(ZIconData.from(leftIconData))
                }
                setInitialIconRotation(expandCollapseIcon)
            }
            mainContainer.visibility = if (currentData?.isCollapsed == true) View.GONE else View.VISIBLE
        } else {
            mainContainer.visibility = View.VISIBLE
            topContainer.visibility = View.GONE
        }
    }

    /**
     * Collapsed data turns the icon to 180 degrees; false or null leaves it at 0.
     */
    private fun setInitialIconRotation(expandCollapseIcon: ZIconFontTextView) {
        expandCollapseIcon.rotation = if (currentData?.isCollapsed == true) 180f else 0f
    }

    /**
     * Has two paths. When the button colour and the suffix icon colour are both set and differ,
     * the text and suffix icon are drawn with separate colours at the size taken from the button
     * size, and the method returns early. Otherwise the button data is applied normally and its
     * compound drawables get one tint.
     */
    fun updateBottomButton() {
        if (currentData?.button?.color != null &&
            currentData?.button?.suffixIcon?.color != null &&
            currentData?.button?.color != currentData?.button?.suffixIcon?.color
        ) {
            bottomButton.setTextWithIcons(
                currentData?.button?.text,
                context.resolveColor(currentData?.button?.color)
                    ?: context.resources.getColor(R.color.sushi_grey_700),
                currentData?.button?.suffixIcon?.code,
                currentData?.button?.prefixIcon?.code,
                bottomButton.resolveTextSize(buttonSizeToDimen(currentData?.button?.size)),
                false,
                intArrayOf(
                    context.resolveColor(currentData?.button?.suffixIcon?.color)
                        ?: context.resources.getColor(R.color.sushi_grey_700),
                ),
                floatArrayOf(bottomButton.resolveTextSize(buttonSizeToDimen(currentData?.button?.size))),
            )
            bottomButton.setButtonColor(
                context.resolveColor(currentData?.button?.color)
                    ?: context.resources.getColor(R.color.sushi_grey_700),
            )
            bottomButton.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                bottomButton.resolveTextSize(buttonSizeToDimen(currentData?.button?.size)),
            )
            bottomButton.visibility = View.VISIBLE
            return
        }
        bottomButton?.setButtonData(currentData?.button, R.dimen.dimen_0)
        // Tint precedence: suffix icon colour if a suffix icon exists, else prefix icon colour,
        // then button colour, then white. A suffix icon with a null colour therefore skips the
        // prefix icon and uses the button colour.
        val colorData = if (currentData?.button?.suffixIcon != null) {
            currentData?.button?.suffixIcon?.color
        } else {
            currentData?.button?.prefixIcon?.color
        }
        bottomButton.setCompoundDrawableTintList(
            ColorStateList.valueOf(
                colorData?.let { context.resolveColor(it) }
                    ?: context.resolveColor(currentData?.button?.color)
                    ?: Color.WHITE,
            ),
        )
    }

    /**
     * A null isCollapsed matches neither branch and leaves the current title unchanged.
     */
    fun updateExpandCollapseTitle() {
        if (currentData?.isCollapsed == true) {
            topContainerTitle?.setTextData(
                ZTextData.create(
                    13,
                    currentData?.expandCollapseConfig?.collapsedStateTitle,
                    defaultTextColor = R.color.sushi_grey_800,
                ),
            )
        } else if (currentData?.isCollapsed == false) {
            topContainerTitle?.setTextData(
                ZTextData.create(
                    13,
                    currentData?.expandCollapseConfig?.expandStateTitle,
                    defaultTextColor = R.color.sushi_grey_800,
                ),
            )
        }
    }

    /**
     * The flag is written into the data even while the button is hidden, so a later bind picks it
     * up. With no data bound the button is set to not loading.
     */
    fun updateLoadingState(payload: LoadingPayload) {
        currentData?.isLoading = payload.isLoading
        if (toolTipButton.visibility == VISIBLE) {
            toolTipButton.setLoadingState(currentData?.isLoading ?: false)
        }
    }

    /**
     * The Lottie view gets its rounded border only when the animated path was asked for, the
     * animation URL is non-empty and the box is checked; the method then returns without changing
     * the checkbox or title visibility. In every other case the Lottie view is hidden and the
     * plain checkbox and title are shown.
     */
    fun setCheckBoxVisibility(
        shouldShowAnimated: Boolean,
        isChecked: Boolean,
    ) {
        if (shouldShowAnimated) {
            val url = currentData?.checkBoxData?.animationData?.url
            val showAnimation = !url.isNullOrEmpty() && isChecked
            if (showAnimation) {
                currentData?.checkBoxData?.let {
                    checkBoxLottie.drawRoundedRectBorder(
                        getThemeColor(R.attr.themeColor050, context),
                        context.resources.getDimension(R.dimen.sushi_spacing_nano),
                        resources.getColor(R.color.sushi_grey_200),
                        context.resources.getDimension(R.dimen.sushi_spacing_pico).toInt(),
                        null,
                    )
                } ?: run {
                    checkBox.visibility = GONE
                    checkboxTitle.visibility = GONE
                    checkBoxLottie.visibility = GONE
                }
                return
            }
        }
        checkBoxLottie.visibility = GONE
        checkBox.visibility = VISIBLE
        checkboxTitle.visibility = VISIBLE
    }

    fun bindCheckBoxSection(
        hasAnimationUrl: Boolean,
        isChecked: Boolean,
    ) {
        currentData?.let { currentDataNonNull ->
            currentDataNonNull.checkBoxData?.let { data ->
                checkBox.visibility = VISIBLE
                checkboxTitle.visibility = VISIBLE
                checkboxTitle.setTextData(
                    ZTextData.create(
                        12,
                        currentDataNonNull.checkBoxData?.text,
                        defaultTextColor = R.color.sushi_grey_600,
                    ),
                )
                // The listener is replaced rather than added, so repeated binds keep exactly one
                // listener on the checkbox; the bound state is set while none is attached.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.isChecked = isChecked
                checkBox.setOnCheckedChangeListener(onCheckedChangeListener)
                // The animation plays only when the box is checked and the first argument is true,
                // which setData passes only while the animation has not yet been shown.
                if (isChecked && hasAnimationUrl) {
                    playCheckBoxAnimation()
                }

                // Taps on the title and on the Lottie view are replayed on the checkbox, so they
                // toggle it and fire the same listener.
                checkboxTitle.setOnClickListener {
                    checkBox.performClick()
                }

                checkBoxLottie.setOnClickListener {
                    checkBox.performClick()
                }

                AtomicInit.atomicConfig?.trackingProvider?.trackImpression(data)
            }
        } ?: run {
            checkBoxLottie.visibility = View.GONE
            checkBox.visibility = View.GONE
            checkboxTitle.visibility = View.GONE
        }
    }

    fun playCheckBoxAnimation() {
        // Returns early if an animation is already running, so repeated checks do not restart it.
        if (checkBoxLottie.isAnimating) return

        // The Lottie view is reset to frame 0, shown and given a composition only when
        // animationData exists; otherwise it is hidden and nothing plays.
        val shouldHandleAnimation = currentData?.let { currentDataNonNull ->
            currentDataNonNull.checkBoxData?.let { checkBoxData ->
                checkBoxData.animationData?.let { animationData ->
                    checkBoxLottie.visibility = View.VISIBLE
                    checkBoxLottie.frame = 0
                    setLottieWithFailureListener(animationData.url)
                    return@let true
                }
            }
        } ?: false

        if (!shouldHandleAnimation) {
            checkBoxLottie.visibility = View.GONE
        } else {
            checkBoxLottie.g()
        }
    }

    fun onCheckBoxAnimationEnd() {
        // Skips the checkbox's own state transition, so it appears already in its final state when
        // it replaces the Lottie view.
        checkBox.jumpDrawablesToCurrentState()
        checkBox.visibility = View.VISIBLE
        checkBoxLottie.visibility = View.GONE
        // Records the animation as shown, so later binds through setData take the plain path.
        interaction?.setShownPureVegFleetCheckboxAnimation(true)
    }

    private fun setLottieWithFailureListener(url: String?) {
        // The composition is fetched from the URL as a Lottie task; success and failure are
        // handled by separate listeners added to that same task.
        val compositionTask = LottieCompositionFactory.fromUrl(checkBoxLottie.context, url)

        // The listener is held in a reference first so it can refer to itself and detach after
        // firing once.
        val failureListener = Ref.ObjectRef<LottieListener<Throwable>?>()
        failureListener.element = LottieFailureDispatcher(this, failureListener, compositionTask, 0)

        compositionTask.addListener(LottieCompositionDispatcher(this, 0))
        compositionTask.addFailureListener(failureListener.element)
    }
}
