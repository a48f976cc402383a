package com.application.zomato.npsreview

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity

/** The NPS review page; its button confirms the review and closes the page. */
class NpsReviewActivity : AppCompatActivity() {

    /** The page's button: the review is done, so the page closes with RESULT_OK. */
    fun handleButtonClick() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
