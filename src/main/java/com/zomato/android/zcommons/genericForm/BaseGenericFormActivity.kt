package com.zomato.android.zcommons.genericForm

import android.widget.CompoundButton
import androidx.appcompat.app.AppCompatActivity

/** The base of the generic form pages; its toolbar's back button goes back. */
open class BaseGenericFormActivity : AppCompatActivity() {
    var viewModel: BaseGenericFormViewModel? = null

    /** The form's consent checkbox (its text row toggles it). */
    var checkBox: CompoundButton? = null

    /** Shows the page-level part of the form's [response]: its title. */
    open fun setPageLevelData(response: GenericFormResponse.PageData?) {
        response?.title?.text?.let { title = it }
    }

    companion object {
        /** Read by ObserverDispatcherV1/V2 so that this class is initialised before they forward a value. */
        @JvmField
        val GENERIC_FORM_OBSERVER_ACTION_IDS: List<Int> = listOf(0)

        @JvmStatic
        fun handleBackClick(activity: BaseGenericFormActivity) = activity.onBackPressed()

        /** The event the page waits for (its form was handled) closes it. */
        @JvmStatic
        fun onEventReceived(activity: BaseGenericFormActivity) = activity.finish()
    }
}
