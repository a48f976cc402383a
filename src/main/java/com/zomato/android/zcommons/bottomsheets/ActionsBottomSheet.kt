package com.zomato.android.zcommons.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.app.uikit.handleClickAction
import com.google.android.exoplayer2.audio.j_2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.lib.data.action.NextPageActionSheetData

/**
 * A sheet of choices: the [NextPageActionSheetData] of its arguments ("model_data") gives its title
 * and one row per choice; a tap on a row runs that choice's action and closes the sheet. Once laid out, the
 * sheet is capped at [maxHeightRatio] of the screen's height (j_2's case 4).
 */
class ActionsBottomSheet : BottomSheetDialogFragment() {

    /** The most of the screen's height that the sheet takes. */
    var maxHeightRatio: Float = 0.8f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(j_2(4, view, this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = arguments?.getSerializable("model_data") as? NextPageActionSheetData
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            data?.title?.text?.let { addView(TextView(context).apply { text = it }) }
            data?.actions.orEmpty().forEach { button ->
                addView(TextView(context).apply {
                    text = button.text
                    setPadding(0, padding, 0, padding)
                    setOnClickListener {
                        button.clickAction?.let { action -> handleClickAction(context, action, null, null, null) }
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
    }
}
