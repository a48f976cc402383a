package com.application.zomato.bookmarks.views.actionsheets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.snippets.BookmarkCollectionAdapter
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionPrivateSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionSelectionSnippetData
import com.application.zomato.bookmarks.views.snippets.data.BookmarkCollectionTextInputSnippetData
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionActionViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionPrivateViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionSelectionViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.BookmarkCollectionTextInputViewHolder
import com.application.zomato.bookmarks.views.snippets.viewholders.PrivateCollectionCheckedListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The sheet that saves a bookmark to collections: a title, rows (the new collection's name
 * input, action rows and a row per collection to tick), a "private collection" row, a note
 * input, and the action button, which is on once a name is typed or a collection is ticked.
 * It opens fully expanded.
 */
class BottomSheetBookmarkCollectionAction : BottomSheetDialogFragment(),
    BookmarkCollectionActionViewHolder.ActionItemListener,
    BookmarkCollectionPrivateViewHolder.PrivateCollectionSelectionListener,
    BookmarkCollectionSelectionViewHolder.CollectionSelectionListener,
    BookmarkCollectionTextInputViewHolder.TextInputListener {

    /** What the sheet shows: the title, the rows, the private row, the note input and the action button. */
    class InitModel(
        val title: ZTextData? = null,
        val items: List<UniversalRvData> = emptyList(),
        val privateData: BookmarkCollectionPrivateSnippetData? = null,
        val noteData: BookmarkCollectionTextInputSnippetData? = null,
        val buttonData: ButtonData? = null,
        /** The sheet's tracking data, sent with a tap that closes it. */
        val modalData: Any? = null,
        /** The server's answer that opened the sheet: the action to run once the bookmark is saved. */
        val resData: ResData? = null
    )

    /** The server's answer behind the sheet: [successAction] runs once the bookmark is saved. */
    class ResData(val successAction: ActionItemData? = null)

    /** Hears the sheet's result: the action to run once the bookmark is saved. */
    interface Interaction {
        fun onActionClicked(actionItemData: ActionItemData?)
    }

    /** Set by the screen that opens the sheet. */
    var interaction: Interaction? = null

    /** Set by [newInstance]; a sheet recreated without it closes. */
    var initModel: InitModel? = null

    var titleView: ZTextView? = null
    var recyclerView: RecyclerView? = null
    var privacyView: View? = null
    var privateSnippet: BookmarkCollectionPrivateViewHolder? = null
    var textInputSnippet: BookmarkCollectionTextInputViewHolder? = null
    var actionButton: ZButton? = null
    /** Covers the sheet while its collections load or fail. */
    var nitroOverlay: NitroOverlay<NitroOverlayData>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetShowListener()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_bookmark_collection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val model = initModel ?: run { dismissAllowingStateLoss(); return }
        titleView = view.findViewById(R.id.title)
        AtomicViewUtils.setZTextData(titleView, model.title)
        recyclerView = view.requireViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BookmarkCollectionAdapter(model.items, this@BottomSheetBookmarkCollectionAction)
        }
        privacyView = view.requireViewById(R.id.private_row)
        privateSnippet = BookmarkCollectionPrivateViewHolder(privacyView!!, this)
        model.privateData?.let { bindPrivateRow(it) } ?: run { privacyView?.visibility = View.GONE }
        textInputSnippet = BookmarkCollectionTextInputViewHolder(view.requireViewById(R.id.note_input), this)
        model.noteData?.let { textInputSnippet?.bind(it) } ?: run { textInputSnippet?.rootView?.visibility = View.GONE }
        actionButton = view.findViewById(R.id.action_button)
        model.buttonData?.let { buttonData ->
            actionButton?.setButtonData(buttonData)
            buttonData.clickAction?.let { actionButton?.setOnClickListener(BookmarkActionClickListener(buttonData, this, it)) }
        }
        updateActionButton()
    }

    private fun bindPrivateRow(data: BookmarkCollectionPrivateSnippetData) {
        val holder = privateSnippet ?: return
        AtomicViewUtils.setZTextData(holder.titleView, data.titleData)
        AtomicViewUtils.setZTextData(holder.subtitleView, data.subtitleData)
        holder.checkBox?.setOnCheckedChangeListener(null)
        holder.checkBox?.isChecked = data.selected
        holder.checkBox?.setOnCheckedChangeListener(PrivateCollectionCheckedListener(data, holder))
    }

    /** The action button is on once a name is typed or a collection is ticked. */
    private fun updateActionButton() {
        val items = initModel?.items.orEmpty()
        actionButton?.isEnabled = items.any { it is BookmarkCollectionTextInputSnippetData && !it.value.isNullOrBlank() } ||
            items.any { it is BookmarkCollectionSelectionSnippetData && it.selected }
    }

    /** Runs the sheet's action (the button's, or an action row's) through the app's action resolver. */
    /** The least height the sheet opens at: half the screen. */
    fun getMinSheetHeight(): Int = AtomicViewUtils.getScreenHeight() / 2

    fun handleActionItemClick(actionItemData: ActionItemData) {
        ActionItemResolver.resolve(actionItemData, context, this)
    }

    override fun onActionItemClicked(actionItemData: ActionItemData) = handleActionItemClick(actionItemData)

    override fun onPrivateCollectionSelected(snippetData: BookmarkCollectionPrivateSnippetData) = updateActionButton()

    override fun onCollectionSelectionChanged(data: BookmarkCollectionSelectionSnippetData) = updateActionButton()

    override fun onTextInputChanged(data: BookmarkCollectionTextInputSnippetData) = updateActionButton()

    companion object {
        @JvmStatic
        fun newInstance(initModel: InitModel): BottomSheetBookmarkCollectionAction =
            BottomSheetBookmarkCollectionAction().apply { this.initModel = initModel }
    }
}
