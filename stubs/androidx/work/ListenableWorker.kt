// Stands for WorkManager's ListenableWorker (androidx.work): only its Result, of which Retry asks for
// the work to run again later.
package androidx.work

abstract class ListenableWorker {
    abstract class Result {
        class Retry : Result()
    }
}
