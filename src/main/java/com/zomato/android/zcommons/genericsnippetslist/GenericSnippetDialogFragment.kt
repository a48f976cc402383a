/*
 * Builds the dialog's view in code, taking its data from the fragment's arguments: a vertical
 * column holds the title, a list of snippets and an empty footer frame. The list's renderers
 * report to the parent fragment, and the server items are curated into rows before they reach the
 * adapter. The dialog should be made with newInstance, since onCreateView finds its data only in
 * the arguments that newInstance fills.
 */
package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.searchv14.source.curators.SnippetCurator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * A dialog of server snippets ([GenericDialogData]); the taps on its snippets go to the fragment
 * that shows it (a [GenericSnippetActionListener]).
 */
class GenericSnippetDialogFragment : DialogFragment() {
    /** What the dialog shows (its arguments' data). */
    val dialogData: GenericDialogData? get() = arguments?.getSerializable(DATA) as? GenericDialogData

    /** Runs the actions of the dialog's buttons. */
    interface Interaction {
        fun handleClickAction(action: ActionItemData?)
    }

    var interaction: Interaction? = null

    /** The snippets' list, and the container under it. */
    lateinit var recyclerView: RecyclerView
    /**
     * Both views are set only in onCreateView, so reading either one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var footerContainer: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val data = arguments?.getSerializable(DATA) as? GenericDialogData
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ZTextView(context).apply { AtomicViewUtils.setTextData(this, ZTextData.create(34, data?.title)) })
        // If the parent fragment does not implement GenericSnippetActionListener, the renderers
        // get null and have no page to report to.
        val adapter = UniversalAdapter(SnippetRendererUtils.getSnippetRenderers(parentFragment as? GenericSnippetActionListener, emptyList()))
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        root.addView(recyclerView)
        // The footer frame is added last, so it sits below the list. It starts out empty.
        footerContainer = FrameLayout(context).also { root.addView(it) }
        // The adapter is attached first and is then given the curated rows. When the arguments
        // hold no data, null items are passed to the curator.
        adapter.setData(SnippetCurator.curateSnippets(data?.items))
        return root
    }

    companion object {
        private const val DATA = "generic_dialog_data"
        private const val SOURCE = "source"

        /** The dialog that shows [data] for the module [source]. */
        @JvmStatic
        fun newInstance(data: GenericDialogData, source: String): GenericSnippetDialogFragment =
            GenericSnippetDialogFragment().apply {
                // Android keeps a fragment's arguments when it re-creates the fragment, so the
                // dialog data survives that re-creation.
                arguments = Bundle().apply {
                    putSerializable(DATA, data)
                    putString(SOURCE, source)
                }
            }
    }
}
