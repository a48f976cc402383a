package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * A page's generic header snippet view (the banner's header of a search page): the rows that the
 * curation lambda makes of its header data, in a horizontal list drawn by the horizontal view
 * renderers, below an inset; a tap on the header runs its data's click action through the
 * interaction.
 */
class GenericHeaderSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Takes the header's taps. */
    interface Interaction {
        fun onHeaderClicked(action: ActionItemData?)
    }

    private val list = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
    private var interaction: Interaction? = null
    private var curation: ((SnippetResponseData?) -> List<UniversalRvData>)? = null
    private var headerData: SnippetResponseData? = null

    init {
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener { interaction?.onHeaderClicked((headerData?.snippetData as? ClickActionProvider)?.clickAction) }
    }

    fun setHorizontalViewRenderers(renderers: List<UniversalViewRenderer<out UniversalRvData>>) {
        list.adapter = UniversalAdapter(renderers)
    }

    fun setGenericHeaderInteraction(interaction: Interaction?) {
        this.interaction = interaction
    }

    fun setCurationLambda(curation: ((SnippetResponseData?) -> List<UniversalRvData>)?) {
        this.curation = curation
    }

    /** Leaves [height] pixels free above the header. */
    fun setInsetHeight(height: Int) {
        setPadding(paddingLeft, height, paddingRight, paddingBottom)
    }

    fun setHeaderData(data: SnippetResponseData?) {
        headerData = data
    }

    /** Shows the rows of the header data set last (none without data), from the start of the list. */
    fun onAttachToWindow() {
        (list.adapter as? UniversalAdapter)?.setData(curation?.invoke(headerData).orEmpty())
        list.scrollToPosition(0)
    }
}
