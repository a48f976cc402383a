/*
 * Builds one AddressTagTextInput per view holder and binds AddressTagWithText items to it. Chip
 * taps go to onTagSelected. The input's focus and text events pass through a FieldEvents instance,
 * which reads the field identifier from the input's tagData at event time, so a recycled view
 * reports the field of its current item. On each bind, the input starts observing the item's
 * enabled LiveData through a ResultObserver wrapping a TagDisableHandler, after the observer from
 * the holder's previous bind is removed.
 */
package com.zomato.library.locations.address.v2.rv.renderers

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithText
import com.zomato.library.locations.address.v2.rv.AddressTagTextInput
import com.zomato.library.locations.address.v2.rv.ResultObserver
import com.zomato.library.locations.address.v2.rv.TagDisableHandler
import com.zomato.library.locations.address.v2.viewmodels.AddressFieldViewModel
import com.zomato.library.locations.address.v2.viewmodels.TagInputCallbacks
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseSnippetViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.SnippetViewHolder
import java.util.WeakHashMap

/**
 * Draws a default tag with its name input ([AddressTagTextInput]): a tap on the chip selects the
 * tag through [onTagSelected]; focus and typing in the input go to [tagEvents] under the input's
 * field identifier.
 */
class AddressTagInputRenderer(
    private val onTagSelected: (AddressTag?) -> Unit,
    private val tagEvents: TagInputCallbacks.AddressFieldInteraction,
    private val lifecycleOwner: LifecycleOwner?
) : BaseSnippetViewRenderer(AddressTagWithText::class.java) {

    /**
     * Holds one action per holder that removes the observer added at its last bind. The weak keys
     * let a discarded holder's entry go.
     */
    private val detachers = WeakHashMap<RecyclerView.ViewHolder, () -> Unit>()

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // FieldEvents is created before the view because the view's constructor takes it as
        // listener. Its input is attached just after, and until then events report an empty
        // identifier.
        val field = FieldEvents()
        val view = AddressTagTextInput(
            parent.context,
            interactionListener = field,
            tagsInteraction = { onTagSelected(it) },
            lifecycleOwner = lifecycleOwner
        )
        field.input = view
        return SnippetViewHolder(view, view)
    }

    override fun bindView(item: UniversalRvData, holder: RecyclerView.ViewHolder) {
        super.bindView(item, holder)
        // The input follows the tags' enabled state: off, it takes no typing and its cover shows (ResultObserver, case 0).
        val input = holder.itemView as AddressTagTextInput
        // Removing first keeps a rebound holder from still observing the previous item's LiveData,
        // which could otherwise toggle this input from an old item's state.
        detachers.remove(holder)?.invoke()
        // Without a lifecycle owner nothing is observed, and the input keeps whatever editable
        // state it has.
        lifecycleOwner?.let { owner ->
            val data = (item as AddressTagWithText).enabled
            val observer = ResultObserver(TagDisableHandler(input), 0)
            data?.observe(owner, observer)
            // A detacher is stored only when something was observed.
            if (data != null) detachers[holder] = { data.removeObserver(observer) }
        }
    }

    /** Passes an input's events on to [tagEvents], naming the input's field. */
    private inner class FieldEvents : AddressFieldViewModel.AddressFieldInteraction {
        var input: AddressTagTextInput? = null
        /**
         * An empty string when the input, its tag data or its field is missing.
         */
        private val identifier get() = input?.tagData?.addressField?.identifier.orEmpty()

        override fun onTextFocusGained() = tagEvents.onAddingTagStarted(identifier, input?.currentText.orEmpty())

        /**
         * The old text is the field's stored text from the model, not the previous keystroke.
         */
        override fun onTextChanged(text: String) =
            tagEvents.onDefaultTagTextChanged(identifier, text, input?.tagData?.addressField?.text.orEmpty())

        /**
         * These three pass on the identifier they are given rather than the input's own.
         */
        override fun onAddressFieldTextChanged(identifier: String, text: String, oldText: String?) =
            tagEvents.onDefaultTagTextChanged(identifier, text, oldText.orEmpty())

        override fun onAddressFieldFocused(identifier: String, text: String) = tagEvents.onAddingTagStarted(identifier, text)

        override fun onAddressFieldUnfocused(identifier: String, text: String) = tagEvents.onAddingTagEnded(identifier, text)
    }
}
