/*
 * Forwards each non-null payload to the fragment's stepper update and, when the host activity is a
 * MenuTabHost that asks for auto-add, passes a MenuItemPayload's additional info to the view
 * model.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.rv.data.MenuItemPayload
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl

class MenuTabPayloadObserver(
    private val fragment: MenuTabFragment,
    private val viewModel: MenuTabFragmentViewModelImpl
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        it?.let { payload ->
            fragment.updateStepper(payload)
            if ((fragment.activity as? MenuTabFragment.MenuTabHost)?.shouldAutoAdd() == true
                && payload is MenuItemPayload) {
                // additionalInfo that is not a List reaches updateOrderItems as null.
                viewModel.updateOrderItems(payload.additionalInfo as? List<*>)
            }
        }
    }
}
