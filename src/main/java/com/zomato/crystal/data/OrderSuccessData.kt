package com.zomato.crystal.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1Data
import java.io.Serializable

/**
 * What the cart hands the order-tracking screen once an order is placed: the success animation,
 * its texts and counter, and an action to run on the screen before anything else.
 */
class OrderSuccessData(
    @SerializedName("bg_color")
    val bgColorData: ColorData? = null,
    /** The animation's size as a part of the screen width. */
    @SerializedName("anchor_width")
    val anchorWidth: Double? = null,
    @SerializedName("animation")
    val animation: AnimationData? = null,
    @SerializedName("title")
    val title: TextData? = null,
    /** A count shown under the animation (e.g. of orders placed); none: no counter. */
    @SerializedName("counter_snippet")
    val counterSnippetData: ZCounterSnippetType1Data? = null,
    @SerializedName("secondary_title")
    val secondaryTitle: TextData? = null,
    @SerializedName("secondary_subtitle")
    val secondarySubtitle: TextData? = null,
    /** Milliseconds the delivery address stays shown under the animation; none: not shown. */
    @SerializedName("address_visibility_duration")
    val addressVisibilityDuration: Long? = null,
    @SerializedName("haptic_feedback")
    val hapticFeedback: Boolean? = null,
    @SerializedName("should_not_play_order_success_sound")
    val shouldNotPlayOrderSuccessSound: Boolean? = null,
    /** An action the screen runs before the user can use it (e.g. a sheet to confirm something). */
    @SerializedName("blocker_data")
    val blockerData: ActionItemData? = null
) : Serializable
