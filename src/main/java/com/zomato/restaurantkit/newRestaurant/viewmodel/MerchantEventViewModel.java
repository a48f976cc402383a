/*
 * Feed view model for a merchant event post. setItem stores a FeedMerchantEventData and calls
 * notifyChange. The getters then derive header data, share and separator visibility, title and
 * timing from it and its zEvent, returning null, empty text or GONE while no item is set. One
 * MerchantEventListener goes to the base dispatcher and also serves as header actions, feed item
 * and post listener.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.view.View;

import com.application.zomato.bookmarks.views.actionsheets.ActionSheetClickListener;
import com.zomato.restaurantkit.newRestaurant.models.ClickRouter;
import com.zomato.restaurantkit.newRestaurant.models.FeedMerchantEventData;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedHeaderBindable;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FeedItemListener;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.MerchantPostListener;
import com.zomato.ui.android.snippets.feed.FeedHeaderSnippet;
import com.zomato.ui.android.viewInterface.FeedPostViewInterface;

public final class MerchantEventViewModel extends BaseFeedItemViewModel implements FeedHeaderBindable, FeedPostViewInterface {

    public FeedMerchantEventData data;
    public final MerchantEventListener listener;

    public MerchantEventViewModel(final MerchantEventListener listener) {
        super(listener);
        this.listener = listener;
    }

    @Override
    public boolean isHeaderVisible() {
        return true;
    }

    @Override
    public boolean isExpandable() {
        return false;
    }

    @Override
    public int getSelectedIndex() {
        // Missing data hides the share button.
        return data == null ? View.GONE : (data.showShareButton() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getBottomSeparatorType() {
        // Falls back to separator type 0 when no item has been set.
        return data == null ? 0 : data.getBottomSeperatorType();
    }

    @Override
    public int getBottomSeparatorVisibility() {
        // Null data hides the separator instead of throwing, unlike PromoViewModel and
        // SpecialMenuViewModel.
        return data == null ? View.GONE : (data.isShowBottomSeparator() ? View.VISIBLE : View.GONE);
    }

    @Override
    public FeedHeaderSnippet.Data getFeedHeaderData() {
        return data == null ? null : data.feedHeaderSnippetData;
    }

    @Override
    public FeedHeaderSnippet.HeaderInteraction getFeedHeaderActions() {
        return listener;
    }

    /**
     * Built as a field initializer, so it reads listener and data at click time; it reports the
     * event with position 0.
     */
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(listener != null && data != null) {
                listener.onFeedItemChanged(0, data);
            }
        }
    };

    @Override
    public ClickRouter getItem() {
        return data;
    }

    @Override
    public void setItem(Object item) {
        data = (FeedMerchantEventData) item;
        notifyChange();
    }

    @Override
    public String getTitle() {
        return data != null && data.zEvent != null ? data.zEvent.getTitle() : "";
    }

    @Override
    public String getDescription() {
        // The description is the fixed label EVENT, whatever the data.
        return "EVENT";
    }

    @Override
    public String getActionText() {
        // Shows the event's friendly timing text, or empty text when the event is absent.
        return data != null && data.zEvent != null ? data.zEvent.getFriendlyTiming() : "";
    }

    public final ActionSheetClickListener actionSheet = new ActionSheetClickListener(this, 26);

    public void openEvent() {
        if(listener != null && data != null) {
            // Hands over the event itself rather than the wrapping data, so a null zEvent is
            // passed through as null.
            listener.onPostSelected(data.zEvent);
        }
    }

    /**
     * Combines the listener roles so the constructor can pass one object to the base class and
     * keep it for header actions and post callbacks.
     */
    public interface MerchantEventListener extends BaseFeedItemViewModel.ItemActionListener, FeedHeaderSnippet.HeaderInteraction, FeedItemListener, MerchantPostListener {

    }
}
