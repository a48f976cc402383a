// Stands for CameraX's observer of a preview's camera state (androidx.camera.view.PreviewStreamStateObserver):
// it posts the preview's stream state to the live data the preview view exposes, once per change.
package androidx.camera.view

import androidx.lifecycle.MutableLiveData

class PreviewStreamStateObserver(private val previewStreamStateLiveData: MutableLiveData<PreviewView.StreamState>) {
    private var previewStreamState: PreviewView.StreamState? = null

    fun updatePreviewStreamState(streamState: PreviewView.StreamState) {
        synchronized(this) {
            if (previewStreamState == streamState) return
            previewStreamState = streamState
        }
        previewStreamStateLiveData.postValue(streamState)
    }
}
