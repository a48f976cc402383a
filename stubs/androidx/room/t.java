// Stands for a Room task (androidx.room.t, its shortened name), named only as the target type of a posted task.
package androidx.room;

public final class t {
}
