/*
 * Binds the search bottom container. A non-null value shows the content frame and sets the bottom
 * bar's background gradient, top image, title and button, then tracks an impression. A null value
 * hides the content frame. Views are looked up by id on every emission, and any view that is not
 * found is skipped. The top image is looked up in the content frame, while the title and button
 * are looked up in the bottom bar container.
 */
package com.library.zomato.ordering.searchv14

import android.view.View
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.data.SearchBottomContainer
import com.library.zomato.ordering.uikit.UiKitUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindClickListener
import com.zomato.ui.atomiclib.utils.bindImageData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.lib.utils.setImageAspectRatio

internal class ObserveColorLD7(
    private val fragment: SearchV14Fragment
) : (SearchBottomContainer?) -> Unit {
    override fun invoke(container: SearchBottomContainer?) {
        container?.also { bottomContainer ->
            fragment.contentFrame?.visibility = View.VISIBLE
            val fragment2 = fragment
            // If there is no gradient, the background is set to null.
            fragment2.bottomBarContainer?.background =
                bottomContainer.bgGradient?.getLinearGradientColorDrawable(fragment2.requireContext())
            val fragment3 = fragment
            fragment3.contentFrame?.findViewById<ZRoundedImageView>(R.id.bottom_container_top_image)
                ?.apply {
                    // The aspect ratio is applied before the image data is bound.
                    setImageAspectRatio(bottomContainer.topImage, 1f, R.dimen.size_30)
                    bindImageData(bottomContainer.topImage, null)
                }
            val fragment4 = fragment
            fragment4.bottomBarContainer?.findViewById<ZTextView>(R.id.bottom_container_title)
                ?.apply {
                    // The text type and color are fixed here, and only the title text comes from
                    // the container.
                    bindTextData(
                        ZTextData.Companion.create(
                            11,
                            bottomContainer.title,
                            textColorRes = R.color.sushi_cider_700
                        )
                    )
                }
            val fragment5 = fragment
            fragment5.bottomBarContainer?.findViewById<ZButton>(R.id.bottom_container_button)
                ?.apply {
                    setButtonData(
                        bottomContainer.button?.apply {
                            type = type ?: "solid"
                            size = size ?: "large"
                        },
                        R.dimen.dimen_0
                    )
                    // The click handler gets the fragment and the whole container, not just the
                    // button.
                    bindClickListener(
                        bottomContainer.button,
                        BottomContainerClick(
                            fragment5,
                            bottomContainer
                        )
                    )
                }
            // An impression is tracked on every non-null emission, including repeated ones.
            UiKitUtils.trackEvent(bottomContainer, "impression", null, null, null)
        } ?: run {
            fragment.contentFrame?.visibility = View.GONE
        }
    }
}
