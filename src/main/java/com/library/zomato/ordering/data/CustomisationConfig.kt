package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * How the customisation page of an item looks, as the server sends it: whether it hides its
 * checkout button (a [snackbar] shows instead), takes a taller sheet, and scrolls its image away.
 */
class CustomisationConfig(
    @SerializedName("hide_checkout_button")
    val hideCheckoutButton: Boolean? = null,
    @SerializedName("snackbar")
    val snackbar: Snackbar? = null,
    @SerializedName("should_increase_sheet_height")
    val shouldIncreaseSheetHeight: Boolean? = null,
    @SerializedName("should_scroll_out_image")
    val shouldScrollOutImage: Boolean? = null,
    @SerializedName("add_new_config")
    val menuItemAddNewConfigData: MenuItemAddNewConfigData? = null
) : Serializable {

    /** What adding the item once more shows: the sheet that repeats or changes its customisation. */
    class MenuItemAddNewConfigData(
        @SerializedName("repeat_customisation_sheet_type_3")
        val repeatCustomisationSheetType3Data: RepeatCustomisationSheetType3Data? = null
    ) : Serializable

    /** That sheet's title: [updateTitle] while quantities were changed on it, else [repeatTitle]. */
    class RepeatCustomisationSheetType3Data(
        @SerializedName("update_title")
        val updateTitle: String? = null,
        @SerializedName("repeat_title")
        val repeatTitle: String? = null
    ) : Serializable

    /** The bar shown instead of the checkout button: its colour and its title. */
    class Snackbar(
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @SerializedName("title")
        val title: TextData? = null
    ) : Serializable
}
