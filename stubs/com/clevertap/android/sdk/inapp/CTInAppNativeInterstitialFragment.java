// Stands for CleverTap's native interstitial in-app message (shortened members): its media (o), the
// media's frame (l) and close button (q) in the message's container (m); the full-screen dialog (k)
// the media moves into, whether it is there (j), and the layouts before the move (t, s, r). xj()
// moves them back and closes the dialog.
package com.clevertap.android.sdk.inapp;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;

public class CTInAppNativeInterstitialFragment extends Fragment {
    public boolean j;
    public View l;
    public View o;
    public View q;
    public ViewGroup.LayoutParams t;
    public ViewGroup.LayoutParams s;
    public ViewGroup.LayoutParams r;
    public Dialog k;
    public FrameLayout m;

    public void xj() {
        if (o.getParent() != null) ((ViewGroup) o.getParent()).removeView(o);
        l.setLayoutParams(t);
        o.setLayoutParams(s);
        q.setLayoutParams(r);
        m.addView(l);
        m.addView(o);
        m.addView(q);
        k.dismiss();
        j = false;
    }
}
