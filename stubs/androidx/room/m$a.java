// Stands for Room's observer of another process's invalidations (the shortened androidx.room.m$a):
// such observers are told through the other process, not locally.
package androidx.room;

public class m$a {
}
