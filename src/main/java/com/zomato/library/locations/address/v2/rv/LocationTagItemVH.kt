/*
 * Shows one address tag as a toggle chip bound to AddressTagWithSelection. Once bound with a
 * lifecycle owner, it observes the shared selected-tag LiveData to switch between selected and
 * default state, and observes the enabled LiveData to switch colour. Clicks report the bound tag
 * to tagsInteraction. Rebinding detaches both observers from the previous data first, so a
 * recycled chip stops following the old item.
 */
package com.zomato.library.locations.address.v2.rv

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.zomato.android.zcommons.legacyViews.ZUKToggleButton
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection
import com.zomato.library.locations.address.v2.viewmodels.TagsInteraction
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.toDisplayText

public class LocationTagItemVH @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var tagsInteraction: TagsInteraction? = null,
    var lifeCycleOwner: LifecycleOwner? = null
):
    FrameLayout(context, attrs, defStyleAttr),
    SnippetDataBinder<AddressTagWithSelection> {

    /**
     * Inflating with this as root attaches the layout to the chip; requireViewById throws if the
     * toggle_button view is missing.
     */
    val toggleButton: ZUKToggleButton = inflate(context, R.layout.layout_location_tag_item, this).requireViewById(R.id.toggle_button)

    init {
        // Reads tagSelection at click time, so a click before setData does nothing.
        toggleButton.setToggleButtonClickListener {
            tagSelection?.addressTag?.let { it1 -> tagsInteraction?.onTagSelected(it1) }
        }
    }

    /**
     * Ignores the emitted value and compares ids through tagSelection. State 1 is set when this
     * chip's tag id equals the selected id. If both ids are null, for example no selection and a
     * tag without an id, they compare equal and the chip shows state 1.
     */
    private val selectionObserver = Observer<AddressTag> {
        toggleButton.setState(
            if (tagSelection?.addressTag?.id == tagSelection?.selectedAddressTag?.value?.id) 1 else DEFAULT_STATE)
    }
    /**
     * Sea colour when enabled is true, grey when it is false.
     */
    private val enabledObserver = Observer<Boolean> {
        toggleButton.setGradientColor(if (it) R.color.sushi_sea_400 else R.color.sushi_grey_400)
    }

    private var tagSelection: AddressTagWithSelection? = null

    /** The tag the chip shows, with the selection it follows. */
    val tagData: AddressTagWithSelection? get() = tagSelection

    override fun setData(data: AddressTagWithSelection?) {
        // A null bind keeps the previous data and its observers in place.
        if (data == null) return
        // Observers must be removed before tagSelection is replaced, because afterwards the old
        // LiveData can no longer be reached.
        tagSelection?.selectedAddressTag?.removeObserver(selectionObserver)
        tagSelection?.enabled?.removeObserver(enabledObserver)
        tagSelection = data
        toggleButton.setText(tagSelection?.addressTag?.title?.toDisplayText())
        toggleButton.setSelectedText(tagSelection?.addressTag?.title?.toDisplayText())
        // Without a lifecycle owner, no observers are attached and the chip keeps its previous
        // state and colour.
        lifeCycleOwner?.let {
            tagSelection?.selectedAddressTag?.observe(it, selectionObserver)
            // The grey fallback runs only when enabled is null, since observe returns a non-null
            // Unit.
            tagSelection?.enabled?.observe(it, enabledObserver) ?: kotlin.run {
                toggleButton.setGradientColor(R.color.sushi_grey_400)
            }
        }
    }



    companion object {
        /**
         * The unselected value passed to setState, as opposed to 1 for the selected state.
         */
        const val DEFAULT_STATE = 0
    }
}
