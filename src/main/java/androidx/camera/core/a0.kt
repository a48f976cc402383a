/*
 * Bundles several unrelated deferred actions (UI updates, playback callbacks, analytics logging
 * and task completion) into one Runnable. The constructor captures a selector and two untyped
 * values, and run casts them to the types the selected branch expects. Casts are unchecked until
 * run, so a mismatched pair throws ClassCastException only when the task executes. The branches
 * share no state; each acts only on the two objects it was given. Any selector other than 0 to 11
 * falls into the view-pager branch.
 */
package androidx.camera.core

import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.codeless.CodelessLoggingEventListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.util.r
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.library.zomato.ordering.menucart.repo.CartRepoImpl
import com.library.zomato.ordering.postordercart.view.ConfettiAnimationListener
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.dining.search.filters.FilterRangeListener
import com.zomato.sushilib.utils.color.ColorResolver
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.CustomUnderlineSpan
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.UnderlineConfig
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.ZTextSnippetType15
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView
import java.util.HashMap
import java.util.concurrent.Callable

// Runs one of several posted tasks, selected by [a], on the two captured values [b] and [c].
class a0(@JvmField val a: Int, @JvmField val b: Any?, @JvmField val c: Any?) : Runnable {
    /**
     * Picks a branch by the selector. Each branch casts the second and third constructor arguments
     * itself, so the caller must pair each selector with values of exactly the types cast below.
     */
    override fun run() {
        when (a) {
            0 -> {
                // Primary runs first. The secondary may be null and is then skipped by the safe
                // call.
                val primary = b as n1
                val secondary = c as n1?
                primary.e()
                secondary?.e()
            }
            1 -> {
                // Dismisses the dialog only while the activity behind the context is still valid,
                // and only if the dialog exists and is showing; a null dialog is a no-op.
                val context = b as Context
                val alertDialog = c as AlertDialog?
                if (!ListUtils2.isActivityInvalid(AtomicViewUtils.getActivityFromContext(context))) {
                    if (alertDialog != null && alertDialog.isShowing) {
                        alertDialog.dismiss()
                    }
                }
            }
            2 -> {
                val eventName = b as String
                val bundle = c as Bundle
                // Runs only when CrashShieldHandler.b returns false for
                // CodelessLoggingEventListener. Any Throwable is caught and passed with that class
                // to CrashShieldHandler.a instead of propagating to the caller.
                if (!CrashShieldHandler.b(CodelessLoggingEventListener::class.java)) {
                    try {
                        // Builds a fresh AppEventsLogger on the application context for each run
                        // and hands it the bundle and event name.
                        AppEventsLogger(FacebookSdk.getApplicationContext(), null, null, null).a.d(bundle, eventName)
                    } catch (t: Throwable) {
                        CrashShieldHandler.a(CodelessLoggingEventListener::class.java, t)
                    }
                }
            }
            3 -> {
                val message = c as PlayerMessage
                try {
                    synchronized(message) {}
                    // A cancelled message returns before delivery and is not marked as processed.
                    if (message.isCanceled) {
                        return
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload)
                    } finally {
                        // In finally, so the message is marked processed even when the target's
                        // handler throws.
                        message.markAsProcessed(true)
                    }
                } catch (e: ExoPlaybackException) {
                    // A playback exception is logged and then rethrown wrapped in
                    // RuntimeException, so it still reaches the thread running this task.
                    r.d(e, "Unexpected error delivering message on external thread.")
                    throw RuntimeException(e)
                }
            }
            4 -> {
                // Forwards the dispatcher's window index and media period id to the listener.
                val eventDispatcher = b as DrmSessionEventListener.EventDispatcher
                (c as DrmSessionEventListener).k(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId)
            }
            5 -> {
                val dispatcher = b as VideoRendererEventListener.EventDispatcher
                val decoderCounters = c as DecoderCounters
                // Hands the decoder counters to the dispatcher's b.v3.
                dispatcher.b.v3(decoderCounters)
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val taskCompletionSource = b as TaskCompletionSource<Any?>
                val callable = c as Callable<*>
                // Completes the task with the callable's return value, or with its Exception.
                // Errors and other non-Exception throwables are not caught and leave the task
                // incomplete.
                try {
                    taskCompletionSource.setResult(callable.call())
                } catch (e: Exception) {
                    taskCompletionSource.setException(e)
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val calculateCartLambda = b as () -> Any?
                val cartRepoImpl = c as CartRepoImpl
                // The lambda runs before the cache limit is touched. Afterwards maxCount drops by
                // one, for example from 5 to 4; a null maxCount stays null.
                calculateCartLambda()
                val cartCacheConfig = cartRepoImpl.cartCacheConfig
                if (cartCacheConfig != null) {
                    val cartCacheConfig2 = cartRepoImpl.cartCacheConfig
                    cartCacheConfig.maxCount = cartCacheConfig2?.maxCount?.let { it - 1 }
                }
            }
            8 -> {
                val pocFragment = b as POCFragment
                val animationData = c as AnimationData
                // The confetti view is shown and given its animation URL before the remaining
                // calls. The last call registers a ConfettiAnimationListener bound to the same
                // fragment.
                pocFragment.fullPageConfettiView.setVisibility(View.VISIBLE)
                pocFragment.fullPageConfettiView.setAnimationFromUrl(animationData.url)
                pocFragment.fullPageConfettiView.g()
                pocFragment.fullPageConfettiView.k(ConfettiAnimationListener(pocFragment))
            }
            9 -> {
                val zStoryFragmentType4 = b as ZStoryFragmentType4
                val objectAnimator = c as ObjectAnimator?
                val activity = if (zStoryFragmentType4.isAdded) zStoryFragmentType4.activity else null
                var isActivityAlive = false
                if (activity != null) {
                    val isNotFinishing = !activity.isFinishing
                    // The fade runs only when the activity is neither finishing nor destroyed.
                    if (!activity.isDestroyed && isNotFinishing) {
                        isActivityAlive = true
                    }
                }
                if (isActivityAlive) {
                    // Past the liveness check, the animator and binding must be non-null, or the
                    // !! throws NullPointerException.
                    val animator = objectAnimator!!
                    val binding = zStoryFragmentType4.binding!!
                    // The overlay and background start at full opacity and fade to zero, with the
                    // background finishing 50 ms earlier. For example, with animationDuration 300
                    // the fades last 250 and 200 ms. setListener(null) clears any listener left
                    // from an earlier animation.
                    animator.reverse()
                    val view = binding.overlayView
                    view.alpha = 1.0f
                    view.animate().alpha(0.0f).setDuration((zStoryFragmentType4.animationDuration - 50).toLong()).setListener(null)
                    val view2 = binding.backgroundView
                    view2.alpha = 1.0f
                    view2.animate().alpha(0.0f).setDuration((zStoryFragmentType4.animationDuration - 100).toLong()).setListener(null)
                    // Set immediately, not when the fades end.
                    zStoryFragmentType4.isOverlayVisible = false
                }
            }
            10 -> {
                val diningFilterFragment = b as DiningFilterFragment
                val filterContainer = c as FilterObject.FilterContainer
                val list = filterContainer.filterItemList
                val size = list?.size ?: 0
                // Two or fewer options cannot form a range, so the range container is hidden and
                // nothing else is configured.
                if (size <= 2) {
                    val view3 = diningFilterFragment.rangeContainer
                    if (view3 != null) {
                        view3.setVisibility(View.GONE)
                        return
                    }
                    return
                }
                val zVerticalRangeBar = diningFilterFragment.rangeBar
                if (zVerticalRangeBar != null) {
                    zVerticalRangeBar.resetRange()
                    zVerticalRangeBar.isRangeEnabled = true
                    zVerticalRangeBar.invalidate()
                    zVerticalRangeBar.setLineEnabled(true)
                    zVerticalRangeBar.setLineThickness(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro))
                    zVerticalRangeBar.setThumbSize(ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_alone))
                    zVerticalRangeBar.setThumbEnabled(true)
                    zVerticalRangeBar.setThumbColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
                    zVerticalRangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
                    zVerticalRangeBar.setTypeFace(diningFilterFragment.typeface)
                    // One pitstop per option; pitstops are numbered from 1, and option i sits at
                    // list index i - 1.
                    zVerticalRangeBar.setPitstopCount(size)
                    val hashMap = HashMap<Int, String>()
                    val hashMap2 = HashMap<Int, Int>()
                    var appliedFrom: Int
                    var appliedTo: Int
                    if (1 <= size) {
                        appliedFrom = Int.MIN_VALUE
                        appliedTo = Int.MIN_VALUE
                        var position = 1
                        while (true) {
                            val filterItem = list?.get(position - 1)
                            // The first applied option fixes appliedFrom, and every later applied
                            // option overwrites appliedTo, so appliedTo ends at the last one. For
                            // example, applied options at positions 2, 3 and 5 of 6 give 2 to 5.
                            if (filterItem != null && filterItem.isApplied) {
                                if (appliedFrom == Int.MIN_VALUE) {
                                    appliedFrom = position
                                } else {
                                    appliedTo = position
                                }
                            }
                            val labelKey = position
                            // A missing item or text gives an empty label; each position still
                            // gets an entry.
                            val label = filterItem?.textData?.text ?: ""
                            hashMap.put(labelKey, label)
                            val colorKey = position
                            val context = diningFilterFragment.requireContext()
                            val colorResolver = ColorResolver(context)
                            val colorType = filterItem?.activeColorData?.type ?: ""
                            colorResolver.color = colorType
                            val tint = filterItem?.activeColorData?.tint
                            // The tint string is parsed as a decimal integer, so a non-numeric
                            // tint throws NumberFormatException. A missing tint becomes 0.
                            val tintValue = if (tint != null) Integer.parseInt(tint) else 0
                            colorResolver.tint = tintValue
                            hashMap2.put(colorKey, colorResolver.resolve())
                            if (position == size) {
                                break
                            }
                            position++
                        }
                    } else {
                        appliedFrom = Int.MIN_VALUE
                        appliedTo = Int.MIN_VALUE
                    }
                    // With fewer than two applied options, or an inverted pair, the default
                    // selection is the full range 1..size. For example, a single applied option at
                    // position 3 of 5 gives 1..5.
                    if (appliedFrom == Int.MIN_VALUE || appliedTo == Int.MIN_VALUE) {
                        appliedFrom = 1
                        appliedTo = size
                    } else if (appliedFrom >= appliedTo) {
                        appliedFrom = 1
                        appliedTo = size
                    }
                    // A selection already stored on the fragment (any value above 0) wins over the
                    // computed one and is written back. This keeps a user's earlier choice when
                    // this runs again.
                    val start = if (diningFilterFragment.selectedStartIndex > 0) diningFilterFragment.selectedStartIndex else appliedFrom
                    diningFilterFragment.selectedStartIndex = start
                    val end = if (diningFilterFragment.selectedEndIndex > 0) diningFilterFragment.selectedEndIndex else appliedTo
                    diningFilterFragment.selectedEndIndex = end
                    zVerticalRangeBar.setMinRestrictedValue(2)
                    zVerticalRangeBar.setPitstopLabels(hashMap)
                    zVerticalRangeBar.setRangeColor(hashMap2)
                    zVerticalRangeBar.setSelectedRange(start, end)
                    // The listener gets the same list used for labels and colours, so its
                    // positions map to the same items.
                    val rangeListener = FilterRangeListener(diningFilterFragment, list)
                    val textView = diningFilterFragment.rangeValueText
                    if (textView != null) {
                        // Overwritten further down, where the text is set again from the bar's
                        // real end value minus one.
                        textView.setText(diningFilterFragment.getRangeText(diningFilterFragment.selectedEndIndex, size, list))
                    }
                    zVerticalRangeBar.setRangeListener(rangeListener)
                }
                val titleTextView: TextView? = diningFilterFragment.titleText
                if (titleTextView != null) {
                    // A missing section title is shown as empty text.
                    var sectionTitle = filterContainer.textData?.text
                    if (sectionTitle == null) {
                        sectionTitle = ""
                    }
                    titleTextView.setText(sectionTitle)
                }
                val zVerticalRangeBar2 = diningFilterFragment.rangeBar
                if (zVerticalRangeBar2 != null) {
                    val textView2 = diningFilterFragment.rangeValueText
                    if (textView2 != null) {
                        // This second update is the last one, so the visible range text follows
                        // the bar's real end value rather than the stored end index.
                        textView2.setText(diningFilterFragment.getRangeText(zVerticalRangeBar2.getRealEndValue() - 1, size, list))
                    }
                }
                val view4 = diningFilterFragment.rangeContainer
                if (view4 != null) {
                    // Shown even when the range bar itself is missing, with only the title set.
                    view4.setVisibility(View.VISIBLE)
                }
            }
            11 -> {
                val zTextSnippetType15 = b as ZTextSnippetType15
                val buttonData = c as ButtonData
                val spannableStringBuilder = SpannableStringBuilder(zTextSnippetType15.actionButton.text)
                val zButton = zTextSnippetType15.actionButton
                // Uses the button's current layout, so it must already be measured. Before layout,
                // lineCount is 0 and no underline is added.
                val lineCount = zButton.lineCount
                // Adds one underline span per laid-out line, covering that line's character range,
                // so a wrapped label is underlined on each line separately.
                for (line in 0 until lineCount) {
                    val lineStart = zButton.layout.getLineStart(line)
                    val lineEnd = zButton.layout.getLineEnd(line)
                    val context2 = zTextSnippetType15.context
                    val underlineData = buttonData.underlineData
                    val colorFromData = AtomicViewUtils.getColorFromData(context2, underlineData?.color)
                    // The underline colour falls back to the default colour when the underline
                    // data has none or it cannot be resolved.
                    val underlineColor = colorFromData ?: AtomicViewUtils.getDefaultColor(zTextSnippetType15.context)
                    val dimension = if (zTextSnippetType15.resources != null) zTextSnippetType15.resources.getDimension(R.dimen.sushi_spacing_between_small) else 0.0f
                    // yOffset and strokeSize are used as dimension resource ids. When absent, they
                    // default to the spacing and border-stroke dimensions and are then read as
                    // pixel values.
                    val yOffsetRes = buttonData.underlineData?.yOffset ?: R.dimen.sushi_spacing_between
                    val dimension2 = if (zTextSnippetType15.resources != null) zTextSnippetType15.resources.getDimension(yOffsetRes) else 0.0f
                    val strokeSizeRes = buttonData.underlineData?.strokeSize ?: R.dimen.border_stroke_width
                    val dimension3 = if (zTextSnippetType15.resources != null) zTextSnippetType15.resources.getDimension(strokeSizeRes) else 0.0f
                    val underlineWidth = AtomicViewUtils.getUnderlineWidth(zTextSnippetType15.context, buttonData.underlineData)
                    spannableStringBuilder.setSpan(CustomUnderlineSpan("", UnderlineConfig(underlineColor, dimension, dimension2, dimension3, underlineWidth)), lineStart, lineEnd, 33)
                }
                // The text is replaced as a SPANNABLE buffer so the added spans stay attached to
                // it.
                zButton.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
                // Only the bottom padding changes; start, top and end keep their current values.
                zButton.setPadding(zButton.paddingStart, zButton.paddingTop, zButton.paddingEnd, zTextSnippetType15.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            }
            else -> {
                // Reached by every selector not listed above. Advances the pager, wrapping to the
                // start after the last page.
                val snippetView = b as BaseViewPagerSnippetView
                val baseViewPagerSnippetData = c as BaseViewPagerSnippetData
                val items = baseViewPagerSnippetData.items
                val zIsViewPagerAtLastItem: Boolean
                if (items != null) {
                    val itemCount = items.size
                    // With null items the pager is never treated as being at its last page.
                    zIsViewPagerAtLastItem = snippetView.viewPager.currentItem == itemCount - 1
                } else {
                    zIsViewPagerAtLastItem = false
                }
                if (zIsViewPagerAtLastItem) {
                    // Wrapping resets the stored position, the indicators and the pager to page 0
                    // together, so they stay in step.
                    snippetView.currentPosition = 0
                    val pagerIndicator = snippetView.pagerIndicator
                    pagerIndicator.resetIndicators()
                    val viewPager = snippetView.viewPager
                    pagerIndicator.selectPage(viewPager, 0)
                    viewPager.setCurrentItem(0, true)
                } else {
                    // Postfix increment: the pager moves to the old currentPosition, then the
                    // field advances. For example, with currentPosition 2 the pager shows item 2
                    // and the field becomes 3.
                    snippetView.viewPager.setCurrentItem(snippetView.currentPosition++, true)
                }
            }
        }
    }
}
