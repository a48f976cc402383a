package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.radiobutton.type7.ZRadioButton7Data
import com.zomato.ui.lib.organisms.searchbar.ClickRouter

/** The radio button snippet type 7 showing [data]; a tap anywhere on it picks its radio button ([selectableView]). */
class ZRadioButtonSnippetType7 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var data: ZRadioButton7Data? = null

    val selectableView: RadioButton? = RadioButton(context).also { addView(it) }

    /** The option's child snippets ([ZRadioButton7Data.snippets]), in a grid below the radio button. */
    val adapter: UniversalAdapter? = UniversalAdapter()
    val recyclerView: RecyclerView? = RecyclerView(context).also {
        it.layoutManager = SpanLayoutConfigGridLayoutManager(context)
        it.adapter = adapter
        addView(it)
    }

    init {
        setOnClickListener(ClickRouter(this, 21))
    }
}
