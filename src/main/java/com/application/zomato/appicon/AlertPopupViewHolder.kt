/*
 * Looks up each child view of an alert popup layout once, at construction, and keeps the
 * references as nullable properties so callers can bind alert content without repeated
 * findViewById calls. The AlertCommunicator is held next to the views, and
 * MultiActionClickListener reads it from here to forward the negative action. Construction also
 * gives the root view a rounded background in the sushi_white colour, using the sushiSpacingExtra
 * value.
 */
package com.application.zomato.appicon

import android.support.v4.media.session.c_2
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class AlertPopupViewHolder(
    val itemView: View,
    val communicator: AlertCommunicator,
) {

    /**
     * Every lookup is typed nullable, so a layout without one of these ids gives null here instead
     * of failing construction, and callers must null-check before use.
     */
    val container: LinearLayout? = itemView.findViewById(R.id.container)
    val alertImage: ZRoundedImageView? =
        itemView.findViewById(R.id.alert_image)
    val bgImage: ZRoundedImageView? = itemView.findViewById(R.id.bg_image)
    val fullImage: ZRoundedImageView? =
        itemView.findViewById(R.id.full_image)
    val fullBgImage: ZRoundedImageView? =
        itemView.findViewById(R.id.full_bg_image)
    val lottieAnimationView: ZLottieAnimationView? =
        itemView.findViewById(R.id.lottie_animation_view)
    val negativeButton: ZButton? = itemView.findViewById(R.id.negative_button)
    val popupIcon: ZIconFontTextView? =
        itemView.findViewById(R.id.popup_icon)
    val popupMessage: ZTextView? = itemView.findViewById(R.id.popup_message)
    val popupTitle: ZTextView? = itemView.findViewById(R.id.popup_title)
    val positiveButton: ZButton? = itemView.findViewById(R.id.positive_button)

    val separator1: View? = itemView.findViewById(R.id.separator1)
    val separator2: View? = itemView.findViewById(R.id.separator2)
    val popupSubtitle1: ZTextView? = itemView.findViewById(R.id.popup_subtitle1)
    val popupMessageLeftImage: ZRoundedImageView? =
        itemView.findViewById(R.id.popup_message_left_image)
    val arrowText: StaticTextView? =
        itemView.findViewById(R.id.arrow_text)
    val leftImage: ZRoundedImageView? =
        itemView.findViewById(R.id.left_image)
    val rightImage: ZRoundedImageView? =
        itemView.findViewById(R.id.right_image)
    /**
     * Left unconverted and passed straight to setRoundedBackground in init, while the three sizes
     * below are truncated with toInt(), so a value such as 80.6 becomes 80.
     */
    val sushiSpacingExtra = c_2.d(itemView, R.dimen.sushi_spacing_extra)
    val size80 = c_2.d(itemView, R.dimen.size_80).toInt()
    val dimen14 = c_2.d(itemView, R.dimen.dimen_14).toInt()
    val size100 = c_2.d(itemView, R.dimen.size_100).toInt()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so sushiSpacingExtra
     * is already set when this block reads it.
     */
    init {
        AtomicViewUtils.setRoundedBackground(
            sushiSpacingExtra,
            itemView.context.resources.getColor(R.color.sushi_white),
            itemView
        )
    }

    companion object

}
