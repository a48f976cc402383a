/*
 * Forwards six unrelated callbacks to one untyped owner. Each override first casts owner, and
 * where needed its argument, to the single type that callback expects. Each registration must
 * therefore pass the matching owner, or the cast throws ClassCastException. The overrides share no
 * state beyond owner and need no call order.
 */
package androidx.camera.camera2.internal

import android.database.Cursor
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Preconditions
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.zomato.crystal.view.CrystalMapFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText

class CallbackForwarder(val owner: Any) : CallbackToFutureAdapter.Resolver<Any>,
    com.google.android.datatransport.runtime.scheduling.persistence.q.a_2,
    com.google.android.exoplayer2.util.q.a_2<Any?>, GoogleMap.OnInfoWindowClickListener,
    GoogleMap.OnCameraMoveStartedListener, NitroTagEditText.OnSelectionChangedListener {
    /**
     * Runs under owner.a's monitor, so the null check and the store into owner.n happen as one
     * step. A second attach while owner.n is still set fails the checkState with
     * IllegalStateException. The returned string serves only as the future's debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        owner as CaptureSession
        synchronized(owner.a) {
            Preconditions.checkState(owner.n == null, "Release completer expected to be null")
            owner.n = completer
            return "Release[session=$owner]"
        }
    }

    /**
     * Reads every remaining row, passing column 0 as an int and column 1 as a string to owner.d
     * with the too-old reason. An empty cursor makes no calls, and the result is always null.
     */
    override fun apply(o: Any?): Any? {
        owner as com.google.android.datatransport.runtime.scheduling.persistence.q
        o as Cursor
        while (o.moveToNext()) {
            owner.d(o.getInt(0), LogEventDropped.Reason.MESSAGE_TOO_OLD, o.getString(1))
        }
        return null
    }

    override fun invoke(o: Any?) {
        owner as com.google.android.exoplayer2.k1
        o as Player.b_2
        o.onTracksChanged(owner.i.d)
    }

    /**
     * Ignores reason. Pending posts on both handlers are dropped first, so nothing queued before
     * the move runs after it. Then the tooltip is cleared and hidden, the marker is deselected and
     * the pin is told the move began.
     */
    override fun onCameraMoveStarted(reason: Int) {
        owner as LocationMapFragment
        owner.callbackHandler.removeCallbacksAndMessages(null)
        owner.delayedHandler.removeCallbacksAndMessages(null)
        owner.binding.tooltipContainer.removeAllViews()
        val viewModel = owner.viewmodel
        viewModel.selectedMarker.setValue(null)
        // The search interaction is flagged as moving only if the weak reference, its callback and
        // the interaction all still exist. Any missing link skips the call.
        val weakReference = owner.callbackReference
        if (weakReference != null) {
            val callback = weakReference.get() as? LocationMapFragment.Callback
            if (callback != null) {
                val searchInteraction = callback.getSearchInteraction()
                if (searchInteraction != null) {
                    searchInteraction.setMapMoving(true)
                }
            }
        }
        owner.binding.tooltipView.setVisibility(View.GONE)
        owner.binding.mapPin.onMoveStarted()
    }

    override fun onInfoWindowClick(marker: Marker) {
        owner as CrystalMapFragment
        val title = marker.getTitle()
        // Only a title passing both the hash test and the equality test takes the rider branch.
        // Every other title, including null, is looked up by id in owner.markers.
        if (title != null && title.hashCode() == 1370661468 && title == "rider_info_window") {
            // The click is tracked before any action. A null provider or tracker skips only the
            // tracking.
            val providers = androidx.compose.foundation.text.selection.c_2.g
            if (providers != null) {
                val tracker = providers.getTracker()
                if (tracker != null) {
                    tracker.trackClick(owner.riderInfoWindowData)
                }
            }
            val clickAction2 = owner.riderInfoWindowData
            // With no data or no click action the window is hidden. Otherwise the action goes to
            // mapInteractionListener and the window stays open.
            if (clickAction2 == null || clickAction2.clickAction == null) {
                marker.hideInfoWindow()
            } else {
                val clickAction = owner.riderInfoWindowData?.clickAction
                if (clickAction != null) {
                    val listener = owner.mapInteractionListener
                    if (listener != null) {
                        listener.onActionClicked(clickAction)
                    }
                }
            }
        } else {
            // Any break in the chain ends in hideInfoWindow: no list, no marker with that id, no
            // info-window data, or no action.
            val list = owner.markers
            if (list != null) {
                val markerData = list.firstOrNull { it.getId() == marker.getTitle() }
                if (markerData != null) {
                    val infoWindowData = markerData.infoWindowData
                    if (infoWindowData != null) {
                        val providers = androidx.compose.foundation.text.selection.c_2.g
                        if (providers != null) {
                            val tracker = providers.getTracker()
                            if (tracker != null) {
                                tracker.trackClick(infoWindowData)
                            }
                        }
                        val clickAction3 = infoWindowData.clickAction
                        if (clickAction3 != null) {
                            val listener = owner.mapInteractionListener
                            if (listener != null) {
                                listener.onActionClicked(clickAction3)
                            }
                        } else {
                            marker.hideInfoWindow()
                        }
                    } else {
                        marker.hideInfoWindow()
                    }
                } else {
                    marker.hideInfoWindow()
                }
            } else {
                marker.hideInfoWindow()
            }
        }
    }

    /**
     * The listener hears of the change first, then position i is stored and refreshState runs.
     * Only after that is uiState rebuilt and published.
     */
    override fun onSelectionChanged(i: Int) {
        owner as WriteReviewViewModel
        owner.listener?.onInputChanged()
        owner.selectedPosition.setValue(i)
        owner.refreshState()
        owner.uiState.setValue(owner.buildUiState())
    }
}
