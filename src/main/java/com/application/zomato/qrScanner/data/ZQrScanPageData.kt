package com.application.zomato.qrScanner.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The QR scan page from the server: the header (title, buttons) and the bottom sheet, collapsed
 * (a title and an input that opens it) and expanded (a title, the code field and a button).
 */
class ZQrScanPageData(
    @SerializedName("header_title")
    private val headerTitle: TextData? = null,
    @SerializedName("header_buttons")
    private val headerButtonData: List<ButtonData>? = null,
    @SerializedName("sheet_collapsed_title")
    private val sheetCollapsedTitle: TextData? = null,
    @SerializedName("sheet_collapsed_text_field")
    private val sheetCollapsedTextField: TextField? = null,
    @SerializedName("sheet_expanded_title")
    private val sheetExpandedTitle: TextData? = null,
    @SerializedName("sheet_expanded_button")
    private val sheetExpandedButtonData: ButtonData? = null,
    @SerializedName("sheet_expanded_text_field")
    private val sheetExpandedTextField: TextField? = null
) : Serializable {

    /** A code field: its placeholder and its format ('X' a character, '-' a separator, e.g. "XXX-XXX"). */
    class TextField(
        @SerializedName("placeholder")
        private val placeholder: TextData? = null,
        @SerializedName("format")
        private val format: String? = null
    ) : Serializable {
        fun getPlaceholder(): TextData? = placeholder
        fun getFormat(): String? = format
    }

    fun getHeaderTitle(): TextData? = headerTitle
    fun getHeaderButtonData(): List<ButtonData>? = headerButtonData
    fun getSheetCollapsedTitle(): TextData? = sheetCollapsedTitle
    fun getSheetCollapsedTextField(): TextField? = sheetCollapsedTextField
    fun getSheetExpandedTitle(): TextData? = sheetExpandedTitle
    fun getSheetExpandedButtonData(): ButtonData? = sheetExpandedButtonData
    fun getSheetExpandedTextField(): TextField? = sheetExpandedTextField
}
