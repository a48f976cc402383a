/*
 * Applies one of six conversions, chosen by the int given to the constructor. Variant 0 reads the
 * first side-bar entry's title text, and variant 1 reports whether a Resource is loading while
 * already holding data. Variant 2 extracts share data from a video player model, and variant 3
 * curates a successful generic-listing Resource into list items. Variant 4 returns a
 * team-selection header, and any other variant turns a Resource into a full-page opt-in
 * tokenisation state. A null input is checked only in variants 1 and 2; the other branches
 * dereference it directly.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;

import com.application.zomato.tabbed.data.HeaderDataProvider;
import com.application.zomato.tabbed.data.SideBarContainer;
import com.application.zomato.tabbed.data.SideBarItem;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM;
import com.zomato.android.zcommons.genericlisting.data.GenericListingResponse;
import com.zomato.android.zcommons.genericlisting.utils.GenericListingCurator;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

import payments.zomato.paymentkit.tokenisation.FullPageOptInData;
import payments.zomato.paymentkit.tokenisation.TokenisationResult;

public final class DrawerStateMapper implements Function {
    public final int variant;

    public DrawerStateMapper(int i) {
        this.variant = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        int i = this.variant;
        boolean z = false;
        SideBarItem sideBarItem = null;
        String text = null;
        Object shareData = null;
        switch (i) {
            case 0:
                SideBarContainer sideBarContainer = ((HeaderDataProvider) obj).getSideBarContainer();
                List<SideBarItem> items;
                TextData title;
                if (!(sideBarContainer == null || (items = sideBarContainer.getItems()) == null)) {
                    sideBarItem = CollectionsKt.firstOrNull(items);
                }
                if (!(sideBarItem == null || (title = sideBarItem.getTitle()) == null)) {
                    text = title.getText();
                }
                // A null at any step (container, items, first item, title or text) collapses to
                // the empty string.
                return text == null ? "" : text;
            case 1:
                Resource resource = (Resource) obj;
                int i2 = CartFragmentViewModel.STATIC_INIT_VALUE;
                // A null Resource is handled here and leads to false.
                Resource.Status status = resource == null ? null : resource.status;
                Resource.Status status2 = Resource.Status.LOADING;
                // True only for LOADING with non-null data; LOADING without data, or any other
                // status, gives false.
                if (status == status2 && resource.data != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 2:
                FullScreenVideoPlayer1Data fullScreenVideoPlayer1Data = (FullScreenVideoPlayer1Data) obj;
                int i3 = FullScreenVideoPlayer1PageVM.STATIC_INIT_VALUE;
                if (fullScreenVideoPlayer1Data != null) {
                    shareData = fullScreenVideoPlayer1Data.getShareData();
                }
                // A null player model gives null share data.
                return shareData;
            case 3:
                Resource resource2 = (Resource) obj;
                // A status other than SUCCESS returns null, while a SUCCESS without a body returns
                // an empty list, so null and an empty list mean different things here.
                if (resource2.status == Resource.Status.SUCCESS) {
                    GenericListingCurator genericListingCurator = new GenericListingCurator(false, 1, null);
                    EmptyList emptyList = EmptyList.INSTANCE;
                    GenericListingResponse response = (GenericListingResponse) resource2.data;
                    if (response != null) {
                        return genericListingCurator.curateGenericResponse(response, null);
                    }
                    return emptyList;
                }
                return null;
            case 4:
                return ((HCTeamSelectionInitModel) obj).getHeaderData();
            default:
                Resource resource3 = (Resource) obj;
                // Ordinal 0 gives Success when data is present and Failure with the Resource
                // message otherwise, 1 gives Failure, 2 gives Loading, and any other ordinal
                // throws NoWhenBranchMatchedException.
                int ordinal = resource3.status.ordinal();
                String message = resource3.message;
                TokenisationResult.FullPageOptInState state;
                if (ordinal == 0) {
                    FullPageOptInData optInData = (FullPageOptInData) resource3.data;
                    if (optInData != null) {
                        state = new TokenisationResult.FullPageOptInState.Success(optInData);
                    } else {
                        state = new TokenisationResult.FullPageOptInState.Failure(message);
                    }
                } else if (ordinal == 1) {
                    state = new TokenisationResult.FullPageOptInState.Failure(message);
                } else if (ordinal == 2) {
                    state = TokenisationResult.FullPageOptInState.Loading.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return state;
        }
    }
}
