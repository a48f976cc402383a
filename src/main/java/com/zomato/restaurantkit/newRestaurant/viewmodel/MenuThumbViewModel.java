/*
 * Backs a footer row of menu thumbnails. setItem stores a MenuThumbData and calls notifyChange,
 * and the getters read its image URLs to give per-position text, enablement, expansion and a
 * see-all label. Taps go to the adapter with the data's menus and titles.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import com.application.zomato.R;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.models.MenuThumbData;
import com.zomato.restaurantkit.newRestaurant.recyclerview.adapters.MenuThumbAdapter;
import com.zomato.restaurantkit.newRestaurant.viewmodel.interfaces.FooterViewModel;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;

import java.util.List;

public final class MenuThumbViewModel extends ItemViewModel implements FooterViewModel {

    public final MenuThumbAdapter adapter;
    public MenuThumbData data;

    public MenuThumbViewModel(final MenuThumbAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isExpanded() {
        // More than five URLs counts as expanded: six URLs gives true, five gives false.
        return !ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > 5;
    }

    @Override
    public void onItemSelected(int position) {
        if(adapter != null && data != null)
            adapter.onMenuThumbClick(position, data.getMenus(), data.getTitles());
    }

    @Override
    public String getItemText(int position) {
        // A position at or past the end yields an empty string, so with three URLs position 3
        // returns empty.
        return ListUtils.isNullOrEmpty(getImageUrls()) || getImageUrls().size() <= position ? "" : getImageUrls().get(position);
    }

    public final List<String> getImageUrls() {
        return data == null ? null : data.getImageUrls();
    }

    @Override
    public String getBottomText() {
        // With no URLs the label is empty; otherwise see_all_n is filled with the URL count.
        return ListUtils.isNullOrEmpty(getImageUrls()) ? "" : ResourceUtils.getString(R.string.see_all_n, getImageUrls().size());
    }

    @Override
    public boolean isItemEnabled(int position) {
        return !ListUtils.isNullOrEmpty(getImageUrls()) && getImageUrls().size() > position;
    }

    @Override
    public void setItem(Object item) {
        // The cast throws for any item that is not a MenuThumbData.
        data = (MenuThumbData) item;
        notifyChange();
    }
}
