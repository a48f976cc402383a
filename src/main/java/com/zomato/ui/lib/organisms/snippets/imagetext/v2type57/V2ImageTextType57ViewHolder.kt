package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The row of an image-text snippet of type V2-57: it holds the snippet's view. */
class V2ImageTextType57ViewHolder(val snippetView: View) : RecyclerView.ViewHolder(snippetView) {
    var currentData: V2ImageTextSnippetDataType57? = null
    var binding: Binding? = null

    /** The snippet's views that the holder drives: its carousel gallery. */
    class Binding(val carouselGallery: CarouselGallery?)

    /** The carousel gallery's views: the pager of its pages. */
    class CarouselGallery(val viewPager: ViewPager2?)
}

/** The snippet's data: whether its pages scroll, the page shown, and its carousel's own settings. */
class V2ImageTextSnippetDataType57(
    @SerializedName("enable_scrolling") var enableScrolling: Boolean? = null,
    @SerializedName("current_selected_page") var currentSelectedPage: Int? = null,
    @SerializedName("carousel_data") val carouselData: CarouselData? = null
) : Serializable

/** A carousel's settings: whether it moves on by itself. */
class CarouselData(@SerializedName("should_auto_scroll") var shouldAutoScroll: Boolean? = null) : Serializable
