/*
 * Maps inputs to display data, choosing the mapping from the constructor's int. Variant 0 reads
 * the header image of a HeaderDataProvider, and variant 1 builds a ZTextData from a TV-show detail
 * Resource. Variant 2 extracts overlay animation data from a trivia lobby Resource, and any other
 * variant always returns a non-null SearchBarConfig.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HeaderDataProvider;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel;
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel;
import com.zomato.library.locations.address.v2.models.SearchBarConfig;
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;

public final class DrawerTextMapper implements Function {
    public final int variant;

    public DrawerTextMapper(int i) {
        this.variant = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        TextData title = null;
        switch (this.variant) {
            case 0:
                HeaderData headerData = ((HeaderDataProvider) obj).getHeaderData();
                // Null header data yields null rather than an exception.
                return headerData != null ? headerData.getImage() : null;
            case 1:
                Resource resource = (Resource) obj;
                // On SUCCESS, the bottom-sheet header title, or null if any link in the chain is
                // missing, is wrapped using the primary text colour attribute. Other statuses
                // produce a ZTextData with no text and different numeric arguments.
                if (resource.status == Resource.Status.SUCCESS) {
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource.data;
                    TvShowDetailBottomSheetData bottomSheetData;
                    TvShowDetailBottomSheetHeaderData header;
                    if (tvShowDetailPageData != null && (bottomSheetData = tvShowDetailPageData.getBottomSheetData()) != null && (header = bottomSheetData.getHeader()) != null) {
                        title = header.getTitle();
                    }
                    return ZTextData.Companion.create(ZTextData.Companion_2, 28, title, null, null, null, null, null, android.R.attr.textColorPrimary, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108732);
                }
                return ZTextData.Companion.create(ZTextData.Companion_2, 37, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108862);
            case 2:
                Resource resource2 = (Resource) obj;
                int i = TriviaLobbyViewModel.STATIC_INIT_VALUE;
                TriviaLobbyResponseModel lobbyModel;
                // Both a SUCCESS status and non-null data are required; anything else returns
                // null.
                if (resource2.status == Resource.Status.SUCCESS && (lobbyModel = (TriviaLobbyResponseModel) resource2.data) != null) {
                    return lobbyModel.getOverlayAnimationData();
                }
                return null;
            default:
                SearchBarConfig searchBarConfig = (SearchBarConfig) obj;
                int i2 = ConfirmLocationViewModel.DEFAULT_STATE;
                // A null config is replaced by a new one built with default arguments, and a
                // non-null input is returned unchanged.
                if (searchBarConfig == null) {
                    searchBarConfig = new SearchBarConfig(null, null, 3, null);
                }
                return searchBarConfig;
        }
    }
}
