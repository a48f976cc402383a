package com.daldelia.quickdelivery.ui.screens.searchListing.utils;

import com.daldelia.quickdelivery.ui.screens.searchListing.models.RecentSearches;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The order of the search history (SearchUtils.getSearchHistoryStringsLiveData's sortedByDescending):
 * the most recent search first; searches with no time come last.
 */
public final class SearchUtils$getSearchHistoryStringsLiveData$lambda$4$$inlined$sortedByDescending$1<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((RecentSearches) b).getTimestamp(), ((RecentSearches) a).getTimestamp());
    }
}
