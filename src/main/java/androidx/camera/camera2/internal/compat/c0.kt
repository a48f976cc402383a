/*
 * Holds one of two deferred actions and runs it later as a Runnable, with the constructor used
 * choosing the action. Mode 0 forwards a camera device and error code to onError on the
 * forwarder's a field. Mode 1 scrolls a holder's RecyclerView so that the item at the stored
 * position lands on the snap point. run() casts target and payload back to the types that the
 * matching constructor took, so mode, target and payload must stay paired.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice

import com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.CircularHorizontalSnapViewHolder

class c0 : Runnable {
    /**
     * 0 for the camera error action and 1 for the snap action; any other value makes run() do
     * nothing.
     */
    @JvmField val mode: Int
    /**
     * In mode 0 this is the camera error code; in mode 1 it is the adapter position to snap.
     */
    @JvmField val index: Int
    @JvmField val target: Any
    @JvmField val payload: Any

    constructor(
        forwarder: a0.b_2,
        cameraDevice: CameraDevice,
        errorCode: Int
    ) {
        mode = 0
        target = forwarder
        payload = cameraDevice
        index = errorCode
    }

    constructor(
        holder: CircularHorizontalSnapViewHolder,
        position: Int,
        data: CircularHorizontalSnapRvData
    ) {
        mode = 1
        target = holder
        payload = data
        index = position
    }

    override fun run() {
        when (mode) {
            0 -> {
                val forwarder = target as a0.b_2
                val cameraDevice = payload as CameraDevice
                forwarder.a.onError(cameraDevice, index)
            }
            1 -> {
                val holder = target as CircularHorizontalSnapViewHolder
                var data = payload as CircularHorizontalSnapRvData
                val layoutManager = holder.recyclerView.getLayoutManager()
                if (layoutManager != null) {
                    // If the item at that position is not currently laid out, findViewByPosition
                    // returns null and nothing scrolls.
                    val itemView = layoutManager.findViewByPosition(index)
                    if (itemView != null) {
                        // Scroll by the snap helper's remaining distance so the item at this position is snapped.
                        var snapDistances = data.snapHelperObject.calculateDistanceToFinalSnap(layoutManager, itemView)
                        if (snapDistances != null) {
                            // Missing entries count as zero, so a one-element result [40] scrolls
                            // by (40, 0).
                            val x = if (0 <= snapDistances.size - 1) snapDistances[0] else 0
                            val y = if (1 <= snapDistances.size - 1) snapDistances[1] else 0
                            // A (0, 0) distance means the item is already snapped, so no scroll is
                            // issued.
                            if (x != 0 || y != 0) {
                                holder.recyclerView.scrollBy(x, y)
                            }
                        }
                    }
                }
            }
        }
    }
}
