/*
 * Feed view model for a special menu post, shown with a header and a footer strip of menu pages.
 * setItem stores a FeedSpecialMenuData and calls notifyChange. The getters walk data, zSpecialMenu
 * and its menu pages, and each missing link gives empty text, 0 or a hidden state. Page taps go to
 * the SpecialMenuListener with the adapter position and the current data.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.models.ClickRouter;
import com.zomato.restaurantkit.newRestaurant.models.FeedSpecialMenuData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderBindable;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FooterViewModel;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.FeedPostViewInterface;
import com.zomato.zdatakit.restaurantModals.RestaurantMenu;

public final class SpecialMenuViewModel extends BaseFeedItemViewModel implements FooterViewModel, FeedHeaderBindable, FeedPostViewInterface{

    public final SpecialMenuListener listener;
    public FeedSpecialMenuData data;

    public SpecialMenuViewModel(final SpecialMenuListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public void onItemSelected(int adapterPosition) {
        // The data is forwarded even when no item has been set, so the listener may receive null.
        if(listener != null)
            listener.onFeedItemChanged(adapterPosition, data);
    }

    @Override
    public boolean isHeaderVisible() {
        return true;
    }

    @Override
    public boolean isExpanded() {
        // Expanded once there are more than five pages: six pages gives true, five gives false.
        return getMenuPageCount() > 5;
    }

    @Override
    public boolean isExpandable() {
        return getBottomSeparatorType() != 5;
    }

    @Override
    public int getSelectedIndex() {
        return data == null ? 8 : (data.showShareButton() ? 0 : 8);
    }

    @Override
    public int getBottomSeparatorType() {
        return data == null ? 0 : data.getBottomSeperatorType();
    }

    @Override
    public int getBottomSeparatorVisibility() {
        // Hidden until an item has been set.
        return data == null ? 8 : (data.isShowBottomSeparator() ? 0 : 8);
    }

    @Override
    public FeedHeaderSnippet.Data getFeedHeaderData() {
        return data == null ? null : data.feedHeaderSnippetData;
    }

    @Override
    public FeedHeaderSnippet.HeaderInteraction getFeedHeaderActions() {
        return listener;
    }

    @Override
    public ClickRouter getItem() {
        return data;
    }

    @Override
    public void setItem(Object item) {
        data = (FeedSpecialMenuData) item;
        notifyChange();
    }

    @Override
    public String getItemText(int position) {
        // Returns the page URL only when the position is in range and the entry is non-null. Each
        // entry is cast to RestaurantMenu, so a different element type would throw.
        return data != null && data.zSpecialMenu != null && data.zSpecialMenu.getMenuPages() != null && data.zSpecialMenu.getMenuPages().size() > position && data.zSpecialMenu.getMenuPages().get(position) != null ? ((RestaurantMenu) data.zSpecialMenu.getMenuPages().get(position)).getUrl() : "";
    }

    @Override
    public String getBottomText() {
        // Always formatted, even with zero pages, unlike the thumbnail footer, which returns empty
        // text.
        return ResourceUtils.getString(R.string.see_all_n, getMenuPageCount());
    }

    @Override
    public String getTitle() {
        return data != null && data.zSpecialMenu != null ? data.zSpecialMenu.getText() : "";
    }

    @Override
    public String getDescription() {
        return data == null || data.zSpecialMenu == null ? "" : data.zSpecialMenu.getType();
    }


    /**
     * Counts menu pages, treating missing data, special menu or page list as 0. For example, seven
     * pages gives 7, which makes isExpanded true.
     */
    public final int getMenuPageCount() {
        return data != null && data.zSpecialMenu != null && data.zSpecialMenu.getMenuPages() != null ? data.zSpecialMenu.getMenuPages().size() : 0;
    }

    @Override
    public String getActionText() {
        return data == null || data.zSpecialMenu == null ? "" : ResourceUtils.getString(R.string.start_date_to_end_date, data.zSpecialMenu.getFriendlyStartDate(), data.zSpecialMenu.getFriendlyEndDate());
    }

    @Override
    public boolean isItemEnabled(int position) {
        // With three pages, positions 0 to 2 are enabled and 3 is not; an empty or absent list
        // disables every position.
        return data != null && data.zSpecialMenu != null && !ListUtils.isNullOrEmpty(data.zSpecialMenu.getMenuPages()) && data.zSpecialMenu.getMenuPages().size() > position ;
    }

    public interface SpecialMenuListener extends BaseFeedItemViewModel.ItemActionListener, FeedItemListener, FeedHeaderSnippet.HeaderInteraction, MerchantPostListener {

    }
}
