/*
 * Backs one carousel row of restaurant photos and videos as an observable data-binding view model.
 * setItem takes a RestaurantCarouselData, builds or refills a RestaurantCarouselAdapter, and
 * copies the lock state, header banner, titles and selected position into public fields. The
 * getters then turn those fields into labels, colors and visibility values for the layout. The
 * adapter calls back into this object for navigation, image binding and item clicks, and
 * ClickRouter receives the photo and see-all clicks. Previous and next clicks publish a loading
 * flag and a scroll delta of -1 or 1, and updateNavigation works out which arrows show.
 */
package com.zomato.restaurantkit.newRestaurant.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.application.zomato.R;
import com.library.zomato.jumbo2.tables.TablesTracker;
import com.zomato.commons.helpers.ListUtils;
import com.zomato.commons.helpers.ResourceUtils;
import com.zomato.restaurantkit.newRestaurant.adapters.RestaurantCarouselAdapter;
import com.zomato.ui.android.restaurantCarousel.BrandDataHolder;
import com.zomato.ui.android.restaurantCarousel.CarouselImageBinder;
import com.zomato.ui.android.restaurantCarousel.CarouselItemViewModel;
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity;
import com.zomato.ui.android.restaurantCarousel.ClickRouter;
import com.zomato.ui.android.restaurantCarousel.RestaurantCarouselData;
import com.zomato.ui.android.utils.CommonLib;
import com.zomato.ui.android.utils.ViewUtils;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.utils.rv.ItemViewModel;
import com.zomato.ui.lib.data.video.NetworkVideoData;
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner;
import com.zomato.zdatakit.restaurantModals.ZPhotoDetails;

import java.util.ArrayList;
import java.util.List;

public final class RestaurantPhotoCarouselViewModel extends ItemViewModel implements CarouselItemViewModel,
        RestaurantCarouselAdapter.NavigationListener, RestaurantCarouselAdapter.ImageBindListener,
        RestaurantCarouselAdapter.ItemClickListener {
    public ClickRouter listener;
    public String brandName;
    public String imageUrl;
    public RestaurantCarouselAdapter adapter;
    public Float aspectRatio;
    public int width;
    public int position;
    public String titleText;
    public String subtitleText;
    public BrandDataHolder brandData;
    public CarouselImageBinder imageBinder;
    public boolean hasNext;
    public boolean hasPrevious;
    /**
     * When true, see-all clicks are ignored and the label shows a position counter instead of the
     * gallery text.
     */
    public boolean locked;
    public FakeReviewsHeaderBanner headerBanner;
    public int totalCount;
    public boolean showSeeAll;
    /**
     * When false, only the first carousel entry is given to the adapter and its count is forced to
     * 1.
     */
    public boolean showAll;
    public boolean loading;
    public boolean visible;

    /**
     * Holds -1 or 1 after a previous or next click, or the selected position copied from the data
     * in setItem.
     */
    public int scrollDelta;
    public int entryCount;
    /**
     * Image used for position 0 when imageUrl is empty.
     */
    public String firstImageUrl;

    public RestaurantPhotoCarouselViewModel(ClickRouter callback) {
        loading = false;
        visible = true;
        scrollDelta = 0;
        entryCount = 0;
        imageUrl = "";
        brandName = "";
        aspectRatio = 0f;
        hasNext = false;
        hasPrevious = false;
        locked = false;
        showSeeAll = false;
        showAll = true;
        position = 0;
        firstImageUrl = "";

        listener = callback;
        // Default width is two thirds of the screen width; for example 1080 / 1.5 gives 720. setWidth
        // can replace it.
        width = (int) (ViewUtils.getScreenWidth() / 1.5f);
    }

    @Override
    public boolean isShowAll() {
        return showAll;
    }

    @Override
    public String getSeeAllLabel() {
        // While locked, a position of 2 with totalCount 5 formats the string with 3 and 5; a
        // totalCount of 1 or less gives an empty label.
        if (locked) {
            int displayposition = position + 1;
            return totalCount > 1 ? ResourceUtils.getString(R.string.order_multiple_photo, displayposition, totalCount) : "";
        } else {
            return ResourceUtils.getString(R.string.view_gallery);
        }
    }

    @Override
    public Integer getSeeAllVisibility() {
        return showSeeAll ? View.VISIBLE : View.GONE;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void onItemClicked(int position) {
        // The bundle carries the clicked index and the adapter's whole item list. Nothing is sent
        // when there is no listener, and adapter must already be set by setItem.
        Bundle bundle = new Bundle();
        bundle.putInt("Position", position);
        bundle.putSerializable("PhotosList", adapter.items);
        if (listener != null) {
            listener.onPhotoClicked(bundle);
        }
    }

    @Override
    public void onViewAttached() {

    }

    @Override
    public void onBindComplete() {

    }

    @Override
    public void onViewRecycled() {

    }

    @Override
    public void onSeeAllClicked() {
        if (listener != null && !locked) {
            listener.onSeeAllPhotos();
        }
    }

    @Override
    public void onPreviousClicked() {
        // Both setters notify bindings; loading is published before the delta of -1.
        setLoading(true);
        setScrollDelta(-1);
    }

    public void setHasPrevious(boolean hasPrevious) {
        // Returns early when unchanged, so no notification fires for a repeated value.
        if (this.hasPrevious == hasPrevious) return;
        this.hasPrevious = hasPrevious;
        notifyPropertyChanged(317);
    }

    public void setHasNext(boolean hasNext) {
        if (this.hasNext == hasNext) return;
        this.hasNext = hasNext;
        notifyPropertyChanged(318);
    }

    @Override
    public String getImageUrl() {
        if(TextUtils.isEmpty(imageUrl)) {
            // Falls back first to firstImageUrl, but only at position 0, and then to the fixed
            // vector resource string.
            return position == 0 && !TextUtils.isEmpty(firstImageUrl) ? firstImageUrl : "vector://2131231242";
        }
        return imageUrl;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public int getScrollDelta() {
        return scrollDelta;
    }

    @Override
    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyPropertyChanged(460);
    }

    @Override
    public String getHeaderTitle() {
        // Each header getter returns an empty string when there is no banner or the banner field
        // is null.
        return headerBanner != null && headerBanner.getTitle() != null ? headerBanner.getTitle() : "";
    }

    @Override
    public String getHeaderImage() {
        return headerBanner != null && headerBanner.getImage() != null ? headerBanner.getImage() : "";
    }

    @Override
    public String getHeaderSubtitle() {
        return headerBanner != null && headerBanner.getSubtitle() != null ? headerBanner.getSubtitle() : "";
    }

    @Override
    public int getWhiteColor() {
        return ResourceUtils.getColor(R.color.sushi_white);
    }

    @Override
    public int getBackgroundColor() {
        // With a banner the color is parsed from its string; without one a fixed resource color is
        // used.
        return headerBanner != null
                ? CommonLib.parseColor(headerBanner.getBackgroundColor())
                : ResourceUtils.getColor(R.color.sushi_color_red);
    }

    @Override
    public int getTitleColor() {
        return headerBanner != null
                ? CommonLib.parseColor(headerBanner.getTitleColor())
                : ResourceUtils.getColor(R.color.sushi_color_white);
    }

    @Override
    public int getSubtitleColor() {
        return headerBanner != null
                ? CommonLib.parseColor(headerBanner.getSubtitleColor())
                : ResourceUtils.getColor(R.color.sushi_color_white);
    }

    @Override
    public boolean isUnlocked() {
        return !locked;
    }

    @Override
    public int getScrimColor() {
        return ResourceUtils.getColorWithAlpha(0.7f, R.color.sushi_black);
    }

    @Override
    public String getTitleText() {
        return titleText;
    }

    @Override
    public String getSubtitleText() {
        return subtitleText;
    }

    @Override
    public int getEntryCount() {
        return entryCount;
    }

    @Override
    public int getTitleVisibility() {

        if (TextUtils.isEmpty(titleText)) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    @Override
    public int getSubtitleVisibility() {

        if (TextUtils.isEmpty(subtitleText)) {
            return View.GONE;
        } else {
            return View.VISIBLE;
        }
    }

    // Hidden only when both the title and the subtitle are hidden.
    @Override
    public int getTitleContainerVisibility() {
        if (getTitleVisibility() != View.VISIBLE && getSubtitleVisibility() != View.VISIBLE) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    @Override
    public String getBrandImage() {
        return brandData != null ? null : "";
    }

    @Override
    public String getBrandName() {
        return brandName;
    }

    /**
     * With totalCount 4, a delta of 0 hides previous and shows next, and a delta of 3 shows
     * previous and hides next. With totalCount 1 and delta 0 both arrows hide. Nothing changes
     * while adapter is null.
     */
    public void updateNavigation(int scrollDeltaParam) {
        if (adapter != null) {
            if ((scrollDeltaParam == 0 || adapter.totalCount == 1)) {
                setHasPrevious(false);
            } else {
                setHasPrevious(true);
            }

            if (scrollDeltaParam == adapter.totalCount - 1) {
                setHasNext(false);
            } else {
                setHasNext(true);
            }
        }
    }

    @Override
    public int getBottomSpacing() {
        int heightRes = brandData != null && !TextUtils.isEmpty(null) ? R.dimen.dimen_0 : R.dimen.sushi_spacing_mini;
        return ResourceUtils.getDimensionPixelSize(heightRes);
    }

    @Override
    public void onNextClicked() {
        setLoading(true);
        setScrollDelta(1);
    }

    @Override
    public void setScrollDelta(int delta) {
        // Unlike the arrow setters, this notifies on every call, even when the value is the same.
        scrollDelta = delta;
        notifyPropertyChanged(289);
    }

    /**
     * Hiding also clears both arrows. Showing again does not restore them; only updateNavigation
     * does.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        notifyPropertyChanged(457);
        if (!visible) {
            setHasPrevious(false);
            setHasNext(false);
        }
    }

    @Override
    public RestaurantCarouselAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void bindImage(ImageView imageView) {
        if (imageBinder != null) {
            imageBinder.bind(imageView);
        }
    }

    @Override
    public void setImageBinder(CarouselImageBinder imageBinder) {
        this.imageBinder = imageBinder;
    }

    @Override
    public float getAspectRatio() {
        // Unboxes the field, which the constructor sets to 0 and setItem sets to 1.0.
        return aspectRatio.floatValue();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public void setItem(Object item) {

        // The item must be a RestaurantCarouselData or null; any other type fails this cast.
        RestaurantCarouselData data = (RestaurantCarouselData) item;

        if (data == null) {
            return;
        }

        aspectRatio = 1.0f;

        brandName = null;
        brandData = data.brandData;
        firstImageUrl = data.firstImageUrl;
        ClickRouter listener = this.listener;

        RestaurantCarouselAdapter existingAdapter = adapter;

        boolean isShowAll = data.showAll;
        List<CarouselViewEntity> resItems = data.items;

        // First bind: a new adapter is created only when the data has items, so an empty list
        // leaves adapter null.
        if (existingAdapter == null) {
            if (!ListUtils.isNullOrEmpty(resItems)) {
                ArrayList<CarouselViewEntity> newList = new ArrayList<>(isShowAll ? 1 : resItems.size());
                if (!isShowAll) {
                    newList.add(resItems.get(0));
                } else {
                    newList.addAll(resItems);
                }
                // The count matches the list: the full totalCount with showAll, and 1 when only
                // the first entry is kept.
                int count = isShowAll ? data.totalCount : 1;
                existingAdapter = new RestaurantCarouselAdapter(newList,
                        count,
                        data.resId,
                        data.source,
                        data.layoutConfig,
                        data.imageConfig,
                        data.videoConfig,
                        data.trackingConfig);

                existingAdapter.clickConfig = data.clickConfig;
                if (listener != null) {
                    existingAdapter.itemClickListener = new com.zomato.restaurantkit.newRestaurant.CarouselItemClickHandler(data, existingAdapter, listener);
                }
            } else {
                existingAdapter = null;
            }
            adapter = existingAdapter;
            if (adapter != null) {
                adapter.navigationListener = this;
                adapter.imageBindListener = this;
                // This assignment comes after the one in the branch above, so the adapter's item
                // clicks reach this object's onItemClicked.
                adapter.itemClickListener = this;
                // The new adapter holds at least one item here, so tracking position 0 stays in
                // range.
                trackImpression(0);
            }
            notifyPropertyChanged(75);
        } else {
            // Reuse path: the list is replaced in place and showAll is applied as on the first
            // bind.
            existingAdapter.totalCount = isShowAll ? data.totalCount : 1;
            existingAdapter.resId = data.resId;
            ArrayList<CarouselViewEntity> items = existingAdapter.items;
            // The list the adapter already holds is cleared and refilled, and refresh then redraws
            // it; empty data leaves it empty.
            items.clear();
            if (!ListUtils.isNullOrEmpty(resItems)) {
                if (!isShowAll) {
                    items.add(resItems.get(0));
                } else {
                    items.addAll(resItems);
                }
            }
            existingAdapter.refresh();
        }

        // Only an entry of type "media" in first place keeps the row visible. A null or empty list
        // leaves visibility as it was.
        if (resItems != null && resItems.size() > 0) {
            CarouselViewEntity entityItem = resItems.get(0);
            if (entityItem != null && entityItem.getType() != null && entityItem.getType().equals("media")) {
                setVisible(true);
            } else {
                setVisible(false);
            }
        }
        notifyPropertyChanged(417);

        totalCount = data.totalCount;
        showAll = isShowAll;
        scrollDelta = data.selectedPosition;
        entryCount = data.entryCount;
        locked = data.locked;
        showSeeAll = data.showSeeAll;
        headerBanner = data.headerBanner;
        // This runs after setVisible, so the arrows come from the new selected position even when
        // the row was just hidden.
        updateNavigation(scrollDelta);
        imageUrl = data.imageUrl;
        TextData titleData = data.titleData;
        titleText = titleData != null ? titleData.getText() : null;
        TextData subtitleData = data.subtitleData;
        subtitleText = subtitleData != null ? subtitleData.getText() : null;
        // Refreshes every binding, because the fields above were assigned directly, without their
        // setters.
        notifyChange();
    }

    @Override
    public PageChangeListener createItemState() {
        return new PageChangeListener(this);
    }

    /**
     * Needs a non-null adapter and a position within its items. The tracked flag limits each
     * entity to one impression. A "clickable_photo" sends an image event and "media" sends a video
     * event, with position 0 sent as "0". Other types are marked tracked without an event.
     */
    public void trackImpression(int position) {
        CarouselViewEntity entity = adapter.items.get(position);

        if (entity == null) {
            return;
        }

        if (!entity.isTracked()) {
            entity.setTracked(true);
            if (entity.getType() != null && entity.getType().equals("clickable_photo")) {
                ZPhotoDetails photoobject = entity.getPhoto();
                if (photoobject != null) {
                    String url =  photoobject.getUrl() != null ? photoobject.getUrl() : "";
                    int resId = adapter.resId;
                    TablesTracker.Builder builder = new TablesTracker.Builder();
                    builder.eventName = "ResOBPImpression";
                    builder.resId = String.valueOf(resId);
                    builder.mediaType = "image";
                    builder.position = String.valueOf(position);
                    builder.url = url;
                    builder.send();
                }
            } else if (entity.getType() != null && entity.getType().equals("media")) {
                NetworkVideoData networkData = entity.getVideo();
                if (networkData != null) {
                    String url =  networkData.getUrl() != null ? networkData.getUrl() : "";
                    int resId = adapter.resId;
                    TablesTracker.Builder builder = new TablesTracker.Builder();
                    builder.eventName = "ResOBPImpression";
                    builder.resId = String.valueOf(resId);
                    builder.mediaType = "video";
                    builder.position = String.valueOf(position);
                    builder.url = url;
                    builder.send();
                }
            }
        }
    }
}
