package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The order-tracking screen's header: its texts, back icon, background animation, refresh button and order switcher. */
class HeaderData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @SerializedName("back_icon")
    val backIcon: IconData? = null,
    /** A Lottie animation played behind the header. */
    @SerializedName("bg_animation")
    val bgAnimation: AnimationData? = null,
    @SerializedName("refresh_button")
    val refreshButtonData: RefreshButtonData? = null,
    /** The order switcher's button; present only while the user has more than one live order. */
    @SerializedName("switch_order")
    val switchOrderData: ButtonData? = null,
    /** The restaurant line under the title. */
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    /** The user's live orders, offered by the order switcher. */
    @SerializedName("active_orders")
    val activeOrders: List<ActiveOrder>? = null,
    /** Whether the status bar's text over the header is light (white). */
    @SerializedName("is_status_bar_text_light")
    val isStatusBarTextColorLight: Boolean? = null,
    /** The animation at the header's foot, and the image (or animation) behind the header. */
    @SerializedName("bottom_image")
    val bottomImageData: ImageData? = null,
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    /** The pill under the subtitles (it takes subtitle3's place when present). */
    @SerializedName("header_pill")
    val headerPillData: HeaderPillData? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable

/** The header's pill: a left and a right item (image and title) with a separator between them. */
class HeaderPillData(
    /** The pill's state; the pill is restyled only when it changes. */
    @SerializedName("state")
    val pillNewState: String? = null,
    /** The pill's share of the screen width. */
    @SerializedName("width_ratio")
    val widthRatio: Float? = null,
    @SerializedName("left_data")
    val leftData: PillItemData? = null,
    @SerializedName("right_data")
    val rightData: PillItemData? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("border")
    val borderData: Border? = null,
    @SerializedName("should_show_line_separator")
    val shouldShowLineSeparator: Boolean? = null,
    @SerializedName("separator_color")
    val separatorColor: ColorData? = null
) : Serializable

/** One side of the header's pill. */
class PillItemData(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("image")
    val imageData: ImageData? = null
) : Serializable

/** The header's refresh button and the alerts shown around it. */
class RefreshButtonData(
    /** Shown after a refresh the user started. */
    @SerializedName("refresh_alert_title")
    val refreshAlertTitle: TextData? = null,
    /** Shown to explain the refresh button. */
    @SerializedName("info_alert_title")
    val infoAlertTitle: TextData? = null,
    /** Seconds after a refresh before the button refreshes again (in between it only shows an alert). */
    @SerializedName("delay")
    val delay: Long? = null,
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @SerializedName("border")
    val borderData: Border? = null,
    /** The button's icon; the refresh glyph when absent. */
    @SerializedName("prefix_icon")
    val prefixIcon: IconData? = null
) : Serializable
