/*
 * Converts an input value according to the variant fixed at construction. Variant 0 reads the icon
 * code of the first side-bar entry. Variant 1 wraps a message string in a cart dialog, and any
 * other variant returns a team-selection model's bottom text.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;
import kotlin.collections.CollectionsKt;

import com.application.zomato.R;
import com.application.zomato.tabbed.data.HeaderDataProvider;
import com.application.zomato.tabbed.data.SideBarContainer;
import com.application.zomato.tabbed.data.SideBarItem;
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.zomato.commons.common.DataWrapper;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;
import com.zomato.ui.atomiclib.data.IconData;

import java.util.List;

import payments.zomato.paymentkit.basePaymentHelper.NextActionType;

public final class DrawerIconMapper implements Function {
    public final int variant;

    public DrawerIconMapper(int i) {
        this.variant = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        SideBarItem sideBarItem = null;
        switch (this.variant) {
            case 0:
                SideBarContainer sideBarContainer = ((HeaderDataProvider) obj).getSideBarContainer();
                List<SideBarItem> items;
                IconData iconData;
                if (!(sideBarContainer == null || (items = sideBarContainer.getItems()) == null)) {
                    // firstOrNull returns null for an empty list, so an empty side bar and an
                    // entry without icon data both give a null result.
                    sideBarItem = CollectionsKt.firstOrNull(items);
                }
                if (sideBarItem == null || (iconData = sideBarItem.getIconData()) == null) {
                    return null;
                }
                return iconData.getCode();
            case 1:
                DataWrapper dataWrapper = (DataWrapper) obj;
                int i = CartFragmentViewModel.STATIC_INIT_VALUE;
                // The wrapped data is cast to String and becomes the dialog message. The other
                // text slots are empty strings, the button label comes from the ok string
                // resource, and the next action is CLOSE_CART. The result is a new DataWrapper,
                // not the input.
                return new DataWrapper(new CartDialogData("", (String) dataWrapper.getData(), "", ResourceUtils.getString(R.string.ok), "", false, NextActionType.CLOSE_CART, null, null, null, null, null, null, 8064, null));
            default:
                // Any variant other than 0 and 1 expects an HCTeamSelectionInitModel; another type
                // fails the cast.
                return ((HCTeamSelectionInitModel) obj).getBottomText();
        }
    }
}
