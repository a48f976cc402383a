package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A screen that shows its pages' bottom sheets: it builds its page ([onCreatePage]) as it is
 * created, and a tap on its dimmed background ([onViewClicked]) closes the sheets it shows.
 */
abstract class BottomSheetHelperActivity : AppCompatActivity() {

    /** Sets up the page (its content view). */
    abstract fun onCreatePage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreatePage()
    }

    /** The page's background was tapped: the bottom sheets it shows close. */
    open fun onViewClicked() {
        supportFragmentManager.fragments.filterIsInstance<BottomSheetDialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}
