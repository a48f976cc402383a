/*
 * Stores location fields under the same JSON keys as ZomatoLocation, without its lat_lng and
 * location_prompt, so Gson maps one location's JSON onto either class. Every field is a nullable
 * var that starts as null, so a key absent from the JSON leaves its field null. It is
 * Serializable, and its object-typed fields, City and POIData, are Serializable too, which Java
 * serialization of it needs.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The part of a [ZomatoLocation] that the app caches between runs ("cached_zomato_location_v2"). */
class TrimmedLocation : Serializable {
    @SerializedName("location_id")
    var locationId: Int? = null

    @SerializedName("address_id")
    var addressId: Int? = null

    @SerializedName("city_id")
    var cityId: Int? = null

    /**
     * Read its unit through useMiles(), which gives false when use_miles is missing.
     */
    @SerializedName("city")
    var city: ZomatoLocation.City? = null

    @SerializedName("delivery_subzone_alias_id")
    var deliverySubzoneAliasId: Int? = null

    @SerializedName("entity_id")
    var entityId: Int? = null

    @SerializedName("entity_name")
    var entityName: String? = null

    @SerializedName("entity_name_alias")
    var entityNameAlias: String? = null

    @SerializedName("entity_title")
    var entityTitle: String? = null

    @SerializedName("entity_subtitle")
    var entitySubtitle: String? = null

    @SerializedName("entity_type")
    var entityType: String? = null

    @SerializedName("location_type")
    var locationType: String? = null

    @SerializedName("entity_latitude")
    var entityLatitude: Double? = null

    @SerializedName("entity_longitude")
    var entityLongitude: Double? = null

    @SerializedName("user_defined_latitude")
    var userDefinedLatitude: Double? = null

    @SerializedName("user_defined_longitude")
    var userDefinedLongitude: Double? = null

    @SerializedName("location_latitude")
    var locationLatitude: Double? = null

    @SerializedName("location_longitude")
    var locationLongitude: Double? = null

    /**
     * An Int, not a Boolean, under the same key as ZomatoLocation.isOrderLocation.
     */
    @SerializedName("is_order_location")
    var isOrderLocation: Int? = null

    @SerializedName("is_google_search_enabled")
    var isGoogleSearchEnabled: Boolean? = null

    /**
     * Holds the point of interest; unlike ZomatoLocation, no placeName getter reads its name here.
     */
    @SerializedName("place")
    var place: POIData? = null

    @SerializedName("display_title")
    var displayTitle: String? = null

    @SerializedName("display_subtitle")
    var displaySubtitle: String? = null

    @SerializedName("location_alias")
    var locationAlias: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("distance")
    var distance: Double? = null

    @SerializedName("distance_text")
    var distanceText: String? = null

    /**
     * Its own key, apart from the entity_, user_defined_ and location_ coordinate pairs; nothing
     * here fills one pair from another.
     */
    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("lon")
    var lon: Double? = null

    @SerializedName("should_refresh")
    var shouldRefresh: Boolean? = null

    @SerializedName("poi_status")
    var poiStatus: String? = null
}
