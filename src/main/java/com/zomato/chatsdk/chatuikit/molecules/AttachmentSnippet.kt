package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.zomato.feedingindia.cartPage.view.ClickDispatcher3
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIconData

/** One attachment button of the chat input ([iconData]); a tap tells [interaction] which one. */
class AttachmentSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onAttachmentIconClicked(iconType: String)
    }

    var interaction: Interaction? = null
    var iconData: AttachmentIconData? = null
        private set

    init {
        setOnClickListener(ClickDispatcher3(this, ATTACHMENT_TAPPED))
    }

    fun setData(data: AttachmentIconData?) {
        iconData = data
        contentDescription = data?.iconType
    }

    private companion object {
        /** ClickDispatcher3's case for an attachment button's tap. */
        const val ATTACHMENT_TAPPED = 23
    }
}
