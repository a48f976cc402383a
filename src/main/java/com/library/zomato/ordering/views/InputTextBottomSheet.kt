package com.library.zomato.ordering.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A sheet asking for a text; [snippetViewHolder] holds its input field. */
class InputTextBottomSheet : BottomSheetDialogFragment() {
    /** The sheet's input snippet: the view that takes the focus when the sheet opens. */
    class SnippetViewHolder(val focusView: View?)

    var snippetViewHolder: SnippetViewHolder? = null

    /** The share of the screen's height that the sheet may take at most. */
    var heightRatio = 0.5

    /** The sheet's server data: its bottom button, whose action submits the text. */
    class SheetData(val bottomButton: ButtonData? = null) : Serializable

    var sheetData: SheetData? = null

    /** The sheet's input field, with what was typed in it. */
    class InputSnippetHolder(val snippetData: InputSnippetData?)

    class InputSnippetData(var text: CharSequence? = null)

    var inputSnippetHolder: InputSnippetHolder? = null

    /** The loader over the sheet while its text is sent. */
    var overlay: NitroOverlay<NitroOverlayData>? = null

    companion object
}
