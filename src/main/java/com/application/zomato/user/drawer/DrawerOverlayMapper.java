/*
 * Transforms an input according to the variant fixed at construction. Variant 0 turns the presence
 * of a first side-bar entry into a View visibility. Variant 1 curates a team-selection model's
 * items into a snippet list ending with an empty snippet, and any other variant pulls overlay data
 * out of a feedback Resource.
 */
package com.application.zomato.user.drawer;

import android.view.View;
import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;

import com.application.zomato.R;
import com.application.zomato.tabbed.data.HeaderDataProvider;
import com.application.zomato.tabbed.data.SideBarContainer;
import com.application.zomato.tabbed.data.SideBarItem;
import com.library.zomato.ordering.searchv14.source.curators.SearchCurator;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;
import com.zomato.reviewsFeed.feedback.data.FeedbackResponse;
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData;

import java.util.ArrayList;
import java.util.List;

public final class DrawerOverlayMapper implements Function {
    public final int variant;

    public DrawerOverlayMapper(int i) {
        this.variant = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        SideBarItem sideBarItem = null;
        switch (this.variant) {
            case 0:
                SideBarContainer sideBarContainer = ((HeaderDataProvider) obj).getSideBarContainer();
                List<SideBarItem> items;
                if (!(sideBarContainer == null || (items = sideBarContainer.getItems()) == null)) {
                    sideBarItem = CollectionsKt.firstOrNull(items);
                }
                // VISIBLE only when the container, its items and a first item all exist; an empty
                // or missing list gives GONE.
                return Integer.valueOf(sideBarItem != null ? View.VISIBLE : View.GONE);
            case 1:
                List curatedItems = SearchCurator.curate(SearchCurator.INSTANCE, ((HCTeamSelectionInitModel) obj).getItems(), null, false, null, null, null, null, null, 1022);
                // The curated result is copied into a new ArrayList so the extra snippet can be
                // appended without modifying the list that curate returned.
                ArrayList snippets = new ArrayList(curatedItems);
                // The appended EmptySnippetData carries the pixel size of the size_100 dimension,
                // and it is added even when curation produced no items.
                snippets.add(new EmptySnippetData(null, null, null, null, Integer.valueOf(ResourceUtils.getDimensionPixelSize(R.dimen.size_100)), null, 47, null));
                return snippets;
            default:
                // The Resource status is not checked: data present under any status is read, and
                // null data gives null.
                FeedbackResponse feedbackResponse = (FeedbackResponse) ((Resource) obj).data;
                Object overlayData = null;
                if (feedbackResponse != null) {
                    overlayData = feedbackResponse.getOverlayData();
                }
                return overlayData;
        }
    }
}
