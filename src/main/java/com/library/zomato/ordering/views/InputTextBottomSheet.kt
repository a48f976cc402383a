package com.library.zomato.ordering.views

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A sheet asking for a text; [snippetViewHolder] holds its input field. */
class InputTextBottomSheet : BottomSheetDialogFragment() {
    /** The sheet's input snippet: the view that takes the focus when the sheet opens. */
    class SnippetViewHolder(val focusView: View?)

    var snippetViewHolder: SnippetViewHolder? = null

    /** The share of the screen's height that the sheet may take at most. */
    var heightRatio = 0.5

    companion object
}
