package com.library.zomato.ordering.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of layout/fragment_search_v_fourteen (the page looks its views up itself). */
class FragmentSearchVFourteenBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentSearchVFourteenBinding = FragmentSearchVFourteenBinding(view)
    }
}
