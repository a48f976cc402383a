// Stands for WorkManager's constraint tracker (androidx.work.impl.constraints.trackers.ConstraintTracker;
// not served): the current state of the constraint that it tracks.
package androidx.work.impl.constraints.trackers

open class ConstraintTracker<T>(var currentState: T)
