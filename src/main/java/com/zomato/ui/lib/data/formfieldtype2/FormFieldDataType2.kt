package com.zomato.ui.lib.data.formfieldtype2

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** A type-2 form field item of a list. */
class FormFieldDataType2 : UniversalRvData, Serializable {
    /** Whether the field's answer passed its check (null: not checked yet). */
    var isValid: Boolean? = null
}
