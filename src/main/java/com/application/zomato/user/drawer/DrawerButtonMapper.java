/*
 * Converts one value into another through the androidx Function interface, and the int passed to
 * the constructor fixes which of five conversions apply runs. Variant 0 reads the title text of
 * the second side-bar entry from a HeaderDataProvider. Variant 1 turns any Resource into true.
 * Variant 2 fills unset fields of a ButtonData with defaults in place. Variant 3 returns a
 * team-selection model's background gradient, and every other variant turns a Resource's status
 * into a tokenisation alert-box state. The variant never changes after construction, so an
 * instance always applies the same conversion.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;

import com.application.zomato.tabbed.data.HeaderDataProvider;
import com.application.zomato.tabbed.data.SideBarContainer;
import com.application.zomato.tabbed.data.SideBarItem;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import payments.zomato.paymentkit.tokenisation.AlertBoxDataResponse;
import payments.zomato.paymentkit.tokenisation.TokenisationResult;

public final class DrawerButtonMapper implements Function {
    /**
     * Set once in the constructor; every value other than 0 to 3 falls through to the
     * Resource-to-alert-box branch.
     */
    public final int variant;

    public DrawerButtonMapper(int i) {
        this.variant = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        SideBarItem sideBarItem = null;
        switch (this.variant) {
            case 0:
                SideBarContainer sideBarContainer = ((HeaderDataProvider) obj).getSideBarContainer();
                List<SideBarItem> items;
                TextData title;
                String text;
                if (sideBarContainer != null && (items = sideBarContainer.getItems()) != null) {
                    // getOrNull with index 1 picks the second item and yields null instead of
                    // throwing when the list has fewer than two items, so a one-item list makes
                    // this branch return the empty string.
                    sideBarItem = CollectionsKt.getOrNull(items, 1);
                }
                // The empty string is the result whenever the container, its item list, the second
                // item, its title or the title text is null, so this branch never returns null.
                String str = "";
                if (!(sideBarItem == null || (title = sideBarItem.getTitle()) == null || (text = title.getText()) == null)) {
                    str = text;
                }
                return str;
            case 1:
                Resource resource = (Resource) obj;
                int i = CartFragmentViewModel.STATIC_INIT_VALUE;
                // The Resource is not inspected; every input maps to true.
                return Boolean.TRUE;
            case 2:
                ButtonData buttonData = (ButtonData) obj;
                int i2 = FullScreenVideoPlayer1PageVM.STATIC_INIT_VALUE;
                // A null ButtonData is returned as null. Otherwise each field is replaced only
                // when it is null, so values already set are kept, and the same mutated object is
                // returned.
                if (buttonData != null) {
                    String text2 = buttonData.getText();
                    if (text2 == null) {
                        text2 = "Browse ";
                    }
                    buttonData.setText(text2);
                    String size = buttonData.getSize();
                    if (size == null) {
                        size = "medium";
                    }
                    buttonData.setSize(size);
                    String type = buttonData.getType();
                    if (type == null) {
                        type = "outline";
                    }
                    buttonData.setType(type);
                    ColorData bgColor = buttonData.getBgColor();
                    if (bgColor == null) {
                        bgColor = new ColorData("white", "500", null, null, null, null, 60, null);
                    }
                    buttonData.setBgColor(bgColor);
                    ColorData color = buttonData.getColor();
                    if (color == null) {
                        color = new ColorData("white", "500", null, null, null, null, 60, null);
                    }
                    buttonData.setColor(color);
                    IconData suffixIcon = buttonData.getSuffixIcon();
                    if (suffixIcon == null) {
                        suffixIcon = new IconData("e873", null, null, null, null, null, null, null, null, null, null, null, null, 8190, null);
                    }
                    buttonData.setSuffixIcon(suffixIcon);
                }
                return buttonData;
            case 3:
                return ((HCTeamSelectionInitModel) obj).getBgGradient();
            default:
                Resource resource2 = (Resource) obj;
                // Ordinal 0 yields Success or Failure depending on data, 1 yields Failure, 2
                // yields Loading, and any other ordinal throws NoWhenBranchMatchedException.
                int ordinal = resource2.status.ordinal();
                if (ordinal == 0) {
                    Object obj2 = resource2.data;
                    // A status of ordinal 0 without data is reported as a Failure carrying the
                    // Resource message rather than as a Success wrapping null.
                    if (obj2 != null) {
                        return new TokenisationResult.AlertBoxState.Success((AlertBoxDataResponse) obj2);
                    }
                    return new TokenisationResult.AlertBoxState.Failure(resource2.message);
                } else if (ordinal == 1) {
                    return new TokenisationResult.AlertBoxState.Failure(resource2.message);
                } else if (ordinal == 2) {
                    return TokenisationResult.AlertBoxState.Loading.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
    }
}
