package com.application.zomato.red.planpage.view

import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The plan page's sign-up sheet: the user's name and email; submit tells [actionCallback]. */
class GenericSignupBottomSheet : BottomSheetDialogFragment() {

    /** The sheet's views: the name and email fields and the progress shown while it submits. */
    class Holder(val etName: EditText, val etEmail: EditText, val initial: Progress)

    /** A progress view that shows while the details are sent. */
    class Progress(private val view: View) {
        fun show(shown: Boolean) {
            view.visibility = if (shown) View.VISIBLE else View.GONE
        }
    }

    /** The sheet's server data: the country whose ISD code goes with the phone. */
    class Section(@SerializedName("country") val country: Country? = null) : Serializable

    class Country(@SerializedName("country_isd_code") val countryIsdCode: String? = null) : Serializable

    interface ActionCallback {
        fun onSubmit()
    }

    var section: Section? = null
    var actionCallback: ActionCallback? = null

    /** The keyboard's layout listener on [view] while the sheet shows (detached when it closes). */
    class KeyBoardListener(var view: View?, var layoutListener: ViewTreeObserver.OnGlobalLayoutListener?)

    var keyBoardListener: KeyBoardListener? = null
}
