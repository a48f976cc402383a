package com.library.zomato.ordering.menucart.tracking

import com.library.zomato.jumbo2.tables.TablesTracker

/** The menu's and the customisation sheet's tracked taps and impressions. */
object MenuTrackingImpl {
    /** The share button of [entityType] [entityId] (restaurant [resId]) was tapped. */
    @JvmStatic
    fun trackSocialButtonClick(resId: Int, entityId: String, entityType: String) {
        TablesTracker.Builder().apply {
            eventName = "SocialButtonClicked"
            this.resId = resId.toString()
            this.entityId = entityId
            var1 = entityType
        }.send()
    }

    /** The dish search's result [itemId] of restaurant [resId] was tapped ([isCustomizable]: it opens its customisation). */
    @JvmStatic
    fun trackDishSearchItemClick(resId: Int?, itemId: String?, isCustomizable: Boolean, source: String) {
        TablesTracker.Builder().apply {
            eventName = "DishSearchItemClicked"
            this.resId = resId?.toString()
            entityId = itemId
            var1 = isCustomizable.toString()
            this.source = source
        }.send()
    }

    /** The favourite button of item [itemId] was shown ([viewedTime]) or tapped, in state [isFavourite]. */
    @JvmStatic
    fun trackFavouriteButton(
        viewedTime: Boolean,
        resId: String,
        itemId: String,
        menuName: String,
        additionalInfoData: Map<String, String>?,
        isFavourite: Boolean,
        contentId: String
    ) {
        TablesTracker.Builder().apply {
            eventName = if (viewedTime) "FavouriteButtonImpression" else "FavouriteButtonClicked"
            this.resId = resId
            entityId = itemId
            var1 = menuName
            var2 = isFavourite.toString()
            source = contentId
            payload = additionalInfoData?.entries?.joinToString(",") { "${it.key}=${it.value}" }
        }.send()
    }
}
