// Stands for androidx.fragment's StrictMode violation (fragment 1.4+; the build has 1.3.6): the
// error raised for a fragment's misuse, thrown where the policy says so.
package androidx.fragment.app.strictmode;

public abstract class Violation extends RuntimeException {
    protected Violation(String message) {
        super(message);
    }
}
