/*
 * Turns the server's savings snippet into data ready for its view. from wraps the title, amount
 * and subtitle as ZTextData, each with its own style number, and passes the list's spacing through
 * as given. The bottom container is not carried over.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A savings snippet ready for its view, made [from] the server's. */
class ZSavingSnippetDataType1(
    val title: ZTextData?,
    val amount: ZTextData?,
    val subtitle: ZTextData?,
    override var spacingConfiguration: SpacingConfiguration?
) : UniversalRvData, SpacingConfigurationHolder {

    companion object {
        /**
         * Lets Java call ZSavingSnippetDataType1.from(...) without going through Companion; a null
         * spacingConfiguration simply stays null.
         */
        @JvmStatic
        fun from(data: SavingSnippetDataType1, spacingConfiguration: SpacingConfiguration?): ZSavingSnippetDataType1 =
            ZSavingSnippetDataType1(
                ZTextData.create(24, data.title),
                ZTextData.create(39, data.amount),
                ZTextData.create(22, data.subtitle),
                spacingConfiguration
            )
    }
}
