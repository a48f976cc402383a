/*
 * Runs one of seven unrelated tasks on a Runnable, chosen by actionType. The three constructor
 * values are cast to different types in each case: saved-cart aerobar removal, a nudge tooltip, a
 * one-time on-device install ping, media event forwarding, a gauge manager call, tab colours, and
 * a horizontal list scroll. Any other actionType falls through to a Retrofit failure callback. The
 * caller must pair each actionType with arguments of the matching types, because every `as` cast
 * throws ClassCastException on a mismatch when run() executes, not when the runnable is built.
 */
package com.application.zomato.app.orderkit

import android.content.Context
import android.graphics.Color
import android.util.Pair
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.exoplayer2.j1
import com.google.android.exoplayer2.source.t
import com.google.android.exoplayer2.source.w
import com.google.firebase.perf.session.gauges.GaugeManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.library.zomato.ordering.common.PreferencesManager
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipV2Config
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetItemDataType7
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.utils.CenterZoomLayoutManager
import com.zomato.ui.lib.utils.NudgeInfoData
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BaseHorizontalListSnapViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.ScrollToPositionRunnable
import retrofit2.Callback
import retrofit2.e_2.b_2.a

/**
 * target, payload and extra have no fixed meaning; each branch of run() decides their types.
 */
class OrderKitDispatchRunnable(
    val target: Any?,
    val actionType: Int,
    val payload: Any?,
    val extra: Any?
) : Runnable {

    override fun run() {
        when (actionType) {
            // ---------------------------------------------------------
            // SavedCartAerobarProviderImpl
            // ---------------------------------------------------------
            0 -> {
                // The steps run in order: remove the aerobar entry, clear the saved-cart
                // preferences, then ask the provider to remove the saved cart. The identifier may
                // be null and is passed on unchanged.
                val provider = target as SavedCartAerobarProviderImpl
                val aeroBarData = payload as AeroBarData
                val identifier = extra as SavedCartIdentifier?

                provider.aeroBarController().removeAeroBar(aeroBarData)
                PreferencesManager.clearSavedCartPreferences()

                provider.removeSavedCart(identifier)
            }

            // ---------------------------------------------------------
            // ResMenuCartActivity nudge tooltip
            // ---------------------------------------------------------
            1 -> {
                val activity = target as ResMenuCartActivity
                val responseData = payload as NudgeInfoData
                val anchorView = extra as View

                // Kotlin's `or` evaluates both flags. A finishing or destroyed activity returns
                // before any tooltip is attached to its window.
                if (activity.isFinishing or activity.isDestroyed) return

                if (activity.canShowNudgeTooltip()) {
                    val nitroTooltipHelper = activity.nitroTooltipHelperLazy.value
                    nitroTooltipHelper.show(
                        activity,
                        NitroTooltipV2Config(
                            targetView = anchorView,
                            titleData = ZTextData.create(11, responseData.titleData),
                            primaryButtonData = responseData.primaryButtonData,
                            secondaryButtonData = responseData.secondaryButtonData,
                            onPrimaryButtonClick = activity.PrimaryButtonClickAction(responseData),
                            onAnchorViewClick = activity.AnchorViewClickAction(responseData),
                            dismissOnOutsideTouch = true,
                            width = ResourceUtils.getDimension(R.dimen.dimen_12),
                            yOffset = -1 * activity.nudgeTooltipOffset.toFloat(),
                            defaultArrowXFactor = 0.8f,
                            isAlignAnchorViewWidth = true,
                            alignAnchorViewGravity = Gravity.BOTTOM,
                            nitroTooltipStyle = R.style.NitroTooltipAnimStyle
                        )
                    )
                }
            }

            // ---------------------------------------------------------
            // On-device processing install ping
            // ---------------------------------------------------------
            2 -> {
                // The casts sit outside the try below, so a wrong argument type here is not caught
                // by it.
                val context = target as Context
                val settings = payload as String
                val applicationId = extra as String

                // When this check returns true, the case returns before touching preferences.
                if (com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ondeviceprocessing.a_2::class.java)) return

                try {
                    val sharedPreferences = context.getSharedPreferences(settings, Context.MODE_PRIVATE)
                    // The key includes the application id, so each id is tracked separately in the
                    // same preferences file.
                    val pingKey = "pingForOnDevice$applicationId"
                    val lastPingTime = sharedPreferences.getLong(pingKey, 0L)

                    // 0L is the default for a missing key, so the ping is only attempted when no
                    // time was ever stored. Once a time is written, later runs for the same id
                    // skip it.
                    if (lastPingTime == 0L) {
                        if (!com.facebook.internal.instrument.crashshield.a_2.b(RemoteServiceWrapper::class.java)) {
                            try {
                                RemoteServiceWrapper.a.b(
                                    RemoteServiceWrapper.EventType.MOBILE_APP_INSTALL,
                                    applicationId,
                                    emptyList()
                                )
                            } catch (t: Throwable) {
                                // A throw from the remote call is handed to the crash-shield
                                // helper and not rethrown, so execution continues to the write
                                // below.
                                com.facebook.internal.instrument.crashshield.a_2.a(RemoteServiceWrapper::class.java, t)
                            }
                        }

                        // The time is written even when the ping threw or was skipped by the check
                        // above, so a failed ping is not retried.
                        val editor = sharedPreferences.edit()
                        editor.putLong(pingKey, System.currentTimeMillis())
                        // apply() commits to memory at once and writes to disk in the background.
                        editor.apply()
                    }
                } catch (t: Throwable) {
                    // Errors from preference access and the write land here and are not rethrown.
                    com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ondeviceprocessing.a_2::class.java, t)
                }
            }

            // ---------------------------------------------------------
            // Media source event forwarding
            // ---------------------------------------------------------
            3 -> {
                val controllerState = target as j1.a_2
                val windowAndPeriodPair = payload as Pair<*, *>
                val loadInfo = extra as t

                // The pair's first element must be an Int and its second a w.b_2. A null or
                // differently typed element throws on its cast.
                controllerState.`this$0`.h.d(
                    windowAndPeriodPair.first as Int,
                    windowAndPeriodPair.second as w.b_2,
                    loadInfo
                )
            }

            // ---------------------------------------------------------
            // Firebase GaugeManager
            // ---------------------------------------------------------
            4 -> {
                // The instance is passed as the first argument to the static GaugeManager.c.
                val gaugeManager = target as GaugeManager
                val sessionId = payload as String
                val state = extra as ApplicationProcessState

                GaugeManager.c(gaugeManager, sessionId, state)
            }

            // ---------------------------------------------------------
            // ZTabSnippetType7 title and tag colours
            // ---------------------------------------------------------
            5 -> {
                val itemView = target as View
                // Null tab data is treated as unselected in every check below.
                val tabItemData = payload as TabSnippetItemDataType7?
                val tabSnippet = extra as ZTabSnippetType7

                // A selected tab uses the config's selectedTextColor, falling back to sushi_white
                // when that colour does not resolve. An unselected tab uses unselectedTextColor,
                // falling back to sushi_grey_900.
                val titleColor = if (tabItemData?.isSelected == true) {
                    resolveColor(tabSnippet.context, tabSnippet.currentData?.tabConfig?.selectedTextColor)
                        ?: ContextCompat.getColor(tabSnippet.context, R.color.sushi_white)
                } else {
                    resolveColor(tabSnippet.context, tabSnippet.currentData?.tabConfig?.unselectedTextColor)
                        ?: ContextCompat.getColor(tabSnippet.context, R.color.sushi_grey_900)
                }

                // The ?. calls skip item views that lack a title or tag view.
                itemView.findViewById<ZTextView>(R.id.title)?.setTextColor(titleColor)

                val tagView = itemView.findViewById<ZTag>(R.id.tag)
                // With null tab data, tagData is null and each tag colour takes its default: white
                // fill, sushi_grey_200 border, sushi_green_600 text.
                val tagData = if (tabItemData?.isSelected == true) {
                    tabItemData?.selectedTagData
                } else {
                    tabItemData?.unSelectedTagData
                }

                // Color.WHITE is a raw ARGB int, not a colour resource, unlike the other fallbacks
                // here.
                tagView?.setTagColor(
                    tagData?.tagColorData?.let { resolveColor(tabSnippet.context, it) } ?: Color.WHITE
                )
                tagView?.setBorderColor(
                    tagData?.borderColor?.let { resolveColor(tabSnippet.context, it) }
                        ?: ContextCompat.getColor(tabSnippet.context, R.color.sushi_grey_200)
                )
                tagView?.setTextColor(
                    resolveColor(tabSnippet.context, tagData?.tagText?.color)
                        ?: ContextCompat.getColor(tabSnippet.context, R.color.sushi_green_600)
                )
                tagView?.setPaddingDimens(
                    R.dimen.sushi_spacing_micro,
                    R.dimen.dimen_one_point_five,
                    startPadding = R.dimen.dimen_one_point_five
                )
            }

            // ---------------------------------------------------------
            // BaseHorizontalListSnapViewHolder scroll
            // ---------------------------------------------------------
            6 -> {
                val scrollToPositionRVData = target as BaseHorizontalSnapRvData
                val scrollToPositionHolder = payload as BaseHorizontalListSnapViewHolder
                val rv = extra as SushiRecyclerView

                val scrollData = scrollToPositionRVData.scrollData
                // A pending reset suppresses the scroll; the reset flag is cleared only when no scroll happens
                val toPos = scrollData.scrollToPos?.toInt()?.takeIf { !scrollData.shouldResetScroll }
                // With scrollToPos 3 and no pending reset, toPos is 3 and the list may scroll.
                // With a pending reset, toPos is null and the flag is cleared instead.
                if (toPos != null) {
                    val layoutManager = rv.getLayoutManager()
                    val linearLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null
                    // Without a LinearLayoutManager both bounds default to 0, so every toPos
                    // except 0 triggers a scroll.
                    val firstVisibleItem = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
                    val lastVisibleItem = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
                    // The list only jumps when the target is off screen. With items 2..5 visible,
                    // toPos 7 scrolls and toPos 4 does not.
                    if (toPos < firstVisibleItem || toPos > lastVisibleItem) {
                        rv.scrollToPosition(toPos)
                    }
                    val layoutManagerLocal = scrollToPositionHolder.layoutManager
                    // The holder's own layout manager decides this step. The runnable receives the
                    // manager read from rv, which is null when rv does not use a
                    // LinearLayoutManager.
                    if (layoutManagerLocal is CenterZoomLayoutManager && toPos == 0) {
                        val runnable = ScrollToPositionRunnable(linearLayoutManager, toPos)
                        // The runnable is posted on the holder's recyclerView and runs 150 ms
                        // later, after the immediate scroll above has been issued.
                        scrollToPositionHolder.recyclerView.postDelayed(runnable, 150L)
                    }
                } else {
                    scrollData.shouldResetScroll = false
                }
            }

            // ---------------------------------------------------------
            // Default: Retrofit callback failure
            // ---------------------------------------------------------
            else -> {
                // Every actionType outside 0 to 6 lands here, so an unexpected value is reported
                // as a Retrofit failure carrying extra as the Throwable.
                val call = target as a<Any?>
                val callback = payload as Callback<Any?>
                val t = extra as Throwable
                // The call passed to onFailure is `this$0` of the wrapper, not the wrapper itself.
                callback.onFailure(call.`this$0`, t)
            }
        }
    }
}
