/*
 * Shows an address "save as" tag picker made of a title, a horizontal RecyclerView of tags and an
 * error line, and binds it to an AddressTagField. setData detaches the three observers from the
 * previously bound field. It then re-attaches them to the new field's LiveData when a
 * lifecycleOwner exists, and fills the adapter. If the selected tag is a default one, only default
 * tags are listed; otherwise the full list is shown. hasNoDefaultTag records which shape the
 * adapter holds, and the observers use it to turn a tag into the adapter position to redraw. Taps
 * and text events from the renderers reach the viewModel through setTagOnAddressTagField and
 * TagEventListener.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.rv.renderers.AddressTagInputRenderer
import com.zomato.library.locations.address.v2.rv.renderers.AddressTagRenderer
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.models.AddressTagWithText
import com.zomato.library.locations.address.v2.viewmodels.AddressViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder

class AddressTagView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val viewModel: AddressViewModel? = null,
    val lifecycleOwner: LifecycleOwner? = null
) : LinearLayout(ctx, set, defStyleAttr), SnippetDataBinder<AddressTagField> {

    /**
     * The field last bound by setData; setData reads it to find the LiveData to detach from, and
     * the observers and TagEventListener read its list and selected tag.
     */
    var tagField: AddressTagField? = null
    /**
     * True when setData put the whole tag list into the adapter, false when it put only the
     * default tags; it decides how a tag maps to an adapter position.
     */
    var hasNoDefaultTag = false

    /**
     * One instance is shared by every text-entry item, and its text is overwritten with tagText on
     * each setData.
     */
    val saveAsField =  AddressField("", "", null, ResourceUtils.getString(R.string.ordersdk_save_as), false, false)

    val titleView: ZTextView
    val tagsRecyclerView: RecyclerView
    val errorView: ZTextView
    /** The mark that shows while a tag is chosen. */
    val selectedView: View
    var adapter: UniversalAdapter? = null
    /** Whether the tags other than the default ones are listed. */
    var areOtherTagsShown = false

    /**
     * Acts only when all tags become visible and the full list is shown, redrawing the first
     * default tag's position: [Home, Work, Other(default)] gives 2, and a list with no default tag
     * gives DEFAULT_INDEX.
     */
    var allTagsVisibleObserver: Observer<Boolean>? = Observer { allTagVisible ->
        if (allTagVisible == true && hasNoDefaultTag) {
            adapter?.notifyItemChanged(tagField?.list?.indexOfFirst {
                it.default
            }?.let {
                if (it == -1) DEFAULT_INDEX else it
            } ?: DEFAULT_INDEX)
        }
    }
    /**
     * Only true shows the error line; false or null hide it.
     */
    var tagsInvalidObserver: Observer<Boolean>? = Observer { error ->
        errorView.visibility = if (error == true) VISIBLE else GONE
    }
    /**
     * Uses the selected tag if it is default, else the list's first default tag, and looks it up
     * in the list the adapter holds. For example, [Home, Other(default)] with only defaults shown
     * gives [Other] and index 0; a tag not found redraws position 0.
     */
    var selectedTagObserver: Observer<AddressTag?>? = Observer { selectedAddressTag ->
        val selectedDefaultTag = selectedAddressTag?.takeIf { it.default } ?: tagField?.list?.firstOrNull { it.default }
        val shownTags = if (hasNoDefaultTag) tagField?.list else tagField?.list?.filter { it.default }
        adapter?.notifyItemChanged(shownTags?.indexOf(selectedDefaultTag)?.let {
            if (it == -1) DEFAULT_INDEX else it
        } ?: DEFAULT_INDEX)
    }

    init {
        // The four requireViewById calls throw if the inflated layout lacks one of these ids.
        val view = View.inflate(ctx, R.layout.layout_location_tag, this)
        titleView = view.requireViewById(R.id.text_view_delivery_title)
        tagsRecyclerView = view.requireViewById(R.id.tags_recycler_view)
        errorView = view.requireViewById(R.id.text_view_tag_error)
        selectedView = view.requireViewById(R.id.address_tag_selected_view)

        val tagLayoutManager = LinearLayoutManager(ctx,LinearLayoutManager.HORIZONTAL,false)
        tagsRecyclerView.layoutManager = tagLayoutManager

        // Both renderers pass a tapped tag to setTagOnAddressTagField; with no viewModel the taps
        // do nothing.
        adapter = UniversalAdapter(
                mutableListOf(
                        AddressTagRenderer({ tag: AddressTag? -> viewModel?.setTagOnAddressTagField(tag) }, lifecycleOwner),
                        AddressTagInputRenderer({ tag: AddressTag? -> viewModel?.setTagOnAddressTagField(tag) }, TagEventListener(this), lifecycleOwner)
                )
        )
        tagsRecyclerView.adapter = adapter
    }


    /**
     * Null data keeps the current binding as it is.
     */
    override fun setData(data: AddressTagField?) {
        data ?: return
        // Removing the observers from a replaced field stops its LiveData from driving this view;
        // rebinding the same instance skips removal.
        tagField?.takeIf { it !== data }?.let { old ->
            allTagsVisibleObserver?.let { old.allTagsVisible?.removeObserver(it) }
            tagsInvalidObserver?.let { old.tagsInvalid?.removeObserver(it) }
            selectedTagObserver?.let { old.selectedAddressTag?.removeObserver(it) }
        }
        tagField = data

        data.title?.let {
            titleView.visibility = VISIBLE
            titleView.text = it
        } ?: run {
            titleView.visibility = GONE
        }

        // LiveData observation needs an owner; without one the tags list and error line are hidden
        // and no live updates arrive.
        if(lifecycleOwner != null) {
            allTagsVisibleObserver?.let { data.allTagsVisible?.observe(lifecycleOwner, it) }
            tagsInvalidObserver?.let {
                // A field without tagsInvalid LiveData, or a cleared observer, keeps the error
                // line hidden.
                data.tagsInvalid?.observe(lifecycleOwner, it) ?: run {
                    errorView.visibility = GONE
                }
            } ?: run {
                errorView.visibility = GONE
            }

            selectedTagObserver?.let {
                // A missing selectedAddressTag LiveData or observer also hides the error line.
                data.selectedAddressTag?.observe(lifecycleOwner, it) ?: run {
                    errorView.visibility = GONE
                }
            } ?: run {
                errorView.visibility = GONE
            }
        }
        else{
            tagsRecyclerView.visibility = GONE
            errorView.visibility = GONE
        }

        data.let {
            // Set before setItems so the new text-entry items carry the current tagText.
            saveAsField.text = it.tagText

            errorView.text = it.errorMessage

            // A selected default tag lists default tags only, as text-entry items; [Home, Work,
            // Other(default)] with Other selected gives one item.
            if( it.selectedAddressTag.value?.default == true) {//inputTagSelected
                adapter?.setItems(it.list
                        .filter { tag -> tag.default }
                        .map { tag ->
                            AddressTagWithText(
                                    tag,
                                    it.selectedAddressTag,
                                    it.tagsEnabled,
                                    saveAsField,
                                    it.shouldHideKeyboardOnUnSelection
                            )
                        })

                hasNoDefaultTag = false
            }
            else {
                // With no selection or a non-default one, items follow the list order, so adapter
                // positions equal list indexes.
                adapter?.setItems(it.list.map { tag ->
                    if (!tag.default)
                        AddressTagWithSelection(tag, it.selectedAddressTag, it.tagsEnabled)
                    else
                        AddressTagWithText(
                                tag,
                                it.selectedAddressTag,
                                it.tagsEnabled,
                                saveAsField,
                                it.shouldHideKeyboardOnUnSelection
                        )
                })

                hasNoDefaultTag = true
            }
        }
    }

    companion object {
        /**
         * The position redrawn when the wanted tag is not in the shown list.
         */
        const val DEFAULT_INDEX = 0
    }
}
