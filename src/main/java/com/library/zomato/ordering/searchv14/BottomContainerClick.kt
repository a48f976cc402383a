package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer

/** A tap on the bottom bar's button runs the button's click action in the page. */
internal class BottomContainerClick(
    private val fragment: SearchV14Fragment,
    private val container: SearchBottomContainer,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.searchViewModel.handleClickAction(container.button?.clickAction)
    }
}
