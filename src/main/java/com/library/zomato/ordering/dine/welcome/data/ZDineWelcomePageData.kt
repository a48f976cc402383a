package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.galleryView.BaseGalleryData
import java.io.Serializable

/**
 * The dining table's welcome page as the server sends it: header, logo, carousel, disclaimer, two
 * buttons and, when the restaurant shows one, its sanitization sheet's page.
 */
class ZDineWelcomePageData(
    @SerializedName("header_title")
    val headerTitle: TextData? = null,
    @SerializedName("header_subtitle")
    val headerSubtitle: TextData? = null,
    @SerializedName("logo")
    val logo: ImageData? = null,
    @SerializedName("carousel_data")
    val carouselData: BaseGalleryData? = null,
    @SerializedName("disclaimer")
    val disclaimerData: TextData? = null,
    @SerializedName("primary_button")
    val primaryButtonData: ButtonData? = null,
    @SerializedName("secondary_button")
    val secondaryButtonData: ButtonData? = null,
    @SerializedName("sanitization_page")
    val sanitizationPageData: ZDineSanitizationPageData? = null
) : Serializable

/** The sanitization sheet's page: its title and the measures listed. */
class ZDineSanitizationPageData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("items")
    val items: List<TextData>? = null
) : Serializable
