package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A server alert popup: its images and texts, its buttons, whether it may be closed without a
 * button, and the timer that closes it by itself.
 */
open class AlertData(
    @SerializedName("negative_action")
    var negativeAction: ButtonData? = null
) : Serializable {

    @SerializedName("positive_action")
    var positiveAction: ButtonData? = null

    @SerializedName("neutral_action")
    var neutralAction: ButtonData? = null

    /** The top image; without it the icon-font [icon] takes its place. */
    @SerializedName("image")
    var image: ImageData? = null

    @SerializedName("icon")
    var icon: IconData? = null

    @SerializedName("full_image")
    var fullImage: ImageData? = null

    /** An image behind the whole popup. */
    @SerializedName("full_bg_image")
    var fullBgImage: ImageData? = null

    @SerializedName("bg_image")
    var bgImage: ImageData? = null

    @SerializedName("title")
    var title: TextData? = null

    @SerializedName("message")
    var message: TextData? = null

    @SerializedName("subtitle1")
    var subtitle1: TextData? = null

    /** The small image left of [message]. */
    @SerializedName("message_left_image")
    var messageLeftImage: ImageData? = null

    /** True: only a button closes the popup (back is ignored). */
    @SerializedName("is_blocking")
    var isBlocking: Boolean? = null

    @SerializedName("cancellable_on_outside_touch")
    var cancellableOnOutsideTouch: Boolean? = null

    @SerializedName("separator1_visibility")
    var separator1Visibility: Boolean? = null

    @SerializedName("separator2_visibility")
    var separator2Visibility: Boolean? = null

    @SerializedName("auto_dismiss_data")
    var autoDismissData: AutoDismissData? = null
}

/** Closes a popup by itself [timeInSeconds] after it is shown. */
class AutoDismissData(
    @SerializedName("time_in_seconds")
    var timeInSeconds: Long? = null,
    /** The action run when the popup closes by itself or is dismissed. */
    @SerializedName("click_action")
    var clickAction: ActionItemData? = null
) : Serializable
