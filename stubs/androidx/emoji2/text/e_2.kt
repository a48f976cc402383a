// Stands for the shipped app's shortened runnable (androidx.emoji2.text.e_2) that runs a deferred step chosen by [kind]; kind 6 is a dialog button's click, run after the tap: the wrapped listener gets the click, then the dialog closes.
package androidx.emoji2.text

import android.view.View
import androidx.appcompat.app.AppCompatDialog

class e_2(
    private val listener: View.OnClickListener?,
    private val kind: Int,
    private val view: View,
    private val dialog: AppCompatDialog
) : Runnable {
    override fun run() {
        if (kind == 6) {
            listener?.onClick(view)
            dialog.dismiss()
        }
    }
}
