package com.zomato.ui.lib.data.map

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What a screen's map shows: its places ([markerList], each with a tag naming it) and the dashed
 * paths between two points ([aerialPaths]), each labelled with its distance.
 */
class MapData(
    @SerializedName("markers")
    val markerList: List<Marker>? = null,
    @SerializedName("aerial_paths")
    val aerialPaths: List<AerialPath>? = null
) : Serializable {

    /** A place on the map and the tag shown beside it. */
    class Marker(
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null,
        @SerializedName("tag")
        val tag: Tag? = null
    ) : Serializable

    /** A place's tag: its text, its colour and its border's colour (none: the tag's colour). */
    class Tag(
        @SerializedName("text")
        val tagText: TextData? = null,
        @SerializedName("color")
        val tagColorData: ColorData? = null,
        @SerializedName("border_color")
        val borderColor: ColorData? = null
    ) : Serializable

    /** A point of a path. */
    class Point(
        @SerializedName("latitude")
        val latitude: Double? = null,
        @SerializedName("longitude")
        val longitude: Double? = null
    ) : Serializable

    /** A dashed arc from [source] to [destination], labelled [title] (e.g. the distance). */
    class AerialPath(
        @SerializedName("source")
        val source: Point? = null,
        @SerializedName("destination")
        val destination: Point? = null,
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable
}
