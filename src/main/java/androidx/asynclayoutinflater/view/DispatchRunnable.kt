/*
 * Runs one of several unrelated deferred tasks, picked by an integer opcode fixed at construction,
 * so one Runnable type can be posted to executors, handlers or view queues. Each branch casts
 * target and argument to the types it expects, so a mismatched pair makes run throw
 * ClassCastException. The work includes finishing a camera image save, forwarding a stream-state
 * result, opening screens, releasing an audio track, completing a task, collecting a gauge metric,
 * building a tooltip overlay, configuring filter range bars and bottom sheets, and loading images.
 * Any opcode outside 0 to 14 falls to the last branch, which reposts work onto a view pager.
 */
package androidx.asynclayoutinflater.view

import android.content.ContentValues
import android.graphics.Rect
import android.media.AudioTrack
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.h0
import androidx.camera.core.ImageSaver
import androidx.camera.core.a0
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.x0
import androidx.camera.view.PreviewView
import androidx.camera.view.o
import com.application.zomato.R
import com.application.zomato.red.nitro.goldRating.GoldFeedbackConfig
import com.application.zomato.red.nitro.goldRating.GoldRatingActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.j1
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.source.w
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.messaging.p
import com.google.firebase.perf.session.gauges.f_2
import com.google.firebase.perf.util.Timer
import com.library.zomato.ordering.home.delightflow.DelightFlowActivity
import com.library.zomato.ordering.home.delightflow.DelightFlowInitModel
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipClickListener
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipData2
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipLayoutListener
import com.library.zomato.ordering.menucart.rv.viewholders.TooltipTouchListener
import com.library.zomato.ordering.searchv14.filterv14.FilterRangeListener
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipArrowDrawable
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.search.filters.DiningFilterFragment
import com.zomato.ui.android.internal.listeners.ListenerHolder
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.action.OpenDelightFlowActionData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetData
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerSnippetView as ViewPagerSnippet
import com.zomato.ui.lib.utils.UiLibUtils
import java.io.File
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.RejectedExecutionException

class DispatchRunnable(opcode: Int, target: Any?, argument: Any?) : Runnable {
	/**
	 * Selects the branch in run. The three fields never change, so running the same instance twice
	 * repeats the same work.
	 */
	val opcode: Int
	val target: Any?
	val argument: Any?
	
	init {
		this.opcode = opcode
		this.target = target
		this.argument = argument
	}
	
	override fun run() {
		when (opcode) {
			0 -> {
				// Only the enclosing instance's c field is read from the callback; the argument
				// supplies the other parameter of c_2.a.
				val handlerCallback = target as `c_2$a`
				c_2.a(argument as c_2.c_3, handlerCallback.`this$0`.c)
			}
			1 -> {
				val saver = target as ImageSaver
				val saveFile = argument as File
				// Holds the save destinations. The resolver path, the stream path and the file
				// path are tried in that order.
				val options = saver.d
				var error: ImageSaver.SaveError? = null
				var errorMessage: String? = null
				var exception: Exception? = null
				var savedUri: Uri? = null
				try {
					val savedCollection = options.c
					val savedContentResolver = options.b
					val savedContentValues = options.d
					// The content-resolver path is used only when collection, resolver and values
					// are all non-null.
					if (savedCollection != null && savedContentResolver != null && savedContentValues != null) {
						// Copies the values so that the put below does not change the options' own
						// ContentValues.
						val values = ContentValues(savedContentValues)
						// IS_PENDING exists only from Android Q on, and it keeps a new media entry
						// hidden from other apps while it is still being written.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
							values.put(MediaStore.MediaColumns.IS_PENDING, 1)
						}
						savedUri = savedContentResolver.insert(options.c, values)
						if (savedUri == null) {
							error = ImageSaver.SaveError.FILE_IO_FAILED
							errorMessage = "Failed to insert URI."
						} else {
							// A failed copy records the error, but saver.e still receives the
							// inserted URI either way.
							if (!saver.b(saveFile, savedUri)) {
								error = ImageSaver.SaveError.FILE_IO_FAILED
								errorMessage = "Failed to save to URI."
							}
							saver.e(savedUri)
						}
					} else {
						val outputStream = options.e
						if (outputStream != null) {
							ImageSaver.a(saveFile, outputStream)
						} else if (saver.d.a != null) {
							val saveLocation = options.a
							// The old target is deleted first because File.renameTo can fail when
							// the destination already exists.
							if (saveLocation.exists()) {
								saveLocation.delete()
							}
							if (!saveFile.renameTo(saveLocation)) {
								error = ImageSaver.SaveError.FILE_IO_FAILED
								errorMessage = "Failed to rename file."
							}
							// This is set even after a failed rename, but the error branch below
							// never uses it.
							savedUri = Uri.fromFile(saveLocation)
						}
					}
				} catch (e: IOException) {
					// Both exception types map to the same error, and the cause is kept for the
					// error callback.
					error = ImageSaver.SaveError.FILE_IO_FAILED
					errorMessage = "Failed to write destination file."
					exception = e
				} catch (e: IllegalArgumentException) {
					error = ImageSaver.SaveError.FILE_IO_FAILED
					errorMessage = "Failed to write destination file."
					exception = e
				} finally {
					// The temporary file is removed whatever the outcome.
					saveFile.delete()
				}
				// An error goes to saver.d. Success is handed to the saver's executor e, wrapped
				// with opcode 4 and the URI.
				if (error != null) {
					saver.d(error, errorMessage, exception)
				} else {
					try {
						saver.e.execute(
							h0(
								4,
								saver,
								savedUri
							)
						)
					} catch (e: RejectedExecutionException) {
						// If the executor rejects the task, the success result is dropped and only
						// x0.b is called with the tag.
						x0.b("ImageSaver")
					}
				}
			}
			2 -> {
				val observerWrapper = target as LiveDataObservable.a_2
				val result = argument as LiveDataObservable.b_2
				// Results are delivered only while the wrapper's a flag is true, so results that
				// arrive after it is cleared are ignored.
				if (observerWrapper.a.get()) {
					val resultError = result.b
					val observer = observerWrapper.b
					if (resultError == null) {
						if (resultError != null) {
							throw IllegalStateException("Result contains an error. Does not contain a value.")
						}
						(observer as o).a(result.a)
					} else {
						// On an error, any pending future is cancelled without interrupting it and
						// cleared, then the stream state drops to IDLE.
						val streamStateObserver = observer as o
						val future = streamStateObserver.e
						if (future != null) {
							future.cancel(false)
							streamStateObserver.e = null
						}
						streamStateObserver.b(PreviewView.StreamState.IDLE)
					}
				}
			}
			3 -> {
				val router = target as DeepLinkRouter
				val uri = argument as Uri
				// visit_id is used only when it parses as an integer. For example, "?visit_id=42"
				// gives a rating intent for visit 42, while a missing or non-numeric value passes
				// a null intent.
				val queryParameter = uri.getQueryParameter("visit_id")
				router.handleResult(
					null,
					if (queryParameter != null && AtomicViewUtils.isInteger(queryParameter))
						GoldRatingActivity.createIntent(
							router,
							GoldFeedbackConfig.getGoldVisitRatingConfig(queryParameter.toInt())
						)
					else null
				)
			}
			4 -> {
				val fragment = target as TabsFragment
				val delightFlowActionData = argument as OpenDelightFlowActionData
				val rightPillContainer = fragment.locationSnippet?.getRightPillContainer()
				val rect: Rect? = if (rightPillContainer != null) {
					// The rect is built only when both screen coordinates are positive. For
					// example, x=900, y=120, width 100 and height 40 give Rect(900, 120, 1000,
					// 160).
					val location = intArrayOf(0, 0)
					rightPillContainer.getLocationOnScreen(location)
					if (location[0] > 0 && location[1] > 0) {
						Rect(
							location[0],
							location[1],
							rightPillContainer.width + location[0],
							rightPillContainer.height + location[1]
						)
					} else {
						null
					}
				} else {
					null
				}
				// The screen opens only from an attached fragment whose activity is neither
				// finishing nor destroyed.
				if (fragment.isAdded) {
					val activity = fragment.activity
					if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
						DelightFlowActivity.start(activity, DelightFlowInitModel(delightFlowActionData), rect)
					}
				}
			}
			5 -> {
				val listener = target as j1.a_2
				val pair = argument as Pair<*, *>
				// The pair must hold an Int first and a w.b_2 second, which are forwarded
				// unchanged.
				listener.`this$0`.h.e(pair.first as Int, pair.second as w.b_2)
			}
			6 -> {
				val audioTrack = target as AudioTrack
				val releasedCondition = argument as ConditionVariable
				// The finally block runs the bookkeeping even if flush or release throws.
				try {
					audioTrack.flush()
					audioTrack.release()
				} finally {
					releasedCondition.e()
					// i0 is read and changed only under the g0 lock. With two releases pending,
					// the first brings it from 2 to 1 and keeps h0, and the second brings it to 0,
					// which shuts h0 down and clears it.
					synchronized(DefaultAudioSink.g0) {
						if (--DefaultAudioSink.i0 == 0) {
							DefaultAudioSink.h0.shutdown()
							DefaultAudioSink.h0 = null
						}
					}
				}
			}
			7 -> {
				target as AdsMediaSource
				throw NullPointerException()
			}
			8 -> {
				val fetcher = target as p
				@Suppress("UNCHECKED_CAST")
				val completionSource = argument as TaskCompletionSource<Any?>
				// Any Exception from a() completes the task exceptionally, so only an Error can
				// leave it incomplete.
				try {
					completionSource.setResult(fetcher.a())
				} catch (e: Exception) {
					completionSource.setException(e)
				}
			}
			9 -> {
				val gaugeCollector = target as f_2
				val timer = argument as Timer
				// c may return null, and only non-null metrics are queued in b.
				val metric = gaugeCollector.c(timer)
				if (metric != null) {
					gaugeCollector.b.add(metric)
				}
			}
			10 -> {
				val anchor = target as View
				val message = argument as String
				// Builds an arrow above a rounded green bubble in a vertical layout. It is placed
				// in a full-screen overlay attached to the decor view, and the layout listener on
				// the anchor receives the tooltip, layout and overlay.
				val tooltip = TooltipData2(anchor, message)
				val anchorView = tooltip.anchorView
				val context = anchorView.context
				val arrowDrawable = TooltipArrowDrawable(context.resources.getColor(R.color.sushi_green_500), 1)
				val arrowView = ZRoundedImageView(context)
				arrowView.layoutParams = LinearLayout.LayoutParams(
					context.resources.getDimensionPixelOffset(R.dimen.dimen_14),
					context.resources.getDimensionPixelOffset(R.dimen.dimen_12)
				)
				arrowView.translationX = context.resources.getDimension(R.dimen.size_20)
				arrowView.setImageDrawable(arrowDrawable)
				val tooltipView = View.inflate(context, R.layout.menu_filter_tooltip, null)
				val color = context.resources.getColor(R.color.sushi_green_500)
				AtomicViewUtils.setRoundedBackground(
					context.resources.getDimension(R.dimen.sushi_spacing_mini),
					color,
					tooltipView
				)
				// The !! throws if the inflated layout has no R.id.message view.
				val messageView: TextView = tooltipView.findViewById<ZTextView>(R.id.message)!!
				messageView.text = tooltip.message
				// The width is capped at device width times maxWidthRatio. For example, 1080 px
				// with a ratio of 0.6 gives 648 px.
				messageView.maxWidth = (ViewUtils.getDeviceWidth() * tooltip.maxWidthRatio).toInt()
				val tooltipLayout = LinearLayout(context)
				tooltipLayout.orientation = LinearLayout.VERTICAL
				tooltipLayout.addView(arrowView)
				tooltipLayout.addView(
					tooltipView,
					LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
					)
				)
				val decorView = UiLibUtils.getActivity(context)?.window?.decorView
				// If no activity is found or the decor view is not a ViewGroup, rootView is null
				// and the overlay is never attached, though the listeners are still set.
				val rootView = decorView as? ViewGroup
				val overlay = FrameLayout(context)
				overlay.addView(tooltipLayout)
				// The overlay starts hidden, so it takes no space or touches until it is made
				// visible.
				overlay.visibility = View.GONE
				rootView?.addView(
					overlay,
					ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
				)
				val layoutListener = TooltipLayoutListener(tooltip, tooltipLayout, overlay)
				overlay.setOnTouchListener(TooltipTouchListener(rootView, overlay, tooltip, layoutListener, 0))
				tooltipView.setOnClickListener(TooltipClickListener(rootView, overlay, tooltip, layoutListener, 0))
				anchorView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
			}
			11 -> {
				val fragment = target as FilterV14Fragment
				val filterContainer = argument as FilterObject.FilterContainer
				val filterItemList = filterContainer.filterItemList
				// The range bar is used only for more than two items. With two or fewer, the
				// container is hidden.
				if ((filterItemList?.size ?: 0) > 2) {
					var stepsCount = filterItemList?.size ?: 0
					val rangeBar = fragment.rangeBar
					if (rangeBar != null) {
						rangeBar.resetRange()
						rangeBar.isRangeEnabled = true
						rangeBar.invalidate()
						rangeBar.setLineThickness(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_nano))
						rangeBar.setThumbSize(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_alone))
						rangeBar.setDrawPitstops(true)
						rangeBar.setPitstopTextSize(ResourceUtils.getDimensionPixelOffset(R.dimen.z_spacing_10))
						rangeBar.setThumbColor(ResourceUtils.getColorFromAttr(R.attr.themeColor400))
						rangeBar.setDisabledLineColor(ResourceUtils.getColor(R.color.sushi_grey_100))
						rangeBar.setTypeFace(fragment.typeface)
						rangeBar.setPitstopCount(stepsCount)
						val labelsMap = HashMap<Int, String>()
						val pitStopLabelMap = HashMap<Int, String>()
						// Int.MIN_VALUE marks "no applied item seen yet".
						var rangeStartPosition = Int.MIN_VALUE
						var rangeEndPosition = Int.MIN_VALUE
						for (i in 1..stepsCount) {
							val item = filterItemList?.get(i - 1)
							labelsMap.put(i, item?.textData?.text ?: "")
							// The first applied item sets the start, and each later one overwrites
							// the end. For example, with five items applied at 2 and 4, the range
							// is 2 to 4 and stepsCount becomes 4. With only item 3 applied, the
							// start resets to 1 and the end stays 5.
							if (item != null && item.isApplied) {
								if (rangeStartPosition == Int.MIN_VALUE) {
									rangeStartPosition = i
								} else {
									rangeEndPosition = i
								}
							}
							// Only the first and last pitstops are labelled; the others get empty
							// strings.
							if (i == 1) {
								pitStopLabelMap.put(i, filterContainer.topLabel ?: "")
							} else if (i == stepsCount) {
								pitStopLabelMap.put(i, filterContainer.bottomLabel ?: "")
							} else {
								pitStopLabelMap.put(i, "")
							}
						}
						rangeBar.setBubbleLabels(labelsMap)
						rangeBar.setPitstopLabels(pitStopLabelMap)
						rangeBar.setRangeColor(null)
						if (rangeStartPosition != Int.MIN_VALUE && rangeEndPosition != Int.MIN_VALUE && rangeStartPosition < rangeEndPosition) {
							stepsCount = rangeEndPosition
						} else {
							rangeStartPosition = 1
						}
						// A positive range already stored on the fragment takes precedence over
						// the one computed from the applied items.
						fragment.rangeStart = fragment.rangeStart.takeIf { it > 0 } ?: rangeStartPosition
						val rangeEnd = fragment.rangeEnd.takeIf { it > 0 } ?: stepsCount
						fragment.rangeEnd = rangeEnd
						rangeBar.setSelectedRange(fragment.rangeStart, rangeEnd)
						rangeBar.setRangeListener(
							FilterRangeListener(
								fragment,
								filterItemList
							)
						)
					}
					val titleView = fragment.titleView
					if (titleView != null) {
						titleView.setText(filterContainer.textData?.text ?: "")
					}
					val currentRangeBar = fragment.rangeBar
					if (currentRangeBar != null) {
						val rangeTextView = fragment.rangeTextView
						if (rangeTextView != null) {
							// Range-bar positions are 1-based, so subtracting 1 gives indices into
							// filterItemList.
							rangeTextView.setText(
								fragment.getRangeText(
									currentRangeBar.getRealStartValue() - 1,
									currentRangeBar.getRealEndValue() - 1,
									filterItemList
								)
							)
						}
					}
					fragment.rangeContainer?.setVisibility(View.VISIBLE)
				} else {
					fragment.rangeContainer?.setVisibility(View.GONE)
				}
			}
			12 -> {
				val fragment = target as DiningFilterFragment
				val parentView = argument as View?
				val dialogHeight = fragment.getDialogHeight()
				if (parentView != null) {
					// The bottom sheet is the parent of parentView. Its peek height is set to the
					// dialog height without animation.
					val behavior = BottomSheetBehavior.from(parentView.parent as View)
					behavior.setPeekHeight(dialogHeight, false)
				}
				com.zomato.android.zcommons.legacyViews.utils.ViewUtils.setHeight(parentView, dialogHeight)
				val recyclerView = fragment.recyclerView
				if (recyclerView != null) {
					UiLibUtils.setBottomPadding(recyclerView, 0)
				}
				val bottomContainer = fragment.bottomContainer
				if (bottomContainer != null) {
					UiLibUtils.setBottomPadding(bottomContainer, 0)
				}
			}
			13 -> {
				val holder = target as ListenerHolder
				// A null listener makes this a no-op.
				holder.listener?.onAction()
			}
			14 -> {
				val view = target as View
				val imageData = argument as ImageData
				// A view that is not an ImageView passes null to loadImage.
				AtomicViewUtils.loadImage(view as? ImageView, imageData, null)
			}
			else -> {
				val snippet = target as ViewPagerSnippet
				val data = argument as BaseViewPagerSnippetData
				// Wraps the snippet and data with opcode 12 and posts them to the pager, so they
				// run later on its message queue.
				snippet.viewPager.post(
					a0(
						12,
						snippet,
						data
					)
				)
			}
		}
	}
}
