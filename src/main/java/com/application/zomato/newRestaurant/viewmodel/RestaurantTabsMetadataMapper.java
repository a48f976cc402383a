/*
 * Maps observed values for tab and search screens by construction mode. Mode 0 gives tab metadata
 * from a successful master response, and mode 1 passes a location header through. Any mode above 1
 * turns a list of recent searches into display names, sorting with a comparator and copying names
 * in that order.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;
import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches;
import com.daldelia.quickdelivery.ui.screens.searchListing.utils.SearchUtils$getSearchHistoryStringsLiveData$lambda$4$$inlined$sortedByDescending$1;
import com.library.zomato.ordering.data.MasterApiResponseData;
import com.zomato.android.zcommons.tabbed.location.LocationHeaderData;
import com.zomato.commons.network.Resource;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RestaurantTabsMetadataMapper implements Function {
    public final int mode;

    public RestaurantTabsMetadataMapper(int mode) {
        this.mode = mode;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Resource resource;
        List list;
        // Stays null when the input list is null, so callers get null for no list but an empty
        // list for a list with no named entries.
        ArrayList<String> displayNames = null;
        List sortedSearches;
        switch (this.mode) {
            case 0:
                resource = (Resource) obj;
                // A null resource or a status other than SUCCESS falls through to the final null.
                if ((resource != null ? resource.status : null) == Resource.Status.SUCCESS) {
                    MasterApiResponseData masterApiResponseData = (MasterApiResponseData) resource.data;
                    if (masterApiResponseData != null) {
                        return masterApiResponseData.getTabsMetadata();
                    }
                }
                break;
            case 1:
                LocationHeaderData locationHeaderData = (LocationHeaderData) obj;
                // A null header falls to the final null, so this branch returns its input
                // unchanged either way.
                if (locationHeaderData != null) {
                    return locationHeaderData;
                }
                break;
            default:
                // The list is raw; its elements must be RecentSearches, or the loop below throws
                // ClassCastException.
                list = (List) obj;
                // Most recent searches first, keeping only entries that have a display name
                if (list != null && (sortedSearches = CollectionsKt.sortedWith((Iterable) list, new SearchUtils$getSearchHistoryStringsLiveData$lambda$4$$inlined$sortedByDescending$1<>())) != null) {
                    displayNames = new ArrayList<>();
                    // The sorted order is kept. For example, entries named "pizza", null and "tea"
                    // after sorting produce ["pizza", "tea"].
                    for (RecentSearches recentSearches : (Iterable<RecentSearches>) sortedSearches) {
                        String displayName = recentSearches.getDisplayName();
                        // Entries without a display name are skipped, so the output can be shorter
                        // than the input.
                        if (displayName != null) {
                            displayNames.add(displayName);
                        }
                    }
                }
                return displayNames;
        }
        return null;
    }
}
