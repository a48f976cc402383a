/*
 * Maps observed values into the pieces that views bind to, picking the mapping by the mode given
 * at construction. Each of modes 0 to 3 takes its own input type: master response, home data,
 * header provider, and TV-show detail page. Any higher mode reads the trivia lobby bottom section.
 * Modes 3 and above return null unless the resource succeeded. Mode 0 checks only that a payload
 * exists. Modes 1 and 2 always return a non-null object.
 */
package com.application.zomato.newRestaurant.viewmodel;

import androidx.arch.core.util.Function;
import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.HeaderDataProvider;
import com.application.zomato.tabbed.data.HomeData;
import com.application.zomato.tabbed.home.TabsFontSizeData;
import com.library.zomato.ordering.data.MasterApiResponseData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailsBottomSheetTab;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel;
import com.zomato.ui.atomiclib.data.button.ButtonAlignment;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.TextSizeData;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RestaurantDataMapper implements Function {
    /**
     * Picks the branch in apply; values above 3 all share the trivia lobby branch.
     */
    public final int mode;

    public RestaurantDataMapper(int mode) {
        this.mode = mode;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Resource resource;
        HomeData homeData;
        TextSizeData unselectedTitleFont;
        TextSizeData selectedTitleFont;
        List<TvShowDetailsBottomSheetTab> tabs;
        String str;
        ButtonData bottomButton;
        switch (this.mode) {
            case 0:
                // Status is never consulted, so the ORP config is read from whatever payload the
                // resource holds. The resource itself must be non-null.
                resource = (Resource) obj;
                MasterApiResponseData masterApiResponseData = (MasterApiResponseData) resource.data;
                if (masterApiResponseData != null) {
                    return masterApiResponseData.getOrpConfig();
                }
                return null;
            case 1:
                resource = (Resource) obj;
                homeData = (HomeData) resource.data;
                // Each font is read from the same payload and may be null on its own.
                selectedTitleFont = homeData != null ? homeData.getSelectedTitleFont() : null;
                homeData = (HomeData) resource.data;
                unselectedTitleFont = homeData != null ? homeData.getUnselectedTitleFont() : null;
                // The pair is wrapped even when home data is absent, giving a TabsFontSizeData
                // with two nulls rather than null.
                return new TabsFontSizeData(selectedTitleFont, unselectedTitleFont);
            case 2:
                HeaderData headerData = ((HeaderDataProvider) obj).getHeaderData();
                // Any missing link, either no header or no bottom button, leaves the alignment
                // null. Null compares unequal to CENTER, so the result is false.
                ButtonAlignment buttonAlignment = (headerData == null || (bottomButton = headerData.getBottomButton()) == null) ? null : bottomButton.getButtonAlignment();
                return Boolean.valueOf(buttonAlignment == ButtonAlignment.CENTER);
            case 3:
                resource = (Resource) obj;
                List<String> list = null;
                if (resource.status == Resource.Status.SUCCESS) {
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource.data;
                    if (tvShowDetailPageData != null) {
                        TvShowDetailBottomSheetData bottomSheetData = tvShowDetailPageData.getBottomSheetData();
                        if (bottomSheetData != null && (tabs = bottomSheetData.getTabs()) != null) {
                            // Kotlin's collectionSizeOrDefault uses the tab count when tabs is a
                            // Collection, and 10 otherwise, as the initial capacity.
                            ArrayList<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tabs, 10));
                            for (TvShowDetailsBottomSheetTab tvShowDetailsBottomSheetTab : tabs) {
                                TextData title = tvShowDetailsBottomSheetTab.getTitle();
                                // A tab with no title, or no title text, adds an empty string, so
                                // the list stays index-aligned with the tabs. For example, three
                                // tabs where the second has no title give ["A", "", "C"].
                                str = title != null ? title.getText() : null;
                                if (str == null) {
                                    str = "";
                                }
                                arrayList.add(str);
                            }
                            list = arrayList;
                        }
                    }
                }
                // Null when the resource did not succeed or the sheet or tabs are missing. An
                // existing but empty tab list gives an empty list instead.
                return list;
            default:
                resource = (Resource) obj;
                if (resource.status == Resource.Status.SUCCESS) {
                    // The cast is unchecked, so a payload of another type throws
                    // ClassCastException rather than mapping to null.
                    TriviaLobbyResponseModel triviaLobbyResponseModel = (TriviaLobbyResponseModel) resource.data;
                    if (triviaLobbyResponseModel != null) {
                        return triviaLobbyResponseModel.getBottomSectionData();
                    }
                }
                return null;
        }
    }
}
