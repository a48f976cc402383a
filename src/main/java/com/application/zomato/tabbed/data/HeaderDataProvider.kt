package com.application.zomato.tabbed.data

import com.application.zomato.user.drawer.data.DynamicDrawerData
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.data.listing.TextListingData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the side drawer shows: its header, the quick items of the side bar, the menu rows and the
 * sections that the drawer's page state exposes one by one.
 */
class HeaderDataProvider(
    @SerializedName("header")
    val headerData: HeaderData? = null,
    @SerializedName("side_bar")
    val sideBarContainer: SideBarContainer? = null,
    @SerializedName("menu_items")
    val menuItems: List<TextListingData>? = null,
    @SerializedName("title_text")
    val titleText: String? = null,
    @SerializedName("subtitle_text")
    val subtitleText: String? = null,
    @SerializedName("icon_url")
    val iconUrl: String? = null,
    @SerializedName("badge_count")
    val badgeCount: Int? = null,
    @SerializedName("banner")
    val bannerData: ImageData? = null,
    @SerializedName("footer")
    val footerData: TextData? = null,
    @SerializedName("profile")
    val profileData: TextListingData? = null,
    @SerializedName("wallet")
    val walletData: TextListingData? = null,
    @SerializedName("orders")
    val ordersData: TextListingData? = null,
    @SerializedName("favourites")
    val favouritesData: TextListingData? = null,
    @SerializedName("support")
    val supportData: TextListingData? = null,
    @SerializedName("settings")
    val settingsData: TextListingData? = null,
    @SerializedName("faq")
    val faqData: TextListingData? = null,
    @SerializedName("is_logged_in")
    val loginState: Boolean? = null,
    @SerializedName("show_logout")
    val logoutState: Boolean? = null,
    /** The drawer's bottom row of buttons. */
    @SerializedName("bottom")
    val bottom: BottomContainer? = null,
    /** The drawer's server-built list: its sections, which the drawer shows as rows. */
    @SerializedName("dynamic_drawer")
    val dynamicDrawerData: DynamicDrawerData? = null
) : Serializable {
    class BottomContainer(
        @SerializedName("items")
        val items: List<ButtonData>? = null
    ) : Serializable
}
