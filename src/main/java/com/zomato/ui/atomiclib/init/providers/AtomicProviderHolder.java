package com.zomato.ui.atomiclib.init.providers;

import androidx.annotation.Nullable;

import com.zomato.ui.atomiclib.uitracking.TrackingProvider;

/** Supplies the UI kit's providers (tracking …); the app sets one at start. */
public interface AtomicProviderHolder {
    @Nullable
    TrackingProvider getTrackingProvider();
}
