/*
 * Runs one UI or callback action chosen by kind, with target and payload cast to the types that
 * branch expects. Kinds 0 through 10 each have their own branch, and any other kind plays an
 * overlay animation on a horizontal list view holder. The actions include restyling a location
 * header, forwarding player events, running a queued command, showing a tooltip, building a dining
 * filter range bar, toggling restaurant tabs and cropping a card background. Nothing is stored
 * beyond the three constructor values, so each caller must pair a kind with matching target and
 * payload types, or the cast throws.
 */
package com.application.zomato.tabbed.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.firebase.firestore.util.BackgroundQueue
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.CrystalActionHelper
import com.zomato.crystal.v3.views.CrystalFragmentV3
import com.zomato.crystal.v3.views.CrystalTooltipListener
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.FilterRangeListener
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantTabSnippetListener
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.jvm.internal.Ref

class UiUpdateRunnable(val kind: Int, val target: Any?, val payload: Any?) : Runnable {

    override fun run() {
        when (kind) {
            // Restyles the existing location snippet with the colours and left image from the
            // header's locationHeaderData. When either that data or the snippet is missing, the
            // snippet is reset instead.
            0 -> {
                (target as SearchHeaderData).also {
                    (payload as TabsFragment).also { itFragment ->
                        val locationHeaderData = it.locationHeaderData
                        val locationSnippet = itFragment.locationSnippet
                        val shouldDoInitialLocsAdd =
                            if (locationHeaderData == null || locationSnippet == null) {
                                true
                            } else {
                                // Both colours stay null when the fragment has no context, and
                                // they are still passed to the snippet setters.
                                val titleColor = itFragment.context?.let {
                                    it.getColorFromData(locationHeaderData.title?.color)
                                }
                                val subtitleColor = itFragment.context?.let {
                                    it.getColorFromData(locationHeaderData.subtitle?.color)
                                }
                                val leftImageData = locationHeaderData.leftImage

                                locationSnippet.apply {
                                    setTitleColor(titleColor)
                                    setSubtitleColor(subtitleColor)
                                    setLeftImage(leftImageData)
                                    // The three action colours follow the title colour and are
                                    // left unchanged when it could not be resolved.
                                    if (titleColor != null) {
                                        setFirstActionColor(titleColor)
                                        setSecondActionColor(titleColor)
                                        setThirdActionColor(titleColor)
                                    }
                                }
                                false
                            }
                        if (shouldDoInitialLocsAdd) {
                            itFragment.resetLocationSnippet()
                        }
                    }
                }
            }
            // Calls e on the listener with the dispatcher's windowIndex and mediaPeriodId.
            1 -> {
                (target as DrmSessionEventListener.EventDispatcher).also {
                    (payload as DrmSessionEventListener).e(it.windowIndex, it.mediaPeriodId)
                }
            }
            // Passes the exception message, which may be null, to Q on the dispatcher's b field.
            2 -> {
                (target as VideoRendererEventListener.EventDispatcher).also {
                    (payload as String?).also { exceptionMessage ->
                        it.b.Q(exceptionMessage)
                    }
                }
            }
            // Runs the command on the calling thread, then calls release on the queue's a field.
            // If the command throws, release is not reached.
            3 -> {
                (target as BackgroundQueue).also {
                    (payload as Runnable).also { command ->
                        command.run()
                        it.a.release()
                    }
                }
            }
            // Shows a tooltip titled from the payload inside the fragment's tooltipContainer.
            4 -> {
                (target as CrystalFragmentV3).also { itOrder ->
                    (payload as TooltipData?).also { itTooltipData ->
                        // do not show the tooltip if the view is already being destroyed
                        val itFragment = if (itOrder.isAdded) itOrder else null
                        // Proceeds only when the fragment is added and its activity is neither
                        // finishing nor destroyed. The non-short-circuit and evaluates both
                        // checks.
                        itFragment?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.also { itActivity ->
                            if (itOrder.tooltipAnchor != null) {
                                // A null payload yields a null title. The icon code and its grey,
                                // black-bordered, black-backed colours are fixed here.
                                val toolTipData = TooltipActionData(
                                    titleData = itTooltipData?.title,
                                    cornerPointerLength = null,
                                    icnData = IconData(
                                        code = "e93d",
                                        color = ColorData("grey", "600"),
                                        border = Border(colors = arrayListOf(ColorData("black", "500"))),
                                        bgColor = ColorData("black", "500")
                                    )
                                )
                                // Reaching here needs a non-null tooltipAnchor, and
                                // tooltipContainer must also be non-null, or this unwrap throws
                                // NullPointerException.
                                val itContainer = itOrder.tooltipContainer!!
                                // The activity goes in a WeakReference, together with the view
                                // lifecycle owner and a CrystalTooltipListener bound to this
                                // fragment.
                                CrystalActionHelper.showTooltip(toolTipData, itContainer, WeakReference(itActivity), itOrder.viewLifecycleOwner, CrystalTooltipListener(itOrder))
                            }
                        }
                    }
                }
            }
            // Recomputes the delivery background offset through the fragment's view model, under
            // the same added and activity checks as the tooltip branch.
            5 -> {
                (target as CrystalFragmentV2).also { itOrder ->
                    (payload as DeliveryBgData?).also { itDeliveryBgData ->
                        // skip if the fragment is detached or its activity is going away
                        val itFragment = if (itOrder.isAdded) itOrder else null
                        itFragment?.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.also { itActivity ->
                            val maxOffset = (itOrder.toolbarBackground?.measuredHeight ?: 0) + (itOrder.timelineContainer?.measuredHeight ?: 0) - (itOrder.initialOffset ?: 0)
                            itOrder.viewModel?.updateDeliveryBgOffset(
                                maxOffset,
                                itDeliveryBgData,
                                itOrder.initialOffset
                            )
                        }
                    }
                }
            }
            // Builds a pitstop range bar from the filter items when there are more than two, and
            // otherwise hides the range container.
            6 -> {
                (target as DiningFilterFragment).also { itFilterFragment ->
                    (payload as FilterObject.FilterContainer).also { itFilterContainer ->
                        val filterList = itFilterContainer.filterItemList
                        if ((filterList?.size ?: 0) > 2) {
                            // maxValue starts as the item count, which is also the pitstop count,
                            // and is later narrowed to the selected end.
                            var maxValue = filterList?.size ?: 0
                            // Int.MIN_VALUE marks a position not yet found among applied items.
                            var minValuePosition = Int.MIN_VALUE
                            var maxValuePosition = Int.MIN_VALUE
                            val bubbleLabels = HashMap<Int, String>()
                            val pitStopLabels = HashMap<Int, String>()
                            itFilterFragment.rangeBar?.apply {
                                resetRange()
                                isRangeEnabled = true
                                invalidate()
                                setLineThickness(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
                                setThumbSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
                                setDrawPitstops(true)
                                setPitstopTextSize(ResourceUtils.getDimensionPixelOffset(R.dimen.z_spacing_10))
                                setThumbColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
                                setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                                setTypeFace(itFilterFragment.typeface)
                                setPitstopCount(maxValue)
                                // Pitstops are numbered from 1, so position i reads item i - 1.
                                for (i in 1..maxValue) {
                                    with(filterList?.get(i - 1)) {
                                        bubbleLabels[i] = this?.textData?.text ?: ""
                                        if (this?.isApplied == true) {
                                            // The first applied item sets the start and every
                                            // later applied one overwrites the end, so the end
                                            // becomes the last applied position.
                                            if (minValuePosition == Int.MIN_VALUE) {
                                                minValuePosition = i
                                            } else {
                                                maxValuePosition = i
                                            }
                                        }
                                    }
                                    // Only the first and last pitstops get labels, from topLabel
                                    // and bottomLabel with null treated as empty. The middle ones
                                    // get an empty string.
                                    if (i == 1) {
                                        pitStopLabels[i] = itFilterContainer.topLabel.orEmpty()
                                    } else if (i == maxValue) {
                                        pitStopLabels[i] = itFilterContainer.bottomLabel.orEmpty()
                                    } else {
                                        pitStopLabels[i] = ""
                                    }
                                }

                                this.setBubbleLabels(bubbleLabels)
                                this.setPitstopLabels(pitStopLabels)
                                this.setRangeColor(null)

                                val minValue: Int
                                // Example with 5 items: applied items at 2 and 4 give a range of 2
                                // to 4. A single applied item at 3 leaves the end unset, so the
                                // range falls back to 1 to 5.
                                if (minValuePosition != Int.MIN_VALUE && maxValuePosition != Int.MIN_VALUE && minValuePosition < maxValuePosition) {
                                    minValue = minValuePosition
                                    maxValue = maxValuePosition
                                } else {
                                    minValue = 1
                                }
                                // A positive start index already stored on the fragment is kept,
                                // while 0 or less is replaced by the derived start.
                                itFilterFragment.selectedStartIndex = itFilterFragment.selectedStartIndex.takeIf { it > 0 } ?: minValue
                                // The end follows the same rule and is written back, so the
                                // fragment and the bar hold the same range.
                                maxValue = itFilterFragment.selectedEndIndex.takeIf { it > 0 } ?: maxValue
                                itFilterFragment.selectedEndIndex = maxValue

                                this.setSelectedRange(itFilterFragment.selectedStartIndex, maxValue)

                                // The listener is given the same filter list the pitstops were
                                // built from.
                                setRangeListener(FilterRangeListener(itFilterFragment, filterList))
                            }
                            itFilterFragment.titleText?.text = itFilterContainer.textData?.text ?: ""
                            // Runs only when rangeBar exists; otherwise the range text is left
                            // unchanged.
                            itFilterFragment.rangeBar?.also { itRangeBar ->
                                itFilterFragment.rangeValueText?.text =
                                    itFilterFragment.getRangeText(
                                        itRangeBar.getRealEndValue() - 1,
                                        filterList?.size ?: 0,
                                        filterList
                                    )
                            }
                            itFilterFragment.rangeContainer?.visibility = View.VISIBLE
                        } else {
                            itFilterFragment.rangeContainer?.visibility = View.GONE
                        }
                    }
                }
            }
            // Refreshes the single adapter row at the position given as target. A null position or
            // a null adapter does nothing.
            7 -> {
                (target as Int?).also {
                    (payload as LocationSearchFragment).apply {
                        it?.also { position ->
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }
            }
            // When the payload has items, shows the tab snippet with the app bar and hides the
            // collapsing toolbar. With null or empty data the reverse holds and the tab view is
            // hidden. Nothing changes if the fragment or its tab view is null.
            8 -> {
                (target as RestaurantActivity).also { itActivity ->
                    (payload as BaseTabSnippet?).also { itData ->
                        itActivity.restaurantFragment?.also { itFragment ->
                            itFragment.tabSnippetView?.also { itTabView ->
                                var visibility = View.VISIBLE
                                if (itData != null && !ListUtils.isEmpty(itData.items)) {
                                    itFragment.appBarLayout?.visibility = View.VISIBLE
                                    itFragment.collapsingToolbar?.visibility = View.GONE
                                    itTabView.setInteraction(
                                        RestaurantTabSnippetListener(itFragment)
                                    )
                                    itTabView.setData(itData)
                                } else {
                                    itFragment.appBarLayout?.visibility = View.GONE
                                    itFragment.collapsingToolbar?.visibility = View.VISIBLE
                                    visibility = View.GONE
                                }
                                itTabView.visibility = visibility
                            }
                        }
                    }
                }
            }
            // Sets the image container's end margin from the IntRef's element, but only when its
            // layout params support margins.
            9 -> {
                (target as ZImageTextSnippetType10).also {
                    (payload as Ref.IntRef).also { itEndMargin ->
                        (it.imageContainer?.layoutParams as? ViewGroup.MarginLayoutParams)?.also { lp ->
                            lp.marginEnd = itEndMargin.element
                            // Assigning the params back makes the view request a new layout with
                            // the changed margin.
                            it.imageContainer?.layoutParams = lp
                        }
                    }
                }
            }
            // Draws the drawable at screen width, keeping its aspect ratio, and shows the top part
            // that fits the card's measured height as the card's background image.
            10 -> {
                (target as Drawable).also { itDrawable ->
                    (payload as ZV2ResCardType12).also { itView ->
                        val ratio = itDrawable.intrinsicWidth.toFloat() / itDrawable.intrinsicHeight
                        val vWidth = getScreenWidth()
                        val vHeight = itView.measuredHeight
                        val width = getScreenWidth()
                        val height = (vWidth / ratio).toInt()
                        val bitmap: Bitmap
                        // A BitmapDrawable's bitmap is reused when it already has the target size
                        // and is otherwise scaled with filtering. A null bitmap throws
                        // IllegalArgumentException.
                        if (itDrawable is BitmapDrawable) {
                            if (itDrawable.bitmap == null) {
                                throw IllegalArgumentException("bitmap is null")
                            }
                            bitmap = if (width == itDrawable.bitmap.width && height == itDrawable.bitmap.height) {
                                itDrawable.bitmap
                            } else {
                                Bitmap.createScaledBitmap(itDrawable.bitmap, width, height, true)
                            }
                        } else {
                            // Any other drawable is rendered into a new ARGB_8888 bitmap of the
                            // target size by giving it temporary bounds. Those bounds are restored
                            // afterwards, so its own placement is unchanged.
                            val canvasSnapshot: Bitmap
                            val oldBounds = itDrawable.bounds

                            val oldLeft = oldBounds.left
                            val oldTop = oldBounds.top
                            val oldRight = oldBounds.right
                            val oldBottom = oldBounds.bottom

                            canvasSnapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            itDrawable.setBounds(0, 0, width, height)
                            itDrawable.draw(Canvas(canvasSnapshot))

                            itDrawable.setBounds(oldLeft, oldTop, oldRight, oldBottom)

                            bitmap = canvasSnapshot
                        }

                        // Crops from the top left. With the 540 px height above and a card
                        // measured at 400 px, the result is 1080 by 400.
                        val croppedBitmap = Bitmap.createBitmap(bitmap, 0, 0, vWidth, Math.min(vHeight, height))
                        itView.bgImageView.apply {
                            setImageBitmap(croppedBitmap)
                            visibility = View.VISIBLE
                        }
                    }
                }
            }
            else -> {
                (target as HorizontalListOverlayViewHolder).also { itViewHolder ->
                    (payload as AnimationData).also { itAnimData ->
                        itViewHolder.overlayAnimationView.visibility = View.VISIBLE
                        val itUrl = itAnimData.url
                        // The overlay is made visible first, then the animation is loaded from the
                        // payload URL and played at once.
                        itViewHolder.overlayAnimationView.apply {
                            setAnimationFromUrl(itUrl)
                            playAnimation()
                        }
                    }

                }
            }
        }
    }

}
