/*
 * Builds a tooltip with a title, a vertical list of radio rows generated from data, and a bottom
 * button. setData clears the container and creates one row per item; each row holds a RadioButton
 * with id radio_button and a title. Tapping the radio runs updateRadioSelection, and tapping the
 * rest of the row runs onRadioClicked. Both keep the selection exclusive across rows, and when the
 * item's action type is "update_action_button" they replace the bottom button with the ButtonData
 * carried in that action. Bottom button taps are reported through interaction, which is read only
 * when a click happens.
 */
package com.zomato.ui.lib.organisms.snippets.tooltipsnippets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.application.zomato.R
import com.zomato.sushilib.utils.theme.ThemeColorUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.tooltip.RadioButtonItems
import com.zomato.ui.atomiclib.data.tooltip.TooltipDataType4
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.SnippetDataBinder
import com.zomato.ui.atomiclib.utils.setTrackedClickListener

class TooltipType4Snippet @JvmOverloads constructor(
    ctx: Context, set: AttributeSet? = null, i: Int = DEFAULT_VALUE
) : ConstraintLayout(ctx, set, i), SnippetDataBinder<TooltipDataType4> {

    /**
     * Settable directly or via setInteraction; either way it only needs to be set before the first
     * tap.
     */
    @JvmField var interaction: TooltipInteraction? = null

    private val titleView: ZTextView
    private val bottomButton: ZButton
    private val containerLayout: LinearLayout

    init {
        LayoutInflater.from(context).inflate(R.layout.tooltip_type_4_snippet, this, true)

        titleView = requireViewById(R.id.title)
        bottomButton = requireViewById(R.id.bottom_button)
        containerLayout = requireViewById(R.id.container_layout)

        setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        )

        bottomButton.setPadding(
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
            resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
        )
    }

    /**
     * ll is the tapped row; the RadioButton has already checked itself on tap, so only the radios
     * in other rows are cleared here.
     */
    fun updateRadioSelection(ll: LinearLayout, radioButtonItem: RadioButtonItems) {
        containerLayout.children.forEach { view ->
            if (ll != view) {
                val radioButton: RadioButton? = view.findViewById(R.id.radio_button)
                radioButton?.isChecked = false
            }
            // The action's actionData is cast to ButtonData; if the cast fails, setButton receives
            // null. The new listener reports that ButtonData's own clickAction rather than the
            // radio item's action.
            if (radioButtonItem.clickAction?.actionType == "update_action_button") {
                bottomButton.setButton(radioButtonItem.clickAction?.actionData as? ButtonData)
                bottomButton.setTrackedClickListener ({
                    radioButtonItem.clickAction?.actionData as? ButtonData
                }, {
                    interaction?.onActionItemClicked(
                        (radioButtonItem.clickAction?.actionData as? ButtonData)?.clickAction
                    )
                })
            }
        }
    }

    /**
     * A tap on the row body does not reach the radio, so every row's radio is set explicitly:
     * checked only where the row equals the tapped view.
     */
    fun onRadioClicked(radioButtonItem: RadioButtonItems, view: View) {
        containerLayout.children.forEach {
            val radioButton: RadioButton? = it.findViewById(R.id.radio_button)
            radioButton?.isChecked = view == it

            if (radioButtonItem.clickAction?.actionType == "update_action_button") {
                bottomButton.setButton(radioButtonItem.clickAction?.actionData as? ButtonData)
                bottomButton.setTrackedClickListener( {
                    radioButtonItem.clickAction?.actionData as? ButtonData
                }, {
                    interaction?.onActionItemClicked(
                        (radioButtonItem.clickAction?.actionData as? ButtonData)?.clickAction
                    )
                })
            }
        }
    }

    fun setInteraction(interaction: TooltipInteraction?) {
        this.interaction = interaction
    }

    override fun setData(type: TooltipDataType4?) {
        // Null input leaves the previously bound content untouched.
        if (type == null) return

        // Rows are rebuilt from scratch on each call, so binding again does not append duplicates.
        containerLayout.removeAllViews()

        titleView.bindTextData(
            ZTextData.create(23, type.title, colorAttr = android.R.attr.textColorSecondary)
        )

        bottomButton.setButton(type.bottomButton)
        // This untracked listener stays in place until a radio selection installs a tracked one
        // with different button data.
        bottomButton.setOnClickListener {
            interaction?.onActionItemClicked(type.bottomButton?.clickAction)
        }

        type.radioButtonItems?.forEach { radioButtonItem ->
            val view = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    bottomMargin = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }
                orientation = LinearLayout.HORIZONTAL
            }

            val radioButton = RadioButton(context).apply {
                // Every row reuses this id; lookups go through each row's own findViewById, so
                // each finds its own radio.
                id = R.id.radio_button
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                setOnClickListener { updateRadioSelection(view, radioButtonItem) }
                // A tint is applied only when checkBox.bgColor is present. Unchecked uses grey;
                // checked uses the resolved color, or the theme color if resolution returns null.
                // Without a bgColor, the tint is null and the default look remains.
                buttonTintList = if (radioButtonItem.checkBox != null && radioButtonItem.checkBox?.bgColor != null) {
                    // ColorStateList takes the first matching row; the negated attribute matches
                    // the unchecked state.
                    val states = arrayOf(
                        intArrayOf(-android.R.attr.state_checked), // unchecked
                        intArrayOf(android.R.attr.state_checked),  // checked
                    )
                    val colors = intArrayOf(
                        ContextCompat.getColor(context, R.color.z_color_button_grey),
                        context.resolveColor(radioButtonItem.checkBox?.bgColor)?.toInt() ?:
                        ThemeColorUtils.getThemeColor(R.attr.themeColor500, context)
                    )
                    ColorStateList(states, colors)
                } else {
                    null
                }
                // Only an explicit true starts the radio checked; null or false leaves it
                // unchecked.
                isChecked = radioButtonItem.isSelected == true
            }

            val titleView = ZTextView(context).apply {
                layoutParams = LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                )
                bindTextData(
                    ZTextData.create(23, radioButtonItem.title, colorAttr = android.R.attr.textColorSecondary)
                )
            }

            view.addView(radioButton)
            view.addView(titleView)

            // Row taps go through onRadioClicked, while taps on the radio itself go through
            // updateRadioSelection set above.
            view.setOnClickListener {
                onRadioClicked(radioButtonItem, it)
            }

            containerLayout.addView(view)
        }
    }

    companion object {
        /**
         * Default style attribute passed to ConstraintLayout when none is given.
         */
        const val DEFAULT_VALUE = 0
    }
}
