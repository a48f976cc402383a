/*
 * Runs one of three actions chosen by mode, casting the untyped receiver to the type that branch
 * expects, so a mode that does not match the receiver's real type fails with a ClassCastException
 * when run. Mode 0 writes the flag into a camera implementation, mode 1 refreshes entries of a
 * shared resource map, and any other mode redraws a payment snippet's expansion and triangle.
 */
package androidx.camera.camera2.internal

import android.view.View
import com.application.zomato.R
import com.application.zomato.newRestaurant.repository.MenuResSharedModelImpl
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetHelper
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4View

/**
 * Runs one of several deferred actions, chosen by [mode], on [receiver] with the flag [enabled].
 */
class BooleanActionRunnable(
    val receiver: Any?,
    val mode: Int,
    val enabled: Boolean
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                val camera2CameraImpl = receiver as Camera2CameraImpl
                camera2CameraImpl.x = enabled
                if (enabled) {
                    // F(false) runs only while the camera is pending open or reopening; with the
                    // flag false, only x is written.
                    if (camera2CameraImpl.e == Camera2CameraImpl.InternalState.PENDING_OPEN ||
                        camera2CameraImpl.e == Camera2CameraImpl.InternalState.REOPENING) {
                        camera2CameraImpl.F(false)
                    }
                }
            }
            1 -> {
                val model = receiver as MenuResSharedModelImpl
                // The "menu" entry is only refreshed when the flag is set.
                for ((key, value) in model.resourceMap) {
                    if (key == "menu" && !enabled) continue
                    // An entry whose second value is null is skipped by the safe call.
                    value.second?.refresh()
                }
            }
            else -> {
                val snippet = receiver as PaymentSnippetType4View
                val expanded = enabled
                // The expansion animation runs before the triangle is set up, and both read the
                // same snippet data and listener.
                PaymentSnippetHelper.animateExpansion(
                    snippet.snippetData,
                    expanded,
                    1L,
                    snippet.interactionListener,
                    snippet.detailContainer
                )
                PaymentSnippetHelper.setupTriangle(
                    snippet,
                    snippet.snippetData,
                    snippet.selectionContainer,
                    snippet.interactionListener,
                    snippet.findViewById<View>(R.id.triangle)
                )
            }
        }
    }
}
