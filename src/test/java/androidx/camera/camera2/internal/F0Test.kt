/*
 * Checks that running f0 case 0 on a Camera2CameraImpl in the OPENED state with a single attached
 * preview entry does all of the following: removes that entry, clears camera.h.h.e, drops
 * camera.h's use count to zero and leaves it inactive, and moves the camera back to INITIALIZED.
 */
package androidx.camera.camera2.internal

import android.util.Rational
import androidx.camera.core.Preview
import androidx.camera.core.impl.f1
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class F0Test {

    @Test
    fun detachingTheLastAttachedUseCaseClosesTheOpenedCamera() {
        val camera = Camera2CameraImpl()
        camera.a.a["preview"] = f1.a_2(null).apply { b = true }
        camera.h.h.e = Rational(4, 3)
        camera.h.g()
        camera.e = Camera2CameraImpl.InternalState.OPENED
        // The list names the same key, preview, that was attached above, so the last attached
        // entry is the one being detached.
        f0(0, camera, listOf(Camera2CameraImpl.f_2("preview", Preview::class.java))).run()
        assertFalse(camera.a.a.containsKey("preview"))
        assertNull(camera.h.h.e)
        assertEquals(0, camera.h.useCount)
        assertFalse(camera.h.active)
        assertEquals(Camera2CameraImpl.InternalState.INITIALIZED, camera.e)
    }
}
