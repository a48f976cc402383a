package com.pinelabs.pineperks.screens.activities

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.ImageCapture
import androidx.core.content.ContextCompat
import com.pinelabs.pineperks.model.PLKYCResponse
import java.io.File
import java.io.IOException

/**
 * The prepaid card's selfie check: the camera preview until a selfie is taken, then the photo with
 * a button to use it and one to take it again.
 */
class SelfieValidationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    private val previewView = FrameLayout(context).also { addView(it) }
    private val resultView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }.also { addView(it) }
    private val photoView = ImageView(context).also { resultView.addView(it) }
    private val useButton = TextView(context).also { resultView.addView(it) }
    private val retakeButton = TextView(context).also { resultView.addView(it) }

    /** Hears the result of the selfie check (set by the screen that shows it). */
    fun interface ResponseListener {
        fun onResponse(response: PLKYCResponse)
    }

    var responseListener: ResponseListener? = null

    /** Hears a captured selfie; [outerView] is the selfie check it belongs to. */
    interface CaptureCallback {
        val outerView: SelfieValidationView
    }

    /** Refreshes a selfie check ([selfieValidationView]) to the state its photo gives. */
    interface Callback {
        val selfieValidationView: SelfieValidationView
    }

    /** The capture callback of a selfie check ([`this$0`]). */
    class a(@JvmField val `this$0`: SelfieValidationView) : CaptureCallback, Callback {
        override val outerView: SelfieValidationView
            get() = `this$0`
        override val selfieValidationView: SelfieValidationView
            get() = `this$0`
    }

    companion object {
        /** Shows the selfie at [uri] in [view] with its buttons; throws when the photo can't be read. */
        @JvmStatic
        @Throws(IOException::class)
        fun onSelfieCaptured(view: SelfieValidationView, uri: Uri) {
            val bitmap = view.context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IOException("No selfie at $uri")
            view.photoView.setImageBitmap(bitmap)
            nd(view)
        }

        /** A tap ([clicked]) on [view]'s capture button: [imageCapture] takes the selfie, which [view] then shows. */
        @JvmStatic
        fun onCaptureClicked(view: SelfieValidationView, imageCapture: ImageCapture, clicked: View) {
            val file = File(view.context.cacheDir, "selfie.jpg")
            imageCapture.takePicture(file, ContextCompat.getMainExecutor(view.context), object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(result: ImageCapture.k_2) = onSelfieCaptured(view, result.a)

                override fun onError(error: Exception) = updateState(view, STATE_PREVIEW)
            })
        }

        /** Hands the check's [response] to [view]'s listener. */
        @JvmStatic
        fun onValidationResponse(view: SelfieValidationView, response: PLKYCResponse) {
            view.responseListener?.onResponse(response)
        }

        /** Shows [view]'s captured photo and its buttons in place of the camera preview. */
        @JvmStatic
        fun nd(view: SelfieValidationView) {
            view.previewView.visibility = View.GONE
            view.resultView.visibility = View.VISIBLE
        }

        /** [STATE_CAPTURED] once [view] holds a selfie photo, else [STATE_PREVIEW]. */
        @JvmStatic
        fun computeState(view: SelfieValidationView): Int = if (view.photoView.drawable != null) STATE_CAPTURED else STATE_PREVIEW

        /** Shows the photo and its buttons ([STATE_CAPTURED]) or the camera preview. */
        @JvmStatic
        fun updateState(view: SelfieValidationView, state: Int) {
            if (state == STATE_CAPTURED) nd(view) else {
                view.previewView.visibility = View.VISIBLE
                view.resultView.visibility = View.GONE
            }
        }

        const val STATE_PREVIEW = 0
        const val STATE_CAPTURED = 1

        /** A tap ([clicked]) on [view]'s retake button: back to the camera preview. */
        @JvmStatic
        fun Uc(view: SelfieValidationView, clicked: View) {
            view.resultView.visibility = View.GONE
            view.previewView.visibility = View.VISIBLE
        }

        /** [view]'s photo of the captured selfie. */
        @JvmStatic
        fun ad(view: SelfieValidationView): ImageView = view.photoView

        /** [view]'s button that uses the captured selfie. */
        @JvmStatic
        fun gd(view: SelfieValidationView): View = view.useButton

        /** [view]'s button that takes the selfie again. */
        @JvmStatic
        fun ed(view: SelfieValidationView): View = view.retakeButton
    }
}
