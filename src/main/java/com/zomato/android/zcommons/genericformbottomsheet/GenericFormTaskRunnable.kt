/*
 * Runs one of two deferred jobs chosen by type, casting arg and extra to what that job needs. Type
 * 0 pushes an error payload into one row of a form bottom sheet's list. Any other type measures
 * how much of a coupon snippet lies outside the screen width and a vertical band around a point,
 * and reports that share as a tracking event.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.graphics.Point
import androidx.fragment.app.Fragment
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.ui.atomiclib.init.AtomicInit
import com.zomato.ui.atomiclib.utils.getScreenWidth
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet.CrystalOfferSnippetView
import com.zomato.ui.lib.utils.rv.viewrenderer.ToggleFormFieldViewRenderer
import kotlin.math.abs

class GenericFormTaskRunnable(
    val fragment: Fragment,
    val arg: Any?,
    val extra: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val sheet = fragment as GenericFormBottomSheet
                val position = arg as Int
                val errorState = extra as ToggleFormFieldType2ErrorState?
                val activity = (if (sheet.isAdded) sheet else null)?.activity
                // Skipped when the sheet is detached, its activity is finishing or destroyed, or
                // the list is mid layout, because RecyclerView rejects adapter notifications while
                // computing layout.
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && !sheet.recyclerView.isComputingLayout) {
                    // A partial payload carrying only error text and field id; a null error state
                    // sends both as null.
                    sheet.adapter?.notifyItemChanged(
                        position,
                        ToggleFormFieldViewRenderer.Payload.ErrorPayload(
                            errorState?.errorText,
                            errorState?.inputFieldId
                        )
                    )
                }
            }

            else -> {
                val crystalFragment = fragment as CrystalTopFragmentV2
                val snippet = arg as CrystalOfferSnippetView
                val point = extra as Point
                // The band is centred on point.y, half the safe area above and half below; a
                // missing height makes it zero tall.
                val halfSafeAreaHeight = (crystalFragment.viewModel?.getSafeAreaHeightLD()?.value ?: 0) / 2
                val height = snippet.height
                val totalHeight = snippet.imageViewHeight + height
                var visibleWidth = snippet.width
                // Clips against [0, screen width]: width 300 at x 900 on a 1080 screen keeps 180;
                // fully off an edge keeps 0.
                if (snippet.x + snippet.width > getScreenWidth()) {
                    visibleWidth = if (snippet.x < getScreenWidth()) {
                        getScreenWidth() - snippet.x.toInt()
                    } else {
                        0
                    }
                } else if (snippet.x < 0f) {
                    visibleWidth = if (snippet.x + snippet.width > 0f) {
                        snippet.width - abs(snippet.x).toInt()
                    } else {
                        0
                    }
                }
                // Height includes the image. With point.y 1000 and half band 200 the band is 800
                // to 1200; a snippet at y 1100 of total height 300 keeps 100, and one wholly
                // outside keeps 0.
                var visibleHeight = 0
                val totalHeightF = totalHeight.toFloat()
                if (snippet.y + totalHeightF > point.y + halfSafeAreaHeight) {
                    val bottom = (point.y + halfSafeAreaHeight).toFloat()
                    if (snippet.y < bottom) {
                        visibleHeight = (bottom - snippet.y).toInt()
                    }
                } else if (snippet.y < point.y - halfSafeAreaHeight) {
                    if (snippet.y + totalHeightF > point.y - halfSafeAreaHeight) {
                        visibleHeight = (snippet.y + totalHeightF).toInt() - (point.y - halfSafeAreaHeight)
                    }
                } else {
                    visibleHeight = totalHeight
                }
                // Percentage of the snippet area lying outside the screen width and the safe area band
                val visibleArea = visibleWidth * visibleHeight
                // From the examples, 180 × 100 visible of 300 × 300 leaves 72000 hidden, reported
                // as 80.0.
                val remainingArea = (snippet.width * totalHeight - visibleArea).toFloat()
                val remainingPercentage = try {
                    remainingArea / (totalHeight * snippet.width) * 100
                } catch (e: Exception) {
                    AtomicInit.logError("calculated coupon area is : " + (snippet.width * totalHeight).toFloat())
                    -1f
                }
                OrderTrackingSDK.getClientHandler().trackCrystalEvent(
                    "O2CrystalCouponsInSafeAreaEvent",
                    snippet.snippetId,
                    remainingPercentage.toString()
                )
            }
        }
    }
}
