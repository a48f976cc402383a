/*
 * Gives ItemSpacingDecoration the spacing for each row of the refund fragment's list by reading it
 * from the adapter item at that position.
 */
package com.application.zomato.red.screens.refundMembership.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.ItemSpacingDecoration

class RefundSpacingProvider(val fragment: ProMembershipRefundFragment) : ItemSpacingDecoration.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = fragment.getAdapter().getItem(position)
        // Items that are not a SpacingConfigurationHolder, or that hold no configuration, yield
        // null; view and parent are not used.
        val spacingConfigurationHolder = item as? SpacingConfigurationHolder
        return spacingConfigurationHolder?.spacingConfiguration
    }
}
