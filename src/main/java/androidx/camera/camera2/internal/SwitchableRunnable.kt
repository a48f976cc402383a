/*
 * Runs one of seven actions chosen by caseIndex, casting receiver and argument to the types that
 * branch expects, so a mismatch fails with a ClassCastException when run. The branches share no
 * state. They cover camera calls made after a use case goes inactive, forwarding a camera id to
 * onCameraAvailable, cancelling or completing a future, passing selected tab data to a callback,
 * debug logging of stream headers, handing an init model to a fragment, and sizing a bottom sheet.
 */
package androidx.camera.camera2.internal

import android.view.View
import androidx.work.impl.utils.futures.AbstractFuture
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.data.MasterApiResponseData
import com.library.zomato.ordering.home.delightflow.DelightFlowFragment
import com.library.zomato.ordering.home.delightflow.DelightFlowInitModel
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.commons.network.ResponseCallback
import com.zomato.ui.android.utils.ViewUtils
import io.grpc.Metadata
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import kotlin.math.min

/**
 * Runs one of several deferred actions, chosen by [caseIndex], on [receiver] with [argument].
 */
class SwitchableRunnable(
    val caseIndex: Int,
    val receiver: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (caseIndex) {
            0 -> {
                val camera = receiver as Camera2CameraImpl
                val useCaseId = argument as String?
                camera.q("Use case $useCaseId INACTIVE")
                // The message naming the use case is passed to q first, then a.c gets the same id,
                // and H runs last.
                camera.a.c(useCaseId)
                camera.H()
            }
            1 -> {
                val octaface = receiver as androidx.camera.camera2.internal.compat.l0.a_2
                val cameraId = argument as String
                octaface.b.onCameraAvailable(cameraId)
            }
            2 -> {
                val mediaRequestWrapper = receiver as androidx.work.impl.utils.v
                val webCallback = argument as androidx.work.impl.utils.futures.a_2<Any?>
                val mWorkSpec = mediaRequestWrapper.a
                // If mWorkSpec.a is an AbstractFuture.b_2, the callback future is cancelled with
                // interruption; otherwise it gets the result of d.a() through j.
                if (mWorkSpec.a is AbstractFuture.b_2) {
                    webCallback.cancel(true)
                } else {
                    webCallback.j(mediaRequestWrapper.d.a())
                }
            }
            3 -> {
                val settableFuture = receiver as ResponseCallback<Any?>?
                val data = argument as NetworkResource<*>?
                if (settableFuture != null) {
                    val masterData = data!!.data as MasterApiResponseData?
                    val tabsMetadata = masterData?.tabsMetadata
                    val tabs = tabsMetadata?.tabs
                    // Passes on the data of the first selected tab, if any.
                    val selectedTabData = tabs?.find { it.isSelected == true }?.tabData
                    // onSuccess gets null when there is no master data, no tab list or no selected
                    // tab.
                    settableFuture.onSuccess(selectedTabData)
                }
            }
            4 -> {
                val observer = receiver as com.google.firebase.firestore.remote.a_2.c_2
                val metadata = argument as Metadata
                // Logs the received headers that are in the allowed set, only when debug logging is on.
                if (Logger.c()) {
                    val headers = HashMap<String, String?>()
                    // An empty set is used when there are no header names; otherwise each name is
                    // rebuilt with the String(byte[], hibyte) constructor and a high byte of 0, so
                    // each byte becomes one character.
                    val keys: Set<String> = if (metadata.b == 0) {
                        Collections.emptySet()
                    } else {
                        val names = HashSet<String>(metadata.b)
                        for (i in 0 until metadata.b) {
                            names.add(java.lang.String(metadata.e(i), 0).toString())
                        }
                        Collections.unmodifiableSet(names)
                    }
                    for (key in keys) {
                        // Names are lowercased with Locale.ENGLISH before the allow-list check,
                        // which avoids locale-specific casing such as the Turkish dotless i.
                        if (com.google.firebase.firestore.remote.g_2.e.contains(key.lowercase(Locale.ENGLISH))) {
                            headers[key] = metadata.c(Metadata.b_2(key, Metadata.d)) as String?
                        }
                    }
                    // Nothing is logged when no allowed header is present; the stream's identity
                    // hash, printed in hex, tells streams apart in the log.
                    if (headers.isNotEmpty()) {
                        val stream = observer.`this$0`
                        Logger.a(
                            stream.javaClass.simpleName,
                            "(%x) Stream received headers: %s",
                            System.identityHashCode(stream),
                            headers
                        )
                    }
                }
            }
            5 -> {
                val delightFlowFragment = receiver as DelightFlowFragment
                val initModel = argument as DelightFlowInitModel?
                delightFlowFragment.viewModel?.setInitModel(initModel)
                // A present view model gets the model before the fragment handles it; a null model
                // is passed on unchanged.
                delightFlowFragment.handleInitModel(initModel)
            }
            else -> {
                val root = receiver as View
                val sheet = argument as InputTextBottomSheet
                // Example: a screen height of 2000 and a heightRatio of 0.6 give 1200, so a 900 px
                // root keeps 900 while a 1500 px root is cut to 1200; toInt truncates any
                // fraction.
                val targetHeight = min(
                    root.height,
                    (ViewUtils.getScreenHeight() * sheet.heightRatio).toInt()
                )
                // The parent must be a View whose layout params carry a BottomSheetBehavior, or
                // BottomSheetBehavior.from throws an IllegalArgumentException.
                val parent = root.parent as View
                BottomSheetBehavior.from(parent).setPeekHeight(targetHeight, false)
                // The peek height and the root height use the same clamped value, so the peeked
                // sheet shows the whole resized root.
                root.layoutParams.height = targetHeight
            }
        }
    }
}
