package com.zomato.ui.android.restaurantCarousel;

import androidx.viewpager.widget.PagerAdapter;

/**
 * What a restaurant photo carousel row's view binds: its pages and their navigation, the "see all"
 * label, the banner over the photos, the title block and the sizes.
 */
public interface CarouselItemViewModel {
    boolean isShowAll();

    String getSeeAllLabel();

    Integer getSeeAllVisibility();

    boolean isVisible();

    int getPosition();

    void onViewAttached();

    void onBindComplete();

    void onViewRecycled();

    void onSeeAllClicked();

    String getImageUrl();

    boolean isLoading();

    void setLoading(boolean loading);

    int getScrollDelta();

    void setScrollDelta(int delta);

    String getHeaderTitle();

    String getHeaderImage();

    String getHeaderSubtitle();

    int getWhiteColor();

    int getBackgroundColor();

    int getTitleColor();

    int getSubtitleColor();

    boolean isUnlocked();

    int getScrimColor();

    String getTitleText();

    String getSubtitleText();

    int getEntryCount();

    int getTitleVisibility();

    int getSubtitleVisibility();

    int getTitleContainerVisibility();

    String getBrandImage();

    String getBrandName();

    int getBottomSpacing();

    PagerAdapter getAdapter();

    void setImageBinder(CarouselImageBinder imageBinder);

    float getAspectRatio();

    int getWidth();

    void setWidth(int width);
}
