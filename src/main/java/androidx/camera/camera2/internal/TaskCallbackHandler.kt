/*
 * Adapts three callbacks onto one untyped owner, casting it to the type each one needs. One is a
 * future resolver that parks its completer in an AtomicReference, and one relays map-loaded
 * events. The third is a task continuation that turns a response Bundle into a string or an
 * IOException.
 */
package androidx.camera.camera2.internal

import android.os.Bundle
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference

class TaskCallbackHandler(val owner: Any) : u0.e_2.a_2, CallbackToFutureAdapter.Resolver<Any>,
    GoogleMap.OnMapLoadedCallback, Continuation<Any?, Any?> {
    /**
     * Overwrites any earlier completer without checking. The returned string is only the future's
     * debug tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        owner as AtomicReference<Any>
        owner.set(completer)
        return "startRecording"
    }

    override fun onMapLoaded() {
        owner as CrystalMapFragment
        val mapLoadedListener = owner.mapLoadedListener
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded()
        }
    }

    override fun then(task: Task<Any?>): Any? {
        owner as com.google.firebase.messaging.o
        // getResult rethrows an IOException the task failed with. Keys are tried in the order
        // registration_id, unregistered, error. An error of "RST" becomes INSTANCE_ID_RESET, and
        // any other error text becomes the message. A bundle with none of the keys fails with
        // SERVICE_NOT_AVAILABLE, as a null bundle does.
        val bundle = task.getResult(IOException::class.java) as Bundle?
        if (bundle == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        return if (bundle.getString("registration_id") != null) {
            bundle.getString("registration_id")
        } else if (bundle.getString("unregistered") != null) {
            bundle.getString("unregistered")
        } else {
            val string = bundle.getString("error")
            if ("RST" == string) {
                throw IOException("INSTANCE_ID_RESET")
            } else if (string != null) {
                throw IOException(string)
            } else {
                bundle.toString()
                Throwable()
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
    }
}
