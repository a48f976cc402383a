/*
 * Abstract base for feed item view models whose item is a ClickRouter. Each instance builds one
 * ViewClickDispatcher from the item listener and returns that same object from getActivationSheet.
 * It supplies default icon and text colors that subclasses may override, and derives getPageCount
 * from the subclass's getSelectedIndex.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.R;
import com.application.zomato.pro.common.snippets.activationCodeBottomSheet.ViewClickDispatcher;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.models.ClickRouter;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.HeaderViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.PromoSheetViewModel;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

public abstract class BaseFeedItemViewModel<T extends ClickRouter> extends ItemViewModel<T> implements PromoSheetViewModel, HeaderViewModel {

    public final ViewClickDispatcher bottomSheetModel;

    public BaseFeedItemViewModel(final ItemActionListener listener) {
        bottomSheetModel = new ViewClickDispatcher(10, this, listener);
    }

    public abstract T getItem();

    @Override
    public int getIconRes() {
        // Resolved from the theme's brandColor attribute, so it follows the current theme.
        return ResourceUtils.getColorFromAttr(R.attr.brandColor);
    }

    @Override
    public int getTextColor() {
        return -1;
    }

    @Override
    public final ViewClickDispatcher getActivationSheet() {
        return bottomSheetModel;
    }

    @Override
    public final int getPageCount() {
        // Subclasses return 0 or 8 from getSelectedIndex. A 0 gives 0 here, and an 8 gives the
        // nitro_side_padding size in pixels.
        return getSelectedIndex() == 0 ? 0 : ResourceUtils.getDimensionPixelSize(R.dimen.nitro_side_padding);
    }

    public interface ItemActionListener {
        void onItemClick(final ClickRouter item);
    }
}
