// Stands for androidx's AsyncLayoutInflater (androidx.asynclayoutinflater.view, not served) under its
// shortened name: c is its inflate thread's pool of spare requests; c_3 is a request (the view
// inflated off the main thread, its layout id, parent and callback); a(request, pool) hands the
// inflated view to the request's callback and puts the cleared request back in the pool.
package androidx.asynclayoutinflater.view;

import android.view.View;
import android.view.ViewGroup;
import java.util.concurrent.ArrayBlockingQueue;

public final class c_2 {
    public interface OnInflateFinishedListener {
        void onInflateFinished(View view, int resid, ViewGroup parent);
    }

    public static final class c_3 {
        public View view;
        public int resid;
        public ViewGroup parent;
        public OnInflateFinishedListener callback;
    }

    public final ArrayBlockingQueue<c_3> c = new ArrayBlockingQueue<>(10);

    public static void a(c_3 request, ArrayBlockingQueue<c_3> pool) {
        request.callback.onInflateFinished(request.view, request.resid, request.parent);
        request.view = null;
        request.parent = null;
        request.callback = null;
        pool.offer(request);
    }
}
