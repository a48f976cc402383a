package androidx.camera.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A LiveData that passes on the values of another one, its source, unchanged; a new source
 * replaces the previous one.
 */
class ForwardingLiveData<T> : MediatorLiveData<T>() {
    private var liveDataSource: LiveData<T>? = null

    /** Passes on [source]'s values from now on, and no longer those of the previous source. */
    fun setSource(source: LiveData<T>) {
        liveDataSource?.let { removeSource(it) }
        liveDataSource = source
        addSource(source, MultiScreenObserver(this, 0))
    }
}
