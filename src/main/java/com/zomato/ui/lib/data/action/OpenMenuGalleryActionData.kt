package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** Opens the menu's photo gallery over its [sectionsList], at the selected section. */
class OpenMenuGalleryActionData(
    @SerializedName("sections")
    val sectionsList: List<MenuGallerySection>? = null
) : Serializable

/** A section of the menu gallery: its [title], its [images] and whether the gallery opens on it. */
class MenuGallerySection(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("is_selected")
    val isSelected: Boolean? = null,
    @SerializedName("images")
    val images: List<ImageData>? = null
) : Serializable
