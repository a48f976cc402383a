package com.library.zomato.commonskit

import com.application.zomato.app.uikit.ACTION_TYPE_CHANGE_APP_ICON
import com.application.zomato.app.uikit.ACTION_TYPE_DEEPLINK
import com.application.zomato.utils.model.OpenChangeAppIconActionData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewResolutionBottomSheetData
import com.library.zomato.ordering.views.reviews.bottomsheet.ReviewWinbackBottomSheetData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.zStories.data.OpenStoryClickActionData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ShareActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemDataDeserializer
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.AuthActionData
import com.zomato.ui.lib.data.action.CallAction
import com.zomato.ui.lib.data.action.DeeplinkActionData
import com.zomato.ui.lib.data.action.DismissActionItemData
import com.zomato.ui.lib.data.action.OpenGenericListingPageAction
import com.zomato.ui.lib.data.action.OpenTabActionData
import com.zomato.ui.lib.data.action.RefreshPagesData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardDetailData
import com.zomato.walletkit.giftCard.giftCardClaimFragmentData.GiftCardClaimResponseData
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import java.lang.reflect.Type

/** Makes the app's Retrofit services, whose answers read click actions with their typed data (a deep link's url …). */
object ApiServiceProvider {
    /**
     * The data class (or list type) of each click action type that the app's resolvers run: one
     * mapping that every page's reader shares; an action of another type keeps its data as plain JSON values.
     */
    @JvmStatic
    val actionTypes: Map<String, Type> = mapOf(
        ACTION_TYPE_DEEPLINK to DeeplinkActionData::class.java,
        OpenTabActionData.TYPE to OpenTabActionData::class.java,
        ACTION_TYPE_CHANGE_APP_ICON to OpenChangeAppIconActionData::class.java,
        "api_call_on_tap" to ApiCallActionData::class.java,
        "crystal_api_call_with_loader" to ApiCallActionData::class.java,
        "open_generic_listing_page" to OpenGenericListingPageAction::class.java,
        "open_generic_bottom_sheet" to GenericBottomSheetData::class.java,
        "open_rider_rating_bottomsheet" to GenericBottomSheetData::class.java,
        "open_review_resolution_bottom_sheet" to ReviewResolutionBottomSheetData::class.java,
        "open_review_winback_bottom_sheet" to ReviewWinbackBottomSheetData::class.java,
        "generic_form_bottom_sheet" to GenericFormBottomSheetData::class.java,
        "custom_alert" to AlertData::class.java,
        "call" to CallAction::class.java,
        "share" to ShareActionData::class.java,
        "auth" to AuthActionData::class.java,
        "open_scratch_card" to ScratchCardDetailData::class.java,
        "open_story" to OpenStoryClickActionData::class.java,
        "money_selection" to MoneySelectionBottomSheetData::class.java,
        "gift_card_claim" to GiftCardClaimResponseData::class.java,
        "refresh_pages" to object : TypeToken<List<RefreshPagesData>>() {}.type,
        "action_list" to object : TypeToken<List<ActionItemData>>() {}.type,
        "send_back_result" to ActionItemData::class.java,
        "dismiss_page" to DismissActionItemData::class.java,
    )

    /** Reads an action's data as the class of its type in [actionTypes]; pages that read more types register it with theirs. */
    @JvmStatic
    val actionDeserializer = ActionItemDataDeserializer(actionTypes)

    /** Reads answers with their actions' typed data. */
    @JvmStatic
    val gson: Gson = GsonBuilder().registerTypeAdapter(ActionItemData::class.java, actionDeserializer).create()

    @JvmStatic
    fun <T> createService(service: Class<T>): T = RetrofitHelper.createService(service, gson)
}
