package com.zomato.ui.lib.organisms.galleryView

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.organisms.snippets.helper.SnippetAttachView

/** Stops a gallery page's content (e.g. its video) when the page's view leaves the gallery. */
class GalleryRecyclerListener : RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) = Unit

    override fun onChildViewDetachedFromWindow(view: View) {
        (view as? SnippetAttachView)?.onDetachFromWindow()
    }
}
