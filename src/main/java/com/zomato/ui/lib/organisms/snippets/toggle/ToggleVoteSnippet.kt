/*
 * A horizontal pair of buttons whose left side swaps between initial and final button data and
 * whose right button appears only when the data's state is "final". setData stores the data, then
 * binds the left button and then the right button. Each button's click listener reads the stored
 * data when the tap happens. It uses that data both as the tracking payload and as the argument
 * forwarded to the interaction, so setInteraction can be called before or after setData.
 */
package com.zomato.ui.lib.organisms.snippets.toggle

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.uitracking.TrackableData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setTrackedClickListener

class ToggleVoteSnippet @JvmOverloads constructor (
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the last non-null value given to setData; setData(null) only hides the view and keeps
     * this, so click handlers still read it.
     */
    private var voteData: ToggleVoteSnippetData? = null
    private var interaction: ToggleVoteInteraction? = null
    /**
     * A dimension resource id, passed unchanged to setButtonData for both buttons.
     */
    private val spacingMicro = R.dimen.sushi_spacing_micro
    private val leftButton: ZButton
    private val rightButton: ZButton

    init {
        inflate(context, R.layout.toggle_vote_snippet, this)

        orientation = HORIZONTAL

        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        leftButton = requireViewById(R.id.left_button)

        rightButton = requireViewById(R.id.right_button)

        // Picks the same button data that bindLeftButton displays, so the tracked payload matches
        // what the user sees.
        leftButton.setTrackedClickListener( {
            (if (voteData?.state == "final") voteData?.leftFinalButton
            else voteData?.leftInitialButton)?.clickAction?.actionData as? TrackableData
        },
            {
                interaction?.onLeftButtonClicked(voteData)
            })

        rightButton.setTrackedClickListener ({
                            voteData?.rightButton?.clickAction?.actionData as? TrackableData
                        }, {
                            interaction?.onRightButtonClicked(voteData)
                        })
    }

    private fun bindLeftButton() {
        val leftButtonData = if (voteData?.state == "final") voteData
            ?.leftFinalButton else voteData?.leftInitialButton
        leftButton.setButtonData(leftButtonData, spacingMicro)
        // The background is set only when bgColor resolves; otherwise the button keeps whatever
        // background it had.
        context.resolveColor(leftButtonData?.bgColor)?.toInt()?.let {
            leftButton.setBackgroundColor(it)
        }
    }

    private fun bindRightButton() {
        val rightButtonData = voteData?.rightButton
        rightButton.setButtonData(rightButtonData, spacingMicro)
        context.resolveColor(rightButtonData?.bgColor)?.toInt()?.let {
            rightButton.setBackgroundColor(it)
        }
        // For example, state "final" shows both buttons, while any other state, including null,
        // leaves only the left one visible.
        rightButton.visibility = if (voteData?.state == "final") VISIBLE else GONE
    }

    fun setData(data: ToggleVoteSnippetData?) {
        if (data == null) visibility = GONE
        else {
            voteData = data
            visibility = VISIBLE
            bindLeftButton()
            bindRightButton()
        }
    }

    fun setInteraction(interaction: ToggleVoteInteraction?) {
        this.interaction = interaction
    }
}
