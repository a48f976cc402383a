package com.application.zomato.red.screens.cancelmembership.curators

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Builds the plain rows of the membership refund page's sections. */
class MembershipRefundSectionsCurator {

    /** A row of one text. */
    class TextItem(val text: ZTextData) : UniversalRvData

    companion object {
        /** A text row of typography [type] in the colour [colorRes] (when the text names none). */
        @JvmStatic
        fun createTextItem(type: Int, colorRes: Int, text: TextData): TextItem =
            TextItem(ZTextData.create(type, text, textColorRes = colorRes))
    }
}
