package com.application.zomato.user.drawer.data

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The drawer's header: the user's name ([title]), a tag, icon and rating, the action a tap runs,
 * the banner under it ([topContainer]) and a toggle.
 */
class DrawerHeaderData(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("tag")
    val tag: TagData? = null,
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,
    @SerializedName("icon")
    val icon: IconData? = null,
    @SerializedName("rating")
    val rating: TextData? = null,
    @SerializedName("top_container")
    val topContainer: TopContainer? = null,
    @SerializedName("toggle")
    val toggle: ToggleData? = null
) : Serializable {

    /** The header's banner: its id, title, image, right icon, background gradient and the action a tap runs. */
    class TopContainer(
        @SerializedName("id")
        private val id: String? = null,
        @SerializedName("title")
        private val title: TextData? = null,
        @SerializedName("image")
        private val image: ImageData? = null,
        @SerializedName("right_icon")
        private val rightIcon: IconData? = null,
        @SerializedName("gradient")
        private val gradientColorData: GradientColorData? = null,
        @SerializedName("click_action")
        private val clickAction: ActionItemData? = null
    ) : BaseTrackingData(), Serializable {
        fun getId(): String? = id
        fun getTitle(): TextData? = title
        fun getImage(): ImageData? = image
        fun getRightIcon(): IconData? = rightIcon
        fun getGradientColorData(): GradientColorData? = gradientColorData
        fun getClickAction(): ActionItemData? = clickAction
    }
}
