/*
 * Builds the image preview's layout in code: a vertical column with the close icon on top and the
 * image pager below it. The pager is given a height of 0 with a weight of 1, so it fills whatever
 * height the icon leaves.
 */
package com.zomato.chatsdk.activities.fragments

import android.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.application.zomato.activities.DispatchingClickListener

/** The chat's full-screen preview of images: a pager of the images under a close button that closes it. */
class ImagePreviewFragment : Fragment() {

    /**
     * Both views are set only in onCreateView; reading either one before it runs throws.
     */
    lateinit var closeIcon: ImageView
        private set
    lateinit var viewPager: ViewPager2
        private set

    /** The image the preview opens at. */
    var selectedPosition = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        closeIcon = ImageView(context).apply {
            // R here is android.R, so this is the platform's own close drawable, not an app
            // resource.
            setImageResource(R.drawable.ic_menu_close_clear_cancel)
            setOnClickListener(DispatchingClickListener(this@ImagePreviewFragment, 22))
        }
        viewPager = ViewPager2(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(closeIcon)
            addView(viewPager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}
