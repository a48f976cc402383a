package com.application.zomato.red.screens.cancelmembership

import android.view.View

/**
 * A button's tap; [type] picks what it runs: 23, the [action] it was made with (the wallet cart's
 * "change payment method" on its failure screen). [view] is the container the button sits in.
 */
class ClickActionListener(private val type: Int, private val action: Any?, private val view: View?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            23 -> {
                @Suppress("UNCHECKED_CAST")
                (action as () -> Unit).invoke()
            }
        }
    }
}
