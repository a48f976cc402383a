/*
 * Binds an order history card from OrderHistorySnippetType2Data into an inflated layout with three
 * areas: a top container with title, subtitles, tag animation, images and a right button; a column
 * of item rows; and a bottom area with subtitles, a rating widget, a feedback button and buttons
 * added at bind time. setData stores the data, cancels earlier flip animations, then shows or
 * hides each section depending on which fields are present. The click listeners set up once in
 * init read the stored data when clicked. Rating handling passes through bindRatingSnippet,
 * handleSecondaryClickAction and setupFeedbackButtonVisibilityAndSpacing.
 * updateRatingContainerSpacing reads the feedback button's visibility, so it must run after that
 * visibility is settled.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.animation.AnimatorSet
import android.content.Context
import android.graphics.Outline
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.text.selection.c_2
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBarData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.RatingSnippetItem
import com.zomato.ui.atomiclib.utils.bindIconData
import com.zomato.ui.atomiclib.utils.bindZTextData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getDimenPx
import com.zomato.ui.atomiclib.utils.getItemSafely
import com.zomato.ui.atomiclib.utils.loadImageData
import com.zomato.ui.atomiclib.utils.loadZImageData
import com.zomato.ui.atomiclib.utils.setImageTagDimensions
import com.zomato.ui.atomiclib.utils.setMarginDimens
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setSpacingDimens
import com.zomato.ui.atomiclib.utils.setZTextData
import com.zomato.ui.atomiclib.utils.updateSpacingDimens
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.lib.data.action.AddBottomViewActionData
import com.zomato.ui.lib.utils.setGradientBackground
import com.zomato.ui.lib.utils.setupImageTagDimensions

/**
 * A card view that is inflated once and re-bound through setData, so every bind step must set
 * visibility and listeners for both the present and absent case. User actions go out through the
 * optional interaction, and each callback is skipped when interaction is null.
 */
class OrderHistorySnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: OrderHistorySnippetInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), SnippetDataBinder<OrderHistorySnippetType2Data> {

    /**
     * Only setData writes this. The listeners from init read it at click time rather than
     * capturing it, so they always report the most recently bound data.
     */
    var snippetData: OrderHistorySnippetType2Data? = null
        private set

    /**
     * Corner radius and gap between the buttons built in setData for bottomContainer.buttons.
     */
    private val buttonCornerRadius = resources.getDimensionPixelSize(R.dimen.sushi_spacing_between)
    private val buttonMargin = resources.getDimensionPixelSize(R.dimen.sushi_spacing_base)

    private val bottomButtonContainer: LinearLayout
    private val bottomContainer: ConstraintLayout
    private val bottomLeftImage: ZRoundedImageView
    private val image: ZRoundedImageView
    private val leftTitle: ZTextView
    private val secondaryImage: ZRoundedImageView
    private val imageContainer: LinearLayout
    private val itemContainer: LinearLayout
    private val itemContainerDivider: ZSeparator
    private val orderAnim: ZLottieAnimationView
    private val orderTag: ZTag
    private val rightTitle: ZTextView
    private val ratingContainer: LinearLayout
    private val ratingSnippetItem: RatingSnippetItem
    private val ratingStarBar: FeedbackRatingBar
    private val maxRatingLottie: ZLottieAnimationView
    private val ratingSubtitlesContainer: ConstraintLayout
    private val subtitle1: ZTextView
    private val subtitle2: ZTextView
    private val subtitle4: ZTextView
    private val subtitle5: ZTextView
    private val subtitle6: ZTextView
    private val subtitle7: ZTextView
    private val subtitle7BottomDivider: ZSeparator
    private val subtitle8: ZTextView
    private val title: ZTextView
    private val topContainer: ConstraintLayout
    private val topContainerRightButton: ZButton
    private val clBottomContainer: ConstraintLayout
    private val subtitle9: ZTextView
    private val subtitle9Icon: ZIconFontTextView
    private val topLeftImage: ZRoundedImageView
    private val subtitle4TopDivider: ZSeparator
    private val topContainerDivider: ZSeparator
    private val subtitle10: ZTextView
    private val subtitle2Icon: ZIconFontTextView
    private val feedbackButton: ZButton

    /**
     * Both animators are kept so a new bind or a repeat call to handleSecondaryClickAction can
     * cancel them before replacing them. Otherwise an old animator could still run its callbacks
     * and swap in button data from an earlier state.
     */
    private var flipAnimator: AnimatorSet? = null
    private var delayedFlipAnimator: AnimatorSet? = null

    init {
        // Inflates into this view itself, then sets full width with content height.
        View.inflate(context, R.layout.order_history_snippet_type_2, this)
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )

        bottomButtonContainer = requireViewById(R.id.bottom_button_container)
        bottomContainer = requireViewById(R.id.bottom_container)
        bottomLeftImage = requireViewById(R.id.bottom_left_image)
        image = requireViewById(R.id.image)
        leftTitle = requireViewById(R.id.tv_left_title)
        secondaryImage = requireViewById(R.id.image_secondary)
        imageContainer = requireViewById(R.id.image_container)
        itemContainer = requireViewById(R.id.item_container)
        itemContainerDivider = requireViewById(R.id.item_container_divider)
        orderAnim = requireViewById(R.id.order_anim)
        orderTag = requireViewById(R.id.order_tag)
        rightTitle = requireViewById(R.id.tv_right_title)
        ratingContainer = requireViewById(R.id.rating_container)
        ratingSnippetItem = requireViewById(R.id.rating_snippet_item)
        ratingStarBar = requireViewById(R.id.rating_star_bar)
        maxRatingLottie = requireViewById(R.id.max_rating_lottie)
        ratingSubtitlesContainer = requireViewById(R.id.rating_subtitles_container)
        subtitle1 = requireViewById(R.id.subtitle1)
        subtitle2 = requireViewById(R.id.subtitle2)
        subtitle4 = requireViewById(R.id.subtitle4)
        subtitle5 = requireViewById(R.id.subtitle5)
        subtitle6 = requireViewById(R.id.subtitle6)
        subtitle7 = requireViewById(R.id.subtitle7)
        subtitle7BottomDivider = requireViewById(R.id.subtitle7_bottom_divider)
        subtitle8 = requireViewById(R.id.subtitle8)
        title = requireViewById(R.id.title)
        topContainer = requireViewById(R.id.top_container)
        topContainerRightButton = requireViewById(R.id.top_container_right_button)
        clBottomContainer = requireViewById(R.id.cl_bottom_container)
        subtitle9 = requireViewById(R.id.subtitle9)
        subtitle9Icon = requireViewById(R.id.subtitle9_icon)
        topLeftImage = requireViewById(R.id.top_left_image)
        subtitle4TopDivider = requireViewById(R.id.subtitle4_top_divider)
        topContainerDivider = requireViewById(R.id.top_container_divider)
        subtitle10 = requireViewById(R.id.subtitle10)
        subtitle2Icon = requireViewById(R.id.subtitle2_icon)
        feedbackButton = requireViewById(R.id.feedback_button)

        // This value is both the corner radius and the extra height added below the outline, in
        // pixels.
        val dimensionTop = resources.getDimension(R.dimen.sushi_spacing_macro)

        // The rounded rect reaches dimensionTop past the bottom edge, so only the top corners
        // appear rounded. For example, with a 300 by 100 px view and a radius of 8 px, the rect is
        // 0,0,300,108, and the bottom arcs lie below y = 100 where clipping removes them.
        topContainer.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height + dimensionTop.toInt(),
                    dimensionTop
                )
            }
        }

        // Without clipping, the outline would only shape the shadow and the content would keep
        // square top corners.
        topContainer.clipToOutline = true

        setMarginDimens(
            startSpacingDimenRes = R.dimen.sushi_spacing_base,
            endSpacingDimenRes = R.dimen.sushi_spacing_base
        )

        // Clicks on the card, the top container and the right button go to separate callbacks. The
        // right button also passes the click action of the currently stored data's top container
        // button, which is null if any link in that chain is missing.
        setOnClickListener {
            interaction?.onOrderHistoryType2SnippetClicked(snippetData)
        }

        topContainer.setOnClickListener {
            interaction?.onOrderHistoryType2SnippetTopContainerClicked(snippetData)
        }

        topContainerRightButton.setOnClickListener {
            interaction?.onOrderHistoryType2TopRightButtonClicked(
                snippetData,
                snippetData?.topContainer?.rightButton?.clickAction
            )
        }

        // Starts the star bar at rating 0 with page side spacing. setData later updates the rating
        // for each bind.
        ratingStarBar.setData(
            FeedbackRatingBarData(
                0,
                spacingDimenRes = R.dimen.sushi_spacing_page_side
            )
        )
    }

    // Side padding of the top divider as set by the layout.
    private val topContainerDividerPaddingStart = topContainerDivider.paddingStart
    /**
     * Both fields sit below the init block because Kotlin runs initializers in textual order, and
     * topContainerDivider is only assigned inside init. They capture the padding before any
     * setData call changes it, which lets the solid separator case restore it.
     */
    private val topContainerDividerPaddingEnd = topContainerDivider.paddingEnd

    /**
     * Applies the button data first, because updateRatingContainerSpacing reads feedbackButton's
     * visibility. Then it picks a larger top margin (macro) when the star bar is showing and a
     * smaller one (nano) when the rating snippet item is showing instead.
     */
    private fun setupFeedbackButtonVisibilityAndSpacing(buttonData: ButtonData?) {
        ZButton.setupButton(feedbackButton, buttonData)
        updateRatingContainerSpacing()
        if (ratingStarBar.visibility == View.VISIBLE) {
            feedbackButton.setMarginDimens(
                topSpacingDimenRes = R.dimen.sushi_spacing_macro
            )
        } else {
            feedbackButton.setMarginDimens(
                topSpacingDimenRes = R.dimen.sushi_spacing_nano
            )
        }
    }

    /**
     * Looks only at the first secondary click action. A missing list, an empty list, or actionData
     * of another type all lead to the else branch, which hides the feedback button. The rating
     * argument is used only in the click callback, while the flip decision reads the rating from
     * the stored snippetData.
     */
    fun handleSecondaryClickAction(
        ratingContainerV2: OrderHistoryType2RatingContainer?,
        rating: Int?
    ) {
        val actionData = ratingContainerV2
            ?.secondaryClickActions
            ?.let { getItemSafely(0, it) }
            ?.actionData
        val data = actionData as? AddBottomViewActionData
        if (data != null) {
            val ratingValue = snippetData?.bottomContainer?.ratingContainerV2?.rating
            // Animates when there is no direct button data, or when no rating has been given yet
            // (null or 0). For example, a rating of 0 with buttonData present still flips, while a
            // rating of 4 with buttonData present binds buttonData directly.
            if (data.buttonData == null || ratingValue == null || ratingValue == 0) {
                // Earlier animators are cancelled before new ones replace the references, so they
                // cannot keep firing callbacks.
                flipAnimator?.cancel()
                delayedFlipAnimator?.cancel()
                ratingContainerV2?.setBottomButtonVisible(true)
                // Runs second: after a 1000 ms start delay it flips the button to flipButton's
                // button 1 data. It has no follow-up callback, so the sequence ends here.
                delayedFlipAnimator = AnimatorUtil.createFlipAnimator(feedbackButton,
                    {
                        setupFeedbackButtonVisibilityAndSpacing(data.flipButton?.getButton1Data())
                    },
                    null)
                    .apply {
                        startDelay = 1000L
                    }
                // Runs first: it flips the button to flipButton's button 2 data, and its second
                // callback starts delayedFlipAnimator.
                flipAnimator = AnimatorUtil.createFlipAnimator(
                    feedbackButton,
                    {
                        setupFeedbackButtonVisibilityAndSpacing(data.flipButton?.getButton2Data())
                    },
                    {
                        delayedFlipAnimator?.start()
                    }
                )
                // A hidden button has nothing to flip away from, so button 2 data is applied
                // directly and only the delayed flip to button 1 runs.
                if (feedbackButton.visibility == View.VISIBLE) {
                    flipAnimator?.start()
                } else {
                    setupFeedbackButtonVisibilityAndSpacing(data.flipButton?.getButton2Data())
                    delayedFlipAnimator?.start()
                }
                // In both branches, the click reports buttonData's action, which may be null in
                // the flip case, together with the rating passed in.
                feedbackButton.setOnClickListener {
                    interaction?.onFeedbackButtonClicked(
                        data.buttonData?.clickAction,
                        rating
                    )
                }
            } else {
                setupFeedbackButtonVisibilityAndSpacing(data.buttonData)
                feedbackButton.setOnClickListener {
                    interaction?.onFeedbackButtonClicked(
                        data.buttonData?.clickAction,
                        rating
                    )
                }
            }
            // Writes the button data back into the stored rating container and marks its bottom
            // button as visible.
            snippetData
                ?.bottomContainer
                ?.ratingContainerV2
                ?.setBottomButton(data.buttonData)
            ratingContainerV2?.setBottomButtonVisible(true)
        } else {
            ratingContainerV2?.setBottomButtonVisible(false)
            feedbackButton.visibility = View.GONE
        }
    }

    /**
     * Spacing depends on two things. The rating container gets all femto spacing when neither
     * rating title has text. When a title is present, the second spacing value becomes micro only
     * if bottom buttons exist and the feedback button is not visible. For example, with a title, 2
     * buttons and a hidden feedback button, the second value is micro; with 0 buttons it stays
     * femto.
     */
    fun updateRatingContainerSpacing() {
        if (
            snippetData?.bottomContainer?.ratingContainer?.titleData?.text.isNullOrEmpty()
            && snippetData?.bottomContainer?.ratingContainerV2?.titleData?.text.isNullOrEmpty()
        ) {
            ratingContainer.setSpacingDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
        } else {
            val bottomButtonSize = snippetData?.bottomContainer?.buttons?.size ?: 0

            if (bottomButtonSize > 0) {
                ratingContainer.setSpacingDimens(
                    R.dimen.sushi_spacing_femto,
                    if (feedbackButton.visibility == View.VISIBLE) {
                        R.dimen.sushi_spacing_femto
                    } else {
                        R.dimen.sushi_spacing_micro
                    },
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            } else {
                ratingContainer.setSpacingDimens(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto
                )
            }
        }
    }

    /**
     * Shows exactly one of the rating snippet item and the star bar: the item when ratingSnippet
     * is present, otherwise the stars. Either way, subtitle6 gets the container's title, and
     * passing a null container leaves the stars visible with no title data.
     */
    fun bindRatingSnippet(orderHistoryType2RatingContainer: OrderHistoryType2RatingContainer?) = with(orderHistoryType2RatingContainer) {
        if (this?.ratingSnippet != null) {
            ratingSnippetItem.visibility = View.VISIBLE
            ratingStarBar.visibility = View.GONE
            ratingSnippetItem.setRatingSnippetData(
                dimensionType = RATING_DIMEN_TYPES.ORDER_HISTORY,
                ratingSnippet = this.ratingSnippet
            )
        } else {
            ratingSnippetItem.visibility = View.GONE
            ratingStarBar.visibility = View.VISIBLE
        }
        subtitle6.setZTextData(
            ZTextData.create(
                23,
                orderHistoryType2RatingContainer?.titleData,
                colorId = R.color.sushi_grey_600,
                ellipsis = TextUtils.TruncateAt.END
            )
        )
    }

    override fun setData(t: OrderHistorySnippetType2Data?) {
        // Stored first so that the rating listener and click listeners set in this call read the
        // new data.
        snippetData = t
        // The previous data's flips stop here, and a button cut off mid-flip is turned back upright.
        flipAnimator?.cancel()
        delayedFlipAnimator?.cancel()
        feedbackButton.rotationX = 0f

        // Falls back to a light grey when bgColor is missing or cannot be resolved to a color.
        context.getColorFromData(t?.topContainer?.bgColor)?.let {
            topContainer.setBackgroundColor(it)
        } ?: run {
            topContainer.setBackgroundColor(
                resources.getColor(R.color.sushi_grey_050)
            )
        }

        // Only the exact string "dashed" counts as dashed; a null or any other type is treated as
        // solid.
        val isTopContainerSeparatorDashed =
            t?.topContainer?.topContainerSeparator?.snippetConfigSeparatorType?.type == "dashed"

        // Side padding is only applied for dashed separators. Solid separators get back the
        // padding the layout set.
        if (isTopContainerSeparatorDashed) {
            topContainerDivider.setPaddingDimens(
                R.dimen.dimen_12,
                null,
                R.dimen.dimen_12,
                null
            )
        } else {
            topContainerDivider.setPaddingRelative(
                topContainerDividerPaddingStart,
                topContainerDivider.paddingTop,
                topContainerDividerPaddingEnd,
                topContainerDivider.paddingBottom
            )
        }

        // The dashed separator uses type 4; every other case uses DEFAULT_VALUE.
        topContainerDivider.setSeparatorType(
            if (isTopContainerSeparatorDashed) {
                4
            } else {
                DEFAULT_VALUE
            }
        )

        title.setZTextData(ZTextData.create(
            24,
            t?.topContainer?.titleData,
            colorId = R.color.sushi_grey_900,
            ellipsis = TextUtils.TruncateAt.END
        ))

        subtitle1.setZTextData(ZTextData.create(
            21,
            t?.topContainer?.subtitleData,
            colorId = R.color.sushi_grey_900,
            ellipsis = TextUtils.TruncateAt.END
        ))

        subtitle2.setZTextData(ZTextData.create(
            21,
            t?.topContainer?.subtitle2Data,
            colorId = R.color.sushi_grey_900,
            ellipsis = TextUtils.TruncateAt.END
        ))

        // When the tag is present, the tag is shown, and the Lottie view is shown only if the tag
        // image has an animation URL. When the tag is absent, both are hidden.
        t?.topContainer?.tag?.let { tagItem ->
            orderTag.visibility = View.VISIBLE
            orderTag.setTagData(
                tagItem,
                bgColRes = R.color.color_transparent,
                strokeColRes = R.color.sushi_blue_500,
                defaultColRes = R.color.color_transparent,
                tagType = 2
            )
            tagItem.image?.animationData?.url?.let {
                orderAnim.setAnimationFromUrl(it)
                orderAnim.playLottie()
                orderAnim.visibility = View.VISIBLE
            } ?: run {
                orderAnim.visibility = View.GONE
            }
        } ?: run {
            orderTag.visibility = View.GONE
            orderAnim.visibility = View.GONE
        }

        ZTextData.create(
            12,
            t?.topContainer?.rightTitleData
        ).let {
            rightTitle.bindZTextData(it)
        }

        // The image container is hidden only when all three inputs are missing. For example, an
        // empty image URL, a null left title and a null secondary URL hide it, while any single
        // one of them keeps it visible.
        if (t?.topContainer?.imageData?.url.isNullOrEmpty()
            && t?.topContainer?.leftTitleData == null
            && t?.topContainer?.secondaryImageData?.url.isNullOrEmpty()
        ) {
            imageContainer.visibility = View.GONE
        } else {
            imageContainer.visibility = View.VISIBLE
        }

        // The image and the secondary image load with ratio 1f even when the container has just
        // been hidden.
        image.loadImageData(t?.topContainer?.imageData, 1f)

        ZTextData.create(
            24,
            t?.topContainer?.leftTitleData
        ).let {
            leftTitle.bindZTextData(it)
        }

        secondaryImage.loadImageData(t?.topContainer?.secondaryImageData, 1f)

        ZButton.setupButton(topContainerRightButton, t?.topContainer?.rightButton)

        // An image tag with a non-empty URL is sized and loaded at a preset height of 2.5f.
        // Without a URL the view is hidden. The bottom tag uses setImageTagDimensions and the top
        // tag uses setupImageTagDimensions.
        if (t?.topContainer?.imageTag?.url.isNullOrEmpty().not()) {
            bottomLeftImage.setImageTagDimensions(
                imageData = t?.topContainer?.imageTag,
                presetHeight = 2.5f,
                corners = R.dimen.dimen_13
            )
            bottomLeftImage.loadZImageData(
                ZImageData.fromImageData(
                    data = t?.topContainer?.imageTag
                ),
                presetHeight = 2.5f,
            )
        } else {
            bottomLeftImage.visibility = View.GONE
        }

        if (t?.topContainer?.imageTag2?.url.isNullOrEmpty().not()) {
            topLeftImage.setupImageTagDimensions(
                imageData = t?.topContainer?.imageTag2,
                presetHeight = 2.5f,
                corners = R.dimen.dimen_13
            )
            topLeftImage.loadZImageData(
                ZImageData.fromImageData(
                    data = t?.topContainer?.imageTag2
                ),
                presetHeight = 2.5f,
            )
        } else {
            topLeftImage.visibility = View.GONE
        }

        // Applies the same dashed-or-default rule as the top divider, but reads the bottom
        // container's separator.
        itemContainerDivider.setSeparatorType(
            if (t?.bottomContainer?.separator?.snippetConfigSeparatorType?.type == "dashed") {
                4
            } else {
                DEFAULT_VALUE
            }
        )

        // Rows are rebuilt on each bind, so clearing first keeps rows from an earlier bind out of
        // the view.
        itemContainer.removeAllViews()
        // Computed once for the whole list, so every row gets the same flag. For example, with
        // three items where only one has an image URL, all three rows are built with true.
        val isAtleastOneItemHasImage = t?.items?.any { !it.imageData?.url.isNullOrEmpty() } ?: false
        subtitle4TopDivider.visibility = View.VISIBLE
        t?.items?.forEach { item ->
            itemContainer.setPaddingDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            // Each row is a ClickRouter whose item clicks are passed on to
            // onOrderHistoryType2HandleCLickAction.
            val itemSnippet = ClickRouter(
                context = itemContainer.context,
                isItemHasImage = isAtleastOneItemHasImage,
                listener = { actionItemData ->
                    interaction?.onOrderHistoryType2HandleCLickAction(actionItemData)
                }
            )
            itemSnippet.setPaddingDimens(
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_base,
                R.dimen.sushi_spacing_base
            )
            itemSnippet.setItemDetails(
                itemData = item
            )
            itemContainer.addView(itemSnippet)
        } ?: run {
            // This branch runs only when items is null, because forEach returns Unit otherwise. An
            // empty list runs neither the loop body nor this branch, so the container keeps its
            // previous padding and subtitle4TopDivider stays visible.
            itemContainer.setPaddingDimens(
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto,
                R.dimen.sushi_spacing_femto
            )
            subtitle4TopDivider.visibility = View.GONE
        }

        // Any one of these four fields shows the divider under the items. A non-null but empty
        // buttons list also counts.
        if (t?.bottomContainer?.ratingContainer != null ||
            t?.bottomContainer?.ratingContainerV2 != null ||
            t?.bottomContainer?.buttons != null ||
            t?.bottomContainer?.subtitle2Data?.text != null
        ) {
            itemContainerDivider.visibility = View.VISIBLE
        } else {
            itemContainerDivider.visibility = View.GONE
        }

        // The divider under subtitle7 depends on subtitle3Data, which fills subtitle8, rather than
        // on subtitle7's own subtitle2Data.
        if (t?.bottomContainer?.subtitle3Data?.text == null) {
            subtitle7BottomDivider.visibility = View.GONE
        } else {
            subtitle7BottomDivider.visibility = View.VISIBLE
        }

        subtitle4.setZTextData(ZTextData.create(
            21,
            t?.bottomContainer?.titleData,
            colorId = R.color.sushi_grey_600,
            ellipsis = TextUtils.TruncateAt.END
        ))

        subtitle5.setZTextData(ZTextData.create(
            32,
            t?.bottomContainer?.subtitleData,
            colorId = R.color.sushi_grey_900,
            ellipsis = TextUtils.TruncateAt.END
        ))
        subtitle7.compoundDrawablePadding =
            resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)

        subtitle7.setZTextData(ZTextData.create(
            22,
            t?.bottomContainer?.subtitle2Data,
            colorId = R.color.sushi_green_600,
            ellipsis = TextUtils.TruncateAt.END
        ))

        subtitle8.setZTextData(ZTextData.create(
            22,
            t?.bottomContainer?.subtitle3Data,
            colorId = R.color.sushi_grey_600,
            ellipsis = TextUtils.TruncateAt.END
        ))

        subtitle10.setZTextData(ZTextData.create(
            11,
            t?.bottomContainer?.subtitle5Data,
            colorId = R.color.sushi_grey_600
        ))

        subtitle2Icon.bindIconData(
            t?.bottomContainer?.subtitle2PrefixIconData
        )

        // The rating and subtitles block is hidden only when all five parts are absent, and the
        // bottom container then gets base bottom spacing instead of femto. For example, a single
        // button or a subtitle5 text alone keeps it visible with femto spacing.
        if (
            t?.bottomContainer?.ratingContainer == null &&
            t?.bottomContainer?.ratingContainerV2 == null &&
            t?.bottomContainer?.subtitle2Data?.text.isNullOrEmpty() &&
            t?.bottomContainer?.subtitle5Data?.text.isNullOrEmpty() &&
            (t?.bottomContainer?.buttons?.size ?: 0) <= 0
        ) {
            ratingSubtitlesContainer.visibility = View.GONE
            bottomContainer.updateSpacingDimens(
                endSpacingDimenRes = R.dimen.sushi_spacing_femto,
                bottomSpacingDimenRes = R.dimen.sushi_spacing_base
            )
        } else {
            ratingSubtitlesContainer.visibility = View.VISIBLE
            bottomContainer.updateSpacingDimens(
                endSpacingDimenRes = R.dimen.sushi_spacing_femto,
                bottomSpacingDimenRes = R.dimen.sushi_spacing_femto
            )
        }

        if (t?.bottomContainer?.ratingContainer != null ||
            t?.bottomContainer?.ratingContainerV2 != null
        ) {
            ratingContainer.visibility = View.VISIBLE
            // Converts the dimension's pixel size back to dip, so the text keeps its size on dense
            // screens. For example, a 39 px dimension at density 3.0 becomes 13 dip. At density 1
            // or below, the size from the layout stays.
            if (resources.displayMetrics.density > 1f) {
                subtitle6.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    resources.getDimensionPixelSize(R.dimen.dimen_13) /
                            resources.displayMetrics.density)
            }

            // When both containers are present, V2 wins and V1 is ignored. With V1 only, the
            // feedback button is always hidden.
            if (t?.bottomContainer?.ratingContainerV2 != null) {
                bindRatingSnippet(t?.bottomContainer?.ratingContainerV2)
                val isBottomButtonVisible =
                    t?.bottomContainer?.ratingContainerV2?.isBottomButtonVisible == true
                if (isBottomButtonVisible) {
                    handleSecondaryClickAction(
                        t?.bottomContainer?.ratingContainerV2,
                        t?.bottomContainer?.ratingContainerV2?.rating
                    )
                } else {
                    feedbackButton.visibility = View.GONE
                }
            } else {
                t?.bottomContainer?.ratingContainer?.let {
                    bindRatingSnippet(it)
                }

                feedbackButton.visibility = View.GONE
            }

            // This runs after handleSecondaryClickAction. When bottomButton is set, it sets up the
            // feedback button again and replaces its click listener with one that reports through
            // onOrderHistoryType2ButtonClicked.
            t?.bottomContainer?.ratingContainerV2?.bottomButton?.let { buttonData ->
                setupFeedbackButtonVisibilityAndSpacing(buttonData)
                feedbackButton.setOnClickListener {
                    interaction?.onOrderHistoryType2ButtonClicked(
                        snippetData,
                        buttonData.clickAction
                    )
                }
            } ?: run {
                feedbackButton.visibility = View.GONE
            }

            // Uses 0 when there is no V2 container, so a V1-only bind shows an empty star bar.
            val ratingValue = t?.bottomContainer?.ratingContainerV2?.rating ?: DEFAULT_VALUE
            ratingStarBar.updateRating(ratingValue)
            // The listener reads snippetData when the rating changes. getOrNull passes null
            // instead of throwing when there are no secondary click actions.
            ratingStarBar.setOnRatingChangeListener(object : FeedbackRatingBar.OnRatingChangeListener {
                override fun onRatingChanged(feedbackRatingBar: FeedbackRatingBar?, rating: Int) {
                    interaction?.onOrderHistoryType2RatingChanged(
                        snippetData,
                        snippetData?.bottomContainer?.ratingContainerV2?.secondaryClickActions?.getOrNull(0),
                        rating
                    )
                }
            })
        } else {
            ratingContainer.visibility = View.GONE
            feedbackButton.visibility = View.GONE
        }

        // Sets a gradient background with rounded corners when gradient data is present. The
        // visibility of clBottomContainer is then decided by the subTitle4Data block that follows.
        t?.bottomContainer?.gradientColorData?.let { gradientColorData ->
            clBottomContainer.setGradientBackground(
                gradientColorData,
                cornerRadius = getDimenPx(R.dimen.size_6, context)
            )
        } ?: run {
            clBottomContainer.visibility = View.GONE
        }

        t?.bottomContainer?.subTitle4Data?.let { subTitle4Data ->
            clBottomContainer.visibility = View.VISIBLE
            subtitle9.setZTextData(ZTextData.create(
                34,
                subTitle4Data,
                colorId = R.color.sushi_blue_500
            ))
        } ?: run {
            clBottomContainer.visibility = View.GONE
            subtitle9.visibility = View.GONE
            subtitle9Icon.visibility = View.GONE
        }
        subtitle9Icon.bindIconData(t?.bottomContainer?.subtitle4IconData)

        // Called only after every branch above has set the feedback button's visibility, because
        // the spacing depends on it.
        updateRatingContainerSpacing()

        // Bottom buttons are rebuilt on each bind. Only the first one gets no start margin; for
        // example, three buttons get start margins of 0, buttonMargin and buttonMargin.
        bottomButtonContainer.removeAllViews()
        if ((t?.bottomContainer?.buttons?.size ?: 0) == 0) {
            bottomButtonContainer.visibility = View.GONE
        } else {
            bottomButtonContainer.visibility = View.VISIBLE
            t?.bottomContainer?.buttons?.forEachIndexed { index, buttonData ->
                val buttonLayoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val buttonView = ZButton(
                    bottomButtonContainer.context
                )
                // Adjust the margin start based on the button position
                if (index == 0) {
                    buttonLayoutParams.marginStart = 0
                } else {
                    buttonLayoutParams.marginStart = buttonMargin
                }
                buttonView.layoutParams = buttonLayoutParams
                buttonView.setButton(buttonData)
                buttonView.setCornerRadius(buttonCornerRadius)
                // Each listener captures its own buttonData, while the snippet data it reports is
                // read when clicked.
                buttonView.setOnClickListener {
                    interaction?.onOrderHistoryType2ButtonClicked(snippetData, buttonData.clickAction)
                }
                bottomButtonContainer.addView(buttonView)
            }
        }

        // An impression is tracked at most once per data object. isTracked is set afterwards
        // whether or not the safe-call chain reached trackImpression, so re-binding the same
        // object does not track again.
        if (t != null && !t.isTracked) {
            c_2.g?.getTrackingProvider()?.trackImpression(t)
        }
        t?.isTracked = true
    }

    companion object {
        /**
         * Used both as the solid separator type and as the rating when there is no V2 container.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Callbacks for user actions on the card. Each one receives data or actions read at the moment
     * of the action.
     */
    interface OrderHistorySnippetInteraction {
        fun onOrderHistoryType2SnippetClicked(snippetData: OrderHistorySnippetType2Data?)
        fun onOrderHistoryType2TopRightButtonClicked(
            snippetData: OrderHistorySnippetType2Data?,
            actionItemData: ActionItemData?
        )
        fun onOrderHistoryType2ButtonClicked(
            item: OrderHistorySnippetType2Data?,
            actionData: ActionItemData?
        )
        /**
         * handleSecondaryClickAction passes the rating value into position.
         */
        fun onFeedbackButtonClicked(actionData: ActionItemData?, position: Int?)
        fun onOrderHistoryType2SnippetTopContainerClicked(snippetData: OrderHistorySnippetType2Data?)
        /**
         * Receives the actions clicked inside the item rows.
         */
        fun onOrderHistoryType2HandleCLickAction(data: ActionItemData?)
        /**
         * Receives the new star rating together with the first secondary click action of the V2
         * container, which may be null.
         */
        fun onOrderHistoryType2RatingChanged(
            item: OrderHistorySnippetType2Data?,
            clickAction: ActionItemData?,
            rating: Int
        )
    }
}
