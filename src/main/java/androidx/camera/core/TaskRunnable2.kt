/*
 * Holds up to four captured objects and an integer code, and when run, casts them to the types
 * that code expects and performs one action: starting a video recording, drawing a view into a
 * bitmap and reporting or sharing it, running an app event prediction on a view's features, or
 * forwarding a load-completed event. Codes 0, 1 and 2 pick the first three, and any other code
 * picks the forwarding branch. Each branch casts target, context, callback and extra by position,
 * so a mismatch throws ClassCastException.
 */
package androidx.camera.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.resolveActionItem
import com.facebook.FacebookSdk
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.exoplayer2.j1 as MediaSourceList
import com.google.android.exoplayer2.source.p as LoadEventInfo
import com.google.android.exoplayer2.source.t as MediaLoadData
import com.google.android.exoplayer2.source.w as MediaSource
import com.library.zomato.ordering.utils.ZUtil
import com.zomato.ui.atomiclib.data.ScreenshotActionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import java.io.File
import java.util.Locale
import java.util.concurrent.Executor
import org.json.JSONObject

/** Runs one of several posted tasks, picked by [taskType], on the captured objects. */
class TaskRunnable2(
    @JvmField val target: Any?,
    @JvmField val context: Any?,
    @JvmField val callback: Any?,
    @JvmField val extra: Any?,
    @JvmField val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            // The recording options, executor and saved-video callback come from context, callback
            // and extra in that order.
            0 -> (target as VideoCapture).startRecording(
                context as VideoCapture.OutputFileOptions,
                callback as Executor,
                extra as VideoCapture.OnVideoSavedCallback
            )
            1 -> {
                val captureView = target as View
                val captureContext = context as Context?
                val captureCallback = callback as ActionCallback?
                val screenshotData = extra as ScreenshotActionData

                // A view with zero width or height is never drawn, since Bitmap.createBitmap
                // rejects zero sizes; that case goes to the failure branches. A 1080 by 1920 view
                // takes 1080 × 1920 × 4 = 8,294,400 bytes in ARGB_8888.
                if (captureView.height != 0 && captureView.width != 0) {
                    val bitmap = Bitmap.createBitmap(captureView.width, captureView.height, Bitmap.Config.ARGB_8888)
                    captureView.draw(Canvas(bitmap))
                    val activity = captureContext as? FragmentActivity
                    // The captured view is only detached while its activity is still alive.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val viewGroup = captureView.parent as? ViewGroup
                        viewGroup?.removeView(captureView)
                    }

                    // Success is reported before any sharing, with no action item passed.
                    captureCallback?.onSuccess(actionItemData = null)

                    if (screenshotData.shouldShare) {
                        // Sharing requires a non-null context; the image directory is the
                        // context's files directory plus /images, and a null message is sent as an
                        // empty string.
                        val outputFile = File(captureContext!!.filesDir.toString() + File.separator + "images")
                        val shareText = screenshotData.message
                        ZUtil.shareImage(captureContext, bitmap, null, outputFile, shareText ?: "", null, screenshotData.trackingDataList, null)
                    }
                } else if (captureCallback == null) {
                    // Without a callback, the failure action item, if any, is resolved against the
                    // context, and run returns early when the context is null; with a callback,
                    // only onFailure is called and the action item is not used.
                    val data = screenshotData.failureActionItemData
                    if (data != null) {
                        resolveActionItem(captureContext ?: return, null, data, null)
                    }
                } else {
                    captureCallback.onFailure(null)
                }
            }
            2 -> {
                val featureJson = target as JSONObject
                val buttonText = context as String
                val clickListener = callback as ViewOnClickListener
                val viewPath = extra as String

                // The crash shield turns this work off once the listener class has crashed.
                if (CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    return
                }
                // The inner catch drops any Exception silently, so only Throwables that are not
                // Exceptions reach the crash-shield handler below.
                try {
                    try {
                        // The app name is lowercased in the default locale before both feature
                        // extractors use it.
                        val appName = Utility.getAppName(FacebookSdk.getApplicationContext()).lowercase(Locale.getDefault())
                        val featureArray = FeatureExtractor.getDenseFeatures(featureJson, appName)
                        val textFeature = FeatureExtractor.getTextFeature(buttonText, clickListener.activityName, appName)
                        // A null dense feature array ends the work with no prediction.
                        if (featureArray != null) {
                            val predictions = ModelManager.predict(
                                ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                arrayOf(featureArray),
                                arrayOf(textFeature)
                            )
                            if (predictions != null) {
                                // One row was passed in, so the first result is its prediction; it
                                // is recorded for the view path in every case, but the result
                                // "other" is not processed further.
                                val prediction = predictions[0]
                                PredictionHistoryManager.addPrediction(viewPath, prediction)
                                if (prediction != "other") {
                                    ViewOnClickListener.processPredictedResult(prediction, buttonText, featureArray)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (th: Throwable) {
                    CrashShieldHandler.a(ViewOnClickListener::class.java, th)
                }
            }
            else -> {
                // The pair's first value must be an Int and its second a nullable MediaSource.b_2;
                // together with the load info and load data from callback and extra, they are
                // passed to onLoadCompleted on h of the enclosing instance.
                val forwardingListener = target as MediaSourceList.a_2
                val eventParameters = context as Pair<*, *>
                forwardingListener.`this$0`.h.onLoadCompleted(
                    eventParameters.first as Int,
                    eventParameters.second as MediaSource.b_2?,
                    callback as LoadEventInfo,
                    extra as MediaLoadData
                )
            }
        }
    }
}
