// Stands for the BlurView library's view (eightbitlab.com.blurview.BlurView, not served): a frame
// that shows what lies behind it blurred; here a plain translucent frame.
package eightbitlab.com.blurview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        setBackgroundColor(0x99FFFFFF.toInt())
    }
}
