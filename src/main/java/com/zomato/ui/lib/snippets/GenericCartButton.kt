package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** The cart's bottom button with its sticky footer; taps in it (and on the button itself, the checkout) go to [interaction]. */
class GenericCartButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var interaction: Interaction? = null

    interface Interaction {
        /**
         * A sticky footer checkbox was tapped: its [clickActionData], and its new state ([isChecked]),
         * null when the tap did not change it (a disabled checkbox).
         */
        fun onCheckBoxClicked(clickActionData: ActionItemData?, isChecked: Boolean?)

        /** A sticky footer item was tapped: its server [clickAction] and its in-app [nativeActionData]. */
        fun onStickyFooterItemClicked(clickAction: ActionItemData?, nativeActionData: ActionItemData?)

        /** The button itself was tapped: the page checks out (pays). */
        fun onCheckoutClicked()
    }

    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(titleView)
        addView(subtitleView)
        setOnClickListener { interaction?.onCheckoutClicked() }
    }

    /** Readies the button: its taps go to [interaction]. */
    fun initializeV2(interaction: Interaction?) {
        this.interaction = interaction
    }

    /** Rounds the button's top corners ([rounded]) or squares them, when a banner sits on top of it. */
    fun setTopCornersRounded(rounded: Boolean) {
        AtomicViewUtils.clipToRoundedCorners(if (rounded) resources.getDimension(R.dimen.sushi_spacing_base) else 0f, 1, this)
    }

    /** Shows [data]'s title and subtitle (each hidden without text). */
    fun setCartButtonData(data: GenericCartButtonData?) {
        AtomicViewUtils.setTextData(titleView, data?.titleData)
        AtomicViewUtils.setTextData(subtitleView, data?.subtitleData)
    }

    /**
     * What the button shows, as the server sends it: its title and subtitle; [isLeftViewHidden]
     * hides its left part.
     */
    class GenericCartButtonData(
        @SerializedName("is_left_view_hidden")
        var isLeftViewHidden: Boolean? = null
    ) : Serializable {
        @SerializedName("title")
        var titleData: TextData? = null

        @SerializedName("subtitle")
        var subtitleData: TextData? = null

        /** The space to keep under the page's list above the button (dp); null: the page's own. */
        @SerializedName("bottom_spacing")
        var bottomSpacing: Float? = null

        /** The text under the button (the button's container grows to hold it). */
        @SerializedName("footer_text")
        var footerText: TextData? = null
    }
}
