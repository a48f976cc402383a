package com.application.zomato.tabbed.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.impl.TaggedRunnable
import androidx.fragment.app.Fragment
import com.zomato.ui.atomiclib.data.image.ImageData

/** The money tab's page: its header image ([imageView]) shows [imageData] once the view is laid out. */
class MoneyTabsFragmentV2 : Fragment() {
    var imageView: ImageView? = null
    var imageData: ImageData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).also {
            imageView = it
            it.post(TaggedRunnable(this, 2))
        }
}
