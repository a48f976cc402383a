package com.library.zomato.ordering.menucart.rv.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * A dish row of the menu, in the category [categoryId]; [itemType] is "membership" for a
 * membership row, and [tagSlugs] are its tags that may animate.
 */
class MenuItemData(
    val id: String?,
    val categoryId: String?,
    val itemType: String? = null,
    val tagSlugs: List<String>? = null,
    /** The menu that the dish belongs to. */
    val menuName: String? = null,
) : UniversalRvData {
    /** What sharing the dish sends (its AR view's share post body). */
    var sharingMetaData: SharingMetaData? = null

    class SharingMetaData(
        @SerializedName("ar_share_post_body")
        val arSharePostBody: String? = null
    ) : Serializable

    /** How many of the dish are in the cart. */
    var count: Int = 0

    /** The dish this row is offered in place of (a variant's parent), when there is one. */
    var parentMenuItemData: MenuItemData? = null

    /** The dish's description, the customization last picked for it, and whether the description shows whole. */
    var desc: String? = null
    var lastCustomization: String? = null
    var isDescriptionExpanded = false

    /** Whether the dish's image is shown expanded (a tap on it toggles this). */
    var imageExpanded = false

    /** Whether the row draws its separator under it. */
    var showSeparator = true

    /** Whether the row shows its highlight shimmer. */
    var showShimmer = false
        private set

    fun setToShowShimmer(show: Boolean) {
        showShimmer = show
    }

    /** The animation the row plays to introduce the dish's social buttons (null: none). */
    private var socialOnBoardingAnimation: AnimationData? = null

    fun getSocialOnBoardingAnimation(): AnimationData? = socialOnBoardingAnimation

    fun setSocialOnBoardingAnimation(animation: AnimationData?) {
        socialOnBoardingAnimation = animation
    }
}
