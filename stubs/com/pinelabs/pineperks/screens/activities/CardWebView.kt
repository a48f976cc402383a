// Stand-in for the Pine Perks SDK's card page (com.pinelabs.pineperks, not served): an activity
// that shows the card in a web view; onViewClicked is its close button, which leaves the page.
package com.pinelabs.pineperks.screens.activities

import android.view.View
import androidx.appcompat.app.AppCompatActivity

class CardWebView : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun onViewClicked(activity: CardWebView, view: View) {
            activity.finish()
        }
    }
}
