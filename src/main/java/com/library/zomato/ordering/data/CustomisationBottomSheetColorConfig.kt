package com.library.zomato.ordering.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** The customisation sheet's colours (from the server): its background, and its checkout bar's. */
class CustomisationBottomSheetColorConfig(
    @SerializedName("bg_color") val bgColor: ColorData? = null,
    @SerializedName("checkout_view_color_config") val checkoutViewColorConfig: CheckoutViewColorConfig? = null,
) : Serializable {
    /** The checkout bar's background and its stepper's colours. */
    class CheckoutViewColorConfig(
        @SerializedName("bg_color") val bgColor: ColorData? = null,
        @SerializedName("stepper_color_config") val stepperColorConfig: StepperColorConfig? = null,
    ) : Serializable

    /** A stepper's count, buttons, border and fill colours. */
    class StepperColorConfig(
        @SerializedName("text_color") val textColor: ColorData? = null,
        @SerializedName("icon_color") val iconColor: ColorData? = null,
        @SerializedName("border_color") val borderColor: ColorData? = null,
        @SerializedName("bg_color") val bgColor: ColorData? = null,
    ) : Serializable
}
