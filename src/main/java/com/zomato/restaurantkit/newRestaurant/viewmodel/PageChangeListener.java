/*
 * Relays ViewPager page selection to a RestaurantPhotoCarouselViewModel. It writes the view
 * model's position and drives its navigation, change notification and listener; scroll callbacks
 * are ignored.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final RestaurantPhotoCarouselViewModel viewModel;

    public PageChangeListener(final RestaurantPhotoCarouselViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPageSelected(int position) {
        // Impression tracking and the position update run even when no adapter is set; the
        // remaining steps need the adapter.
        viewModel.trackImpression(position);
        viewModel.position = position;
        if(viewModel.adapter != null) {
            viewModel.updateNavigation(position);
            viewModel.notifyPropertyChanged(103);
            if(viewModel.listener != null) {
                viewModel.listener.onCurrentItemChanged(position);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
