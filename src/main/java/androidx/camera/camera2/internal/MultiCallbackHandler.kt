/*
 * Bundles several unrelated callbacks in one object: each interface method casts target to the
 * type it needs, and only onRefresh also reads caseIndex. The file callback reads a weight file of
 * named float tensors, renames them through a key map, builds a model and registers a predictor
 * for every handler in the target list; a failure at any step leaves no predictor registered. The
 * camera resolver either fails its completer or submits one capture request carrying an
 * auto-exposure precapture trigger. The remaining methods forward a pull-to-refresh, a toolbar
 * fade, a DRM error, a task completion or a success value to their target.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.collections.v14.views.CollectionDetailsActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.facebook.appevents.ml.ModelManager
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.android.utils.StatusBarUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import org.json.JSONArray
import org.json.JSONObject

class MultiCallbackHandler(
    val target: Any,
    val caseIndex: Int
) : CallbackToFutureAdapter.Resolver<Any>, SwipeRefreshLayout.OnRefreshListener,
    com.clevertap.android.sdk.task.OnSuccessListener<Any?>, com.facebook.appevents.internal.g_2.a_2,
    com.google.android.exoplayer2.util.h_2<Any?>, com.google.android.exoplayer2.source.b0.a_2,
    Continuation<Any?, Any?>, com.google.android.gms.tasks.OnSuccessListener<Any?> {

    /**
     * Parsing, renaming, building and registering run in sequence; weights, renamedWeights and
     * model each stay null when their step fails, and a null at any step skips every later step.
     */
    override fun a(file: File) {
        val slaves = target as List<ModelManager.a_2>
        var weights: HashMap<String, com.facebook.appevents.ml.a_2>? = null
        // When crashshield a_2.b returns true for the h_2 class, parsing is skipped and weights
        // stays null.
        if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.h_2::class.java)) {
            try {
                try {
                    val stream: InputStream = FileInputStream(file)
                    // available() is taken as the whole file length; the byte array and every
                    // later bounds check use it.
                    val available = stream.available()
                    val dataStream = DataInputStream(stream)
                    val bytes = ByteArray(available)
                    dataStream.readFully(bytes)
                    dataStream.close()
                    // Layout: 4-byte little-endian JSON length, JSON of tensor shapes, then the float data
                    if (available >= 4) {
                        val header = ByteBuffer.wrap(bytes, 0, 4)
                        header.order(ByteOrder.LITTLE_ENDIAN)
                        val jsonLength = header.int
                        // Tensor data starts right after the JSON: with a JSON length of 20,
                        // offset is 24.
                        var offset = jsonLength + 4
                        if (available >= offset) {
                            val info = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
                            val names: JSONArray = info.names()
                            val length = names.length()
                            val keys = arrayOfNulls<String>(length)
                            for (k in 0 until length) {
                                keys[k] = names.getString(k)
                            }
                            // Keys are sorted so that tensors are read in sorted name order, which
                            // means the data block must list them in that same order.
                            if (length > 1) {
                                Arrays.sort(keys)
                            }
                            val parsed = HashMap<String, com.facebook.appevents.ml.a_2>()
                            var truncated = false
                            for (key in keys) {
                                if (key == null) {
                                    continue
                                }
                                val shapeArray = info.getJSONArray(key)
                                val shape = IntArray(shapeArray.length())
                                var count = 1
                                for (k in shape.indices) {
                                    shape[k] = shapeArray.getInt(k)
                                    count *= shape[k]
                                }
                                // Each float takes 4 bytes: a shape of [2, 3] gives count 6 and 24
                                // bytes, so a tensor starting at offset 24 ends at 48, where the
                                // next one begins.
                                val byteLength = count * 4
                                val end = offset + byteLength
                                // A tensor that runs past the end of the file marks the whole
                                // result as truncated, so no partial weights are kept.
                                if (end > available) {
                                    truncated = true
                                    break
                                }
                                val buffer = ByteBuffer.wrap(bytes, offset, byteLength)
                                buffer.order(ByteOrder.LITTLE_ENDIAN)
                                val tensor = com.facebook.appevents.ml.a_2(shape)
                                buffer.asFloatBuffer().get(tensor.c, 0, count)
                                parsed[key] = tensor
                                offset = end
                            }
                            if (!truncated) {
                                weights = parsed
                            }
                        }
                    }
                } catch (e: Exception) {
                    // unreadable model file: no weights
                }
            } catch (e: Throwable) {
                // A Throwable that escapes the inner Exception catch is passed to crashshield
                // a_2.a together with the h_2 class.
                com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.h_2::class.java, e)
            }
        }

        var renamedWeights: HashMap<String, com.facebook.appevents.ml.a_2>? = null
        if (weights != null) {
            val result = HashMap<String, com.facebook.appevents.ml.a_2>()
            val keyMapping: Map<*, *>? =
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.ml.b_2::class.java)) {
                    try {
                        com.facebook.appevents.ml.b_2.n
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.ml.b_2::class.java, e)
                        null
                    }
                } else {
                    null
                }
            // A name that is absent from keyMapping keeps its own name, while a name mapped to
            // null stops the renaming and leaves renamedWeights null.
            var missingKey = false
            for ((name, tensor) in weights) {
                var key = name
                if (keyMapping!!.containsKey(name)) {
                    val mapped = keyMapping[name] as String?
                    if (mapped == null) {
                        missingKey = true
                        break
                    }
                    key = mapped
                }
                result[key] = tensor
            }
            if (!missingKey) {
                renamedWeights = result
            }
        }

        var model: com.facebook.appevents.ml.b_2? = null
        if (renamedWeights != null) {
            // An exception from the model constructor leaves model null, so no handler gets a
            // predictor.
            try {
                model = com.facebook.appevents.ml.b_2(renamedWeights)
            } catch (e: Exception) {
            }
        }
        if (model != null) {
            // Each handler gets its own f_2 predictor, all sharing the one model, stored through
            // a_3.b under handler.c and a key that t0.appendIntAndString builds from handler.a,
            // '_', handler.d and "_rule".
            for (handler in slaves) {
                val ruleKey = t0.appendIntAndString(StringBuilder().append(handler.a).append('_'), handler.d, "_rule")
                val predictor = com.facebook.appevents.ml.f_2(handler, model)
                ModelManager.a_2.a_3.b(handler.c, ruleKey, predictor)
            }
        }
    }

    /**
     * Fails the completer at once when control.d is false; otherwise it submits a single capture
     * request and leaves completion to the m2 wrapper attached as that request's callback.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        val holder = target as u0.a_2
        val control = holder.a.h
        if (!control.d) {
            completer.setException(
                CameraControl.OperationCanceledException("Camera is not active.")
            )
        } else {
            val builder = CaptureConfig.Builder()
            builder.c = control.m
            builder.e = true
            // The capture config carries CONTROL_AE_PRECAPTURE_TRIGGER set to START through a
            // Camera2ImplConfig option.
            val builder1 = Camera2ImplConfig.Builder()
            builder1.e(
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START
            )
            builder.c(builder1.a())
            builder.b(m2(completer))
            control.a.s(Collections.singletonList(builder.d()))
        }
        // holder.b.b is set to true on both paths, including the one where the completer was
        // failed.
        holder.b.b = true
        // The returned string is the label CallbackToFutureAdapter attaches to the future, not the
        // future's value.
        return "AePreCapture"
    }

    override fun onRefresh() {
        when (caseIndex) {
            // caseIndex 2 selects the profile screen; any other index is treated as the wallet
            // dashboard.
            2 -> {
                val profileFragment = target as ProfileFragment
                // pulledToRefresh is set even when profileViewModel is null, and in that case no
                // fetch starts.
                profileFragment.pulledToRefresh = true
                val viewModel = profileFragment.profileViewModel
                if (viewModel != null) {
                    viewModel.isRefreshing = true
                    viewModel.refreshState.value = true
                    // Both refresh flags are raised before fetchData, so refreshState is already
                    // true when the fetch begins.
                    viewModel.repository.fetchData(null)
                }
            }
            else -> {
                val fragment = target as ZWalletDashboardFragment
                fragment.viewModel?.loadData(RequestType.PULL_TO_REFRESH, null)
            }
        }
    }

    fun updateToolbarAlpha(alpha: Float) {
        val activity = target as CollectionDetailsActivity
        // Only exactly 1.0f gives the opaque toolbar; any smaller value, such as 0.99f, takes the
        // translucent branch, which clears the title and leaves the elevation unchanged.
        if (alpha != 1.0f) {
            activity.toolbarCollectionDetails.setBackgroundColor(
                ResourceUtils.getColorWithAlpha(alpha, R.color.color_white)
            )
            ViewUtils.setStatusBarColor(activity, ResourceUtils.getColor(R.color.color_transparent))
            StatusBarUtils.applyDarkStatusBar(activity)
            activity.toolbarCollectionDetails.title = ""
        } else {
            activity.toolbarCollectionDetails.setBackgroundColor(ResourceUtils.getColor(R.color.color_white))
            activity.dummyContainer.elevation = ResourceUtils.getDimension(R.dimen.action_bar_offset)
            ViewUtils.setStatusBarColor(activity, ResourceUtils.getColor(R.color.sushi_color_white))
            StatusBarUtils.applyLightStatusBar(activity)
        }
        // The dummy toolbar and the gradient fade in opposite directions: an alpha of 0.3 gives
        // the toolbar 0.3 and the gradient 0.7.
        activity.viewToolbarDummy.alpha = alpha
        activity.viewToolbarGradientStatusBar.alpha = 1.0f - alpha
    }

    override fun accept(t: Any?) {
        // The exception held in target is handed, through dispatcher.e, to each dispatcher this
        // method is called with.
        val error = target as Exception
        val dispatcher = t as DrmSessionEventListener.EventDispatcher
        dispatcher.e(error)
    }

    override fun then(task: Task<Any?>): Any? {
        val latch = target as CountDownLatch
        // The task is never inspected, so the latch counts down whenever this continuation runs,
        // whatever the task's outcome.
        latch.countDown()
        return null
    }

    override fun onSuccess(t: Any?) {
        // The success value goes unchanged to the function held in target, and that function's
        // return value is dropped.
        val callback = target as (Any?) -> Any?
        callback.invoke(t)
    }
}
