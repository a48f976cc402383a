// Stands for CameraX's observer of a preview's camera state (androidx.camera.view.PreviewStreamStateObserver):
// it posts the preview's stream state to the live data the preview view exposes, once per change;
// under its shortened names a(state) hears the camera's state (true: open, the frames stream), e is the
// pending flow towards streaming and b(state) is updatePreviewStreamState.
package androidx.camera.view

import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture

class PreviewStreamStateObserver(private val previewStreamStateLiveData: MutableLiveData<PreviewView.StreamState>) {
    private var previewStreamState: PreviewView.StreamState? = null

    @JvmField
    var e: ListenableFuture<Void>? = null

    fun a(cameraOpen: Any?) = b(if (cameraOpen == true) PreviewView.StreamState.STREAMING else PreviewView.StreamState.IDLE)

    fun b(streamState: PreviewView.StreamState) = updatePreviewStreamState(streamState)

    fun updatePreviewStreamState(streamState: PreviewView.StreamState) {
        synchronized(this) {
            if (previewStreamState == streamState) return
            previewStreamState = streamState
        }
        previewStreamStateLiveData.postValue(streamState)
    }
}
