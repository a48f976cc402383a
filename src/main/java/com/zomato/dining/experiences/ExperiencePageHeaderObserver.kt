/*
 * Applies an ExperiencePageHeader to the views of its owning ExperiencePageFragment, and hides the
 * header layout when it is given null. The observer reads and writes the owner's binding and
 * shared fields (headerLayout, mediaVideoObserver, toggleButtonData, actionButton, items and
 * playbackInfo), so the fragment keeps any state between binds. Each bind runs top to bottom:
 * toolbar icons and toggle, background media, gradient, info container, title texts, right block,
 * and finally page background and collapsed title. Most sections fall back to a default colour or
 * to View.GONE when their data is null.
 */
package com.zomato.dining.experiences

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.newRestaurant.view.SwitchClickListener
import com.application.zomato.red.thankyoupage.viewholders.MultiActionClickListener
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextBinder
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

/**
 * Implements the function type (ExperiencePageHeader?) -> Unit, so an instance can be passed
 * wherever a plain callback taking a nullable header is expected.
 */
internal class ExperiencePageHeaderObserver(private val owner: ExperiencePageFragment) :
    (ExperiencePageHeader?) -> Unit {
    override fun invoke(header: ExperiencePageHeader?) {
        // A null header only hides headerLayout; every other view keeps whatever state the
        // previous bind left it in.
        if (header != null) {
            with(owner) {
                val navigationActions = header.navigationActions
                binding.headerContainer.visibility = View.VISIBLE
                binding.toolbar.container.visibility = View.VISIBLE
                val iconContainer = binding.toolbar.llIcons
                // Clearing old icons first stops a repeat bind from stacking a second set of icons
                // in the toolbar.
                iconContainer.removeAllViews()
                // The run fallback fires only when navigationActions or icons is null, because
                // forEach returns Unit and so the let is never null. An empty icon list creates no
                // views and leaves the container's visibility as it was.
                navigationActions?.icons?.let { icons ->
                    icons.forEach { iconData ->
                        owner.binding.toolbar.llIcons.visibility = View.VISIBLE
                        // The icon is built from the container's own context, so the context used
                        // inside apply is not null and the outer Color.WHITE fallback covers only
                        // the case where resolveColor gives null.
                        val icon = ZIconFontTextView(owner.binding.toolbar.llIcons.context).apply {
                            id = View.generateViewId()
                            layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                            )
                            AtomicViewUtils.setIconData(this, iconData)
                            // One padding value from sizeDimenRes is used on all four sides,
                            // keeping each icon's touch area square around its glyph.
                            val padding = context.resources.getDimensionPixelOffset(sizeDimenRes)
                            setPadding(padding, padding, padding, padding)
                            gravity = Gravity.CENTER
                            setTextColor(
                                context?.let {
                                    AtomicViewUtils.resolveColor(it, iconData.color) ?: Color.WHITE
                                } ?: Color.WHITE,
                            )
                            // The click is handed to SwitchClickListener together with the icon's
                            // data and the owner.
                            setOnClickListener(SwitchClickListener(11, iconData, owner))
                        }
                        owner.binding.toolbar.llIcons.addView(icon)

                        // Each created icon is also appended to owner.items. Nothing in this
                        // observer removes entries from that list.
                        owner.items.add(icon)
                    }
                } ?: run {
                    owner.binding.toolbar.llIcons.visibility = View.GONE
                }

                // Runs only when a right toggle button is present. The data and the toolbar button
                // are stored on the owner, and setupToggleButton wires in a ToggleClickListener
                // built from the same data.
                navigationActions?.rightToggleButton?.let { toggleButtonData ->
                    owner.apply {
                        this.toggleButtonData = toggleButtonData
                        actionButton = binding.toolbar.toggleButton
                        SnippetHelper.setupToggleButton(
                            actionButton,
                            toggleButtonData,
                            ToggleClickListener(owner, toggleButtonData),
                            isSelectable = true,
                        )
                    }
                }

                val topContainerData = header.topContainer
                headerLayout?.visibility = View.VISIBLE

                val bgMedia = topContainerData?.bgMedia
                // Media is present, so the no-image placeholder inside headerLayout is hidden
                // before the media type decides which views show.
                if (bgMedia != null) {
                    headerLayout?.findViewById<View>(com.application.zomato.R.id.no_image_view)?.visibility =
                        View.GONE
                    // Only ImageData and NetworkVideoData are rendered. Any other media type hides
                    // the image view and leaves the empty view and player as they were.
                    when (val itemData = bgMedia.mediaData) {
                        is ImageData -> {
                            binding.mediaBlock.mediaImage.visibility = View.VISIBLE
                            binding.mediaBlock.emptyMediaView.visibility = View.GONE
                            AtomicViewUtils.loadImage(
                                binding.mediaBlock.mediaImage,
                                itemData,
                                null,
                            )
                            // The player is hidden so that a video from an earlier bind does not
                            // stay over the new image.
                            binding.mediaBlock.playerView.visibility = View.GONE
                            c_2.g?.trackingProvider()?.trackImpression(
                                itemData,
                            )
                        }

                        is NetworkVideoData -> {
                            val thumbnail = binding.mediaBlock.mediaImage
                            val videoView = binding.mediaBlock.playerView
                            // Both views are nullable here. If either is missing, no player is set
                            // up, but the impression below is still tracked.
                            if (thumbnail != null && videoView != null) {
                                VideoPreferences.setSoundPreference(false)
                                // Any running player is paused before the thumbnail is swapped, so
                                // old audio or frames do not play under the new media.
                                mediaVideoObserver?.playerViewHelper?.pause()
                                AtomicViewUtils.loadImage(thumbnail, itemData.thumbnail, null)
                                if (itemData.url != null) {
                                    // The previous observer is released and taken off the
                                    // lifecycle before a new one is made, so only one player
                                    // follows the fragment's lifecycle events at a time.
                                    mediaVideoObserver?.let {
                                        it.release()
                                        owner.lifecycle.removeObserver(it)
                                    }
                                    val videoObserver =
                                        ExperienceMediaVideoVM(videoView, owner, thumbnail)
                                    mediaVideoObserver = videoObserver
                                    owner.lifecycle.addObserver(videoObserver)
                                    val vm = mediaVideoObserver
                                    vm?.let {
                                        it.setupPlayer(
                                            videoView,
                                            VideoAllControlsType1Data().apply {
                                                setFrom(itemData)
                                            },
                                            playbackInfo,
                                        )
                                    } ?: run {
                                        videoView.visibility = View.GONE
                                        mediaVideoObserver?.release()
                                    }
                                } else {
                                    // With no video URL, only the thumbnail is shown. The old
                                    // observer is released but stays assigned to
                                    // mediaVideoObserver.
                                    videoView.visibility = View.GONE
                                    mediaVideoObserver?.release()
                                }
                            }
                            c_2.g?.trackingProvider()
                                ?.trackImpression(itemData)
                        }

                        else -> {
                            binding.mediaBlock.mediaImage.visibility = View.GONE
                        }
                    }
                } else {
                    // No background media at all: the image view is hidden and the empty
                    // placeholder is shown instead.
                    binding.mediaBlock.mediaImage.visibility = View.GONE
                    binding.mediaBlock.emptyMediaView.visibility = View.VISIBLE
                }

                headerLayout?.findViewById<View>(com.application.zomato.R.id.gradient)?.apply {
                    // The gradient view is shown only when bgGradient exists. Its drawable is
                    // built only when the fragment has a context, so a detached fragment gets a
                    // visible view with its old background.
                    val gradient = topContainerData?.bgGradient
                    if (gradient != null) {
                        visibility = View.VISIBLE
                        owner.context?.let {
                            background = gradient.getLinearGradientColorDrawable(it)
                        }
                    } else {
                        visibility = View.GONE
                    }
                }

                topContainerData?.infoContainer?.let { containerData ->
                    binding.mediaBlock.infoContainer.visibility = View.VISIBLE
                    // The title binds only when infoTitle is present in the binding.
                    binding.mediaBlock.infoTitle?.let {
                        StaticTextBinder.bindTextData(
                            it,
                            ZTextData.create(
                                24,
                                containerData.title,
                                color = com.application.zomato.R.color.sushi_white,
                            ),
                        )
                    }
                    // The listener is given the whole top container data, not just infoContainer.
                    val infoClickListener = MultiActionClickListener(
                        9,
                        owner,
                        topContainerData,
                    )
                    // The click is tracked before it is passed on, so it is recorded even if the
                    // delegated handler navigates away.
                    binding.mediaBlock.infoContainer.setOnClickListener { view ->
                        c_2.g?.trackingProvider()
                            ?.trackClick(containerData)
                        infoClickListener.onClick(view)
                    }
                    // The impression event is sent on every bind of the info container; the click
                    // event is sent when it is clicked.
                    c_2.g?.trackingProvider()
                        ?.trackImpression(containerData)
                    AtomicViewUtils.setIconData(
                        binding.mediaBlock.infoIcon,
                        containerData.icon,
                    )
                } ?: run {
                    binding.mediaBlock.infoContainer.visibility = View.GONE
                }

                // Title and subtitle are bound even when topContainerData is null, in which case
                // null text is passed to ZTextData.create.
                StaticTextBinder.bindTextData(
                    binding.mediaBlock.title,
                    ZTextData.create(
                        24,
                        topContainerData?.title,
                        color = com.application.zomato.R.color.sushi_white,
                    ),
                )
                StaticTextBinder.bindTextData(
                    binding.mediaBlock.subtitle,
                    ZTextData.create(
                        24,
                        topContainerData?.subtitle,
                        color = com.application.zomato.R.color.sushi_white,
                    ),
                )

                val rightBlockData = header.rightBlock

                // Background uses bgColor, falling back to sushi_grey_600. The border uses
                // borderColor, falling back to sushi_grey_500, at a width of sushi_spacing_pico.
                // The corner radius comes from sizeDimenRes.
                AtomicViewUtils.setRoundedBackground(
                    binding.mediaBlock.rightBlock,
                    context?.let { AtomicViewUtils.resolveColor(it, rightBlockData?.bgColor) }
                        ?: ResourceUtils.getColor(
                            com.application.zomato.R.color.sushi_grey_600,
                        ),
                    ResourceUtils.getDimension(sizeDimenRes),
                    context?.let { AtomicViewUtils.resolveColor(it, rightBlockData?.borderColor) }
                        ?: ResourceUtils.getColor(
                            com.application.zomato.R.color.sushi_grey_500,
                        ),
                    ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_pico),
                )

                // The bottom block uses the same radius as the rounded right block, so their
                // corners line up.
                AtomicViewUtils.setCornerRadius(
                    binding.mediaBlock.flRightBlock,
                    ResourceUtils.getDimension(sizeDimenRes),
                )

                // The grey_400 fallback is written twice: the inner one covers a colour that
                // cannot be resolved, and the outer one covers a null context.
                binding.mediaBlock.flRightBlock.setBackgroundColor(
                    context?.let {
                        AtomicViewUtils.resolveColor(
                            it,
                            rightBlockData?.rightBlockBottomContainer?.bgColor,
                        ) ?: ResourceUtils.getColor(
                            com.application.zomato.R.color.sushi_grey_400,
                        )
                    } ?: ResourceUtils.getColor(
                        com.application.zomato.R.color.sushi_grey_400,
                    ),
                )

                StaticTextBinder.bindTextData(
                    binding.mediaBlock.rightBlockTitle,
                    ZTextData.create(
                        11,
                        rightBlockData?.title,
                        color = com.application.zomato.R.color.sushi_white,
                    ),
                )
                StaticTextBinder.bindTextData(
                    binding.mediaBlock.rightBlockSubtitle,
                    ZTextData.create(
                        43,
                        rightBlockData?.subtitle,
                        color = com.application.zomato.R.color.sushi_white,
                    ),
                )
                val rightBlockBottomData = rightBlockData?.rightBlockBottomContainer
                // The bottom strip is shown only when rightBlockBottomContainer exists. Its
                // background colour was already set above in either case.
                rightBlockBottomData?.let {
                    binding.mediaBlock.flRightBlock.visibility = View.VISIBLE
                    StaticTextBinder.bindTextData(
                        binding.mediaBlock.rightBlockBottomTitle,
                        ZTextData.create(
                            11,
                            rightBlockBottomData.title,
                            color = com.application.zomato.R.color.sushi_white,
                        ),
                    )
                } ?: run {
                    binding.mediaBlock.flRightBlock.visibility = View.GONE
                }

                AtomicViewUtils.setTextData(
                    binding.toolbar.collapsedTitle,
                    ZTextData.create(
                        33,
                        header.headerConfig?.headerCollapsedState?.title,
                        color = com.application.zomato.R.color.sushi_grey_900,
                    ),
                )

                // pageUIConfig.topRadius is converted to pixels through toPixels. A missing config
                // or radius gives square corners (0f).
                AtomicViewUtils.setTopCornerRadius(
                    viewModel.pageUIConfig?.topRadius?.let {
                        AtomicViewUtils.toPixels(it)
                    } ?: 0f,
                    0,
                    binding.mediaBlock.pageBackground,
                )
                // The page background falls back to transparent for a missing colour or a null
                // context, letting the media behind it show through.
                binding.mediaBlock.pageBackground.setBackgroundColor(
                    context?.let {
                        AtomicViewUtils.resolveColor(
                            it,
                            viewModel.pageUIConfig?.bgColor,
                        ) ?: ResourceUtils.getColor(
                            com.application.zomato.R.color.color_transparent,
                        )
                    } ?: ResourceUtils.getColor(com.application.zomato.R.color.color_transparent),
                )

                // The collapsed toolbar title is reset to fully transparent on every bind,
                // whatever alpha it had before.
                binding.toolbar.collapsedTitle.alpha = 0f
            }
        } else {
            owner.headerLayout?.visibility = View.GONE
        }
    }
}
