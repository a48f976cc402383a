package com.library.zomato.ordering.menucart.helpers

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.MenuItemAnimationPayload
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** How the menu's lists react to scrolling. */
object MenuCartUIHelper {
    /** The default corner radius of the menu's snippets, in pixels. */
    val cornerRadius: Int get() = com.zomato.commons.helpers.ResourceUtils.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_corner_radius)

    /** The list settled: the rows on screen redraw their animations. */
    @JvmStatic
    fun handleScrollIdle(recyclerView: RecyclerView, adapter: UniversalAdapter?) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (adapter != null && first >= 0 && last >= first) adapter.notifyItemRangeChanged(first, last - first + 1, MenuItemAnimationPayload())
    }

    /** The rows of [recyclerView] on screen bind again (e.g. after the menu changed). */
    @JvmStatic
    fun refreshVisibleItems(recyclerView: RecyclerView?, adapter: UniversalAdapter?) {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (adapter != null && first >= 0 && last >= first) adapter.notifyItemRangeChanged(first, last - first + 1)
    }

    /** The user started dragging the list: the keyboard goes away. */
    @JvmStatic
    fun handleScrollDragging(recyclerView: RecyclerView, adapter: UniversalAdapter?) {
        val inputMethodManager = recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
    }

    /** Sends [payload] to the row of [adapter] whose server id is [id] (no row: nothing). */
    @JvmStatic
    fun updateItemWithPayload(adapter: UniversalAdapter?, id: String?, payload: Any) {
        adapter ?: return
        val index = adapter.items.indexOfFirst {
            it is com.zomato.ui.atomiclib.data.IdentificationDataProvider && it.identificationData?.id == id
        }
        if (index >= 0) adapter.notifyItemChanged(index, payload)
    }

    /** The keyboard footer's buttons: cancel and save. */
    @JvmStatic
    fun getKeyboardFooterData(): com.zomato.ui.atomiclib.snippets.KeyboardFooterView.KeyboardFooterData =
        com.zomato.ui.atomiclib.snippets.KeyboardFooterView.KeyboardFooterData(
            com.zomato.ui.atomiclib.data.button.ButtonData(text = com.zomato.commons.helpers.ResourceUtils.getString(com.application.zomato.R.string.cancel)),
            com.zomato.ui.atomiclib.data.button.ButtonData(text = com.zomato.commons.helpers.ResourceUtils.getString(com.application.zomato.R.string.keyboard_footer_save))
        )

    /** The menu page's colour when its colour config gives none. */
    @JvmStatic
    fun getDefaultPageBgColor(): Int = com.zomato.commons.helpers.ResourceUtils.getColor(com.application.zomato.R.color.sushi_white)

    /**
     * Loads the picture of the menu item [itemId] of restaurant [resId] (the menu that [fragment]'s
     * screen shares) into [imageView]: its first image, else its video's thumbnail. Nothing loads
     * once [fragment] is gone, for another restaurant's menu, or for an item the menu lacks.
     */
    @JvmStatic
    fun loadItemImage(imageView: android.widget.ImageView, fragment: androidx.fragment.app.Fragment, resId: Int?, itemId: String?) {
        if (!fragment.isAdded || itemId == null) return
        val menu = (fragment.activity as? com.library.zomato.ordering.menucart.communicator.MenuCartCommunicator)
            ?.get(com.library.zomato.ordering.menucart.repo.MenuCartRepository::class.java) as? com.library.zomato.ordering.menucart.repo.MenuRepoImpl ?: return
        if (resId != null && resId != menu.resId) return
        val media = menu.getMenuItem(itemId)?.media ?: return
        val image = media.firstOrNull { it.type == "image" }?.image ?: media.firstOrNull { it.type == "video" }?.video?.thumbnail
        com.zomato.ui.atomiclib.utils.AtomicViewUtils.loadImage(imageView, image, null)
    }

    /** Whether the cart of [cartConfigMode] shows as a bottom sheet (else as a full page). */
    @JvmStatic
    fun isBottomSheetCart(cartConfigMode: String?): Boolean = cartConfigMode == "bottom_sheet"

    /**
     * The full-page cart's header for the delivery [location]: [headerConfig]'s click action, with a
     * button naming the location (its title, else its name). No header without a location.
     */
    fun getCartHeaderData(
        location: com.zomato.android.locationkit.data.ZomatoLocation?,
        configMode: com.library.zomato.ordering.menucart.views.CartConfigMode,
        headerConfig: com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData?
    ): com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData? {
        location ?: return null
        val button = com.zomato.ui.atomiclib.data.button.ButtonData(text = location.displayTitle ?: location.entityTitle ?: location.entityName)
        return com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData(headerConfig?.clickAction, button)
    }

    /** Whether the cart of [configMode] shows its header apart from its rows (the bottom sheet does; the full page lists it). */
    @JvmStatic
    fun shouldShowSeparateHeader(configMode: com.library.zomato.ordering.menucart.views.CartConfigMode): Boolean =
        configMode == com.library.zomato.ordering.menucart.views.CartConfigMode.bottom_sheet

    /** The cart's header row of the restaurant header's row [item]: its click action and its button. */
    fun getCartHeaderData(
        item: com.library.zomato.ordering.data.CartHeaderItemData,
        configMode: com.library.zomato.ordering.menucart.views.CartConfigMode
    ): com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData =
        com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData(item.clickAction, item.button ?: com.zomato.ui.atomiclib.data.button.ButtonData())

    /**
     * The cart's location row for the delivery [location]: titled with the location (its title, else
     * its name); a tap runs [headerConfig]'s click action (e.g. change the location).
     */
    fun getCartLocationData(
        location: com.zomato.android.locationkit.data.ZomatoLocation?,
        configMode: com.library.zomato.ordering.menucart.views.CartConfigMode,
        headerConfig: com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData?
    ): com.zomato.android.zcommons.location.CartLocationData = com.zomato.android.zcommons.location.CartLocationData(
        title = com.zomato.ui.atomiclib.data.text.TextData(location?.displayTitle ?: location?.entityTitle ?: location?.entityName),
        primaryaction = com.zomato.android.zcommons.location.CartLocationData.PrimaryAction(headerConfig?.clickAction)
    )

    /** [amount] as text: a whole amount without decimals (20.0 → "20"), else with two ("20.50"). */
    fun getFormattedAmount(amount: Double): String =
        if (amount % 1.0 == 0.0) amount.toLong().toString() else String.format(java.util.Locale.US, "%.2f", amount)

    /** Colours [stepper] as [config] says; colours it cannot resolve keep the stepper's theme ones. */
    @JvmStatic
    fun setStepperColorConfig(
        context: android.content.Context,
        stepper: com.zomato.ui.atomiclib.molecules.ZStepper,
        config: com.library.zomato.ordering.data.CustomisationBottomSheetColorConfig.StepperColorConfig?
    ) {
        config ?: return
        val theme = com.zomato.commons.helpers.ResourceUtils.getColorFromAttr(com.application.zomato.R.attr.themeColor500)
        fun color(data: com.zomato.ui.atomiclib.data.ColorData?, default: Int) =
            com.zomato.ui.atomiclib.utils.AtomicViewUtils.getColorFromData(context, data) ?: default
        stepper.setColors(
            color(config.textColor, com.zomato.commons.helpers.ResourceUtils.getColor(com.application.zomato.R.color.sushi_black)),
            color(config.iconColor, theme),
            null,
            color(config.borderColor, theme),
            color(config.bgColor, com.zomato.commons.helpers.ResourceUtils.getColorFromAttr(com.application.zomato.R.attr.themeColor050))
        )
    }
}
