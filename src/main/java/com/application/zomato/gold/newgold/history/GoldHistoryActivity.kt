package com.application.zomato.gold.newgold.history

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zomato.ui.atomiclib.atom.ZButton

/** The gold membership's history page; its [bottomButton] runs the button's action, its [viewmodel] loads the history. */
class GoldHistoryActivity : AppCompatActivity() {
    var bottomButton: ZButton? = null
    val viewmodel: GoldHistoryViewModel by lazy { ViewModelProvider(this)[GoldHistoryViewModel::class.java] }
}
