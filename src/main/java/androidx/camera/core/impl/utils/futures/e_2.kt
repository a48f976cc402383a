/*
 * Acts as one of three callbacks over a single stored target: a future resolver, a pull-to-refresh
 * listener or a map camera-move listener. Each override casts target to the type it needs, so an
 * instance only works for the callback that matches its target, and a mismatch throws
 * ClassCastException.
 */
package androidx.camera.core.impl.utils.futures

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.maps.GoogleMap
import com.google.common.util.concurrent.ListenableFuture
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment

// Holds one captured target; which callback is used depends on what that target is.
class e_2(@JvmField val target: Any?) :
    CallbackToFutureAdapter.Resolver<Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    GoogleMap.OnCameraMoveListener {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val future = target as ListenableFuture<*>?
        Futures.g(false, future, completer, androidx.camera.core.impl.utils.executor.a_2.a())
        // CallbackToFutureAdapter uses the returned string only as a debugging label for the
        // future.
        return "nonCancellationPropagating[$future]"
    }

    override fun onRefresh() {
        val fragment = target as DiningSearchV14Fragment
        val viewModel = fragment.viewModel
        viewModel.onPullToRefresh()
    }

    override fun onCameraMove() {
        val fragment = target as LocationMapFragment
        // The search callback is told about the move only when moves are not being ignored and
        // notifications are on, and only if the referenced listener and its callback still exist.
        if (!fragment.ignoreCameraMove && fragment.notifyCameraMove) {
            val listenerReference = fragment.listenerReference
            if (listenerReference != null) {
                val listener = listenerReference.get() as LocationMapFragment.MapInteractionListener?
                if (listener != null) {
                    val searchCallback = listener.getSearchCallback()
                    if (searchCallback != null) {
                        searchCallback.onMapMoved(true)
                    }
                }
            }
        }
        // Tooltips are cleared on every camera move, whether or not anyone was notified.
        fragment.binding.tooltipContainer.removeAllViews()
        // The chosen address is cleared only after the map container has been measured (width
        // above zero) and the fragment is not keeping its selected location.
        if (fragment.binding.mapContainer.measuredWidth > 0 && !fragment.keepSelectedLocation) {
            fragment.viewmodel.addressLiveData.value = null
        }
    }
}
