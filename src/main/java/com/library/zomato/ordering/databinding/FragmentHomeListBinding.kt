package com.library.zomato.ordering.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of layout/fragment_home_list (the page looks its views up itself). */
class FragmentHomeListBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FragmentHomeListBinding = FragmentHomeListBinding(view)
    }
}
