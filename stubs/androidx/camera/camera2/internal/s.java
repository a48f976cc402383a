// Stands for the shortened name of Firebase's executor task (DelegatingScheduledExecutorService's
// lambda, kind 4): it runs the command, then completes the completer with null, or with the
// command's failure.
package androidx.camera.camera2.internal;

import com.google.firebase.concurrent.h_2;

public final class s implements Runnable {
    public final int kind;
    private final Runnable command;
    private final h_2.b_2 completer;

    public s(int kind, Runnable command, h_2.b_2 completer) {
        this.kind = kind;
        this.command = command;
        this.completer = completer;
    }

    @Override
    public void run() {
        try {
            command.run();
            completer.set(null);
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
