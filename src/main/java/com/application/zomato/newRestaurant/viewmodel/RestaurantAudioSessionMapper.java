/*
 * Fills two roles with one integer mode. As an ExoPlayer listener event, it passes the mode to
 * each listener as the new audio session id. As a mapping function, it pulls data out of a
 * successful resource: mode 0 reads restaurant metadata from a master response, and any other mode
 * reads trivia result data.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.library.zomato.ordering.data.MasterApiResponseData;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.models.TriviaResultResponse;

public final class RestaurantAudioSessionMapper implements Function, ListenerSet.Event {
    /**
     * Selects the mapping branch in apply, and is also sent unchanged as the session id in invoke.
     */
    public final int mode;

    public RestaurantAudioSessionMapper(int mode) {
        this.mode = mode;
    }

    /**
     * The stored mode is the audio session id here, so the same field means a branch selector in
     * apply and an id in invoke.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        ((Player.Listener) obj).onAudioSessionIdChanged(this.mode);
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                Resource resource = (Resource) obj;
                Object resMetadata = null;
                // A null resource, or a status other than SUCCESS, leaves the result null.
                if ((resource != null ? resource.status : null) == Resource.Status.SUCCESS) {
                    MasterApiResponseData masterApiResponseData = (MasterApiResponseData) resource.data;
                    if (masterApiResponseData != null) {
                        resMetadata = masterApiResponseData.getResMetadata();
                    }
                }
                return resMetadata;
            default:
                Resource resource2 = (Resource) obj;
                // This branch reads status with no null check, so the resource must be non-null.
                if (resource2.status == Resource.Status.SUCCESS) {
                    // The instanceof test maps a payload of another type to null instead of
                    // throwing ClassCastException.
                    TriviaResultResponse response = resource2.data instanceof TriviaResultResponse ? (TriviaResultResponse) resource2.data : null;
                    if (response != null) {
                        return response.getResultData();
                    }
                }
                return null;
        }
    }
}
