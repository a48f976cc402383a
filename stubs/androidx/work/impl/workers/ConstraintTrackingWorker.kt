// Stands for WorkManager's ConstraintTrackingWorker (androidx.work.impl.workers) under its shortened
// names: f is its lock, g whether its constraints went unmet, h the future of its result.
package androidx.work.impl.workers

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.a_2

class ConstraintTrackingWorker : ListenableWorker() {
    @JvmField
    val f = Any()

    @Volatile
    @JvmField
    var g = false

    @JvmField
    val h = a_2<ListenableWorker.Result>()
}
