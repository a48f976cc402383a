package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A change of the menu search's list that an accordion asks for, at [position]: [AccordionState.ADD]
 * inserts [dataList], [AccordionState.REMOVE] removes [count] rows, [AccordionState.UPDATE] replaces
 * the row with [updateItemData].
 */
class MenuAccordionUpdateData(
    private val state: AccordionState?,
    private val position: Int,
    private val dataList: List<UniversalRvData>? = null,
    private val count: Int? = null,
    private val updateItemData: UniversalRvData? = null
) {
    fun getState(): AccordionState? = state
    fun getPosition(): Int = position
    fun getDataList(): List<UniversalRvData>? = dataList
    fun getCount(): Int? = count
    fun getUpdateItemData(): UniversalRvData? = updateItemData
}
