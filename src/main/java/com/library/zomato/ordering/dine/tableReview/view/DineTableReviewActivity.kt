package com.library.zomato.ordering.dine.tableReview.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/** The dining table's review page (the orders of the table so far), opened once a sub-order is placed. */
class DineTableReviewActivity : AppCompatActivity() {

    /** What the page was opened with. */
    val initModel: DineTableReviewInitModel?
        get() = intent.getSerializableExtra(KEY_INIT_MODEL) as? DineTableReviewInitModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this))
    }

    companion object {
        private const val KEY_INIT_MODEL = "init_model"

        @JvmStatic
        fun createIntent(context: Context, model: DineTableReviewInitModel): Intent =
            Intent(context, DineTableReviewActivity::class.java).putExtra(KEY_INIT_MODEL, model)
    }
}
