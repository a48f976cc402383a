/*
 * A ZButton that holds the ButtonData it shows and an Interaction that receives that data on a
 * tap. Both start out null until they are assigned.
 */
package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A chat form's button ([buttonData]); its tap goes to [interaction]. */
class ChatFormButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZButton(context, attrs) {
    var interaction: Interaction? = null
    @JvmField var buttonData: ButtonData? = null

    interface Interaction {
        fun onButtonClicked(buttonData: ButtonData?)
    }
}
