package com.zomato.ui.atomiclib.init.providers;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator;
import com.application.zomato.app.uikit.ActionResolverKt;
import com.zomato.commons.logging.ExceptionLogger;
import com.zomato.commons.network.NetworkHeaders;
import com.zomato.ui.atomiclib.data.action.ActionDataTypes;
import com.zomato.ui.atomiclib.data.action.ActionItemData;
import com.zomato.ui.atomiclib.uitracking.TrackingProvider;
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Supplies the UI kit's providers (tracking …); the app sets one at start. */
public interface AtomicProviderHolder {
    @Nullable
    TrackingProvider getTrackingProvider();

    /** The kit's event tracker: the same as {@link #getTrackingProvider()}. */
    default TrackingProvider getTracker() {
        return getTrackingProvider();
    }

    /** The same as {@link #getTrackingProvider()}. */
    @Nullable
    default TrackingProvider trackingProvider() {
        return getTrackingProvider();
    }

    /** The tracker of the kit's taps: the same as {@link #getTrackingProvider()}. */
    @Nullable
    default TrackingProvider getClickTracker() {
        return getTrackingProvider();
    }

    /**
     * How the kit's progress animations run (durations …), or null when the app gives none: the
     * screens then show their progress without animating it.
     */
    @Nullable
    default Object getAnimationConfig() {
        return null;
    }

    /** The class of the data that a click action of [type] carries, or null for a type the app does not know. */
    @Nullable
    default Class<?> resolveType(@NonNull String type, @Nullable Object extra) {
        return ActionDataTypes.get(type);
    }

    /** The headers the kit's media requests send: the app's API headers, none before the network layer sets them. */
    @NonNull
    default Map<String, String> getRequestHeaders() {
        Map<String, String> headers = NetworkHeaders.getHeaders();
        return headers != null ? headers : Collections.emptyMap();
    }

    /** The kit is about to show an order action's progress: the app's tracking hears it. */
    default void notifyActionProgress() {
        TrackingProvider trackingProvider = getTrackingProvider();
        if (trackingProvider != null) trackingProvider.trackEvent(null, "action_progress");
    }

    /** Reports a failure the kit caught (it goes to the app's exception log). */
    default void logException(@Nullable Throwable throwable) {
        ExceptionLogger.logException(throwable);
    }

    /** The list items of the server's [snippets] (see SnippetCurator), in order. */
    default List<UniversalRvData> convertToRvDataList(@Nullable List<?> snippets) {
        return SnippetCurator.curateSnippets(snippets);
    }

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
