// Stands for CleverTap's inbox message view holder (com.clevertap.android.sdk.inbox.CTInboxBaseMessageViewHolder)
// under its shortened name: b its item view, n the volume icon over a message's video.
package com.clevertap.android.sdk.inbox;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class e_2 extends RecyclerView.ViewHolder {
    public final View b;
    public ImageView n;

    public e_2(View itemView, ImageView volumeIcon) {
        super(itemView);
        this.b = itemView;
        this.n = volumeIcon;
    }
}
