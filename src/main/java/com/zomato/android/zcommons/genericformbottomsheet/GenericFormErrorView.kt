/*
 * Shows an error overlay with an image, title, subtitle and button inflated from one layout. The
 * child views are looked up once at construction. bind then records an impression, fills each view
 * from the error data and wires the button to a ClickRouter through ButtonClickListener with type
 * 1.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.text.selection.c_2
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setImageData
import com.zomato.ui.lib.utils.rv.data.ErrorType1Data

class GenericFormErrorView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    var imageview: ZRoundedImageView? = null
    var titleText: ZTextView? = null
    var subTitle: ZTextView? = null
    var button: ZButton? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context) : this(context, null)

    init {
        // Passing true attaches the layout to this FrameLayout, so the returned view is this view
        // and the lookups search its children.
        LayoutInflater.from(context).inflate(R.layout.layout_generic_error_overlay, this, true).also {
            imageview = it.findViewById(R.id.image)
            titleText = it.findViewById(R.id.title)
            subTitle = it.findViewById(R.id.subtitle)
            button = it.findViewById(R.id.button)
        }
    }

    fun bind(errorType1Data: ErrorType1Data, clickRouter: ClickRouter?) {
        c_2.g?.getTrackingProvider()?.let { t ->
            t.trackImpression(errorType1Data)
        }
        imageview.setImageData(errorType1Data.imageData, null)
        errorType1Data.titleData?.let {
            // A null title or subtitle skips that view, leaving whatever it showed before.
            titleText?.setData(ZTextData.Companion.create(17, it, textColorRes = R.color.sushi_grey_900))
        }
        if (errorType1Data.subtitleData != null)
            subTitle.setData(
                ZTextData.Companion.create(
                    14,
                    errorType1Data.subtitleData,
                    textColorRes = R.color.sushi_grey_800
                )
            )

        (errorType1Data.button?.let { buttonData ->
            button?.setButtonData(buttonData, R.dimen.dimen_0)
            // A button without a click action stays visible but is made unclickable and disabled;
            // the view is hidden when the data carries no button.
            buttonData.clickAction?.let {
                button?.setOnClickListener(
                    ButtonClickListener(
                        clickRouter,
                        it,
                        buttonData,
                        1
                    )
                )
            } ?: run {
                button?.isClickable = false
                button?.isEnabled = false
            }
        })
            ?: button?.setVisibility(View.GONE)

    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
