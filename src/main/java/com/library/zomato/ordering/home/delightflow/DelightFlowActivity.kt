package com.library.zomato.ordering.home.delightflow

import android.R
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** The home's delight flow page: it hosts [DelightFlowFragment] with the model it opened with. */
class DelightFlowActivity : AppCompatActivity() {
    companion object {
        const val INIT_MODEL = "init_model"
        const val ANCHOR_RECT = "anchor_rect"

        /** Opens the page for [initModel], from the screen area [rect] (null: none) that it grows out of. */
        @JvmStatic
        fun start(activity: Activity, initModel: DelightFlowInitModel, rect: Rect?) {
            activity.startActivity(
                Intent(activity, DelightFlowActivity::class.java).putExtra(INIT_MODEL, initModel).putExtra(ANCHOR_RECT, rect)
            )
        }
    }

    /** What the flow shows: the model the page opened with, or the one a later action gave it. */
    var initModel: DelightFlowInitModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initModel = (savedInstanceState?.getSerializable(INIT_MODEL) ?: intent.getSerializableExtra(INIT_MODEL)) as DelightFlowInitModel?
        startDelightFlow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(INIT_MODEL, initModel)
    }

    /** Shows the flow for [initModel] (in place of the one shown before, if any). */
    fun startDelightFlow() {
        val fragment = DelightFlowFragment()
        fragment.handleInitModel(initModel)
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
    }
}
