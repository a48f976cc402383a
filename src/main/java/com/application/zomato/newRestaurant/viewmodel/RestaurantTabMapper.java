/*
 * Extracts single values from observed resources according to the construction mode. These are
 * page header data from a master response, the first subtab of the first home tab, a playlist's
 * active index, and a trivia lobby event duration. Each branch gives null unless the resource
 * succeeded and the needed payload exists. Failed paths break to the shared final null.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;
import com.application.zomato.tabbed.data.HomeData;
import com.library.zomato.ordering.data.MasterApiResponseData;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData;
import com.zomato.android.zcommons.tabbed.data.Subtab;
import com.zomato.android.zcommons.tabbed.data.Tab;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.models.TriviaLobbyEventTimelineResponse;

import java.util.List;

public final class RestaurantTabMapper implements Function {
    public final int mode;

    public RestaurantTabMapper(int mode) {
        this.mode = mode;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Resource resource;
        List<Subtab> subtabs;
        List<Tab> tabs;
        // Starts null so that mode 1 returns null when any link in the tab chain is missing, even
        // on success.
        Subtab subtab = null;
        switch (this.mode) {
            case 0:
                resource = (Resource) obj;
                // Only mode 0 accepts a null resource; the other branches read status directly.
                if ((resource != null ? resource.status : null) == Resource.Status.SUCCESS) {
                    MasterApiResponseData masterApiResponseData = (MasterApiResponseData) resource.data;
                    if (masterApiResponseData != null) {
                        return masterApiResponseData.getPageHeaderData();
                    }
                }
                break;
            case 1:
                resource = (Resource) obj;
                if (resource.status == Resource.Status.SUCCESS) {
                    HomeData homeData = (HomeData) resource.data;
                    if (!(homeData == null || (tabs = homeData.getTabs()) == null)) {
                        // Only index 0 is read at each level. For example, tabs [T1 with subtabs
                        // S1, S2; T2] yield S1.
                        Tab tab = (Tab) ListUtils.getOrNull(0, tabs);
                        if (!(tab == null || (subtabs = tab.getSubtabs()) == null)) {
                            subtab = (Subtab) ListUtils.getOrNull(0, subtabs);
                        }
                    }
                    // Returning inside the success check means a successful but incomplete
                    // response also gives null.
                    return subtab;
                }
                break;
            case 2:
                resource = (Resource) obj;
                // The resource must be non-null here, and a missing playlist falls through to the
                // final null.
                if (resource.status == Resource.Status.SUCCESS) {
                    PlaylistData playlistData = (PlaylistData) resource.data;
                    if (playlistData != null) {
                        return playlistData.getActiveIndex();
                    }
                }
                break;
            default:
                resource = (Resource) obj;
                if (resource.status == Resource.Status.SUCCESS) {
                    // The instanceof guard maps a payload of another type to null instead of
                    // throwing.
                    TriviaLobbyEventTimelineResponse triviaLobbyEventTimelineResponse = resource.data instanceof TriviaLobbyEventTimelineResponse ? (TriviaLobbyEventTimelineResponse) resource.data : null;
                    if (triviaLobbyEventTimelineResponse != null) {
                        return triviaLobbyEventTimelineResponse.getEventDuration();
                    }
                }
                break;
        }
        return null;
    }
}
