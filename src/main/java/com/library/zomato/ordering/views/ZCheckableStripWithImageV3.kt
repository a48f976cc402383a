package com.library.zomato.ordering.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout

/**
 * A checkable strip with an image. In [mode] 0 a tap only checks it; in mode 1 a tap flips it.
 */
class ZCheckableStripWithImageV3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), Checkable {
    var mode: Int = 0
    private var checked = false

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        isSelected = checked
    }

    override fun toggle() {
        setChecked(!checked)
    }
}
