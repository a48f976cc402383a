/*
 * Reads one entry of a refresh-pages action from JSON through the Gson adapter named on the class,
 * so the untyped data field comes out as the class its page type maps to. The deserializer reads
 * the type string first, looks it up in the companion's table and then asks Gson's context to
 * build the data with that class.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.walletkit.wallet.utils.MoneySelectionBottomSheetData
import java.io.Serializable
import java.lang.reflect.Type

/** One page that a "refresh_pages" action refreshes: its type and the data it refreshes with. */
@JsonAdapter(RefreshPagesData.Deserializer::class)
class RefreshPagesData(
    @SerializedName("type")
    val refreshPageType: String? = null,
    @SerializedName("data")
    val refreshPageData: Any? = null
) : Serializable {

    /** Reads {"type": …, "data": {…}}, the data as the class of its page type (plain JSON values for another type). */
    class Deserializer : JsonDeserializer<RefreshPagesData> {
        /**
         * The element must be a JSON object, because asJsonObject throws for anything else.
         */
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RefreshPagesData {
            val obj = json.asJsonObject
            // A type key that is missing, JSON null, an object or an array gives null, which
            // matches no table entry.
            val type = obj.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            // An unknown or null type falls back to Any, so Gson builds plain maps, lists, strings
            // or doubles. For example, "money_selection" yields MoneySelectionBottomSheetData
            // while "foo" yields a map, and a missing data key leaves the data null.
            return RefreshPagesData(type, obj.get("data")?.let { context.deserialize<Any>(it, PAGE_TYPES[type] ?: Any::class.java) })
        }
    }

    companion object {
        /**
         * Four of these page types share GenericRefreshData.
         */
        private val PAGE_TYPES = mapOf(
            "money_intro" to GenericRefreshData::class.java,
            "gift_card_claim_page" to GenericRefreshData::class.java,
            "zomato_wallet_dashboard" to GenericRefreshData::class.java,
            "generic_listing" to GenericRefreshData::class.java,
            "generic_form_bottom_sheet" to GenericFormBottomSheetData::class.java,
            "money_selection" to MoneySelectionBottomSheetData::class.java
        )
    }
}
