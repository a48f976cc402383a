package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.fragment.ResultMapper
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.deprecated.combo.ComboDetails

/**
 * A combo's (EDV) page: one tab per group of [EDVRepository.comboItem]; each change of the open
 * group ([currentGroupIndex]) rebuilds the tabs ([tabsLD], by ResultMapper kind 4).
 */
class EDVFragmentViewModel(val repository: EDVRepository?) : ViewModel() {
    val currentGroupIndex = MutableLiveData<Int>()

    @Suppress("UNCHECKED_CAST")
    val tabsLD: LiveData<Any?> = Transformations.map(currentGroupIndex as LiveData<Any?>, ResultMapper(this, 4))

    /** The first group with no item picked yet (the one to pick next); -1 once every group has one. */
    fun getSelectedGroupIndex(): Int = repository?.selectedItems?.indexOfFirst { it == null } ?: -1

    fun getComboDetails(): ComboDetails? = repository?.comboItem?.comboDetails
}

/** A combo item and the item picked in each of its groups (null: none yet). */
class EDVRepository(val comboItem: ZMenuItem?) {
    val selectedItems: MutableList<ZMenuItem?> = MutableList(comboItem?.groups?.size ?: 0) { null }
}
