/*
 * Feed view model for a merchant promo post, shown without a header. setItem stores a
 * FeedMerchantPromoData and calls notifyChange. The getters read it and its zPromo for share
 * visibility, separator, promo type and a start-to-end date text. It overrides the base colors
 * with a blue icon and white text.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.R;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.models.ClickRouter;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantPromoData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderBindable;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.FeedPostViewInterface;

public final class PromoViewModel extends BaseFeedItemViewModel implements FeedHeaderBindable, FeedPostViewInterface {

    public final PromoListener listener;
    public FeedMerchantPromoData data;

    public PromoViewModel(final PromoListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public int getIconRes() {
        return ResourceUtils.getColor(R.color.z_color_blue);
    }

    @Override
    public int getTextColor() {
        return ResourceUtils.getColor(R.color.color_white);
    }

    @Override
    public boolean isHeaderVisible() {
        return false;
    }

    @Override
    public boolean isExpandable() {
        // Only separator type 5 makes the item non-expandable; with no data the type is 0, so the
        // item stays expandable.
        return getBottomSeparatorType() != 5;
    }

    @Override
    public int getSelectedIndex() {
        // Uses the raw values of View.GONE (8) and View.VISIBLE (0); missing data hides the share
        // button.
        return data == null ? 8 : (data.showShareButton() ? 0 : 8);
    }

    @Override
    public int getBottomSeparatorType() {
        return data == null ? 0 : data.getBottomSeperatorType();
    }

    @Override
    public int getBottomSeparatorVisibility() {
        return data.isShowBottomSeparator() ? 0 : 8;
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
        data = (FeedMerchantPromoData) item;
        notifyChange();
    }

    @Override
    public String getTitle() {
        // Promos have no title; the promo type fills the description slot instead.
        return "";
    }

    @Override
    public String getDescription() {
        return data == null || data.zPromo == null ? "" : data.zPromo.getType();
    }

    @Override
    public String getActionText() {
        // Formats start_date_to_end_date with the promo's friendly start and end dates, or returns
        // empty text when no promo is present.
        return data == null || data.zPromo == null ? "" : ResourceUtils.getString(R.string.start_date_to_end_date, data.zPromo.getFriendlyStartDate(), data.zPromo.getFriendlyEndDate());
    }

    /**
     * Unlike the event and special menu listeners, this one does not extend FeedItemListener.
     */
    public interface PromoListener extends BaseFeedItemViewModel.ItemActionListener, FeedHeaderSnippet.HeaderInteraction, MerchantPostListener{

    }

}
