/*
 * Checks that TokenRenewCallbacks.then, given a task that failed with a gRPC
 * StatusRuntimeException, throws a FirebaseFirestoreException. The exception carries the Firestore
 * code that matches the status code and a message made of the code name, a colon and the status
 * description.
 */
package com.application.zomato.app.tokenrenew

import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.FirebaseFirestoreException
import io.grpc.Status
import io.grpc.StatusRuntimeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// No first-commit screen creates TokenRenewCallbacks; its Firestore continuation is tested directly.
@RunWith(RobolectricTestRunner::class)
class TokenRenewCallbacksTest {

    @Test
    fun aTaskFailedWithAGrpcStatusFailsWithTheFirestoreErrorOfTheSameCode() {
        val failure = StatusRuntimeException(Status(Status.Code.NOT_FOUND, "no such document"))
        // The try expression yields null if then returns normally, and the trailing !! then fails
        // the test.
        val error = try {
            TokenRenewCallbacks(0).then(Tasks.forException(failure))
            null
        } catch (e: FirebaseFirestoreException) {
            e
        }!!

        assertSame(FirebaseFirestoreException.Code.NOT_FOUND, error.code)
        assertEquals("NOT_FOUND: no such document", error.message)
    }
}
