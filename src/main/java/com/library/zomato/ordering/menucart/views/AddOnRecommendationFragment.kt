package com.library.zomato.ordering.menucart.views

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.data.OpenAddOnRecommendationModel

/** The add-on recommendations sheet; [onDismissAction] runs once it is closed by its button. */
class AddOnRecommendationFragment : BottomSheetDialogFragment() {
    var onDismissAction: (() -> Unit)? = null

    companion object {
        const val ARG_MODEL = "add_on_recommendation_model"

        /** The sheet for [model] (kept in its arguments). */
        @JvmStatic
        fun newInstance(model: OpenAddOnRecommendationModel): AddOnRecommendationFragment =
            AddOnRecommendationFragment().apply { arguments = Bundle().apply { putSerializable(ARG_MODEL, model) } }
    }
}
