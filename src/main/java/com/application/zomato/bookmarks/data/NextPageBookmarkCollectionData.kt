package com.application.zomato.bookmarks.data

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import java.io.Serializable
import java.lang.reflect.Type

/**
 * The server's page of the "save to collection" sheet: its title, its rows (a name input, action
 * rows, a row per collection) and its footer (button, note input, private-collection row).
 */
class NextPageBookmarkCollectionData(
    @SerializedName("page_title")
    val pageTitle: TextData? = null,
    @SerializedName("page_items")
    val pageItems: List<NextPageBookmarkItem>? = null,
    @SerializedName("footer_section")
    val footerSection: FooterSection? = null,
    @SerializedName("tracking_data")
    @JvmField val trackingDataList: List<TrackingData>? = null
) : TrackingDataProvider, Serializable {

    override fun getTrackingDataList(): List<TrackingData>? = trackingDataList

    /** The sheet's bottom: the save button, a note to add, and the "private collection" row. */
    class FooterSection(
        @SerializedName("button")
        val buttonData: ButtonData? = null,
        @SerializedName("note")
        val note: BookmarkTextInputField? = null,
        @SerializedName("collection_private_snippet")
        val collectionPrivateSnippet: CollectionPrivateSnippet? = null
    ) : Serializable

    /** Whether the new collection is private ([isSelected] 1), and the key it is sent under. */
    class CollectionPrivateSnippet(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @SerializedName("is_selected")
        val isSelected: Int? = null,
        @SerializedName("key")
        val key: String? = null
    ) : Serializable
}

/** A text input the server asks for: its placeholder, the key its text is sent under, and its length limits. */
class BookmarkTextInputField(
    @SerializedName("placeholder")
    val placeholder: TextData? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("post_key")
    val postKey: String? = null,
    @SerializedName("max_length")
    val maxLength: Int? = null,
    @SerializedName("warning_length")
    val warningLength: Int? = null
) : Serializable

/** A row of the sheet; its "type" picks which. */
@JsonAdapter(NextPageBookmarkItem.Deserializer::class)
abstract class NextPageBookmarkItem : BaseTrackingData() {

    /** Reads a row by its "type": "text_input", "action" or "collection". */
    class Deserializer : JsonDeserializer<NextPageBookmarkItem?> {
        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): NextPageBookmarkItem? {
            val type = json.asJsonObject.get("type")?.takeIf { it.isJsonPrimitive }?.asString
            val itemClass = when (type) {
                "text_input" -> NextPageBookmarkInputTextItem::class.java
                "action" -> NextPageBookmarkActionItem::class.java
                "collection" -> NextPageBookmarkCollectionSelectionItem::class.java
                else -> return null
            }
            return context.deserialize(json, itemClass)
        }
    }
}

/** The new collection's name input. */
class NextPageBookmarkInputTextItem(
    @SerializedName("text_input_field")
    val textInputField: BookmarkTextInputField? = null
) : NextPageBookmarkItem()

/** An action row (e.g. "create a new collection"). */
class NextPageBookmarkActionItem(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("image")
    val imageData: ImageData? = null,
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null
) : NextPageBookmarkItem()

/** A collection the bookmark can go to; [isSelected] 1 when it already holds it. */
class NextPageBookmarkCollectionSelectionItem(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("image")
    val imageData: ImageData? = null,
    @SerializedName("postback_params")
    val postbackParams: String? = null,
    @SerializedName("is_selected")
    val isSelected: Int? = null
) : NextPageBookmarkItem()
