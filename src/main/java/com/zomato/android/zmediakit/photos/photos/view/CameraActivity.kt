package com.zomato.android.zmediakit.photos.photos.view

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zomato.android.zmediakit.photos.photos.tasks.ImageProcessingTask
import java.io.File

/**
 * The media kit's camera screen; its back button leaves it. Its shutter starts a video recording
 * through [pictureTaker] (the stop button or the longest length ends it); [viewModel] keeps what was
 * captured and the limits.
 */
class CameraActivity : AppCompatActivity() {

    /** What takes the pictures and videos (the camera's implementation). */
    interface PictureTaker {
        /** Starts recording into a new file of [outputDirectory]; the file is posted to [result] when it ends. */
        fun takePicture(outputDirectory: File, result: MutableLiveData<File?>)

        /** Ends the recording started by [takePicture]. */
        fun stopRecording()
    }

    /**
     * The screen's state: whether it is recording, the media captured ([photos]) against
     * [maxCount] (the limit shown is [limitCount]), where a capture's file is posted ([liveData])
     * and the seconds recorded so far ([currentIndex]).
     */
    class CameraViewModel : ViewModel() {
        var isRecording = false
        var photos: MutableList<File>? = ArrayList()
        var maxCount = 1
        var limitCount = 1
        var liveData: MutableLiveData<File?>? = MutableLiveData()
        var currentIndex = -1

        /** Whether the captures are processed (re-encoded smaller) before they are handed back. */
        var shouldProcessImages = false

        /** What the shutter takes now. */
        val cameraMode = MutableLiveData(CameraMode.VIDEO)

        fun setCameraMode(mode: CameraMode) {
            cameraMode.value = mode
        }
    }

    /** A recording that could not start ([message], [cause]), reported to the logs. */
    inner class CameraStartRecordingException(message: String?, cause: Throwable?) : Exception(message, cause)

    /** A picture that could not be taken ([message], [cause]), reported to the logs. */
    inner class CameraTakePictureException(message: String?, cause: Throwable?) : Exception(message, cause)

    var viewModel: CameraViewModel? = null
    var pictureTaker: PictureTaker? = null
    var cameraPictureTaker: CameraPictureTaker? = null

    /** Shows the flash [mode] on its button: selected unless off (2), activated when auto (0). */
    fun updateFlashButton(mode: Int) {
        flashButton?.isSelected = mode != 2
        flashButton?.isActivated = mode == 0
    }

    /** The loader shown while the captures are handed back. */
    var loaderView: View? = null

    /** Hands [images] back to the screen that opened the camera (their paths, extra "images") and closes. */
    fun onImagesReady(images: List<File>) {
        setResult(RESULT_OK, Intent().putStringArrayListExtra("images", ArrayList(images.map { it.path })))
        finish()
    }

    val imageProcessingListener = ImageProcessingTask.Listener { onImagesReady(it) }

    var shutterButton: View? = null
    var timerView: View? = null
    var switchCameraButton: View? = null
    var galleryButton: View? = null
    var stopButton: View? = null
    var flashButton: View? = null

    /** The longest recording, in seconds. */
    var maxVideoSeconds = 30

    private val handler = Handler(Looper.getMainLooper())

    /** Counts the recording's seconds (from [CameraViewModel.currentIndex]) and ends it at [maxVideoSeconds]. */
    val stopRunnable: Runnable = object : Runnable {
        override fun run() {
            val model = viewModel ?: return
            if (!model.isRecording) return
            model.currentIndex++
            if (model.currentIndex >= maxVideoSeconds) stopRecording() else handler.postDelayed(this, 1000L)
        }
    }

    /** Ends the recording: the camera stops and the controls of a still camera come back. */
    fun stopRecording() {
        handler.removeCallbacks(stopRunnable)
        viewModel?.isRecording = false
        pictureTaker?.stopRecording()
        stopButton?.visibility = View.GONE
        switchCameraButton?.isEnabled = true
        galleryButton?.visibility = View.VISIBLE
        galleryButton?.isEnabled = true
        flashButton?.visibility = View.VISIBLE
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val OBSERVER_CAMERA_X: Int = 0
    }
}
