/*
 * Turns each rollout in the incoming state into an assignment record and passes the list to
 * userMetadata.f under that object's lock. An l_2 task is queued on userMetadata.b only when f.b
 * returns true.
 */
package com.google.firebase.crashlytics.internal

import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment
import com.google.firebase.crashlytics.internal.metadata.l_2
import com.google.firebase.crashlytics.internal.metadata.n
import com.google.firebase.crashlytics.internal.metadata.b_2
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState

class d_2(
    val userMetadata: n
) : com.google.firebase.remoteconfig.interop.rollouts.d_2 {

    override fun a(rolloutsState: RolloutsState) {
        val rolloutAssignments: List<RolloutAssignment> = rolloutsState.a().map {
            // Parameter values longer than 256 characters are truncated.
            val parameterValue = it.b()
            b_2(
                it.c(),
                it.a(),
                it.d(),
                if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue,
                it.e()
            )
        }
        synchronized(userMetadata.f) {
            if (userMetadata.f.b(rolloutAssignments)) {
                val assignmentList = userMetadata.f.a()
                userMetadata.b.a(l_2(0, userMetadata, assignmentList))
            }
        }
        // This call runs outside the lock and whether or not the assignments were accepted.
        f_2.c.a(3)
    }
}
