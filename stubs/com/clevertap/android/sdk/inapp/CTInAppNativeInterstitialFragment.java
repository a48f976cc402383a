// Stands for CleverTap's native interstitial in-app message (shortened members): its media (o), the
// media's frame (l) and close button (q) in the message's container; the full-screen dialog (k)
// the media moves into, whether it is there (j), and the layouts before the move (t, s, r). xj()
// moves them back and closes the dialog. cj(extras) tells the in-app's dismiss listener; m is the
// host's close listener (its a() runs on close).
package com.clevertap.android.sdk.inapp;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class CTInAppNativeInterstitialFragment extends Fragment {
    public interface CloseListener {
        void a();
    }

    public boolean j;
    public View l;
    public View o;
    public View q;
    public ViewGroup.LayoutParams t;
    public ViewGroup.LayoutParams s;
    public ViewGroup.LayoutParams r;
    public Dialog k;
    public FrameLayout container;
    public CloseListener m;
    /** Hears that the message was dismissed, with its extras. */
    public Function1<Bundle, Unit> dismissListener;

    public void cj(Bundle extras) {
        if (dismissListener != null) dismissListener.invoke(extras);
    }

    public void xj() {
        if (o.getParent() != null) ((ViewGroup) o.getParent()).removeView(o);
        l.setLayoutParams(t);
        o.setLayoutParams(s);
        q.setLayoutParams(r);
        container.addView(l);
        container.addView(o);
        container.addView(q);
        k.dismiss();
        j = false;
    }
}
