// Stands for a shortened androidx.activity task (androidx.activity.i_2): a(task) runs the action it
// holds, once.
package androidx.activity;

public final class i_2 {
    private Runnable action;

    public i_2(Runnable action) {
        this.action = action;
    }

    public static void a(i_2 task) {
        Runnable pending = task.action;
        task.action = null;
        if (pending != null) pending.run();
    }
}
