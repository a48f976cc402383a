package com.zomato.ui.atomiclib.init.providers;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.zomato.app.uikit.ActionResolverKt;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.uitracking.TrackingProvider;

/** Supplies the UI kit's providers (tracking …); the app sets one at start. */
public interface AtomicProviderHolder {
    @Nullable
    TrackingProvider getTrackingProvider();

    /**
     * Runs a server click action on behalf of a UI kit view in [activity]: the app's action
     * resolver handles it unless the holder routes actions itself.
     */
    default void handleAction(@NonNull Activity activity, @Nullable ActionItemData action) {
        if (action != null) {
            ActionResolverKt.handleClickAction(activity, action, null, null, null);
        }
    }
}
