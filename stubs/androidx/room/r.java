// Stands for a Room query callback task (androidx.room.r, its shortened name).
package androidx.room;

public final class r {
}
