package com.library.zomato.ordering.data

import com.library.zomato.ordering.home.data.DishSearchCartDataModel
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.models.CustomizationType
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** What an item's customisation page is opened with: the item, where it was opened from, and how it adds. */
class CustomizationHelperData(
    val itemId: String = "",
    val categoryId: String? = null,
    val menuName: String? = null,
    val position: Int = 0,
    val editPartially: Boolean = false,
    val uuid: String? = null,
    val customizationType: CustomizationType? = null,
    val customisationConfig: CustomisationConfig? = null,
    val openedFrom: MenuCustomisationOpenedFrom? = null,
    val source: String? = null,
    val previousOrderItem: PreviousOrderItem? = null,
    val addAction: AddAction? = null,
    val preselectedOrderItem: OrderItem? = null,
    val isEntryFromStepper: Boolean = false,
    /** The page of the item's media carousel to open on. */
    val imageCarouselPosition: Int = 0,
    val customisationBottomSheetColorConfig: CustomisationBottomSheetColorConfig? = null,
    /** The dish searched for, when the sheet is opened from the dish search. */
    val dishSearchCartDataModel: DishSearchCartDataModel? = null,
    /** The cart's rows of the item (its order items), for the sheet that changes their customisation. */
    val cartItems: List<UniversalRvData>? = null,
) : Serializable
