package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

/** A dining sheet showing [data]'s title and button; a tap on the button goes to [listener]. */
class DineBottomSheet(private val data: ZDineBottomSheetData, private val listener: Listener?) : BottomSheetDialogFragment() {

    interface Listener {
        fun onDineBottomSheetButtonClicked(data: ZDineBottomSheetData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).apply { setData(data.title) })
            addView(ZButton(context).apply {
                setButton(data.button)
                setOnClickListener { listener?.onDineBottomSheetButtonClicked(data); dismiss() }
            })
        }
}
