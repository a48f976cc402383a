package com.zomato.android.zcommons.fullPageAnimationActivity

import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.app.uikit.handleClickAction
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A page that plays a full-screen animation ([animationData], from the "data" extra) and closes. */
class FullPageAnimationActivity : AppCompatActivity() {
    val animationData: FullPageAnimationData?
        get() = intent?.getSerializableExtra("data") as? FullPageAnimationData

    /** Runs one of the animation's dismiss actions. */
    fun handleActionItem(action: ActionItemData) {
        handleClickAction(this, action, null, null, null)
    }

    /** The animation ran out its time: the page closes. */
    fun onAnimationTimeout() {
        finish()
    }
}
