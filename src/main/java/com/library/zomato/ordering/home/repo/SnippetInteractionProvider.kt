package com.library.zomato.ordering.home.repo

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.lib.organisms.snippets.radiobutton.type9.ZRadioButton9Data
import com.zomato.ui.lib.utils.rv.data.TitleRvData

/**
 * Where an ordering page's snippet taps are handled: the [activity] that runs their actions, and
 * the [source] the taps are tracked under.
 */
abstract class SnippetInteractionProvider(
    activity: FragmentActivity,
    val source: String
) : com.zomato.ui.lib.data.interfaces.SnippetInteractionProvider(activity) {

    /** The title (its end icon) of a radio button row was tapped. */
    abstract fun onRadioButtonSnippet8TitleClicked(data: ZRadioButton9Data?)

    abstract fun onRadioButtonSnippet8SelectedChanged(data: ZRadioButton9Data?)

    /** The button of a section title was tapped. */
    abstract fun titleButtonClicked(item: TitleRvData)
}
