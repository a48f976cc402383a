package com.zomato.android.zcommons.genericformbottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.formfieldtype2.ToggleFormFieldType2ErrorState
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * What a generic form sheet shows: its snippets and bottom button, or the call ([apiData]) that
 * brings them; the action its cancel runs; an input error to point at ([errorState]); and whether
 * it opens even over one already shown ([shouldForceOpen]).
 */
class GenericFormBottomSheetData(
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,
    /** The second (negative) button. */
    @SerializedName("bottom_button2")
    @Expose
    val bottomButton2: ButtonData? = null,
    @SerializedName("api_data")
    @Expose
    val apiData: ApiCallActionData? = null,
    @SerializedName("dismiss_action")
    @Expose
    val dismissAction: ActionItemData? = null,
    /** The action a dismissal runs when the user entered nothing (else [dismissAction]). */
    @SerializedName("no_input_dismiss_action")
    @Expose
    val noInputDismissAction: ActionItemData? = null,
    @SerializedName("error_state")
    @Expose
    val errorState: ToggleFormFieldType2ErrorState? = null,
    @SerializedName("should_force_open")
    @Expose
    val shouldForceOpen: Boolean? = null,
    /** The sheet this one was opened from; the back button shows it again. */
    @SerializedName("parent_data")
    @Expose
    val parentData: GenericFormBottomSheetData? = null,
    /** When true the sheet's rail keeps its selection: taps on its items select nothing. */
    @SerializedName("disable_selection")
    @Expose
    val disableSelection: Boolean? = null,
    /** The sheet's background colour (its header takes it when the header has none of its own). */
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable {
    /** The sheet's header: title, subtitle, back icon, colour and the padding around its texts (dp). */
    class Header(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("header_spacing_config") @Expose val headerSpacingConfig: SpacingConfig? = null
    ) : Serializable

    class SpacingConfig(
        @SerializedName("start_padding") @Expose val startPadding: Int? = null,
        @SerializedName("top_padding") @Expose val topPadding: Int? = null,
        @SerializedName("end_padding") @Expose val endPadding: Int? = null,
        @SerializedName("bottom_padding") @Expose val bottomPadding: Int? = null
    ) : Serializable
}
