/*
 * Maps observed values into snippet-related view data chosen by the construction mode. The modes
 * cover blocker items from a master response, the search snippet header from home data, a pixel
 * size picked from header data, curated playlist results, and a trivia bottom section. Branches
 * that find nothing break out of the switch to the shared final return of result, which those
 * branches never assign.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;
import com.application.zomato.R;
import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HeaderDataProvider;
import com.application.zomato.tabbed.data.HomeData;
import com.library.zomato.ordering.data.MasterApiResponseData;
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.models.TriviaBottomSectionResponse;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.util.List;

public final class RestaurantSnippetMapper implements Function {
    public final int mode;

    public RestaurantSnippetMapper(int mode) {
        this.mode = mode;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Resource resource;
        // Both start null, so any branch that breaks without assigning returns null.
        List<SnippetResponseData> results = null;
        Object result = null;
        switch (this.mode) {
            case 0:
                resource = (Resource) obj;
                // Only this branch accepts a null resource.
                if ((resource != null ? resource.status : null) == Resource.Status.SUCCESS) {
                    MasterApiResponseData masterApiResponseData = (MasterApiResponseData) resource.data;
                    if (masterApiResponseData != null) {
                        return masterApiResponseData.getBlockerItems();
                    }
                }
                break;
            case 1:
                // No status check: home data is read whatever the status, and the resource must be
                // non-null.
                HomeData homeData = (HomeData) ((Resource) obj).data;
                if (homeData != null) {
                    return homeData.getSearchSnippetHeaderData();
                }
                break;
            case 2:
                HeaderData headerData = ((HeaderDataProvider) obj).getHeaderData();
                ButtonData bottomButton = headerData != null ? headerData.getBottomButton() : null;
                // A bottom button with non-null text selects size_90. A missing header, a missing
                // button, or a button without text selects size_70.
                if (bottomButton != null && bottomButton.getText() != null) {
                    // ResourceUtils turns the dimension resource into pixels, and the int is boxed
                    // to Integer for the Object return.
                    return ResourceUtils.getDimensionPixelSize(R.dimen.size_90);
                }
                return ResourceUtils.getDimensionPixelSize(R.dimen.size_70);
            case 3:
                resource = (Resource) obj;
                // A non-successful resource leaves result null and skips curation entirely.
                if (resource.status == Resource.Status.SUCCESS) {
                    SearchResultCurator.Companion companion = SearchResultCurator.Companion;
                    PlaylistData playlistData = (PlaylistData) resource.data;
                    results = playlistData != null ? playlistData.getResults() : null;
                    // Runs even when the playlist or its results are null, passing null straight
                    // to the curator.
                    result = SearchResultCurator.curateResults(results);
                }
                break;
            default:
                resource = (Resource) obj;
                if (resource.status == Resource.Status.SUCCESS) {
                    // The cast is unchecked, so a payload of another type throws
                    // ClassCastException instead of yielding null.
                    TriviaBottomSectionResponse response = (TriviaBottomSectionResponse) resource.data;
                    if (response != null) {
                        result = response.getBottomSectionData();
                    }
                }
                break;
        }
        // Cases 0 and 1 reach here only when nothing was found, so they return null.
        return result;
    }
}
