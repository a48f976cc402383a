// Stands for the profile installer's startup initializer (androidx.profileinstaller.ProfileInstallerInitializer):
// b_2 is its API 28 helper, whose a(looper) makes an asynchronous Handler on the looper.
package androidx.profileinstaller;

import android.os.Handler;
import android.os.Looper;

public class ProfileInstallerInitializer {
    public static final class b_2 {
        public static Handler a(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
