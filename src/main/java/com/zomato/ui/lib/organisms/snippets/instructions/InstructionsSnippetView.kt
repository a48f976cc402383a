package com.zomato.ui.lib.organisms.snippets.instructions

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

/** A title over one line per instruction; a tap hands the snippet's action to [interaction]. */
class InstructionsSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), SnippetDataBinder<InstructionsSnippetData> {

    interface Interaction {
        fun onInstructionsSnippetClicked(clickAction: ActionItemData?)
    }

    /** Called on a tap, before the action is handed on (the list scrolls to this snippet). */
    var onTapped: (() -> Unit)? = null

    private var currentData: InstructionsSnippetData? = null

    init {
        orientation = VERTICAL
        setOnClickListener {
            onTapped?.invoke()
            interaction?.onInstructionsSnippetClicked(currentData?.clickAction)
        }
    }

    override fun setData(data: InstructionsSnippetData?) {
        currentData = data
        removeAllViews()
        data ?: return
        data.title?.text?.let { addView(ZTextView(context).apply { text = it }) }
        data.instructions.orEmpty().mapNotNull { it.text }.forEach { line ->
            addView(ZTextView(context).apply { text = line })
        }
    }
}
