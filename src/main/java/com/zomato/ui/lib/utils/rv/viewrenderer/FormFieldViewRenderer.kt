package com.zomato.ui.lib.utils.rv.viewrenderer

/** The form field rows' renderer: the updates its rows take. */
class FormFieldViewRenderer {
    /** Row updates sent with notifyItemChanged. */
    sealed class Payloads {
        /** Show (or hide) the field's validation error. */
        class ShowValidation(val show: Boolean) : Payloads()
    }
}
