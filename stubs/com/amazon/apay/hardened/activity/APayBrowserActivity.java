// Stands for Amazon Pay's browser page (com.amazon.apay.hardened.activity.APayBrowserActivity): a
// holds its operation's state (a.j: the user cancelled); a_2 posts the operation's result.
package com.amazon.apay.hardened.activity;

import android.app.Activity;

public class APayBrowserActivity extends Activity {
    public final State a = new State();

    /** The page's operation: whether it was cancelled (j) and the result it ended with. */
    public static final class State {
        public boolean j;
        public String result;
    }
}
