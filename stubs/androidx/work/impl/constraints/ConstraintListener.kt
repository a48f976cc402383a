// Stands for WorkManager's constraint listener (androidx.work.impl.constraints.ConstraintListener; not served):
// told the new state of the constraint that it listens to.
package androidx.work.impl.constraints

fun interface ConstraintListener<T> {
    fun onConstraintChanged(newValue: T)
}
