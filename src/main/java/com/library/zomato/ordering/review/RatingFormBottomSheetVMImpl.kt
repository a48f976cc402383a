/*
 * Extends the generic form sheet's view model so that, besides the base snippet types, the
 * server's form data can also carry the rating form's snippet kinds. snippetTypes merges the base
 * map with a fixed table of type strings to data classes. VMBuilder is the factory that builds
 * this view model from the init model's data and the builder's service.
 */
package com.library.zomato.ordering.review

import androidx.lifecycle.ViewModel
import com.zomato.android.zcommons.apiservice.CommonsApiService
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetSnippetInteractionProvider
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetVMImpl
import com.zomato.reviewsFeed.feedback.snippets.data.FeedbackMediaSnippetData
import com.zomato.ui.lib.data.textfield.TextFieldType2Data
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1.AddRatingSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4Data

/** The rating sheet's view model: a generic form whose server data may also hold the rating form's snippets. */
class RatingFormBottomSheetVMImpl(initData: GenericFormBottomSheetData?, service: CommonsApiService) :
    GenericFormBottomSheetVMImpl(initData, service) {

    /**
     * Kotlin's map plus lets the right side win on a shared key, so a rating entry replaces a base
     * entry with the same type string; the merged map is built anew on each read.
     */
    override val snippetTypes: Map<String, Class<*>>
        get() = super.snippetTypes + RATING_SNIPPET_TYPES

    /** Makes the rating sheet's view model. */
    class VMBuilder(
        snippetInteractionProvider: GenericFormBottomSheetSnippetInteractionProvider,
        initModel: GenericFormBottomSheet.InitModel?
    ) : GenericFormBottomSheetVMImpl.VMBuilder<GenericFormBottomSheetSnippetInteractionProvider, GenericFormBottomSheet.InitModel?>(
        snippetInteractionProvider, initModel
    ) {
        /**
         * Whatever modelClass is asked for, this returns a RatingFormBottomSheetVMImpl cast to T;
         * a null initModel passes null initData.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = RatingFormBottomSheetVMImpl(initModel?.data, service) as T
    }

    companion object {
        /**
         * Eight type strings, each mapped to the data class its snippet is read into.
         */
        private val RATING_SNIPPET_TYPES = mapOf(
            "add_rating_snippet_type_1" to AddRatingSnippetType1Data::class.java,
            "add_rating_snippet_type_3" to AddRatingSnippetType3Data::class.java,
            "text_field_type_2" to TextFieldType2Data::class.java,
            "checkbox_type_1" to CheckBoxModel::class.java,
            "checkbox_snippet_type_4" to CheckBoxSnippetType4Data::class.java,
            "instructions_v4" to InstructionsV4Data::class.java,
            "feedback_media_snippet" to FeedbackMediaSnippetData::class.java,
            "crystal_snippet_type_2" to CrystalSnippetDataType2::class.java
        )
    }
}
