/*
 * Checks that continuing an already completed Tasks task with d1(store) yields that very store
 * instance.
 */
package androidx.camera.camera2.internal

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.f_2
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class D1Test {

    @Test
    fun aFinishedTaskContinuesWithTheCapturedTarget() {
        val store = f_2()

        // The executor lambda runs each runnable inline and forResult is already complete, so next
        // is finished when this returns and its result can be read without waiting.
        val next = Tasks.forResult<Any?>("written").continueWith({ it.run() }, d1(store))

        assertSame(store, next.result)
    }
}
