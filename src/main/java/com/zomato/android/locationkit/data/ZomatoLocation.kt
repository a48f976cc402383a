package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.ZLatLng
import java.io.Serializable

/** A location of the location kit, and how device locations are snapped. */
class ZomatoLocation : Serializable {

    /** The id of the user's saved address at this location; null when it is no saved address. */
    @SerializedName("address_id")
    @Expose
    var addressId: Int? = null

    /** The id of the user's saved location at this place; null when it is none. */
    @SerializedName("location_id")
    @Expose
    var locationId: Int? = null

    @SerializedName("lat_lng")
    @Expose
    var latLng: ZLatLng? = null

    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null

    @SerializedName("city")
    @Expose
    var city: City? = null

    @SerializedName("delivery_subzone_alias_id")
    @Expose
    var deliverySubzoneAliasId: Int? = null

    @SerializedName("entity_id")
    @Expose
    var entityId: Int? = null

    @SerializedName("entity_name")
    @Expose
    var entityName: String? = null

    @SerializedName("entity_name_alias")
    @Expose
    var entityNameAlias: String? = null

    @SerializedName("entity_title")
    @Expose
    var entityTitle: String? = null

    @SerializedName("entity_subtitle")
    @Expose
    var entitySubtitle: String? = null

    @SerializedName("entity_type")
    @Expose
    var entityType: String? = null

    @SerializedName("location_type")
    @Expose
    var locationType: String? = null

    @SerializedName("entity_latitude")
    @Expose
    var entityLatitude: Double? = null

    @SerializedName("entity_longitude")
    @Expose
    var entityLongitude: Double? = null

    @SerializedName("user_defined_latitude")
    @Expose
    var userDefinedLatitude: Double? = null

    @SerializedName("user_defined_longitude")
    @Expose
    var userDefinedLongitude: Double? = null

    @SerializedName("location_latitude")
    @Expose
    var locationLatitude: Double? = null

    @SerializedName("location_longitude")
    @Expose
    var locationLongitude: Double? = null

    @SerializedName("is_order_location")
    @Expose
    var isOrderLocation: Int? = null

    @SerializedName("is_google_search_enabled")
    @Expose
    var isGoogleSearchEnabled: Boolean? = null

    @SerializedName("place")
    @Expose
    var place: POIData? = null

    /** The name of the location's place (its POI), for analytics. */
    val placeName: String?
        get() = place?.name

    @SerializedName("display_title")
    @Expose
    var displayTitle: String? = null

    @SerializedName("display_subtitle")
    @Expose
    var displaySubtitle: String? = null

    @SerializedName("location_alias")
    @Expose
    var locationAlias: String? = null

    @SerializedName("icon")
    @Expose
    var icon: String? = null

    @SerializedName("distance")
    @Expose
    var distance: Double? = null

    @SerializedName("distance_text")
    @Expose
    var distanceText: String? = null

    @SerializedName("lat")
    @Expose
    var lat: Double? = null

    @SerializedName("lon")
    @Expose
    var lon: Double? = null

    @SerializedName("should_refresh")
    @Expose
    var shouldRefresh: Boolean? = null

    @SerializedName("poi_status")
    @Expose
    var poiStatus: String? = null

    @SerializedName("location_prompt")
    @Expose
    var locationPrompt: LocationPrompt? = null

    /** The city of a location: whether its distances are in miles, and its country. */
    class City(
        @SerializedName("use_miles")
        @Expose
        private val usesMiles: Boolean? = null,
        @SerializedName("country_id")
        @Expose
        val countryId: Int? = null,
        @SerializedName("id")
        @Expose
        val id: Int = 0
    ) : Serializable {
        fun useMiles(): Boolean = usesMiles == true
    }

    /** A prompt to show at the bottom of the location screens (e.g. "update your location"). */
    class LocationPrompt(
        @SerializedName("title")
        @Expose
        val title: String? = null
    ) : Serializable

    /**
     * How a device location is snapped: the worst [accuracy] (metres) a reading may have to be
     * used, and how long (ms) a snapped location stays valid.
     */
    class SnappingConfig(
        @SerializedName("accuracy")
        @Expose
        val accuracy: Float? = null,
        @SerializedName("time")
        @Expose
        val time: Long? = null
    ) : Serializable
}
