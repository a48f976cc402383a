// Stands for Firestore's ActivityScope (com.google.firebase.firestore.core.ActivityScope): listeners
// bound to an activity are removed when it stops, through a headless StopListenerFragment whose
// callbacks (a) run on its onStop (StopListenerSupportFragment: the same for a support library activity); a(class, fragment, tag) casts a found fragment to its class.
package com.google.firebase.firestore.core;

import java.util.ArrayList;
import java.util.List;

public final class ActivityScope {
    /** Runnables run once when the activity stops. */
    public static final class CallbackList {
        private final List<Runnable> callbacks = new ArrayList<>();

        public synchronized void a(Runnable callback) {
            callbacks.add(callback);
        }

        synchronized void run() {
            for (Runnable callback : callbacks) callback.run();
            callbacks.clear();
        }
    }

    public static class StopListenerFragment extends android.app.Fragment {
        public final CallbackList a = new CallbackList();

        @Override
        public void onStop() {
            super.onStop();
            a.run();
        }
    }

    public static class StopListenerSupportFragment extends androidx.fragment.app.Fragment {
        public final CallbackList a = new CallbackList();

        @Override
        public void onStop() {
            super.onStop();
            a.run();
        }
    }

    public static <T> T a(Class<T> type, Object fragment, String tag) {
        try {
            return type.cast(fragment);
        } catch (ClassCastException e) {
            throw new IllegalStateException("Fragment with tag '" + tag + "' is a " + fragment.getClass().getName()
                    + " but should be a " + type.getName());
        }
    }
}
