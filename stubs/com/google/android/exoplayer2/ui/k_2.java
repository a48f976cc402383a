// Stands for ExoPlayer's StyledPlayerControlView (shortened k_2): its player (S0), its settings
// popup (k) and the settings list's sub texts (f.e, one per row), and its text-track (i_2) and
// audio-track (a_2) lists, whose rows reach the view through this$0$; a(view) is its settings
// button's tap (the settings popup shows under the view). The settings list's rows (f_2) open
// the speed list (g) or the audio-track list (i) in the popup under the settings button (z_2): e.
// o() hides the controls (their hide timeout).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.PopupWindow;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.exoplayer2.Player;

public class k_2 extends FrameLayout {
    public Player S0;
    public PopupWindow k;
    public final SettingsAdapter f = new SettingsAdapter();
    public View z_2;
    public RecyclerView.Adapter<?> g;
    public RecyclerView.Adapter<?> i;
    public final RecyclerView settingsView;

    public k_2(Context context) {
        super(context);
        k = new PopupWindow(context);
        settingsView = new RecyclerView(context);
        k.setContentView(settingsView);
    }

    /** Shows {@code adapter}'s list in the settings popup, under {@code anchor}. */
    public void e(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        k.dismiss();
        k.showAsDropDown(anchor);
    }

    /** A row of the settings list. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public final k_2 this$0;

        public f_2(View itemView, k_2 view) {
            super(itemView);
            this$0 = view;
        }
    }

    /** Hides the controls. */
    public void o() {
        setVisibility(GONE);
    }

    /** The settings button of {@code view} was tapped: its settings popup shows. */
    public static void a(k_2 view) {
        view.k.showAsDropDown(view);
    }

    /** The settings popup's rows: each row's sub text (the chosen speed, audio track …). */
    public static class SettingsAdapter {
        public final String[] e = new String[2];
    }

    /** The settings popup's list of audio tracks. */
    public class a_2 {
        public final k_2 this$0$ = k_2.this;
    }

    /** The settings popup's list of text tracks. */
    public class i_2 {
        public final k_2 this$0$ = k_2.this;
    }
}
