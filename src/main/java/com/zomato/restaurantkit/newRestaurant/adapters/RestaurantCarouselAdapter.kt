package com.zomato.restaurantkit.newRestaurant.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.zomato.ui.android.restaurantCarousel.CarouselViewEntity

/**
 * The pages of a restaurant's photo carousel: one image per entity of [items]; a page's image is
 * loaded by [imageBindListener] and a tap on it goes to [itemClickListener].
 */
class RestaurantCarouselAdapter(
    @JvmField val items: ArrayList<CarouselViewEntity>,
    @JvmField var totalCount: Int,
    @JvmField var resId: Int,
    @JvmField val source: String?,
    @JvmField val layoutConfig: Any?,
    @JvmField val imageConfig: Any?,
    @JvmField val videoConfig: Any?,
    @JvmField val trackingConfig: Any?,
) : PagerAdapter() {
    @JvmField var clickConfig: Any? = null
    @JvmField var navigationListener: NavigationListener? = null
    @JvmField var imageBindListener: ImageBindListener? = null
    @JvmField var itemClickListener: ItemClickListener? = null

    /** The pager's arrows. */
    interface NavigationListener {
        fun onPreviousClicked()
        fun onNextClicked()
    }

    fun interface ImageBindListener {
        fun bindImage(imageView: ImageView)
    }

    fun interface ItemClickListener {
        fun onItemClicked(position: Int)
    }

    /** Shows [items] again after they changed in place. */
    fun refresh() = notifyDataSetChanged()

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageBindListener?.bindImage(imageView)
        imageView.setOnClickListener { itemClickListener?.onItemClicked(position) }
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
