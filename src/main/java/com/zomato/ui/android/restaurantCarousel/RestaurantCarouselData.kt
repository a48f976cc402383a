package com.zomato.ui.android.restaurantCarousel

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.zdatakit.restaurantModals.FakeReviewsHeaderBanner

/**
 * A restaurant's photo carousel row: its pages ([items], of [totalCount] in all), which page shows
 * first, whether it is [locked] (a page counter instead of "see all"), its banner, title and
 * subtitle. The configs are handed to the carousel's adapter as they are.
 */
class RestaurantCarouselData(
    @JvmField var items: List<CarouselViewEntity>? = null,
    @JvmField var totalCount: Int = 0,
    @JvmField var showAll: Boolean = true,
    @JvmField var selectedPosition: Int = 0,
    @JvmField var entryCount: Int = 0,
    @JvmField var locked: Boolean = false,
    @JvmField var showSeeAll: Boolean = false,
    @JvmField var resId: Int = 0,
    @JvmField var source: String? = null,
    @JvmField var imageUrl: String? = null,
    @JvmField var firstImageUrl: String? = null,
    @JvmField var titleData: TextData? = null,
    @JvmField var subtitleData: TextData? = null,
    @JvmField var headerBanner: FakeReviewsHeaderBanner? = null,
    @JvmField var brandData: BrandDataHolder? = null,
    @JvmField var layoutConfig: Any? = null,
    @JvmField var imageConfig: Any? = null,
    @JvmField var videoConfig: Any? = null,
    @JvmField var trackingConfig: Any? = null,
    @JvmField var clickConfig: Any? = null
)
