package com.application.zomato.gold.newgold.history

import androidx.appcompat.app.AppCompatActivity
import com.zomato.ui.atomiclib.atom.ZButton

/** The gold membership's history page; its [bottomButton] runs the button's action. */
class GoldHistoryActivity : AppCompatActivity() {
    var bottomButton: ZButton? = null
}
