package com.application.zomato.qrScanner.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** The QR scan page as the server sends it: its header and its bottom sheet's states. */
class QrScanPageNetworkData(
    @SerializedName("header_data")
    val headerData: HeaderData? = null,
    @SerializedName("bottom_sheet_data")
    val bottomSheetData: BottomSheetData? = null
) : BaseTrackingData() {
    class HeaderData(
        @SerializedName("page_title")
        val pageTitle: TextData? = null,
        @SerializedName("right_buttons")
        val rightButtons: List<ButtonData>? = null
    ) : Serializable

    /** The sheet's states ([BottomSheetCollapsed], [BottomSheetExpanded]). */
    class BottomSheetData(
        @SerializedName("state_items")
        val stateItems: List<Serializable>? = null
    ) : Serializable
}

/** The sheet while collapsed: a title and an input that opens it. */
class BottomSheetCollapsed(
    @SerializedName("collapsed_title")
    val collapsedTitle: TextData? = null,
    @SerializedName("collapsed_text_field")
    val collapsedTextField: ZQrScanPageData.TextField? = null
) : Serializable

/** The sheet while expanded: a title, the code field and a button. */
class BottomSheetExpanded(
    @SerializedName("expanded_title")
    val expandedTitle: TextData? = null,
    @SerializedName("expanded_text_field")
    val expandedTextField: ZQrScanPageData.TextField? = null,
    @SerializedName("expanded_button")
    val expandedButton: ButtonData? = null
) : Serializable
